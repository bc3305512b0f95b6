package com.obbelio.app.activity;

import android.app.Dialog;

import app.session.helpers.SessionUtilsKt;
import kc.Unit;
import vc.Function0;
import wc.Intrinsics;
import wc.Lambda;

/**
 * Hides infoDialog before showing the no-internet dialog. checkNotNull throws if infoDialog was
 * never created.
 */
public final class UpdateBusinessDismissDialog extends Lambda implements Function0 {
    public final UpdateBusinessActivity this$0;

    public UpdateBusinessDismissDialog(UpdateBusinessActivity updateBusinessActivity) {
        super();
        this.this$0 = updateBusinessActivity;
    }

    @Override
    public final Object invoke() {
        Dialog dialog = this.this$0.infoDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.hide();
        SessionUtilsKt.showNoInternetDialog(this.this$0, UnitResultCallback.INSTANCE);
        return Unit.INSTANCE;
    }
}
