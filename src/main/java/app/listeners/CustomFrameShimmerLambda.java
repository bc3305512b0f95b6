/*
 * Kotlin one-argument callback for CustomFrameActivity that stops the shimmerBusiness animation,
 * sets that view GONE and returns Unit; the argument is only checked.
 */
package app.listeners;

import android.view.View;

import com.obbelio.app.activity.CustomFrameActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CustomFrameShimmerLambda extends Lambda implements Function1 {

    public final CustomFrameActivity activity;

    public CustomFrameShimmerLambda(CustomFrameActivity customFrameActivity) {
        super(1);
        this.activity = customFrameActivity;
    }

    @Override
    public final Object invoke(Object message) {
        // The cast throws ClassCastException for a non-String, and a null fails the Kotlin
        // parameter check.
        Intrinsics.checkNotNullParameter((String) message, "it");
        // shimmerBusiness must be set before invoke runs.
        Intrinsics.checkNotNull(this.activity.shimmerBusiness);
        this.activity.shimmerBusiness.stopShimmer();
        View view = this.activity.shimmerBusiness;
        Intrinsics.checkNotNull(view);
        // A GONE shimmer layout is removed from layout.
        view.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
