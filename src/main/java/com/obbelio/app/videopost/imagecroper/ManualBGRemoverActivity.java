/*
 * Decodes the picture into a mutable ARGB_8888 copy and gives it to EraseView. EraseView draws the
 * copy letterboxed and, on each touch event, clears a circle in that same bitmap. Done saves
 * exactly this edited bitmap through BitmapStore and returns the file's path with RESULT_OK. If
 * the picture can't be decoded, the screen closes at once with no result set.
 */
package com.obbelio.app.videopost.imagecroper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.R;

import storage.BitmapStore;

/**
 * The crop screen's manual background remover: the picture at "image_path" is shown and a finger
 * drag erases it to transparent; Done saves the result and hands its path back as "image_path".
 */
public class ManualBGRemoverActivity extends AppCompatActivity {
    EraseView eraseView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap source = BitmapFactory.decodeFile(getIntent().getStringExtra("image_path"));
        if (source == null) {
            finish();
            return;
        }
        // Canvas can only draw into a mutable bitmap, and ARGB_8888 keeps an alpha channel, so
        // erased pixels stay transparent in the saved file.
        eraseView = new EraseView(this, source.copy(Bitmap.Config.ARGB_8888, true));
        Button done = new Button(this);
        done.setText(R.string.done);
        done.setOnClickListener(v -> new BitmapStore.BitmapSaver(this, eraseView.bitmap).onBitmapSaved(file -> {
            setResult(RESULT_OK, new Intent().putExtra("image_path", file.getAbsolutePath()));
            finish();
        }));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Weight 1 with zero height gives the eraser all the height the button leaves.
        root.addView(eraseView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** Shows the bitmap fitted into the view; touches clear a round brush in the bitmap itself. */
    static final class EraseView extends View {
        final Bitmap bitmap;
        private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF shown = new RectF();

        EraseView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // This scale fits the bitmap inside the view. A 1000x500 bitmap in a 500x800 view
            // gives min(0.5, 1.6) = 0.5, so the image is shown at 500x250 with 275 px above and
            // below.
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
            shown.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
            canvas.drawBitmap(bitmap, null, shown, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // shown stays empty until the first draw, so earlier touches are ignored instead of
            // dividing by a zero width.
            if (shown.width() <= 0) {
                return false;
            }
            // Touch point in the bitmap's own pixels; the brush is 24 dp wide on screen.
            float scale = bitmap.getWidth() / shown.width();
            // In the example above, scale is 1000/500 = 2, so a touch at (300, 400) maps to bitmap
            // pixel ((300-0)*2, (400-275)*2) = (600, 250).
            float x = (event.getX() - shown.left) * scale, y = (event.getY() - shown.top) * scale;
            // CLEAR zeroes every pixel under the circle. Multiplying the radius by scale keeps the
            // brush the same size on screen whatever the bitmap's size.
            new Canvas(bitmap).drawCircle(x, y, 12 * getResources().getDisplayMetrics().density * scale, eraser);
            invalidate();
            return true;
        }
    }
}
