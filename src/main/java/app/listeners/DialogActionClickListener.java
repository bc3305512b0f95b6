package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.karumi.dexter.Dexter;

/**
 * Click handler for the two options of a dialog shown by CustomChooseVideoFrameActivity. The
 * dialog is dismissed after either option runs.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    // 0 runs the first dialog option, any other value asks for the camera permission
    public final int action;
    public final CustomChooseVideoFrameActivity activity;
    public final Dialog dialog;

    public DialogActionClickListener(CustomChooseVideoFrameActivity activity, Dialog dialog2, int i) {
        this.action = i;
        this.activity = activity;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View p0) {
        switch (this.action) {
            case 0: {
                CustomChooseVideoFrameActivity activity = this.activity;
                Dialog dialog = this.dialog;
                // The static bitmap is read but never used, so it has no effect on either branch.
                Bitmap bitmap = CustomChooseVideoFrameActivity.bitmap;
                activity.openGallery();
                dialog.dismiss();
                return;
            }
            default: {
                CustomChooseVideoFrameActivity activity = this.activity;
                Dialog dialog = this.dialog;
                Bitmap bitmap = CustomChooseVideoFrameActivity.bitmap;
                // The dialog closes as soon as the request is issued, not after it resolves. The
                // permission outcome is handled by CameraPermissionListener4.
                Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(new CameraPermissionListener4(activity)).check();
                dialog.dismiss();
                return;
            }
        }
    }
}
