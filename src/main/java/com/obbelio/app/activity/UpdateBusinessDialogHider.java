/*
 * One-argument callback that ignores its argument and hides the dialog held by
 * UpdateBusinessActivity; checkNotNull throws if that dialog is null, and hide leaves it
 * undismissed so it can be shown again.
 */
package com.obbelio.app.activity;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateBusinessDialogHider extends Lambda implements Function1 {
    public final UpdateBusinessActivity activity;

    public UpdateBusinessDialogHider(UpdateBusinessActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        Dialog dialog = this.activity.dialog;
        Intrinsics.checkNotNull(dialog);
        dialog.hide();
        return Unit.INSTANCE;
    }
}
