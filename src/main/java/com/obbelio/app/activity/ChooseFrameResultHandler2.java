/*
 * Callback for a non-null String result on a ChooseEditorFrameActivityNew: it hides the custom
 * dialog, shows the string as a short toast through ToastUtils, then finishes the activity.
 */
package com.obbelio.app.activity;

import android.widget.Toast;
import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseFrameResultHandler2 extends Lambda implements Function1 {
    public final ChooseEditorFrameActivityNew activity;

    public ChooseFrameResultHandler2(ChooseEditorFrameActivityNew editor) {
        super(1);
        this.activity = editor;
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        // A null argument makes checkNotNullParameter throw, so the dialog, toast and finish steps
        // are all skipped.
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.setCustomDialogVisible(false);
        ToastUtils.showMessage(this.activity, Toast.LENGTH_SHORT, it);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
