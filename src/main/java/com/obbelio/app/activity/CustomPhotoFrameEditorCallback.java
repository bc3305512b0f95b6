/*
 * Kotlin no-argument function object that, when invoked, calls dismissFullScreenLoader on the
 * CustomPhotoFrameEditorActivityNew it was built with and returns Unit.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dismisses the full screen loader of the photo frame editor.
 */
public final class CustomPhotoFrameEditorCallback extends Lambda<Unit> implements Function0<Unit> {
    public final CustomPhotoFrameEditorActivityNew activity;

    public CustomPhotoFrameEditorCallback(CustomPhotoFrameEditorActivityNew activity) {
        // super(0) records the arity of zero that Function0 expects.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        this.activity.dismissFullScreenLoader();
        return Unit.INSTANCE;
    }
}
