/*
 * Zero-argument action for the business category screen. It hides the loader, then shows the
 * no-internet dialog with StringNoOpCallback.unitAction as the dialog's callback.
 */
package app.listeners;

import com.obbelio.app.activity.SelectBusinessCategoryActivitty;

import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectCategoryAction extends Lambda implements Function0 {
    public final SelectBusinessCategoryActivitty activity;

    /**
     * super(0) sets arity zero to match Function0.
     */
    public SelectCategoryAction(SelectBusinessCategoryActivitty selectBusinessCategoryActivitty) {
        super(0);
        this.activity = selectBusinessCategoryActivitty;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SelectBusinessCategoryActivitty selectBusinessCategoryActivitty = this.activity;
        selectBusinessCategoryActivitty.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, StringNoOpCallback.unitAction);
        return Unit.INSTANCE;
    }
}
