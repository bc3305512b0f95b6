/*
 * Routes a click to one of four TemplateActivityMulti methods selected by the action code,
 * forwarding the clicked view.
 */
package app.videopost.listener;

import android.view.View;

import com.obbelio.app.videopost.activities.TemplateActivityMulti;

public final class TemplateMultiListener implements View.OnClickListener {
    public final TemplateActivityMulti activity;

    /**
     * Set once in the constructor, so a given listener always targets the same method.
     */
    public final int action;

    public TemplateMultiListener(TemplateActivityMulti activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onCancelDownloadClicked, 1 onBackClicked, 2 onShareVideoClicked; every other
        // code, including negatives, calls onReportButtonClicked.
        switch (action) {
            case 0: {
                activity.onCancelDownloadClicked(view);
                break;
            }
            case 1: {
                activity.onBackClicked(view);
                break;
            }
            case 2: {
                activity.onShareVideoClicked(view);
                break;
            }
            default:
                activity.onReportButtonClicked(view);
                break;
        }
    }
}
