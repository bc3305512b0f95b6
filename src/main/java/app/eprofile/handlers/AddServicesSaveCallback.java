/*
 * Callback for an AddServicesActivity save request. The ProductsItemResponse form only clears the
 * custom-dialog flag, while the no-argument form also closes the loading dialog.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddServicesActivity;
import app.model.ProductsItemResponse;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddServicesSaveCallback extends Lambda implements Function1, Function0 {
    public final AddServicesActivity activity;

    public AddServicesSaveCallback(AddServicesActivity addServicesActivity) {
        super(1);
        this.activity = addServicesActivity;
    }

    @Override
    public Object invoke(Object o) {
        // The response is checked for null and for its type, but its content is never read.
        Intrinsics.checkNotNullParameter((ProductsItemResponse) o, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        Dialog loadingDialog = this.activity.dialog;
        // A null dialog field throws here, before the flag is cleared.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
