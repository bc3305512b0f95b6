/*
 * Dexter permission listener that starts the camera only after every requested permission is
 * granted. It first prepares an empty temp.jpg in a folder under the public Pictures directory and
 * stores it in the editor's cameraImageFile. It then launches an image-capture intent that writes
 * to that file, and the result returns to the editor under its requestCamera code. A refusal opens
 * the editor's permission dialog instead. A rationale request simply lets the prompt go on.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.d_2;
import androidx.core.content.FileProvider;

import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

import app.files.FileUriHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ImageCapturePermissionListener implements MultiplePermissionsListener {
    public final Custom_VidAct2_Editor activity;

    public ImageCapturePermissionListener(Custom_VidAct2_Editor editor) {
        this.activity = editor;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        d_2.w(list, "permissions", permissionToken, "token");
        // The prompt goes ahead without any explanation shown, and the outcome then arrives in
        // onPermissionsChecked.
        permissionToken.continuePermissionRequest();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        try {
            Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
            // A partial grant takes the else branch, so the camera starts only when no permission
            // was denied.
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                this.activity.cameraImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
                Intrinsics.checkNotNull(this.activity.cameraImageFile);
                // An older temp.jpg is deleted so that the camera gets a fresh, empty file at the
                // same path.
                if (this.activity.cameraImageFile.exists()) {
                    Intrinsics.checkNotNull(this.activity.cameraImageFile);
                    this.activity.cameraImageFile.delete();
                    this.activity.cameraImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
                }
                File file3 = this.activity.cameraImageFile;
                Intrinsics.checkNotNull(file3);
                // The ObbeLio folder under Pictures is created first if absent; any IOException
                // from createNewFile happens before the inner try, so it leaves through
                // sneakyThrow.
                File parentDir = file3.getParentFile();
                if (parentDir != null) {
                    parentDir.mkdirs();
                }
                file3.createNewFile();
                Context applicationContext = this.activity.getApplicationContext();
                // Any failure from here on, such as no app handling the intent, is swallowed: no
                // camera opens and no message is shown.
                try {
                    File file4 = this.activity.cameraImageFile;
                    Intrinsics.checkNotNull(file4);
                    // The URI from FileUriHelper is the one put on the intent and granted to the
                    // camera apps below.
                    Uri uri = FileUriHelper.getUri(applicationContext, file4);
                    File file5 = this.activity.cameraImageFile;
                    Intrinsics.checkNotNull(file5);
                    FileProvider.getUriForFile(applicationContext, "obbelio", file5);
                    // MATCH_DEFAULT_ONLY limits the list to activities a plain start would pick;
                    // each gets the read and write URI grants combined.
                    for (ResolveInfo info : this.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        this.activity.grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    intent.putExtra("output", uri);
                    // The same read plus write grant is also carried on the intent
                    // itself.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Custom_VidAct2_Editor editor = this.activity;
                    // The result reaches the editor's onActivityResult with requestCamera as its
                    // request code, and cameraImageFile still names the output file.
                    editor.startActivityForResult(intent, editor.requestCamera);
                } catch (Exception unused) {
                }
            } else {
                // Runs when at least one permission was refused; no file is created in that case.
                Custom_VidAct2_Editor.showPermissionDialog(this.activity);
            }
        } catch (Throwable thrown) {
            // passes checked exceptions such as the IOException of createNewFile through unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Never returns normally. The cast to T is unchecked and erased, so the original throwable is
     * rethrown unchanged, while Java infers T as RuntimeException at the call site and so needs no
     * throws clause. The RuntimeException return type only lets the caller write throw, which the
     * compiler treats as ending the branch.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
