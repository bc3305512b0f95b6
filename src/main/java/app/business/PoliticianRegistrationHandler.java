/*
 * Success callback for registering a politician, enqueued by PoliticianTransferListener once the
 * uploads finish. It hides the fragment's progress dialog and branches on the response status. On
 * success it logs an analytics event, sets two session flags and replaces the host activity with
 * ChooseFrameListActivity in Photo mode for the new business id. On failure it logs a failure
 * event with the server message and shows that message as a toast.
 */
package app.business;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import android.support.v4.media.b_2;
import app.model.AddBusinessResponse;
import app.session.helpers.ToastUtils;
import app.prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PoliticianRegistrationHandler extends Lambda implements Function1 {
   public final PoliticalBusinessFragment owner;

   public PoliticianRegistrationHandler(PoliticalBusinessFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object result) {
      AddBusinessResponse response = (AddBusinessResponse)result;
      Intrinsics.checkNotNullParameter(response, "it");
      Dialog dialog = this.owner.progressDialogField;
      Intrinsics.checkNotNull(dialog);
      dialog.hide();
      Boolean status = response.getStatus();
      // A null status throws a NullPointerException here, after the dialog has already been
      // hidden.
      Intrinsics.checkNotNull(status);
      if(status.booleanValue()) {
         Bundle bundle = b_2.k("Politician_Registration_Success", "Politician_Registration_Success");
         FirebaseAnalytics analytics = this.owner.analytics;
         if(analytics == null) {
            // analytics is late-initialised; this call throws when it is unset, so the throw null
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
         }
         analytics.logEvent("Politician_Registration_Success", bundle);

         PreferenceStore prefs = this.owner.sessionPrefs;
         Intrinsics.checkNotNull(prefs);
         prefs.putBoolean("isChangeBusiness", true);
         prefs = this.owner.sessionPrefs;
         Intrinsics.checkNotNull(prefs);
         prefs.putBoolean("isAddBusiness", true);
         ComponentActivity activity = this.owner.requireActivity();
         Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
         Fragment fragment = this.owner;
         Intent intent = new Intent(activity, ChooseFrameListActivity.class);
         // The business flow passes Business as the business type; this flow sends Photo instead.
         intent.putExtra("business_type", "Photo");
         intent.putExtra("userBusinessId", String.valueOf(response.getBusiness_id()));
         fragment.requireActivity().finish();
         // The activity is finished before the new screen is started from it; a negative request
         // code means no result comes back.
         activity.startActivityForResult(intent, -1, null);
      } else {
         Bundle bundle = new Bundle();
         bundle.putString("Politician_Registration_Fail", response.getMessage());
         FirebaseAnalytics analytics = this.owner.analytics;
         if(analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
         }
         analytics.logEvent("Politician_Registration_Fail", bundle);

         PoliticalBusinessFragment fragment = this.owner;
         String message = response.getMessage();
         // The failure event is logged before this check, so a null message is recorded there and
         // then throws here.
         Intrinsics.checkNotNull(message);
         ToastUtils.showToast((Fragment)fragment, message);
      }

      return Unit.INSTANCE;
   }
}
