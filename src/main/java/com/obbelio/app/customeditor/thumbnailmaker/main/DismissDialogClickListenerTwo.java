/*
 * Each click on the attached view calls dismiss on the dialog supplied to the constructor, and no
 * other state is kept.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListenerTwo implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListenerTwo(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
