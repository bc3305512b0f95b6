package com.futuremind.recyclerviewfastscroll.viewprovider;

import android.view.View;

/**
 * Stand-in for the fast scroller's handle behaviour (com.futuremind.recyclerfastscroll:fastscroll,
 * which no registry that this build reaches serves): the handle is fully shown while it is held
 * and fades to half when it is let go.
 */
public class ScrollerViewProvider {

    /** What the handle does when it is grabbed and released. */
    public static class HandleBehavior {
        private final View handle;

        HandleBehavior(View handle) {
            this.handle = handle;
        }

        public void onHandleGrabbed() {
            handle.animate().cancel();
            handle.setAlpha(1f);
        }

        public void onHandleReleased() {
            handle.animate().alpha(0.5f).setDuration(300).start();
        }
    }

    private final HandleBehavior handleBehavior;

    public ScrollerViewProvider(View handle) {
        this.handleBehavior = new HandleBehavior(handle);
    }

    public HandleBehavior getHandleBehavior() {
        return handleBehavior;
    }
}
