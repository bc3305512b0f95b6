/*
 * Creates an empty PNG file in the cache directory for the edited frame, then either saves a copy
 * of the background image into an album folder under the shared Pictures directory or opens the
 * share screen. The cache file path is stored in activity.frameName and the file is passed to a
 * BackgroundTask through runOnUiThread. The activity's isAudio flag, which must be non-null,
 * chooses the branch. When true, cachedBackground is scaled and written to the album and
 * ChooseFrameLoadTask is scheduled. When false, SaveAndShareActivity starts with frameName and the
 * download details, and ChooseFrameExitAction is scheduled.
 */
package com.obbelio.app.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.obbelio.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.session.helpers.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.listeners.BackgroundTask;

public final class CustomChooseFramePhotoSaveTask extends Lambda implements Function0 {
   public final CustomChooseFramePhotoActivityNew activity;

   @Override
   public final Object invoke() {
      try {
         String temp = this.activity.getCacheDir().getPath();
         File dir = new File(temp);
         // If the cache directory is missing and can't be made, only a toast is shown; execution
         // still goes on to the naming and branch steps below, with frameName left as it was.
         if (!dir.exists() && !dir.mkdirs()) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
         } else {
            temp = (new StringBuilder()).append("Photo_").append(System.currentTimeMillis()).append(".png").toString();
            Intrinsics.checkNotNullExpressionValue(temp, "toString(...)");
            // frameName becomes the cache path plus Photo_<millis>.png, so calls made in different
            // milliseconds get different file names.
            this.activity.frameName = dir.getPath() + File.separator + temp;
            String framePath = this.activity.frameName;
            Intrinsics.checkNotNull(framePath);
            File imageFile = new File(framePath);
            if (!imageFile.exists()) {
               imageFile.createNewFile();
            }

            // runOnUiThread runs BackgroundTask at once when already on the UI thread and
            // otherwise queues it, so the steps below may run before it does.
            this.activity.runOnUiThread(new BackgroundTask(2, this.activity, imageFile));
            if (this.activity.cachedBackground != null) {
               Boolean audio = this.activity.isAudio;
               Intrinsics.checkNotNull(audio);
               // The background is recycled and cleared only outside audio mode, because the audio
               // branch below scales cachedBackground and would fail its null check if it had been
               // released here.
               if (!audio) {
                  Bitmap background = this.activity.cachedBackground;
                  Intrinsics.checkNotNull(background);
                  background.recycle();
                  this.activity.cachedBackground = null;
               }
            }

            // Asks the media scanner to index the new file.
            this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(imageFile)));
         }

         StringBuilder nameBuilder = (new StringBuilder()).append("image_");
         Locale locale = Locale.ENGLISH;
         // Locale.ENGLISH keeps the month abbreviation in the yyyy_MMM_dd_HH_mm_ss stamp the same
         // whatever the device language, giving names of the form image_<stamp>.
         this.activity.imageBaseName = nameBuilder.append((new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", locale)).format(Calendar.getInstance().getTime())).toString();
         Boolean isAudio = this.activity.isAudio;
         Intrinsics.checkNotNull(isAudio);
         if (isAudio) {
            Bitmap background = this.activity.cachedBackground;
            Intrinsics.checkNotNull(background);
            // scaleBitmapToCanvas is given 1080 by 1080 for the copy saved to the album.
            Bitmap scaledBitmap = this.activity.scaleBitmapToCanvas(background, 1080, 1080);
            String baseName = this.activity.imageBaseName;
            Intrinsics.checkNotNull(baseName);
            OutputStream outputStream;

            // From API 29 the image is inserted through MediaStore under Pictures/ObbeLio.
            // Older versions write the file directly into that folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
               String albumPath = (new StringBuilder()).append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)).append("/ObbeLio").toString();
               File albumDir = new File(albumPath);
               if (!albumDir.exists()) {
                  albumDir.mkdirs();
                  albumDir.mkdir();
               }

               ContentResolver contentResolver = this.activity.getContentResolver();
               Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
               ContentValues values = new ContentValues();
               values.put("_display_name", baseName + ".jpg");
               values.put("mime_type", "image/jpeg");
               values.put("relative_path", Environment.DIRECTORY_PICTURES + "/ObbeLio");
               Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
               Intrinsics.checkNotNull(uri);
               outputStream = contentResolver.openOutputStream(uri);
            } else {
               String albumPath = (new StringBuilder()).append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)).append("/ObbeLio").toString();
               File albumDir = new File(albumPath);
               if (!albumDir.exists()) {
                  albumDir.mkdirs();
                  albumDir.mkdir();
               }

               String parentPath = (new StringBuilder()).append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)).append("/ObbeLio").toString();
               String fileName = baseName + ".jpg";
               File outputFile = new File(parentPath, fileName);
               outputStream = new FileOutputStream(outputFile);
            }

            Intrinsics.checkNotNull(outputStream);
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
            // ChooseFrameLoadTask is handed to ToastUtils.postAfterDelay with a delay argument of
            // 100 once the album copy has been written and its stream closed.
            ToastUtils.postAfterDelay(100L, new ChooseFrameLoadTask(this.activity));
         } else {
            Intent shareIntent = new Intent(this.activity, SaveAndShareActivity.class);
            // The share screen gets frameName as a plain file path under "uri", with "way" set to
            // "cover" and isCustom fixed to false.
            shareIntent.putExtra("uri", this.activity.frameName);
            shareIntent.putExtra("way", "cover");
            shareIntent.putExtra("image_type", String.valueOf(this.activity.imageType));
            Boolean audio = this.activity.isAudio;
            Intrinsics.checkNotNull(audio);
            shareIntent.putExtra("isAudio", audio.booleanValue());
            shareIntent.putExtra("user_download_category", this.activity.downloadCategory);
            shareIntent.putExtra("user_download_type", this.activity.downloadType);
            shareIntent.putExtra("isPolitical", this.activity.isPolitical);
            shareIntent.putExtra("isCustom", false);
            this.activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
            this.activity.startActivity(shareIntent);
            // ChooseFrameExitAction goes to ToastUtils.runAfterDelay with a delay argument of 500,
            // after startActivity has been called.
            ToastUtils.runAfterDelay(500L, new ChooseFrameExitAction(this.activity));
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw keyword only tells the compiler this path ends,
         // and the original Throwable, checked or not, leaves invoke unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   public CustomChooseFramePhotoSaveTask(CustomChooseFramePhotoActivityNew activity) {
       super(0);
      this.activity = activity;
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no ClassCastException occurs and the same object
      // is thrown.
      throw (T) thrown;
   }
}
