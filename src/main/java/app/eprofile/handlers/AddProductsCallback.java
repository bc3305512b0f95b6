/*
 * Serves as both a no-argument and a one-argument function for AddProductsActivity. The
 * no-argument form only calls setCustomDialogVisible(false). The string form first dismisses
 * productDialog and then does the same.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddProductsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddProductsCallback extends Lambda implements Function0, Function1 {
    public final AddProductsActivity activity;

    public AddProductsCallback(AddProductsActivity addProductsActivity) {
        // super(1) records an arity of one in Lambda, even though invoke() with no arguments is
        // also implemented.
        super(1);
        this.activity = addProductsActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null String; the cast or the check throws before
        // productDialog is touched.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.productDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
