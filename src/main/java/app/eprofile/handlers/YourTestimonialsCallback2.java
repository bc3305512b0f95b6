package app.eprofile.handlers;

import app.model.ProductsItemResponse;

import com.obbelio.app.eprofile.YourTestimonialsActivity;

/**
 * Dismisses the testimonial dialog and hides progress.
 */
public final class YourTestimonialsCallback2 extends wc.i_2 implements vc.l_2, vc.a_2 {
	public final YourTestimonialsActivity activity;

	/**
	 * Expects addTestimonialDialog to have been created already. It is closed before progress is
	 * hidden.
	 */
	@Override
	public Object a() {
		g.j_2 dialog = this.activity.addTestimonialDialog;
		wc.h_2.c(dialog);
		dialog.dismiss();
		this.activity.setCustomDialogVisible(false);
		return kc.i_2.a;
	}

	/**
	 * Also the success callback of the testimonial delete in DeleteItemListener, where only
	 * progress is hidden.
	 */
	@Override
	public Object c(Object obj) {
		wc.h_2.f((ProductsItemResponse) obj, "it");
		this.activity.setCustomDialogVisible(false);
		return kc.i_2.a;
	}

	public YourTestimonialsCallback2(YourTestimonialsActivity activity)
	{
		super();
		this.activity = activity;
	}
}
