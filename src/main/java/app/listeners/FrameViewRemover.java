/*
 * Removes the view of one layer from the editor canvas when posted as a Runnable. The layer is
 * looked up by position only when run executes, not at construction. If the layers were reordered
 * or removed in between, a different view or an out-of-range index may result. canvasLayout must
 * be set, or the null check throws.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

import kotlin.jvm.internal.Intrinsics;

public final class FrameViewRemover implements Runnable {
    public final int clickAction;
    public final CustomPhotoFrameEditorActivityNew activity;
    public final int position;

    @Override
    public final void run() {
        // All three cases perform the same removal. Any clickAction value therefore removes the
        // view at this position.
        switch (clickAction) {
            case 0:
                CustomPhotoFrameEditorActivityNew activity = this.activity;
                int position = this.position;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(activity.canvasLayout);
                // The layer entry itself stays in layerItems. Only its view leaves the canvas, so
                // later position lookups keep the same indexes.
                activity.canvasLayout.removeView(activity.layerItems.get(position).getView());
                return;
            case 1:
                CustomPhotoFrameEditorActivityNew activity2 = this.activity;
                int position2 = this.position;
                int defaultIndex = CustomPhotoFrameEditorActivityNew.PosterRenderTask.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNull(activity2.canvasLayout);
                activity2.canvasLayout.removeView(activity2.layerItems.get(position2).getView());
                return;
            default:
                CustomPhotoFrameEditorActivityNew activity3 = this.activity;
                int position3 = this.position;
                int requestCode = CustomPhotoFrameEditorActivityNew.ApplyTemplateDataTask.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Intrinsics.checkNotNull(activity3.canvasLayout);
                activity3.canvasLayout.removeView(activity3.layerItems.get(position3).getView());
                return;
        }
    }

    /**
     * The arguments come in the order activity, position, clickAction.
     */
    public FrameViewRemover(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew, int position, int clickAction) {
        this.clickAction = clickAction;
        this.activity = customPhotoFrameEditorActivityNew;
        this.position = position;
    }
}
