/*
 * No-argument callback holding a CustomPhotoFrameEditorActivity; invoking it hides that activity's
 * custom dialog and returns Unit, without finishing the activity or showing anything else.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideProgressCallback extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivity activity;

    public HideProgressCallback(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        super(0);
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
