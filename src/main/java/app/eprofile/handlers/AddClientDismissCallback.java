/*
 * Kotlin-style one-argument callback that takes a string and closes the AddClientActivity loading
 * dialog, then clears its custom-dialog flag and returns Unit.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddClientActivity;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddClientDismissCallback extends Lambda implements Function1 {
    public final AddClientActivity activity;

    public AddClientDismissCallback(AddClientActivity addClientActivity) {
        super(1);
        this.activity = addClientActivity;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a non-null String; a null or a value of another type throws before
        // the dialog is touched.
        Intrinsics.checkNotNullParameter((String) o, "it");
        Dialog loadingDialog = this.activity.dialog;
        // Throws if the activity's dialog field is still null.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
