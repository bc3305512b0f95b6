/*
 * Click listener for the home trendings screen with three actions, chosen by the mode given at
 * construction. Mode 0 skips to the next story in the stories progress view, and mode 1 goes back.
 * Any other mode closes this screen and opens the add-business pager with currentItem 0.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.AddBusinessPagerActivity;
import com.obbelio.app.activity.HomeTrandingsActivity;

import jp.shts.android.storiesprogressview.StoriesProgressView;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTrendingsClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeTrandingsActivity activity;

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                {
                    StoriesProgressView progressView = activity.storiesView;
                    // A null stories view throws here; the tap is not ignored.
                    Intrinsics.checkNotNull(progressView);
                    progressView.skip();
                    return;
                }
            case 1:
                activity.onBackPressed();
                return;
            default:
                {
                    Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
                    intent.putExtra("currentItem", 0);
                    // Because this screen is finished, going back from the pager does not return
                    // here.
                    activity.finish();
                    activity.startActivityForResult(intent, -1, null);
                    return;
                }
        }
    }

    public HomeTrendingsClickListener(int mode, HomeTrandingsActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }
}
