package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddPaymentDetailsActivity;

/**
 * Hides progress dialog on payment details delete error.
 */
public final class PaymentDetailsErrorCallback extends wc.i_2 implements vc.l_2
{
	public final AddPaymentDetailsActivity activity;

	/**
	 * Error callback of the bank delete. The text is dropped, only progress is hidden, and the row
	 * already removed locally stays removed.
	 */
	@Override
	public Object c(Object obj) {
		wc.h_2.f((String) obj, "it");
		this.activity.setCustomDialogVisible(false);
		return kc.i_2.a;
	}

	public PaymentDetailsErrorCallback(AddPaymentDetailsActivity activity)
	{
		super();
		this.activity = activity;
	}
}
