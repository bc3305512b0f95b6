/*
 * Handles the partnership form submission result. It hides the progress dialog, shows the server
 * message as a toast, and finishes the form only when status is true, leaving it open otherwise.
 */
package app.listeners;

import com.obbelio.app.activity.PartnershipWithUsFormActivity;

import app.model.StatusMessage;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the server message and closes the form when the request succeeded.
 */
public final class PartnershipCallback3 extends Lambda implements Function1 {
   public final PartnershipWithUsFormActivity activity;

    @Override
    public final Object invoke(Object result) {
       // A null status fails the check below and throws after the dialog has already been hidden.
       StatusMessage it = (StatusMessage) result;
       Intrinsics.checkNotNullParameter(it, "it");
      this.activity.setCustomDialogVisible(false);
       Boolean statusValue = it.getStatus();
       Intrinsics.checkNotNull(statusValue);
      boolean status = statusValue;
      PartnershipWithUsFormActivity owner;
      String message;
      if (status) {
         owner = this.activity;
         // String.valueOf turns a null message into the text "null".
         message = String.valueOf(it.getMessage());
         ToastUtils.showToast(owner, 0, message);
         this.activity.finish();
      } else {
         owner = this.activity;
         message = String.valueOf(it.getMessage());
         ToastUtils.showToast(owner, 0, message);
      }

      return Unit.INSTANCE;
   }

   public PartnershipCallback3(PartnershipWithUsFormActivity activity) {
      super(1);
      this.activity = activity;
   }
}
