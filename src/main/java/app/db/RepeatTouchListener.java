/*
 * Turns press and hold into repeated clicks while showing a guideline image. ACTION_DOWN fires one
 * click at once. repeatTask fires again after initialDelay and then every repeatInterval
 * milliseconds until the finger lifts or the gesture is canceled.
 */
package app.db;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView;

public final class RepeatTouchListener implements View.OnTouchListener {

	public final View.OnClickListener clickListener;
	public ImageView imageView;

	public final int repeatInterval;
	public int initialDelay;
	public View pressedView;

	public RepeatTouchListener(int delay, int interval, GuidelineImageView guidelineView, View.OnClickListener lst) {
		// A value of zero is allowed for either delay; only negative values are rejected.
		if (delay < 0 || interval < 0)
			throw new IllegalArgumentException("negative interval");
		initialDelay = delay;
		repeatInterval = interval;
		clickListener = lst;
		imageView = guidelineView;
	}

	/**
	 * The Handler binds to the looper of the thread that constructs the listener, so repeats run
	 * on that thread.
	 */
	public Handler handler = new Handler();
	public Runnable repeatTask = new Runnable() {
		@Override
		public void run() {
			// The task reposts itself before clicking, so the chain continues until
			// removeCallbacks stops it.
			handler.postDelayed(this, repeatInterval);
			clickListener.onClick(pressedView);

		}
	};

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (imageView.getVisibility() == View.GONE)
				    imageView.setVisibility(View.VISIBLE);
				// Pending callbacks are removed first, so a second down never starts a second
				// repeat chain.
				handler.removeCallbacks(repeatTask);
				handler.postDelayed(repeatTask, initialDelay);
				pressedView = v;
				pressedView.setPressed(true);
				clickListener.onClick(v);
				return true;
			case MotionEvent.ACTION_UP:
				// only a release hides the guideline, then it ends like a cancel
				imageView.setVisibility(View.GONE);
			case MotionEvent.ACTION_CANCEL:
				handler.removeCallbacks(repeatTask);
				pressedView.setPressed(false);
				pressedView = null;
				return true;
		}

		// Other actions, such as moves, are not consumed.
		return false;
	}
}
