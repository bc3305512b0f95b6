/*
 * Handles the outcome of a multi-permission request for the photo frame editor's camera flow. If
 * any permission is denied, it shows the activity's permission dialog and stops. Otherwise it
 * recreates an empty temp.jpg under the public Pictures directory and keeps it in the activity's
 * tempFile. It then gets a content URI for that file, grants every matching camera app access to
 * it, and starts image capture for a result.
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

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.files.FileUriHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionListener11 implements MultiplePermissionsListener {
    public final CustomPhotoFrameEditorActivityNew activity;

    public CameraPermissionListener11(CustomPhotoFrameEditorActivityNew cpfean) {
        activity = cpfean;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport r) {
        Intrinsics.checkNotNullParameter(r, "report");
        // One denied permission is enough to stop here, before any file is touched or any intent
        // is built.
        if (!r.areAllPermissionsGranted()) {
            CustomPhotoFrameEditorActivityNew.showPermissionDialog(activity);
            return;
        }
        Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
        activity.tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
        File existingFile = activity.tempFile;
        Intrinsics.checkNotNull(existingFile);
        // A leftover temp.jpg is deleted so each capture starts from an empty file at the same
        // path.
        if (existingFile.exists()) {
            Intrinsics.checkNotNull(activity.tempFile);
            activity.tempFile.delete();
            activity.tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
        }

        File newFile = activity.tempFile;
        Intrinsics.checkNotNull(newFile);
        try {
            // The ObbeLio folder is created first, since createNewFile throws IOException when it
            // is missing.
            newFile.getParentFile().mkdirs();
            // createNewFile returns false rather than failing when the file already exists, so
            // only a real I/O failure reaches the catch.
            newFile.createNewFile();
        } catch (IOException e) {
            // The listener interface declares no checked exceptions, so the I/O error is passed on unwrapped
            throw sneakyThrow(e);
        }
        Context context = activity.getApplicationContext();
        try {
            File photoFile = activity.tempFile;
            Intrinsics.checkNotNull(photoFile);
            Uri photoURI = FileUriHelper.getUri(activity, photoFile);
            File providerFile = activity.tempFile;
            Intrinsics.checkNotNull(providerFile);
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths, and the catch below handles that.
            FileProvider.getUriForFile(context, "obbelio", providerFile);

            // MATCH_DEFAULT_ONLY keeps only the activities that accept the capture intent as a
            // default handler, which are the ones the intent can launch.
            List<ResolveInfo> resInfoList =
                    activity.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);

            // Every app that can handle the capture intent gets read and write access to the URI
            // because the camera app writes the photo into it.
            for(ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
               activity.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            // The capture intent reads this extra as its destination, so the camera writes the
            // full-size photo into photoURI.
            i.putExtra("output", photoURI);
            // Write and read URI grants are also set on the intent itself.
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(i, activity.cameraCropRequest);
        } catch (Exception e) {
            // Any failure after the file exists, such as ActivityNotFoundException when no camera
            // app is installed, deletes the empty placeholder and clears tempFile so no stale path
            // is left behind.
            Log.e("CameraPermissionListener", "Could not start image capture", e);
            newFile.delete();
            activity.tempFile = null;
            Toast.makeText(activity, "Unable to open the camera", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        androidx.activity.result.d_2.w(permissions, "permissions", token, "token");
        // Continuing lets the system permission prompt go ahead without showing a rationale first.
        token.continuePermissionRequest();
    }

    /**
     * The cast to T is erased, so the checked exception is thrown without being declared; the
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
