/*
 * Listener that dismisses the dialog given at construction whenever the view it is attached to is
 * clicked.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
