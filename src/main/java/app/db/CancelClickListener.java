/*
 * Click handler that closes the dialog it was built with; the save prompt uses it for its no
 * button.
 */
package app.db;

import android.app.Dialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
