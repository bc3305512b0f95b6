/*
 * Maps between the picture as shown and its own pixels. Whenever the bitmap or the view size
 * changes, updateBitmapRect works out where the fit-centred picture sits and at what scale, and
 * hands both to the overlay, which then resets its box. getActualCropRect reverses that mapping
 * from view coordinates to bitmap pixels, and every getActualCrop* getter and getCroppedImage
 * build on it. So the crop box is always measured against the most recent bitmap rect.
 */
package com.obbelio.app.customeditor.thumbnailmaker.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The crop screens' image with a crop box over it: the picture is shown whole (fit-center), the
 * box (cropOverlayView) is dragged or resized on it, optionally held to an aspect ratio, and
 * getCroppedImage() cuts the picture to the box.
 */
public class CropImageView extends FrameLayout {
    public final ImageView imageView;
    public final CropOverlayView cropOverlayView;
    public Bitmap bitmap;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropOverlayView = new CropOverlayView(context);
        // Added after the image, so the overlay is drawn above it and gets touches first.
        addView(cropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        // Before layout the view's size is 0, so the overlay gets the picture's own size at scale
        // 1, and onSizeChanged replaces it once the view is measured.
        updateBitmapRect(getWidth(), getHeight());
    }

    public void setFixedAspectRatio(boolean fixed) {
        cropOverlayView.setFixedAspectRatio(fixed);
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        cropOverlayView.setAspectRatio(aspectX, aspectY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // setBitmapRect resets the box, so any resize throws away the box the user had set.
        updateBitmapRect(w, h);
    }

    /** Where the picture stands in the view (fit-center); before layout, the picture's own size. */
    public void updateBitmapRect(int viewWidth, int viewHeight) {
        if (bitmap == null) {
            cropOverlayView.setBitmapRect(new RectF(), 1f);
            return;
        }
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            cropOverlayView.setBitmapRect(new RectF(0, 0, bw, bh), 1f);
            return;
        }
        // Example: a 400x300 picture in a 1000x1000 view gives scale min(2.5, 3.33) = 2.5, so it
        // shows as 1000x750 with left 0 and top 125.
        float scale = Math.min(viewWidth / bw, viewHeight / bh);
        float left = (viewWidth - bw * scale) / 2f, top = (viewHeight - bh * scale) / 2f;
        cropOverlayView.setBitmapRect(new RectF(left, top, left + bw * scale, top + bh * scale), scale);
    }

    /** The box in the picture's pixels: whole picture while the box is disabled. */
    public RectF getActualCropRect() {
        if (bitmap == null) {
            return new RectF();
        }
        if (!cropOverlayView.enabled) {
            return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        RectF box = cropOverlayView.cropRect, img = cropOverlayView.bitmapRect;
        float scale = cropOverlayView.scale;
        // Undoes updateBitmapRect. With the box (100, 225, 600, 725), the picture at left 0 and
        // top 125, and scale 2.5, the result is (40, 40, 240, 240). Each edge is clamped to the
        // bitmap.
        float left = Math.max(0f, (box.left - img.left) / scale);
        float top = Math.max(0f, (box.top - img.top) / scale);
        float right = Math.min(bitmap.getWidth(), (box.right - img.left) / scale);
        float bottom = Math.min(bitmap.getHeight(), (box.bottom - img.top) / scale);
        return new RectF(left, top, right, bottom);
    }

    public float getActualCropX() {
        return getActualCropRect().left;
    }

    public float getActualCropY() {
        return getActualCropRect().top;
    }

    public float getActualCropWidth() {
        return getActualCropRect().width();
    }

    public float getActualCropHeight() {
        return getActualCropRect().height();
    }

    /** The picture cut to the box. */
    public Bitmap getCroppedImage() {
        RectF r = getActualCropRect();
        int x = Math.round(r.left), y = Math.round(r.top);
        // Rounding can make x + w pass the bitmap's width, so min keeps the cut inside it. max
        // keeps it at least 1 pixel, because createBitmap rejects a size of 0.
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(r.width())));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(r.height())));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }
}
