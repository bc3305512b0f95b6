/*
 * Runs after a global layout of a tab strip, unregisters itself so it acts only once, and then
 * scrolls the strip to the tab of its pager's current item once the tabs have been laid out.
 */
package app.tabs2;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.astuetz.PagerSlidingTabStrip;

public final class InitialTabScroller implements ViewTreeObserver.OnGlobalLayoutListener {

	public final PagerSlidingTabStrip strip;

	public InitialTabScroller(PagerSlidingTabStrip pagerSlidingTabStrip) {
		this.strip = pagerSlidingTabStrip;
	}

	@Override
	@SuppressLint("NewApi")
	public final void onGlobalLayout() {

		ViewTreeObserver vto = strip.getViewTreeObserver();
		// Removed before scrolling so that later layout passes do not scroll the strip again.
		vto.removeOnGlobalLayoutListener(this);

		// scroll the strip to the tab of the pager's current item
		strip.currentPosition = strip.pager.getCurrentItem();
		strip.scrollToChild(strip.currentPosition, 0);
	}
}
