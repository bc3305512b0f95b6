/*
 * Runs the sign-up screen, which collects a name, a mobile number, an optional referral code and a
 * country dial code while two background images slide under an endless animation. onCreate also
 * requests the Firebase messaging token. DeviceTokenSaver stores a non-empty token in
 * PreferenceStore together with a flag marking it as updated. Taps on the country holder, register
 * button and back button go to RegisterClickListener with indices 0, 1 and 2. A country choice
 * arrives in onCountryClick, which updates the country fields, label and flag, then dismisses
 * progressDialog.
 */
package com.obbelio.app.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.adapter.CountryListAdapter
import app.listeners.ClickDispatcher2
import app.listeners.DispatchCallback
import app.listeners.MultiCallback
import app.listeners.MultiCallbackListener
import app.listeners.RegisterClickListener
import app.listeners.SlideAnimationListener
import app.listeners.TaskSuccessListener
import app.model.CountryListData
import app.prefs.PreferenceStore
import v4.BusinessSelectListener
import com.obbelio.app.utils.Constants
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import java.util.ArrayList

class RegisterActivity : BaseActivity() ,BusinessSelectListener{
    var registerLayout: LinearLayout?=null
    @JvmField var referralInput: AppCompatEditText?=null
    @JvmField var numberInput: AppCompatEditText?=null
    @JvmField var nameInput: AppCompatEditText?=null
    var signInText: TextView?=null
    var referralCode: String? ="";
    var mobileNumber: String? ="";
    @JvmField var progressDialog: AlertDialog?=null
    var flagImage: ImageView?=null
    var selectedCountryText: TextView?=null
    var countryCodeHolder: RelativeLayout?=null
    @JvmField var countries: ArrayList<CountryListData>?=ArrayList<CountryListData>()
    /**
     * These defaults select "+91", "India (IN)" and id "1" until onCountryClick replaces all
     * three.
     */
    @JvmField var dialCode: String? ="+91"
    @JvmField var countryName: String? ="India (IN)"
    @JvmField var countryId: String? ="1"
    lateinit var prefs : PreferenceStore
    @JvmField var countryPicker: CountryListAdapter?= null
    var backButton: ImageView?= null
    private var backgroundAnim: ValueAnimator? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        prefs = PreferenceStore(this)

        Constants.setSecureWindow(this)
        // The token fetch is asynchronous, so onCreate carries on without waiting. Success goes to
        // DeviceTokenSaver wrapped in TaskSuccessListener, and failure, cancellation and
        // completion each get their own listener.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(TaskSuccessListener(DeviceTokenSaver(this),2))

            .addOnFailureListener(DispatchCallback(2,this))
            .addOnCanceledListener(MultiCallbackListener(7))
            .addOnCompleteListener(MultiCallback(7) as OnCompleteListener<String>)
        // A referral code stored earlier under this key decides whether the referral field is
        // shown.
        referralCode = prefs.sharedPreferences.getString("is_login_referral_code", null)
        val deviceToken: String? = prefs.sharedPreferences.getString("device_token", null)
        val deviceId: String? = prefs.sharedPreferences.getString("device_id", null)
        val deviceType: String? = prefs.sharedPreferences.getString("device_type", null)
        val background1 = findViewById<ImageView>(R.id.background_one)
        val background2 = findViewById<ImageView>(R.id.background_two)
       flagImage = findViewById(R.id.image_flag)
        selectedCountryText = findViewById(R.id.textView_selectedCountry)
        countryCodeHolder = findViewById(R.id.countryCodeHolder)
        requireNotNull(selectedCountryText).text= countryName.toString()
        requireNotNull(countryCodeHolder).setOnClickListener(RegisterClickListener(this, 0))
        // Animates a fraction from 0 to 1 over 10 seconds at constant speed and repeats forever.
        // SlideAnimationListener receives each value along with both background images.
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.repeatCount = ValueAnimator.INFINITE
        anim.interpolator = LinearInterpolator()
        anim.duration = 10000L // Adjust the duration as needed
        anim.addUpdateListener(SlideAnimationListener(background1,background2,2))
        anim.start()
        // Kept so onDestroy can cancel it; an infinite animator would otherwise keep running and
        // keep hold of the image views after the screen closes.
        backgroundAnim = anim
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        backButton = toolbar.findViewById(R.id.ivBack);

        numberInput = findViewById(R.id.et_number)
        nameInput = findViewById(R.id.et_name)
        referralInput = findViewById(R.id.et_referral)
        registerLayout= findViewById(R.id.linearRegister)
        signInText= findViewById(R.id.tvsignin)
        // A non-empty stored code is prefilled and hidden, so the user cannot change it. A null or
        // empty code leaves the field visible, and setText leaves it empty.
        if (referralCode != "" && referralCode != null ) {
            requireNotNull(referralInput).setText(referralCode)
            requireNotNull(referralInput).visibility = View.GONE
        }else{
            requireNotNull(referralInput).setText(referralCode)
            requireNotNull(referralInput).visibility = View.VISIBLE
        }



        // The activity itself handles focus changes for both fields, so its supertypes must
        // implement View.OnFocusChangeListener.
        requireNotNull(nameInput).onFocusChangeListener=this@RegisterActivity
        requireNotNull(numberInput).onFocusChangeListener=this@RegisterActivity

        val getIntent = intent.extras

        // With extras present, mobileNumber comes from "mobile_number" when that key exists and
        // otherwise keeps its empty default, and the number field is filled either way. Without
        // extras it becomes null and the field is left untouched.
        if (getIntent != null) {
            if (getIntent.containsKey("mobile_number")) {
                mobileNumber= getIntent["mobile_number"] as String?
            }
            requireNotNull(numberInput).setText(mobileNumber)
        } else {
            mobileNumber = null
        }




        requireNotNull(registerLayout).setOnClickListener(
            RegisterClickListener(this, 1)
        )
        requireNotNull(signInText).setOnClickListener(ClickDispatcher2(10, this))

        requireNotNull(backButton).setOnClickListener(RegisterClickListener(this, 2))

    }

    override fun onDestroy() {
        // The endless animator is cancelled before super.onDestroy so no further frames update the
        // background views.
        backgroundAnim?.cancel()
        backgroundAnim = null
        super.onDestroy()
    }

    /**
     * requireNotNull rejects a null selection before the cast to CountryListData. With name "India
     * (IN)" and country_code "+91", the label reads "India (IN) +91". progressDialog must already
     * have been assigned, because requireNotNull throws otherwise.
     */
    override fun onCountryClick(position: Int, selected: Any?) {
        val item= requireNotNull(selected) as CountryListData
        dialCode= item?.country_code.toString()
        countryName= item?.name.toString()
        countryId= item?.id.toString()
        requireNotNull(selectedCountryText).text = countryName +" ${item?.country_code}"
        Glide.with(this).load(requireNotNull(item?.image_url)).placeholder(R.drawable.placeholder_img).thumbnail(0.5f).into(requireNotNull(flagImage))
        requireNotNull(progressDialog).dismiss()
    }

    /**
     * Implements the Kotlin function type (String?) -> Unit so it can be handed to
     * TaskSuccessListener. A null or empty token is ignored, which leaves any token and flag
     * stored earlier unchanged.
     */
    class DeviceTokenSaver(private val activity : RegisterActivity) : (String?) -> Unit {
        override fun invoke(deviceToken: String?) {
            if (!TextUtils.isEmpty(deviceToken)) {
                activity.prefs.putString("device_token", deviceToken)
                activity.prefs.putBoolean("device_token_update", true)
            }

        }
    }
}
