/*
 * Callback that receives a string, ignores its value, and stops and hides the shimmer stored
 * statically on ChoosePhotoActivity.
 */
package app.business;

import android.view.View;

import com.obbelio.app.activity.ChoosePhotoActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoPickerHideAction extends Lambda implements Function1 {
    public PhotoPickerHideAction() {
        super(1);
    }

    public static final PhotoPickerHideAction INSTANCE = new PhotoPickerHideAction();

    @Override // Function1
    public Object invoke(Object obj) {
        // The generic entry casts to String, so an argument of any other type fails with
        // ClassCastException.
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        ShimmerFrameLayout shimmerFrameLayout = ChoosePhotoActivity.shimmerChoosePhotoLayout;
        // Throws when the static shimmer field is null.
        Intrinsics.checkNotNull(shimmerFrameLayout);
        shimmerFrameLayout.stopShimmer();
        // The field is read again rather than reused, so both calls see its current value.
        ShimmerFrameLayout shimmerFrameLayout2 = ChoosePhotoActivity.shimmerChoosePhotoLayout;
        Intrinsics.checkNotNull(shimmerFrameLayout2);
        // The shimmer stops taking up layout space.
        shimmerFrameLayout2.setVisibility(View.GONE);
    }
}
