package app.listeners;

import android.view.ViewGroup;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that detaches one layer's view from frameContainer. mode only selects a case, and both
 * cases remove the same view.
 */
public final class RemoveViewRunnable implements Runnable {
    public final int mode;
    public final CustomPhotoFrameEditorActivity activity;
    public final int position;

    /**
     * Argument order differs from field order: position comes first, then mode.
     */
    public RemoveViewRunnable(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity, int position, int mode) {
        this.mode = mode;
        this.activity = customPhotoFrameEditorActivity;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                CustomPhotoFrameEditorActivity activity = this.activity;
                int position = this.position;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewGroup container = activity.frameContainer;
                Intrinsics.checkNotNull(container);
                // position must be a valid index into componentViews when this runs, or get throws.
                // Only the view is removed; the list entry stays.
                container.removeView(activity.componentViews.get(position).getView());
                return;
            }
            default: {
                CustomPhotoFrameEditorActivity activity = this.activity;
                int position = this.position;
                int count = 0;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewGroup container = activity.frameContainer;
                Intrinsics.checkNotNull(container);
                container.removeView(activity.componentViews.get(position).getView());
                return;
            }
        }
    }
}
