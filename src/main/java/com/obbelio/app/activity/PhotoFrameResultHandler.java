/*
 * One-argument callback for a String message: it hides the CustomPhotoFrameEditorActivity's custom
 * dialog, shows the message as a toast, then finishes the activity.
 */
package com.obbelio.app.activity;

import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoFrameResultHandler extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivity activity;

    public PhotoFrameResultHandler(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        super(1);
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String message = (String) obj;
        // A null message throws here, before the dialog is hidden.
        Intrinsics.checkNotNullParameter(message, "it");
        this.activity.setCustomDialogVisible(false);
        // The literal 0 is the value of Toast.LENGTH_SHORT, so this gives the same short toast as
        // ChooseFrameResultHandler.
        ToastUtils.showMessage(this.activity, 0, message);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
