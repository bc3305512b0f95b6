/*
 * Zero-argument callback for YourPortfolioActivity that closes the activity's loading dialog,
 * clears its custom-dialog flag and returns Unit.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourPortfolioActivity;
import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PortfolioCancelCallback extends Lambda<Unit> implements Function0<Unit> {
    public final YourPortfolioActivity activity;

    public PortfolioCancelCallback(YourPortfolioActivity yourPortfolioActivity) {
        super(0);
        this.activity = yourPortfolioActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Dialog loadingDialog = this.activity.dialog;
        // Throws NullPointerException if the activity's dialog field is still null, so the dialog
        // has to exist before this callback runs.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
