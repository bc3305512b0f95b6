/*
 * A one-argument callback for the add-products screen. It takes a message string, ignores its
 * content, closes the product dialog and hides the progress overlay.
 */
package app.eprofile.handlers;

import android.app.Dialog;
import com.obbelio.app.eprofile.AddProductsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddProductsErrorHandler extends Lambda implements Function1 {
    public final AddProductsActivity activity;

    public AddProductsErrorHandler(AddProductsActivity addProductsActivity) {
        super(1);
        this.activity = addProductsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null String; any other type fails the cast, and null fails
        // the parameter check.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        Dialog productDialog = this.activity.productDialog;
        Intrinsics.checkNotNull(productDialog);
        productDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
