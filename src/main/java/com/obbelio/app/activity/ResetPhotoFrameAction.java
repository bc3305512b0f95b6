package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that only dismisses the editor's full-screen loader.
 */
public final class ResetPhotoFrameAction extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public ResetPhotoFrameAction(CustomPhotoFrameEditorActivityNew eact) {
        super(0);
        this.activity = eact;
    }

    @Override
    public final Object invoke() {
        this.activity.dismissFullScreenLoader();
        return Unit.INSTANCE;
    }
}
