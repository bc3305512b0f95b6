package com.obbelio.app.activity;

import app.model.UploadImageResponse;

/**
 * Closes the screen on success; the response is only type-checked and its content is not read.
 */
public final class FinishOnResultAction extends wc.i_2 implements vc.l_2 {
    public final CustomChooseFramePhotoActivity activity;

    public FinishOnResultAction(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super();
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final Object c(Object obj) {
        wc.h_2.f((UploadImageResponse) obj, "it");
        this.activity.setCustomDialogVisible(false);
        this.activity.finish();
        return kc.i_2.a;
    }
}
