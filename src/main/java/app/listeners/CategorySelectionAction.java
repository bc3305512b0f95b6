/*
 * Kotlin no-argument callback that, when invoked, hides the category screen's custom dialog and
 * then opens the no-internet dialog, passing a shared callback instance along to it.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.obbelio.app.activity.SelectBusinessCategoryActivitty;

import app.session.helpers.SessionUtilsKt;

public final class CategorySelectionAction extends Lambda  implements Function0 {
    public final SelectBusinessCategoryActivitty activity;
    public CategorySelectionAction(SelectBusinessCategoryActivitty selectBusinessCategoryActivitty) {
        super(0);
        this.activity = selectBusinessCategoryActivitty;
    }

    /**
     * The custom dialog is switched off before the no-internet dialog is shown, so only one of
     * them is up at a time; Unit is returned because Function0 requires a result.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SelectBusinessCategoryActivitty selectBusinessCategoryActivitty = this.activity;
        selectBusinessCategoryActivitty.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(selectBusinessCategoryActivitty, TypeNameMapper.noArgInstance);
        return Unit.INSTANCE;
    }
}
