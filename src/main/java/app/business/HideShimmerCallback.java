/*
 * Takes a non-null String, ignores its text and shuts down both loading placeholders of
 * BusinessCategoryViewAllActivity, reaching them through that activity's static fields. One shared
 * INSTANCE serves every call, since the class has no state.
 */
package app.business;

import android.view.View;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideShimmerCallback extends Lambda implements Function1 {
    public HideShimmerCallback() {
        super(1);
    }

    public static final HideShimmerCallback INSTANCE = new HideShimmerCallback();

    @Override
    public final Object invoke(Object str) {
        Intrinsics.checkNotNullParameter((String) str, "it");
        ShimmerFrameLayout businessShimmer = BusinessCategoryViewAllActivity.simmerbusinessphoto;
        Intrinsics.checkNotNull(businessShimmer);
        // Both shimmers are stopped before either is hidden; each static field must already hold a
        // view, or the null check throws.
        businessShimmer.stopShimmer();
        ShimmerFrameLayout shimmerLayout = BusinessCategoryViewAllActivity.shimmerLayout;
        Intrinsics.checkNotNull(shimmerLayout);
        shimmerLayout.stopShimmer();
        View businessShimmerView = BusinessCategoryViewAllActivity.simmerbusinessphoto;
        Intrinsics.checkNotNull(businessShimmerView);
        // The layouts also give up their space.
        businessShimmerView.setVisibility(View.GONE);
        View shimmerLayoutView = BusinessCategoryViewAllActivity.shimmerLayout;
        Intrinsics.checkNotNull(shimmerLayoutView);
        shimmerLayoutView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
