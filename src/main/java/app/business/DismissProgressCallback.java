/*
 * A shared one-argument callback that requires a String, ignores its content, and dismisses the
 * preview dialog held statically by AddBusinessFragment.
 */
package app.business;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissProgressCallback extends Lambda implements Function1 {
    public static final DismissProgressCallback INSTANCE = new DismissProgressCallback();

    public DismissProgressCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter((String) error, "it");
        Dialog previewDialog = AddBusinessFragment.previewDialog;
        // Throws when the static preview dialog is null, so the dismiss happens only if that
        // dialog was set.
        Intrinsics.checkNotNull(previewDialog);
        previewDialog.dismiss();
        return Unit.INSTANCE;
    }
}
