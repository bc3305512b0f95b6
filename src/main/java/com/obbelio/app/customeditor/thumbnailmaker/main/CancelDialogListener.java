/*
 * Dialog button listener that cancels whichever dialog it is attached to; the activity below uses
 * it as the OK button of its plain message dialog.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
