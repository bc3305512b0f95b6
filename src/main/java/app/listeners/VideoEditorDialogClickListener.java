/*
 * Handles one button of a dialog in Custom_VidAct2_Editor, chosen by the option given at
 * construction. Option 0 runs the editor's own dialog action, 1 opens a gallery picker, and any
 * other value saves an isChanged flag. Every branch dismisses the dialog last.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obbelio.app.R;
import com.obbelio.app.activity.Custom_VidAct2_Editor;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEditorDialogClickListener implements View.OnClickListener {
    public final Custom_VidAct2_Editor editor;
    public final Dialog dialog;
    public final int option;

    public VideoEditorDialogClickListener(Custom_VidAct2_Editor editor, Dialog dialog, int option) {
        this.option = option;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (option) {
            case 0: {
                // handleDialogAction runs while the dialog is still showing, because dismissal
                // comes after it.
                editor.handleDialogAction();
                dialog.dismiss();
                break;
            }
            case 1: {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.PICK");
                editor.startActivityForResult(Intent.createChooser(intent, editor.getString(R.string.select_picture)),
                        editor.pickImageRequestCode);
                dialog.dismiss();
                break;
            }
            default: {
                // Any selectedValue other than the empty string, null included, sets isChanged.
                // commit writes it synchronously before the dialog closes.
                if (!Intrinsics.areEqual(editor.selectedValue, "")) {
                    SharedPreferences.Editor prefsEditor = editor.prefsEditor;
                    Intrinsics.checkNotNull(prefsEditor);
                    prefsEditor.putBoolean("isChanged", true);
                    SharedPreferences.Editor prefsEditor2 = editor.prefsEditor;
                    Intrinsics.checkNotNull(prefsEditor2);
                    prefsEditor2.commit();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
