/*
 * Bitmap helpers that share no state. blurBackground blurs a copy of a background with
 * RenderScript, using AppContext.instance as its context, and draws a fitted input image over it.
 * loadScaledBitmap decodes a file, fits it to the screen and applies its EXIF rotation. centerCrop
 * draws a source into a new bitmap of a target size.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import app.zalderia.AppContext;

import java.io.IOException;

public final class BitmapUtils {

    public static Bitmap blurBackground(Bitmap inputImage, Bitmap backgroundImage, int width, int height, float marginBias) {
        // The background is copied as a mutable bitmap so the blur reads from the copy. The output
        // goes into finalImg, an ARGB_8888 bitmap the size of the background, which is also what
        // the method returns.
        final Bitmap originCopy = backgroundImage.copy(backgroundImage.getConfig(), true);
        final Bitmap finalImg = Bitmap.createBitmap(originCopy.getWidth(), originCopy.getHeight(), Bitmap.Config.ARGB_8888);

        RenderScript rs = RenderScript.create(AppContext.instance);

        final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, originCopy);
        Allocation tmpFinal = Allocation.createFromBitmap(rs, finalImg);
        theIntrinsic.setRadius(10);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpFinal);
        tmpFinal.copyTo(finalImg);
        rs.destroy();
        Canvas blurBgCanvas = new Canvas(finalImg);
        final Bitmap _finalImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final float sourceWidth = inputImage.getWidth();
        final float sourceHeight = inputImage.getHeight();
        Canvas canvas = new Canvas(_finalImg);
        float scaleWidth;
        float scaleHeight;
        float initialY = 0;
        float initialX = 0;
        // Fit the input inside width by height by scaling to the width first. If that makes it too
        // tall (initialY below 0), it scales by the height and centres horizontally instead. For a
        // 1080 by 1920 target, a 1000 by 500 input scales by 1.08 and sits at y 690. A 500 by 1000
        // input would be 2160 tall, so it scales by 1.92 and gets x 60.
        scaleWidth = (float) width / sourceWidth;
        scaleHeight = (float) height / sourceHeight;
        initialY = (height - sourceHeight * scaleWidth) / 2.0f;
        if (initialY < 0) {
            initialX = (width - sourceWidth * scaleHeight) / 2.0f;
            initialY = 0;
            scaleWidth = scaleHeight;
        }
        final Matrix m = new Matrix();
        // marginBias multiplies only the horizontal offset: 1 centres the image and 0 pins it to
        // the left edge. preScale after postTranslate scales the bitmap before moving it, so the
        // offsets are in output pixels.
        m.postTranslate(initialX * marginBias, initialY);
        m.preScale(scaleWidth, scaleWidth);
        final Paint p = new Paint();
        canvas.drawBitmap(inputImage, m, p);
        final Paint p_bg = new Paint();
        blurBgCanvas.drawBitmap(_finalImg, 0, 0, p_bg);
        return finalImg;
    }

    /**
     * Rotates by the EXIF orientation and fits inside the screen minus 50dp. Returns null when the
     * file cannot be decoded or its EXIF data cannot be read.
     */
    public static Bitmap loadScaledBitmap(AppContext context, String picturePath)  {
        Bitmap bitmap;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first attempt decodes at full resolution. If that throws or runs out of memory,
            // it decodes again with inSampleSize 2, which halves each side.
            options.inSampleSize = 1;
            BitmapFactory.decodeFile(picturePath, options);
            bitmap = BitmapFactory.decodeFile(picturePath, options);
        } catch (Exception | OutOfMemoryError e) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            BitmapFactory.decodeFile(picturePath, options);
            bitmap = BitmapFactory.decodeFile(picturePath, options);
        }
        if (bitmap == null) {
            return null;
        }

        try {
            ExifInterface exif = new ExifInterface(picturePath);
            String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            int orientation = orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;

            int rotationAngle = 0;

            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationAngle = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationAngle = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationAngle = 270;
            }
            Matrix matrix = new Matrix();
            matrix.setRotate(rotationAngle, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);

            // The target box is the screen minus 50dp of height, which is 1080 by 2250 at density
            // 3 on a 1080 by 2400 screen. A 4000 by 3000 picture gets ratio min(0.27, 0.75) = 0.27
            // and becomes 1080 by 810. A smaller picture is scaled up the same way.
            int devWidth = context.getResources().getDisplayMetrics().widthPixels;
            int devHeight = context.getResources().getDisplayMetrics().heightPixels
                    - (int) (50 * context.getResources().getDisplayMetrics().density);
            int picWidth = bitmap.getWidth();
            int oldHeight = bitmap.getHeight();
            if ((oldHeight != devHeight || picWidth != devWidth)) {
                float ratio = Math.min(
                        (float) devWidth / picWidth,
                        (float) devHeight / oldHeight);
                oldHeight = (int) (oldHeight * ratio);
                picWidth = (int) (picWidth * ratio);
            }
            // Scaling happens before rotation, so the fit uses the unrotated size. A 1000 by 3000
            // picture becomes 750 by 2250, and after a 90 degree turn it is 2250 wide.
            bitmap = Bitmap.createScaledBitmap(bitmap, picWidth, oldHeight, true);
            picWidth = bitmap.getWidth();
            oldHeight = bitmap.getHeight();
            matrix = new Matrix();
            matrix.setRotate(rotationAngle);
            return Bitmap.createBitmap(bitmap, 0, 0, picWidth, oldHeight, matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static Bitmap centerCrop(Bitmap srcBmp, int dstWidth, int dstHeight) {
        Bitmap dst_bmp;
        if (srcBmp != null && srcBmp.getWidth() != 0) {
            dst_bmp = null;
            /*square framing*/
            if (1080 == dstWidth && 1080 == dstHeight) {
                dst_bmp = srcBmp;
            } else {
                float dst_w = dstWidth;
                float dst_h = dstHeight;

                float minDim = 1080;
                // max(dst_w / 1080, dst_h / 1080) * 1080 is the larger target side. The source is
                // stretched into a centred square of that side, whatever its own aspect ratio. For
                // 1080 by 1920 the square is 1920 wide with left -420, so 420 pixels are cut off
                // each side.
                float maxSupercurrent = Math.max(dst_w / minDim, dst_h / minDim) * minDim;
                float horizontalSpace = dst_w - maxSupercurrent;
                float verticalSpace = dst_h - maxSupercurrent;
                float left = horizontalSpace / 2;
                float top = verticalSpace / 2;
                float right = left + maxSupercurrent;
                float bottom = top + maxSupercurrent;
                RectF targetRect = new RectF(left, top, right, bottom);
                if (dstHeight > 0 && dstWidth > 0) {
                    dst_bmp = Bitmap.createBitmap(dstWidth, dstHeight, srcBmp.getConfig());
                }
                Canvas canvas = new Canvas(dst_bmp);
                canvas.drawBitmap(srcBmp, null, targetRect, null);
            }
            /*square framing*/
        } else if (srcBmp != null) {
            // scale to cover the target size, keeping the aspect ratio
            int srcWidth = srcBmp.getWidth();
            int srcHeight = srcBmp.getHeight();
            // An exact size match returns the source object rather than a new bitmap.
            if (srcWidth == dstWidth && srcHeight == dstHeight) {
                return srcBmp;
            }
            float scale = Math.max((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
            float scaledWidth = srcWidth * scale;
            float scaledHeight = scale * srcHeight;
            float left = (dstWidth - scaledWidth) / 2;
            float top = (dstHeight - scaledHeight) / 2;
            RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
            dst_bmp = null;
            if (dstHeight > 0 && dstWidth > 0) {
                dst_bmp = Bitmap.createBitmap(dstWidth, dstHeight, srcBmp.getConfig());
            }
            Canvas canvas = new Canvas(dst_bmp);
            canvas.drawBitmap(srcBmp, null, targetRect, null);
        } else return null;
        return dst_bmp;
    }
}
