/*
 * Download listener for the song list. On success it closes the progress dialog, stops any preview
 * that is playing, and finishes the activity with RESULT_OK. On error it only closes the progress
 * dialog and leaves the activity open.
 */
package app.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;

import com.obbelio.app.activity.SongListActivity;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import kotlin.jvm.internal.Intrinsics;

public final class SongDownloadListener implements OnDownloadListener {

    public final ProgressDialog dialog;

    public final SongListActivity activity;

    public SongDownloadListener(ProgressDialog progressDialog, SongListActivity songListActivity) {
        this.dialog = progressDialog;

        this.activity = songListActivity;
    }


    public final void onDownloadComplete() {
        dialog.dismiss();
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer != null) {
            Intrinsics.checkNotNull(mediaPlayer);
            // The player is stopped only if it exists and is playing; an absent or idle player is
            // left alone.
            if (mediaPlayer.isPlaying()) {
                Intrinsics.checkNotNull(activity.mediaPlayer);
                activity.mediaPlayer.stop();
            }
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

    }


    public final void onError(Error downloadError) {
        Intrinsics.checkNotNullParameter(downloadError, "error");

        dialog.dismiss();
    }
}
