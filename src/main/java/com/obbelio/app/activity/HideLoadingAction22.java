/*
 * No-argument callback that hides the custom dialog of its CustomPhotoFrameEditorActivity through
 * setCustomDialogVisible(false) and returns Unit, fitting a Kotlin () -> Unit slot.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingAction22 extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivity activity;

    public HideLoadingAction22(CustomPhotoFrameEditorActivity editor) {
        super(0);
        this.activity = editor;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
