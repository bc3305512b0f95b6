/*
 * Click handler that dismisses the dialog given to its constructor, whichever view was clicked.
 */
package app.db;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
