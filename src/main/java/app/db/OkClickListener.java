/*
 * Click handler that dismisses its dialog; the memory error dialog uses it for its OK button.
 */
package app.db;

import android.app.Dialog;
import android.view.View;

public final class OkClickListener implements View.OnClickListener {
    public final Dialog dialog;


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }


    public OkClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
