/*
 * Click handler for the video player's delete confirmation: it closes the dialog, deletes the
 * video file and reports the outcome with a toast.
 */
package app.videoplayer.actions;

import android.view.View;
import android.widget.Toast;

import com.obbelio.app.photo.videoplayer.VideoPlayerActivity;

import java.io.File;

/**
 * Removes the file at the activity's videoPath, then, once it is removed, leaves the player through onBackPressed.
 */
public final class VideoDeleteClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public VideoDeleteClickListener(final VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.deleteDialog.dismiss();
        final File file = new File(activity.videoPath);
        // File.delete returns false instead of throwing when the file is missing or cannot be
        // removed, so the player stays open in that case.
        if (!file.delete()) {
            Toast.makeText(activity, "Could not delete the video", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "Deleted Successfully!!!", Toast.LENGTH_SHORT).show();
        activity.onBackPressed();
    }
}
