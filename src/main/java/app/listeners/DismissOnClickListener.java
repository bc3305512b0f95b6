/*
 * Click handler that dismisses the dialog held in the editor's alertDialog field. The field is
 * read when the click happens, not at construction, so it closes whatever dialog the editor holds
 * at that moment.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.Custom_VidAct2_Editor;
import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;

public final class DismissOnClickListener implements View.OnClickListener {
    public final View imageView;

    public final Custom_VidAct2_Editor editor;

    public DismissOnClickListener(AppCompatImageView appCompatImageView, Custom_VidAct2_Editor editor) {
        this.imageView = appCompatImageView;
        this.editor = editor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatImageView dismissIv = (AppCompatImageView) this.imageView;
        Custom_VidAct2_Editor this$0 = this.editor;
        Dialog loadingDialog = this$0.alertDialog;
        // If the editor has no dialog yet, this throws a null-pointer error instead of quietly
        // skipping the dismiss.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
    }
}
