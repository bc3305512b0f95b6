/*
 * String callback that ends the loading state of CustomGreetingsBusinessFragment2. It stops the
 * shimmer placeholder, removes it from layout and stops the pull-to-refresh spinner, and the
 * string is only checked for null, never read.
 */
package app.business;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final CustomGreetingsBusinessFragment2 fragment;

    public HideLoadingHandler(CustomGreetingsBusinessFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String s) {
        Intrinsics.checkNotNullParameter(s, "it");
        // Both views must be non-null when this runs, or the checks throw before the spinner is
        // stopped.
        ShimmerFrameLayout shimmerFrameLayout = fragment.shimmerLayout;
        Intrinsics.checkNotNull(shimmerFrameLayout);
        shimmerFrameLayout.stopShimmer();
        View view = fragment.shimmerLayout;
        Intrinsics.checkNotNull(view);
        view.setVisibility(View.GONE);
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
        Intrinsics.checkNotNull(swipeRefreshLayout);
        swipeRefreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
