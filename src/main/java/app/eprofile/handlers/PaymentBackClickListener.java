/*
 * Click listener for AddPaymentDetailsActivity whose behaviour is fixed by the action code given
 * at construction. Code 0 opens the bank dialog; any other value acts like the back button.
 */
package app.eprofile.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.obbelio.app.eprofile.AddPaymentDetailsActivity;

public final class PaymentBackClickListener implements View.OnClickListener {
    public final int action;
    public final AddPaymentDetailsActivity activity;

    public PaymentBackClickListener(AddPaymentDetailsActivity addPaymentDetailsActivity, int action) {
        this.action = action;
        this.activity = addPaymentDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any value other than 0, including negative ones, falls to the back-press branch; for
        // example, action 1 calls onBackPressed().
        switch (this.action) {
            case 0: {
                AddPaymentDetailsActivity paymentActivity = this.activity;
                paymentActivity.showBankDialog();
                return;
            }
            default: {
                ComponentActivity componentActivity = this.activity;
                componentActivity.onBackPressed();
                return;
            }
        }
    }
}
