/*
 * Upload-response callback that only checks the response is non-null, then hides the custom dialog
 * and finishes ChooseEditorFrameActivityNew; the response's contents are never read.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.UploadImageResponse;

public final class CloseEditorAction extends Lambda implements Function1 {
    public final ChooseEditorFrameActivityNew activity;

    public CloseEditorAction(ChooseEditorFrameActivityNew activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((UploadImageResponse) obj, "it");
        this.activity.setCustomDialogVisible(false);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
