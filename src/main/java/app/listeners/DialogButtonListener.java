/*
 * Click handler shared by dialogs of many editing, profile and share screens. The kind given at
 * construction selects a case that reads one static field of a screen class and then closes the
 * dialog, either with dismiss() or with cancel(). The pressed button (which) is not consulted, so
 * every button this listener is attached to behaves the same.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewLogo;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.obbelio.app.activity.EProfileListActivity;
import com.obbelio.app.activity.EditProfileActivity;
import com.obbelio.app.activity.MyPostActivity;
import com.obbelio.app.activity.SaveAndShareActivity;
import com.obbelio.app.activity.SaveAndShareActivityNew;
import com.obbelio.app.activity.WebBrowserSocialActivity;
import com.obbelio.app.eprofile.AddCatelogsActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Cases exist for 0 to 28; any other value, negative included, takes the default branch, which
     * cancels.
     */
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each case reads a static field of the screen that owns the dialog before closing it.
        switch (kind) {
            // Kinds 0 and 1 read the same field; 0 closes with dismiss() and 1 with cancel().
            case 0: {
                Bitmap bitmap = ChooseEditorFrameActivityNew.sharedBitmap;
                dialog.dismiss();
                break;
            }
            case 1: {
                Bitmap bitmap = ChooseEditorFrameActivityNew.sharedBitmap;
                // cancel() also runs the dialog's OnCancelListener, if one is set, before
                // dismissing, while dismiss() closes without that callback, so kinds 1 and 0
                // differ only there.
                dialog.cancel();
                break;
            }
            // Kinds 2 and 3 behave identically.
            case 2: {
                Bitmap bitmap = CustomChooseFramePhotoActivity.sharedBitmap;
                dialog.dismiss();
                break;
            }
            case 3: {
                Bitmap bitmap = CustomChooseFramePhotoActivity.sharedBitmap;
                dialog.dismiss();
                break;
            }
            // Kind 4 reads an int field of the greetings screen instead of a bitmap.
            case 4: {
                int value = CustomChooseFramePhotoActivityNewGreetings.sharedValue;
                dialog.dismiss();
                break;
            }
            // Kinds 5 and 6 behave identically, as do 7 and 8 below.
            case 5: {
                Bitmap bitmap = CustomChooseFramePhotoActivityNewLogo.sharedBitmap;
                dialog.dismiss();
                break;
            }
            case 6: {
                Bitmap bitmap = CustomChooseFramePhotoActivityNewLogo.sharedBitmap;
                dialog.dismiss();
                break;
            }
            case 7: {
                Bitmap bitmap = CustomChooseVideoFrameActivity.sharedBitmap;
                dialog.dismiss();
                break;
            }
            case 8: {
                Bitmap bitmap = CustomChooseVideoFrameActivity.sharedBitmap;
                dialog.dismiss();
                break;
            }
            case 9: {
                Bitmap bitmap = CustomLogoFrameEditorActivity.sharedBitmap;
                dialog.dismiss();
                break;
            }
            // Kinds 10, 11 and 12 all have the same effect.
            case 10: {
                Bitmap bitmap = CustomPhotoFrameEditorActivity.sharedBitmap;
                dialog.dismiss();
                break;
            }
            case 11: {
                Bitmap bitmap = CustomPhotoFrameEditorActivity.sharedBitmap;
                dialog.dismiss();
                break;
            }
            case 12: {
                Bitmap bitmap = CustomPhotoFrameEditorActivity.sharedBitmap;
                dialog.dismiss();
                break;
            }
            // Kind 13 cancels and kind 14 dismisses, both after reading the same field.
            case 13: {
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sharedBitmap;
                dialog.cancel();
                break;
            }
            case 14: {
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sharedBitmap;
                dialog.dismiss();
                break;
            }
            // Of the three CustomSaveEditorActivity kinds, 15 and 16 dismiss and 17 cancels.
            case 15: {
                Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
                dialog.dismiss();
                break;
            }
            case 16: {
                Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
                dialog.dismiss();
                break;
            }
            case 17: {
                Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
                dialog.cancel();
                break;
            }
            // Kinds 18 and 19 behave identically.
            case 18: {
                Bitmap bitmap = Custom_VidAct2_Editor.sharedBitmap;
                dialog.dismiss();
                break;
            }
            case 19: {
                Bitmap bitmap = Custom_VidAct2_Editor.sharedBitmap;
                dialog.dismiss();
                break;
            }
            // Kinds 20 and 21 behave identically.
            case 20: {
                int value = EProfileListActivity.ZERO_INDEX;
                dialog.dismiss();
                break;
            }
            case 21: {
                int value = EProfileListActivity.ZERO_INDEX;
                dialog.dismiss();
                break;
            }
            // Kinds 22 to 25 each read an int field of a different screen, and all close with
            // cancel().
            case 22: {
                int value = EditProfileActivity.REQUEST_CODE;
                dialog.cancel();
                break;
            }
            case 23: {
                int value = MyPostActivity.DEFAULT_TAB;
                dialog.cancel();
                break;
            }
            case 24: {
                int value = SaveAndShareActivity.defaultFlag;
                dialog.cancel();
                break;
            }
            case 25: {
                int value = SaveAndShareActivityNew.DEFAULT_INDEX;
                dialog.cancel();
                break;
            }
            // Kind 26 dismisses after reading WebBrowserSocialActivity's field.
            case 26: {
                int value = WebBrowserSocialActivity.sharedValue;
                dialog.dismiss();
                break;
            }
            // Kind 27 reads no field and only dismisses.
            case 27:
                dialog.dismiss();
                break;
            case 28: {
                int value = AddCatelogsActivity.NO_SELECTION;
                dialog.dismiss();
                break;
            }
            // The default branch reads the same field as kind 28 but cancels instead of
            // dismissing.
            default: {
                int value = AddCatelogsActivity.NO_SELECTION;
                dialog.cancel();
                break;
            }
        }
    }
}
