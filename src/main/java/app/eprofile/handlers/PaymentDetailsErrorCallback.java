/*
 * Error callback for a bank-details delete: it takes the error string and hides the payment
 * screen's progress dialog without showing the text.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddPaymentDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hides progress dialog on payment details delete error.
 */
public final class PaymentDetailsErrorCallback extends Lambda implements Function1
{
	public final AddPaymentDetailsActivity activity;

	@Override
	public Object invoke(Object obj) {
		// The string must be non-null; its content is not used.
		Intrinsics.checkNotNullParameter((String) obj, "it");
		this.activity.setCustomDialogVisible(false);
		return Unit.INSTANCE;
	}

	public PaymentDetailsErrorCallback(AddPaymentDetailsActivity activity)
	{
		super(1);
		this.activity = activity;
	}
}
