/*
 * Completion callback for a MediaScannerConnection scan; it reads VideoCreateActivity.REQUEST_CODE
 * and does nothing with the path or URI.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.obbelio.app.activity.VideoCreateActivity;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int i = VideoCreateActivity.REQUEST_CODE;
    }
}
