/*
 * Runs when the category list cannot load for lack of a connection. It shows the no-internet
 * dialog, hides the list, and stops the shimmer placeholder and removes it from layout. The
 * activity's recyclerView and shimmerLayout must both be set before this runs, because each null
 * check throws a NullPointerException.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ViewExtensionsKt;

import com.obbelio.app.activity.CategoryViewAllActivitty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryLoadingCallback extends Lambda implements Function0 {
    public final CategoryViewAllActivitty activity;

    @Override
    public final Object invoke() {
        SessionUtilsKt.showNoInternetDialog(this.activity, PageIdMapper.voidAction);
        RecyclerView recyclerView = this.activity.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        ViewExtensionsKt.hide(recyclerView);
        // The shimmer is stopped before its visibility is set to GONE. A view that is only hidden
        // would keep its animation running.
        Intrinsics.checkNotNull(this.activity.shimmerLayout);
        this.activity.shimmerLayout.stopShimmer();
        View view = this.activity.shimmerLayout;
        Intrinsics.checkNotNull(view);
        view.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public CategoryLoadingCallback(CategoryViewAllActivitty categoryViewAllActivitty) {
        super(0);
        this.activity = categoryViewAllActivitty;
    }
}
