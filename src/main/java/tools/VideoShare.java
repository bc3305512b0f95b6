/*
 * Downloads the video at videoUrl into the cache's share folder while a progress dialog shows. On
 * completion it builds an ACTION_SEND intent for the file. A download error dismisses the dialog
 * and shows a toast instead.
 */
package tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import java.io.File;

import app.files.FileUriHelper;

/**
 * Shares a template's preview video: it is downloaded into the cache, then sent with the share
 * chooser (target 1) or to WhatsApp (target 2). type is the kind of file (1 = video).
 */
public final class VideoShare {
    public VideoShare(Activity context, String videoUrl, int type, int target) {
        ProgressDialog dialog = ProgressDialog.show(context, "", "Please Wait...", true);
        File dir = new File(context.getCacheDir(), "share");
        // The name comes from the URL's hash, so sharing the same URL again uses the same file
        // name.
        String name = "template_" + Math.abs(videoUrl.hashCode()) + ".mp4";
        PRDownloader.download(videoUrl, dir.getAbsolutePath(), name).build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                dialog.dismiss();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType(type == 1 ? "video/*" : "image/*");
                share.putExtra(Intent.EXTRA_STREAM, FileUriHelper.getUri(context, new File(dir, name)));
                // Lets the receiving app read the uri handed in EXTRA_STREAM.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Any target other than 2, not only 1, goes through the chooser.
                if (target == 2) {
                    share.setPackage("com.whatsapp");
                }
                try {
                    context.startActivity(target == 2 ? share : Intent.createChooser(share, "Share Video"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "App not Installed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Error error) {
                dialog.dismiss();
                Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
