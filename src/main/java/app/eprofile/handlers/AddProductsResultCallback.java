/*
 * Serves as both a no-argument and a one-argument function for AddProductsActivity. The
 * no-argument form dismisses productDialog and then calls setCustomDialogVisible(false). The form
 * that takes a ProductsItemResponse only calls setCustomDialogVisible(false), so in that form
 * productDialog stays open.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddProductsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.ProductsItemResponse;

public final class AddProductsResultCallback extends Lambda implements Function0, Function1 {
    public final AddProductsActivity activity;

    public AddProductsResultCallback(AddProductsActivity addProductsActivity) {
        super(1);
        this.activity = addProductsActivity;
    }

    @Override
    public final Object invoke() {
        // The dialog is dismissed first, then the custom dialog is hidden, in that order.
        this.activity.productDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // The response is cast and null-checked, but nothing in it changes what happens next.
        Intrinsics.checkNotNullParameter((ProductsItemResponse) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
