/*
 * Success callback for an upload response: the response is not read, the progress dialog is hidden
 * and the activity is closed.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import app.model.UploadImageResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorFinishHandler2 extends Lambda implements Function1 {
    public final CustomSaveEditorActivity activity;

    public SaveEditorFinishHandler2(CustomSaveEditorActivity customSaveEditorActivity) {
        super(1);
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null response throws here, so the dialog stays up and the activity stays open.
        Intrinsics.checkNotNullParameter((UploadImageResponse) obj, "it");
        this.activity.setCustomDialogVisible(false);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
