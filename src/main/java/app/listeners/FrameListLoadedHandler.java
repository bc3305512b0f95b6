package app.listeners;

import android.view.View;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.session.helpers.SessionUtilsKt;

/**
 * No-connection handler for the frame list. It stops and hides the shimmer placeholder (8 is
 * View.GONE) before showing the no-internet dialog.
 */
public final class FrameListLoadedHandler extends wc.i_2 implements vc.a_2 {
    public final ChooseFrameListActivity activity;

    public FrameListLoadedHandler(ChooseFrameListActivity chooseFrameListActivity) {
        super(0);
        this.activity = chooseFrameListActivity;
    }

    @Override
    public final Object a() {
        ChooseFrameListActivity chooseFrameListActivity = this.activity;
        ShimmerFrameLayout shimmerFrameLayout = chooseFrameListActivity.shimmerLayout;
        wc.h_2.c(shimmerFrameLayout);
        shimmerFrameLayout.e();
        View view = chooseFrameListActivity.shimmerLayout;
        wc.h_2.c(view);
        view.setVisibility(8);
        SessionUtilsKt.showNoInternetDialog(chooseFrameListActivity, ProfileIdMapper10.INSTANCE);
        return kc.i_2.a;
    }
}
