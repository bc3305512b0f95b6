package app.db;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was given; a click does nothing else.
 */
public final class CancelClickListener implements View.OnClickListener {

    public final Dialog dialog;

	public CancelClickListener(Dialog dialog2) {
		dialog = dialog2;
	}

	@Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
