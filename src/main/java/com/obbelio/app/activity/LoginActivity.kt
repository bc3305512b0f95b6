/*
 * Runs the login screen: a looping two-image background, a number field, a country selection held
 * in countryCode, countryName and countryId, and a Google sign-in result exchanged for a Firebase
 * credential. onCreate starts the animation, asks Firebase Messaging for a token, copies stored
 * device values into fields and wires click listeners that are each given this activity and an
 * index. onActivityResult handles the RC_SIGN_IN result only, and onDestroy stops the animation,
 * which otherwise repeats forever.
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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import app.listeners.DispatchCallback
import app.listeners.LoginClickListener2
import app.listeners.LoginNavListener
import app.listeners.MultiCallback
import app.listeners.MultiCallback2
import app.listeners.MultiCallbackListener
import app.listeners.SlideAnimationListener
import app.listeners.TaskSuccessListener
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.messaging.FirebaseMessaging
import app.adapter.CountryListAdapter
import app.prefs.PreferenceStore
import v4.BusinessSelectListener
import app.model.CountryListData

/**
 * Login screen with a country picker. The picked country arrives through onCountryClick, and
 * the Google sign-in result through onActivityResult.
 */
class LoginActivity : BaseActivity(), BusinessSelectListener {
    /**
     * onCreate replaces a missing preference with "" for each of these three fields.
     */
    @JvmField var deviceToken: String? = ""
    @JvmField var deviceId: String? = ""
    @JvmField var deviceType: String? = ""
    lateinit var backButton: ImageView
    lateinit var prefs: PreferenceStore
    lateinit var numberEditText: AppCompatEditText
    lateinit var loginLayout: LinearLayout
    lateinit var signUpText: TextView
    lateinit var otherLoginText: TextView
    @JvmField var countryDialog: AlertDialog? = null
    lateinit var flagImage: ImageView
    lateinit var selectedCountryText: TextView
    lateinit var countryCodeLayout: RelativeLayout
    @JvmField var countries: ArrayList<CountryListData>? = ArrayList()
    /**
     * These defaults are shown until a country is picked in onCountryClick. countryId starts
     * at "1" alongside them.
     */
    @JvmField var countryCode: String = "+91"
    @JvmField var countryName: String = "India (IN)"
    @JvmField var countryId: String = "1"
    @JvmField var countryAdapter: CountryListAdapter? = null
    /**
     * The login OTP request's referral code; the request listener turns a null into "".
     */
    @JvmField var referralCode: String? = null
    /**
     * onActivityResult acts only on this request code; any other result goes only to super.
     */
    private val RC_SIGN_IN = 1

    /**
     * Held so onDestroy can cancel the endless animation.
     */
    private var backgroundAnimator: ValueAnimator? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        Constants.setSecureWindow(this)

        prefs = PreferenceStore(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        backButton = toolbar.findViewById(R.id.ivBack)
        flagImage = findViewById(R.id.image_flag)
        selectedCountryText = findViewById(R.id.textView_selectedCountry)
        countryCodeLayout = findViewById(R.id.countryCodeHolder)
        val background1 = findViewById<ImageView>(R.id.background_one)
        val background2 = findViewById<ImageView>(R.id.background_two)
        // Name first, then code, the same order onCountryClick writes.
        selectedCountryText.text = "$countryName $countryCode"
        // A 0-to-1 fraction over 10 seconds at an even rate, restarting without end; the listener
        // gets both background images and the index 0.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        backgroundAnimator = animator
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.duration = 10000
        animator.addUpdateListener(SlideAnimationListener(background1, background2, 0))
        animator.start()
        // The token request is asynchronous: the success listener stores only a non-empty token
        // and sets device_token_update to true; failure, cancel and completion go to separate
        // listener objects.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener(TaskSuccessListener({ token ->
                val `object` = token as String?
                if (!TextUtils.isEmpty(`object`)) {
                    prefs.putString("device_token", `object`)
                    prefs.putBoolean("device_token_update", true)
                }
            }, 0)).addOnFailureListener(DispatchCallback(0, this)).addOnCanceledListener(MultiCallbackListener(4))
            .addOnCompleteListener(MultiCallback(4) as OnCompleteListener<String>)
        // This read does not wait for the token request above; it takes whatever is already stored
        // at this point.
        deviceToken = prefs!!.preferences.getString("device_token", null)
        if (deviceToken == null) {
            deviceToken = ""
        }
        deviceId = prefs!!.preferences.getString("device_id", null)
        if (deviceId == null) {
            deviceId = ""
        }
        deviceType = prefs!!.preferences.getString("device_type", null)
        if (deviceType == null) {
            deviceType = ""
        }

        // The same listener class serves the country holder, the login row and the back button,
        // each with its own index (0, 1, 2).
        countryCodeLayout.setOnClickListener(LoginClickListener2(this,0))
        numberEditText = findViewById(R.id.et_number)
        loginLayout = findViewById(R.id.linearLogin)
        signUpText = findViewById(R.id.tvsignup)
        otherLoginText = findViewById(R.id.tvclickother)

        // When this returns true for the isLoggedIn key, Home is started and this activity
        // finishes; finish does not end onCreate, so the listeners below are still attached.
        if (androidx.activity.result.d_2.z(prefs, "isLoggedIn")) {
            val intent = Intent(this@LoginActivity, HomeActivity::class.java)
            // The -1 request code means no result comes back to onActivityResult.
            startActivityForResult(intent, -1)
            finish()
        }
        otherLoginText.setOnClickListener(LoginNavListener(this,0))

        loginLayout.setOnClickListener(LoginClickListener2(this, 1))

        signUpText.setOnClickListener(LoginNavListener(this,1))

        backButton.setOnClickListener(LoginClickListener2(this, 2))
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            task.exception
            try {
                val account: GoogleSignInAccount? =
                    task.getResult(ApiException::class.java)
                val idToken: String? = account!!.idToken
                if (idToken != null) {
                    // The second argument, the access token, is left null; the id token alone
                    // makes the credential.
                    val credential = GoogleAuthCredential(idToken, null)
                    // Firebase signs in with the account's id token; only a failure is reported
                    // ("Login Failed: "), and the failure toast below is for an account without one.
                    FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(this, MultiCallback2(0, this) as OnCompleteListener<Void>)
                    // Returning here skips the failure toast below.
                    return
                }
                // The exception message is appended with no separator, and only "Login Failed"
                // shows when the task has none.
                Toast.makeText(
                    this,
                    "Login Failed" + (task.exception?.message ?: ""),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } catch (e: ApiException) { // Google Sign In failed
                Toast.makeText(this, "Login Failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling before super stops the infinite animation from calling its listener once the
        // activity is gone.
        backgroundAnimator?.cancel()
        backgroundAnimator = null
        super.onDestroy()
    }

    /**
     * Example: an entry with name "Japan (JP)" and country_code "+81" sets the text to "Japan (JP)
     * +81", stores its id in countryId, loads its flag and closes the picker.
     */
    override fun onCountryClick(b: Int, o: Any?) {
        val data = o as CountryListData
        countryCode = data.country_code.toString()
        countryName = data.name.toString()
        countryId = data.id.toString()
        selectedCountryText!!.text = "$countryName ${data.country_code}"
        Glide.with(this)
            .load(data.image_url!!)
            .placeholder(R.drawable.placeholder_img)
            .thumbnail(0.5f)
            .into(flagImage)
        // countryDialog must already be set when a pick arrives; !! throws otherwise.
        countryDialog!!.dismiss()
    }


}
