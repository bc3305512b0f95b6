/*
 * Upload-response callback that only checks the response is non-null and then finishes
 * CustomPhotoFrameEditorActivityNew; unlike CloseEditorAction it leaves the custom dialog as it
 * is.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.UploadImageResponse;

public final class FinishEditorAction extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public FinishEditorAction(CustomPhotoFrameEditorActivityNew activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((UploadImageResponse) obj, "it");
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
