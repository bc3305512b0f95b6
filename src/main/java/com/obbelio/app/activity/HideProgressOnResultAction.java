package com.obbelio.app.activity;

/**
 * Hides the progress dialog on a result; the string is only type-checked and the activity stays
 * open.
 */
public final class HideProgressOnResultAction extends wc.i_2 implements vc.l_2 {
    public final CustomPhotoFrameEditorActivity activity;

    public HideProgressOnResultAction(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        super();
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override
    public final Object c(Object obj) {
        wc.h_2.f((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
