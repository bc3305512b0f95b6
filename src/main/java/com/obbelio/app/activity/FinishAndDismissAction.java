/*
 * Action that finishes the greetings frame activity and then dismisses its loading dialog if that
 * dialog is showing.
 */
package com.obbelio.app.activity;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishAndDismissAction extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivityNewGreetings activity;

    public FinishAndDismissAction(CustomChooseFramePhotoActivityNewGreetings customChooseFramePhotoActivityNewGreetings) {
        super(0);
        this.activity = customChooseFramePhotoActivityNewGreetings;
    }

    @Override // Function0
    public final Object invoke() {
        // finish() runs first, so the dialog check below happens while the activity is already
        // finishing.
        this.activity.finish();
        Dialog dialog = this.activity.loadingDialog;
        Boolean isShowing = dialog != null ? Boolean.valueOf(dialog.isShowing()) : null;
        // A null loadingDialog gives a null isShowing, and this check then throws after finish()
        // has already been called.
        Intrinsics.checkNotNull(isShowing);
        if (isShowing.booleanValue()) {
            Dialog loadingDialog = this.activity.loadingDialog;
            Intrinsics.checkNotNull(loadingDialog);
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
