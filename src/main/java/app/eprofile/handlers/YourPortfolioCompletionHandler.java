/*
 * Clears YourPortfolioActivity's loading state after a request, in two callback shapes. Called
 * with a ProductsItemResponse, it only hides the custom loading view. Called with no argument, it
 * dismisses the activity's dialog and then hides the view.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourPortfolioActivity;
import app.model.ProductsItemResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YourPortfolioCompletionHandler extends Lambda implements Function1, Function0 {
    public final YourPortfolioActivity activity;

    public YourPortfolioCompletionHandler(YourPortfolioActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null ProductsItemResponse, or the cast or the null check
        // throws; its content is not used.
        Intrinsics.checkNotNullParameter((ProductsItemResponse) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        android.app.Dialog loadingDialog = this.activity.dialog;
        // activity.dialog must be set before a failure reaches this, or checkNotNull throws and
        // the view is left shown.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
