/*
 * Runnable that removes one element's view from the frame container of a
 * CustomChooseVideoFrameActivity, choosing the element by position in the activity's
 * elementSnapshots list. All three modes perform the same removal and differ only in which static
 * constant they read first, so mode does not change the outcome.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveViewRunnable3 implements Runnable {
    public final int mode;
    public final CustomChooseVideoFrameActivity activity;
    public final int position;

    public RemoveViewRunnable3(CustomChooseVideoFrameActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                CustomChooseVideoFrameActivity customChooseVideoFrameActivity = this.activity;
                int position = this.position;
                Bitmap bitmap = CustomChooseVideoFrameActivity.selectedBitmap;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                // frameContainer must exist when the runnable runs; a null container throws from
                // checkNotNull rather than being skipped.
                ViewGroup container = customChooseVideoFrameActivity.frameContainer;
                Intrinsics.checkNotNull(container);
                // position is checked against elementSnapshots when the runnable runs, not when it
                // was built. With three snapshots, position 2 removes the last one's view, while
                // position 3 throws IndexOutOfBoundsException.
                container.removeView(customChooseVideoFrameActivity.elementSnapshots.get(position).getView());
                return;
            }
            case 1: {
                CustomChooseVideoFrameActivity customChooseVideoFrameActivity = this.activity;
                int position = this.position;
                int initialIndex = CustomChooseVideoFrameActivity.FrameSetupTask.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                ViewGroup container = customChooseVideoFrameActivity.frameContainer;
                Intrinsics.checkNotNull(container);
                container.removeView(customChooseVideoFrameActivity.elementSnapshots.get(position).getView());
                return;
            }
            default: {
                CustomChooseVideoFrameActivity customChooseVideoFrameActivity = this.activity;
                int position = this.position;
                int defaultFlag = CustomChooseVideoFrameActivity.BlankPreExecuteTask.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                ViewGroup container = customChooseVideoFrameActivity.frameContainer;
                Intrinsics.checkNotNull(container);
                container.removeView(customChooseVideoFrameActivity.elementSnapshots.get(position).getView());
                return;
            }
        }
    }
}
