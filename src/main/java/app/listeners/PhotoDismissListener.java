/*
 * Click handler that closes the photo screen's languageDialog, throwing through checkNotNull if
 * that dialog is null.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.ChoosePhotoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoDismissListener implements View.OnClickListener {

    public final View view;

    public PhotoDismissListener(AppCompatImageView appCompatImageView, ChoosePhotoActivity choosePhotoActivity) {
        this.view = appCompatImageView;
        this.activity = choosePhotoActivity;
    }

    public final ChoosePhotoActivity activity;

    @Override
    public final void onClick(View view) {
        // The cast needs view to be an AppCompatImageView, which the constructor's parameter type
        // ensures.
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.view;
        androidx.appcompat.app.AppCompatDialog languageDialog = this.activity.languageDialog;
        Intrinsics.checkNotNull(languageDialog);
        languageDialog.dismiss();
    }
}
