/*
 * Takes one String, which must be non-null but is otherwise unused. It then stops the category
 * screen's shimmer placeholder, sets the placeholder to GONE, and passes the screen's RecyclerView
 * to ViewExtensionsKt.hide. It returns Unit, so it fits where Kotlin expects a (String) -> Unit.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.activity.CategoryViewAllActivitty;

import app.session.helpers.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryLoadCallback extends Lambda implements Function1 {
    public final CategoryViewAllActivitty activity;

    public CategoryLoadCallback(CategoryViewAllActivitty activity) {

        // The argument 1 gives the Lambda base the arity of Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Both shimmerLayout and recyclerView must already be set, or the checks throw before
        // anything is hidden.
        Intrinsics.checkNotNull(this.activity.shimmerLayout);
        this.activity.shimmerLayout.stopShimmer();
        Intrinsics.checkNotNull(this.activity.shimmerLayout);
        this.activity.shimmerLayout.setVisibility(View.GONE);
        RecyclerView e = this.activity.recyclerView;
        Intrinsics.checkNotNull(e);
        ViewExtensionsKt.hide(e);
        return Unit.INSTANCE;
    }
}
