/*
 * Holds the tapped close view and its editor activity, and on each click looks up the activity's
 * current fontDialog and dismisses it.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the owning activity's font dialog (fontDialog) when the close image is tapped.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final View imageView;
    public final ChooseEditorFrameActivityNew editorActivity;

    @Override
    public final void onClick(View view) {
        AppCompatImageView closeDialog = (AppCompatImageView) imageView;
        Dialog loadingDialog = editorActivity.fontDialog;
        // fontDialog is read when the click happens, not at construction, so it must exist by then
        // or this throws.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
    }

    public DismissDialogClickListener(AppCompatImageView view, ChooseEditorFrameActivityNew editorActivity) {
        this.imageView = view;
        this.editorActivity = editorActivity;
    }
}
