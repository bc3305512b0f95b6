/*
 * Callback for the schedule screen with two roles. Called with no argument, it hides the loading
 * dialog and shows the no-internet dialog. Called with a SocialLinkedListResponse, it hides the
 * loading dialog and, only when status is true, shows the message as a toast and reloads the
 * schedules.
 */
package app.listeners;

import android.widget.Toast;

import com.obbelio.app.activity.ViewScheduleActivity;
import app.model.SocialLinkedListResponse;
import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * super(1) records arity 1, although the same object also serves as a Function0 through the
 * no-argument invoke.
 */
public final class ScheduleResultCallback extends Lambda implements Function1, Function0{
   public final ViewScheduleActivity activity;

   public ScheduleResultCallback(ViewScheduleActivity viewScheduleActivity) {
      super(1);
      this.activity = viewScheduleActivity;
   }

   @Override
   public Object invoke() {
      this.activity.setCustomDialogVisible(false);
      SessionUtilsKt.showNoInternetDialog(this.activity, NoOpUnitLambda.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object obj) {
      SocialLinkedListResponse socialLinkedListResponse = (SocialLinkedListResponse) obj;
      Intrinsics.checkNotNullParameter(socialLinkedListResponse, "it");
      this.activity.setCustomDialogVisible(false);
      Boolean status = socialLinkedListResponse.getStatus();
      Intrinsics.checkNotNull(status);
      if (status) {
         Toast.makeText(this.activity, "" + socialLinkedListResponse.getMessage(), Toast.LENGTH_SHORT).show();
         // The reload happens only on a true status; a false status does nothing after hiding the
         // dialog.
         this.activity.loadSchedules();
      }
      return Unit.INSTANCE;
   }
}
