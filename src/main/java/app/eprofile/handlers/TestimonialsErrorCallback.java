package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourTestimonialsActivity;

/**
 * Hides progress on testimonial error.
 */
public final class TestimonialsErrorCallback extends wc.i_2 implements vc.l_2
{
	public final YourTestimonialsActivity activity;

	/**
	 * Error callback of the testimonial delete. The message is dropped and only progress is
	 * hidden.
	 */
	@Override
	public Object c(Object obj) {
		wc.h_2.f((String) obj, "it");
		this.activity.setCustomDialogVisible(false);
		return kc.i_2.a;
	}

	public TestimonialsErrorCallback(YourTestimonialsActivity activity)
	{
		super();
		this.activity = activity;
	}
}
