/*
 * Click handler that closes the video player's delete dialog without touching the file; the cancel
 * counterpart to VideoDeleteClickListener.
 */
package app.videoplayer.actions;

import android.view.View;

import com.obbelio.app.photo.videoplayer.VideoPlayerActivity;

public final class VideoDismissClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public VideoDismissClickListener(final VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.deleteDialog.dismiss();
    }
}
