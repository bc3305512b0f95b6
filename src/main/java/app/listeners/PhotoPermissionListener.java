/*
 * Dexter permission listener for the frame-photo chooser's camera option. When every requested
 * permission is granted, it prepares an empty temp.jpg under the public Pictures directory and
 * stores it in the activity's tempCameraFile. It then grants camera apps access to the file's URI
 * and starts the capture for a result. Otherwise it leaves the denial to
 * CustomChooseFramePhotoActivity.handlePermissionDenied.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

import app.files.FileUriHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoPermissionListener implements MultiplePermissionsListener {
    public final CustomChooseFramePhotoActivity activity;

    public PhotoPermissionListener(CustomChooseFramePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continues the request straight away, with no rationale shown first.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        try {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                activity.tempCameraFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
                File photoFile = activity.tempCameraFile;
                Intrinsics.checkNotNull(photoFile);
                // An existing photo is deleted so the new capture starts from an empty file; the
                // File is then rebuilt with the same path.
                if (photoFile.exists()) {
                    File photoFile2 = activity.tempCameraFile;
                    Intrinsics.checkNotNull(photoFile2);
                    photoFile2.delete();
                    activity.tempCameraFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
                }
                File photoFile3 = activity.tempCameraFile;
                Intrinsics.checkNotNull(photoFile3);
                photoFile3.getParentFile().mkdirs(); // Pictures/ObbeLio, missing before the app's first saved post
                // Throws IOException on failure, which is outside the inner try and so reaches the
                // outer catch rather than the toast.
                photoFile3.createNewFile();
                Context applicationContext = activity.getApplicationContext();
                try {
                    File photoFile4 = activity.tempCameraFile;
                    Intrinsics.checkNotNull(photoFile4);
                    Uri photoURI = FileUriHelper.getUri(applicationContext, photoFile4);
                    File photoFile5 = activity.tempCameraFile;
                    Intrinsics.checkNotNull(photoFile5);
                    // Throws IllegalArgumentException when the authority is not configured or the
                    // file lies outside its paths; that lands in the catch below and shows the
                    // toast.
                    FileProvider.getUriForFile(applicationContext, "obbelio", photoFile5);
                    List<ResolveInfo> queryIntentActivities = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    // Every activity that can handle the capture intent gets read and write access
                    // to the URI, since the one the user picks is not known in advance.
                    for (ResolveInfo resolveInfo : queryIntentActivities) {
                        activity.grantUriPermission(resolveInfo.activityInfo.packageName, photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // The output extra makes the camera write the full image to tempCameraFile;
                    // the result comes back to the activity under requestOwnIconCamera.
                    intent.putExtra("output", photoURI);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    activity.startActivityForResult(intent, activity.requestOwnIconCamera);
                } catch (Exception e) {
                    Toast.makeText(activity, "Unable to open the camera", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            CustomChooseFramePhotoActivity.handlePermissionDenied(activity);
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked exceptions included.
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions on without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
