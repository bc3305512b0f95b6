package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Toast;

import java.io.File;

import app.files.FileUriHelper;

/** Helpers of the video template screens: folders, connectivity, screenshots, sharing. */
public final class AppUtils {
    /** The short fade a button plays when tapped. */
    public static final AlphaAnimation buttonClick = new AlphaAnimation(1f, 0.8f);

    private AppUtils() {
    }

    /** The app's folder NAME (templates "ae", ".watermark", "VideoOutput/.tmp"), made when missing. */
    public static String getFolderPath(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The saved videos' folder on the external storage, made when missing: the public
     * Pictures/ObbeLio, where the app keeps its saved posts and My posts lists them (name, the
     * caller's "VideoOutput", is no folder of its own there: the list reads only that folder).
     */
    public static String getStoreVideoExternalStorage(Context context, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The templates are not to be captured: screenshots of these screens are blocked. */
    public static void restrictScreenshots(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * The store's in-app review is not part of this build (it needs the store on the device), so
     * no review is asked for.
     */
    public static void setupInappReview(Activity activity) {
    }

    /** Shares the image or video at path to WhatsApp; without WhatsApp a message says so. */
    public static void shareImageVideoOnWhatsapp(Context context, String path, boolean isVideo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isVideo ? "video/*" : "image/*");
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_STREAM, FileUriHelper.getUri(context, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
