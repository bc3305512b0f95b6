/*
 * A no-argument callback bound to an AddBusinessFragment. It hides the fragment's progress dialog,
 * then shows the no-internet dialog on the fragment's activity, using HideDialogAction as that
 * dialog's callback.
 */
package app.business;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnDialogHiddenAction extends Lambda implements Function0 {
   public final AddBusinessFragment fragment;

   public OnDialogHiddenAction(AddBusinessFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Dialog dialog = this.fragment.progressDialog;
      // progressDialog must be set before this runs, or a NullPointerException is thrown.
      Intrinsics.checkNotNull(dialog);
      dialog.hide();
      // requireActivity throws an IllegalStateException if the fragment is no longer attached.
      FragmentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      SessionUtilsKt.showNoInternetDialog(activity, HideDialogAction.INSTANCE);
      return Unit.INSTANCE;
   }
}
