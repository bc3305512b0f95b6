/*
 * No-argument callback for SelectLogoListActivity. It hides the activity's custom dialog, then
 * shows the no-internet dialog with NoOpUnitAction as the follow-up, and returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.NoOpUnitAction;
import com.obbelio.app.activity.SelectLogoListActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectLogoCallback extends Lambda implements Function0 {

    public final SelectLogoListActivity activity;

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        SelectLogoListActivity selectLogoListActivity = this.activity;
        SessionUtilsKt.showNoInternetDialog(selectLogoListActivity, NoOpUnitAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public SelectLogoCallback(SelectLogoListActivity selectLogoListActivity) {
        super(0);
        this.activity = selectLogoListActivity;
    }
}
