/*
 * Runnable that removes one component view from a CustomPhotoFrameEditorActivity's canvas layout,
 * picked by its position in componentViews. The type field selects a switch case or the code after
 * the switch, but every path does the same removal, so type does not change the result.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoFrameViewRemover implements Runnable {
    public final CustomPhotoFrameEditorActivity activity;
    /**
     * Read only when run executes, so it must still be in range for componentViews at that time,
     * not just when the runnable is built.
     */
    public final int index;
    public final int type;

    public PhotoFrameViewRemover(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity, int index, int type) {
        this.type = type;
        this.activity = customPhotoFrameEditorActivity;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {

        switch (this.type) {
            case 0: {
                CustomPhotoFrameEditorActivity activity = this.activity;
                int index = this.index;
                Bitmap bitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewGroup canvasLayout = activity.canvasLayout;
                Intrinsics.checkNotNull(canvasLayout);
                // Only the view is detached from the layout; the entry stays in componentViews, so
                // positions of later entries do not shift.
                canvasLayout.removeView(activity.componentViews.get(index).getView());
                return;
            }
            case 1: {
                CustomPhotoFrameEditorActivity activity = this.activity;
                int index = this.index;
                int flag = 0;
                String paramName = "this$0";
                Intrinsics.checkNotNullParameter(activity, paramName);
                ViewGroup canvasLayout = activity.canvasLayout;
                // A null canvasLayout throws here, so the runnable must not run before the layout
                // is set.
                Intrinsics.checkNotNull(canvasLayout);
                canvasLayout.removeView(activity.componentViews.get(index).getView());
                return;
            }
        }

        // Reached for any type other than 0 and 1, doing the same removal.
        CustomPhotoFrameEditorActivity activity = this.activity;
        int index = this.index;
        int defaultIndex = 0;
        String paramName = "this$0";
        Intrinsics.checkNotNullParameter(activity, paramName);
        ViewGroup canvasLayout = activity.canvasLayout;
        Intrinsics.checkNotNull(canvasLayout);
        canvasLayout.removeView(activity.componentViews.get(index).getView());
    }
}
