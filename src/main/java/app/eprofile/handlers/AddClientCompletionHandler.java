/*
 * Hides AddClientActivity's loading view when a request ends, and serves two callback shapes. The
 * one-argument invoke takes a ProductsItemResponse and only hides the custom loading view. The
 * no-argument invoke first dismisses the activity's dialog, then hides the view.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddClientActivity;
import app.model.ProductsItemResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddClientCompletionHandler extends Lambda implements Function1, Function0 {
    public final AddClientActivity activity;

    public AddClientCompletionHandler(AddClientActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for any other type, and checkNotNullParameter throws
        // on null. The response content is otherwise ignored.
        Intrinsics.checkNotNullParameter((ProductsItemResponse) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        android.app.Dialog loadingDialog = this.activity.dialog;
        // activity.dialog must be set before this runs. When it is null, checkNotNull throws and
        // the loading view stays shown.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
