package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

/** The cancel icon of the video editor's font dialog: the dialog closes. */
public final class FontDialogCancelListener implements View.OnClickListener {
    public final AppCompatImageView view;
    public final Custom_VidAct2_Editor editor;

    public FontDialogCancelListener(AppCompatImageView view, Custom_VidAct2_Editor editor) {
        this.view = view;
        this.editor = editor;
    }

    @Override
    public void onClick(View clicked) {
        editor.alertDialog.dismiss();
    }
}
