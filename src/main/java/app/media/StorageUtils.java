/*
 * Storage helpers: folder paths under the public Pictures directory, creation of temp folders,
 * recursive deletion, a hue-rotation colour filter and reading EXIF rotation. Static fields are
 * set in declaration order before the static block runs. So appDir and tempDir already hold their
 * paths when the block makes temp_image, temp and temp/temp_vid as the class initializes.
 */
package app.media;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;

public final class StorageUtils {

    public static File picturesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES);

    public static File appDir = new File(picturesDir + "/ObbeLio");

    public static final File tempDir = new File(appDir, "temp");
    public static final File tempAudioDir = new File(appDir, "temp_audio");

    /** The shared Pictures folder, where the sticker folders live. */
    public static File getBaseDir() {
        return picturesDir;
    }

    /** A filter that turns the hues of an image by the given degrees (0 to 360). */
    public static ColorMatrixColorFilter adjustHue(int degrees) {
        float angle = (float) Math.toRadians(degrees);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        // These are the standard luminance weights of a hue-rotation matrix, which keeps
        // brightness while turning hue. At 0 degrees cos is 1 and sin is 0, so the first row
        // becomes 1, 0, 0 and the matrix is the identity. Alpha passes through unchanged with no
        // offsets.
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        ColorMatrix matrix = new ColorMatrix(new float[]{
                lr + cos * (1 - lr) + sin * -lr, lg + cos * -lg + sin * -lg, lb + cos * -lb + sin * (1 - lb), 0, 0,
                lr + cos * -lr + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * -lb + sin * -0.283f, 0, 0,
                lr + cos * -lr + sin * -(1 - lr), lg + cos * -lg + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
        return new ColorMatrixColorFilter(matrix);
    }

    static {
        final File tempImagedir = new File(appDir, "temp_image");
        final File tempVidDir = new File(tempDir, "temp_vid");
        File settingFile = new File(appDir, "frame.png");

        String external = System.getenv("EXTERNAL_STORAGE");
        String secondary = System.getenv("SECONDARY_STORAGE");

        if (!tempImagedir.exists()) {
            // mkdirs also creates any missing parents, such as appDir, and its result is not
            // checked.
            tempImagedir.mkdirs();
        }

        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }

        if (!tempVidDir.exists()) {
            tempVidDir.mkdirs();
        }
    }

    public static File getOrCreateDir(Context _con, String dirname) {

        // The folder lives under the app's private files directory, and the File is returned
        // whether or not mkdirs succeeded.
        File newDir = new File(_con.getFilesDir().getAbsolutePath(), dirname);
        if (!newDir.exists()) {
            newDir.mkdirs();
        }
        return newDir;
    }

    public static void deletePath(String path) {
        deleteRecursive(new File(path));
    }


    public static boolean deleteRecursive(File fileOrDirectory) {

        if (fileOrDirectory == null) {
            return false;
        }

        boolean in = false;
        if (fileOrDirectory.exists()) {
            // Children are deleted first because File.delete fails on a non-empty directory. If
            // listFiles returns null, the method goes straight to deleting the directory itself.
            if (fileOrDirectory.isDirectory()) {
                File[] files = fileOrDirectory.listFiles();
                if (files != null && files.length > 0) {
                    for (File child : files) {
                        child.length();
                        deleteRecursive(child);
                    }

                }
                fileOrDirectory.length();
                in = fileOrDirectory.delete();

            } else {
                fileOrDirectory.length();
                boolean del = fileOrDirectory.delete();
                in = del;

            }
        }
        boolean inl;
        // Only the top entry's delete result is returned, and null or a missing path gives false.
        // A failed child shows up only as the parent's delete failing.
        if (in) {
            inl = true;

        } else {

            inl = false;
        }
        return inl;

    }

    /** The EXIF turn of the image at the path in degrees (0, 90, 180 or 270); 0 when unreadable. */
    public static int getImageRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) return 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) return 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) return 270;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
