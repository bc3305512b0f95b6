/*
 * Error callback for political category selection. It hides the activity's loading overlay and
 * shows a fixed "Something Went Wrong" toast.
 */
package app.listeners;

import app.session.helpers.ToastUtils;
import com.obbelio.app.activity.SelectPoliticalCategoryActivitty;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowErrorCallback extends Lambda implements Function1 {
    public final SelectPoliticalCategoryActivitty activity;

    public ShowErrorCallback(SelectPoliticalCategoryActivitty selectPoliticalCategoryActivitty) {
        super(1);
        this.activity = selectPoliticalCategoryActivitty;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming string is only null-checked; the toast text stays the same whatever message
        // arrives.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        ToastUtils.showToast(this.activity, 0, "Something Went Wrong");
        return Unit.INSTANCE;
    }
}
