/*
 * Retrofit callback for deleting a business. On every outcome it hides the activity's loading
 * overlay and dismisses the confirming dialog. A successful HTTP reply whose status is true blanks
 * two cached frame entries in session preferences, asks the activity to reload its businesses and
 * shows a success toast.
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

public final class DeleteBusinessCallback implements Callback<StatusMessage> {
    public final MyBusinessActivity activity;
    public final AlertDialog dialog;

    public DeleteBusinessCallback(MyBusinessActivity myBusinessActivity, AlertDialog dialog) {
        this.activity = myBusinessActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Call<StatusMessage> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.activity.setCustomDialogVisible(false);
        this.dialog.dismiss();
        Toast.makeText(this.activity, "Please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<StatusMessage> call, Response<StatusMessage> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        this.activity.setCustomDialogVisible(false);
        this.dialog.dismiss();
        // A non-2xx reply stops here with only the overlay and dialog closed and no toast.
        if (response.isSuccessful()) {
            StatusMessage body = response.body();
            // A successful reply without a body or status throws instead of reaching the error
            // toast.
            Intrinsics.checkNotNull(body);
            Boolean status = body.getStatus();
            Intrinsics.checkNotNull(status);
            if (status.booleanValue()) {
                PreferenceStore preferenceStore = this.activity.sessionPreferences;
                Intrinsics.checkNotNull(preferenceStore);
                // Both cached entries are blanked before fetchMyBusinesses runs, so they are
                // already empty when the reload starts.
                preferenceStore.putString("dynamic_political_frame_list_light", "");
                Intrinsics.checkNotNull(this.activity.sessionPreferences);
                this.activity.sessionPreferences.putString("dynamic_political_frame_dark", "");
                this.activity.fetchMyBusinesses();
                Toast.makeText(this.activity, "Your Business Delete Successfully", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached by a successful HTTP reply whose status is false.
            Toast.makeText(this.activity, "Something Went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
