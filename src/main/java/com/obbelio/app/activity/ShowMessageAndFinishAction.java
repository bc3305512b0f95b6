package com.obbelio.app.activity;

import app.session.helpers.ToastUtils;

/**
 * Shows the message as a toast and closes the screen; the progress dialog is hidden first.
 */
public final class ShowMessageAndFinishAction extends wc.i_2 implements vc.l_2 {
    public final CustomChooseFramePhotoActivity activity;

    public ShowMessageAndFinishAction(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super();
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final Object c(Object obj) {
        String it = (String) obj;
        wc.h_2.f(it, "it");
        this.activity.setCustomDialogVisible(false);
        ToastUtils.showToast(this.activity, 0, it);
        this.activity.finish();
        return kc.i_2.a;
    }
}
