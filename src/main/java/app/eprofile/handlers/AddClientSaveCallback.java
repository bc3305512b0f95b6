/*
 * Ends the add-client loading state after a save request, in two shapes. The no-argument invoke
 * only hides the custom loading view. The one-argument invoke takes a non-null String, dismisses
 * the activity's dialog, then hides the view.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddClientActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddClientSaveCallback extends Lambda implements Function0, Function1 {
    public final AddClientActivity activity;

    public AddClientSaveCallback(AddClientActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object str) {
        Intrinsics.checkNotNullParameter((String) str, "it");
        android.app.Dialog loadingDialog = this.activity.dialog;
        // activity.dialog must be non-null here, or checkNotNull throws before the dismiss and the
        // hide.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
