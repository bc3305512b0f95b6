/*
 * Callback bound to AddCatelogsActivity that acts as both a one-argument and a no-argument Kotlin
 * function. Given a ProductsItemResponse, it only hides the progress overlay. Called with no
 * argument, it first dismisses the activity's dialog and then hides the overlay; if that dialog is
 * null it throws before the overlay is hidden.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddCatelogsActivity;

import app.model.ProductsItemResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CatalogueDismissCallback extends Lambda implements Function1, Function0 {
    public final AddCatelogsActivity activity;

    public CatalogueDismissCallback(AddCatelogsActivity addCatelogsActivity) {
        super(1);
        activity = addCatelogsActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ProductsItemResponse) obj, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        android.app.Dialog dialog = activity.dialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
