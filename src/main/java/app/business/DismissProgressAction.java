/*
 * Callback that takes a string result, ignores its content, and dismisses the dialog held in
 * AddBusinessFragment.previewDialog.
 */
package app.business;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissProgressAction extends Lambda implements Function1 {
    public DismissProgressAction() {
        super(1);
    }

    public static final DismissProgressAction INSTANCE = new DismissProgressAction();

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        Dialog loadingDialog = AddBusinessFragment.previewDialog;
        // If that static dialog was never set, this check throws instead of dismissing. A null
        // argument already throws at the check above.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
    }
}
