/*
 * Click handler that closes the custom dialog owned by a CustomLogoFrameEditorActivity; the stored
 * image view plays no part in the click.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener3 implements View.OnClickListener {
    public final View view;
    public final CustomLogoFrameEditorActivity activity;

    public DismissDialogClickListener3(AppCompatImageView view, CustomLogoFrameEditorActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {
        AppCompatImageView imageView = (AppCompatImageView) this.view;
        // customDialog must exist before this click; if it is null, checkNotNull throws instead of
        // dismissing.
        Intrinsics.checkNotNull(this.activity.customDialog);
        this.activity.customDialog.dismiss();
    }
}
