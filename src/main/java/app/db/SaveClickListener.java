/*
 * Handles a tap in a save dialog. It shows a progress dialog over the poster activity, starts a
 * PosterSaveTask on a new thread with that progress dialog, attaches a PosterSaveDismissListener,
 * and then closes the tapped dialog.
 */
package app.db;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import app.anim.BitmapUtils;
import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

public final class SaveClickListener implements View.OnClickListener {
   public final PosterActivity activity;
   public final Dialog dialog;

   public SaveClickListener(PosterActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.activity.preferences.getBoolean("removeWatermark", false);

      PosterActivity posterActivity = this.activity;
      ProgressDialog progressDialog = ProgressDialog.show(posterActivity, "", BitmapUtils.createWaitingText(posterActivity, posterActivity.savingMessage), true);
      // The progress dialog is not cancelable, so the user cannot back out while the background
      // save runs.
      progressDialog.setCancelable(false);
      (new Thread(new PosterSaveTask(posterActivity, progressDialog))).start();
      progressDialog.setOnDismissListener(new PosterSaveDismissListener(posterActivity));
      this.dialog.dismiss();
   }
}
