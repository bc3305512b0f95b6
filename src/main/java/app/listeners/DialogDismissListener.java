/*
 * One click listener shared by many dialogs, with the branch chosen by an integer code given at
 * construction. Every branch, including the default for codes outside 0 to 24, checks that the
 * stored dialog is not null and then dismisses it. Codes are grouped by the activity whose static
 * field the branch reads. In Java, reading a static field first initializes that class if it has
 * not been initialized yet.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.obbelio.app.activity.ReschedulePostActivity;
import com.obbelio.app.activity.SharePostSocialActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Case selector; it is not range-checked, and any value without a case goes to the default
     * branch.
     */
    public final int type;
    /**
     * The dialog to close; the listener holds a strong reference to it for as long as the listener
     * itself is reachable.
     */
    public final Dialog dialog;

    /**
     * The argument order is (dialog, code), while the fields list the code first; callers must
     * pass the code second.
     */
    public DialogDismissListener(Dialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each branch returns right after dismiss, so no case falls through into the next one.
        switch (type) {
            case 0:
                {
                    Dialog dialog = this.dialog;
                    // Codes 0 to 2 all read ChooseEditorFrameActivityNew's static bitmap, which
                    // initializes that class if needed.
                    Bitmap bitmap = ChooseEditorFrameActivityNew.sharedBitmap;
                    // Throws if the dialog is null, so dismiss is never reached with null;
                    // "$dialog" only appears in that exception's message.
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            // Same steps as code 0.
            case 1:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = ChooseEditorFrameActivityNew.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            // Same steps as code 0.
            case 2:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = ChooseEditorFrameActivityNew.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            // Codes 3 and 4 read CustomChooseFramePhotoActivity's static bitmap, then dismiss in
            // the same way.
            case 3:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomChooseFramePhotoActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            case 4:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomChooseFramePhotoActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            // Codes 5 to 7 read CustomChooseVideoFrameActivity's static bitmap.
            case 5:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomChooseVideoFrameActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            case 6:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomChooseVideoFrameActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            case 7:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomChooseVideoFrameActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            // Codes 8 and 9 read CustomLogoFrameEditorActivity's static bitmap.
            case 8:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomLogoFrameEditorActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            case 9:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomLogoFrameEditorActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            // Codes 10 to 12 read CustomPhotoFrameEditorActivity's static bitmap.
            case 10:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomPhotoFrameEditorActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            case 11:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomPhotoFrameEditorActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            case 12:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomPhotoFrameEditorActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            // Codes 13 and 14 read CustomPhotoFrameEditorActivityNew's static bitmap.
            case 13:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            case 14:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            // Codes 15 to 18 read CustomSaveEditorActivity's static bitmap.
            case 15:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            case 16:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            case 17:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            case 18:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            // Codes 19 to 22 read Custom_VidAct2_Editor's static bitmap.
            case 19:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = Custom_VidAct2_Editor.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            case 20:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = Custom_VidAct2_Editor.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            case 21:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = Custom_VidAct2_Editor.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            case 22:
                {
                    Dialog dialog = this.dialog;
                    Bitmap bitmap = Custom_VidAct2_Editor.sharedBitmap;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            // Code 23 reads an int index from ReschedulePostActivity instead of a bitmap; the read
            // leaves selectedIndex unchanged.
            case 23:
                {
                    Dialog dialog = this.dialog;
                    int value = ReschedulePostActivity.selectedIndex;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            // Code 24 reads the static NO_VALUE int from SharePostSocialActivity.
            case 24:
                {
                    Dialog dialog = this.dialog;
                    int value = SharePostSocialActivity.NO_VALUE;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
            // Any other code, such as -1 or 25, reads no static field and only checks and
            // dismisses the dialog.
            default:
                {
                    Dialog dialog = this.dialog;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.dismiss();
                    return;
                }
        }
    }
}
