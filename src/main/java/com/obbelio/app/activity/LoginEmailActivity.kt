/*
 * Runs the email login screen with the same structure as the number login: a looping two-image
 * background, a country selection held in countryCode and countryName, a messaging-token request
 * whose result goes to preferences, and click listeners built with this activity and an index.
 * Unlike that screen it keeps no country id and handles no activity results. onDestroy detaches
 * the animation's listeners and cancels it.
 */
package com.obbelio.app.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import app.listeners.ClickDispatcher2
import app.listeners.FailureHandler
import app.listeners.LoginEmailClickListener
import app.listeners.MultiActionClickListener
import app.listeners.MultiCallback
import app.listeners.MultiCallbackListener
import app.listeners.OnSuccessHandler
import app.listeners.SlideAnimationUpdater
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import app.adapter.CountryListAdapter
import app.prefs.PreferenceStore
import v4.BusinessSelectListener
import app.model.CountryListData

class LoginEmailActivity : BaseActivity(), BusinessSelectListener {
    /**
     * onCreate turns each of these three into "" when its preference is missing.
     */
    @JvmField var deviceToken: String? = ""
    @JvmField var deviceId: String? = ""
    @JvmField var deviceType: String? = ""
    lateinit var backButton: ImageView
    lateinit var prefs: PreferenceStore
    lateinit var emailEditText: AppCompatEditText
    lateinit var loginLayout: LinearLayout
    lateinit var signUpText: TextView
    @JvmField var countryDialog: AlertDialog? = null
    lateinit var flagImage: ImageView
    lateinit var selectedCountryText: TextView
    lateinit var countryCodeLayout: RelativeLayout
    @JvmField var countries: ArrayList<CountryListData>? = ArrayList()
    /**
     * These defaults are shown until onCountryClick receives a picked country.
     */
    @JvmField var countryCode: String = "+91"
    @JvmField var countryName: String = "India (IN)"
    @JvmField var countryAdapter: CountryListAdapter? = null
    /**
     * Kept so onDestroy can stop the animation, which repeats without end.
     */
    private var slideAnimator: ValueAnimator? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email)
        Constants.setSecureWindow(this)

        prefs = PreferenceStore(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        backButton = toolbar.findViewById(R.id.ivBack)
        flagImage = findViewById(R.id.image_flag)
        selectedCountryText = findViewById(R.id.textView_selectedCountry)
        countryCodeLayout = findViewById(R.id.countryCodeHolder)
        val background1 = findViewById<ImageView>(R.id.background_one)
        val background2 = findViewById<ImageView>(R.id.background_two)
        selectedCountryText.text = "$countryName $countryCode"
        // Fraction 0 to 1 over 10 seconds, linear, repeating forever; the updater receives both
        // backgrounds and the index 0.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.duration = 10000
        animator.addUpdateListener(SlideAnimationUpdater(background1, background2, 0))
        animator.start()
        slideAnimator = animator
        // The chain returns at once and these listeners run when the task finishes; only a
        // non-empty token is saved, together with device_token_update set to true.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener(OnSuccessHandler({ token ->
                val `object` = token as String?
                if (!TextUtils.isEmpty(`object`)) {
                    prefs.putString("device_token", `object`)
                    prefs.putBoolean("device_token_update", true)
                }
            }, 0)).addOnFailureListener(FailureHandler(0, this)).addOnCanceledListener(MultiCallback(5))
            .addOnCompleteListener(MultiCallbackListener(5) as OnCompleteListener<String>)
        // Read immediately, so it reflects what is already stored, not the token requested just
        // above.
        deviceToken = prefs.preferences.getString("device_token", null)
        if (deviceToken == null) {
            deviceToken = ""
        }
        deviceId = prefs.preferences.getString("device_id", null)
        if (deviceId == null) {
            deviceId = ""
        }
        deviceType = prefs.preferences.getString("device_type", null)
        if (deviceType == null) {
            deviceType = ""
        }

        // Opening the picker goes through ClickDispatcher2 with index 7, the same class
        // LanguagesActivity uses with index 6 for its Next button.
        countryCodeLayout.setOnClickListener(ClickDispatcher2(7, this))
        emailEditText = findViewById(R.id.et_email)
        loginLayout = findViewById(R.id.linearLogin)
        signUpText = findViewById(R.id.tvsignup)
        // When this returns true for isLoggedIn, Home opens with no result expected (-1) and this
        // screen finishes, though onCreate still goes on to attach the listeners below.
        if (androidx.activity.result.d_2.z(prefs, "isLoggedIn")) {
            val intent = Intent(this@LoginEmailActivity, HomeActivity::class.java)
            startActivityForResult(intent, -1)
            finish()
        }

        loginLayout.setOnClickListener(LoginEmailClickListener(this, 0))

        signUpText.setOnClickListener(MultiActionClickListener(15))

        backButton.setOnClickListener(LoginEmailClickListener(this, 1))
    }

    /**
     * The picked entry's code and name replace the defaults, and its flag is loaded into flagImage
     * with the placeholder shown first.
     */
    override fun onCountryClick(b: Int, o: Any?) {
        val data = o as CountryListData
        countryCode = data.country_code.toString()
        countryName = data.name.toString()
        data.id
        // For example, code "+44" and name "United Kingdom (GB)" give "United Kingdom (GB) +44".
        selectedCountryText.text = "$countryName ${data.country_code}"
        Glide.with(this)
            .load(data.image_url!!)
            .placeholder(R.drawable.placeholder_img)
            .thumbnail(0.5f)
            .into(flagImage)
        // countryDialog has to be set before a pick arrives, or !! throws.
        countryDialog!!.dismiss()
    }

    override fun onDestroy() {
        // Listeners are removed before cancel so the updater, which holds both image views, is no
        // longer referenced by the animator.
        slideAnimator?.removeAllUpdateListeners()
        slideAnimator?.cancel()
        slideAnimator = null
        super.onDestroy()
    }


}
