package app.listeners;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.obbelio.app.utils.Constants;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

/**
 * Fills the referral screen from a referral response. a() instead hides progress and shows the
 * no-internet dialog.
 */
public final class ReferralCallback2 extends wc.i_2 implements vc.l_2, vc.a_2 {
    public final com.obbelio.app.activity.ReferralActivity activity;

    public ReferralCallback2(com.obbelio.app.activity.ReferralActivity referralActivity) {
        super();
        this.activity = referralActivity;
    }

    @Override
    public Object a() {
        this.activity.setCustomDialogVisible(false);
        app.session.helpers.SessionUtilsKt.showNoInternetDialog(this.activity, ProfileIdMapper7.INSTANCE);
        return kc.i_2.a;
    }

    @Override
    public Object c(Object obj) {
        app.model.ReferralResponse referralResponse = (app.model.ReferralResponse) obj;
        wc.h_2.f(referralResponse, "it");
        // The progress dialog is hidden first, whatever the status.
        this.activity.setCustomDialogVisible(false);
        Boolean status = referralResponse.getStatus();
        wc.h_2.c(status);
        if (status) {
            app.model.ReferralAllData data = referralResponse.getData();
            wc.h_2.c(data);
            // With a true status but no referral data, nothing on screen changes.
            if (data.getReferralData() != null) {
                android.widget.TextView textView = this.activity.referralLinkText;
                wc.h_2.c(textView);
                app.model.ReferralAllData data2 = referralResponse.getData();
                wc.h_2.c(data2);
                app.model.ReferralModel referralData = data2.getReferralData();
                wc.h_2.c(referralData);
                // The code is shown and kept on the activity. The link is kept both on the
                // activity and in preferences under referral_link.
                textView.setText(java.lang.String.valueOf(referralData.getReferral_code()));
                com.obbelio.app.activity.ReferralActivity referralActivity = this.activity;
                app.model.ReferralAllData data3 = referralResponse.getData();
                wc.h_2.c(data3);
                app.model.ReferralModel referralData2 = data3.getReferralData();
                wc.h_2.c(referralData2);
                referralActivity.referralCodeText = java.lang.String.valueOf(referralData2.getReferral_code());
                com.obbelio.app.activity.ReferralActivity referralActivity2 = this.activity;
                app.model.ReferralAllData data4 = referralResponse.getData();
                wc.h_2.c(data4);
                app.model.ReferralModel referralData3 = data4.getReferralData();
                wc.h_2.c(referralData3);
                referralActivity2.referralLink = java.lang.String.valueOf(referralData3.getReferral_link());
                app.prefs.PreferenceStore prefs = this.activity.prefs;
                wc.h_2.c(prefs);
                app.model.ReferralAllData data5 = referralResponse.getData();
                wc.h_2.c(data5);
                app.model.ReferralModel referralData4 = data5.getReferralData();
                wc.h_2.c(referralData4);
                prefs.putString("referral_link", java.lang.String.valueOf(referralData4.getReferral_link()));
                app.prefs.PreferenceStore prefs2 = this.activity.prefs;
                wc.h_2.c(prefs2);
                // is_referral records that referral data was received for this user.
                prefs2.putBoolean("is_referral", true);
                android.widget.TextView textView2 = this.activity.currentBalanceText;
                wc.h_2.c(textView2);
                java.lang.String string = this.activity.getString(com.obbelio.app.R.string.rupee_sign);
                app.model.ReferralAllData data6 = referralResponse.getData();
                wc.h_2.c(data6);
                app.model.ReferralModel referralData5 = data6.getReferralData();
                wc.h_2.c(referralData5);
                // Amounts are shown as the rupee sign, a space and the value; for example, a
                // balance of 50 gives the sign followed by " 50".
                textView2.setText(string + " " + referralData5.getCurrent_balance());
                com.obbelio.app.activity.ReferralActivity referralActivity3 = this.activity;
                app.model.ReferralAllData data7 = referralResponse.getData();
                wc.h_2.c(data7);
                app.model.ReferralModel referralData6 = data7.getReferralData();
                wc.h_2.c(referralData6);
                referralActivity3.balanceAmount = referralData6.getCurrent_balance();
                android.widget.TextView textView3 = this.activity.totalEarningText;
                wc.h_2.c(textView3);
                java.lang.String string1 = this.activity.getString(com.obbelio.app.R.string.rupee_sign);
                app.model.ReferralAllData data8 = referralResponse.getData();
                wc.h_2.c(data8);
                app.model.ReferralModel referralData7 = data8.getReferralData();
                wc.h_2.c(referralData7);
                // Total earning uses the same format; the two user counts are shown as plain
                // numbers.
                textView3.setText(string1 + " " + referralData7.getTotal_earning());
                android.widget.TextView textView4 = this.activity.totalRegisterText;
                wc.h_2.c(textView4);
                app.model.ReferralAllData data9 = referralResponse.getData();
                wc.h_2.c(data9);
                app.model.ReferralModel referralData8 = data9.getReferralData();
                wc.h_2.c(referralData8);
                textView4.setText(java.lang.String.valueOf(referralData8.getTotal_referral_users()));
                android.widget.TextView textView5 = this.activity.totalPurchaseText;
                wc.h_2.c(textView5);
                app.model.ReferralAllData data10 = referralResponse.getData();
                wc.h_2.c(data10);
                app.model.ReferralModel referralData9 = data10.getReferralData();
                wc.h_2.c(referralData9);
                textView5.setText(java.lang.String.valueOf(referralData9.getTotal_preminum_referral_users()));
                app.model.ReferralAllData data11 = referralResponse.getData();
                wc.h_2.c(data11);
                app.model.ReferralModel referralData10 = data11.getReferralData();
                wc.h_2.c(referralData10);
                // The banner loads only when it is neither null nor empty, with placeholder_img
                // set on the request.
                if (referralData10.getBanner() != null) {
                    app.model.ReferralAllData data12 = referralResponse.getData();
                    wc.h_2.c(data12);
                    app.model.ReferralModel referralData11 = data12.getReferralData();
                    wc.h_2.c(referralData11);
                    if (!wc.h_2.a(referralData11.getBanner(), "")) {
                        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.activity);
                        app.model.ReferralAllData data13 = referralResponse.getData();
                        wc.h_2.c(data13);
                        app.model.ReferralModel referralData12 = data13.getReferralData();
                        wc.h_2.c(referralData12);
                        com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestManager.load(referralData12.getBanner())
                                .o(com.obbelio.app.R.drawable.placeholder_img))
                                .h(com.obbelio.app.R.drawable.placeholder_img);
                        androidx.appcompat.widget.AppCompatImageView appCompatImageView = this.activity.bannerImage;
                        wc.h_2.c(appCompatImageView);
                        requestBuilder.into(appCompatImageView);
                    }
                }
                app.model.PaymentDetailsResponse paymentDetail = referralResponse.getData().getPaymentDetail();
                wc.h_2.c(paymentDetail);
                // A UPI id, when present, fills the input, and the add button's label changes to
                // the update text.
                if (paymentDetail.getUpi_id() != null) {
                    this.activity.referralSource = java.lang.String.valueOf(referralResponse.getData().getPaymentDetail().getUpi_id());
                    android.widget.TextView textView6 = this.activity.upiIdInput;
                    wc.h_2.c(textView6);
                    textView6.setText(this.activity.referralSource);
                    android.widget.TextView textView7 = this.activity.addUpiText;
                    wc.h_2.c(textView7);
                    textView7.setText(this.activity.getString(com.obbelio.app.R.string.lbl_update));
                }
                com.obbelio.app.activity.ReferralActivity referralActivity5 = this.activity;
                app.model.ReferralModel referralData13 = referralResponse.getData().getReferralData();
                wc.h_2.c(referralData13);
                // The minimum withdraw amount is stored as earningsCount.
                referralActivity5.earningsCount = referralData13.getMinimum_withdraw_amount();
                // A pending withdraw, when present, has its amount stored as text.
                if (referralResponse.getData().getPendingWithdraw() != null) {
                    referralResponse.getData().getPendingWithdraw().getStatus();
                    this.activity.pendingWithdrawAmount = java.lang.String.valueOf(referralResponse.getData().getPendingWithdraw().getAmount());
                }
            }
        } else {
            // On a false status the stored link is reset to empty and the response's referral code
            // is saved. The link read back next is the one just cleared, so a new link is
            // requested.
            app.prefs.PreferenceStore prefs = this.activity.prefs;
            wc.h_2.c(prefs);
            prefs.putString("referral_link", "");
            app.prefs.PreferenceStore prefs2 = this.activity.prefs;
            wc.h_2.c(prefs2);
            java.lang.String string2 = prefs2.sharedPreferences.getString("referral_link", null);
            app.prefs.PreferenceStore prefs3 = this.activity.prefs;
            wc.h_2.c(prefs3);
            java.lang.String referral_code = referralResponse.getReferral_code();
            wc.h_2.c(referral_code);
            prefs3.putString("referral_code", referral_code);
            if (string2 == null || wc.h_2.a(string2, "")) {
                com.obbelio.app.activity.ReferralActivity referralActivity6 = this.activity;
                app.prefs.PreferenceStore prefs4 = referralActivity6.prefs;
                wc.h_2.c(prefs4);
                java.lang.String string3 = prefs4.sharedPreferences.getString("user_id", null);
                app.prefs.PreferenceStore prefs5 = referralActivity6.prefs;
                wc.h_2.c(prefs5);
                java.lang.String string4 = prefs5.sharedPreferences.getString("referral_code", null);
                Log.d("ReferralCode", "" + string4);
                // A link is requested only when both user_id and referral_code are stored.
                if (string3 != null && string4 != null) {
                    // Example: user id 42 and code ABC append "42&referral_code=ABC" to the base
                    // link from Constants.
                    java.lang.String link = Constants.generateReferralFullLinkFromJNI() + string3 + "&referral_code=" + string4;
                    DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
                    Uri parse = Uri.parse(link);
                    // The full link is stored under "link", and the Android parameters name this
                    // app's package.
                    builder.c.putParcelable("link", parse);
                    builder.b(Constants.generateReferralLinkFromJNI());
                    DynamicLink.AndroidParameters.Builder androidBuilder = new DynamicLink.AndroidParameters.Builder(referralActivity6.getPackageName());
                    androidBuilder.a.putInt("amv", 125);
                    Bundle bundle = androidBuilder.a;
                    builder.c.putAll(bundle);
                    // The short link is built asynchronously, and the result is handed to
                    // ReferralLinkCallback through OnSuccessHandler.
                    Task task = builder.buildShortDynamicLink();
                    ReferralLinkCallback linkCallback = new ReferralLinkCallback(referralActivity6);
                    task.j(new OnSuccessHandler(linkCallback, 1));
                }
            }
            // On a false status every counter shows zero, with the rupee sign on both amounts.
            android.widget.TextView textView8 = this.activity.totalEarningText;
            wc.h_2.c(textView8);
            textView8.setText(this.activity.getString(com.obbelio.app.R.string.rupee_sign) + " 0");
            android.widget.TextView textView9 = this.activity.currentBalanceText;
            wc.h_2.c(textView9);
            textView9.setText(this.activity.getString(com.obbelio.app.R.string.rupee_sign) + " 0");
            android.widget.TextView textView10 = this.activity.totalRegisterText;
            wc.h_2.c(textView10);
            textView10.setText("0");
            android.widget.TextView textView11 = this.activity.totalPurchaseText;
            wc.h_2.c(textView11);
            textView11.setText("0");
        }
        return kc.i_2.a;
    }
}
