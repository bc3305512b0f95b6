/*
 * Callback for an UploadImageResponse that hides the custom dialog of its
 * CustomPhotoFrameEditorActivity and then finishes that activity.
 */
package com.obbelio.app.activity;

import app.model.UploadImageResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditorCloseHandler extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivity activity;

    public EditorCloseHandler(CustomPhotoFrameEditorActivity editor) {
        super(1);
        this.activity = editor;
    }

    @Override
    public final Object invoke(Object o) {
        // The response is only cast and null-checked; none of its fields are read, so any non-null
        // UploadImageResponse closes the editor.
        Intrinsics.checkNotNullParameter((UploadImageResponse) o, "it");
        this.activity.setCustomDialogVisible(false);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
