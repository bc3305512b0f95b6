/*
 * Click handler for a dialog button that just closes the dialog, ignoring which button was
 * pressed.
 */
package com.obbelio.app.photo;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
