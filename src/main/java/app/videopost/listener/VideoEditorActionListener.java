/*
 * Routes a click to one of five static dispatch methods on VideoEditorActivity, chosen by the
 * action code; each gets the stored activity as its first argument and the clicked view as its
 * second.
 */
package app.videopost.listener;

import android.view.View;

import com.obbelio.app.videopost.activities.VideoEditorActivity;

public final class VideoEditorActionListener implements View.OnClickListener {
    public final VideoEditorActivity activity;

    public final int action;

    public VideoEditorActionListener(VideoEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls dispatchApplyTextClick, 1 dispatchRestartClick, 2 dispatchTextSheetClick, 3
        // dispatchWatchAdClick; any other code, negatives included, calls dispatchPremiumClick.
        switch (action) {
            case 0: {
                VideoEditorActivity.dispatchApplyTextClick(activity, view);
                break;
            }
            case 1: {
                VideoEditorActivity.dispatchRestartClick(activity, view);
                break;
            }
            case 2: {
                VideoEditorActivity.dispatchTextSheetClick(activity, view);
                break;
            }
            case 3: {
                VideoEditorActivity.dispatchWatchAdClick(activity, view);
                break;
            }
            default:
                VideoEditorActivity.dispatchPremiumClick(activity, view);
                break;
        }
    }
}
