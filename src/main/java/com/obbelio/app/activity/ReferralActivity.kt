/*
 * Shows the user's referral dashboard and wires up its sharing, withdrawal, history and copy
 * controls. onCreate reads the stored token, binds the views, shows the loader and enqueues the
 * referral data request, with each callback receiving this activity. The @JvmField fields expose
 * the bound views and values as plain Java fields. Each control gets either ReferralClickListener
 * or ReferralClickListener2 with an index, and the pair of class and index together tells the
 * controls apart. shareEmailButton builds the plain-text share message that ends with
 * referralLink.
 */
package com.obbelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.listeners.EditorHelper
import app.listeners.ReferralBackClickListener
import app.listeners.ReferralCallback2
import app.listeners.ReferralCallback3
import app.listeners.ReferralClickListener
import app.listeners.ReferralClickListener2
import app.prefs.PreferenceStore
import app.network2.ApiClient
import com.obbelio.app.utils.Constants

class ReferralActivity : BaseActivity() {
    @JvmField var referralLinkText: TextView? =null
    @JvmField var addUpiText: TextView? =null
    @JvmField var totalEarningText: TextView? =null
    @JvmField var totalPurchaseText: TextView? =null
    @JvmField var totalRegisterText: TextView? =null
    @JvmField var currentBalanceText: TextView? =null
    var readPolicyText: TextView? =null
    var copyButton: AppCompatImageView? =null
    @JvmField var upiIdInput: AppCompatEditText? =null
    @JvmField var bannerImage: AppCompatImageView? =null
    var whatsappButton: AppCompatImageView? =null
    var instagramButton: AppCompatImageView? =null
    var moreButton: AppCompatImageView? =null
    var inviteFriendsLayout: LinearLayout? =null
    var withdrawalLayout: LinearLayout? =null
    var walletHistoryLayout: LinearLayout? =null
    @JvmField var userToken: String? =null
    lateinit var prefs: PreferenceStore
    /**
     * Appended to the share text. While it is null, Kotlin string concatenation writes the word
     * "null" in its place.
     */
    @JvmField var referralLink: String? =null
    @JvmField var referralCodeText: String? =null
    var referralCodeValue: String? =null
    @JvmField var referralSource: String? =null
    /**
     * Both counters default to 0 until a value is assigned to them.
     */
    @JvmField var earningsCount: Int? =0
    @JvmField var balanceAmount: Int? =0
    @JvmField var pendingWithdrawAmount: String? = null // a pending withdrawal's amount (ReferralCallback2)



    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referral)
        Constants.setSecureWindow(this)
        prefs = PreferenceStore(this)
        userToken = prefs.sharedPreferences.getString("user_token", null)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        requireNotNull(supportActionBar).setDisplayShowTitleEnabled(false)
        val tvtitle: TextView = toolbar.findViewById(R.id.tvtitle)
        val ivBack: AppCompatImageView = toolbar.findViewById(R.id.ivBack)
        tvtitle.text = resources.getString(R.string.txt_refer)
        ivBack.setOnClickListener(
            ReferralBackClickListener(
                ivBack,
                this
            )
        )




        copyButton = findViewById(R.id.ivCopy)
        upiIdInput = findViewById(R.id.et_upi_id)
        referralLinkText = findViewById(R.id.tvReferralLink)
        addUpiText= findViewById(R.id.tvAddUpiid)
        bannerImage= findViewById(R.id.ivReferralBanner)
        totalEarningText= findViewById(R.id.tvTotalEarning)
        totalPurchaseText= findViewById(R.id.tvTotalPurchase)
        totalRegisterText= findViewById(R.id.tvTotalRegister)
        currentBalanceText= findViewById(R.id.tvCurrentBalance)
        readPolicyText= findViewById(R.id.tvReadReferralPolicy)

        inviteFriendsLayout= findViewById(R.id.linearInviteFriends)
        withdrawalLayout= findViewById(R.id.linear_withdrawal)
        walletHistoryLayout= findViewById(R.id.linear_wallet_history)

        whatsappButton= findViewById(R.id.ivWhatsapp)
        instagramButton= findViewById(R.id.ivInstagram)
        moreButton= findViewById(R.id.ivMore)

        // The loader is shown first. ReferralCallback2 fills the first and third callback slots
        // and ReferralCallback3 the middle one, each built with this activity.
        setCustomDialogVisible(true)
        ApiClient.enqueue(
            ApiClient.getRestApis().getReferralData(requireNotNull(userToken)),
            ReferralCallback2(this),
            ReferralCallback3(this),
            ReferralCallback2(this)
        )
            // Listeners are attached right after the request is enqueued, so the controls respond
            // even while the referral data is still loading. The two listener classes both use
            // indices 0 to 3, and only ReferralClickListener gets 4.
            requireNotNull(addUpiText).setOnClickListener(ReferralClickListener(this, 0))
            requireNotNull(whatsappButton).setOnClickListener(
                ReferralClickListener2(this, 0)
            )

            requireNotNull(instagramButton).setOnClickListener(
                ReferralClickListener(this, 1)
            )

            requireNotNull(moreButton).setOnClickListener(
                ReferralClickListener2(this, 1)
            )

            requireNotNull(inviteFriendsLayout).setOnClickListener(
                ReferralClickListener(this, 2)
            )

            requireNotNull(withdrawalLayout).setOnClickListener(
                ReferralClickListener2(this, 2)
            )

            requireNotNull(walletHistoryLayout).setOnClickListener(
                ReferralClickListener(this, 3)
            )

            requireNotNull(readPolicyText).setOnClickListener(
                ReferralClickListener2(this, 3)
            )

            requireNotNull(copyButton).setOnClickListener(
                ReferralClickListener(this, 4)
            )

    }



    /**
     * Builds an ACTION_SEND plain-text intent through EditorHelper, with the app name as subject.
     * referralLink is read when this runs, so the message carries whatever link is stored at the
     * moment the user shares.
     */
    fun shareEmailButton() {

        val emailIntent = EditorHelper.newTypedIntent("android.intent.action.SEND", "text/plain")
        emailIntent.putExtra(
            android.content.Intent.EXTRA_SUBJECT,
            resources.getString(R.string.app_name)
        )
        // trimIndent removes nothing here, because the lines of the literal share no leading
        // indentation and it has no blank first or last line, so the text goes out as written,
        // followed by a newline and the link.
        emailIntent.putExtra(
            android.content.Intent.EXTRA_TEXT,
            "Hi Friends,\ni am using India's Most Trustable Branding Brandora App for my Business Marketing & Promotion.\n\nIt is easy to use. You Can Create Your Business ads in just 20 Seconds with your brand Logo & Details. This App Provides all National Or International festivals and Special Day videos & Image posts.  And also Provide Business Post & Daily Post Like Trending, Morning quotes,  Motivational, Leader quotes +more \n\nI Strongly Recommendation this app for expanding your business digitally.\n\nDownload \ud83c\uddee\ud83c\uddf3 Indian App Brandora & Boost Your Business digitally.".trimIndent() + "\n" + referralLink
        )
        // The chooser lets the user pick which app sends the message, under the title "choose
        // one".
        startActivity(Intent.createChooser(emailIntent, "choose one"))


    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The toolbar home button runs back navigation, then still returns the superclass
            // result.
            android.R.id.home -> super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    companion object {
        const val DEFAULT_FLAG = 0 // read by the Java listeners (the shrinker's class-init read)
    }
}
