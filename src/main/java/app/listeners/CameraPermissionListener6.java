package app.listeners;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import app.files.FileUriHelper;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.obbelio.app.activity.CustomSaveEditorActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The save editor's camera row (SaveOptionClickListener option 0): once the camera may be used, a
 * photo is taken into Pictures/ObbeLio/temp.jpg (the activity's outputFile) under REQUEST_CAMERA;
 * otherwise the activity's permission dialog is shown. CameraPermissionListener7 (option 1) does
 * the same under REQUEST_CROP_STICKER.
 */
public final class CameraPermissionListener6 implements MultiplePermissionsListener {
    public final CustomSaveEditorActivity activity;

    public CameraPermissionListener6(CustomSaveEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (!report.areAllPermissionsGranted()) {
            CustomSaveEditorActivity.showPermissionDialog(activity);
            return;
        }
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
            file.getParentFile().mkdirs();
            // A fresh empty file each time, so the camera always writes a new photo
            file.delete();
            file.createNewFile();
            activity.outputFile = file;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUri(activity, file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, activity.REQUEST_CAMERA);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The request is continued so the result callback still runs
        token.continuePermissionRequest();
    }
}
