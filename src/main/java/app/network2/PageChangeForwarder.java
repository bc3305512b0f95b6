package app.network2;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Forwards only the page reported to c to the listener. The other two callbacks are ignored.
 */
public final class PageChangeForwarder implements ViewPager.i_2 {
    public final Function1<Integer, Unit> listener;

    public PageChangeForwarder(Function1<? super Integer, Unit> function1) {
        // The listener accepts any supertype of Integer, so passing Integer positions through this
        // cast always fits.
        this.listener = (Function1<Integer, Unit>) function1;
    }

    @Override
    public void a(float offset, int position, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
    }

    @Override
    public void c(int position) {
        listener.invoke(position);
    }
}
