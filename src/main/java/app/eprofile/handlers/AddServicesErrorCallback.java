/*
 * One-argument callback for AddServicesActivity that takes a String, closes the loading dialog and
 * clears the custom-dialog flag.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddServicesActivity;
import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddServicesErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final AddServicesActivity activity;

    public AddServicesErrorCallback(AddServicesActivity addServicesActivity) {
        super(1);
        this.activity = addServicesActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        // The String is only checked for null and is never read, so the message text does not
        // reach the screen.
        Intrinsics.checkNotNullParameter(str, "it");
        Dialog loadingDialog = this.activity.dialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
