/*
 * No-argument callback that dismisses the full-screen loader of the CustomPhotoFrameEditorActivity
 * it holds and returns Unit, so it can stand where Kotlin expects a () -> Unit.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoneAction extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivity activity;

    public DoneAction(CustomPhotoFrameEditorActivity editor) {
        super(0);
        this.activity = editor;
    }

    @Override
    public final Object invoke() {
        this.activity.dismissFullScreenLoader();
        return Unit.INSTANCE;
    }
}
