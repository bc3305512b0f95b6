package app.listeners;

import com.obbelio.app.activity.EProfileListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error handler of a card delete: the server's message is not shown, only the loading dialog is
 * hidden.
 */
public final class EProfileRefreshCallback extends Lambda implements Function1 {
    public final EProfileListActivity activity;

    public EProfileRefreshCallback(EProfileListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
