package com.obbelio.app.activity;

/**
 * Hides the progress dialog only; the editor stays open and nothing else changes.
 */
public final class HideProgressCallback extends wc.i_2 implements vc.a_2 {
    public final CustomPhotoFrameEditorActivity activity;

    public HideProgressCallback(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        super();
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override
    public final Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
