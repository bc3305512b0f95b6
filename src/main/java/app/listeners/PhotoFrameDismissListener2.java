/*
 * Click handler that closes the loading dialog held by CustomPhotoFrameEditorActivity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import android.app.Dialog;

public final class PhotoFrameDismissListener2 implements View.OnClickListener {
    public final View closeView;
    public final CustomPhotoFrameEditorActivity activity;

    public PhotoFrameDismissListener2(AppCompatImageView appCompatImageView, CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        this.closeView = appCompatImageView;
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        // progressDialog2 is read at click time, so the activity must have set it by then. The
        // view given to the constructor plays no part in the dismissal.
        Dialog loadingDialog = this.activity.progressDialog2;
        loadingDialog.dismiss();
    }
}
