package app.listeners;

import app.session.helpers.SessionUtilsKt;

import com.obbelio.app.activity.WalletHistoryActivity;

/**
 * No-connection handler for the wallet history. It hides the progress dialog before showing the
 * no-internet dialog, so the two never stack.
 */
public final class WalletHistoryRetryHandler extends wc.i_2 implements vc.a_2 {
    public final WalletHistoryActivity activity;

    public WalletHistoryRetryHandler(WalletHistoryActivity walletHistoryActivity) {
        super(0);
        this.activity = walletHistoryActivity;
    }

    @Override
    public final Object a() {
        WalletHistoryActivity activity = this.activity;
        activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity, NoOpAction6.INSTANCE);
        return kc.i_2.a;
    }
}
