/*
 * Callback for YourTestimonialsActivity that works as both a one-argument and a no-argument
 * function. Given a non-null String, it closes addTestimonialDialog and then hides the progress
 * overlay. Called with no argument, it only hides the overlay and leaves the dialog as it is.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourTestimonialsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YourTestimonialsCallback extends Lambda implements Function0, Function1 {
    public final YourTestimonialsActivity activity;

    public YourTestimonialsCallback(YourTestimonialsActivity yourTestimonialsActivity) {
        super(0);
        activity = yourTestimonialsActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        android.app.Dialog dialog = activity.addTestimonialDialog;
        // A null addTestimonialDialog throws here, before the overlay is hidden.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
