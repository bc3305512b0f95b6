/*
 * Handles the referral screen's data request. The no-argument form runs when there is no
 * connection: it hides the progress dialog and shows the no-internet dialog with
 * ProfileIdMapper7.INSTANCE. The one-argument form receives a ReferralResponse. With a true status
 * and referral data present, it copies the code, link, balance, earnings, counts, banner, payment
 * id, minimum withdrawal and pending withdrawal into the activity's views and fields, and saves
 * the link in preferences. With a false status it clears the saved link, stores the reply's
 * referral code, may build a short Firebase dynamic link from the stored user id and code, and
 * shows zero totals.
 */
package app.listeners;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.obbelio.app.utils.Constants;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferralCallback2 extends Lambda implements Function1, Function0 {
    public final com.obbelio.app.activity.ReferralActivity activity;

    public ReferralCallback2(com.obbelio.app.activity.ReferralActivity referralActivity) {
        // super(1) gives the arity of the one-argument form; the no-argument invoke is reached
        // through the Function0 interface.
        super(1);
        this.activity = referralActivity;
    }

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        app.session.helpers.SessionUtilsKt.showNoInternetDialog(this.activity, ProfileIdMapper7.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        app.model.ReferralResponse referralResponse = (app.model.ReferralResponse) obj;
        Intrinsics.checkNotNullParameter(referralResponse, "it");
        // The progress dialog is hidden before the status check, so it closes on either outcome.
        this.activity.setCustomDialogVisible(false);
        Boolean status = referralResponse.getStatus();
        // A null status throws, so neither branch runs for a reply without one.
        Intrinsics.checkNotNull(status);
        if (status) {
            app.model.ReferralAllData data = referralResponse.getData();
            Intrinsics.checkNotNull(data);
            // With a true status but no referral data, nothing in the views or preferences
            // changes.
            if (data.getReferralData() != null) {
                android.widget.TextView textView = this.activity.referralLinkText;
                Intrinsics.checkNotNull(textView);
                app.model.ReferralAllData data2 = referralResponse.getData();
                Intrinsics.checkNotNull(data2);
                app.model.ReferralModel referralData = data2.getReferralData();
                Intrinsics.checkNotNull(referralData);
                // The referral code is shown in referralLinkText and also kept in
                // referralCodeText, and the link in referralLink, so these values stay on the
                // activity after this callback returns.
                textView.setText(java.lang.String.valueOf(referralData.getReferral_code()));
                com.obbelio.app.activity.ReferralActivity referralActivity = this.activity;
                app.model.ReferralAllData data3 = referralResponse.getData();
                Intrinsics.checkNotNull(data3);
                app.model.ReferralModel referralData2 = data3.getReferralData();
                Intrinsics.checkNotNull(referralData2);
                referralActivity.referralCodeText = java.lang.String.valueOf(referralData2.getReferral_code());
                com.obbelio.app.activity.ReferralActivity referralActivity2 = this.activity;
                app.model.ReferralAllData data4 = referralResponse.getData();
                Intrinsics.checkNotNull(data4);
                app.model.ReferralModel referralData3 = data4.getReferralData();
                Intrinsics.checkNotNull(referralData3);
                referralActivity2.referralLink = java.lang.String.valueOf(referralData3.getReferral_link());
                app.prefs.PreferenceStore prefs = this.activity.prefs;
                Intrinsics.checkNotNull(prefs);
                app.model.ReferralAllData data5 = referralResponse.getData();
                Intrinsics.checkNotNull(data5);
                app.model.ReferralModel referralData4 = data5.getReferralData();
                Intrinsics.checkNotNull(referralData4);
                // The link is also saved under "referral_link" and "is_referral" is set to true,
                // so both persist in preferences beyond this screen.
                prefs.putString("referral_link", java.lang.String.valueOf(referralData4.getReferral_link()));
                app.prefs.PreferenceStore prefs2 = this.activity.prefs;
                Intrinsics.checkNotNull(prefs2);
                prefs2.putBoolean("is_referral", true);
                android.widget.TextView textView2 = this.activity.currentBalanceText;
                Intrinsics.checkNotNull(textView2);
                java.lang.String string = this.activity.getString(com.obbelio.app.R.string.rupee_sign);
                app.model.ReferralAllData data6 = referralResponse.getData();
                Intrinsics.checkNotNull(data6);
                app.model.ReferralModel referralData5 = data6.getReferralData();
                Intrinsics.checkNotNull(referralData5);
                // Money amounts are shown as the rupee_sign string, a space, then the value; for a
                // balance value of 150 the text is the sign, a space and 150.
                textView2.setText(string + " " + referralData5.getCurrent_balance());
                com.obbelio.app.activity.ReferralActivity referralActivity3 = this.activity;
                app.model.ReferralAllData data7 = referralResponse.getData();
                Intrinsics.checkNotNull(data7);
                app.model.ReferralModel referralData6 = data7.getReferralData();
                Intrinsics.checkNotNull(referralData6);
                // balanceAmount keeps the raw balance beside the formatted text.
                referralActivity3.balanceAmount = referralData6.getCurrent_balance();
                android.widget.TextView textView3 = this.activity.totalEarningText;
                Intrinsics.checkNotNull(textView3);
                java.lang.String string1 = this.activity.getString(com.obbelio.app.R.string.rupee_sign);
                app.model.ReferralAllData data8 = referralResponse.getData();
                Intrinsics.checkNotNull(data8);
                app.model.ReferralModel referralData7 = data8.getReferralData();
                Intrinsics.checkNotNull(referralData7);
                textView3.setText(string1 + " " + referralData7.getTotal_earning());
                android.widget.TextView textView4 = this.activity.totalRegisterText;
                Intrinsics.checkNotNull(textView4);
                app.model.ReferralAllData data9 = referralResponse.getData();
                Intrinsics.checkNotNull(data9);
                app.model.ReferralModel referralData8 = data9.getReferralData();
                Intrinsics.checkNotNull(referralData8);
                // The two counters come from getTotal_referral_users and
                // getTotal_preminum_referral_users and are shown as plain numbers without the
                // currency sign.
                textView4.setText(java.lang.String.valueOf(referralData8.getTotal_referral_users()));
                android.widget.TextView textView5 = this.activity.totalPurchaseText;
                Intrinsics.checkNotNull(textView5);
                app.model.ReferralAllData data10 = referralResponse.getData();
                Intrinsics.checkNotNull(data10);
                app.model.ReferralModel referralData9 = data10.getReferralData();
                Intrinsics.checkNotNull(referralData9);
                textView5.setText(java.lang.String.valueOf(referralData9.getTotal_preminum_referral_users()));
                app.model.ReferralAllData data11 = referralResponse.getData();
                Intrinsics.checkNotNull(data11);
                app.model.ReferralModel referralData10 = data11.getReferralData();
                Intrinsics.checkNotNull(referralData10);
                // The banner is loaded only when it is neither null nor empty. Glide shows
                // placeholder_img while loading and also on a load error, and an absent banner
                // leaves bannerImage untouched.
                if (referralData10.getBanner() != null) {
                    app.model.ReferralAllData data12 = referralResponse.getData();
                    Intrinsics.checkNotNull(data12);
                    app.model.ReferralModel referralData11 = data12.getReferralData();
                    Intrinsics.checkNotNull(referralData11);
                    if (!Intrinsics.areEqual(referralData11.getBanner(), "")) {
                        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.activity);
                        app.model.ReferralAllData data13 = referralResponse.getData();
                        Intrinsics.checkNotNull(data13);
                        app.model.ReferralModel referralData12 = data13.getReferralData();
                        Intrinsics.checkNotNull(referralData12);
                        com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestManager.load(referralData12.getBanner())
                                .placeholder(com.obbelio.app.R.drawable.placeholder_img))
                                .error(com.obbelio.app.R.drawable.placeholder_img);
                        androidx.appcompat.widget.AppCompatImageView appCompatImageView = this.activity.bannerImage;
                        Intrinsics.checkNotNull(appCompatImageView);
                        requestBuilder.into(appCompatImageView);
                    }
                }
                app.model.PaymentDetailsResponse paymentDetail = referralResponse.getData().getPaymentDetail();
                Intrinsics.checkNotNull(paymentDetail);
                // When the payment details carry a UPI id, it is kept in referralSource and shown
                // in upiIdInput, and addUpiText switches to the lbl_update label. Without one,
                // both views keep their current text.
                if (paymentDetail.getUpi_id() != null) {
                    this.activity.referralSource = java.lang.String.valueOf(referralResponse.getData().getPaymentDetail().getUpi_id());
                    android.widget.TextView textView6 = this.activity.upiIdInput;
                    Intrinsics.checkNotNull(textView6);
                    textView6.setText(this.activity.referralSource);
                    android.widget.TextView textView7 = this.activity.addUpiText;
                    Intrinsics.checkNotNull(textView7);
                    textView7.setText(this.activity.getString(com.obbelio.app.R.string.lbl_update));
                }
                com.obbelio.app.activity.ReferralActivity referralActivity5 = this.activity;
                app.model.ReferralModel referralData13 = referralResponse.getData().getReferralData();
                Intrinsics.checkNotNull(referralData13);
                // earningsCount receives the minimum withdraw amount from the referral data.
                referralActivity5.earningsCount = referralData13.getMinimum_withdraw_amount();
                // A pending withdrawal, when present, stores its amount as a string in
                // pendingWithdrawAmount; otherwise that field is left as it was.
                if (referralResponse.getData().getPendingWithdraw() != null) {
                    referralResponse.getData().getPendingWithdraw().getStatus();
                    this.activity.pendingWithdrawAmount = java.lang.String.valueOf(referralResponse.getData().getPendingWithdraw().getAmount());
                }
            }
        } else {
            app.prefs.PreferenceStore prefs = this.activity.prefs;
            Intrinsics.checkNotNull(prefs);
            // The saved link is cleared and then read back, and the link-building step below runs
            // only when the value read back is null or empty.
            prefs.putString("referral_link", "");
            app.prefs.PreferenceStore prefs2 = this.activity.prefs;
            Intrinsics.checkNotNull(prefs2);
            java.lang.String string2 = prefs2.sharedPreferences.getString("referral_link", null);
            app.prefs.PreferenceStore prefs3 = this.activity.prefs;
            Intrinsics.checkNotNull(prefs3);
            java.lang.String referral_code = referralResponse.getReferral_code();
            Intrinsics.checkNotNull(referral_code);
            // The reply's referral code is saved under "referral_code" even on a false status; a
            // null code throws here before any view changes.
            prefs3.putString("referral_code", referral_code);
            if (string2 == null || Intrinsics.areEqual(string2, "")) {
                com.obbelio.app.activity.ReferralActivity referralActivity6 = this.activity;
                app.prefs.PreferenceStore prefs4 = referralActivity6.prefs;
                Intrinsics.checkNotNull(prefs4);
                // The user id and the referral code are both read from preferences, and the link
                // is built only when both are present.
                java.lang.String string3 = prefs4.sharedPreferences.getString("user_id", null);
                app.prefs.PreferenceStore prefs5 = referralActivity6.prefs;
                Intrinsics.checkNotNull(prefs5);
                java.lang.String string4 = prefs5.sharedPreferences.getString("referral_code", null);
                Log.d("ReferralCode", "" + string4);
                if (string3 != null && string4 != null) {
                    // The long link is the JNI-provided base, then the user id, then
                    // "&referral_code=" and the code; for user id 42 and code AB12 it ends in
                    // 42&referral_code=AB12.
                    java.lang.String link = Constants.generateReferralFullLinkFromJNI() + string3 + "&referral_code=" + string4;
                    DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
                    Uri parse = Uri.parse(link);
                    builder.setLink(parse);
                    // The domain prefix also comes from native code, and the Android parameters
                    // carry this app's package name and a fixed minimum version.
                    builder.setDomainUriPrefix(Constants.generateReferralLinkFromJNI());
                    DynamicLink.AndroidParameters.Builder androidBuilder = new DynamicLink.AndroidParameters.Builder(referralActivity6.getPackageName());
                    androidBuilder.setMinimumVersion(125);
                    DynamicLink.AndroidParameters bundle = androidBuilder.build();
                    builder.setAndroidParameters(bundle);
                    Task task = builder.buildShortDynamicLink();
                    ReferralLinkCallback linkCallback = new ReferralLinkCallback(referralActivity6);
                    // ReferralLinkCallback is wrapped in OnSuccessHandler with the argument 1 and
                    // added as the task's success listener, so it runs only if the short link is
                    // built; no failure listener is added here.
                    task.addOnSuccessListener(new OnSuccessHandler(linkCallback, 1));
                }
            }
            android.widget.TextView textView8 = this.activity.totalEarningText;
            Intrinsics.checkNotNull(textView8);
            // On a false status all four totals are set to zero: the money fields with the rupee
            // sign, the counters as a bare "0".
            textView8.setText(this.activity.getString(com.obbelio.app.R.string.rupee_sign) + " 0");
            android.widget.TextView textView9 = this.activity.currentBalanceText;
            Intrinsics.checkNotNull(textView9);
            textView9.setText(this.activity.getString(com.obbelio.app.R.string.rupee_sign) + " 0");
            android.widget.TextView textView10 = this.activity.totalRegisterText;
            Intrinsics.checkNotNull(textView10);
            textView10.setText("0");
            android.widget.TextView textView11 = this.activity.totalPurchaseText;
            Intrinsics.checkNotNull(textView11);
            textView11.setText("0");
        }
        return Unit.INSTANCE;
    }
}
