/*
 * A shared one-argument callback that requires a String, ignores its content, and closes the
 * background-removal dialog held statically by PoliticalBusinessFragment.
 */
package app.business;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogCallback extends Lambda implements Function1 {
    public static final DismissDialogCallback INSTANCE = new DismissDialogCallback();

    public DismissDialogCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object msg) {
        // A non-String argument fails the cast, and null fails the check, both before the dialog
        // is touched.
        Intrinsics.checkNotNullParameter((String) msg, "it");
        Dialog backgroundRemoveDialog = PoliticalBusinessFragment.backgroundRemoveDialog;
        Intrinsics.checkNotNull(backgroundRemoveDialog);
        backgroundRemoveDialog.dismiss();
        return Unit.INSTANCE;
    }
}
