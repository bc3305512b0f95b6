/*
 * Click handler for the held image view that closes the save editor's alert dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditorDismissClickListener implements View.OnClickListener {
    public final CustomSaveEditorActivity activity;
    public final View view;

    public EditorDismissClickListener(AppCompatImageView view, CustomSaveEditorActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatImageView closeBusinessIv = (AppCompatImageView) this.view;
        // checkNotNull throws if the activity has no alert dialog yet, so this listener must only
        // fire after that dialog has been created.
        Intrinsics.checkNotNull(activity.alertDialog);
        activity.alertDialog.dismiss();
    }
}
