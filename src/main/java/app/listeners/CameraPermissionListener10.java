/*
 * Opens the device camera once the needed permissions are granted, or shows the activity's
 * permission dialog if any was refused. On a full grant, onPermissionsChecked points the
 * activity's outputFile at a fixed temp path under the public Pictures folder and makes sure an
 * empty file exists there. It then turns that file into a URI through FileUriHelper, lets every
 * matching camera app read and write it, and starts the capture with the activity's
 * requestCameraStickerCrop code. Rationale prompts are skipped by resuming the request at once.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

import app.files.FileUriHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionListener10 implements MultiplePermissionsListener {

    /**
     * The activity whose public outputFile field is overwritten on each granted check; its request
     * code and permission dialog are used too.
     */
    public final ChooseEditorFrameActivityNew activity;

    public CameraPermissionListener10(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        this.activity = chooseEditorFrameActivityNew;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        androidx.activity.result.d_2.w(list, "permissions", token, "token");
        // Resuming the token moves on to the system prompt without showing any rationale UI.
        token.continuePermissionRequest();
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport2) {
        try {
            Intrinsics.checkNotNullParameter(multiplePermissionsReport2, "report");
            // A single denied permission is enough to take the dialog branch below.
            if (multiplePermissionsReport2.areAllPermissionsGranted()) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                ChooseEditorFrameActivityNew activity = this.activity;
                // The path is fixed, so each capture reuses the same file name under Pictures.
                activity.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        "ObbeLio/temp.jpg");
                File file3 = this.activity.outputFile;
                Intrinsics.checkNotNull(file3);
                File file;
                // An existing file is deleted and a new File is made for the same path, so both
                // branches end with file at that path and createNewFile below finds it absent.
                if (!file3.exists()) {
                    file = this.activity.outputFile;
                } else {
                    Intrinsics.checkNotNull(this.activity.outputFile);
                    this.activity.outputFile.delete();
                    ChooseEditorFrameActivityNew activity2 = this.activity;
                    activity2.outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            "ObbeLio/temp.jpg");
                    file = this.activity.outputFile;
                }
                Intrinsics.checkNotNull(file);
                // createNewFile throws if the parent folder is missing, so the folder is made first.
                file.getParentFile().mkdirs();
                file.createNewFile();
                Context applicationContext = this.activity.getApplicationContext();
                try {
                    ChooseEditorFrameActivityNew activity3 = this.activity;
                    File file2 = activity3.outputFile;
                    Intrinsics.checkNotNull(file2);
                    // This URI is the one granted to the camera apps and passed in the intent.
                    Uri data = FileUriHelper.getUri(activity3, file2);
                    File file5 = this.activity.outputFile;
                    Intrinsics.checkNotNull(file5);
                    FileProvider.getUriForFile(applicationContext, "obbelio", file5);
                    // Read and write URI permission is granted to every app that can handle the capture.
                    for (ResolveInfo info : this.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        this.activity.grantUriPermission(info.activityInfo.packageName, data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // "output" is the key of MediaStore.EXTRA_OUTPUT, so the camera writes the
                    // full image to the URI instead of returning a small preview.
                    intent.putExtra("output", data);
                    // The flags also travel on the intent itself, covering the app that is
                    // actually chosen to handle it.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    ChooseEditorFrameActivityNew chooseEditorFrameActivityNew = this.activity;
                    // Any failure from building the URI through to launch is caught and logged just
                    // below, so no camera opens.
                    chooseEditorFrameActivityNew.startActivityForResult(intent, chooseEditorFrameActivityNew.requestCameraStickerCrop);
                } catch (Exception unused) {
                    Log.e("CameraPermissionListener10", "Could not open the camera", unused);
                    Toast.makeText(this.activity, "Unable to open the camera", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Denied path: nothing is created, and the activity's static dialog is shown
                // instead.
                ChooseEditorFrameActivityNew.showPermissionDialog(activity);
            }
        } catch (Throwable throwable) {
            // Whatever escaped, including an IOException from createNewFile, leaves this method as
            // the original throwable.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions (e.g. from createNewFile) unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the throwable goes out unwrapped; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
