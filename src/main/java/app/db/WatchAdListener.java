/*
 * Click handler that only dismisses the dialog passed to its constructor.
 */
package app.db;

import android.app.Dialog;
import android.view.View;

public final class WatchAdListener implements View.OnClickListener {

    public final Dialog dialog;

	public WatchAdListener(Dialog dialog2) {
		dialog = dialog2;
	}

	@Override
    public void onClick(View v) {
        dialog.dismiss();

    }

}
