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

import app.files.FileUriHelper;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dexter callback that opens the camera only when every requested permission is granted. If any
 * permission is denied, nothing happens.
 */
public final class CustomPhotoFramePermissionListener implements MultiplePermissionsListener {
    public final CustomPhotoFrameEditorActivity activity;

    public CustomPhotoFramePermissionListener(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        d_2.w(list, "permissions", permissionToken, "token");
        permissionToken.continuePermissionRequest();
    }

    // Once granted, recreates the capture file and starts the camera writing into it.
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        try {
            Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                CustomPhotoFrameEditorActivity editor = this.activity;
                // Every capture uses the same path, Pictures/ObbeLio/custom.jpg, so each photo
                // replaces the one before.
                editor.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/custom.jpg");
                File existingFile = editor.outputFile;
                Intrinsics.checkNotNull(existingFile);
                // The old capture is deleted so createNewFile below starts from an empty file.
                // createNewFile returns false instead of failing when the file already exists.
                if (existingFile.exists()) {
                    Intrinsics.checkNotNull(editor.outputFile);
                    editor.outputFile.delete();
                    editor.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/custom.jpg");
                }
                File file = editor.outputFile;
                Intrinsics.checkNotNull(file);
                // The ObbeLio folder is created first; any other IOException here reaches the
                // outer catch and is rethrown unchanged.
                file.getParentFile().mkdirs();
                file.createNewFile();
                Context applicationContext = editor.getApplicationContext();
                try {
                    File uriSource = editor.outputFile;
                    Intrinsics.checkNotNull(uriSource);
                    Uri uri = FileUriHelper.getUri(applicationContext, uriSource);
                    File providerFile = editor.outputFile;
                    Intrinsics.checkNotNull(providerFile);
                    FileProvider.getUriForFile(applicationContext, "obbelio", providerFile);
                    // Each camera app able to take the intent gets
                    // read and write access to the uri, because it writes the
                    // photo through that uri.
                    for (ResolveInfo resolveInfo : editor.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        editor.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // "output" is the MediaStore extra that tells the camera where to write. The
                    // flags grant the receiver read and write access as well.
                    intent.putExtra("output", uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The result comes back under request code requestChangePhotoCamera, so the activity's
                    // result handler must match that value.
                    editor.startActivityForResult(intent, editor.requestChangePhotoCamera);
                } catch (Exception unused) {
                    Toast.makeText(editor, "Unable to open the camera", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Throwable th) {
            // The throwable is passed on unwrapped, and checked exceptions need no throws clause.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
