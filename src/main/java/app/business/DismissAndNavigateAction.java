/*
 * A no-argument callback that first closes the background-removal dialog held statically by
 * PoliticalBusinessFragment, then shows the no-internet dialog for the stored context, with
 * UnitAction as its do-nothing action.
 */
package app.business;

import android.content.Context;

import android.app.Dialog;
import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissAndNavigateAction extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        Dialog backgroundRemoveDialog = PoliticalBusinessFragment.backgroundRemoveDialog;
        // If the static dialog was never created, this throws, and the no-internet dialog is not
        // shown.
        Intrinsics.checkNotNull(backgroundRemoveDialog);
        backgroundRemoveDialog.dismiss();
        SessionUtilsKt.showNoInternetDialog(this.context, UnitAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public DismissAndNavigateAction(Context context) {
        super(0);
        this.context = context;
    }
}
