/*
 * Success callback for a bank-details delete: it takes the ProductsItemResponse and only hides the
 * payment screen's progress dialog, without reading the response.
 */
package app.eprofile.handlers;

import app.model.ProductsItemResponse;

import com.obbelio.app.eprofile.AddPaymentDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hides progress dialog on delete-item success.
 */
public final class HideProgressOnSuccess extends Lambda implements Function1
{
	public final AddPaymentDetailsActivity activity;

	@Override
	public Object invoke(Object obj) {
		// Any other argument type throws ClassCastException, and a null fails the check.
		Intrinsics.checkNotNullParameter((ProductsItemResponse) obj, "it");
		this.activity.setCustomDialogVisible(false);
		return Unit.INSTANCE;
	}

	public HideProgressOnSuccess(AddPaymentDetailsActivity activity)
	{
		super(1);
		this.activity = activity;
	}
}
