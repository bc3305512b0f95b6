/*
 * Groups app-wide values and helpers: string getters backed by a native library, shared date
 * formatters, a window flag helper, a referral share intent, and the help and support dialog. The
 * init block loads the native library when the object is first accessed, so it runs before any
 * external function can be called. The helpers keep no state of their own between calls.
 */
package com.obbelio.app.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.obbelio.app.R
import com.obbelio.app.activity.ReferralActivity
import m5.CallClickListener
import m5.CloseClickListener
import m5.EmailClickListener
import m5.WhatsAppClickListener
import java.text.SimpleDateFormat
import java.util.Locale

object Constants {

    const val DEFAULT_VALUE = 0

    init {
        // Runs once, when Constants is first used. If the library cannot be loaded, that first
        // access fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib")
    }

    external fun baseEProfileUrlFromJNI(): String

    @JvmStatic
    external fun privacyPolicyFromJNI(): String

    @JvmStatic
    external fun baseUrlFromJNI(): String

    external fun basePortUrlFirst(): String

    external fun baseUrlForSlazzer(): String

    @JvmStatic
    external fun baseKeyForSlazzer(): String

    @JvmStatic
    external fun termsConditionsFromJNI(): String

    @JvmStatic
    external fun referralpolicyFromJNI(): String

    @JvmStatic
    external fun linkedinUrlFromJNI(): String

    @JvmStatic
    external fun generateReferralLinkFromJNI(): String

    @JvmStatic
    external fun generateReferralFullLinkFromJNI(): String

    external fun numberFromJNI(): String

    external fun emailFromJNI(): String

    /**
     * Locale.ENGLISH keeps month names and digits the same on any device locale. This pattern has
     * a literal T between date and time, with seconds.
     */
    val FORMATTER_YMD_HMS: SimpleDateFormat =
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.ENGLISH
        )

    /**
     * Day-month-year with hours and minutes only, so parsing drops any seconds.
     */
    val FORMATTER_DMY_HMS = SimpleDateFormat(
        "dd-MM-yyyy HH:mm",
        Locale.ENGLISH
    )

    /**
     * MMM gives the short English month name between the day and the year.
     */
    val FORMATTER_DMY = SimpleDateFormat(
        "dd MMM yyyy",
        Locale.ENGLISH
    )

    val FORMATTER_YMD = SimpleDateFormat(
        "yyyy-MM-dd",
        Locale.ENGLISH
    )

    //To prevent screen capture
    @JvmStatic
    fun setSecureWindow(context: AppCompatActivity) {
        // FLAG_SECURE is passed as both value and mask, so only that flag changes. The window
        // content is then kept out of screenshots and non-secure displays.
        context.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    //To share referral code
    @JvmStatic
    fun shareReferral(activity: ReferralActivity, packageName: String, referralLink : String) {
        var shareText =
            "Hi Friends,\nI am using India's Most Trustable Branding AdCrafter App for my Business Marketing & Promotion.\n\nIt is easy to use. You Can Create Your Business ads in just 20 Seconds with your brand Logo & Details. This App Provides all National Or International festivals and Special Day videos & Image posts.  And also Provide Business Post & Daily Post Like Trending, Morning quotes,  Motivational, Leader quotes +more \n\nI Strongly Recommendation this app for expanding your business digitally.\n\nDownload 🇮🇳 Indian App AdCrafter & Boost Your Business digitally."
        shareText = shareText.trimIndent()
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // setPackage limits the share to the given app. If that app is missing, startActivity
        // throws ActivityNotFoundException, which is caught, and nothing is shown.
        shareIntent.setPackage(packageName)
        // The referral link goes on its own line after the fixed message.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "$shareText\n$referralLink")
        try {
            activity.startActivity(shareIntent)
        } catch (ex: ActivityNotFoundException) {

        }
    }

    /**
     * Builds the help dialog and gives each contact row a listener that receives the activity and
     * its own layout.
     */
    @JvmStatic
    fun showHelpSupportDialog(activity: FragmentActivity) {
        val helpDialogView =
            LayoutInflater.from(activity).inflate(R.layout.layout_help_support, null)
        val callLayout = helpDialogView.findViewById<LinearLayout>(R.id.linearCall)
        val whatsappLayout = helpDialogView.findViewById<LinearLayout>(R.id.linearWhatsapp)
        val emailLayout = helpDialogView.findViewById<LinearLayout>(R.id.linearemail)
        val cancelIcon = helpDialogView.findViewById<AppCompatImageView>(R.id.ib_cancel)

        // Created before the listeners are attached because the close icon's listener needs a
        // reference to this dialog.
        val helpDialog =
            AlertDialog.Builder(activity)
                .setView(helpDialogView)
                .setCancelable(true).create()

        emailLayout.setOnClickListener(
            EmailClickListener(
                context = activity,
                layout = emailLayout
            )
        )

        callLayout.setOnClickListener(
            CallClickListener(
                activity = activity,
                layout = callLayout
            )
        )

        whatsappLayout.setOnClickListener(
            WhatsAppClickListener(
                activity = activity,
                layout = whatsappLayout
            )
        )

        cancelIcon.setOnClickListener(
            CloseClickListener(
                view = cancelIcon,
                dialog = helpDialog
            )
        )
        // Shown only after all four listeners are set.
        helpDialog.show()
    }

}
