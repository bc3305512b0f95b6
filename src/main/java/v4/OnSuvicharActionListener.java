package v4;

import android.widget.FrameLayout;

/** A quote card action (1 to 4) chosen on a list row. */
public interface OnSuvicharActionListener {
    default void onItemAction(int position, int action, FrameLayout view) {
    }
}
