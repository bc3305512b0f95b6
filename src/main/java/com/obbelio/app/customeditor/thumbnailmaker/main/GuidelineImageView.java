/*
 * Image view that overlays dashed guide lines at one quarter, one half and three quarters of its
 * width and height. Each line is drawn in white and then drawn again in black two pixels over.
 * setHighlights stores two flags and asks for a redraw. onDraw colors the middle vertical line red
 * for the left flag and the middle horizontal line red for the top flag, then clears each flag, so
 * a highlight lasts one draw unless it is set again.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.anim.BitmapUtils;

public class GuidelineImageView extends AppCompatImageView {
    /**
     * A single paint that onDraw recolors as it goes. It has a 2dp stroke and dashes of 5 px drawn
     * and 5 px skipped, starting at phase 1.
     */
    public Paint guidePaint;

    public boolean highlightLeft;
    public boolean highlightTop;

    public GuidelineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        highlightLeft = false;
        highlightTop = false;

        guidePaint = new Paint();
        guidePaint.setColor(Color.WHITE);
        guidePaint.setStrokeWidth(BitmapUtils.dpToPx(context, 2));
        guidePaint.setPathEffect(new DashPathEffect(new float[] {5, 5}, 1));
        guidePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Builds a fresh Path for each line and strokes it with the caller's paint, so the dash effect
     * is applied.
     */
    public static void drawLine(Canvas c, int x1, int y1, int x2, int y2, Paint p) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);

        c.drawPath(path, p);
    }


    /**
     * invalidate() schedules onDraw, which reads and then clears these flags.
     */
    public final void setHighlights(boolean left, boolean top) {
        highlightLeft = left;
        highlightTop = top;

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        guidePaint.setColor(Color.WHITE);

        // Integer division, so a view 1002 px wide gets lines at 250, 501 and 751, since 1002*3/4
        // is 751.5 and rounds down to 751.
        int vline1 = width / 4;
        drawLine(canvas, vline1, 0, vline1, height, guidePaint);

        int vline2 = width / 2;
        drawLine(canvas, vline2, 0, vline2, height, guidePaint);

        int vline3 = width * 3 / 4;
        drawLine(canvas, vline3, 0, vline3, height, guidePaint);

        int hline1 = height / 4;
        drawLine(canvas, 0, hline1, width, hline1, guidePaint);

        int hline2 = height / 2;
        drawLine(canvas, 0, hline2, width, hline2, guidePaint);

        int hline3 = height * 3 / 4;
        drawLine(canvas, 0, hline3, width, hline3, guidePaint);

        guidePaint.setColor(Color.BLACK);

        // The black copies sit 2 px right of or below each white line, so each guide stays visible
        // on both light and dark images.
        drawLine(canvas, vline1 + 2, 0, vline1 + 2, height, guidePaint);

        // The red color reaches only the next line, the middle vertical one. The flag is reset
        // here, so the next draw is black unless setHighlights runs again.
        if (this.highlightLeft) {
            guidePaint.setColor(Color.RED);
            this.highlightLeft = false;
        }

        drawLine(canvas, vline2 + 2, 0, vline2 + 2, height, guidePaint);

        // Setting black again here keeps the red from carrying over to the remaining lines.
        guidePaint.setColor(Color.BLACK);

        drawLine(canvas, vline3 + 2, 0, vline3 + 2, height, guidePaint);

        drawLine(canvas, 0, hline1 + 2, width, hline1 + 2, guidePaint);

        if (this.highlightTop) {
            guidePaint.setColor(Color.RED);
            this.highlightTop = false;
        }

        drawLine(canvas, 0, hline2 + 2, width, hline2 + 2, guidePaint);

        // Stops a red middle horizontal line from also coloring the last line.
        guidePaint.setColor(Color.BLACK);

        drawLine(canvas, 0, hline3 + 2, width, hline3 + 2, guidePaint);
    }
}
