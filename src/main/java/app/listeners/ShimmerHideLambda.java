/*
 * One-argument Kotlin function that ignores its argument, stops the shimmer animation and hides
 * its layout with View.GONE so it takes no space, then returns Unit.
 */
package app.listeners;

import android.view.View;

import com.obbelio.app.activity.CustomFrameActivityNew;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShimmerHideLambda extends Lambda implements Function1 {
    public final CustomFrameActivityNew activity;

    public ShimmerHideLambda(CustomFrameActivityNew activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        // Throws NullPointerException if shimmerLayout is not yet set.
        Intrinsics.checkNotNull(activity.shimmerLayout);
        activity.shimmerLayout.stopShimmer();
        Intrinsics.checkNotNull(activity.shimmerLayout);
        activity.shimmerLayout.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
