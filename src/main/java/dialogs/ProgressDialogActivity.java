/*
 * Builds a progress dialog that the user cannot cancel, with its message looked up from a string
 * resource id.
 */
package dialogs;

import android.app.ProgressDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;


public class ProgressDialogActivity extends AppCompatActivity {

    public static ProgressDialog createProgressDialog(FragmentActivity activity, int value) {
        String string = activity.getString(value);
        // The dialog is returned without being shown, so the caller must call show on it.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(string);
        return progressDialog;
    }
}
