/*
 * Closes the login activity's countryDialog when the bound image view is clicked. The field is
 * read at click time, so the dialog must exist by then.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.LoginActivity;

import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener5 implements View.OnClickListener {
    public final View view;
    public final LoginActivity activity;

    public DismissDialogClickListener5(AppCompatImageView appCompatImageView, LoginActivity loginActivity) {
        this.view = appCompatImageView;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.view;
        Dialog loadingDialog = this.activity.countryDialog;
        // If countryDialog is still null at click time, this check throws.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
    }
}
