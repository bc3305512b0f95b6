/*
 * No-argument callback that hides the MyBusinessActivity custom dialog and then shows the
 * no-internet dialog through SessionUtilsKt, passing ProfileIdSelector.profileIdSelector.
 */
package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.MyBusinessActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MyBusinessCallback2 extends Lambda<Unit> implements Function0<Unit> {
    public final MyBusinessActivity activity;

    public MyBusinessCallback2(MyBusinessActivity myBusinessActivity) {
        super(0);
        this.activity = myBusinessActivity;
    }

    @Override
    public final Unit invoke() {
        // Hiding first means the custom dialog is gone even if the next call throws.
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity, ProfileIdSelector.profileIdSelector);
        return Unit.INSTANCE;
    }
}
