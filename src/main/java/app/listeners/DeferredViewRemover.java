/*
 * Runnable that the save editor can post so that one child view is removed from its canvasLayout2
 * later. The view is found by position in the activity's childViewInfos at the time run executes.
 * Both branches of the mode switch remove the same view.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredViewRemover implements Runnable {
    public final CustomSaveEditorActivity activity;
    /**
     * Position in childViewInfos; it must still be valid when run executes.
     */
    public final int index;
    // Selects which of the activity's call sites posted this runnable.
    public final int mode;

    public DeferredViewRemover(CustomSaveEditorActivity activity, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CustomSaveEditorActivity customSaveEditorActivity = this.activity;
                int i = this.index;
                Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
                Intrinsics.checkNotNullParameter(customSaveEditorActivity, "this$0");
                Intrinsics.checkNotNull(customSaveEditorActivity.canvasLayout2);
                // The lookup is made at run time. If childViewInfos changes between posting and
                // running, the view at this index at that moment is removed.
                customSaveEditorActivity.canvasLayout2.removeView(customSaveEditorActivity.childViewInfos.get(i).getView());
                return;
            default:
                CustomSaveEditorActivity customSaveEditorActivity2 = this.activity;
                int i2 = this.index;
                int i3 = CustomSaveEditorActivity.ExportImageTask.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(customSaveEditorActivity2, "this$0");
                Intrinsics.checkNotNull(customSaveEditorActivity2.canvasLayout2);
                customSaveEditorActivity2.canvasLayout2.removeView(customSaveEditorActivity2.childViewInfos.get(i2).getView());
                return;
        }
    }
}
