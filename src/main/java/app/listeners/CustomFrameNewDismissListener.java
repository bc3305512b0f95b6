/*
 * Click handler that dismisses the languageDialog of a CustomFrameActivityNew when the given image
 * view is tapped.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.CustomFrameActivityNew;

import kotlin.jvm.internal.Intrinsics;

public final class CustomFrameNewDismissListener implements View.OnClickListener {

    public final View imageView;
    public final CustomFrameActivityNew activity;

    public CustomFrameNewDismissListener(AppCompatImageView appCompatImageView, CustomFrameActivityNew activity) {
        this.imageView = appCompatImageView;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.imageView;
        // The dialog is read from the activity at click time, not at construction, so it may be
        // created after this listener is attached as long as it exists before the first click.
        androidx.appcompat.app.AppCompatDialog loadingDialog = this.activity.languageDialog;
        // languageDialog must be set before any click arrives; a null dialog throws here.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
    }
}
