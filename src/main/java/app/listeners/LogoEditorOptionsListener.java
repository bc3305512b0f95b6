/*
 * Click handler for one entry of the logo editor's options dialog, chosen by option. Value 0 opens
 * a system chooser to pick an image, 1 asks for the camera permission through Dexter, and any
 * other value shows a blocking progress dialog and runs BackgroundTask variant 7 on a new thread.
 * Every branch dismisses the options dialog. The two-argument constructor fixes option to 1, so it
 * always builds the camera handler.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import app.anim.BitmapUtils;
import com.karumi.dexter.Dexter;

import kotlin.jvm.internal.Intrinsics;

public final class LogoEditorOptionsListener implements View.OnClickListener{
  public final CustomLogoFrameEditorActivity activity;
  public final Dialog dialog;
  /**
   * Takes 0, 1 or any other value and never changes after construction.
   */
  public final int option;

    public LogoEditorOptionsListener(CustomLogoFrameEditorActivity customLogoFrameEditorActivity, Dialog dialog, int option) {
         this.option = option;
         this.activity = customLogoFrameEditorActivity;
         this.dialog = dialog;
     }

    public LogoEditorOptionsListener(Dialog dialog, CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
         this.option = 1;
         this.dialog = dialog;
         this.activity = customLogoFrameEditorActivity;
     }

     @Override
     public final void onClick(View view) {
        CustomLogoFrameEditorActivity editorActivity;
        Dialog optionsDialog;
        if (this.option == 0) {
           editorActivity = this.activity;
           optionsDialog = this.dialog;
           Bitmap bitmap2 = CustomLogoFrameEditorActivity.cachedBitmap2;
           Intrinsics.checkNotNullParameter(editorActivity, "this$0");
           Intrinsics.checkNotNullParameter(optionsDialog, "$dialog");
           Intent intent= new Intent();
           intent.setType("image/*");
           intent.setAction("android.intent.action.PICK");
           // The picked image comes back with photoPickRequestCode as its request code.
           editorActivity.startActivityForResult(Intent.createChooser(intent, editorActivity.getString(R.string.select_picture)), editorActivity.photoPickRequestCode);
            optionsDialog.dismiss();
        } else if (this.option == 1) {
           optionsDialog = this.dialog;
           editorActivity = this.activity;
           Bitmap bitmap3 = CustomLogoFrameEditorActivity.cachedBitmap2;
           Intrinsics.checkNotNullParameter(optionsDialog, "$dialog");
           Intrinsics.checkNotNullParameter(editorActivity, "this$0");
            // In this branch the options dialog closes before the permission check starts; in the
            // other branches it closes last.
            optionsDialog.dismiss();
              // LogoFramePermissionListener receives the outcome of the CAMERA permission request.
              Dexter.withContext(editorActivity).withPermissions("android.permission.CAMERA").withListener(new LogoFramePermissionListener(editorActivity)).check();
        } else {
           editorActivity = this.activity;
           optionsDialog = this.dialog;
           Bitmap bitmap4 = CustomLogoFrameEditorActivity.cachedBitmap2;
           Intrinsics.checkNotNullParameter(editorActivity, "this$0");
           Intrinsics.checkNotNullParameter(optionsDialog, "$dialog");

           // The progress dialog cannot be cancelled by the user, so it stays until it is
           // dismissed in code. SaveDismissListener then runs.
           Dialog dialog = ProgressDialog.show(editorActivity, "", BitmapUtils.createWaitingText(editorActivity, editorActivity.fontTypeface), true);
               dialog.setCancelable(false);
               // The task runs off the main thread and receives the progress dialog together with
               // the activity.
               new Thread(new BackgroundTask(7, editorActivity, dialog)).start();
               dialog.setOnDismissListener(new SaveDismissListener(editorActivity, 0));
            optionsDialog.dismiss();
        }
    }

   
}
