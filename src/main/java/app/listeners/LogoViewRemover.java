package app.listeners;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Removes the view of one overlay entry from the editor's canvas layout when run. Both action
 * codes do the same removal and differ only in a static field they read. The entry itself stays in
 * overlayItems; only its view leaves the canvas.
 */
public final class LogoViewRemover implements Runnable {
    public final int index;
    public final CustomLogoFrameEditorActivity activity;
    /**
     * Index into overlayItems captured at construction; it must still point to an existing entry
     * when run executes.
     */
    public final int position;

    public LogoViewRemover(CustomLogoFrameEditorActivity activity, int position, int index) {

        this.index = index;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {

        switch (this.index) {
            case 0: {
                CustomLogoFrameEditorActivity activity = this.activity;
                int position = this.position;
                Bitmap cachedBitmap = CustomLogoFrameEditorActivity.cachedBitmap1;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewGroup canvas = activity.canvasLayout;
                Intrinsics.checkNotNull(canvas);
                // canvasLayout must be non-null, or checkNotNull throws before anything is
                // removed.
                canvas.removeView(activity.overlayItems.get(position).getView());
                return;
            }
            default: {
                CustomLogoFrameEditorActivity activity = this.activity;
                int position = this.position;
                int maxItems = CustomLogoFrameEditorActivity.DefaultsTask.MAX_ITEMS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewGroup canvas = activity.canvasLayout;
                Intrinsics.checkNotNull(canvas);
                canvas.removeView(activity.overlayItems.get(position).getView());
                return;
            }
        }

    }
}
