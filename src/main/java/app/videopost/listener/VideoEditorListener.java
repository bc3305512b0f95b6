/*
 * Routes a click to one of five static dispatch methods on VideoEditorActivity, picked by the
 * action code fixed at construction; each gets the stored activity and the clicked view.
 */
package app.videopost.listener;

import android.view.View;

import com.obbelio.app.videopost.activities.VideoEditorActivity;

public final class VideoEditorListener implements View.OnClickListener {
    public final VideoEditorActivity activity;

    /**
     * Never changes after construction, so each listener instance always reaches the same dispatch
     * method.
     */
    public final int action;

    public VideoEditorListener(VideoEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls dispatchAnimationPlayClick, 1 dispatchExportClick, 2 dispatchBackClick, 3
        // dispatchCloseWatermarkClick; every other code, including negatives, calls
        // dispatchCancelExportClick.
        switch (action) {
            case 0: {
                VideoEditorActivity.dispatchAnimationPlayClick(activity, view);
                break;
            }
            case 1: {
                VideoEditorActivity.dispatchExportClick(activity, view);
                break;
            }
            case 2: {
                VideoEditorActivity.dispatchBackClick(activity, view);
                break;
            }
            case 3: {
                VideoEditorActivity.dispatchCloseWatermarkClick(activity, view);
                break;
            }
            default:
                VideoEditorActivity.dispatchCancelExportClick(activity, view);
                break;
        }
    }
}
