package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.listener.ValueListener;

/**
 * Stand-in for the LineColorPicker library (uz.shift:colorpicker), which no registry that this
 * build reaches serves. A row of equal colour cells; the selected cell is drawn with a white
 * border, and tapping a cell selects it and hands its colour to the listener. Only the members
 * that the app calls.
 */
public class LineColorPicker extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    private int selected = -1;
    private ValueListener listener;

    public LineColorPicker(Context context) {
        this(context, null);
    }

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors.clone();
        selected = -1;
        invalidate();
    }

    /** Selects the cell holding this colour; a colour not in the row leaves nothing selected. */
    public void setSelectedColor(int color) {
        selected = -1;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                selected = i;
                break;
            }
        }
        invalidate();
    }

    /** The selected cell's colour; 0 while nothing is selected. */
    public int getColor() {
        return selected >= 0 ? colors[selected] : 0;
    }

    public void setOnColorChangedListener(ValueListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.length == 0) {
            return;
        }
        float cell = (float) getWidth() / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), paint);
            if (i == selected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4);
                paint.setColor(Color.WHITE);
                canvas.drawRect(i * cell + 2, 2, (i + 1) * cell - 2, getHeight() - 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0 || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) (event.getX() * colors.length / getWidth());
            index = Math.max(0, Math.min(colors.length - 1, index));
            selected = index;
            invalidate();
            if (listener != null) {
                listener.onValueChanged(colors[index]);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
