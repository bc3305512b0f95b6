package app.listeners;

import com.obbelio.app.activity.PremiumActivity;

import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The premium screen's answer to a failed order or purchase request: the wait dialog is hidden,
 * then the server's message is shown (invoke(message)), or, with no answer at all, the
 * no-internet dialog (invoke()).
 */
public final class PremiumCallback extends Lambda implements Function1, Function0 {
    public final PremiumActivity activity;

    public PremiumCallback(PremiumActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object message) {
        activity.setCustomDialogVisible(false);
        ToastUtils.showToast(activity, 0, (String) message);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity, () -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
