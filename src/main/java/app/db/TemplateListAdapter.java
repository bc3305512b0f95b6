package app.db;

import android.app.Dialog;
import android.view.View;

/**
 * The exit dialog's "yes": closes the dialog and the thumbnail maker's home that owns it.
 */
public final class TemplateListAdapter implements View.OnClickListener {
    public final Dialog dialog;

    public TemplateListAdapter(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.getOwnerActivity() != null) {
            dialog.getOwnerActivity().finish();
        }
    }
}
