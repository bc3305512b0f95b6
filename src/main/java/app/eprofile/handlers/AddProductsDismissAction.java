/*
 * No-argument callback that closes AddProductsActivity's product dialog, then hides its custom
 * loading view.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddProductsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddProductsDismissAction extends Lambda implements Function0 {
    public final AddProductsActivity activity;

    public AddProductsDismissAction(AddProductsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        android.app.Dialog loadingDialog = this.activity.productDialog;
        // productDialog must be non-null when this runs. Otherwise checkNotNull throws, and
        // neither the dismiss nor the hide happens.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
