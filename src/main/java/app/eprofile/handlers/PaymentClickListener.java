/*
 * Click listener for AddPaymentDetailsActivity that picks one of three actions from the code given
 * at construction. Code 0 opens the bank dialog. Code 1 opens the card preview URL in whatever app
 * handles a VIEW intent. Any other code raises the custom-dialog flag and submits the bank form
 * through the REST API. The submit path reads the user token, card id and selected bank id from
 * the activity. It hands the call and three handlers built on the activity to ApiClient.enqueue.
 */
package app.eprofile.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obbelio.app.api.RestApis;
import com.obbelio.app.eprofile.AddPaymentDetailsActivity;
import app.network2.ApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentClickListener implements View.OnClickListener {
    public final int action;
    public final AddPaymentDetailsActivity activity;

    public PaymentClickListener(AddPaymentDetailsActivity addPaymentDetailsActivity, int action) {
        this.action = action;
        this.activity = addPaymentDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AddPaymentDetailsActivity paymentActivity = this.activity;
                paymentActivity.showBankDialog();
                return;
            }
            case 1: {
                AddPaymentDetailsActivity paymentActivity = this.activity;
                String url = paymentActivity.cardPreview;
                // cardPreview must be set before this click; a null value throws here, before
                // Uri.parse is reached.
                Intrinsics.checkNotNull(url);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    paymentActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(paymentActivity, "Couldn't launch the url", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                AddPaymentDetailsActivity paymentActivity = this.activity;
                // The custom-dialog flag goes up before the request is built and queued.
                paymentActivity.setCustomDialogVisible(true);
                RestApis apis = ApiClient.getRestApis();
                String userId = paymentActivity.userToken;
                // The user token, card id and selected bank id must all be non-null, or
                // Intrinsics.checkNotNull throws before any request is made.
                Intrinsics.checkNotNull(userId);
                String cardId = paymentActivity.cardId;
                Intrinsics.checkNotNull(cardId);
                String selectedId = paymentActivity.selectedBankId;
                Intrinsics.checkNotNull(selectedId);
                // Arguments follow savebank's order: user token, card id, selected bank id, then
                // the bank name, holder name, account number, IFSC code and branch name inputs.
                ApiClient.enqueue(apis.savebank(userId, cardId, selectedId,
                        android.support.v4.media.b_2.textOf(paymentActivity.bankNameInput),
                        android.support.v4.media.b_2.textOf(paymentActivity.holderNameInput),
                        android.support.v4.media.b_2.textOf(paymentActivity.accountNoInput),
                        android.support.v4.media.b_2.textOf(paymentActivity.ifscCodeInput),
                        android.support.v4.media.b_2.textOf(paymentActivity.branchNameInput)),
                        new PaymentDetailsResultHandler(paymentActivity),
                        new PaymentResultHandler(paymentActivity),
                        new PaymentDismissAction(paymentActivity));
                return;
            }
        }
    }
}
