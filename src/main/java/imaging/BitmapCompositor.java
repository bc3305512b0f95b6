package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws one picture over another on a canvas: the base whole, then the top one at the given
 * opacity (0-255).
 */
public final class BitmapCompositor {
    private BitmapCompositor() {
    }

    public static void compose(Bitmap base, Bitmap top, Canvas canvas, int alpha) {
        canvas.drawBitmap(base, 0f, 0f, null);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        canvas.drawBitmap(top, 0f, 0f, paint);
    }
}
