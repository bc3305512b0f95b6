/*
 * Error callback for the politician registration request enqueued by PoliticianTransferListener.
 * It hides the fragment's progress dialog and shows the error message as a toast.
 */
package app.business;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import app.session.helpers.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RegistrationErrorHandler extends Lambda implements Function1 {
   public final PoliticalBusinessFragment owner;

   public RegistrationErrorHandler(PoliticalBusinessFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object error) {
      String message = (String)error;
      Intrinsics.checkNotNullParameter(message, "it");
      Dialog dialog = this.owner.progressDialogField;
      // A null progressDialogField throws here, before the toast, so the message is never shown.
      Intrinsics.checkNotNull(dialog);
      dialog.hide();
      ToastUtils.showToast((Fragment)this.owner, message);
      return Unit.INSTANCE;
   }
}
