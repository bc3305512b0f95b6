/*
 * Routes a click to SelectImageActivity: action code 0 calls onSelectClick, and any other code,
 * not only 1, calls onBackClick; both get the activity and the clicked view.
 */
package app.videopost.listener;

import android.view.View;

import com.obbelio.app.videopost.activities.SelectImageActivity;

public final class SelectImageListener implements View.OnClickListener {
    public final SelectImageActivity activity;

    public final int action;

    public SelectImageListener(SelectImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With only two branches, an unexpected code behaves as back.
        switch (action) {
            case 0: {
                activity.onSelectClick(activity, view);
                break;
            }
            default: {
                activity.onBackClick(activity, view);
                break;
            }
        }
    }
}
