/*
 * Click handler for ReferralActivity in which mode picks one of four actions. Mode 0 shares the
 * referral link through WhatsApp Business if it is installed, otherwise through WhatsApp,
 * otherwise it shows a toast. Mode 1 calls shareEmailButton. Mode 2 checks the withdrawal
 * conditions and either enqueues withdrawRequest with three callbacks or shows a toast with the
 * reason it cannot. Any other mode opens WebBrowserActivity with the referral policy title and the
 * URL from Constants.referralpolicyFromJNI. Modes 0 and 1 do nothing while referralLink is null.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.obbelio.app.R;
import com.obbelio.app.activity.ReferralActivity;
import com.obbelio.app.activity.WebBrowserActivity;
import com.obbelio.app.api.RestApis;
import com.obbelio.app.utils.Constants;

import app.network2.ApiClient;
import app.session.helpers.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralClickListener2 implements View.OnClickListener {
    public final int mode;
    public final ReferralActivity activity;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // Starts at 1 and is set to 0 only when the WhatsApp lookup fails.
        int whatsappInstalled = 1;
        switch (mode) {
            case 0:{
                ReferralActivity activity = this.activity;
                int defaultFlag = ReferralActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.referralLink != null) {
                    int defaultValue = Constants.DEFAULT_VALUE;
                    PackageManager packageManager = activity.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                    int whatsappBusinessInstalled = 0;
                    try {
                        // getPackageGids throws NameNotFoundException when the package is not
                        // installed, so reaching the next line means WhatsApp Business is present.
                        // The returned gids are not used.
                        packageManager.getPackageGids("com.whatsapp.w4b");
                        whatsappBusinessInstalled = 1;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }

                    Throwable error;
                    String message;
                    // WhatsApp Business wins when both apps are installed. WhatsApp is checked
                    // only when the business app is missing.
                    if (whatsappBusinessInstalled != 0) {
                        message = "Whatsapp Business app not installed in your phone";
                        try {
                            // lets the checked exception be caught below
                            if (false) {
                                throw (PackageManager.NameNotFoundException) null;
                            }
                            String referralLink = activity.referralLink;
                            Intrinsics.checkNotNull(referralLink);
                            // Returns right after sharing, so the toast and stack trace below run
                            // only after a catch.
                            Constants.shareReferral(activity, "com.whatsapp.w4b", referralLink);
                            return;
                        } catch (PackageManager.NameNotFoundException notFound) {
                            error = notFound;
                        }
                    } else {
                        PackageManager packageManager1 = activity.getPackageManager();
                        Intrinsics.checkNotNullExpressionValue(packageManager1, "getPackageManager(...)");
                        try {
                            // Same installed-package check as above, this time for WhatsApp.
                            packageManager1.getPackageGids("com.whatsapp");
                        } catch (PackageManager.NameNotFoundException notFound) {
                            whatsappInstalled = 0;
                        }
                        message = "Whatsapp app not installed in your phone";
                        // Neither app is installed: show a toast and return without reaching the
                        // shared error path.
                        if (whatsappInstalled == 0) {
                            Toast.makeText(activity, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            try {
                                // lets the checked exception be caught below
                                if (false) {
                                    throw (PackageManager.NameNotFoundException) null;
                                }
                                String referralLink = activity.referralLink;
                                Intrinsics.checkNotNull(referralLink);
                                Constants.shareReferral(activity, "com.whatsapp", referralLink);
                                return;
                            } catch (PackageManager.NameNotFoundException e) {
                                error = e;
                            }
                        }
                    }
                    // Reached only from a catch block, where error has been assigned, so
                    // printStackTrace always has an exception to print.
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    error.printStackTrace();
                }
                return;
            }
            case 1:{
                ReferralActivity activity = this.activity;
                int defaultFlag = ReferralActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Email sharing also waits until a referral link exists.
                if (activity.referralLink != null){
                    activity.shareEmailButton();
                }
                return;
            }
            case 2:{
                ReferralActivity activity = this.activity;
                int defaultFlag = ReferralActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String message;
                // An empty or null referralSource is checked first, before the pending amount and
                // the balance.
                if (Intrinsics.areEqual(activity.referralSource, "") || activity.referralSource == null){
                    message = "Your need to update Upi Id to Withdraw amount.";
                } else{
                    String pendingStatus;
                    // A pending amount of empty, null or "0" counts as no pending request.
                    if (!Intrinsics.areEqual(activity.pendingWithdrawAmount, "") && (pendingStatus = activity.pendingWithdrawAmount) != null && !Intrinsics.areEqual(pendingStatus, "0")){
                        message = "Your Request is Still Pending to withdraw";
                    } else {
                        Integer balance = activity.balanceAmount;
                        // balanceAmount and earningsCount must both be non-null at this point or
                        // checkNotNull throws. They are read only after the source and pending
                        // checks have passed.
                        Intrinsics.checkNotNull(balance);
                        int balanceValue = balance;
                        Integer earningsCount = activity.earningsCount;
                        Intrinsics.checkNotNull(earningsCount);
                        // earningsCount works as the minimum balance. Example: with earningsCount
                        // 100, a balance of 100 passes and a balance of 99 falls through to the
                        // message below.
                        if (balanceValue >= earningsCount.intValue()){
                            // The dialog is shown before the request is queued. The return that
                            // follows keeps the toast from appearing for a queued request.
                            activity.setCustomDialogVisible(true);
                            RestApis apis = ApiClient.getRestApis();
                            String userToken = activity.userToken;
                            Intrinsics.checkNotNull(userToken);
                            ApiClient.enqueue(apis.withdrawRequest(userToken), new ReferralResponseHandler2(activity), new ReferralResultHandler(activity), new ReferralCallback3(activity));
                            return;
                        }
                        // Example: with earningsCount 100 this builds "Your have required minimum
                        // ", then the rupee sign resource, a space, 100 and " Balance ".
                        message = android.support.v4.media.b_2.stringBuilderOf("Your have required minimum ").append(activity.getString(R.string.rupee_sign)).append(' ').append(activity.earningsCount).append(" Balance ").toString();
                    }
                }
                // One toast call for each of the three refusal messages built above.
                ToastUtils.show(activity, 0, message);

                return;
            }
            default:{
                ReferralActivity activity = this.activity;
                int defaultFlag = ReferralActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The title is taken from a string resource, so it follows the device language.
                String title = activity.getResources().getString(R.string.txt_referral_policy);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String url = Constants.referralpolicyFromJNI();

                Intent intent = new Intent(activity, WebBrowserActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                activity.startActivity(intent);
                return;
            }

        }
    }

    /**
     * Activity first, then mode. Values 0 to 2 have their own case and everything else opens the
     * policy page.
     */
    public ReferralClickListener2(ReferralActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
