/*
 * One-argument callback for YourPortfolioActivity that takes a String, closes the loading dialog
 * and clears the custom-dialog flag.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourPortfolioActivity;
import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PortfolioStringCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final YourPortfolioActivity activity;

    public PortfolioStringCallback(YourPortfolioActivity yourPortfolioActivity) {
        super(1);
        this.activity = yourPortfolioActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        // The String is only checked for null and is never read, so no message is shown.
        Intrinsics.checkNotNullParameter(str, "it");
        Dialog loadingDialog = this.activity.dialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
