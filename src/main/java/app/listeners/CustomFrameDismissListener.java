package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the given image view that closes the activity's font type dialog (dialogBuilder).
 */
public final class CustomFrameDismissListener implements View.OnClickListener {

    public final View imageView;
    public final CustomChooseFramePhotoActivity activity;

    public CustomFrameDismissListener(AppCompatImageView appCompatImageView, CustomChooseFramePhotoActivity activity) {
        this.imageView = appCompatImageView;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.imageView;
        android.app.Dialog loadingDialog = this.activity.dialogBuilder;
        // dialogBuilder must be set before any click arrives; a null dialog throws here instead of
        // being skipped.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
    }
}
