/*
 * One click handler class serves two controls of the home trending screen, told apart by a
 * tabIndex fixed at construction. Index 0 skips ahead in the activity's stories progress view, and
 * any other index acts like a back press.
 */
package app.listeners;

import android.view.View;

import com.obbelio.app.activity.HomeTrandingsActivityType;

import kotlin.jvm.internal.Intrinsics;
import jp.shts.android.storiesprogressview.StoriesProgressView;

public final class HomeTabClickListener implements View.OnClickListener {
    /**
     * 0 selects the skip action. Every other value, negatives included, selects back.
     */
    public final int tabIndex;
    public final HomeTrandingsActivityType activity;

    public HomeTabClickListener(int tabIndex, HomeTrandingsActivityType homeTrandingsActivityType) {
        this.tabIndex = tabIndex;
        this.activity = homeTrandingsActivityType;
    }

    @Override
    public final void onClick(View view) {
        switch (this.tabIndex) {
            case 0:
                HomeTrandingsActivityType homeTrandingsActivityType = this.activity;
                int i = HomeTrandingsActivityType.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeTrandingsActivityType, "this$0");
                StoriesProgressView storiesProgressView = homeTrandingsActivityType.storiesView;
                // storiesView must be set before the click, or this check throws.
                Intrinsics.checkNotNull(storiesProgressView);
                // Advances the stories view to its next entry.
                storiesProgressView.skip();
                return;
            default:
                HomeTrandingsActivityType homeTrandingsActivityType2 = this.activity;
                int i2 = HomeTrandingsActivityType.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeTrandingsActivityType2, "this$0");
                homeTrandingsActivityType2.onBackPressed();
                return;
        }
    }
}
