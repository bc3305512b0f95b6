/*
 * Kotlin function object for CustomBusinessFragment2 that, given a String it ignores, ends the
 * loading state: it stops the fragment's shimmer, takes it out of the layout and stops the
 * swipe-refresh spinner.
 */
package app.business;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshCallback extends Lambda implements Function1 {
    public final CustomBusinessFragment2 fragment;

    public RefreshCallback(CustomBusinessFragment2 customBusinessFragment2) {
        super(1);
        this.fragment = customBusinessFragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws before any view changes.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        ShimmerFrameLayout shimmerLayout = this.fragment.shimmerLayout;
        // Both the shimmer and the swipe layout must be set on the fragment, or checkNotNull
        // throws partway through.
        Intrinsics.checkNotNull(shimmerLayout);
        shimmerLayout.stopShimmer();
        View view = this.fragment.shimmerLayout;
        Intrinsics.checkNotNull(view);
        // The shimmer is taken out of the layout, not just hidden, and the swipe
        // spinner is stopped.
        view.setVisibility(View.GONE);
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefresh;
        Intrinsics.checkNotNull(swipeRefreshLayout);
        swipeRefreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
