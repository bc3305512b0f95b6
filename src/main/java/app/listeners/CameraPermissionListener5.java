/*
 * Responds to a Dexter multi-permission request made before taking a photo in the logo frame
 * editor. If every permission is granted, it prepares an empty temp.jpg under the public Pictures
 * directory and stores it in the activity's imageFile. It then turns that file into a uri, grants
 * each matching camera activity access to it, and starts the image-capture intent for a result. If
 * any permission is denied, it shows the activity's permission dialog instead. When the rationale
 * callback fires, the request simply continues.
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

import app.files.FileUriHelper;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionListener5 implements MultiplePermissionsListener {
    // Fields
    private final CustomLogoFrameEditorActivity activity;

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        try {
            // A null report throws here. The outer catch rethrows it unchanged.
            Intrinsics.checkNotNullParameter(report, "report");
            if (report.areAllPermissionsGranted()) {
                Intent camera = new Intent("android.media.action.IMAGE_CAPTURE");
                // imageFile is a field on the activity, so it outlives this listener. The path is
                // fixed, so every capture reuses the same file name.
                activity.imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
                Intrinsics.checkNotNull(activity.imageFile);
                activity.imageFile.getParentFile().mkdirs();
                // An existing temp.jpg is deleted and recreated, so each capture starts from an
                // empty file. The ObbeLio folder is made first, since createNewFile does not
                // create it.
                if (!activity.imageFile.exists()) {
                    File temp = activity.imageFile;
                    Intrinsics.checkNotNull(temp);
                    temp.createNewFile();
                } else {
                    Intrinsics.checkNotNull(activity.imageFile);
                    activity.imageFile.delete();
                    activity.imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
                    Intrinsics.checkNotNull(activity.imageFile);
                    activity.imageFile.createNewFile();
                }

                Context context = activity.getApplicationContext();
                try {
                    File uriFile = activity.imageFile;
                    Intrinsics.checkNotNull(uriFile);
                    // This uri from FileUriHelper is the one granted to camera packages and passed
                    // as the output extra below.
                    Uri uri = FileUriHelper.getUri(context, uriFile);
                    File imageFile = activity.imageFile;
                    Intrinsics.checkNotNull(imageFile);
                    FileProvider.getUriForFile(context, "obbelio", imageFile);
                    // Only activities that accept the implicit
                    // capture intent are listed.
                    Iterable resolvedIntentActivities = activity.getPackageManager().queryIntentActivities(camera, PackageManager.MATCH_DEFAULT_ONLY);
                    Iterator iterator = resolvedIntentActivities.iterator();
                    // Looping
                    while (iterator.hasNext()) {
                        // Each matching camera activity gets read and write access to the uri
                        // since the app that will handle the intent
                        // is not known in advance.
                        Object element = iterator.next();
                        ResolveInfo resolveInfo = (ResolveInfo) element;
                        ((Context) activity).grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // "output" is the extra key the capture intent reads to learn where to write
                    // the full-size image.
                    camera.putExtra("output", uri);
                    // These flags grant access to whichever activity receives the intent, on top
                    // of the per-package grants made in the loop.
                    camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // activity.minScale serves as the request code, so the activity's result
                    // callback receives the capture under that value.
                    activity.startActivityForResult(camera, activity.minScale);
                } catch (Exception e) {
                    // The camera is not started when preparing the output file fails; the user is told.
                    Log.e("CameraPermissionListener5", "Unable to start image capture", e);
                    Toast.makeText(context, "Unable to open the camera", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Any single denied permission leads here, because areAllPermissionsGranted is
                // false unless every permission was granted.
                CustomLogoFrameEditorActivity.showPermissionDialog(activity);
            }
        } catch (Throwable thrown) {
            // An IOException from mkdirs or createNewFile is outside the inner try, so it lands
            // here. sneakyThrow rethrows it without wrapping. The throw keyword only satisfies the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        androidx.activity.result.d_2.w(permissions, "permissions", token, "token");
        // Continuing lets the system permission prompt appear without a custom rationale being
        // shown first.
        token.continuePermissionRequest();
    }

    public CameraPermissionListener5(CustomLogoFrameEditorActivity activity) {
        this.activity = activity;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original throwable propagates as is,
        // even a checked one. The declared return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
