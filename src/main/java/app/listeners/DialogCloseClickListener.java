/*
 * Click handler that dismisses the country dialog held by the given profile activity whenever its
 * view is tapped.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.SetProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final SetProfileActivity activity;
    public final View view;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatImageView view2 = (AppCompatImageView) this.view;
        android.app.Dialog countryDialog = this.activity.countryDialog;
        // Throws if the dialog was never created, so this listener must only be attached after
        // countryDialog has been set.
        Intrinsics.checkNotNull(countryDialog);
        countryDialog.dismiss();
    }

    public DialogCloseClickListener(AppCompatImageView view, SetProfileActivity setProfileActivity) {
        this.view = view;
        this.activity = setProfileActivity;
    }
}
