/*
 * Runs the one-time-code screen that completes a login by mobile number or by email, chosen by the
 * optional isEmail extra. onCreate reads the intent extras and the stored device token, id and
 * type, then wires the code field, the resend link and the done and cancel buttons. The text
 * watcher and the done button both send the code through loginWithMobile or loginWithEmail. Each
 * request shows the progress dialog first, and the success responses go to OtpResponseCallback2 or
 * OtpVerifyHandler, which are given this activity. The endless background animation starts in
 * onCreate and is torn down in onDestroy.
 */
package com.obbelio.app.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.listeners.OtpResponseCallback2
import app.listeners.OtpVerifyHandler
import app.network2.ApiClient
import app.prefs.PreferenceStore

class OtpActivity : BaseActivity() {
    /**
     * These start as empty strings and are replaced in onCreate by stored values, with "" as the
     * fallback, so the later !! calls never meet null.
     */
    private var deviceToken: String? = ""
    private var deviceId: String? = ""
    private var deviceType: String? = ""
    /**
     * This is exposed as a plain JVM field and is filled from the mobile_number extra.
     */
    @JvmField var mobileNumber: String? = null
    private var countryCode: String? = null
    private var countryId: String? = null
    /**
     * It stays false unless the intent carries isEmail. Every check compares it with == true, so
     * null also takes the mobile path.
     */
    private var isEmail: Boolean? = false
    @JvmField var prefs: PreferenceStore? = null
    private var otpField: AppCompatEditText? = null
    private var doneButton: TextView? = null
    private var cancelButton: TextView? = null
    private var resendView: TextView? = null
    /**
     * This holds the animator started in onCreate so that onDestroy can stop it.
     */
    private var backgroundAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp)

        mobileNumber = intent.getStringExtra("mobile_number")
        countryCode = intent.getStringExtra("country_code")
        countryId = intent.getStringExtra("country_id")

        // The hasExtra check keeps the default false when the extra is absent.
        if (intent.hasExtra("isEmail")) {
            isEmail = intent.getBooleanExtra("isEmail", false)
        }

        val backgroundOne = findViewById<View>(R.id.background_one) as ImageView
        val backgroundTwo = findViewById<View>(R.id.background_two) as ImageView

        // Each pass runs 10000 ms at a constant rate, so
        // the slide speed is the image width per 10 seconds.
        val backgroundAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 10000
            // Slides the two background images side by side in an endless loop
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                // The width is read on every frame. For example, with a width of 1080 and progress
                // 0.25 the offset is 270, so the first image sits at 270 and the second at -810,
                // filling the gap on its left. At progress 1 the second image reaches 0, where the
                // first began, so restarting the loop shows no jump. Before layout the width is 0
                // and both images stay put.
                val width = backgroundOne.width
                val offset = width * progress
                backgroundOne.translationX = offset
                backgroundTwo.translationX = offset - width
            }
        }

        backgroundAnimator.start()
        // Assigning the local value to the field is what lets onDestroy reach the running
        // animator.
        this.backgroundAnimator = backgroundAnimator

        otpField = findViewById<View>(R.id.et_otp) as AppCompatEditText
        resendView = findViewById<View>(R.id.tvresendOtp) as TextView
        doneButton = findViewById<View>(R.id.btn_done) as TextView
        cancelButton = findViewById<View>(R.id.btn_cancel) as TextView

        prefs = PreferenceStore(this)

        deviceToken = prefs!!.preferences.getString("device_token", null) ?: ""
        deviceId = prefs!!.preferences.getString("device_id", null) ?: ""
        deviceType = prefs!!.preferences.getString("device_type", null) ?: ""

        otpField!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This reads the field's whole text and fires on any change that leaves exactly 6
                // characters. Typing the sixth digit submits, a six-character paste submits, and
                // deleting from 7 back down to 6 submits again.
                if (otpField!!.text.toString().length == 6) {
                    if (isEmail == true) {
                        loginWithEmail()
                    } else {
                        loginWithMobile()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Resend requests a new code for the same destination. Every outcome only hides the
        // dialog, and the response body is not used.
        resendView!!.setOnClickListener {
            if (isEmail == true) {

                setCustomDialogVisible(true)

                ApiClient.enqueue(
                    call = ApiClient.getRestApis().sendLoginOTPEmail(
                        intent.getStringExtra("email")!!,
                        deviceId!!,
                        deviceType!!,
                        deviceToken!!
                    ),
                    onSuccess = {
                        setCustomDialogVisible(false)
                    },
                    onError = {
                        setCustomDialogVisible(false)
                    },
                    onFailure = {
                        setCustomDialogVisible(false)
                    }
                )

            } else {

                setCustomDialogVisible(true)

                ApiClient.enqueue(
                    call = ApiClient.getRestApis().sendLoginOTP(
                        countryCode!!,
                        mobileNumber!!,
                        countryId!!,
                        deviceId!!,
                        deviceType!!,
                        deviceToken!!
                    ),
                    onSuccess = {
                        setCustomDialogVisible(false)
                    },
                    onError = {
                        setCustomDialogVisible(false)
                    },
                    onFailure = {
                        setCustomDialogVisible(false)
                    }
                )
            }
        }

        doneButton!!.setOnClickListener {
            // Any text shorter than six characters, including empty text, gets the toast and
            // focus. Text of six or more characters is submitted.
            if (otpField!!.editableText.toString().isEmpty() || otpField!!.editableText.toString().length < 6) {
                Toast.makeText(this, "Please enter OTP", Toast.LENGTH_SHORT).show()
                otpField!!.requestFocus()
            } else {
                if (isEmail == true) {
                    loginWithEmail()
                } else {
                    loginWithMobile()
                }
            }
        }

        cancelButton!!.setOnClickListener {

            // The activity finishes and then opens LoginActivity. A negative request code means no
            // result is delivered back, just as with startActivity.
            finish()
            startActivityForResult(
                Intent(this, LoginActivity::class.java),
                -1,
                null
            )
        }
    }

    override fun onDestroy() {
        // The listeners are removed and the animator cancelled so that the infinite repeat stops
        // touching the views after the activity is gone.
        backgroundAnimator?.removeAllUpdateListeners()
        backgroundAnimator?.cancel()
        backgroundAnimator = null
        super.onDestroy()
    }

    /**
     * Both branches send the same login request. They differ only in the device_token_update flag,
     * which is false when the placeholder token is used and true when a token exists, and in the
     * log tag. The placeholder is kept in the field, so a second submission takes the else branch
     * and writes true.
     */
    private fun loginWithMobile() {
        // Without a stored device token a placeholder value is sent
        if (deviceToken.isNullOrEmpty()) {
            deviceToken = "abc"
            prefs!!.putBoolean("device_token_update", false)

            Log.d("CountryId", "" + countryId)

            setCustomDialogVisible(true)

            ApiClient.enqueue(
                call = ApiClient.getRestApis().login(
                    mobileNumber!!,
                    deviceId!!,
                    deviceType!!,
                    countryCode!!,
                    otpField!!.text.toString(),
                    deviceToken!!,
                    countryId!!
                ),
                onSuccess = OtpResponseCallback2(this),
                onError = {
                    setCustomDialogVisible(false)
                },
                onFailure = {
                    setCustomDialogVisible(false)
                }
            )

        } else {
            setCustomDialogVisible(true)
            Log.d("CountryId1", "" + countryId)
            prefs!!.putBoolean("device_token_update", true)

            ApiClient.enqueue(
                call = ApiClient.getRestApis().login(
                    mobileNumber!!,
                    deviceId!!,
                    deviceType!!,
                    countryCode!!,
                    otpField!!.text.toString(),
                    deviceToken!!,
                    countryId!!
                ),
                onSuccess = OtpResponseCallback2(this),
                onError = {
                    setCustomDialogVisible(false)
                },
                onFailure = {
                    setCustomDialogVisible(false)
                }
            )
        }
    }

    /**
     * This follows loginWithMobile but sends the email extra and the editable text. Failure goes
     * to OtpVerifyHandler as well as success, so only onError hides the dialog here.
     */
    private fun loginWithEmail() {

        // Without a stored device token a placeholder value is sent
        if (deviceToken.isNullOrEmpty()) {

            deviceToken = "abc"
            prefs!!.putBoolean("device_token_update", false)

            setCustomDialogVisible(true)

            ApiClient.enqueue(
                call = ApiClient.getRestApis().loginwithEmail(
                    intent.getStringExtra("email")!!,
                    deviceId!!,
                    deviceType!!,
                    deviceToken!!,
                    otpField!!.editableText.toString()
                ),
                onSuccess = OtpVerifyHandler(this),
                onError = {
                    setCustomDialogVisible(false)
                },
                onFailure = OtpVerifyHandler(this)
            )
        } else {
            setCustomDialogVisible(true)

            prefs!!.putBoolean("device_token_update", true)

            ApiClient.enqueue(
                call = ApiClient.getRestApis().loginwithEmail(
                    intent.getStringExtra("email")!!,
                    deviceId!!,
                    deviceType!!,
                    deviceToken!!,
                    otpField!!.editableText.toString()
                ),
                onSuccess = OtpVerifyHandler(this),
                onError = {
                    setCustomDialogVisible(false)
                },
                onFailure = OtpVerifyHandler(this)
            )
        }
    }
}
