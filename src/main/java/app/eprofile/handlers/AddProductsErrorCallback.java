/*
 * A one-argument function for AddProductsActivity that, given a non-null string, only calls
 * setCustomDialogVisible(false) and returns Unit. The string is checked but does not change the
 * outcome.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddProductsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddProductsErrorCallback extends Lambda implements Function1 {
    public final AddProductsActivity activity;

    public AddProductsErrorCallback(AddProductsActivity addProductsActivity) {
        super(1);
        this.activity = addProductsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails the cast and a null fails the check, both before the
        // activity is touched.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
