package storage;

import android.content.Context;
import android.graphics.Bitmap;

import app.crop.FileSavedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stores the crop screen's pictures as PNG files in the app's cache. */
public final class BitmapStore {

    /** Saves one bitmap and hands the file on; a failed write throws to the caller. */
    public static final class BitmapSaver {
        private final Context context;
        private final Bitmap bitmap;

        public BitmapSaver(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }

        public void onBitmapSaved(FileSavedListener listener) {
            File file = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException("Could not save the picture: " + e.getMessage(), e);
            }
            listener.onSaved(file);
        }
    }
}
