/*
 * A one-argument callback that requires a String and ignores its content. It ends the two shimmer
 * placeholders that ChoosePhotoActivity keeps in static fields: both animations are stopped first,
 * then both views are set to GONE.
 */
package app.business;

import android.view.View;

import com.obbelio.app.activity.ChoosePhotoActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideShimmerCallback2 extends Lambda implements Function1 {
    public static final HideShimmerCallback2 INSTANCE = new HideShimmerCallback2();

    /**
     * The constructor is package-private, so code outside app.business reaches the callback only
     * through INSTANCE.
     */
    HideShimmerCallback2() {
        super(1);
    }

    @Override
    public final Object invoke(Object msg) {
        Intrinsics.checkNotNullParameter((String) msg, "it");
        ShimmerFrameLayout shimmerFrameLayout = ChoosePhotoActivity.shimmerChoosePhotoLayout;
        // Each static field is checked before use. A null one throws at that point, leaving the
        // later stop and hide steps undone.
        Intrinsics.checkNotNull(shimmerFrameLayout);
        shimmerFrameLayout.stopShimmer();
        ShimmerFrameLayout shimmerFrameLayout2 = ChoosePhotoActivity.shimmerLayout;
        Intrinsics.checkNotNull(shimmerFrameLayout2);
        shimmerFrameLayout2.stopShimmer();

        View view = ChoosePhotoActivity.shimmerChoosePhotoLayout;
        Intrinsics.checkNotNull(view);
        // The layout takes no space.
        view.setVisibility(View.GONE);

        // The second placeholder is hidden only after the first, so if the first field is null,
        // neither view is hidden.
        View view2 = ChoosePhotoActivity.shimmerLayout;
        Intrinsics.checkNotNull(view2);
        view2.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
