/*
 * Handles the permission result for the save editor's camera capture. When permission is granted,
 * it sets the activity's outputFile to an empty temp.jpg under the public Pictures directory and
 * turns that file into a content Uri through FileUriHelper. It then grants that Uri to each app
 * that can take the capture intent and starts the capture with the Uri as its output, so the
 * result comes back to the activity under REQUEST_CROP_STICKER. Rationale callbacks always
 * continue the request.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;

import app.files.FileUriHelper;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * When every permission is granted, recreates Pictures/ObbeLio/temp.jpg and opens the camera
 * to write into it. Otherwise the activity's permission dialog is shown.
 */
public final class CameraPermissionListener7 implements MultiplePermissionsListener {
   /**
    * Editor whose outputFile is set here and which starts both the capture and the permission
    * dialog.
    */
   public final CustomSaveEditorActivity activity;

   public CameraPermissionListener7(CustomSaveEditorActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPermissionsChecked(MultiplePermissionsReport report) {
      try {
         // A null report throws here, and the outer catch rethrows it unchanged.
         Intrinsics.checkNotNullParameter(report, "report");
         if (report.areAllPermissionsGranted()) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // createNewFile needs the ObbeLio directory to exist. Its IOException is rethrown
            // unchecked by the outer catch.
            this.activity.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
            File outputFile = this.activity.outputFile;
            Intrinsics.checkNotNull(outputFile);
            // mkdirs returns false when the folder already exists, so its result can't signal
            // failure; a folder that could not be made shows up as an IOException from
            // createNewFile.
            outputFile.getParentFile().mkdirs();
            // Both branches end with an empty file at the same path: a leftover file is deleted
            // and created again, so the camera always writes into a fresh file.
            if (!outputFile.exists()) {
               outputFile = this.activity.outputFile;
               Intrinsics.checkNotNull(outputFile);
               outputFile.createNewFile();
            } else {
               outputFile = this.activity.outputFile;
               Intrinsics.checkNotNull(outputFile);
               outputFile.delete();
               this.activity.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
               outputFile = this.activity.outputFile;
               Intrinsics.checkNotNull(outputFile);
               outputFile.createNewFile();
            }

            // The application context is used to build the Uri, while the activity itself grants
            // access and starts the intent.
            Context context = this.activity.getApplicationContext();

            // Errors from here on are logged and shown as a toast, so they never reach the outer
            // catch.
            try {
               File imageFile = this.activity.outputFile;
               Intrinsics.checkNotNull(imageFile);
               Uri uri = FileUriHelper.getUri(context, imageFile);
               File providerFile = this.activity.outputFile;
               Intrinsics.checkNotNull(providerFile);
               FileProvider.getUriForFile(context, "obbelio", providerFile);
               // Read and write access is granted
               // to every app that can handle the capture intent.
               for (ResolveInfo info : this.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                  this.activity.grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
               }

               // The output extra makes the capture app write the full image to the Uri instead of
               // returning a small bitmap.
               intent.putExtra("output", uri);
               // These flags grant access to whichever app finally handles the intent, alongside
               // the per-package grants above.
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
               CustomSaveEditorActivity saveActivity = this.activity;
               saveActivity.startActivityForResult(intent, saveActivity.REQUEST_CROP_STICKER);
            } catch (Exception e) {
               Log.e("CameraPermissionListener7", "Could not start image capture", e);
               Toast.makeText(this.activity, "Unable to open the camera", Toast.LENGTH_SHORT).show();
            }
         } else {
            // Reached when any permission is denied, including a permanent denial.
            CustomSaveEditorActivity.showPermissionDialog(this.activity);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   @Override
   public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
      androidx.activity.result.d_2.w(permissions, "permissions", token, "token");
      // Continuing the token lets the system prompt appear again without any extra explanation
      // shown here.
      token.continuePermissionRequest();
   }

   // Rethrows checked exceptions (such as from createNewFile) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable leaves as is; the RuntimeException
      // return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
