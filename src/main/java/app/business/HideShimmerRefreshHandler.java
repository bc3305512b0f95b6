/*
 * Callback taking a String message that ends CustomBusinessFragment's loading state: it stops and
 * hides the shimmer placeholder and turns off the swipe-refresh spinner, while the message is only
 * null-checked.
 */
package app.business;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideShimmerRefreshHandler extends Lambda implements Function1 {
    public final CustomBusinessFragment owner;

    public HideShimmerRefreshHandler(CustomBusinessFragment f) {
        super(1);
        this.owner = f;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        ShimmerFrameLayout shimmerFrameLayout = this.owner.shimmerLayout;
        Intrinsics.checkNotNull(shimmerFrameLayout);
        shimmerFrameLayout.stopShimmer();
        View view = this.owner.shimmerLayout;
        Intrinsics.checkNotNull(view);
        view.setVisibility(View.GONE);
        SwipeRefreshLayout swipeRefreshLayout = this.owner.swipeRefresh;
        Intrinsics.checkNotNull(swipeRefreshLayout);
        swipeRefreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
