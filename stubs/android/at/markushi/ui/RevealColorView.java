package at.markushi.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for RevealColorView (com.github.markushi:android-ui), which no registry that this build
 * reaches serves. A circle of the given colour grows from the touch point until it covers the
 * view; the colour then stays as the view's background and the listener hears the animation.
 * Only the members that the app calls.
 */
public class RevealColorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX;
    private float centerY;
    private float radius;

    public RevealColorView(Context context) {
        this(context, null);
    }

    public RevealColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reveal(int x, int y, final int color, long duration, Animator.AnimatorListener listener) {
        centerX = x;
        centerY = y;
        paint.setColor(color);
        float far = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, far);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            radius = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setBackgroundColor(color);
                radius = 0;
                invalidate();
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
