/*
 * String callback for CustomSaveEditorActivity: after the null check it hides the custom dialog,
 * shows the message through ToastUtils.showToast, finishes the activity and returns Unit. Unlike
 * the response-based finish handler, it puts the received text in front of the user.
 */
package com.obbelio.app.activity;

import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorUploadHandler extends Lambda implements Function1 {
    public final CustomSaveEditorActivity activity;

    public SaveEditorUploadHandler(CustomSaveEditorActivity customSaveEditorActivity) {
        super(1);
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        Intrinsics.checkNotNullParameter(message, "it");
        this.activity.setCustomDialogVisible(false);
        ToastUtils.showToast(this.activity, 0, message);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
