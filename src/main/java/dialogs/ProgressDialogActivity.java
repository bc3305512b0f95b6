package dialogs;

import android.app.ProgressDialog;

import androidx.fragment.app.n_2;

public class ProgressDialogActivity extends androidx.appcompat.app.c_2 {

    public static ProgressDialog createProgressDialog(n_2 activity, int value) {
        // value is a string resource id.
        String string = activity.getString(value);
        ProgressDialog progressDialog = new ProgressDialog(activity);
        // The user cannot dismiss it, so the caller must dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(string);
        return progressDialog;
    }
}
