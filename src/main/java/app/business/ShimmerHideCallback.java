/*
 * Error path used with ChoosePhotoActivity. It stops the activity's static shimmer placeholder,
 * takes it out of the layout, and shows the no-internet dialog on the stored context with
 * NoOpAction4.INSTANCE as the dialog's callback.
 */
package app.business;

import android.content.Context;
import android.view.View;

import com.obbelio.app.activity.ChoosePhotoActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShimmerHideCallback extends Lambda<Unit> implements Function0<Unit> {
   /**
    * Used only to show the dialog; the shimmer view comes from the activity's static field, not
    * from this context.
    */
   private final Context context;

   public ShimmerHideCallback(Context context) {
      super(0);
      this.context = context;
   }

   public Unit invoke() {
      ShimmerFrameLayout shimmer = ChoosePhotoActivity.shimmerChoosePhotoLayout;
      Intrinsics.checkNotNull(shimmer);
      shimmer.stopShimmer();
      View shimmerView = ChoosePhotoActivity.shimmerChoosePhotoLayout;
      Intrinsics.checkNotNull(shimmerView);
      // The shimmer also gives up its layout space. The shimmer must be set, or
      // checkNotNull throws.
      shimmerView.setVisibility(View.GONE);

      SessionUtilsKt.showNoInternetDialog(this.context, NoOpAction4.INSTANCE);
      return Unit.INSTANCE;
   }
}
