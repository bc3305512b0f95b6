/*
 * Zero-argument callback that closes the background-removal loading dialog held statically by
 * PoliticalBusinessFragment. It then shows the no-internet dialog on the captured context, with
 * NoOpCallbackDefault as that dialog's action.
 */
package app.business;

import android.app.Dialog;
import android.content.Context;

import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearDialogAction extends Lambda implements Function0 {
    public final Context context;

    public ClearDialogAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Dialog loadingDialog = PoliticalBusinessFragment.backgroundRemoveDialog;
        // If the static dialog is null, NullPointerException is thrown here and the no-internet
        // dialog is never shown.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        SessionUtilsKt.showNoInternetDialog(this.context, NoOpCallbackDefault.INSTANCE);
        return Unit.INSTANCE;
    }
}
