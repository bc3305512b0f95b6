/*
 * Routes a click to one of four SaveVideoActivity handlers picked by the action code given at
 * construction, passing the activity itself and the clicked view.
 */
package app.videopost.listener;

import android.view.View;

import com.obbelio.app.videopost.activities.SaveVideoActivity;

public final class SaveVideoOptionsListener implements View.OnClickListener {
    public final SaveVideoActivity activity;

    /**
     * Set once, so changing the handler needs a new listener.
     */
    public final int action;

    public SaveVideoOptionsListener(SaveVideoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls openHome, 1 shareToWhatsapp, 2 shareToFacebook; every other value, including
        // negatives, reaches shareVideo.
        switch (action) {
            case 0: {
                activity.openHome(activity, view);
                break;
            }
            case 1: {
                activity.shareToWhatsapp(activity, view);
                break;
            }
            case 2: {
                activity.shareToFacebook(activity, view);
                break;
            }
            default: {
                activity.shareVideo(activity, view);
                break;
            }
        }
    }
}
