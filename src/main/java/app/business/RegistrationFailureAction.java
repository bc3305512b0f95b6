/*
 * Network-failure callback for the politician registration request. It hides
 * PoliticalBusinessFragment's progress dialog, then shows the no-internet dialog on the host
 * activity with NoOpAction3 as its callback, so whatever that dialog invokes does nothing.
 */
package app.business;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RegistrationFailureAction extends Lambda implements Function0 {
   public final PoliticalBusinessFragment owner;

   public RegistrationFailureAction(PoliticalBusinessFragment owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      Dialog dialog = this.owner.progressDialogField;
      Intrinsics.checkNotNull(dialog);
      dialog.hide();
      // requireActivity throws if the fragment is no longer attached to an activity.
      FragmentActivity activity = this.owner.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      SessionUtilsKt.showNoInternetDialog(activity, (Function0)NoOpAction3.INSTANCE);
      return Unit.INSTANCE;
   }
}
