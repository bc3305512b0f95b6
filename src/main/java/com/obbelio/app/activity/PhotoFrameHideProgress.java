package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the progress dialog. Passed as the last callback to ApiClient.enqueue by
 * PhotoFrameUploadTask.
 */
public final class PhotoFrameHideProgress extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivity this$0;

    public PhotoFrameHideProgress(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        super(0);
        this.this$0 = customPhotoFrameEditorActivity;
    }

    @Override
    public final Object invoke() {
        this.this$0.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
