/*
 * A no-argument callback that CustomGreetingsBusinessFragment passes as the third
 * ApiClient.enqueue callback for its category-posts request. It stops and hides the fragment's
 * shimmer, ends the pull-to-refresh spinner and shows the no-internet dialog with NoOpCallback3.
 */
package app.business;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StopLoadingAction extends Lambda implements Function0 {
   public final CustomGreetingsBusinessFragment fragment;

   public StopLoadingAction(CustomGreetingsBusinessFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      ShimmerFrameLayout shimmer = this.fragment.shimmerLayout;
      // shimmerLayout and swipeRefresh are set in onCreateView, so this must not run before that,
      // or the checks throw.
      Intrinsics.checkNotNull(shimmer);
      shimmer.stopShimmer();
      View shimmerView = this.fragment.shimmerLayout;
      Intrinsics.checkNotNull(shimmerView);
      shimmerView.setVisibility(View.GONE);
      SwipeRefreshLayout refreshLayout = this.fragment.swipeRefresh;
      Intrinsics.checkNotNull(refreshLayout);
      refreshLayout.setRefreshing(false);
      // Throws an IllegalStateException if the fragment has been detached by the time the callback
      // runs.
      FragmentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      SessionUtilsKt.showNoInternetDialog(activity, NoOpCallback3.INSTANCE);
      return Unit.INSTANCE;
   }
}
