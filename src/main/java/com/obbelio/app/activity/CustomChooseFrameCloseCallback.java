/*
 * One-argument Kotlin function object run with an UploadImageResponse: it rejects a null response,
 * calls setCustomDialogVisible(false) on its activity and then finishes that activity. The content
 * of the response is never read.
 */
package com.obbelio.app.activity;

import app.model.UploadImageResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the progress dialog and closes the frame chooser once the upload response arrives.
 */
public final class CustomChooseFrameCloseCallback extends Lambda<Unit> implements Function1<UploadImageResponse, Unit> {
    public final CustomChooseFramePhotoActivity activity;

    public CustomChooseFrameCloseCallback(CustomChooseFramePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(UploadImageResponse response) {
        // A null response throws here, before the dialog is touched or the activity is finished.
        Intrinsics.checkNotNullParameter(response, "it");
        this.activity.setCustomDialogVisible(false);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
