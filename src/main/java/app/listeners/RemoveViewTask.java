/*
 * Runnable that removes one child view from CustomChooseFramePhotoActivity's canvasLayout. It
 * looks the view up in childViewEntries by index.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import kotlin.jvm.internal.Intrinsics;

/** Removes the child view at {@code index} from the activity's canvas layout. */
public final class RemoveViewTask implements Runnable {
    public final int mode;
    public final CustomChooseFramePhotoActivity activity;
    public final int index;

    /**
     * The arguments come in the order activity, index, mode, which differs from the field order.
     */
    public RemoveViewTask(CustomChooseFramePhotoActivity customChooseFramePhotoActivity, int index, int mode) {
        this.mode = mode;
        this.activity = customChooseFramePhotoActivity;
        this.index = index;
    }

    @Override
    public final void run() {
        // All branches perform the same removal. They differ only in which static value is read
        // into a local, and every mode other than 0 and 1 takes default.
        switch (this.mode) {
            case 0:
                CustomChooseFramePhotoActivity customChooseFramePhotoActivity = this.activity;
                int i10 = this.index;
                Bitmap bitmap = CustomChooseFramePhotoActivity.pendingBitmap;
                // canvasLayout must be set, or checkNotNull throws NullPointerException before
                // anything is removed.
                Intrinsics.checkNotNull(customChooseFramePhotoActivity.canvasLayout);
                // The entry at index must exist. An out-of-range index makes get fail, and the
                // view it wraps is removed only if it is a child of canvasLayout.
                customChooseFramePhotoActivity.canvasLayout.removeView(customChooseFramePhotoActivity.childViewEntries.get(i10).getView());
                return;
            case 1:
                CustomChooseFramePhotoActivity customChooseFramePhotoActivity2 = this.activity;
                int i11 = this.index;
                int marker = CustomChooseFramePhotoActivity.RenderPosterLayoutTask.initMarker;
                Intrinsics.checkNotNull(customChooseFramePhotoActivity2.canvasLayout);
                // Same removal as mode 0 for the entry at index.
                customChooseFramePhotoActivity2.canvasLayout.removeView(customChooseFramePhotoActivity2.childViewEntries.get(i11).getView());
                return;
            default:
                CustomChooseFramePhotoActivity customChooseFramePhotoActivity3 = this.activity;
                int i12 = this.index;
                int marker2 = CustomChooseFramePhotoActivity.PlaceholderTask2.initMarker;
                Intrinsics.checkNotNull(customChooseFramePhotoActivity3.canvasLayout);
                // Same removal again, for any mode that is neither 0 nor 1.
                customChooseFramePhotoActivity3.canvasLayout.removeView(customChooseFramePhotoActivity3.childViewEntries.get(i12).getView());
                return;
        }
    }
}
