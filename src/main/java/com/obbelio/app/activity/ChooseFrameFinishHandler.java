/*
 * Callback that takes one UploadImageResponse, hides the CustomChooseFramePhotoActivity's custom
 * dialog and then finishes that activity, returning Unit.
 */
package com.obbelio.app.activity;

import app.model.UploadImageResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseFrameFinishHandler extends Lambda implements Function1 {
    public final CustomChooseFramePhotoActivity activity;

    public ChooseFrameFinishHandler(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super(1);
        this.activity = customChooseFramePhotoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any other argument type, and a null argument
        // makes checkNotNullParameter throw before the dialog or activity is touched. The
        // response's content is never read.
        Intrinsics.checkNotNullParameter((UploadImageResponse) obj, "it");
        this.activity.setCustomDialogVisible(false);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
