/*
 * Dexter listener for the save-and-share screen. When every requested permission is granted and
 * the activity holds a bitmap, it runs the bitmap through the activity's letterbox method at the
 * stored width and height, or 2048 by 2048 when either is empty. It saves the result under
 * imageName. It then either passes a Pictures path to scanMediaFile or, when shareRequested is
 * set, opens a share chooser with a FileProvider URI. A toast reports the save. When a permission
 * is refused, it shows a toast, opens the all-files-access settings on Android 11 and later, and
 * shows a dialog that points to app settings.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;
import androidx.core.content.FileProvider;

import com.obbelio.app.R;
import com.obbelio.app.activity.SaveAndShareActivityNew;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

import app.session.helpers.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class SharePermissionListener implements MultiplePermissionsListener {

    public final SaveAndShareActivityNew activity;

    public SharePermissionListener(SaveAndShareActivityNew saveAndShareActivityNew) {
        this.activity = saveAndShareActivityNew;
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
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.activity.getClass();
            // With no bitmap, nothing is saved and no toast is shown.
            if (this.activity.bitmap != null) {
                Bitmap bitmap;
                // If either dimension is the empty string, 2048 by 2048 is used. A null dimension
                // is not equal to "", so it reaches the else branch, where checkNotNull throws.
                if (Intrinsics.areEqual(this.activity.imageHeight, "") || Intrinsics.areEqual(this.activity.imageWidth, "")) {
                    SaveAndShareActivityNew saveAndShareActivityNew = this.activity;
                    Bitmap source = saveAndShareActivityNew.bitmap;
                    Intrinsics.checkNotNull(source);
                    bitmap = saveAndShareActivityNew.letterbox(source, 2048, 2048);
                } else {
                    SaveAndShareActivityNew saveAndShareActivityNew2 = this.activity;
                    Bitmap source2 = saveAndShareActivityNew2.bitmap;
                    Intrinsics.checkNotNull(source2);
                    String str2 = this.activity.imageWidth;
                    Intrinsics.checkNotNull(str2);
                    // Example: width "1080" and height "1350" call letterbox(source, 1080, 1350).
                    // Text that is not a number throws NumberFormatException, which is not caught
                    // here.
                    int parseInt = Integer.parseInt(str2);
                    String str3 = this.activity.imageHeight;
                    Intrinsics.checkNotNull(str3);
                    bitmap = saveAndShareActivityNew2.letterbox(source2, parseInt, Integer.parseInt(str3));
                }
                this.activity.getClass();
                SaveAndShareActivityNew saveAndShareActivityNew3 = this.activity;
                String imageName = saveAndShareActivityNew3.imageName;
                Intrinsics.checkNotNull(imageName);
                // The activity is passed as the context for the save.
                saveAndShareActivityNew3.saveBitmap(saveAndShareActivityNew3, bitmap, imageName);
                Boolean political = this.activity.isPolitical;
                // A null isPolitical throws NullPointerException after the image has already been
                // saved.
                Intrinsics.checkNotNull(political);
                // The political and non-political branches run the same steps.
                if (political.booleanValue()) {
                    SaveAndShareActivityNew saveAndShareActivityNew4 = this.activity;
                    // Without a share request, only the media path is passed on; its file name
                    // comes from createImageFileName() plus ".jpg".
                    if (!saveAndShareActivityNew4.shareRequested) {
                        StringBuilder sb2 = new StringBuilder();
                        r0_2.t(Environment.DIRECTORY_PICTURES, sb2, "/ObbeLio/");
                        saveAndShareActivityNew4.scanMediaFile(sb2.append(this.activity.createImageFileName()).append(".jpg").toString());
                    } else {
                        StringBuilder sb = new StringBuilder();
                        r0_2.t(Environment.DIRECTORY_PICTURES, sb, "/ObbeLio/");
                        // The path is built from imageName, the same name used in the save above;
                        // a null imageName would be appended as the text "null".
                        Uri parse = Uri.parse(sb.append(this.activity.imageName).append(".jpg").toString());
                        Intent shareIntent = EditorHelper.newTypedIntent("android.intent.action.SEND", "image/*");
                        SaveAndShareActivityNew saveAndShareActivityNew5 = this.activity;
                        // The file is shared as a content URI from FileProvider, because other
                        // apps cannot be given a bare file path on recent Android versions.
                        shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(saveAndShareActivityNew5, "obbelio", new File(parse.getPath())));
                        // The user picks the receiving app from the chooser titled "Share
                        // Design!".
                        this.activity.startActivity(Intent.createChooser(shareIntent, "Share Design!"));
                    }
                } else {
                    SaveAndShareActivityNew saveAndShareActivityNew6 = this.activity;
                    if (!saveAndShareActivityNew6.shareRequested) {
                        StringBuilder sb3 = new StringBuilder();
                        r0_2.t(Environment.DIRECTORY_PICTURES, sb3, "/ObbeLio/");
                        saveAndShareActivityNew6.scanMediaFile(sb3.append(this.activity.createImageFileName()).append(".jpg").toString());
                    } else {
                        StringBuilder sb4 = new StringBuilder();
                        r0_2.t(Environment.DIRECTORY_PICTURES, sb4, "/ObbeLio/");
                        Uri parse2 = Uri.parse(sb4.append(this.activity.imageName).append(".jpg").toString());
                        Intent shareIntent2 = EditorHelper.newTypedIntent("android.intent.action.SEND", "image/*");
                        SaveAndShareActivityNew saveAndShareActivityNew7 = this.activity;
                        shareIntent2.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(saveAndShareActivityNew7, "obbelio", new File(parse2.getPath())));
                        this.activity.startActivity(Intent.createChooser(shareIntent2, "Share Design!"));
                    }
                }
                // Shown on both the scan and the share path.
                ToastUtils.showToast(this.activity, 0, "Successfully Post Saved in Your Gallery | Back to Make More Post");
            }
        } else {
            Toast.makeText(this.activity, "Please grant permission to save image", Toast.LENGTH_SHORT).show();
            // The all-files-access settings action exists only from Android 11 (API 30), so older
            // versions skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.activity.startActivity(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
            }
            SaveAndShareActivityNew saveAndShareActivityNew8 = this.activity;
            int flag = SaveAndShareActivityNew.DEFAULT_INDEX;
            saveAndShareActivityNew8.getClass();
            // The dialog is built on the activity with the AlertDialogTheme style and shown
            // whatever the Android version.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(saveAndShareActivityNew8, R.style.AlertDialogTheme);
            alertDialogBuilder.setTitle("Need Permissions");
            alertDialogBuilder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            alertDialogBuilder.setPositiveButton("GOTO SETTINGS", new DialogClickHandler2(5, saveAndShareActivityNew8));
            alertDialogBuilder.setNegativeButton("Cancel", new DialogButtonListener(25));
            alertDialogBuilder.show();
        }
    }
}
