/*
 * Reacts to the outcome of a camera permission check for CustomPhotoFrameEditorActivity. When
 * every permission is granted, it prepares an empty temp.jpg under the public Pictures directory
 * and stores it in the activity's outputFile. It then turns that file into a URI with
 * FileUriHelper and launches an image-capture intent that writes into that URI. Because outputFile
 * lives on the activity, the file chosen here stays reachable after the camera returns.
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

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

import app.files.FileUriHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionListener2 implements MultiplePermissionsListener {
    public final CustomPhotoFrameEditorActivity activity;

    public CameraPermissionListener2(CustomPhotoFrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        try {
            Intrinsics.checkNotNullParameter(report, "report");
            // If any permission is denied nothing happens, and outputFile keeps its previous
            // value.
            if (report.areAllPermissionsGranted()) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                activity.outputFile = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
                File file = activity.outputFile;
                Intrinsics.checkNotNull(file);
                file.getParentFile().mkdirs();
                // createNewFile needs the ObbeLio directory to exist. An existing file is
                // deleted and recreated at the same path, so the camera always writes into a fresh
                // empty file.
                if (!file.exists()) {
                    Intrinsics.checkNotNull(activity.outputFile);
                    activity.outputFile.createNewFile();
                } else {
                    Intrinsics.checkNotNull(activity.outputFile);
                    activity.outputFile.delete();
                    activity.outputFile = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
                    Intrinsics.checkNotNull(activity.outputFile);
                    activity.outputFile.createNewFile();
                }
                Context context = activity.getApplicationContext();
                try {
                    File file5 = activity.outputFile;
                    Intrinsics.checkNotNull(file5);
                    Uri fileUri = FileUriHelper.getUri(context, file5);
                    File file6 = activity.outputFile;
                    Intrinsics.checkNotNull(file6);
                    FileProvider.getUriForFile(context, "obbelio", file6);
                    // Each app that can handle the capture intent is granted the same permission
                    // bits on the URI, because the app that writes the file runs outside this
                    // package.
                    List<ResolveInfo> listOfResolve = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolved : listOfResolve) {
                        activity.grantUriPermission(resolved.activityInfo.packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    intent.putExtra("output", fileUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity = activity;
                    // The request code is the activity's requestAddLogoCamera value, so the activity's
                    // result handling must match on that same value to see this capture.
                    customPhotoFrameEditorActivity.startActivityForResult(intent, customPhotoFrameEditorActivity.requestAddLogoCamera);
                } catch (Exception e) {
                    Toast.makeText(activity, "Unable to open the camera", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Throwable th2) {
            // Checked exceptions, such as the IOException from createNewFile, are rethrown
            // unchanged without onPermissionsChecked declaring them.
            throw sneakyThrow(th2);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(token, "token");
        token.continuePermissionRequest();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
