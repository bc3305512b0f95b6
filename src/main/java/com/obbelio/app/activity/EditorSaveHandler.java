/*
 * Callback for a non-null String on a CustomPhotoFrameEditorActivity that hides the custom dialog,
 * shows the string as a toast through ToastUtils and finishes the activity, in that order.
 */
package com.obbelio.app.activity;

import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditorSaveHandler extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivity activity;

    public EditorSaveHandler(CustomPhotoFrameEditorActivity editor) {
        super(1);
        this.activity = editor;
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.setCustomDialogVisible(false);
        // A duration of 0 equals Toast.LENGTH_SHORT, so the message shows for the short time.
        ToastUtils.showMessage(this.activity, 0, it);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
