/*
 * Zero-argument Kotlin function object bound to one HomeFragment; its only effect is the
 * hideProgress call on that fragment.
 */
package app.business;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DismissSheetAction2 extends Lambda implements Function0 {
   /**
    * Set once in the constructor; this is the fragment whose progress is hidden each time invoke
    * runs.
    */
   public final HomeFragment fragment;

   public DismissSheetAction2(HomeFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * Hides the fragment's progress. Takes no argument and always returns Unit.
    */
   @Override
   public final Object invoke() {
      BottomSheetDialog dialog = HomeFragment.businessBottomSheet;
      this.fragment.hideProgress();
      return Unit.INSTANCE;
   }
}
