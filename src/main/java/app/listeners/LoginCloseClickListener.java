/*
 * A click handler for the login screen that dismisses the activity's countryDialog. The dialog is
 * read from the field when the click happens, not at construction, so it acts on whichever dialog
 * the field holds then. The field must be set before any click.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.LoginEmailActivity;

import android.app.Dialog;

public final class LoginCloseClickListener implements View.OnClickListener {

    public final View view;

    public final LoginEmailActivity activity;

    public LoginCloseClickListener(AppCompatImageView appCompatImageView, LoginEmailActivity loginEmailActivity) {
        this.view = appCompatImageView;
        this.activity = loginEmailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.view;
        Dialog loadingDialog = this.activity.countryDialog;
        loadingDialog.dismiss();
    }
}
