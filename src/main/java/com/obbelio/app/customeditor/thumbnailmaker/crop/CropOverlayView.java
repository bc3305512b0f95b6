/*
 * Keeps the crop box in view coordinates, along with the picture rect and scale that CropImageView
 * supplies; CropImageView reads these fields directly. Setting a new picture rect, ratio or fixed
 * flag calls resetCropRect, which replaces whatever box the user had. A touch gesture shares
 * corner, lastX and lastY across its events. ACTION_DOWN decides between moving the box and
 * resizing it from a corner, and each ACTION_MOVE then offsets the box or calls resizeTo by the
 * change since the last event.
 */
package com.obbelio.app.customeditor.thumbnailmaker.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * CropImageView's crop box: shades the picture outside it, moves it when dragged inside and
 * resizes it from the corner held, keeping the aspect ratio while that is fixed, always within the
 * picture.
 */
public class CropOverlayView extends View {
    /**
     * Final and changed in place, so CropImageView always reads the current box through this same
     * object.
     */
    public final RectF cropRect = new RectF();
    public RectF bitmapRect = new RectF();
    /**
     * View pixels per picture pixel; getActualCropRect divides by it.
     */
    public float scale = 1f;
    public boolean enabled = true;
    public boolean fixedAspectRatio;
    public int aspectX = 1;
    public int aspectY = 1;
    /** The corner held: 0 none (move), 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right. */
    public int corner;
    public float lastX, lastY;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadePaint = new Paint();

    public CropOverlayView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3f * context.getResources().getDisplayMetrics().density);
        shadePaint.setColor(Color.argb(150, 0, 0, 0));
    }

    public void setCropOverlayEnabled(boolean enabled) {
        this.enabled = enabled;
        // While disabled, nothing is drawn, touches are refused, and CropImageView crops the whole
        // picture.
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetCropRect();
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        // A ratio part of 0 (a size not known yet) leaves the last ratio.
        if (aspectX > 0 && aspectY > 0) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
        }
        resetCropRect();
    }

    public void setBitmapRect(RectF rect, float scale) {
        bitmapRect = rect;
        this.scale = scale;
        resetCropRect();
    }

    /** The box starts as the largest one of the ratio (or the whole picture), centred. */
    public void resetCropRect() {
        // The box starts as the picture's rect. It stays that way when the ratio isn't fixed, and
        // the isEmpty check keeps the division by the height away from a zero height.
        cropRect.set(bitmapRect);
        if (fixedAspectRatio && !bitmapRect.isEmpty()) {
            float ratio = (float) aspectX / aspectY;
            float w = bitmapRect.width(), h = bitmapRect.height();
            // Example: picture (0, 125, 1000, 875) and ratio 16:9. Since 1.33 is not greater than
            // 1.78, h = 562.5 and the box becomes (0, 218.75, 1000, 781.25).
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
            cropRect.set(bitmapRect.centerX() - w / 2f, bitmapRect.centerY() - h / 2f,
                    bitmapRect.centerX() + w / 2f, bitmapRect.centerY() + h / 2f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!enabled || cropRect.isEmpty()) {
            return;
        }
        Path shade = new Path();
        shade.addRect(bitmapRect, Path.Direction.CW);
        // The inner rectangle winds the opposite way, so under the default non-zero fill it
        // becomes a hole and only the picture outside the box is shaded.
        shade.addRect(cropRect, Path.Direction.CCW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float reach = 24f * getResources().getDisplayMetrics().density;
                boolean left = Math.abs(x - cropRect.left) < reach, right = Math.abs(x - cropRect.right) < reach;
                boolean top = Math.abs(y - cropRect.top) < reach, bottom = Math.abs(y - cropRect.bottom) < reach;
                // A corner counts as held only when the touch is within 24dp of it both across and
                // down. On a box small enough for two corners to match, the first one tested wins,
                // top-left first.
                corner = top && left ? 1 : top && right ? 2 : bottom && left ? 3 : bottom && right ? 4 : 0;
                if (corner == 0 && !cropRect.contains(x, y)) {
                    // Returning false on the down event keeps this gesture's later events away
                    // from the view.
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (corner == 0) {
                    // The move is clamped so that no edge leaves the picture. Example: with the
                    // box 10 px right of the picture's left edge, a drag of -30 moves it only -10.
                    float dx = Math.max(bitmapRect.left - cropRect.left, Math.min(bitmapRect.right - cropRect.right, x - lastX));
                    float dy = Math.max(bitmapRect.top - cropRect.top, Math.min(bitmapRect.bottom - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else {
                    resizeTo(x, y);
                }
                // The last point moves on even when the box was clamped, so the finger and the box
                // can drift apart.
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // Up and cancel are consumed, and corner stays as it is until the next down event
                // recomputes it.
                return true;
        }
    }

    /** Moves the held corner to (x, y); the opposite corner stays. */
    public void resizeTo(float x, float y) {
        // The 32dp minimum is applied before the ratio fit, which may shrink the box below it
        // again.
        float min = 32f * getResources().getDisplayMetrics().density;
        float fixedX = corner == 1 || corner == 3 ? cropRect.right : cropRect.left;
        float fixedY = corner == 1 || corner == 2 ? cropRect.bottom : cropRect.top;
        // Clamps the finger to the picture, so the free side of the box can't leave it.
        x = Math.max(bitmapRect.left, Math.min(bitmapRect.right, x));
        y = Math.max(bitmapRect.top, Math.min(bitmapRect.bottom, y));
        float w = Math.max(min, corner == 1 || corner == 3 ? fixedX - x : x - fixedX);
        float h = Math.max(min, corner == 1 || corner == 2 ? fixedY - y : y - fixedY);
        if (fixedAspectRatio) {
            float ratio = (float) aspectX / aspectY;
            float maxW = corner == 1 || corner == 3 ? fixedX - bitmapRect.left : bitmapRect.right - fixedX;
            float maxH = corner == 1 || corner == 2 ? fixedY - bitmapRect.top : bitmapRect.bottom - fixedY;
            // With a fixed ratio, the height comes from the width and the finger's y is ignored.
            // Example: ratio 2:1, w 300, maxW 400, maxH 100 gives h = min(150, 100) = 100, then w
            // = 200 and h = 100.
            h = Math.min(w / ratio, maxH);
            w = Math.min(h * ratio, maxW);
            h = w / ratio;
        }
        // The box is rebuilt from the corner that stays fixed, growing away from it.
        float l = corner == 1 || corner == 3 ? fixedX - w : fixedX;
        float t = corner == 1 || corner == 2 ? fixedY - h : fixedY;
        cropRect.set(l, t, l + w, t + h);
    }
}
