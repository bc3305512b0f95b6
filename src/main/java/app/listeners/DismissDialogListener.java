/*
 * Click listener for an image in the photo-frame editor that dismisses the editor's loading
 * dialog. The dialog must already exist when the click arrives; a null loadingDialog throws
 * instead of being skipped.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {
    public final CustomPhotoFrameEditorActivityNew activity;
    public final View view;

    /**
     * Keeps the clicked image and the editor whose loading dialog is closed.
     */
    public DismissDialogListener(AppCompatImageView appCompatImageView, CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        this.view = appCompatImageView;
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override
    public final void onClick(View clickedView) {
        AppCompatImageView imageView = (AppCompatImageView) this.view;
        Dialog loadingDialog = this.activity.loadingDialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
    }
}
