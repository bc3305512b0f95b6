/*
 * When the animation ends, sets the swipe item's field e to 1, calls b(false) if f is 0, and, when
 * the item's holder d is set, marks that holder recyclable again so the RecyclerView may reuse it.
 */
package app.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.woxthebox.draglistview.swipe.ListSwipeItem;

public final class SwipeAnimEndListener extends AnimatorListenerAdapter {

    public final ListSwipeItem item;

    @Override
    public void onAnimationEnd(Animator animation) {
        this.item.e = 1;
        if (this.item.f == 0)
            this.item.b(false);
        if (this.item.d != null) {
            RecyclerView.ViewHolder holder = this.item.d;
            holder.setIsRecyclable(true);
        }
    }

    public SwipeAnimEndListener(ListSwipeItem swipeItem) {
        super();
        this.item = swipeItem;
    }
}
