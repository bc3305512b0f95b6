/*
 * Runnable that removes from the activity's overlay container the view belonging to the element
 * snapshot at a fixed index. Both kinds do the same removal; kind only picks which branch runs.
 */
package app.listeners;

import android.view.ViewGroup;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewRemoveTask implements Runnable {
    public final int kind;
    public final CustomChooseVideoFrameActivity activity;
    /**
     * The index is fixed at construction, so it must still be valid for elementSnapshots when run
     * executes, or get throws IndexOutOfBoundsException.
     */
    public final int index;

    public ViewRemoveTask(CustomChooseVideoFrameActivity activity, int index, int kind) {

        this.kind=kind;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CustomChooseVideoFrameActivity b = this.activity;
                int c = this.index;
                Intrinsics.checkNotNullParameter(b, "this$0");
                ViewGroup group = b.overlayContainer;
                // overlayContainer must be set by the time this runs, or the check throws and
                // nothing is removed.
                Intrinsics.checkNotNull(group);
                // ViewGroup.removeView does nothing when the view is not a child, so running this
                // twice for the same index has no extra effect.
                group.removeView(b.elementSnapshots.get(c).getView());
                return;
            }
            default: {
                CustomChooseVideoFrameActivity b = this.activity;
                int c = this.index;
                int i = CustomChooseVideoFrameActivity.ComponentLoadTask.MAX_PROGRESS;
                Intrinsics.checkNotNullParameter(b, "this$0");
                ViewGroup group = b.overlayContainer;
                Intrinsics.checkNotNull(group);
                group.removeView(b.elementSnapshots.get(c).getView());
                return;
            }
        }
    }
}
