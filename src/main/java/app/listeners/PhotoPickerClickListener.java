/*
 * Handles one button of a photo-source dialog on CustomChooseFramePhotoActivity, chosen by kind.
 * Kind 0 asks for the camera permission, kind 1 enlarges the editor layers and starts an export
 * once layout has caught up, and any other kind opens the system image picker. Every branch
 * dismisses the dialog the listener was built with. The activity's layer views, request code and
 * progress message are read directly from its fields.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import app.anim.BitmapUtils;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.karumi.dexter.Dexter;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoPickerClickListener
implements View.OnClickListener {
    public final CustomChooseFramePhotoActivity activity;
    public final Dialog dialog;
    public final int kind;

    public PhotoPickerClickListener(CustomChooseFramePhotoActivity customChooseFramePhotoActivity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = customChooseFramePhotoActivity;
        this.dialog = dialog;
    }

    /**
     * Fixes kind at 2, which has no arm of its own, so such listeners always take the default
     * gallery branch.
     */
    public PhotoPickerClickListener(Dialog dialog, CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        this.kind = 2;
        this.dialog = dialog;
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The dialog is dismissed before the picker opens. The chooser title comes from
            // R.string.select_picture, and the result returns to the activity tagged with
            // pickImageRequestCode.
            default: {
                Dialog dialog = this.dialog;
                CustomChooseFramePhotoActivity activity = this.activity;
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.PICK");
                activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.select_picture)), activity.pickImageRequestCode);
                return;
            }
            case 1: {
                CustomChooseFramePhotoActivity activity = this.activity;
                Dialog dialog = this.dialog;
                // Enlarge every layer to 2048x2048 before exporting
                View layer = activity.canvasFrame;
                // checkNotNull throws if any layer view is not yet bound, leaving the layers
                // before it already resized.
                Intrinsics.checkNotNull(layer);
                layer.getLayoutParams().width = 2048;
                layer = activity.frameLayout;
                Intrinsics.checkNotNull(layer);
                layer.getLayoutParams().width = 2048;
                layer = activity.imageLayout;
                Intrinsics.checkNotNull(layer);
                layer.getLayoutParams().width = 2048;
                layer = activity.overlayLayout;
                Intrinsics.checkNotNull(layer);
                layer.getLayoutParams().width = 2048;
                layer = activity.logoLayout;
                Intrinsics.checkNotNull(layer);
                layer.getLayoutParams().width = 2048;
                layer = activity.textLayout;
                Intrinsics.checkNotNull(layer);
                layer.getLayoutParams().width = 2048;
                layer = activity.saveLayout;
                Intrinsics.checkNotNull(layer);
                layer.getLayoutParams().width = 2048;
                layer = activity.canvasFrame;
                Intrinsics.checkNotNull(layer);
                layer.getLayoutParams().height = 2048;
                layer = activity.frameLayout;
                Intrinsics.checkNotNull(layer);
                layer.getLayoutParams().height = 2048;
                layer = activity.imageLayout;
                Intrinsics.checkNotNull(layer);
                layer.getLayoutParams().height = 2048;
                layer = activity.overlayLayout;
                Intrinsics.checkNotNull(layer);
                layer.getLayoutParams().height = 2048;
                layer = activity.logoLayout;
                Intrinsics.checkNotNull(layer);
                layer.getLayoutParams().height = 2048;
                layer = activity.textLayout;
                Intrinsics.checkNotNull(layer);
                layer.getLayoutParams().height = 2048;
                layer = activity.saveLayout;
                Intrinsics.checkNotNull(layer);
                layer.getLayoutParams().height = 2048;
                layer = activity.saveLayout;
                Intrinsics.checkNotNull(layer);
                // getWidth reports the size from the last layout pass, not the new layout params.
                // A layout pass is asked for, and the check waits for it (a post runs after the
                // pass it schedules), so the export starts once saveLayout is laid out at 2048.
                layer.requestLayout();
                View laidOut = layer;
                // If saveLayout ends up at any width other than 2048, for example because its
                // parent constrains it, the check fails and no export starts; nothing retries it.
                laidOut.post(() -> {
                    if (laidOut.getWidth() == 2048) {
                        // The user cannot cancel the progress dialog. It is handed to
                        // DispatchTask2, which runs on a new thread, so the export work is off the
                        // UI thread.
                        Dialog progressDialog = ProgressDialog.show(activity, "", BitmapUtils.createWaitingText(activity, activity.progressMessage), true);
                        progressDialog.setCancelable(false);
                        new Thread(new DispatchTask2(2, activity, progressDialog)).start();
                        progressDialog.setOnDismissListener(new DismissGcListener(0));
                    }
                });
                // The source dialog is dismissed right away, before the posted width check runs.
                dialog.dismiss();
                return;
            }
            case 0:
        }
        CustomChooseFramePhotoActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // Dexter's check runs asynchronously and reports to CameraPermissionListener, while the
        // dialog is dismissed without waiting for the outcome.
        Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(new CameraPermissionListener(activity)).check();
        dialog.dismiss();
    }
}
