/*
 * Starts the camera once the permission check reports that every requested permission was granted;
 * if any was denied, nothing happens. It points the activity's cameraImageFile at a fixed temp.jpg
 * path under the public Pictures folder and creates it as an empty file. It then shares the file's
 * content URI with the apps that can handle the capture intent. The capture starts with the
 * activity's requestCamera code, so the photo is written to that file and the result returns to
 * the activity.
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

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.files.FileUriHelper;

public final class CameraPermissionListener4 implements com.karumi.dexter.listener.multi.MultiplePermissionsListener {

    public final CustomChooseVideoFrameActivity activity;

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {

        if (report.areAllPermissionsGranted()) {
            android.content.Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            // The path is fixed, so each capture reuses the same file, and a copy left from an
            // earlier capture is deleted first.
            activity.cameraImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
            Boolean bool = activity.cameraImageFile.exists();
            if (bool) {
                activity.cameraImageFile.delete();
                activity.cameraImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
            }
            try {
                activity.cameraImageFile.getParentFile().mkdirs();
                activity.cameraImageFile.createNewFile();
            } catch (IOException e) {
                // The IOException is rethrown unchecked and leaves onPermissionsChecked. It does
                // not reach the toast, because the try below has not started yet.
                throw sneakyThrow(e);
            }
            Context context = activity.getApplicationContext();
            try {

                Uri photoURI = FileUriHelper.getUri(context, activity.cameraImageFile);
                // FileProvider.getUriForFile throws when the provider behind this authority does
                // not cover the file's path. That exception lands in the catch, so a toast is
                // shown instead of launching the camera.
                FileProvider.getUriForFile(context, "obbelio", activity.cameraImageFile);

                PackageManager pm = activity.getPackageManager();
                List<ResolveInfo> resInfoList = pm.queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);

                // Each app that can answer the capture intent is granted read and write access to
                // the URI by name. The flags added to the intent are a second route, so the chosen
                // camera app can write the photo.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoURI);
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(cameraIntent, activity.requestCamera);
            } catch (Exception e) {
                // The camera is not started when the file cannot be shared
                Toast.makeText(activity, "Unable to open the camera", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows no rationale; the request is continued so the result callback still runs.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(
            List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }

    public CameraPermissionListener4(CustomChooseVideoFrameActivity customchoosevideoframeactivity) {
        super();
        activity = customchoosevideoframeactivity;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so the cast does nothing and the original exception is
        // thrown unchanged. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
