/*
 * Callback for YourPortfolioActivity with two entry points. Given a String, it closes the loading
 * dialog and clears the custom-dialog flag; called with no argument, it only clears the flag.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourPortfolioActivity;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YourPortfolioSaveCallback extends Lambda implements Function0, Function1 {
    public final YourPortfolioActivity activity;

    public YourPortfolioSaveCallback(YourPortfolioActivity yourPortfolioActivity) {
        super(0);
        this.activity = yourPortfolioActivity;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((String) o, "it");
        Dialog loadingDialog = this.activity.dialog;
        // Throws if the dialog field is null, before the flag is cleared.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
