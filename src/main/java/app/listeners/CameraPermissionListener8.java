/*
 * Dexter listener that opens the camera for the photo-frame editor once every requested permission
 * is granted. It first prepares a fresh temp.jpg in a folder under the public Pictures directory
 * and stores it in the activity's tempFile. It then launches an image-capture intent that writes
 * to that file's content URI. If any permission is refused, the activity's permission dialog is
 * shown instead. A rationale is never shown to the user; the request simply goes on.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.activity.result.d_2;
import androidx.core.content.FileProvider;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

import app.files.FileUriHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionListener8 implements MultiplePermissionsListener {
    public final CustomPhotoFrameEditorActivityNew activity;

    public CameraPermissionListener8(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        d_2.w(list, "permissions", permissionToken, "token");
        // Continuing the token lets the request go straight to the system prompt, with no
        // explanation shown.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // This override cannot declare IOException, so any throwable from the body is passed to
        // sneakyThrow and rethrown unchanged.
        try {
            Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                this.activity.tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
                File file = this.activity.tempFile;
                Intrinsics.checkNotNull(file);
                // A file left from an earlier capture is deleted and tempFile is rebuilt, so
                // createNewFile below makes a new, empty file.
                if (file.exists()) {
                    Intrinsics.checkNotNull(this.activity.tempFile);
                    this.activity.tempFile.delete();
                    this.activity.tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
                }
                File newFile = this.activity.tempFile;
                Intrinsics.checkNotNull(newFile);
                // createNewFile throws IOException if the ObbeLio folder does not exist, so the
                // folder is made first.
                newFile.getParentFile().mkdirs();
                // This returns false without error if the file already exists. An IOException here
                // falls outside the inner try and goes out through sneakyThrow.
                newFile.createNewFile();
                Context applicationContext = this.activity.getApplicationContext();
                // Exceptions from here on are caught, and the camera is then not started; the user is told.
                try {
                    File uriFile = this.activity.tempFile;
                    Intrinsics.checkNotNull(uriFile);
                    // This URI is the one granted to the camera apps and set as the output extra
                    // below.
                    Uri uri = FileUriHelper.getUri(applicationContext, uriFile);
                    File providerFile = this.activity.tempFile;
                    Intrinsics.checkNotNull(providerFile);
                    FileProvider.getUriForFile(applicationContext, "obbelio", providerFile);
                    // Every app that can take the capture gets access, since any of them may
                    // handle it.
                    for (ResolveInfo next : this.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        // Read and write are both granted, because the camera app writes the image
                        // into this URI.
                        this.activity.grantUriPermission(next.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // The "output" key is the one the image-capture action reads, so the full-size
                    // image goes into tempFile rather than coming back as a small thumbnail.
                    intent.putExtra("output", uri);
                    // The grant flags on the intent itself also cover the app that finally handles
                    // it.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The result comes back under the activity's cameraImageRequestCode request code.
                    this.activity.startActivityForResult(intent, this.activity.cameraImageRequestCode);
                } catch (Exception unused) {
                    // Only exceptions from the inner block end up here; the user sees a short
                    // toast, and tempFile keeps the empty file.
                    Toast.makeText(this.activity, "Unable to open the camera", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Runs when at least one permission was refused.
                CustomPhotoFrameEditorActivityNew.showPermissionDialog(this.activity);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as the IOException from createNewFile) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
