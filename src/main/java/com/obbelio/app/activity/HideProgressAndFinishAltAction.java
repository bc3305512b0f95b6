/*
 * Upload callback for the editor frame chooser that hides the custom dialog and finishes the
 * activity. The response is only checked for null and is otherwise ignored.
 */
package com.obbelio.app.activity;

import app.model.UploadImageResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideProgressAndFinishAltAction extends Lambda implements Function1 {
    public final ChooseEditorFrameActivityNew activity;

    public HideProgressAndFinishAltAction(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        super(1);
        this.activity = chooseEditorFrameActivityNew;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        UploadImageResponse uploadImageResponse = (UploadImageResponse) obj;
        Intrinsics.checkNotNullParameter(uploadImageResponse, "it");
        this.activity.setCustomDialogVisible(false);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
