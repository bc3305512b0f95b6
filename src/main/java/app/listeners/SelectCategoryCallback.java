/*
 * Callback for SelectPoliticalCategoryActivitty. invoke(Object) handles a BusinessItemResponse,
 * and invoke() hides the activity's custom dialog and shows the no-internet dialog. Both paths
 * hide the custom dialog before doing anything else.
 */
package app.listeners;

import com.obbelio.app.activity.SelectPoliticalCategoryActivitty;
import app.model.BusinessItemResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectCategoryCallback extends Lambda implements Function1, Function0 {
    public final SelectPoliticalCategoryActivitty activity;

    public SelectCategoryCallback(SelectPoliticalCategoryActivitty activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        BusinessItemResponse it = (BusinessItemResponse) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.setCustomDialogVisible(false);
        Boolean status = it.getStatus();
        Intrinsics.checkNotNull(status);
        // A true status stores isChangeBusiness = true in the activity's preferences and closes
        // the activity. A false status leaves the activity open and shows a short toast. A null
        // status throws before either branch runs.
        if (status) {
            PreferenceStore preferences = this.activity.preferences;
            Intrinsics.checkNotNull(preferences);
            preferences.put("isChangeBusiness", true);
            this.activity.finish();
        } else {
            ToastUtils.showToast(this.activity, 0, "Something Went Wrong");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, UnitCallback.INSTANCE);
        return Unit.INSTANCE;
    }
}
