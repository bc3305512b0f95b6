/*
 * Singleton one-argument callback that ends the photo-loading shimmer on
 * BusinessCategoryViewAllActivity; the string it receives is only null-checked. It stops the
 * animation and sets the static shimmer view to GONE, and throws if that static is null.
 */
package app.business;

import android.view.View;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class  HideShimmerAction2 extends Lambda implements Function1 {
    /**
     * The callback holds no state, so this one shared instance serves every caller.
     */
    public static final HideShimmerAction2 INSTANCE = new HideShimmerAction2();

    public HideShimmerAction2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ShimmerFrameLayout shimmerFrameLayout = BusinessCategoryViewAllActivity.simmerbusinessphoto;
        Intrinsics.checkNotNull(shimmerFrameLayout);
        shimmerFrameLayout.stopShimmer();
        View view = BusinessCategoryViewAllActivity.simmerbusinessphoto;
        Intrinsics.checkNotNull(view);
        view.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
