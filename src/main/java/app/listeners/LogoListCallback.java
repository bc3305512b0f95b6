package app.listeners;

import com.obbelio.app.activity.SelectLogoListActivity;
import app.core.Unit;
import app.functions.Function1;
import app.internal.Intrinsics;
import app.internal.Lambda;

/**
 * The string is only null-checked. The call just hides the loading dialog.
 */
public final class LogoListCallback extends Lambda implements Function1 {
    public final SelectLogoListActivity activity;

    public LogoListCallback(SelectLogoListActivity selectLogoListActivity) {
        this.activity = selectLogoListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
