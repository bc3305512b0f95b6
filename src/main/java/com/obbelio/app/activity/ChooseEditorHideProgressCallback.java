/*
 * Kotlin no-argument function object that, when invoked, calls setCustomDialogVisible(false) on
 * the ChooseEditorFrameActivityNew it was built with and returns Unit.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the progress dialog of the editor chooser.
 */
public final class ChooseEditorHideProgressCallback extends Lambda<Unit> implements Function0<Unit> {
    public final ChooseEditorFrameActivityNew activity;

    public ChooseEditorHideProgressCallback(ChooseEditorFrameActivityNew activity) {
        // super(0) records the arity of zero that Function0 expects.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
