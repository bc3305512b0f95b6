/*
 * A no-argument callback for a failed wallet history load. It hides the loading dialog first, then
 * shows the no-internet dialog with NoOpAction6.INSTANCE as its action, and returns Unit.
 */
package app.listeners;

import app.session.helpers.SessionUtilsKt;

import com.obbelio.app.activity.WalletHistoryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WalletHistoryRetryHandler extends Lambda implements Function0 {
    public final WalletHistoryActivity activity;

    public WalletHistoryRetryHandler(WalletHistoryActivity walletHistoryActivity) {
        super(0);
        this.activity = walletHistoryActivity;
    }

    @Override
    public final Object invoke() {
        WalletHistoryActivity activity = this.activity;
        activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity, NoOpAction6.INSTANCE);
        return Unit.INSTANCE;
    }
}
