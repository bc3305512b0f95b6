/*
 * Error callback for CustomGreetingsBusinessFragment's frame refresh. It requires a non-null
 * message but ignores its text, then stops and hides the loading shimmer and ends the
 * swipe-to-refresh spinner, returning Unit.
 */
package app.business;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FrameListRefreshHandler extends Lambda implements Function1 {
   public final CustomGreetingsBusinessFragment fragment;

   public FrameListRefreshHandler(CustomGreetingsBusinessFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object error) {
      Intrinsics.checkNotNullParameter((String)error, "it");
      ShimmerFrameLayout shimmer = this.fragment.shimmerLayout;
      Intrinsics.checkNotNull(shimmer);
      shimmer.stopShimmer();
      // The same shimmer field is read again as a View; both reads require it to be non-null, or a
      // NullPointerException is thrown.
      View shimmerView = this.fragment.shimmerLayout;
      Intrinsics.checkNotNull(shimmerView);
      shimmerView.setVisibility(View.GONE);
      SwipeRefreshLayout refreshLayout = this.fragment.swipeRefresh;
      Intrinsics.checkNotNull(refreshLayout);
      refreshLayout.setRefreshing(false);
      return Unit.INSTANCE;
   }
}
