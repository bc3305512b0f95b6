/*
 * Callback run with an UploadImageResponse for CustomSaveEditorActivity: it checks only that the
 * response is non-null, then hides the custom dialog, finishes the activity and returns Unit.
 * Nothing in the response is read beyond that null check.
 */
package com.obbelio.app.activity;

import app.model.UploadImageResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorFinishHandler extends Lambda implements Function1 {
    public final CustomSaveEditorActivity activity;

    public SaveEditorFinishHandler(CustomSaveEditorActivity customSaveEditorActivity) {
        super(1);
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((UploadImageResponse) obj, "it");
        this.activity.setCustomDialogVisible(false);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
