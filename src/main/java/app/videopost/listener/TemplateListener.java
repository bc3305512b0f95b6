/*
 * Routes a click to one of four TemplateActivity methods by the action code; only the clicked view
 * is passed on, not the activity.
 */
package app.videopost.listener;

import android.view.View;

import com.obbelio.app.videopost.activities.TemplateActivity;

public final class TemplateListener implements View.OnClickListener {
    public final TemplateActivity activity;

    public final int action;

    public TemplateListener(TemplateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls cancelDownload, 1 goBack, 2 shareVideo; every other code, negatives included,
        // calls showReportDialog.
        switch (action) {
            case 0: {
                activity.cancelDownload(view);
                break;
            }
            case 1: {
                activity.goBack(view);
                break;
            }
            case 2: {
                activity.shareVideo(view);
                break;
            }
            default:
                activity.showReportDialog(view);
                break;
        }
    }
}
