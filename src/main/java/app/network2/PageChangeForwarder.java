package app.network2;

import androidx.viewpager.widget.ViewPager;

import kc.i_2;

import vc.l_2;

/**
 * Forwards only the page reported to c to the listener. The other two callbacks are ignored.
 */
public final class PageChangeForwarder implements ViewPager.i_2 {
    public final l_2<Integer, i_2> listener;

    public PageChangeForwarder(l_2<? super Integer, i_2> function1) {
        // The listener accepts any supertype of Integer, so passing Integer positions through this
        // cast always fits.
        this.listener = (l_2<Integer, i_2>) function1;
    }

    @Override
    public void a(float offset, int position, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
    }

    @Override
    public void c(int position) {
        listener.c(position);
    }
}
