/*
 * Handles the result of a request to delete a business, started from a BusinessListFragment. Both
 * callbacks first hide the fragment's progress and dismiss the confirmation AlertDialog, so the UI
 * is released whatever the outcome. A transport failure shows a retry toast. For an
 * HTTP-successful reply, the body's status flag decides: true blanks the two cached frame-list
 * preferences and reloads the business list before a success toast, and false shows an error
 * toast. A non-successful HTTP reply only closes the dialog and shows no message.
 */
package app.business;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import app.model.StatusMessage;
import app.prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.AlertDialog;

public final class BusinessDeleteCallback implements Callback<StatusMessage> {

    public final BusinessListFragment fragment;
    public final AlertDialog dialog;

    /**
     * Both references are held until Retrofit calls back, and the fragment must still be attached
     * then, because requireActivity throws otherwise.
     */
    public BusinessDeleteCallback(BusinessListFragment businessListFragment, AlertDialog dialog) {
        this.fragment = businessListFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Call<StatusMessage> call, Throwable t2) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t2, "t");
        fragment.hideProgress();
        dialog.dismiss();
        Toast.makeText(fragment.requireActivity(), "Please try again",Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<StatusMessage> call, Response<StatusMessage> response) {
        String str;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        fragment.hideProgress();
        dialog.dismiss();
        if (response.isSuccessful()) {
            StatusMessage statusMessage = response.body();
            // A null body or a null status throws here rather than reaching the error-toast
            // branch.
            Intrinsics.checkNotNull(statusMessage);
            Boolean status = statusMessage.getStatus();
            Intrinsics.checkNotNull(status);
            boolean booleanValue = status.booleanValue();
            if (booleanValue) {
                // The preference store is read from a static field of BusinessListFragment, and if
                // it is null, this throws before either key is blanked.
                PreferenceStore session2 = BusinessListFragment.session;
                Intrinsics.checkNotNull(session2);
                session2.putString("dynamic_frame_list_light","");
                PreferenceStore session3 = BusinessListFragment.session;
                Intrinsics.checkNotNull(session3);
                session3.putString("dynamic_frame_list_dark","");
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity ,"requireActivity(...)");
                BusinessListFragment.BusinessLoader.loadBusinesses(requireActivity);
                str = "Your Business Delete Successfully";
            } else {
                str = "Something Went wrong";
            }
            // The toast sits inside the isSuccessful branch, so a failed HTTP status shows no text
            // at all.
            Toast.makeText(fragment.requireActivity(), str,Toast.LENGTH_SHORT).show();
        }
    }
}
