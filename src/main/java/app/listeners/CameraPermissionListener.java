package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.d_2;
import androidx.core.content.FileProvider;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import app.files.FileUriHelper;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

/**
 * Dexter result handler. When every permission is granted, it prepares
 * Pictures/ObbeLio/temp.jpg and launches the camera to write into it. Otherwise it shows the
 * denied dialog.
 */
public final class CameraPermissionListener implements MultiplePermissionsListener {
  public final CustomChooseFramePhotoActivity activity;

  public CameraPermissionListener(CustomChooseFramePhotoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
      PermissionToken token) {
    d_2.w(permissions, "permissions", token, "token");
    token.continuePermissionRequest();
  }

  @Override
  public void onPermissionsChecked(MultiplePermissionsReport report) {
    try {
      if (report.areAllPermissionsGranted()) {
        final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // This is a relative path under public Pictures; its ObbeLio folder is made when missing
        // (before the app's first saved post).
        activity.tempCameraFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "ObbeLio/temp.jpg");
        File tempFile = activity.tempCameraFile;
        Intrinsics.checkNotNull(tempFile);
        // Start from a fresh file when one is left over
        if (tempFile.exists()) {
          File oldFile = activity.tempCameraFile;
          Intrinsics.checkNotNull(oldFile);
          // The result of delete is ignored. The same path is rebuilt, so the camera always
          // targets temp.jpg.
          oldFile.delete();
          activity.tempCameraFile = new File(Environment
              .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
              "ObbeLio/temp.jpg");
        }
        File newFile = activity.tempCameraFile;
        Intrinsics.checkNotNull(newFile);
        // This returns false rather than failing when the file already exists.
        newFile.getParentFile().mkdirs();
        newFile.createNewFile();
        final Context context = activity.getApplicationContext();
        // Any exception from here to the launch is caught and reported to the user with a
        // message.
        try {
          File cameraFile = activity.tempCameraFile;
          Intrinsics.checkNotNull(cameraFile);
          Uri tempUri = FileUriHelper.getUri(context, cameraFile);
          File providerFile = activity.tempCameraFile;
          Intrinsics.checkNotNull(providerFile);
          FileProvider.getUriForFile(context, "obbelio", providerFile);

          PackageManager cm = activity.getPackageManager();
          // Every app that can handle the capture intent gets read and write access, since the
          // camera app writes to tempUri through EXTRA_OUTPUT.
          List<ResolveInfo> resInfoList = cm.queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
          for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, tempUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
          }
          cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
          cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
          CustomChooseFramePhotoActivity customChooseFramePhotoActivity = activity;
          // The photo comes back to the activity under requestStickerCamera.
          customChooseFramePhotoActivity.startActivityForResult(cameraIntent, customChooseFramePhotoActivity.requestStickerCamera);
        } catch (Exception e) {
          Toast.makeText(activity, "Unable to open the camera", Toast.LENGTH_LONG).show();
        }
      } else {
        // This is reached when even one requested permission is not granted.
        CustomChooseFramePhotoActivity.showPermissionDeniedDialog(activity);
      }
    } catch (Throwable thrown) {
      // Lets the checked IOException from createNewFile escape unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions unchanged from a method that cannot declare them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
