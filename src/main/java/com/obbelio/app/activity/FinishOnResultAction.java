/*
 * One-argument callback for a finished upload: it hides the custom dialog of
 * CustomChooseFramePhotoActivity and finishes that activity, without reading the
 * UploadImageResponse contents.
 */
package com.obbelio.app.activity;

import app.model.UploadImageResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishOnResultAction extends Lambda implements Function1 {
    public final CustomChooseFramePhotoActivity activity;

    public FinishOnResultAction(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super(1);
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument, or one that is not an UploadImageResponse, throws here before the
        // dialog or the activity is touched.
        Intrinsics.checkNotNullParameter((UploadImageResponse) obj, "it");
        this.activity.setCustomDialogVisible(false);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
