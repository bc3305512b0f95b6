/*
 * One-argument callback for a String message: it hides the custom dialog, shows the message as a
 * short toast through ToastUtils, then finishes the CustomChooseFramePhotoActivity.
 */
package com.obbelio.app.activity;

import android.widget.Toast;
import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseFrameResultHandler extends Lambda implements Function1 {
    public final CustomChooseFramePhotoActivity activity;

    public ChooseFrameResultHandler(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super(1);
        this.activity = customChooseFramePhotoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String message = (String) obj;
        // A null message throws here, before the dialog is hidden or anything is shown.
        Intrinsics.checkNotNullParameter(message, "it");
        this.activity.setCustomDialogVisible(false);
        ToastUtils.showMessage(this.activity, Toast.LENGTH_SHORT, message);
        // The toast is requested first, with the activity as its context, and the activity is
        // finished afterwards.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
