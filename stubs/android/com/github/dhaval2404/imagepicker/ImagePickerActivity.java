package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for ImagePicker's picker screen (see {@link ImagePicker}): asks the device for an image,
 * copies it into the app's cache folder and hands the copy back to the caller.
 */
public final class ImagePickerActivity extends Activity {

    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
        } else {
            try {
                File file = copy(data.getData());
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)).putExtra(ImagePicker.EXTRA_FILE_PATH, file.getAbsolutePath()));
            } catch (Exception e) {
                setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, String.valueOf(e.getMessage())));
            }
        }
        finish();
    }

    private File copy(Uri uri) throws Exception {
        File dir = new File(getCacheDir(), "image_picker");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("No folder for the image");
        String type = getContentResolver().getType(uri);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + (type != null && type.endsWith("png") ? ".png" : ".jpg"));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IllegalStateException("The image can't be read");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }
}
