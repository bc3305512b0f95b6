/*
 * Draws a white square outline sized from screen density: 24 dp for the square and 1 dp for the
 * stroke, each rounded to the nearest pixel by floor(x + 0.5).
 */
package com.obbelio.app.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AmbilWarnaPrefWidgetView extends View {
    public Paint paint;
    public float squareSize;
    public float strokeWidth;

    public AmbilWarnaPrefWidgetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        float density = context.getResources().getDisplayMetrics().density;
        this.squareSize = (float) Math.floor((density * 24.0f) + 0.5f);
        this.strokeWidth = (float) Math.floor((density * 1.0f) + 0.5f);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float strokeWidth = this.strokeWidth;
        // Inset by the stroke width on every side: at density 2.625 the square is 63 px and the
        // stroke 3 px, so the rect runs from 3 to 60.
        canvas.drawRect(strokeWidth, strokeWidth, this.squareSize - strokeWidth, this.squareSize - strokeWidth, this.paint);
    }
}
