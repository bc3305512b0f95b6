/*
 * No-argument callback that hides the custom dialog of its ChooseEditorFrameActivityNew through
 * setCustomDialogVisible(false) and returns Unit, fitting a Kotlin () -> Unit slot.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingAction2 extends Lambda implements Function0 {
    public final ChooseEditorFrameActivityNew activity;

    public HideLoadingAction2(ChooseEditorFrameActivityNew editor) {
        super(0);
        this.activity = editor;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
