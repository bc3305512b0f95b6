/*
 * Callback that ignores the string it receives and closes the dialog stored in
 * PoliticalBusinessFragment.backgroundRemoveDialog.
 */
package app.business;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissWaitDialogAction extends Lambda implements Function1 {
    public DismissWaitDialogAction() {
        super(1);
    }

    public static final DismissWaitDialogAction INSTANCE = new DismissWaitDialogAction();

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        Dialog loadingDialog = PoliticalBusinessFragment.backgroundRemoveDialog;
        // The static dialog must already exist. The check throws when it is null, and a null
        // string throws one step earlier.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
    }
}
