/*
 * Failure callback for the business category screen. Given a string, it hides the custom dialog
 * and shows a fixed "Something Went Wrong" toast rather than the text it received.
 */
package app.listeners;

import app.session.helpers.ToastUtils;
import com.obbelio.app.activity.SelectBusinessCategoryActivitty;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectBusinessCategoryCallback extends Lambda implements Function1 {
    public final SelectBusinessCategoryActivitty activity;

    public SelectBusinessCategoryCallback(SelectBusinessCategoryActivitty selectBusinessCategoryActivitty) {
        super(1);
        this.activity = selectBusinessCategoryActivitty;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // A null or non-String argument throws here, before the dialog is hidden or any toast
        // appears.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        SelectBusinessCategoryActivitty selectBusinessCategoryActivitty = this.activity;
        selectBusinessCategoryActivitty.setCustomDialogVisible(false);
        ToastUtils.showToast(selectBusinessCategoryActivitty, 0, "Something Went Wrong");
        return Unit.INSTANCE;
    }
}
