/*
 * Takes a non-null String, hides PoliticalBusinessFragment's progress dialog and toasts that
 * string.
 */
package app.business;

import android.app.Dialog;

import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageCallback extends Lambda implements Function1 {
    public final PoliticalBusinessFragment owner;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        PoliticalBusinessFragment fragment = this.owner;
        // The progress dialog must exist by now; a null field throws before the toast.
        Dialog dialog = fragment.progressDialogField;
        Intrinsics.checkNotNull(dialog);
        // hide leaves the dialog undismissed, so the same field can be shown again.
        dialog.hide();
        ToastUtils.showToast(this.owner, str);
        return Unit.INSTANCE;
    }

    public ErrorMessageCallback(PoliticalBusinessFragment politicalBusinessFragment) {
        super(1);
        this.owner = politicalBusinessFragment;
    }
}
