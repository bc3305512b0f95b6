/*
 * Retrofit callback for a business-delete request made from MyBusinessActivity. Both outcomes
 * first hide the activity's progress dialog and dismiss the confirming AlertDialog. Only a
 * successful HTTP response whose body reports status true clears the two stored frame-list
 * strings, reloads the business list and shows a success toast. A transport or conversion failure
 * shows a retry toast instead.
 */
package app.listeners;

import android.widget.Toast;


import app.model.StatusMessage;
import app.prefs.PreferenceStore;

import com.obbelio.app.activity.MyBusinessActivity;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.AlertDialog;

public final class BusinessDeleteCallback implements Callback<StatusMessage> {
    public final MyBusinessActivity activity;
    public final AlertDialog dialog;

    public BusinessDeleteCallback(MyBusinessActivity myBusinessActivity, AlertDialog alertDialog) {
        this.activity = myBusinessActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onFailure(Call<StatusMessage> apiCall, Throwable th) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // Nothing stored is changed on failure; only the dialogs close and a toast appears.
        this.activity.setCustomDialogVisible(false);
        this.dialog.dismiss();
        Toast.makeText(this.activity, "Please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<StatusMessage> apiCall, Response<StatusMessage> apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        this.activity.setCustomDialogVisible(false);
        this.dialog.dismiss();
        // A non-2xx response skips this block entirely, so after the dialogs close no toast is
        // shown.
        if (apiResponse.isSuccessful()) {
            StatusMessage statusMessage = apiResponse.body();
            // A successful response with an empty body, or a body whose status is null, throws
            // here after the dialogs are already closed.
            Intrinsics.checkNotNull(statusMessage);
            Boolean status = statusMessage.getStatus();
            Intrinsics.checkNotNull(status);
            if (status.booleanValue()) {
                PreferenceStore sessionPreferences = this.activity.sessionPreferences;
                Intrinsics.checkNotNull(sessionPreferences);
                // The light and dark frame-list entries are both set to the empty string before
                // fetchMyBusinesses is called.
                sessionPreferences.putString("dynamic_frame_list_light", "");
                Intrinsics.checkNotNull(this.activity.sessionPreferences);
                this.activity.sessionPreferences.putString("dynamic_frame_list_dark", "");
                this.activity.fetchMyBusinesses();
                Toast.makeText(this.activity, "Your Business Delete Successfully", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this.activity, "Something Went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
