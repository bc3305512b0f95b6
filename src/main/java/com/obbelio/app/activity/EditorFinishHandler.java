/*
 * Callback for an UploadImageResponse that finishes its CustomPhotoFrameEditorActivityNew and does
 * nothing else.
 */
package com.obbelio.app.activity;

import app.model.UploadImageResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditorFinishHandler extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public EditorFinishHandler(CustomPhotoFrameEditorActivityNew editor) {
        super(1);
        this.activity = editor;
    }

    @Override
    public final Object invoke(Object o) {
        // Another type fails the cast with ClassCastException and null fails the check, and in
        // both cases finish() is not reached; the response content is never used.
        Intrinsics.checkNotNullParameter((UploadImageResponse) o, "it");
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
