/*
 * No-argument callback that shows the no-internet dialog, then stops and hides both shimmer
 * placeholders held statically on ChoosePhotoActivity.
 */
package app.business;

import android.content.Context;
import android.view.View;

import com.obbelio.app.activity.ChoosePhotoActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HidePhotoPlaceholdersAction extends Lambda implements Function0 {
    public final Context context;

    public HidePhotoPlaceholdersAction(Context context2) {
        super(0);
        this.context = context2;
    }

    @Override
    public final Object invoke() {
        SessionUtilsKt.showNoInternetDialog(this.context, NoOpAction5.INSTANCE);
        ShimmerFrameLayout shimmerFrameLayout = ChoosePhotoActivity.shimmerChoosePhotoLayout;
        // Both shimmer fields are statics, so they must be set when this runs or the null checks
        // throw; each is stopped before being made GONE.
        Intrinsics.checkNotNull(shimmerFrameLayout);
        shimmerFrameLayout.stopShimmer();
        ShimmerFrameLayout shimmerFrameLayout2 = ChoosePhotoActivity.shimmerLayout;
        Intrinsics.checkNotNull(shimmerFrameLayout2);
        shimmerFrameLayout2.stopShimmer();
        View view = ChoosePhotoActivity.shimmerChoosePhotoLayout;
        Intrinsics.checkNotNull(view);
        view.setVisibility(View.GONE);
        View view2 = ChoosePhotoActivity.shimmerLayout;
        Intrinsics.checkNotNull(view2);
        view2.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
