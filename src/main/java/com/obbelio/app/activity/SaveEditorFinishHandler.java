package com.obbelio.app.activity;

import app.model.UploadImageResponse;

import kc.Unit;

/**
 * Hides the progress dialog and closes the screen when a response arrives; nothing in the response
 * is read.
 */
public final class SaveEditorFinishHandler extends wc.Lambda implements vc.Function1 {
    public final CustomSaveEditorActivity activity;

    public SaveEditorFinishHandler(CustomSaveEditorActivity customSaveEditorActivity) {
        super(1);
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        wc.Intrinsics.f((UploadImageResponse) obj, "it");
        this.activity.setCustomDialogVisible(false);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
