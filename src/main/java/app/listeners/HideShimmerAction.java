/*
 * A no-argument callback that shows the no-internet dialog for its CustomFrameActivityNew. It then
 * stops that activity's shimmer animation and hides the shimmer layout.
 */
package app.listeners;

import android.view.View;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.CustomFrameActivityNew;
import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideShimmerAction extends Lambda implements Function0 {
    public final CustomFrameActivityNew activity;

    public HideShimmerAction(CustomFrameActivityNew customFrameActivityNew) {
        super(0);
        this.activity = customFrameActivityNew;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SessionUtilsKt.showNoInternetDialog(this.activity, PageIdMapper.voidAction);
        ShimmerFrameLayout shimmerFrameLayout = this.activity.shimmerLayout;
        Intrinsics.checkNotNull(shimmerFrameLayout);
        // The animation is stopped as well as hidden. A null shimmerLayout throws here, after the
        // dialog has already been shown.
        shimmerFrameLayout.stopShimmer();
        Intrinsics.checkNotNull(this.activity.shimmerLayout);
        // GONE also frees the layout's space in the screen.
        this.activity.shimmerLayout.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
