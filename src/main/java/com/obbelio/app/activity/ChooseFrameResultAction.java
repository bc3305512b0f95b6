/*
 * A one-argument Kotlin callback that takes a String message, hides the activity's custom dialog,
 * shows the message as a short toast and then finishes the activity.
 */
package com.obbelio.app.activity;

import android.widget.Toast;
import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseFrameResultAction extends Lambda implements Function1 {
    public final CustomChooseFramePhotoActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails this cast, and a null one fails the check under the name it.
        String message = (String) obj;
        Intrinsics.checkNotNullParameter(message, "it");
        this.activity.setCustomDialogVisible(false);
        ToastUtils.showToast(this.activity, Toast.LENGTH_SHORT, message);
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public ChooseFrameResultAction(CustomChooseFramePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
}
