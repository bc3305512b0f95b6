/*
 * Success handler for the add-business request that S3UploadListener enqueues once the uploads
 * finish. It hides the fragment's progress dialog and then branches on the response status. On
 * success it sets two session flags, logs a Firebase success event, finishes the hosting activity
 * and starts ChooseFrameListActivity with the business type and the new business id as extras. On
 * failure it logs a failure event that carries the server message and shows that message as a
 * toast.
 */
package app.business;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.model.AddBusinessResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BusinessSubmitCallback extends Lambda<Unit> implements Function1<AddBusinessResponse, Unit> {
    public BusinessSubmitCallback(AddBusinessFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    private final AddBusinessFragment fragment;


    @Override
    public Unit invoke(AddBusinessResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");

        Dialog dialog = this.fragment.progressDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.hide();

        if (it.getStatus()) {
            PreferenceStore preferenceStore = this.fragment.sessionManager;
            Intrinsics.checkNotNull(preferenceStore);
            // Both flags are set to true on every successful submit, and nothing in this handler
            // clears them.
            preferenceStore.putBoolean("isChangeBusiness", true);
            preferenceStore = this.fragment.sessionManager;
            Intrinsics.checkNotNull(preferenceStore);
            preferenceStore.putBoolean("isAddBusiness", true);
            String eventName = "Business_Registration_Success";
            Bundle params = new Bundle();
            // The bundle key and value are both the event name, so the success event carries no
            // data from the response.
            params.putString(eventName, eventName);
            FirebaseAnalytics analytics = this.fragment.analytics;
            if (analytics == null) {
                // A fragment that never assigned analytics makes this throw
                // UninitializedPropertyAccessException instead of logging.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            }

            analytics.logEvent(eventName, params);
            ComponentActivity context = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
            // destinationClass is the same fragment, so the finish below ends the activity that
            // context also refers to, and that activity then launches the next screen.
            Fragment destinationClass = this.fragment;
            Intent intent = new Intent(context, ChooseFrameListActivity.class);
            String extraKey = "business_type";
            String extraValue = "Business";
            intent.putExtra(extraKey, extraValue);
            extraKey = "userBusinessId";
            // The id is passed through String.valueOf, so the receiving activity reads both extras
            // as strings.
            extraValue = String.valueOf(it.getBusiness_id());
            intent.putExtra(extraKey, extraValue);
            destinationClass.requireActivity().finish();
            context.startActivityForResult(intent, -1, null);
        } else {
            String eventName = "Business_Registration_Fail";
            Bundle params = new Bundle();
            // Unlike the success event, the failure event stores the server message under the
            // event-name key.
            params.putString(eventName, it.getMessage());
            FirebaseAnalytics analytics = this.fragment.analytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            }

            analytics.logEvent(eventName, params);
            String message = it.getMessage();
            // A failed response with a null message throws here, after the failure event has
            // already been logged.
            Intrinsics.checkNotNull(message);
            ToastUtils.showToast(this.fragment, message);
        }
        return Unit.INSTANCE;
    }
}
