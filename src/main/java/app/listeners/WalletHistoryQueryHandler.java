/*
 * Callback for a string result on the wallet history screen: it requires a non-null string and
 * then hides the screen's custom dialog, without using the string's content.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.obbelio.app.activity.WalletHistoryActivity;

public final class WalletHistoryQueryHandler extends Lambda  implements Function1 {
    public final WalletHistoryActivity activity;
    public WalletHistoryQueryHandler(WalletHistoryActivity walletHistoryActivity) {
        super(1);
        this.activity = walletHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast and the null check run first, so a non-String or null argument throws before
        // the dialog is touched.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
