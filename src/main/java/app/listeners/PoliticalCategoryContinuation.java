/*
 * Handles the political category list response for SelectPoliticalCategoryActivitty. On success it
 * stores the returned categories on the activity and shows them through a new
 * PoliticalCategoryAdapter in the activity's recyclerView. On failure it shows a short error
 * toast.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.activity.SelectPoliticalCategoryActivitty;

import java.util.ArrayList;

import app.adapter.PoliticalCategoryAdapter;
import app.model.PoliticalCategoryItem;
import app.model.PoliticalCategoryListResponse;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PoliticalCategoryContinuation extends Lambda implements Function1 {
    public final SelectPoliticalCategoryActivitty activity;

    public PoliticalCategoryContinuation(SelectPoliticalCategoryActivitty activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PoliticalCategoryListResponse it = (PoliticalCategoryListResponse) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Loading is cleared before the status is read, so it stops on both outcomes; a null
        // status then throws.
        activity.setCustomDialogVisible(false);
        Boolean status = it.getStatus();
        Intrinsics.checkNotNull(status);
        if (status) {
            SelectPoliticalCategoryActivitty selectPoliticalCategoryActivitty = activity;
            ArrayList<PoliticalCategoryItem> category_list = it.getCategory_list();

            selectPoliticalCategoryActivitty.getClass();
            // category_list must be non-null. The adapter is built from the stored field, with the
            // activity as its first and last argument, and it replaces any adapter set by an
            // earlier response.
            Intrinsics.checkNotNullParameter(category_list, "<set-?>");
            selectPoliticalCategoryActivitty.politicalCategories = category_list;
            SelectPoliticalCategoryActivitty selectPoliticalCategoryActivitty2 = activity;
            selectPoliticalCategoryActivitty2.adapter = new PoliticalCategoryAdapter(selectPoliticalCategoryActivitty2, selectPoliticalCategoryActivitty2.politicalCategories, selectPoliticalCategoryActivitty2.categoryType, selectPoliticalCategoryActivitty2);
            RecyclerView recyclerView = activity.recyclerView;
            Intrinsics.checkNotNull(recyclerView);
            recyclerView.setAdapter(activity.adapter);
        } else {
            // The message text is fixed and does not come from the response.
            ToastUtils.showToast(activity, 0, "Something Went Wrong");
        }
        return Unit.INSTANCE;
    }
}
