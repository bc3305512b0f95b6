/*
 * Routes a click to one of four SaveVideoActivity handlers, chosen by the action code fixed at
 * construction; each handler gets the activity itself and the clicked view.
 */
package app.videopost.listener;

import android.view.View;

import com.obbelio.app.videopost.activities.SaveVideoActivity;

public final class SaveVideoListener implements View.OnClickListener {

    public final int action;
    public final SaveVideoActivity activity;

    public SaveVideoListener(SaveVideoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls showPath, 1 goBack, 2 shareGeneric; any other value, negatives included, falls
        // through to shareToInstagram.
        switch (action) {
            case 0: {
                activity.showPath(activity, view);
                break;
            }
            case 1: {
                activity.goBack(activity, view);
                break;
            }
            case 2: {
                activity.shareGeneric(activity, view);
                break;
            }
            default: {
                activity.shareToInstagram(activity, view);
                break;
            }
        }
    }
}
