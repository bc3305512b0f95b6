/*
 * Callback that receives a String message and closes the stored dialog; the message itself is not
 * shown.
 */
package app.adapter;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogCallback extends Lambda implements Function1 {
    public final DialogInterface dialog;

    public DismissDialogCallback(DialogInterface dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        // A null message throws here, and the dialog then stays open.
        Intrinsics.checkNotNullParameter(it, "it");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
