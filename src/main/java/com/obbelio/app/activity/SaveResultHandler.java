package com.obbelio.app.activity;

import app.session.helpers.ToastUtils;

/**
 * Shows the result message as a toast, then closes the editor; the progress dialog is hidden
 * first.
 */
public final class SaveResultHandler extends wc.i_2 implements vc.l_2 {
    public final CustomSaveEditorActivity activity;

    public SaveResultHandler(CustomSaveEditorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object c(Object it) {
        String message = (String) it;
        wc.h_2.f(message, "it");
        this.activity.setCustomDialogVisible(false);
        ToastUtils.showToast(this.activity, 0, message);
        this.activity.finish();
        return kc.i_2.a;
    }
}
