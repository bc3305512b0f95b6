/*
 * Runnable that removes one child view from CustomChooseFramePhotoActivity's canvas layout: the
 * view held by the childViewEntries entry at the given position. Every kind value takes the same
 * steps, so kind does not change the outcome. The lookup happens only when run() executes, so the
 * list and layout must still hold that entry then.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveViewTask2 implements Runnable {

    /**
     * Picks one of four identical branches: 0, 1, 2, or any other value.
     */
    public final int kind;
    public final CustomChooseFramePhotoActivity activity;
    /**
     * Position in childViewEntries, used when run() executes, not when the task is built.
     */
    public final int index;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CustomChooseFramePhotoActivity chooseFramePhotoActivity = this.activity;
                int position = this.index;
                Bitmap bitmap = CustomChooseFramePhotoActivity.pendingBitmap;
                Intrinsics.checkNotNullParameter(chooseFramePhotoActivity, "this$0");
                Intrinsics.checkNotNull(chooseFramePhotoActivity.canvasLayout);
                // An index outside childViewEntries throws here, and a null canvasLayout throws at
                // the check above. If the list changed between building and running the task, the
                // entry now at that position is the one removed.
                chooseFramePhotoActivity.canvasLayout.removeView(chooseFramePhotoActivity.childViewEntries.get(position).getView());
                return;
            }
            case 1: {
                CustomChooseFramePhotoActivity chooseFramePhotoActivity = this.activity;
                int position = this.index;
                Bitmap bitmap = CustomChooseFramePhotoActivity.pendingBitmap;
                Intrinsics.checkNotNullParameter(chooseFramePhotoActivity, "this$0");
                Intrinsics.checkNotNull(chooseFramePhotoActivity.canvasLayout);
                chooseFramePhotoActivity.canvasLayout.removeView(chooseFramePhotoActivity.childViewEntries.get(position).getView());
                return;
            }
            case 2: {
                CustomChooseFramePhotoActivity chooseFramePhotoActivity = this.activity;
                int position = this.index;
                int defaultValue = CustomChooseFramePhotoActivity.RenderPosterTask.defaultValue;
                Intrinsics.checkNotNullParameter(chooseFramePhotoActivity, "this$0");
                Intrinsics.checkNotNull(chooseFramePhotoActivity.canvasLayout);
                chooseFramePhotoActivity.canvasLayout.removeView(chooseFramePhotoActivity.childViewEntries.get(position).getView());
                return;
            }
            default: {
                CustomChooseFramePhotoActivity chooseFramePhotoActivity = this.activity;
                int position = this.index;
                int maxItems = CustomChooseFramePhotoActivity.PlaceholderTask.MAX_ITEMS;
                Intrinsics.checkNotNullParameter(chooseFramePhotoActivity, "this$0");
                Intrinsics.checkNotNull(chooseFramePhotoActivity.canvasLayout);
                chooseFramePhotoActivity.canvasLayout.removeView(chooseFramePhotoActivity.childViewEntries.get(position).getView());
                return;
            }
        }

    }

    /**
     * Arguments come as activity, index, kind, so callers pass the position before the kind.
     */
    public RemoveViewTask2(CustomChooseFramePhotoActivity customChooseFramePhotoActivity, int index, int kind) {
        this.kind = kind;
        this.activity = customChooseFramePhotoActivity;
        this.index = index;
    }
}
