/*
 * Adapts a Kotlin one-argument function to a ViewPager page change listener, passing each selected
 * page index to that function and nothing else.
 */
package app.network2;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Forwards only the selected page to the listener. The other two callbacks are ignored.
 */
public final class PageChangeForwarder implements ViewPager.OnPageChangeListener {
    public final Function1<Integer, Unit> listener;

    public PageChangeForwarder(Function1<? super Integer, Unit> function1) {
        // The cast narrows the wildcard type so invoke can be called with an Integer; a function
        // that accepts any supertype of Integer also accepts an Integer.
        this.listener = (Function1<Integer, Unit>) function1;
    }

    @Override
    public void onPageScrolled(int position, float offset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The int position is boxed to an Integer for the call, and the returned Unit is
        // discarded.
        listener.invoke(position);
    }
}
