/*
 * A no-argument callback that ends the frame list's loading placeholder and reports lost
 * connectivity. It stops the shimmer animation, hides it with GONE, and opens the no-internet
 * dialog with ProfileIdMapper10.INSTANCE as the action.
 */
package app.listeners;

import android.view.View;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrameListLoadedHandler extends Lambda implements Function0 {
    public final ChooseFrameListActivity activity;

    public FrameListLoadedHandler(ChooseFrameListActivity chooseFrameListActivity) {
        super(0);
        this.activity = chooseFrameListActivity;
    }

    @Override
    public final Object invoke() {
        ChooseFrameListActivity chooseFrameListActivity = this.activity;
        // checkNotNull throws NullPointerException when shimmerLayout was never assigned, so this
        // may run only after the activity has set it.
        Intrinsics.checkNotNull(chooseFrameListActivity.shimmerLayout);
        chooseFrameListActivity.shimmerLayout.stopShimmer();
        Intrinsics.checkNotNull(chooseFrameListActivity.shimmerLayout);
        chooseFrameListActivity.shimmerLayout.setVisibility(View.GONE);
        SessionUtilsKt.showNoInternetDialog(chooseFrameListActivity, ProfileIdMapper10.INSTANCE);
        return Unit.INSTANCE;
    }
}
