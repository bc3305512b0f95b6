/*
 * Each instance is built with a fixed code and sends every click to one action on the referral
 * screen. Saving a UPI id needs non-empty input and runs a request through ApiClient.enqueue,
 * passing three handlers built from the activity. The two share actions do nothing while
 * referralLink is null. The Instagram share first checks that the package is installed and shows a
 * toast when it is not. Opening wallet history starts an activity, and any unlisted code falls
 * through to copying the referral code.
 */
package app.listeners

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import app.network2.ApiClient
import app.session.helpers.ToastUtils
import com.obbelio.app.activity.ReferralActivity
import com.obbelio.app.activity.WalletHistoryActivity
import com.obbelio.app.utils.Constants

// Variants: 0=save UPI id, 1=instagram share, 2=share referral link, 3=wallet history, other=copy referral code
class ReferralClickListener(
    val activity: ReferralActivity,
    val code: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (code) {
            0 -> {
                // save UPI id
                val upi = activity.upiIdInput!!.editableText.toString()
                // Only empty text is refused here; text made only of spaces passes and is sent.
                if (upi.isEmpty()) {
                    ToastUtils.show(activity, 0, "Please enter upi id")
                } else {
                    val upi2 = activity.upiIdInput!!.editableText.toString()
                    // The dialog becomes visible before the request is queued, so it shows while
                    // the call is under way.
                    activity.setCustomDialogVisible(true)
                    ApiClient.enqueue(
                        ApiClient.getRestApis().updatePaymentDetail(activity.userToken!!, upi2),
                        ReferralResultHandler2(activity),
                        ReferralLoadingContinuation(activity),
                        ReferralCallback(activity)
                    )
                }
            }
            1 -> {
                // instagram share
                if (activity.referralLink != null) {
                    var instaInstalled = false
                    try {
                        // getPackageGids throws NameNotFoundException when the package is not
                        // installed, and that exception is what this check relies on.
                        activity.packageManager.getPackageGids("com.instagram.android")
                        instaInstalled = true
                    } catch (e: PackageManager.NameNotFoundException) {
                        instaInstalled = false
                    }
                    if (instaInstalled) {
                        try {
                            // shareReferral can also throw NameNotFoundException, and then the
                            // user sees the same not-installed toast as when the check fails.
                            Constants.shareReferral(activity, "com.instagram.android", activity.referralLink!!)
                        } catch (e2: PackageManager.NameNotFoundException) {
                            Toast.makeText(activity, "Instagram app not installed in your phone", Toast.LENGTH_SHORT).show()
                            e2.printStackTrace()
                        }
                    } else {
                        Toast.makeText(activity, "Instagram app not installed in your phone", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            2 -> {
                // share referral link
                if (activity.referralLink != null) {
                    activity.shareEmailButton()
                }
            }
            3 -> {
                // open wallet history
                val intent = Intent(activity, WalletHistoryActivity::class.java)
                activity.startActivityForResult(intent, -1, null)
            }
            else -> {
                // copy referral code
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                clipboard.setText(activity.referralCodeText)
                Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
