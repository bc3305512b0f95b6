/*
 * Zero-argument callback that stops and hides the two shimmer placeholders held in static fields
 * of BusinessCategoryViewAllActivity, then shows the no-internet dialog with NoOpSignal as its
 * follow-up. Both static views must be non-null, or the checkNotNull calls throw.
 */
package app.business;

import android.content.Context;
import android.view.View;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideLoadersAction extends Lambda implements Function0 {
    public final Context context;

    public HideLoadersAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ShimmerFrameLayout shimmerFrameLayout = BusinessCategoryViewAllActivity.simmerbusinessphoto;
        Intrinsics.checkNotNull(shimmerFrameLayout);
        // stopShimmer only ends the animation; the placeholders stay visible until the visibility
        // changes below.
        shimmerFrameLayout.stopShimmer();
        ShimmerFrameLayout shimmerFrameLayout2 = BusinessCategoryViewAllActivity.shimmerLayout;
        Intrinsics.checkNotNull(shimmerFrameLayout2);
        shimmerFrameLayout2.stopShimmer();
        // The same static fields are read again as plain Views for the visibility change.
        View view = BusinessCategoryViewAllActivity.simmerbusinessphoto;
        Intrinsics.checkNotNull(view);
        // The placeholder no longer takes layout space.
        view.setVisibility(View.GONE);
        View view2 = BusinessCategoryViewAllActivity.shimmerLayout;
        Intrinsics.checkNotNull(view2);
        view2.setVisibility(View.GONE);
        // The dialog is shown on the Context given to the constructor, so that Context must be
        // able to host a dialog.
        SessionUtilsKt.showNoInternetDialog(this.context, NoOpSignal.INSTANCE);
        return Unit.INSTANCE;
    }
}
