/*
 * No-argument callback that hides the custom dialog of its CustomPhotoFrameEditorActivityNew
 * through setCustomDialogVisible(false) and returns Unit, with no other effect.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoFrameNewHideLoader extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFrameNewHideLoader(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        super(0);
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
