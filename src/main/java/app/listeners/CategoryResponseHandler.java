/*
 * Callback that receives the business category response on the category selection screen. It hides
 * the loading dialog first on every path. On a true status it stores the returned categories on
 * the activity, builds a BusinessCategoryAdapter3 from them and the activity's category type, and
 * sets that adapter on the recycler view. On a false status it only shows a toast.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.activity.SelectBusinessCategoryActivitty;

import app.adapter.BusinessCategoryAdapter3;
import app.model.BusinessCategory;
import app.model.BusinessCategoryResponse;
import app.session.helpers.ToastUtils;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryResponseHandler extends Lambda implements Function1 {
    public final SelectBusinessCategoryActivitty activity;

    public CategoryResponseHandler(final SelectBusinessCategoryActivitty activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object p1) {
        final BusinessCategoryResponse it = (BusinessCategoryResponse) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        activity.setCustomDialogVisible(false);
        final Boolean status = it.getStatus();
        // A null status fails this check with an exception, and by then the dialog is already
        // hidden.
        Intrinsics.checkNotNull(status);
        if (status) {
            final ArrayList<BusinessCategory> categories = it.getCateogry();
            Intrinsics.checkNotNullParameter(categories, "<set-?>");
            activity.categories = categories;
            // Each successful response builds a new adapter, so a repeated response replaces the
            // shown list and never appends to it.
            activity.categoryAdapter = new BusinessCategoryAdapter3(activity, activity.categories, activity.categoryType, activity);
            final RecyclerView recyclerView = activity.recyclerView;
            Intrinsics.checkNotNull(recyclerView);
            recyclerView.setAdapter(activity.categoryAdapter);
        }
        else {
            ToastUtils.show(activity, 0, "Something Went Wrong");
        }
        return Unit.INSTANCE;
    }
}
