/*
 * Routes a click to one of three TemplateActivity methods by the action code, handing over the
 * clicked view.
 */
package app.videopost.listener;

import android.view.View;

import com.obbelio.app.videopost.activities.TemplateActivity;

public final class TemplateNavListener implements View.OnClickListener {
    public final TemplateActivity activity;

    public final int action;


    public TemplateNavListener(TemplateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls clickCreateVideo, 1 onCreateVideoClick, and any other code, negatives included,
        // shareVideoWhatsApp.
        switch (action) {
            case 0: {
                activity.clickCreateVideo(view);
                break;
            }
            case 1: {
                activity.onCreateVideoClick(view);
                break;
            }
            default:
                activity.shareVideoWhatsApp(view);
                break;
        }
    }
}
