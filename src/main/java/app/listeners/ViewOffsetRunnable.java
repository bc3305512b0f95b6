/*
 * Moves a host activity's scrollContainer to a Y equal to its rotationOffset, picking the host
 * class by the int fixed at construction. Type 0 is CustomChooseFramePhotoActivity, 1 is
 * CustomPhotoFrameEditorActivityNew, and any other value is Custom_VidAct2_Editor.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Puts the host's container view back to its stored Y position unless the offset is zero;
 * {@code type} selects the host activity.
 */
public final class ViewOffsetRunnable implements Runnable {
    public final int type;
    public final float offset;
    public final BaseActivity host;

    public ViewOffsetRunnable(float offset, BaseActivity baseActivity, int type) {
        this.type = type;
        this.offset = offset;
        this.host = baseActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // The host must match the type, or this cast throws ClassCastException.
                CustomChooseFramePhotoActivity activity = (CustomChooseFramePhotoActivity) this.host;
                Bitmap bitmap = CustomChooseFramePhotoActivity.frameBitmap;
                // The offset only decides whether to move. Both 0.0f and -0.0f compare equal to
                // zero and skip, while NaN or any other value proceeds.
                if (!(this.offset == 0.0f)) {
                    // Throws if the container has not been set.
                    Intrinsics.checkNotNull(activity.scrollContainer);
                    // Subtracting 0.0f leaves rotationOffset unchanged: with offset 12.5 and
                    // rotationOffset 40, the container's Y becomes 40.
                    activity.scrollContainer.setY(activity.rotationOffset - 0.0f);
                }
                return;
            }
            case 1: {
                CustomPhotoFrameEditorActivityNew activity = (CustomPhotoFrameEditorActivityNew) this.host;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.frameBitmap;
                if (!(this.offset == 0.0f)) {
                    Intrinsics.checkNotNull(activity.scrollContainer);
                    activity.scrollContainer.setY(activity.rotationOffset - 0.0f);
                }
                return;
            }
            default: {
                Custom_VidAct2_Editor activity = (Custom_VidAct2_Editor) this.host;
                Bitmap bitmap = Custom_VidAct2_Editor.frameBitmap;
                if (!(this.offset == 0.0f)) {
                    Intrinsics.checkNotNull(activity.scrollContainer);
                    activity.scrollContainer.setY(activity.rotationOffset - 0.0f);
                }
                return;
            }
        }
    }
}
