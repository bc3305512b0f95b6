/*
 * Error callback for the political category screen: when given a failure message, it hides the
 * loading dialog and shows a generic "Something Went Wrong" toast instead of the message text.
 */
package app.listeners;

import com.obbelio.app.activity.SelectPoliticalCategoryActivitty;

import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PoliticalCategoryErrorHandler extends Lambda implements Function1 {
    public final SelectPoliticalCategoryActivitty activity;

    public PoliticalCategoryErrorHandler(SelectPoliticalCategoryActivitty selectPoliticalCategoryActivitty) {
        super(1);
        this.activity = selectPoliticalCategoryActivitty;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null String; null or another type throws before the dialog is
        // hidden.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        ToastUtils.showToast(this.activity, 0, "Something Went Wrong");
        return Unit.INSTANCE;
    }
}
