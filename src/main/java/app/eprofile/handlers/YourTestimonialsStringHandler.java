/*
 * String callback for YourTestimonialsActivity that requires a non-null argument, dismisses
 * addTestimonialDialog and clears the custom dialog flag, the same ending
 * YourTestimonialsResultHandler runs on both its paths.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourTestimonialsActivity;

import android.app.Dialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class YourTestimonialsStringHandler extends Lambda implements Function1 {
    public final YourTestimonialsActivity activity;

    public YourTestimonialsStringHandler(YourTestimonialsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        Dialog loadingDialog = this.activity.addTestimonialDialog;
        // The dismiss comes before the flag change, so a null dialog throws and the flag stays as
        // it was.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
