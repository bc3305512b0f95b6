package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

import app.files.FileUriHelper;

/**
 * Dexter callback. When every permission is granted, it launches the camera to write into
 * ObbeLio/temp.jpg under the public Pictures directory. Otherwise it shows the activity's
 * permission dialog.
 */
public final class LogoFramePermissionListener implements MultiplePermissionsListener {
    public final CustomLogoFrameEditorActivity activity;

    public LogoFramePermissionListener(CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
        this.activity = customLogoFrameEditorActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    // Opens the camera with a fresh temp file as output once all permissions are granted.
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        try {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // imageFile is reassigned on each check, and both branches end with a fresh empty
                // file at this same path.
                this.activity.imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
                File file = this.activity.imageFile;
                if (!file.exists()) {
                    CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.activity;
                    File file2 = customLogoFrameEditorActivity.imageFile;
                    // The ObbeLio folder is created first, since createNewFile throws IOException
                    // when it does not exist.
                    // That call is outside the inner try, so the outer catch rethrows it.
                    file2.getParentFile().mkdirs();
                    file2.createNewFile();
                    Context applicationContext = this.activity.getApplicationContext();
                    try {
                        CustomLogoFrameEditorActivity customLogoFrameEditorActivity2 = this.activity;
                        File file3 = customLogoFrameEditorActivity2.imageFile;
                        Uri uri = FileUriHelper.getUri(customLogoFrameEditorActivity2, file3);
                        File file4 = this.activity.imageFile;
                        FileProvider.getUriForFile(applicationContext, "obbelio", file4);
                        // Each matching camera app gets read and write access to the URI, the
                        // read grant flag plus the write grant flag.
                        for (ResolveInfo next : this.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                            this.activity.grantUriPermission(next.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        // "output" is the MediaStore.EXTRA_OUTPUT key, where the camera writes the
                        // full-size image. The flags grant the same read and write access through
                        // the intent.
                        intent.putExtra("output", uri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        CustomLogoFrameEditorActivity customLogoFrameEditorActivity3 = this.activity;
                        // fixedValue is the request code the activity receives back with the
                        // capture result.
                        customLogoFrameEditorActivity3.startActivityForResult(intent, customLogoFrameEditorActivity3.fixedValue);
                    } catch (Exception ignored) {
                        // The camera is simply not opened.
                    }
                } else {
                    File file5 = this.activity.imageFile;
                    // The existing file is deleted so createNewFile starts the capture from an
                    // empty file.
                    file5.delete();
                    CustomLogoFrameEditorActivity customLogoFrameEditorActivity4 = this.activity;
                    customLogoFrameEditorActivity4.imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
                    CustomLogoFrameEditorActivity customLogoFrameEditorActivity5 = this.activity;
                    File file6 = customLogoFrameEditorActivity5.imageFile;
                    file6.createNewFile();
                    Context applicationContext2 = this.activity.getApplicationContext();
                    CustomLogoFrameEditorActivity customLogoFrameEditorActivity6 = this.activity;
                    try {
                        File file7 = customLogoFrameEditorActivity6.imageFile;
                        Uri uri2 = FileUriHelper.getUri(customLogoFrameEditorActivity6, file7);
                        File file8 = this.activity.imageFile;
                        FileProvider.getUriForFile(applicationContext2, "obbelio", file8);
                        for (ResolveInfo next2 : this.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                            this.activity.grantUriPermission(next2.activityInfo.packageName, uri2, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        intent.putExtra("output", uri2);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        CustomLogoFrameEditorActivity customLogoFrameEditorActivity7 = this.activity;
                        customLogoFrameEditorActivity7.startActivityForResult(intent, customLogoFrameEditorActivity7.fixedValue);
                    } catch (Exception ignored) {
                        // The camera is simply not opened.
                    }
                }
            } else {
                CustomLogoFrameEditorActivity.showPermissionDialog(this.activity);
            }
        } catch (Throwable th) {
            // Any Throwable, including checked ones, leaves this method unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as from createNewFile) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception is thrown as is. The return
        // type only lets callers write "throw".
        throw (T) thrown;
    }
}
