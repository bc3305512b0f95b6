/*
 * Zero-argument callback that ends ChoosePhotoActivity's loading state. It stops and hides the
 * static shimmer layout, then shows the no-internet dialog on the stored context with NoOpAction2
 * as the dialog's callback.
 */
package app.business;

import android.content.Context;
import android.view.View;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.ChoosePhotoActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StopShimmerAction extends Lambda implements Function0 {
   public final Context context;

   public StopShimmerAction(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object invoke() {
      ShimmerFrameLayout shimmer = ChoosePhotoActivity.shimmerChoosePhotoLayout;
      // The shimmer is a static field, so it must be set before this runs; a null value throws a
      // NullPointerException.
      Intrinsics.checkNotNull(shimmer);
      shimmer.stopShimmer();
      View shimmerView = ChoosePhotoActivity.shimmerChoosePhotoLayout;
      Intrinsics.checkNotNull(shimmerView);
      // The shimmer is hidden before the no-internet dialog appears.
      shimmerView.setVisibility(View.GONE);
      SessionUtilsKt.showNoInternetDialog(this.context, (Function0)NoOpAction2.INSTANCE);
      return Unit.INSTANCE;
   }
}
