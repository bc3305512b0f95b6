package com.obbelio.app.activity

import android.util.Log
import app.errors.UnknownStateException
import app.result.AuthResult
import app.twitter.TwitterCallback
import app.twitter.TwitterSession

/**
 * Logs the outcome only. failure requires a non-null exception because of the !!.
 */
class TwitterAuthCallback : TwitterCallback<TwitterSession>() {
    override fun failure(ex: UnknownStateException?) {
        Log.d("token2", ex!!.message.toString())
    }

    override fun success(result: AuthResult) {
        Log.d("tadaasoken2", "fsdfsdfs")
    }
}
