package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * The "watch ad" button of the editors' dialogs. Ad services are not part of this build, so no ad
 * plays and nothing is rewarded (the watermark stays): the dialog closes. code names the dialog's
 * screen.
 */
public final class WatchAdClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int code;

    public WatchAdClickListener(Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
