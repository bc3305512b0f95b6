package app.db;

import android.app.Dialog;
import android.view.View;

/**
 * The exit dialog's "no": closes the dialog and stays on the thumbnail maker's home.
 */
public final class ExportTask implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ExportTask(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
