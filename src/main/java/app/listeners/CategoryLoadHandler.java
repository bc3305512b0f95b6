/*
 * Handles a loaded GetAllDailyPostCollection for CategoryViewAllActivitty. It reveals the
 * activity's RecyclerView, stores the collection's data as the activity's categories, attaches a
 * FestivalAdapter2 built over that list, and then stops and hides the shimmer placeholder. It
 * reads and writes the activity's recyclerView, categories, adapter and shimmerLayout fields
 * directly, so those views must be set before invoke runs.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FestivalAdapter2;
import app.model.GetAllDailyPostCollection;
import app.session.helpers.ViewExtensionsKt;

import com.obbelio.app.activity.CategoryViewAllActivitty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryLoadHandler extends Lambda implements Function1 {
    public final CategoryViewAllActivitty activity;

    public CategoryLoadHandler(CategoryViewAllActivitty activity2) {
        super(1);
        this.activity = activity2;
    }

    @Override
    public final Object invoke(Object p0) {
        GetAllDailyPostCollection it = (GetAllDailyPostCollection) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        RecyclerView recyclerView = this.activity.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        ViewExtensionsKt.show(recyclerView);
        this.activity.categories = it.getData();
        // A new adapter is built on each call and replaces any earlier one, rather than the old
        // adapter being updated.
        this.activity.adapter = new FestivalAdapter2(this.activity, this.activity.categories);
        Intrinsics.checkNotNull(this.activity.recyclerView);
        this.activity.recyclerView.setAdapter(this.activity.adapter);
        Intrinsics.checkNotNull(this.activity.adapter);
        this.activity.adapter.notifyDataSetChanged();
        Intrinsics.checkNotNull(this.activity.shimmerLayout);
        this.activity.shimmerLayout.stopShimmer();
        View view = this.activity.shimmerLayout;
        Intrinsics.checkNotNull(view);
        // A GONE placeholder stops taking layout space.
        view.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
