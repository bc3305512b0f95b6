/*
 * Saves the current poster as a template row, with a progress dialog already showing. It writes a
 * temporary background image if one is in use, then saves a half-size preview of the poster
 * bitmap. Next it copies the activity's background, gradient and overlay state into an
 * OverlayStyle and inserts that through TemplateDatabase. On success the insert result and the
 * open database go to PosterActivity.onTemplateSaved. A null preview path or any Exception goes
 * through DispatchTask.abandonSave.
 */
package app.db;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import app.anim.BitmapUtils;
import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

import org.json.JSONObject;

public final class SavePosterRunnable implements Runnable {

   public final Bitmap bitmap;
   public final ProgressDialog progressDialog;
   public final PosterActivity activity;

   public SavePosterRunnable(PosterActivity activity, Bitmap bitmap, ProgressDialog progressDialog) {
      this.activity = activity;
      this.bitmap = bitmap;
      this.progressDialog = progressDialog;
   }

   @Override
   public final void run() {
      try {
         // Only a "Temp_Path" background needs its bitmap written out first; the resulting path is
         // stored on the activity and later copied into the note field.
         if(this.activity.backgroundType.equals("Temp_Path")) {
            this.activity.tempBackgroundPath = BitmapUtil.saveBitmapToDefaultDir(this.activity.backgroundBitmap);
         }

         // The int cast applies before the division, so a posterWidth of 1081.6 gives 1081 / 2 =
         // 540 pixels of preview width.
         Bitmap scaled = BitmapUtils.scaleBitmap(this.bitmap, (int)this.activity.posterWidth / 2, (int)this.activity.posterHeight / 2);
         String savedPath = BitmapUtil.saveBitmapToStickers(this.activity, scaled);
         // A null path means the preview could not be written, so nothing is inserted and the save
         // is abandoned.
         if(savedPath != null) {
            OverlayStyle overlayStyle = new OverlayStyle();
            overlayStyle.shadowColor = savedPath;
            overlayStyle.fontName = this.activity.fontName;
            overlayStyle.imagePath = this.activity.ratio;
            overlayStyle.text = this.activity.backgroundType;
            overlayStyle.colorHex = String.valueOf(this.activity.colorValue);
            overlayStyle.backgroundColor = "USER";
            overlayStyle.note = this.activity.tempBackgroundPath;
            overlayStyle.top = this.activity.overlayTop;
            overlayStyle.left = this.activity.overlayLeft;
            overlayStyle.scaleY = this.activity.overlayScaleY;
            overlayStyle.scaleX = this.activity.overlayScaleX;
            overlayStyle.rotation = this.activity.overlayRotation;
            overlayStyle.alpha = this.activity.overlayAlpha;
            String extra;
            // Gradient backgrounds are stored as a JSON object of their settings. JSONObject.put
            // can throw JSONException, which lands in the outer catch and abandons the save.
            if(this.activity.backgroundType.equals("Gradient")) {
               JSONObject gradient = new JSONObject();
               gradient.put("Type", this.activity.gradientType);
               gradient.put("Orient", this.activity.gradientOrientation);
               gradient.put("Color1", this.activity.gradientColors[0]);
               gradient.put("Color2", this.activity.gradientColors[1]);
               gradient.put("Prog_radius", this.activity.gradientRadius);
               extra = gradient.toString();
            } else {
               extra = this.activity.backgroundValue;
            }

            overlayStyle.extra = extra;
            overlayStyle.tag = this.activity.overlayTag;
            overlayStyle.zOrder = this.activity.zOrderSeekBar.getProgress();
            overlayStyle.flipState = this.activity.flipSeekBar.getProgress();
            overlayStyle.alignment = "";
            overlayStyle.lockState = this.activity.savedWidth;
            overlayStyle.opacityLevel = this.activity.savedHeight;
            Context context = this.activity.getApplicationContext();
            TemplateDatabase database = new TemplateDatabase(context);
            try {
               // On success the open database is passed on with the insert result, so this method
               // does not close it.
               PosterActivity.onTemplateSaved(this.activity, database.insertTemplate(overlayStyle), database);
               this.progressDialog.dismiss();
            } catch (Exception e) {
               e.printStackTrace();
               Log.e("Exceptionshow", "" + e);
               app.listeners.DispatchTask.abandonSave(this.activity, this.progressDialog);
            } catch (Throwable e) {
               database.close();
               try {
                  throw e;
               } catch (Throwable thrown) {
                  thrown.printStackTrace();
               }
            }
         } else {
            app.listeners.DispatchTask.abandonSave(this.activity, this.progressDialog);
         }
      } catch (Exception e) {
         Log.e("testingaaa", android.support.v4.media.b_2.stringBuilderOf("Exception ").append(e.getMessage()).toString());
         e.printStackTrace();
         app.listeners.DispatchTask.abandonSave(this.activity, this.progressDialog);
      }

   }
}
