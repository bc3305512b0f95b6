package com.obbelio.app.activity;

import android.widget.Toast;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the progress dialog, shows the received message as a toast, then closes the activity.
 */
public final class ChooseEditorResultHandler extends Lambda implements Function1 {
    public final ChooseEditorFrameActivityNew this$0;

    public ChooseEditorResultHandler(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        super(1);
        this.this$0 = chooseEditorFrameActivityNew;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        Intrinsics.checkNotNullParameter(message, "it");
        this.this$0.setCustomDialogVisible(false);
        ToastUtils.showToast(this.this$0, Toast.LENGTH_SHORT, message);
        this.this$0.finish();
        return Unit.INSTANCE;
    }
}
