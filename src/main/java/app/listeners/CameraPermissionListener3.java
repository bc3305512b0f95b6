/*
 * Reacts to the result of a Dexter multi-permission request by launching an external camera app.
 * When every permission is granted, it prepares an empty file at a fixed path and turns that file
 * into a content URI. It grants read and write access on that URI to each app that can handle the
 * capture intent, then starts the capture for a result. The activity's outputFile field is shared
 * state: it is set here and read by the activity when the result comes back.
 */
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

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.files.FileUriHelper;

/**
 * Holds the photo frame editor activity whose outputFile and requestPreviewCamera this listener
 * uses.
 */
public final class CameraPermissionListener3 implements MultiplePermissionsListener {
    public final CustomPhotoFrameEditorActivity activity;

    public CameraPermissionListener3(CustomPhotoFrameEditorActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        try {
            Intrinsics.checkNotNullParameter(report, "report");
            // Only a full grant goes on; a partial grant or a denial leaves the activity untouched
            // and shows no toast.
            if (report.areAllPermissionsGranted()) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The output path is fixed, so each capture reuses one file. The FrameStudio
                // directory is made first, because createNewFile does not create parents and
                // throws IOException.
                activity.outputFile = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "FrameStudio/temp.jpg");
                File existingFile = activity.outputFile;
                Intrinsics.checkNotNull(existingFile);
                existingFile.getParentFile().mkdirs();
                // A new path gets an empty file. An existing one, such as temp.jpg left by an
                // earlier capture, is deleted and created again so the camera writes into an empty
                // file.
                if (!existingFile.exists()) {
                    File outputFile = activity.outputFile;
                    Intrinsics.checkNotNull(outputFile);
                    outputFile.createNewFile();
                } else {
                    Intrinsics.checkNotNull(activity.outputFile);
                    activity.outputFile.delete();
                    activity.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FrameStudio/temp.jpg");
                    Intrinsics.checkNotNull(activity.outputFile);
                    activity.outputFile.createNewFile();
                }

                Context applicationContext = activity.getApplicationContext();
                try {
                    File uriFile = activity.outputFile;
                    Intrinsics.checkNotNull(uriFile);
                    // The URI handed to the camera and to grantUriPermission comes from
                    // FileUriHelper for the same outputFile.
                    Uri uri = FileUriHelper.getUri(activity, uriFile);
                    File providerFile = activity.outputFile;
                    Intrinsics.checkNotNull(providerFile);
                    // getUriForFile throws IllegalArgumentException when no provider with this
                    // authority covers the file; that lands in the catch below, which shows the
                    // toast instead of starting the camera.
                    FileProvider.getUriForFile(applicationContext, "obbelio", providerFile);
                    List<ResolveInfo> cameraApps = activity.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    Iterator<ResolveInfo> iterator = cameraApps.iterator();
                    // Each app that resolves the capture intent gets write and read access to the
                    // URI, because the camera app runs in its own process and must write the photo
                    // there.
                    while (iterator.hasNext()) {
                        ResolveInfo info = iterator.next();
                        activity.grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    // "output" is the key that MediaStore.EXTRA_OUTPUT names, so the camera saves
                    // the full image to the URI rather than returning a thumbnail.
                    takePictureIntent.putExtra("output", uri);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The result comes back through onActivityResult under request code
                    // requestPreviewCamera.
                    activity.startActivityForResult(takePictureIntent, activity.requestPreviewCamera);
                } catch (Exception e) {
                    // the camera is not started; tell the user
                    Toast.makeText(activity, "Unable to open the camera", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Dexter waits for continuePermissionRequest or cancelPermissionRequest, so calling it
        // lets the request go on to the system prompt without showing any rationale.
        d_2.w(permissions, "permissions", token, "token");
        token.continuePermissionRequest();
    }

    // passes checked exceptions from file creation on unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
