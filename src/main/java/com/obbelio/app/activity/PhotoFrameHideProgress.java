/*
 * Zero-argument callback that hides CustomPhotoFrameEditorActivity's custom progress dialog;
 * PhotoFrameUploadTask passes it as the last callback to ApiClient.enqueue.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoFrameHideProgress extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivity activity;

    public PhotoFrameHideProgress(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        super(0);
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
