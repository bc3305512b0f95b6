/*
 * A one-argument callback that hides the logo list screen's custom dialog. The string it receives
 * is only cast and null-checked.
 */
package app.listeners;

import com.obbelio.app.activity.SelectLogoListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoListCallback extends Lambda implements Function1 {
    public final SelectLogoListActivity activity;

    public LogoListCallback(SelectLogoListActivity selectLogoListActivity) {
        super(1);
        this.activity = selectLogoListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws here, before the dialog is hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
