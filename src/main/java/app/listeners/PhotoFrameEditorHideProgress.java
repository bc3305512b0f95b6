package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

/**
 * Callback that only hides the activity's progress dialog and returns.
 */
public final class PhotoFrameEditorHideProgress extends wc.i_2 implements vc.a_2 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFrameEditorHideProgress(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        super();
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override
    public final Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
