/*
 * Testimonial callback that works both as a one-argument response handler and as a no-argument
 * action. The one-argument form checks the ProductsItemResponse and only hides the progress
 * dialog; the no-argument form also dismisses addTestimonialDialog first. super(1) reports arity
 * 1, even though invoke() also exists.
 */
package app.eprofile.handlers;

import app.model.ProductsItemResponse;

import com.obbelio.app.eprofile.YourTestimonialsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Dismisses the testimonial dialog and hides progress.
 */
public final class YourTestimonialsCallback2 extends Lambda implements Function1, Function0 {
	public final YourTestimonialsActivity activity;

	@Override
	public Object invoke() {
		android.app.Dialog dialog = this.activity.addTestimonialDialog;
		// addTestimonialDialog must exist when the no-argument form runs, or this check throws
		// before the progress dialog is hidden.
		Intrinsics.checkNotNull(dialog);
		dialog.dismiss();
		this.activity.setCustomDialogVisible(false);
		return Unit.INSTANCE;
	}

	@Override
	public Object invoke(Object obj) {
		Intrinsics.checkNotNullParameter((ProductsItemResponse) obj, "it");
		this.activity.setCustomDialogVisible(false);
		return Unit.INSTANCE;
	}

	public YourTestimonialsCallback2(YourTestimonialsActivity activity)
	{
		super(1);
		this.activity = activity;
	}
}
