/*
 * No-argument handler for CustomGreetingsBusinessFragment2, passed as the last handler of its
 * fetchCustomPosts request. It ends both loading indicators on the fragment and opens the
 * no-internet dialog with the no-op NoOpAction6.
 */
package app.business;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.session.helpers.SessionUtilsKt;
import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShimmerStopAction extends Lambda implements Function0 {
    public final CustomGreetingsBusinessFragment2 owner;

    @Override
    public final Object invoke() {
        // The shimmer is stopped and removed from the layout, and the pull-to-refresh spinner is
        // cleared, so the dialog is not shown over a screen that still looks as if it is loading.
        ShimmerFrameLayout shimmerLayout = this.owner.shimmerLayout;
        Intrinsics.checkNotNull(shimmerLayout);
        shimmerLayout.stopShimmer();
        View shimmerView = this.owner.shimmerLayout;
        Intrinsics.checkNotNull(shimmerView);
        shimmerView.setVisibility(View.GONE);
        SwipeRefreshLayout swipeRefreshLayout = this.owner.swipeRefreshLayout;
        Intrinsics.checkNotNull(swipeRefreshLayout);
        swipeRefreshLayout.setRefreshing(false);
        // requireActivity throws if the fragment has been detached.
        FragmentActivity requireActivity = this.owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        SessionUtilsKt.showNoInternetDialog(requireActivity, NoOpAction6.INSTANCE);
        return Unit.INSTANCE;
    }

    public ShimmerStopAction(CustomGreetingsBusinessFragment2 customGreetingsBusinessFragment2) {
        super(0);
        this.owner = customGreetingsBusinessFragment2;
    }
}
