/*
 * Sets up the login screen and finishes a Google sign-in. onCreate wires four option rows to click
 * listeners, asks Firebase Messaging for the device token, and reads stored device fields from
 * preferences. onActivityResult handles results for request code signInRequestCode. It turns the
 * Google account's ID token into a Firebase credential and signs in to FirebaseAuth. On success it
 * hands name, email and account id to OtpVerification with source "Google" and closes this screen.
 * auth is lateinit, so onCreate must assign it before any sign-in result arrives.
 */
package com.obbelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.messaging.FirebaseMessaging
import app.listeners.DispatchCallback
import app.listeners.LoginClickListener
import app.listeners.LoginMainClickListener
import app.listeners.MultiCallback
import app.listeners.MultiCallbackListener
import app.listeners.TaskSuccessListener
import app.prefs.PreferenceStore
import java.util.ArrayList

class LoginMainActivity : BaseActivity() {

    var emailLayout: LinearLayout? = null
    var googleLayout: LinearLayout? = null
    var mobileLayout: LinearLayout? = null
    var helpLayout: LinearLayout? = null
    /**
     * Assigned in onCreate and used by onActivityResult to sign in with the Google credential.
     */
    lateinit var auth: FirebaseAuth
    lateinit var googleSignInClient: GoogleSignInClient
    @JvmField var prefs: PreferenceStore? = null
    /**
     * These three hold what preferences contained when onCreate ended; each is null if its key was
     * never stored, because getString is given null as the default.
     */
    @JvmField var devicToken: String? = ""
    @JvmField var deviceId: String? = ""
    @JvmField var deviceType: String? = ""
    private val problist = mutableListOf<ArrayList<String>>()
    private var types = arrayListOf<String>()
    companion object{
        // Base index for the click listeners: 0 and 0+1 tell apart two rows that share one
        // listener class.
        const val DEFAULT_VALUE = 0
    }

    @JvmField val signInRequestCode = 1

    override fun onActivityResult(requestCode:Int, resultCode:Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for any other request code are left to super only.
        if (requestCode == signInRequestCode) {
            val signInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
            try{
                // getResult throws ApiException when the Google sign-in failed; the catch below
                // then calls setCustomDialogVisible(false) and shows "Login Failed".
                val googleAuthCredential = signInAccountTask.getResult(ApiException::class.java)!!
                // credential is null when the account carries no ID token, which leads to the else
                // branch instead of a Firebase sign-in.
                var credential = googleAuthCredential.idToken?.let {
                    GoogleAuthCredential(
                        it, "")
                }
                if (credential != null) {
                    // Passing this ties the listener to the activity, so it runs on the main
                    // thread and can start the next screen.
                    auth.signInWithCredential(credential).addOnCompleteListener(this, OnCompleteListener {
                        if (it.isSuccessful) {
                            var name:String? = googleAuthCredential.displayName
                            var email:String? = googleAuthCredential.email
                            var displayProfile:String? = googleAuthCredential.id.toString()
                            var pName: String? = ""
                            // pName takes the first word of a name with a space, e.g. "Ana Maria
                            // Lopez" splits with limit 2 into ["Ana", "Maria Lopez"], giving
                            // "Ana"; a one-word or null name leaves it empty, and it is only
                            // logged.
                            if (name != null) {
                                if(name.contains(" ")){
                                    val portions     = name.split(" ".toRegex(), 2).toTypedArray()
                                    pName = portions[0]
                                    Log.e("Name",pName)
                                }
                            }


                            val myBusinessActivityIntent = Intent(this, OtpVerification::class.java)
                            myBusinessActivityIntent.putExtra("Source","Google")
                            myBusinessActivityIntent .putExtra("name",name)
                            myBusinessActivityIntent .putExtra("email",email)
                            myBusinessActivityIntent .putExtra("uid",googleAuthCredential.id.toString())
                            Log.e("UID",googleAuthCredential.id.toString())
                            startActivity( myBusinessActivityIntent)
                            // Finishing removes the login screen, so Back from the next screen
                            // does not return here.
                            finish()
                        } else {
                            Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show()
                        }
                    })
                } else {
                    // A task that succeeded has a null exception, so with a missing ID token the
                    // toast reads just "Login Failed".
                    var exception = signInAccountTask.exception
                    Toast.makeText(this, "Login Failed" + (exception?.message ?: ""), Toast.LENGTH_SHORT).show()
                }
            } catch ( e: ApiException){
               setCustomDialogVisible(false)
                Toast.makeText(this, "Login Failed", Toast.LENGTH_SHORT).show()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_main)
        Constants.setSecureWindow(this)
        prefs= PreferenceStore(this)

        val toolbar=findViewById<View>(R.id.toolbar) as Toolbar
        val back=toolbar.findViewById<ImageView>(R.id.ivBack)

        auth = FirebaseAuth.getInstance()

        emailLayout = findViewById(R.id.linearEmail)
        helpLayout=findViewById(R.id.linearHelp)
        googleLayout = findViewById(R.id.linearGoogle)
        mobileLayout=findViewById(R.id.linearMobile)

        // The listener class and index pick the action: Google row is LoginClickListener 0, email
        // row LoginClickListener 1, mobile row LoginMainClickListener 0, help row
        // LoginMainClickListener 1.
        googleLayout!!.setOnClickListener(LoginClickListener(this,DEFAULT_VALUE))
        mobileLayout!!.setOnClickListener(LoginMainClickListener(this,DEFAULT_VALUE))
        emailLayout!!.setOnClickListener(LoginClickListener(this,DEFAULT_VALUE+1))
        helpLayout!!.setOnClickListener(LoginMainClickListener(this,DEFAULT_VALUE+1))

        // The token arrives asynchronously; an empty token is not stored, and a stored one also
        // sets device_token_update to true, the same keys MyFirebaseMessagingService.onNewToken
        // writes.
        FirebaseMessaging.getInstance()
            .token.addOnSuccessListener(
                TaskSuccessListener({ token: String ->
                    if (!TextUtils.isEmpty(token)) {
                        prefs!!.putString(
                            "device_token",
                            token
                        )
                        prefs!!.putBoolean(
                            "device_token_update",
                            true
                        )
                    }
                }, 1))
            .addOnFailureListener(DispatchCallback(1, this))
            .addOnCanceledListener(MultiCallbackListener(6))
            .addOnCompleteListener(MultiCallback(6) as OnCompleteListener<String>)

        // These reads run right after the token request is made. devicToken therefore holds a
        // token saved earlier, by a previous fetch or onNewToken, not the one just requested.
        devicToken = prefs!!.sharedPreferences.getString("device_token", null)
        deviceId = prefs!!.sharedPreferences.getString("device_id", null)
        deviceType = prefs!!.sharedPreferences.getString("device_type", null)

    }
}
