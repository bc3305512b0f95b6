/*
 * Zero-argument callback that turns off the activity's custom progress dialog and returns Unit; it
 * holds nothing but the ChooseEditorFrameActivityNew it was built for.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChooseEditorHideProgress extends Lambda implements Function0 {
    public final ChooseEditorFrameActivityNew activity;

    public ChooseEditorHideProgress(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        super(0);
        this.activity = chooseEditorFrameActivityNew;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
