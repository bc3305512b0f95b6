/*
 * Callback for the product profile list screen that hides its custom dialog when a
 * ProductsItemResponse arrives. The response is checked only for null, and a null response throws
 * before the dialog is hidden.
 */
package app.listeners;

import app.model.ProductsItemResponse;

import com.obbelio.app.activity.EProfileListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileListResultHandler extends Lambda implements Function1 {

    public final EProfileListActivity activity;

    public ProfileListResultHandler(EProfileListActivity activity) {
        super(1);
        this.activity = activity;
    }



    @Override
    public final Object invoke(Object obj) {
        ProductsItemResponse it = (ProductsItemResponse) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
