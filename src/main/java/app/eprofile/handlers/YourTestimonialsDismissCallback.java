/*
 * A no-argument function that dismisses YourTestimonialsActivity's addTestimonialDialog, then
 * calls setCustomDialogVisible(false) and returns Unit.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourTestimonialsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class YourTestimonialsDismissCallback extends Lambda implements Function0 {
    public final YourTestimonialsActivity activity;

    public YourTestimonialsDismissCallback(YourTestimonialsActivity yourTestimonialsActivity) {
        // super(0) records an arity of zero, which matches the single invoke that takes no
        // arguments.
        super(0);
        this.activity = yourTestimonialsActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.addTestimonialDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
