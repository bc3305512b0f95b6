/*
 * Handles a button press in an alert dialog by closing that dialog. The type fixed at construction
 * picks one branch per dialog use across the frame-editor, save-and-share, profile and business
 * screens. Each branch reads a static field of a related activity and then either dismisses or
 * cancels the dialog. Types 3, 12, 21, 22, 23 and 28 call cancel, which on an Android Dialog also
 * runs any cancel listener set on it. All other values call dismiss, including negatives and
 * anything above 28. The which argument, meaning the button pressed, is not consulted.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.obbelio.app.activity.EditProfileActivity;
import com.obbelio.app.activity.MyBusinessActivity;
import com.obbelio.app.activity.SaveAndShareActivity;
import com.obbelio.app.activity.SaveAndShareActivityLogo;
import com.obbelio.app.activity.SaveAndShareActivityNew;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector for the listener's lifetime: 0 to 28 each have a case, and any other value
     * reaches the default.
     */
    public final int type;

    public DialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            // Types 0 to 2 act alike: the dialog closes through dismiss, so no cancel listener
            // runs.
            case 0:
                Bitmap bitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
                dialog.dismiss();
                return;
            case 1:
                Bitmap bitmap2 = ChooseEditorFrameActivityNew.colorPickBitmap;
                dialog.dismiss();
                return;
            case 2:
                Bitmap bitmap3 = ChooseEditorFrameActivityNew.colorPickBitmap;
                dialog.dismiss();
                return;
            // Type 3 cancels, unlike 4 and 5 beside it, so a cancel listener on this dialog runs
            // before it closes.
            case 3:
                Bitmap bitmap4 = CustomChooseFramePhotoActivity.pendingBitmap;
                dialog.cancel();
                return;
            case 4:
                Bitmap bitmap5 = CustomChooseFramePhotoActivity.pendingBitmap;
                dialog.dismiss();
                return;
            case 5:
                Bitmap bitmap6 = CustomChooseFramePhotoActivity.pendingBitmap;
                dialog.dismiss();
                return;
            // Types 6 and 7 read an int value instead of a bitmap, and the outcome is still a
            // plain dismiss.
            case 6:
                int i = CustomChooseFramePhotoActivityNew.zero;
                dialog.dismiss();
                return;
            case 7:
                int i2 = CustomChooseFramePhotoActivityNew.zero;
                dialog.dismiss();
                return;
            case 8:
                int i3 = CustomChooseFramePhotoActivityNewGreetings.initialValue;
                dialog.dismiss();
                return;
            case 9:
                Bitmap bitmap7 = CustomChooseVideoFrameActivity.previewBitmap;
                dialog.dismiss();
                return;
            case 10:
                Bitmap bitmap8 = CustomChooseVideoFrameActivity.previewBitmap;
                dialog.dismiss();
                return;
            case 11:
                Bitmap bitmap9 = CustomLogoFrameEditorActivity.cachedBitmap1;
                dialog.dismiss();
                return;
            // Of types 11 and 12, only 12 goes through the cancel path.
            case 12:
                Bitmap bitmap10 = CustomLogoFrameEditorActivity.cachedBitmap1;
                dialog.cancel();
                return;
            case 13:
                Bitmap bitmap11 = CustomPhotoFrameEditorActivity.frameBitmap;
                dialog.dismiss();
                return;
            case 14:
                Bitmap bitmap12 = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                dialog.dismiss();
                return;
            // Types 13 to 16 all end in dismiss, although 13 reads a field of a different editor
            // class than 14 to 16.
            case 15:
                Bitmap bitmap13 = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                dialog.dismiss();
                return;
            case 16:
                Bitmap bitmap14 = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                dialog.dismiss();
                return;
            case 17:
                Bitmap bitmap15 = CustomSaveEditorActivity.sharedBitmap;
                dialog.dismiss();
                return;
            case 18:
                Bitmap bitmap16 = CustomSaveEditorActivity.sharedBitmap;
                dialog.dismiss();
                return;
            case 19:
                Bitmap bitmap17 = Custom_VidAct2_Editor.previewBitmap;
                dialog.dismiss();
                return;
            case 20:
                Bitmap bitmap18 = Custom_VidAct2_Editor.previewBitmap;
                dialog.dismiss();
                return;
            // Type 21 is the only one of 19 to 21 that cancels rather than dismisses.
            case 21:
                Bitmap bitmap19 = Custom_VidAct2_Editor.previewBitmap;
                dialog.cancel();
                return;
            // Types 22 and 23 both cancel; 23 reads the business screen's default tab value.
            case 22:
                int i4 = EditProfileActivity.REQUEST_CODE;
                dialog.cancel();
                return;
            case 23:
                int i5 = MyBusinessActivity.DEFAULT_TAB;
                dialog.cancel();
                return;
            case 24:
                int i6 = SaveAndShareActivity.defaultFlag;
                dialog.dismiss();
                return;
            case 25:
                int i7 = SaveAndShareActivity.defaultFlag;
                dialog.dismiss();
                return;
            case 26:
                int i8 = SaveAndShareActivityLogo.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            // Types 26 and 27 dismiss, while 28 right after them cancels.
            case 27:
                int i9 = SaveAndShareActivityLogo.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            case 28:
                int i10 = SaveAndShareActivityLogo.DEFAULT_FLAG;
                dialog.cancel();
                return;
            // The default covers 29 and every unlisted value. A new type needs its own case above
            // this line, or it is silently dismissed here.
            default:
                int i11 = SaveAndShareActivityNew.DEFAULT_INDEX;
                dialog.dismiss();
                return;
        }
    }
}
