package com.obbelio.app.activity

import android.util.Log
import app.errors.UnknownStateException
import app.listeners.SharePostCallback2
import app.network2.ApiClient
import app.result.AuthResult
import app.twitter.TwitterCallback
import app.twitter.TwitterSession

/**
 * The Twitter sign-in's outcome on the social accounts screen: a session's token and secret link
 * the account on the server and the list reloads, as the LinkedIn and Facebook sign-ins do; a
 * failure is logged. failure requires a non-null exception because of the !!.
 */
class TwitterAuthCallback(private val activity: SharePostActivity) : TwitterCallback<TwitterSession>() {
    override fun failure(ex: UnknownStateException?) {
        Log.d("token2", ex!!.message.toString())
    }

    override fun success(result: AuthResult) {
        Log.d("tadaasoken2", "fsdfsdfs")
        val token = (result.data as TwitterSession).authToken
        activity.setCustomDialogVisible(true)
        ApiClient.getRestApis().socialLoginsTwitter(activity.userToken!!, "twitter", token.token, token.secret, "profile")
            .enqueue(SharePostCallback2(activity))
    }
}
