package app.listeners;

import android.widget.Toast;

import com.obbelio.app.activity.ViewScheduleActivity;
import app.model.SocialLinkedListResponse;
import app.session.helpers.SessionUtilsKt;

import kc.Unit;
import vc.Function0;
import vc.Function1;
import wc.Intrinsics;
import wc.Lambda;

/**
 * One object serves two callbacks. The no-argument invoke reports no connection, and the
 * one-argument invoke handles a schedule response.
 */
public final class ScheduleResultCallback extends Lambda implements Function1, Function0{
   public final ViewScheduleActivity activity;

   public ScheduleResultCallback(ViewScheduleActivity viewScheduleActivity) {
      super();
      this.activity = viewScheduleActivity;
   }

   @Override
   public Object invoke() {
      // The loading state is cleared on both paths before anything else is shown.
      this.activity.setCustomDialogVisible(false);
      SessionUtilsKt.showNoInternetDialog(this.activity, NoOpUnitLambda.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object obj) {
      SocialLinkedListResponse socialLinkedListResponse = (SocialLinkedListResponse) obj;
      Intrinsics.f(socialLinkedListResponse, "it");
      this.activity.setCustomDialogVisible(false);
      Boolean status = socialLinkedListResponse.getStatus();
      Intrinsics.c(status);
      // A false status only hides the loading state. The message toast (duration 0, the short
      // length) and the reload happen only on success.
      if (status) {
         Toast.makeText(this.activity, "" + socialLinkedListResponse.getMessage(), 0).show();
         this.activity.loadSchedules();
      }
      return Unit.INSTANCE;
   }
}
