/*
 * A shared, stateless one-argument callback that stops the ChoosePhotoActivity shimmer and hides
 * it with GONE. The string argument is only null-checked and never read.
 */
package app.business;

import android.view.View;

import com.obbelio.app.activity.ChoosePhotoActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideShimmerAction extends Lambda implements Function1 {
   public static final HideShimmerAction INSTANCE = new HideShimmerAction();

   public HideShimmerAction() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      Intrinsics.checkNotNullParameter((String) value, "it");
      ShimmerFrameLayout shimmer = ChoosePhotoActivity.shimmerChoosePhotoLayout;
      // The shimmer is a static field of the activity, so this throws if it has not been set.
      Intrinsics.checkNotNull(shimmer);
      shimmer.stopShimmer();
      View shimmerView = ChoosePhotoActivity.shimmerChoosePhotoLayout;
      Intrinsics.checkNotNull(shimmerView);
      shimmerView.setVisibility(View.GONE);
      return Unit.INSTANCE;
   }
}
