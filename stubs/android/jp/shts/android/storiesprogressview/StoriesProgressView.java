package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the StoriesProgressView library (jp.shts.android.storiesprogressview), which no
 * registry that this build reaches serves. A row of progress segments, one per story; the current
 * segment fills over the story duration, then the listener hears onNext, and after the last one
 * onComplete. Only the members that the app calls.
 */
public class StoriesProgressView extends LinearLayout {

    /** Told when a story ends, when the user steps back, and when the last story has run. */
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private final List<ProgressBar> bars = new ArrayList<>();
    private long storyDuration = 2000L;
    private int current = -1;
    private StoriesListener listener;
    private ValueAnimator animator;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        stop();
        removeAllViews();
        bars.clear();
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(1000);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(2, 0, 2, 0);
            addView(bar, params);
            bars.add(bar);
        }
        current = -1;
    }

    public void setStoryDuration(long duration) {
        storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        listener = storiesListener;
    }

    public void startStories() {
        startStories(0);
    }

    /** Marks the stories before {@code from} as seen and starts story {@code from}. */
    public void startStories(int from) {
        if (from < 0 || from >= bars.size()) return;
        for (int i = 0; i < bars.size(); i++) bars.get(i).setProgress(i < from ? 1000 : 0);
        play(from);
    }

    /** Ends the current story at once and moves on to the next one. */
    public void skip() {
        if (current < 0 || current >= bars.size()) return;
        bars.get(current).setProgress(1000);
        next();
    }

    /** Clears the current story and plays the previous one again. */
    public void reverse() {
        if (current < 0) return;
        bars.get(current).setProgress(0);
        int previous = Math.max(current - 1, 0);
        bars.get(previous).setProgress(0);
        play(previous);
        if (listener != null) listener.onPrev();
    }

    public void pause() {
        if (animator != null) animator.pause();
    }

    public void resume() {
        if (animator != null) animator.resume();
    }

    public void destroy() {
        stop();
        listener = null;
    }

    private void play(int index) {
        stop();
        current = index;
        final ProgressBar bar = bars.get(index);
        animator = ValueAnimator.ofInt(0, 1000);
        animator.setDuration(storyDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> bar.setProgress((Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) next();
            }
        });
        animator.start();
    }

    private void next() {
        stop();
        if (current + 1 < bars.size()) {
            play(current + 1);
            if (listener != null) listener.onNext();
        } else if (listener != null) {
            listener.onComplete();
        }
    }

    private void stop() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }
}
