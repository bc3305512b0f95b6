/*
 * Turns touches on the fast scroller's handle into scroll positions. DOWN and MOVE convert the
 * touch coordinate into a fraction of the handle's track and push that fraction to both the
 * scroller and its RecyclerView. UP ends the drag. The listener shares the scroller's
 * manuallyChangingPosition flag, raising it while dragging and clearing it on release, and
 * forwards grab and release to the view provider's optional handle behavior.
 */
package app.fastscroll;

import android.view.MotionEvent;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;

public final class FastScrollerTouchListener implements View.OnTouchListener {
   public final FastScroller scroller;

   @Override
   public final boolean onTouch(View v, MotionEvent e) {
      // Parent views are asked not to intercept for every event, so a vertical drag is not taken
      // over by an enclosing scrolling container.
      this.scroller.requestDisallowInterceptTouchEvent(true);
      // DOWN and MOVE reposition the handle. UP clears manuallyChangingPosition and is
      // consumed. Any other action returns false.
      if (e.getAction() != MotionEvent.ACTION_DOWN && e.getAction() != MotionEvent.ACTION_MOVE) {
         if (e.getAction() == MotionEvent.ACTION_UP) {
            FastScroller released = this.scroller;
            // The flag is cleared even when no RecyclerView is attached; only the release callback
            // depends on one.
            released.manuallyChangingPosition = false;
            if (released.recyclerView != null) {
               ScrollerViewProvider provider = released.viewProvider;
               if (provider.getHandleBehavior() != null) {
                  provider.getHandleBehavior().onHandleReleased();
               }
            }

            return true;
         }

         return false;
      }

      // The grab callback fires once, on DOWN; MOVE events only reposition the handle.
      if (this.scroller.recyclerView != null && e.getAction() == MotionEvent.ACTION_DOWN) {
         ScrollerViewProvider provider = this.scroller.viewProvider;
         if (provider.getHandleBehavior() != null) {
            provider.getHandleBehavior().onHandleGrabbed();
         }
      }

      FastScroller scroller = this.scroller;
      scroller.manuallyChangingPosition = true;
      float offset;
      int size;
      int handleSize;
      // When vertical, the Y axis and heights are used; otherwise the X axis and widths.
      if (scroller.isVertical()) {
         float rawY = e.getRawY();
         View handle = scroller.handle;
         // getLocationInWindow overwrites both array entries with the parent's window origin, so
         // the seed values do not matter and offset is the touch measured from the handle's
         // parent.
         int[] location = {0, (int) handle.getY()};
         ((View) handle.getParent()).getLocationInWindow(location);
         offset = rawY - location[1];
         size = scroller.getHeight();
         handleSize = scroller.handle.getHeight();
      } else {
         float rawX = e.getRawX();
         View handle = scroller.handle;
         int[] location = {(int) handle.getX(), 0};
         ((View) handle.getParent()).getLocationInWindow(location);
         offset = rawX - location[0];
         size = scroller.getWidth();
         handleSize = scroller.handle.getWidth();
      }

      // Touch offset as a fraction of the track the handle can move along.
      float position = offset / (size - handleSize);
      // Example: parent at y=200, touch rawY=450, scroller height 1000, handle 100 gives offset
      // 250 and position 250/900 ≈ 0.28. The value is not clamped here.
      this.scroller.setScrollerPosition(position);
      this.scroller.setRecyclerViewPosition(position);
      return true;
   }

   public FastScrollerTouchListener(FastScroller scroller) {
      this.scroller = scroller;
   }
}
