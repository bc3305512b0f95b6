/*
 * Shows the frame screen's no-internet dialog through SessionUtilsKt, passing
 * PageIdMapper6.INSTANCE as its second argument. It then stops the business shimmer placeholder
 * and hides it, and returns Unit.
 */
package app.listeners;

import android.view.View;

import com.obbelio.app.activity.CustomFrameActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShimmerHideAction extends Lambda implements Function0 {
    public final CustomFrameActivity activity;

    public ShimmerHideAction(CustomFrameActivity activity) {

        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SessionUtilsKt.showNoInternetDialog(this.activity, PageIdMapper6.INSTANCE);
        ShimmerFrameLayout layout = this.activity.shimmerBusiness;
        // shimmerBusiness must already be set, or the check throws once the dialog is already
        // shown.
        Intrinsics.checkNotNull(layout);
        layout.stopShimmer();
        Intrinsics.checkNotNull(this.activity.shimmerBusiness);
        // GONE rather than INVISIBLE also frees the placeholder's space in the layout.
        this.activity.shimmerBusiness.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
