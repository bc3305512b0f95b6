/*
 * No-argument callback for UpdateBusinessActivity that hides its loadingDialog and then shows the
 * no-internet dialog through SessionUtilsKt, passing the no-op FontDialogCloseListener.INSTANCE as
 * the close action.
 */
package com.obbelio.app.activity;

import android.app.Dialog;

import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogDismisser extends Lambda implements Function0 {
    public final UpdateBusinessActivity activity;

    public UpdateDialogDismisser(UpdateBusinessActivity updateBusinessActivity) {
        super(0);
        this.activity = updateBusinessActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Dialog dialog = this.activity.loadingDialog;
        // loadingDialog must already exist, or this throws before the no-internet dialog appears.
        Intrinsics.checkNotNull(dialog);
        // Dialog.hide hides the dialog without dismissing it, so the same Dialog object can be
        // shown again.
        dialog.hide();
        SessionUtilsKt.showNoInternetDialog(this.activity, FontDialogCloseListener.INSTANCE);
        return Unit.INSTANCE;
    }
}
