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

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * When camera permission is granted, prepares Pictures/ObbeLio/custom.jpg and launches the
 * camera to write into it. Otherwise it shows the activity's permission dialog.
 */
public final class CameraPermissionListener9 implements MultiplePermissionsListener {
    public final CustomPhotoFrameEditorActivityNew activity;

    public CameraPermissionListener9(CustomPhotoFrameEditorActivityNew activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        try {
            Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                this.activity.tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/custom.jpg");
                File tempFile = this.activity.tempFile;
                Intrinsics.checkNotNull(tempFile);
                // An existing file is deleted and recreated, so each capture starts from an empty
                // file. The ObbeLio folder is created first when it is missing, so createNewFile
                // has a parent to write into.
                File parentDir = tempFile.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }
                if (!tempFile.exists()) {
                    Intrinsics.checkNotNull(this.activity.tempFile);
                    this.activity.tempFile.createNewFile();
                } else {
                    Intrinsics.checkNotNull(this.activity.tempFile);
                    this.activity.tempFile.delete();
                    this.activity.tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/custom.jpg");
                    Intrinsics.checkNotNull(this.activity.tempFile);
                    this.activity.tempFile.createNewFile();
                }
                Context applicationContext = this.activity.getApplicationContext();
                // Failures while building the URI or starting the camera are reported to the user,
                // and nothing opens.
                try {
                    File tempFile6 = this.activity.tempFile;
                    Intrinsics.checkNotNull(tempFile6);
                    Uri uri = FileUriHelper.getUri(applicationContext, tempFile6);
                    File tempFile7 = this.activity.tempFile;
                    Intrinsics.checkNotNull(tempFile7);
                    FileProvider.getUriForFile(applicationContext, "obbelio", tempFile7);
                    // Read and write on the URI are granted to
                    // every app able to handle the intent, because the camera writes the photo
                    // there.
                    for (ResolveInfo info : this.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        this.activity.grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // "output" is MediaStore.EXTRA_OUTPUT, so the full image goes to the file
                    // instead of a thumbnail in the result.
                    intent.putExtra("output", uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    this.activity.startActivityForResult(intent, this.activity.cameraRequestCode);
                } catch (Exception e) {
                    Toast.makeText(this.activity, "Unable to open the camera", Toast.LENGTH_SHORT).show();
                }
                // Returning here keeps the permission dialog from showing after a grant.
                return;
            }
            CustomPhotoFrameEditorActivityNew.showPermissionDialog(this.activity);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        d_2.w(list, "permissions", permissionToken, "token");
        permissionToken.continuePermissionRequest();
    }

    // Rethrows checked exceptions (such as from createNewFile) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
