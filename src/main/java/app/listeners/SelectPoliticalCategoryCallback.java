/*
 * No-argument Kotlin callback that hides SelectPoliticalCategoryActivitty's custom dialog. It then
 * shows the no-internet dialog through SessionUtilsKt, passing UnitCallback.INSTANCE as that
 * dialog's callback.
 */
package app.listeners;

import com.obbelio.app.activity.SelectPoliticalCategoryActivitty;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectPoliticalCategoryCallback extends Lambda implements Function0 {
    public final SelectPoliticalCategoryActivitty activity;

    @Override
    public final Object invoke() {
        activity.setCustomDialogVisible(false);
        // The custom dialog is already hidden when this runs, so the two dialogs are never asked
        // to show at the same time.
        SessionUtilsKt.showNoInternetDialog(activity, UnitCallback.INSTANCE);
        return Unit.INSTANCE;
    }

    public SelectPoliticalCategoryCallback(SelectPoliticalCategoryActivitty activity) {
        super(0);
        this.activity = activity;
    }
}
