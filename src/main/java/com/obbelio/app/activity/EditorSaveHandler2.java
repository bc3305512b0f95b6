/*
 * Callback for a non-null String that shows it as a toast on its CustomPhotoFrameEditorActivityNew
 * and then finishes that activity; it does not touch any dialog.
 */
package com.obbelio.app.activity;

import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditorSaveHandler2 extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public EditorSaveHandler2(CustomPhotoFrameEditorActivityNew editor) {
        super(1);
        this.activity = editor;
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The duration 0 is Toast.LENGTH_SHORT; the toast call is made before finish().
        ToastUtils.showMessage(this.activity, 0, it);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
