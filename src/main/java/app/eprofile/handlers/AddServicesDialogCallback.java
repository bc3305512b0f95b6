/*
 * Callback for AddServicesActivity that can be called with no argument or with a string. The
 * string form closes the loading dialog and clears the custom-dialog flag, while the no-argument
 * form only clears the flag.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddServicesActivity;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddServicesDialogCallback extends Lambda implements Function0, Function1 {
    public final AddServicesActivity activity;

    public AddServicesDialogCallback(AddServicesActivity addServicesActivity) {
        super(0);
        this.activity = addServicesActivity;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((String) o, "it");
        Dialog loadingDialog = this.activity.dialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    /**
     * Leaves the dialog field untouched, so this form works even when that field is null.
     */
    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
