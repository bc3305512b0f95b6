/*
 * Handles the AddBusinessResponse of a politician registration on PoliticalBusinessFragment. It
 * hides the progress dialog and then logs a success or fail analytics event, depending on the
 * response status. On success it navigates back, sets the isChangeBusiness and isAddBusiness
 * flags, finishes the host activity and opens ChooseFrameListActivity with business_type "Photo"
 * and the new business id. On failure it toasts the server message.
 */
package app.business;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.model.AddBusinessResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PoliticianRegistrationCallback extends Lambda implements Function1 {
    public final PoliticalBusinessFragment owner;

    @Override
    public final Object invoke(Object obj) {
        AddBusinessResponse addBusinessResponse = (AddBusinessResponse) obj;
        Intrinsics.checkNotNullParameter(addBusinessResponse, "it");
        PoliticalBusinessFragment fragment = this.owner;
        Dialog dialog = fragment.progressDialogField;
        Intrinsics.checkNotNull(dialog);
        dialog.hide();
        Boolean status = addBusinessResponse.getStatus();
        Intrinsics.checkNotNull(status);
        // status is unboxed here after the null check, so a null status has already thrown.
        if (status) {
            Bundle k = android.support.v4.media.b_2.k("Politician_Registration_Success", "Politician_Registration_Success");
            FirebaseAnalytics firebaseAnalytics = this.owner.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("Politician_Registration_Success", k);
                // onBackPressed runs before the preference writes and the launch, so back
                // navigation is requested first and the rest still executes within this call.
                this.owner.requireActivity().onBackPressed();
                PreferenceStore sessionPrefs = this.owner.sessionPrefs;
                Intrinsics.checkNotNull(sessionPrefs);
                // Both flags are stored as true after every successful registration.
                sessionPrefs.putBoolean("isChangeBusiness", true);
                PreferenceStore sessionPrefs2 = this.owner.sessionPrefs;
                Intrinsics.checkNotNull(sessionPrefs2);
                sessionPrefs2.putBoolean("isAddBusiness", true);
                ComponentActivity requireActivity = this.owner.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                PoliticalBusinessFragment politicalBusinessFragment = this.owner;
                Intent intent = new Intent(requireActivity, ChooseFrameListActivity.class);
                intent.putExtra("business_type", "Photo");
                // The new business id travels as a String extra under userBusinessId.
                intent.putExtra("userBusinessId", String.valueOf(addBusinessResponse.getBusiness_id()));
                politicalBusinessFragment.requireActivity().finish();
                // A request code of -1 means no result comes back to onActivityResult, so this
                // launch acts like a plain start.
                requireActivity.startActivityForResult(intent, -1, null);
            } else {
                // When analytics is still null, this throws UninitializedPropertyAccessException,
                // so no navigation, flag writes or toast happen, although the progress dialog is
                // already hidden.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        } else {
            Bundle bundle = new Bundle();
            // The fail event carries the server message as its parameter, under the event's own
            // name.
            bundle.putString("Politician_Registration_Fail", addBusinessResponse.getMessage());
            FirebaseAnalytics firebaseAnalytics2 = this.owner.analytics;
            if (firebaseAnalytics2 != null) {
                firebaseAnalytics2.logEvent("Politician_Registration_Fail", bundle);
                PoliticalBusinessFragment fragment2 = this.owner;
                String message = addBusinessResponse.getMessage();
                Intrinsics.checkNotNull(message);
                ToastUtils.showToast(fragment2, message);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public PoliticianRegistrationCallback(PoliticalBusinessFragment politicalBusinessFragment) {
        super(1);
        this.owner = politicalBusinessFragment;
    }
}
