/*
 * Hides the activity's info dialog and then shows the no-internet dialog, passing
 * UnitResultCallback.INSTANCE as its callback.
 */
package com.obbelio.app.activity;

import android.app.Dialog;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateBusinessDismissDialog extends Lambda implements Function0 {
    public final UpdateBusinessActivity activity;

    public UpdateBusinessDismissDialog(UpdateBusinessActivity updateBusinessActivity) {
        super(0);
        this.activity = updateBusinessActivity;
    }

    @Override
    public final Object invoke() {
        Dialog dialog = this.activity.infoDialog;
        Intrinsics.checkNotNull(dialog);
        // hide keeps the dialog attached so it can be shown again, unlike dismiss; infoDialog must
        // be non-null or checkNotNull throws.
        dialog.hide();
        SessionUtilsKt.showNoInternetDialog(this.activity, UnitResultCallback.INSTANCE);
        return Unit.INSTANCE;
    }
}
