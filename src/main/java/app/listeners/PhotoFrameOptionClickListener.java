/*
 * Handles the option buttons of dialogs in CustomPhotoFrameEditorActivity. Options 0 and 1 ask for
 * camera permission through Dexter, each with a different listener. Option 2 opens a picture
 * chooser, and option 3 runs background work behind a progress dialog. Any other value records a
 * change flag in the activity's preferences. The options dialog is dismissed on every path.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import app.anim.BitmapUtils;
import com.karumi.dexter.Dexter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the options of a dialog in the photo frame editor;
 * {@code option} selects the action.
 */
public final class PhotoFrameOptionClickListener implements View.OnClickListener {
    /**
     * 0 and 1 ask for camera permission, 2 picks from the gallery, 3 runs a background task with
     * progress, and any other value marks changes and closes.
     */
    public final int option;
    public final Dialog dialog;
    public final CustomPhotoFrameEditorActivity activity;

    public PhotoFrameOptionClickListener(CustomPhotoFrameEditorActivity activity, Dialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Shortcut for the gallery option: it always sets option 2.
     */
    public PhotoFrameOptionClickListener(Dialog dialog, CustomPhotoFrameEditorActivity activity) {
        this.option = 2;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.option) {
            case 0:
                CustomPhotoFrameEditorActivity activity = this.activity;
                Dialog dialog = this.dialog;
                Bitmap bitmap = CustomPhotoFrameEditorActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Dexter requests CAMERA if needed and reports the outcome to
                // CameraPermissionListener2. The dialog is dismissed as soon as check returns.
                Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(new CameraPermissionListener2(activity)).check();
                dialog.dismiss();
                return;
            case 1:
                CustomPhotoFrameEditorActivity activity2 = this.activity;
                Dialog dialog2 = this.dialog;
                Bitmap bitmap2 = CustomPhotoFrameEditorActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                // Same permission request as option 0, but the outcome goes to
                // CustomPhotoFramePermissionListener instead.
                Dexter.withContext(activity2).withPermissions("android.permission.CAMERA").withListener(new CustomPhotoFramePermissionListener(activity2)).check();
                dialog2.dismiss();
                return;
            case 2:
                Dialog dialog3 = this.dialog;
                CustomPhotoFrameEditorActivity activity3 = this.activity;
                Bitmap bitmap3 = CustomPhotoFrameEditorActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // The options dialog is closed before the chooser opens. The pick result returns
                // with requestPreviewGallery as its request code.
                dialog3.dismiss();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.PICK");
                // The chooser title comes from the select_picture string resource, and any app
                // that handles ACTION_PICK for image types can answer.
                activity3.startActivityForResult(Intent.createChooser(intent, activity3.getString(R.string.select_picture)), activity3.requestPreviewGallery);
                return;
            case 3:
                CustomPhotoFrameEditorActivity activity4 = this.activity;
                Dialog dialog4 = this.dialog;
                Bitmap bitmap4 = CustomPhotoFrameEditorActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                // Indeterminate progress dialog with an empty title and the waiting text built by
                // BitmapUtils with the activity's font. setCancelable(false) keeps back presses
                // from closing it.
                ProgressDialog show = ProgressDialog.show(activity4, "", BitmapUtils.createWaitingText(activity4, activity4.fontTypeface), true);
                show.setCancelable(false);
                // The work runs on a new thread so the UI thread stays free to show the progress
                // dialog. PhotoFrameDismissListener, with code 1, runs when that dialog is
                // dismissed.
                new Thread(new BackgroundTask(9, activity4, show)).start();
                show.setOnDismissListener(new PhotoFrameDismissListener(activity4, 1));
                dialog4.dismiss();
                return;
            default:
                break;
        }

        CustomPhotoFrameEditorActivity activity5 = this.activity;
        Dialog dialog5 = this.dialog;
        Bitmap bitmap5 = CustomPhotoFrameEditorActivity.previewBitmap;
        Intrinsics.checkNotNullParameter(activity5, "this$0");
        Intrinsics.checkNotNullParameter(dialog5, "$dialog");
        // areEqual matches only an exactly empty name, so a null editedName also marks the
        // preferences as changed. commit writes synchronously before the dialog closes.
        if (!Intrinsics.areEqual(activity5.editedName, "")) {
            Intrinsics.checkNotNull(activity5.prefsEditor);
            activity5.prefsEditor.putBoolean("isChanged", true);
            Intrinsics.checkNotNull(activity5.prefsEditor);
            activity5.prefsEditor.commit();
        }
        dialog5.dismiss();
    }
}
