/*
 * A click handler that dismisses the share screen's pagesDialog. The dialog is read from the
 * activity at click time, so it acts on whatever the field holds then. The field must be set
 * before any click.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.obbelio.app.activity.SharePostActivity;

public final class SharePostDismissClickListener implements View.OnClickListener {

    public final View view;

    public final SharePostActivity activity;

    public SharePostDismissClickListener(TextView textView, SharePostActivity sharePostActivity) {
        this.view = textView;
        this.activity = sharePostActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog;
        TextView it = (TextView) this.view;
        dialog = this.activity.pagesDialog;
        dialog.dismiss();
    }
}
