/*
 * Zero-argument callback that hides CustomChooseFramePhotoActivity's custom dialog;
 * UploadChooseFramePhotoAction passes it as the last callback when it enqueues its upload.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingAction extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivity activity;

    public HideLoadingAction(CustomChooseFramePhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
