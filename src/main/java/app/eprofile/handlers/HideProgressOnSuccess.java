package app.eprofile.handlers;

import app.model.ProductsItemResponse;

import com.obbelio.app.eprofile.AddPaymentDetailsActivity;

/**
 * Hides progress dialog on delete-item success.
 */
public final class HideProgressOnSuccess extends wc.i_2 implements vc.l_2
{
	public final AddPaymentDetailsActivity activity;

	/**
	 * Success callback of the bank delete. It hides the progress dialog without looking at the
	 * response.
	 */
	@Override
	public Object c(Object obj) {
		wc.h_2.f((ProductsItemResponse) obj, "it");
		this.activity.setCustomDialogVisible(false);
		return kc.i_2.a;
	}

	public HideProgressOnSuccess(AddPaymentDetailsActivity activity)
	{
		super();
		this.activity = activity;
	}
}
