package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * The close button of the editors' message dialogs (save error, remove-watermark offer): it
 * dismisses the dialog. code names the dialog's screen.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int code;

    public DismissClickListener(Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
