/*
 * Kotlin-style one-argument callback for SelectBusinessCategoryActivitty that, given a String,
 * hides the activity's custom dialog and shows a fixed error message.
 */
package app.listeners;

import com.obbelio.app.activity.SelectBusinessCategoryActivitty;

import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BusinessCategoryErrorHandler extends Lambda implements Function1 {
    public final SelectBusinessCategoryActivitty activity;

    @Override
    public final Object invoke(Object obj) {
        // The String argument is only checked for null; its text is ignored and the fixed message
        // is shown instead.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        ToastUtils.show(this.activity, 0, "Something Went Wrong");
        return Unit.INSTANCE;
    }

    public BusinessCategoryErrorHandler(SelectBusinessCategoryActivitty selectBusinessCategoryActivitty) {
        super(1);
        this.activity = selectBusinessCategoryActivitty;
    }
}
