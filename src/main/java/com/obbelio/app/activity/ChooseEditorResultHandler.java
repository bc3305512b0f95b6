/*
 * One-argument callback that takes a message string, hides the progress dialog, shows that message
 * as a short toast and then closes the activity.
 */
package com.obbelio.app.activity;

import android.widget.Toast;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseEditorResultHandler extends Lambda implements Function1 {
    public final ChooseEditorFrameActivityNew activity;

    public ChooseEditorResultHandler(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        super(1);
        this.activity = chooseEditorFrameActivityNew;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        // A null message throws here, before the dialog or the toast is touched, and the activity
        // stays open.
        Intrinsics.checkNotNullParameter(message, "it");
        this.activity.setCustomDialogVisible(false);
        ToastUtils.showToast(this.activity, Toast.LENGTH_SHORT, message);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
