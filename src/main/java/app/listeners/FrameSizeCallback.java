/*
 * Forwards an int from a ValueListener source to the newer photo frame editor: mode 0 passes it to
 * applyTextColor, any other mode to applyBackgroundColor. The mode is fixed at construction, so
 * one instance always drives one target.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

import app.listener.ValueListener;

import kotlin.jvm.internal.Intrinsics;

public final class FrameSizeCallback implements ValueListener {
    public final int mode;
    public final CustomPhotoFrameEditorActivityNew activity;

    /**
     * The argument order is activity first, then mode, the reverse of the field order.
     */
    public FrameSizeCallback(CustomPhotoFrameEditorActivityNew activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // app.listener.ValueListener
    public final void onValueChanged(final int value) {
        switch (this.mode) {
            case 0: {
                final CustomPhotoFrameEditorActivityNew activity = this.activity;
                Bitmap backgroundBitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.applyTextColor(value);
                return;
            }
            // Every non-zero mode, negative values included, sets the background colour.
            default: {
                final CustomPhotoFrameEditorActivityNew activity = this.activity;
                Bitmap backgroundBitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.applyBackgroundColor(value);
                return;
            }
        }
    }
}
