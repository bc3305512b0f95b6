/*
 * Error callback for a testimonial delete: it receives the error string, requires it to be
 * non-null, ignores its content and hides the testimonial screen's progress dialog.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourTestimonialsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hides progress on testimonial error.
 */
public final class TestimonialsErrorCallback extends Lambda implements Function1
{
	/**
	 * Screen whose progress dialog is hidden; held for the callback's lifetime.
	 */
	public final YourTestimonialsActivity activity;

	@Override
	public Object invoke(Object obj) {
		Intrinsics.checkNotNullParameter((String) obj, "it");
		this.activity.setCustomDialogVisible(false);
		return Unit.INSTANCE;
	}

	public TestimonialsErrorCallback(YourTestimonialsActivity activity)
	{
		super(1);
		this.activity = activity;
	}
}
