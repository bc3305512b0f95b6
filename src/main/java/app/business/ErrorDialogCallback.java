/*
 * Error callback for HomeFragment requests, with two entry points. invoke(String) only hides
 * progress. The no-argument invoke also hides progress and then opens the no-internet dialog,
 * giving it a PoliticalFrameSaveHandler bound to the same fragment.
 */
package app.business;

import androidx.fragment.app.FragmentActivity;

import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorDialogCallback extends Lambda<Unit> implements Function1<String, Unit>, Function0<Unit> {
   private final HomeFragment owner;

   public ErrorDialogCallback(HomeFragment owner) {
      super(1);
      this.owner = owner;
   }

   public Unit invoke() {
      this.owner.hideProgress();
      FragmentActivity activity = this.owner.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      SessionUtilsKt.showNoInternetDialog(activity, new PoliticalFrameSaveHandler(this.owner));
      return Unit.INSTANCE;
   }

   /**
    * The error text is null-checked but ignored; no message is shown to the user.
    */
   public Unit invoke(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      this.owner.hideProgress();
      return Unit.INSTANCE;
   }
}
