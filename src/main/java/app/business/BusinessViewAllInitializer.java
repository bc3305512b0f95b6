/*
 * A zero-argument Kotlin function object for BusinessCategoryViewAllActivity that, when invoked,
 * stops the static photo shimmer, removes it from the layout and shows the no-internet dialog for
 * the context it was built with.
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

public final class BusinessViewAllInitializer extends Lambda implements Function0 {

    public final Context context;

    public BusinessViewAllInitializer(Context context2) {
        super(0);
        this.context = context2;
    }

    @Override
    public final Object invoke() {
        ShimmerFrameLayout businessShimmer = BusinessCategoryViewAllActivity.simmerbusinessphoto;
        // The shimmer field is static on the activity and must be set first, or checkNotNull
        // throws before the dialog is shown.
        Intrinsics.checkNotNull(businessShimmer);
        businessShimmer.stopShimmer();
        View view = BusinessCategoryViewAllActivity.simmerbusinessphoto;
        Intrinsics.checkNotNull(view);
        // The placeholder no longer takes up layout space.
        view.setVisibility(View.GONE);
        SessionUtilsKt.showNoInternetDialog(this.context, NoOpCallback4.INSTANCE);
        return Unit.INSTANCE;
    }
}
