/*
 * Handles one button of a dialog in CustomPhotoFrameEditorActivityNew. The option chosen at
 * construction decides whether a click opens the gallery picker, runs a background task behind a
 * progress dialog, or starts one of two camera permission flows. The two-argument constructor
 * always uses option 3, which lands in the default branch.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.karumi.dexter.Dexter;

import app.anim.BitmapUtils;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CustomPhotoFrameEditorActivityNew activity;
    public final int option;

    public DialogOptionClickListener(CustomPhotoFrameEditorActivityNew activity, Dialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.dialog = dialog;
    }

    public DialogOptionClickListener(Dialog dialog, CustomPhotoFrameEditorActivityNew activity) {
        this.option = 3;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (option) {
            case 0: {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.PICK");
                activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.select_picture)),
                        activity.pickImageRequestCode);
                dialog.dismiss();
                break;
            }
            case 1: {
                Dialog progressDialog = ProgressDialog.show(activity, "",
                        BitmapUtils.createWaitingText(activity, activity.fontTypeface), true);
                // The user cannot cancel the progress dialog. It is handed to DispatchTask2
                // with mode 8, and the dismiss listener with mode 1 runs when it closes.
                progressDialog.setCancelable(false);
                new Thread(new DispatchTask2(8, activity, progressDialog)).start();
                progressDialog.setOnDismissListener(new PhotoSaveDismissListener(activity, 1));
                dialog.dismiss();
                break;
            }
            case 2: {
                Dexter.withContext(activity).withPermissions("android.permission.CAMERA")
                        .withListener(new CameraPermissionListener9(activity)).check();
                dialog.dismiss();
                break;
            }
            // Every option other than 0, 1 and 2 ends here. Unlike the camera case above, this
            // branch closes the dialog before the permission check starts.
            default: {
                dialog.dismiss();
                Dexter.withContext(activity).withPermissions("android.permission.CAMERA")
                        .withListener(new CameraPermissionListener11(activity)).check();
                break;
            }
        }
    }
}
