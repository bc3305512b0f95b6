/*
 * Kotlin one-argument callback for ChooseFrameListActivity that stops its shimmerLayout, sets it
 * GONE and returns Unit; the String argument is only null-checked.
 */
package app.listeners;

import android.view.View;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FrameListShimmerLambda extends Lambda implements Function1 {

    public final ChooseFrameListActivity activity;

    public FrameListShimmerLambda(ChooseFrameListActivity chooseFrameListActivity) {
        super(1);
        this.activity = chooseFrameListActivity;
    }

    @Override
    public final Object invoke(Object message) {
        Intrinsics.checkNotNullParameter((String) message, "it");
        // shimmerLayout is checked before each of the two calls, so invoke throws if the activity
        // has not assigned it; the argument must also be a non-null String.
        Intrinsics.checkNotNull(this.activity.shimmerLayout);
        this.activity.shimmerLayout.stopShimmer();
        Intrinsics.checkNotNull(this.activity.shimmerLayout);
        // GONE, so the layout is hidden rather than just stopped.
        this.activity.shimmerLayout.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
