/*
 * onCreate shows the progress dialog, then enqueues one googleLogin call built from the email and
 * name extras and the stored device_id, device_type and device_token. Each of the three callbacks
 * hides the dialog, starts the next screen and finishes this activity. Only a status of true leads
 * on to a profile or language screen; every other outcome returns to LoginMainActivity.
 */
package com.obbelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.model.LoginResponse
import app.network2.ApiClient
import app.prefs.PreferenceStore
import com.obbelio.app.BaseActivity

/**
 * Completes a log-in that another service verified (the "Source" extra; Google hands over the
 * account's "name", "email" and "uid"): the server logs the account in by its e-mail, the session
 * is stored as after an OTP log-in, and the user goes on to set up a profile (no country yet) or to
 * the content languages.
 */
class OtpVerification : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = PreferenceStore(this)
        setCustomDialogVisible(true)
        // Missing extras or stored values are sent as empty strings rather than null.
        ApiClient.enqueue(
            ApiClient.getRestApis().googleLogin(
                intent.getStringExtra("email") ?: "",
                prefs.getString("device_id") ?: "",
                prefs.getString("device_type") ?: "",
                prefs.getString("device_token") ?: "",
                intent.getStringExtra("name") ?: ""
            ),
            onSuccess = { response: LoginResponse ->
                setCustomDialogVisible(false)
                if (response.status == true) {
                    // This branch runs only when status is exactly true, so a null status goes to
                    // the else branch.
                    prefs.putString("user_token", response.token)
                    // Every user in data writes the same keys, so the last one wins. An empty list
                    // leaves an earlier session's values in place, and those then decide the route
                    // below.
                    for (user in response.data) {
                        prefs.putString("user_name", user.name ?: "")
                        prefs.putString("user_id", user.id.toString())
                        prefs.putString("user_number", user.mobile ?: "")
                        prefs.putString("user_email", user.email ?: "")
                        prefs.putString("user_designation", user.designation ?: "")
                        prefs.putString("user_profile_image", user.profile_image ?: "")
                        // A null country_id is stored as "0", which the check below treats the
                        // same as no country.
                        prefs.putString("user_country", (user.country_id ?: 0).toString())
                    }
                    // The route reads the stored value back: null, empty or "0" leads to
                    // SetProfileActivity with isGoogle, and any other id leads to
                    // LanguagesActivity.
                    val next = if (prefs.getString("user_country").isNullOrEmpty() || prefs.getString("user_country") == "0") {
                        Intent(this, SetProfileActivity::class.java).putExtra("isGoogle", true)
                    } else {
                        // isLoggedIn is set only on this path; the profile path does not set it
                        // here.
                        prefs.putBoolean("isLoggedIn", true)
                        Intent(this, LanguagesActivity::class.java).putExtra("isHome", true)
                    }
                    startActivity(next)
                } else {
                    Toast.makeText(this, response.message.toString(), Toast.LENGTH_SHORT).show()
                    startActivity(Intent(this, LoginMainActivity::class.java))
                }
                finish()
            },
            onError = { message ->
                setCustomDialogVisible(false)
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                startActivity(Intent(this, LoginMainActivity::class.java))
                finish()
            },
            onFailure = {
                setCustomDialogVisible(false)
                Toast.makeText(this, "Login Failed", Toast.LENGTH_SHORT).show()
                startActivity(Intent(this, LoginMainActivity::class.java))
                finish()
            }
        )
    }
}
