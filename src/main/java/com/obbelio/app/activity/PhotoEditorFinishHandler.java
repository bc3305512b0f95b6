/*
 * Single-argument callback for CustomPhotoFrameEditorActivityNew: it takes a String message,
 * checks that it is non-null, shows it through ToastUtils.showToast with 0 as the middle argument,
 * then finishes the activity and returns Unit.
 */
package com.obbelio.app.activity;

import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoEditorFinishHandler extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoEditorFinishHandler(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        super(1);
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        Intrinsics.checkNotNullParameter(message, "it");
        ToastUtils.showToast(this.activity, 0, message);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
