package app.fastscroll;

import android.view.MotionEvent;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import k7.b_2;
import k7.d_2;

public final class FastScrollerTouchListener implements View.OnTouchListener {
   public final FastScroller scroller;

   @Override
   public final boolean onTouch(View v, MotionEvent e) {
      // This stops parent views from taking over the drag while the handle is held.
      this.scroller.requestDisallowInterceptTouchEvent(true);
      // Actions 0 (DOWN) and 2 (MOVE) reposition the handle. 1 (UP) sets E to false and is
      // consumed. Any other action returns false.
      if (e.getAction() != 0 && e.getAction() != 2) {
         if (e.getAction() == 1) {
            FastScroller released = this.scroller;
            released.E = false;
            if (released.G != null) {
               b_2 provider = released.F;
               if (provider.a() != null) {
                  d_2 animator = (d_2) provider.a().b;
                  animator.a();
                  animator.b.start();
               }
            }

            return true;
         }

         return false;
      }

      if (this.scroller.G != null && e.getAction() == 0) {
         b_2 provider = this.scroller.F;
         if (provider.a() != null) {
            provider.a().m();
         }
      }

      FastScroller scroller = this.scroller;
      scroller.E = true;
      float offset;
      int size;
      int handleSize;
      // When c() is true, the Y axis and heights are used; otherwise the X axis and widths.
      if (scroller.c()) {
         float rawY = e.getRawY();
         View handle = scroller.d;
         // getLocationInWindow overwrites both entries, so the initial values are discarded. The
         // offset is measured from the handle's parent.
         int[] location = {0, (int) handle.getY()};
         ((View) handle.getParent()).getLocationInWindow(location);
         offset = rawY - location[1];
         size = scroller.getHeight();
         handleSize = scroller.d.getHeight();
      } else {
         float rawX = e.getRawX();
         View handle = scroller.d;
         int[] location = {(int) handle.getX(), 0};
         ((View) handle.getParent()).getLocationInWindow(location);
         offset = rawX - location[0];
         size = scroller.getWidth();
         handleSize = scroller.d.getWidth();
      }

      // Touch offset as a fraction of the track the handle can move along.
      float position = offset / (size - handleSize);
      this.scroller.setScrollerPosition(position);
      FastScroller.a(this.scroller, position);
      return true;
   }

   public FastScrollerTouchListener(FastScroller scroller) {
      this.scroller = scroller;
   }
}
