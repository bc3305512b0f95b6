/*
 * Shows the user's linked social accounts (Instagram, Twitter, Facebook profiles and pages,
 * LinkedIn profiles and pages), lets the user link more through each network's sign-in, and lets
 * them remove accounts. onCreate reads the app's user token, binds the views, starts
 * loadLinkedAccounts, registers the two Facebook login callbacks and attaches a listener to each
 * add button. Sign-in results come back through onActivityResult, which handles only the first
 * flow whose pending flag is true, in the order Twitter, Facebook profile, Facebook page, LinkedIn
 * profile, LinkedIn page. Each server call shows the progress dialog first, and each of its
 * callbacks hides it again.
 */
package com.obbelio.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SocialAccountAdapter2
import app.adapter.SocialPageAdapter
import app.linkedin.LinkedInLoginResult
import app.listeners.ExpansionListener
import app.listeners.ExpansionToggleListener
import app.listeners.ShareLoginClickListener
import app.listeners.ShareResultCallback
import app.listeners.SharePostCallback
import app.listeners.SharePostCallback2
import app.listeners.SharePostCallback4
import app.listeners.SharePostContinuation
import app.listeners.SharePostDismissClickListener
import app.listeners.SharePostErrorHandler
import app.listeners.SharePostToggleClickListener
import app.listeners.SocialLoginClickListener
import app.listeners.SocialShareClickListener
import app.model.ShareItem
import app.model.SocialLinkedItem
import app.model.SocialLinkedListResponse
import app.network2.ApiClient
import app.prefs.PreferenceStore
import app.result.AuthResult
import app.session.helpers.ToastUtils
import app.session.helpers.showNoInternetDialog
import app.share.TwitterAuthRequest
import app.twitter.AuthSession
import app.twitter.TwitterAuthConfig
import app.twitter.TwitterAuthException
import app.twitter.TwitterAuthToken
import app.twitter.TwitterConfig
import app.twitter.TwitterLogSettings
import app.twitter.TwitterLogger
import app.twitter.TwitterSession
import app.twitter.TwitterSessionProvider
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.obbelio.app.viewgroup.ExpansionLayout
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import v4.BusinessSelectListener
import v4.SocialAccountListener
/**
 * Implements SocialAccountListener and BusinessSelectListener so the activity itself can be passed
 * as the listener. The account adapters and the page dialog's listeners all receive this instance.
 */
class SharePostActivity : BaseActivity(), SocialAccountListener, BusinessSelectListener {
    /**
     * Empty implementation: item changes reported through this callback have no effect on this
     * screen.
     */
    override fun onItemChanged(position: Int, item: Any?) {
    }

    var addInstagramButton : TextView? = null

    var instagramLayout : ExpansionLayout? = null
    var twitterLayout : ExpansionLayout? = null
    var facebookProfileLayout : ExpansionLayout? = null
    var facebookPageLayout : ExpansionLayout? = null
    var linkedinProfileLayout : ExpansionLayout? = null
    var linkedinPageLayout : ExpansionLayout? = null

    var addTwitterButton : TextView? = null
    var addLinkedinButton : TextView? = null

    /**
     * The lists stay without an adapter until loadLinkedAccounts gets a non-empty list for that
     * network.
     */
    @JvmField var instagramList : RecyclerView? = null
    @JvmField var twitterList : RecyclerView? = null
    @JvmField var facebookProfileList : RecyclerView? = null
    @JvmField var facebookPageList : RecyclerView? = null
    @JvmField var linkedinProfileList : RecyclerView? = null
    @JvmField var linkedinPageList : RecyclerView? = null

    /**
     * Created in loadLinkedAccounts and used by onSocialAccountClick to drop a row. They stay null
     * for a network whose server list was empty.
     */
    @JvmField var instagramAdapter : SocialAccountAdapter2? = null
    @JvmField var twitterAdapter : SocialAccountAdapter2? = null
    @JvmField var facebookPageAdapter : SocialAccountAdapter2? = null
    @JvmField var linkedinProfileAdapter : SocialAccountAdapter2? = null
    @JvmField var linkedinPageAdapter : SocialAccountAdapter2? = null

    /**
     * The adapters hold these lists. loadLinkedAccounts replaces each list object only when the
     * server returns a non-empty list, so an empty or null server list leaves the previous
     * contents in place.
     */
    @JvmField var instagramProfiles = ArrayList<SocialLinkedItem>()
    @JvmField var facebookPages = ArrayList<SocialLinkedItem>()
    @JvmField var facebookProfiles = ArrayList<SocialLinkedItem>()
    @JvmField var linkedinProfiles = ArrayList<SocialLinkedItem>()
    @JvmField var linkedinPages = ArrayList<SocialLinkedItem>()
    @JvmField var twitterProfiles = ArrayList<SocialLinkedItem>()

    /**
     * Nullable, but onActivityResult reads it with !!, so it must only ever hold true or false.
     * The same holds for every other pending flag below.
     */
    @JvmField var twitterAuthPending : Boolean? = false
    /**
     * Created in onCreate. onActivityResult reads its authState.handlerRef when twitterAuthPending
     * is true.
     */
    @JvmField var twitterAuthHandler : TwitterAuthRequest? = null

    /**
     * LinkedIn results are matched against these codes: 999 for page sign-in and 99 for profile
     * sign-in. A result with any other code is ignored by the matching branch.
     */
    @JvmField val linkedinPageRequestCode = 999
    @JvmField val linkedinProfileRequestCode = 99
    @JvmField var linkedinProfileLoginPending : Boolean? = false
    @JvmField var linkedinPageLoginPending : Boolean? = false

    // Facebook Code
    var addFacebookPageButton : TextView? = null
    /**
     * Both login manager fields are set from LoginManager.getInstance(), which the Facebook SDK
     * provides as a shared instance. Which callback runs is therefore decided by the callback
     * manager that onActivityResult forwards to.
     */
    @JvmField var facebookPageLoginManager : LoginManager? = LoginManager.getInstance()  // for page
    @JvmField var facebookProfileLoginPending : Boolean? = false
    @JvmField var facebookPageLoginPending : Boolean? = false

    // Pages Code
    @JvmField var allPageItems = ArrayList<ShareItem>()
    @JvmField var pagesDialog : Dialog? = null
    @JvmField var pagesAdapter : SocialPageAdapter? = null
    var pagesRecycler : RecyclerView? = null
    @JvmField var pendingShareText : String? = null

    /**
     * Created in onCreate before registerCallback. onActivityResult passes Facebook results to one
     * of them, and that manager calls the callback registered with it.
     */
    var facebookProfileCallbackManager : CallbackManagerImpl? = null
    var facebookPageCallbackManager : CallbackManagerImpl? = null
    @JvmField var facebookProfileLoginManager : LoginManager? = LoginManager.getInstance()

    var addLinkedinPageButton : TextView? = null
    /**
     * Set in onCreate. Its preferences supply userToken, and the sign-in callbacks store
     * per-network flags in it, such as "facebook_login_profile".
     */
    var sessionManager: PreferenceStore? = null
    /**
     * The app's own session token, read once in onCreate. Every server call here dereferences it
     * with !!, so a missing "user_token" preference throws at the first request.
     */
    @JvmField var userToken: String? = null

    companion object {
        @JvmField
        val DEFAULT_TYPE = 0

        /**
         * Builds and shows the page-picker dialog over activity.allPageItems. The recycler,
         * adapter and dialog are stored on the activity so that the click listeners, which only
         * receive the activity, can reach them. Both parameters are a SharePostActivity: context
         * inflates the layout and themes the dialog, and activity receives the fields.
         */
        @SuppressLint("NotifyDataSetChanged")
        @JvmStatic
        fun showSocialPagesDialog(activity: SharePostActivity, context: SharePostActivity, postType: Int) {
            // Inflated with a null root because the view becomes the dialog's content view below.
            val view = LayoutInflater.from(context).inflate(R.layout.layout_social_page_list, null)

            activity.pagesRecycler = view.findViewById<View>(R.id.rcvPagesList) as RecyclerView
            val tvCancel = view.findViewById<View>(R.id.tvCancel) as TextView
            val selectAll = view.findViewById<View>(R.id.tvSelectAll) as TextView
            val tvSelected = view.findViewById<View>(R.id.tvSelected) as TextView

            // A one-column grid, so the pages appear as a single vertical list.
            activity.pagesRecycler!!.layoutManager = GridLayoutManager(context, 1)
            // postType is handed to the adapter and to the "selected" listener, so both act on the
            // same kind of post.
            activity.pagesAdapter = SocialPageAdapter(activity, activity.allPageItems, postType)
            activity.pagesRecycler!!.adapter = activity.pagesAdapter
            val dialog = Dialog(context, R.style.AlertDialogTheme)
            activity.pagesDialog = dialog
            dialog.setContentView(view)
            // A transparent window background lets the inflated layout's own background and shape
            // show.
            activity.pagesDialog!!.window!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            // Cancel, select-all and "selected" each get a listener that holds its own view and
            // the activity. The last one also gets postType.
            tvCancel.setOnClickListener(
                SharePostDismissClickListener(
                    tvCancel,
                    activity
                )
            )
            selectAll.setOnClickListener(
                SharePostToggleClickListener(
                    selectAll,
                    activity
                )
            )
            tvSelected.setOnClickListener(
                SocialShareClickListener(
                    tvSelected,
                    postType,
                    activity
                )
            )
            activity.pagesDialog!!.show()
        }
    }

    /**
     * Removes the clicked row from its adapter first and then asks the server to unlink it. The
     * row stays removed even if the request fails. postType 1 is the value loadLinkedAccounts
     * gives to the page adapters, so it selects the page-removal calls by page_id. Any other
     * postType removes by profile_id through removeSocialProfile. A null item or an unknown type
     * matches no branch and returns without changing anything.
     */
    override fun onSocialAccountClick(linkedItem: SocialLinkedItem?, postType : Int, position : Int, type : String) {
        if(postType == 1) {
            when {
                linkedItem?.type == "facebook_page" -> {
                    facebookPageAdapter!!.removeItem(position)
                    val socialPageId = linkedItem?.page_id.toString()
                    setCustomDialogVisible(true)
                    // Facebook pages use their own endpoint, with handler objects in place of the
                    // lambdas used by the other removal calls.
                    ApiClient.enqueue(
                        ApiClient.getRestApis().removeSocialPageFacebook(userToken!!, socialPageId),
                        SharePostContinuation(this),
                        SharePostErrorHandler(this),
                        SharePostCallback(this)
                    )
                }
                // LinkedIn page, LinkedIn profile, Twitter and Instagram rows with postType 1 all
                // go through removeLinkedInPage with the item's page_id.
                linkedItem?.type == "linkedin_page" -> {
                    linkedinPageAdapter!!.removeItem(position)
                    removeLinkedInPage(linkedItem.page_id.toString())
                }
                linkedItem?.type == "linkedin" -> {
                    linkedinProfileAdapter!!.removeItem(position)
                    removeLinkedInPage(linkedItem.page_id.toString())
                }
                linkedItem?.type == "twitter" -> {
                    twitterAdapter!!.removeItem(position)
                    removeLinkedInPage(linkedItem.page_id.toString())
                }
                linkedItem?.type == "instagram" -> {
                    instagramAdapter!!.removeItem(position)
                    removeLinkedInPage(linkedItem.page_id.toString())
                }
                else -> {
                    return
                }
            }
        } else {
            when {
                linkedItem?.type == "facebook_page" -> {
                    facebookPageAdapter!!.removeItem(position)

                    // The item's own type is sent, for example "twitter". removeSocialProfile also
                    // uses it to decide what local cleanup to do.
                    removeSocialProfile(linkedItem.profile_id.toString(), type = linkedItem.type.toString())
                }
                linkedItem?.type == "linkedin_page" -> {
                    linkedinPageAdapter!!.removeItem(position)

                    removeSocialProfile(linkedItem.profile_id.toString(), type = linkedItem.type.toString())
                }
                linkedItem?.type == "linkedin" -> {
                    linkedinProfileAdapter!!.removeItem(position)

                    removeSocialProfile(linkedItem.profile_id.toString(), type = linkedItem.type.toString())
                }
                linkedItem?.type == "twitter" -> {
                    twitterAdapter!!.removeItem(position)

                    removeSocialProfile(linkedItem.profile_id.toString(), type = linkedItem.type.toString())
                }
                linkedItem?.type == "instagram" -> {
                    instagramAdapter!!.removeItem(position)

                    removeSocialProfile(linkedItem.profile_id.toString(), type = linkedItem.type.toString())
                }
                else -> {
                    return
                }
            }
        }
    }
    /**
     * Dispatches a returning sign-in result to the one flow whose pending flag is checked first
     * and found true. If no flag is true, the result is ignored after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.e("===onActivity===", "called")

        // Twitter comes first, so while twitterAuthPending is true the Facebook and LinkedIn
        // branches are never reached.
        if (twitterAuthPending!!) {
            Log.e("===twitter123===", "123")

            val authClient = twitterAuthHandler!!
            TwitterLogger.getLogger().debug("Twitter", "onActivityResult called with $requestCode $resultCode")
            // handlerRef holds the authorization in progress. When it is empty, the result is only
            // logged as an error.
            if (authClient.authState.handlerRef.get() == null) {
                TwitterLogger.getLogger().error("Twitter", "Authorize not in progress", null)
            } else {
                val authHandler = authClient.authState.handlerRef.get()
                if (authHandler != null) {
                    // the pending authorization ends unless the result belongs to another request
                    var completed = true
                    // The handler's maxLength acts as the request code to match. On a mismatch,
                    // completed stays false and the handler is kept, so a later result with the
                    // matching code can still finish it.
                    if (authHandler.maxLength != requestCode) {
                        completed = false
                    } else {
                        val callback = authHandler.callback
                        if (callback != null) {
                            // On RESULT_OK the extras are read from data with !!. Token, secret
                            // and screen name become a TwitterSession for callback.success. A
                            // missing "user_id" gives 0L.
                            if (resultCode == Activity.RESULT_OK) {
                                val token = data!!.getStringExtra("tk")
                                val secret = data.getStringExtra("ts")
                                val screenName = data.getStringExtra("screen_name")
                                val userId = data.getLongExtra("user_id", 0L)
                                callback.success(
                                    AuthResult(TwitterSession(userId, TwitterAuthToken(token, secret), screenName), null)
                                )
                            } else {
                                // Any other result code fails the callback. It uses the serialized
                                // TwitterAuthException under "auth_error" when present, and
                                // otherwise a generic "Authorize failed." exception.
                                callback.failure(
                                    if (data != null && data.hasExtra("auth_error"))
                                        data.getSerializableExtra("auth_error") as TwitterAuthException
                                    else TwitterAuthException("Authorize failed.")
                                )
                            }
                        }
                    }
                    // Clearing the reference ends the authorization. This happens whenever the
                    // code matched, even when the handler had no callback.
                    if (completed) {
                        authClient.authState.handlerRef.set(null)
                    }
                }
            }
        } else if(facebookProfileLoginPending!!){
            Log.d("Asdasfadasd", "asdadasdasd")
            // Forwards the result to the profile callback manager, which calls the profile
            // FacebookCallback registered in onCreate.
            facebookProfileCallbackManager?.onActivityResult(requestCode, resultCode, data)
        } else if(facebookPageLoginPending!!){
            facebookPageCallbackManager?.onActivityResult(requestCode, resultCode, data)
        } else if(linkedinProfileLoginPending!!){
            Log.e("===linkedinprofile===", "123")

            // Only request code 99 continues. Any other code returns at once.
            when (requestCode) {
                linkedinProfileRequestCode -> {}
                else -> return
            }
            // A result without data is dropped with no message, whatever its result code.
            if(data == null){
                return
            }
            when {
                resultCode == Activity.RESULT_OK -> {
                    // The "social_login" extra must be a LinkedInLoginResult with a non-null
                    // access token. Otherwise the cast or the !! throws.
                    val socialLogin: Parcelable? =
                        data.getParcelableExtra("social_login")

                    val credentials : String? = (socialLogin!! as LinkedInLoginResult).accessToken

                    // The preference flag is set before the server call, so it stays true even if
                    // the server rejects the login.
                    sessionManager!!.putBoolean("linkedin_login_profile", true)
                    Log.e("---Token---->", "----->>  received")
                    loginLinkedIn(credentials!!, socialType = "profile")
                }
                else -> {
                    // On failure the error message is logged, and error code 11 shows "User Denied
                    // Access". With no "err_code" the default is 0, so no toast appears.
                    Log.wtf("LINKEDIN ERR", data.getStringExtra("err_message"))

                    if (data.getIntExtra("err_code", 0) == 11) {
                        Toast.makeText(this, "User Denied Access", Toast.LENGTH_SHORT).show()
                    } else if (data.getIntExtra("err_code", 0) == 11) {
                        Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else if(linkedinPageLoginPending!!){
            Log.e("===linkedinpage===", "123")
            // Mirrors the profile branch with request code 999, the "linkedin_login_page" flag and
            // socialType "page".
            when (requestCode) {
                linkedinPageRequestCode -> {}
                else -> return
            }
            if(data == null){
                return
            }
            when {
                resultCode == Activity.RESULT_OK -> {
                    val socialLogin: Parcelable? =
                        data.getParcelableExtra("social_login")

                    val credentials : String? = (socialLogin!! as LinkedInLoginResult).accessToken

                    sessionManager!!.putBoolean("linkedin_login_page", true)
                    Log.e("---Token---->", "----->>  received")
                    loginLinkedIn(credentials!!, socialType = "page")
                }
                else -> {
                    Log.wtf("LINKEDIN ERR", data.getStringExtra("err_message"))

                    if (data.getIntExtra("err_code", 0) == 11) {
                        Toast.makeText(this, "User Denied Access", Toast.LENGTH_SHORT).show()
                    } else if (data.getIntExtra("err_code", 0) == 11) {
                        Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }


    @SuppressLint("NewApi")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_post)
        Log.e("===onCreate===", "start")
        // Applied right after setContentView, before any account data is loaded into the views.
        Constants.setSecureWindow(this)

        val appContext = applicationContext
        FacebookSdk.sdkInitialize(appContext)
        val store = PreferenceStore(this)
        sessionManager = store
        // Returns null when no token is stored. loadLinkedAccounts, called below, then throws on
        // userToken!!.
        userToken = store.preferences.getString("user_token", null)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // The consumer key and secret come from string resources, and the logger is built from
        // this config.
        val authConfig = TwitterAuthConfig(getString(R.string.twitterconsumerkey), getString(R.string.twitterconsumersecret))
        val twitterConfig = TwitterConfig(appContext, TwitterLogSettings(0), authConfig, true)
        // Locking on the class makes sure only one TwitterLogger is created. Once it exists, later
        // activity instances keep the first logger and their config is not used for it.
        synchronized(TwitterLogger::class.java) {
            if (TwitterLogger.instance == null) {
                TwitterLogger.instance = TwitterLogger(twitterConfig)
            }
        }

        addInstagramButton = findViewById<TextView>(R.id.ivAddInstagram);
        val addFacebookPageLinearLayout = findViewById<LinearLayout>(R.id.linearfacebookpage)
        val addFacebookLinearLayout = findViewById<LinearLayout>(R.id.linearfacebook)

        addTwitterButton = findViewById<TextView>(R.id.ivAddTwitter)
        val addFacebookProfileButton = findViewById<TextView>(R.id.ivAddFacebookProfile)
        addFacebookPageButton = findViewById<TextView>(R.id.ivAddFacebookPage)
        addLinkedinButton = findViewById<TextView>(R.id.ivAddLinkedin)
        addLinkedinPageButton = findViewById<TextView>(R.id.ivAddLinkedinPage)

        instagramList = findViewById<RecyclerView>(R.id.rcvInstagram)
        twitterList = findViewById<RecyclerView>(R.id.rcvTwitter)
        facebookProfileList = findViewById<RecyclerView>(R.id.rcvFacebookProfile)
        facebookPageList = findViewById<RecyclerView>(R.id.rcvFacebookPage)
        linkedinProfileList = findViewById<RecyclerView>(R.id.rcvLinkedinProfile)
        linkedinPageList = findViewById<RecyclerView>(R.id.rcvLinkedinPage)

        instagramLayout = findViewById<ExpansionLayout>(R.id.expansionLayoutInstagram)
        twitterLayout = findViewById<ExpansionLayout>(R.id.expansionLayoutTwitter)
        facebookPageLayout = findViewById<ExpansionLayout>(R.id.expansionLayoutFacebookPage)
        facebookProfileLayout = findViewById<ExpansionLayout>(R.id.expansionLayoutFacebookProfile)
        linkedinPageLayout = findViewById<ExpansionLayout>(R.id.expansionLayoutLinkedinPage)
        linkedinProfileLayout = findViewById<ExpansionLayout>(R.id.expansionLayoutLinkedinProfile)

        // Called only after every list and layout field is assigned, because its success handler
        // dereferences them with !!.
        loadLinkedAccounts()

        // Each account section gets a listener with its own index. ExpansionListener uses 0 to 3
        // for the profile sections, and ExpansionToggleListener uses 0 and 1 for the two page
        // sections.
        instagramLayout!!.setExpansionListener(ExpansionListener(0, this))

        twitterLayout!!.setExpansionListener(ExpansionListener(1, this))

        facebookPageLayout!!.setExpansionListener(ExpansionToggleListener(0, this))

        facebookProfileLayout!!.setExpansionListener(ExpansionListener(2, this))

        linkedinPageLayout!!.setExpansionListener(ExpansionToggleListener(1, this))

        linkedinProfileLayout!!.setExpansionListener(ExpansionListener(3, this))

        // Add buttons map to listeners: ShareLoginClickListener 1 for the Facebook page, 2 for the
        // LinkedIn profile and 0 for Instagram; SocialLoginClickListener 0 for Twitter and 1 for
        // the LinkedIn page.
        addFacebookPageButton!!.setOnClickListener(ShareLoginClickListener(this, 1))
// Facebook Login
        facebookProfileCallbackManager = CallbackManagerImpl()
        facebookPageCallbackManager = CallbackManagerImpl()

        // On profile sign-in success, the "facebook_login_profile" flag is stored and the Facebook
        // access token is passed to loadIGPage to fetch the linked Instagram account.
        facebookProfileLoginManager!!.registerCallback(facebookProfileCallbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onError(error: FacebookException) {
                Log.d("Sign in", "facebook:onError", error)
            }

            override fun onSuccess(result: LoginResult) {
                Log.d("facebook success", "login succeeded")
                sessionManager!!.putBoolean("facebook_login_profile", true)
                ToastUtils.showToast(this@SharePostActivity,
                    0, "Your Facebook Profile Login Successfully")
                loadIGPage(result.accessToken.token)

            }

            override fun onCancel() {
                Log.d("Sign in", "facebook:onCancel")
            }

        })

// Facebook Page Code
        facebookPageLoginManager!!.registerCallback(facebookPageCallbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onError(error: FacebookException) {
                // After an authorization error the shared login manager logs out, which clears the
                // SDK's current login before the next attempt.
                if(error is FacebookAuthorizationException){
                    val loginManager: LoginManager = facebookPageLoginManager!!
                    loginManager.logOut()
                }
                Log.d("Sign in", "facebook:onError", error)
            }

            override fun onSuccess(result: LoginResult) {

                // On page sign-in success, the token is sent to the server as a "facebook" login
                // of type "page", and SharePostCallback2 handles the reply.
                sessionManager!!.putBoolean("facebook_login_page", true)

                ToastUtils.showToast(this@SharePostActivity,
                    0, "Your Facebook Profile Login Successfully")
                val pageToken = result.accessToken.token.toString()
                setCustomDialogVisible(true)
                ApiClient.getRestApis().socialLogins(userToken!!, "facebook", pageToken, "page").enqueue(SharePostCallback2(this@SharePostActivity))

            }

            override fun onCancel() {
                Log.d("Sign in", "facebook:onCancel")
            }

        })

        // Created only here. onActivityResult dereferences it with !! whenever twitterAuthPending
        // is true.
        twitterAuthHandler = TwitterAuthRequest()
        addTwitterButton!!.setOnClickListener(SocialLoginClickListener(this, 0))
        addLinkedinButton!!.setOnClickListener(ShareLoginClickListener(this, 2))
        addLinkedinPageButton!!.setOnClickListener(
            SocialLoginClickListener(
                this,
                1
            )
        )
        addInstagramButton!!.setOnClickListener(ShareLoginClickListener(this, 0))

    }

    /**
     * Unlinks a profile on the server, identified by type and id. On a successful reply with type
     * "twitter", it also clears the locally stored active Twitter session. The other types have no
     * local cleanup. The progress dialog is hidden in all three callbacks.
     */
    fun removeSocialProfile(linkedItem: String, type : String) {
        setCustomDialogVisible(true)

        ApiClient.enqueue(
            ApiClient.getRestApis().RemoveSocialProfile(userToken!!, type, linkedItem),
            { response: SocialLinkedListResponse ->
                if (response.status!!) {
                    try {
                        run {
                            when (type) {
                                "twitter" -> {
                                    // Stored sessions are restored first, so activeSession
                                    // reflects the persisted Twitter sign-in before it is cleared
                                    // by id.
                                    val twitterCore = TwitterSessionProvider.getInstance()
                                    val session = twitterCore.sessionStore
                                    session.restoreSessions();
                                    if (session.activeSession.get() != null) {
                                        session.clearSession((session.activeSession.get() as AuthSession).id)
                                    }

                                }
                                "linkedin" -> {
                                }
                                "facebook" -> {
                                }
                                "instagram" -> {
                                }
                            }

                        }
                    }catch (e : Exception){

                   }
                }
                setCustomDialogVisible(false)
            },
            {
                setCustomDialogVisible(false)
            },
            {
                setCustomDialogVisible(false)
                showNoInternetDialog(context = this, retryAction = {
                })
            }
        )
    }

    /**
     * toString holds the Facebook access token from the profile sign-in. It is sent with the app
     * token to fetch the Instagram account, and the result goes to the handler objects.
     */
    private fun loadIGPage(toString: String) {
        setCustomDialogVisible(true)

        ApiClient.enqueue(
            ApiClient.getRestApis().getInstagramAccount(userToken!!, toString),
            ShareResultCallback(this),
            SharePostCallback(this),
            SharePostCallback4(this))

    }


    /**
     * userToken2 is the LinkedIn access token, and userToken is the app's own token. socialType is
     * "profile" or "page", as passed from onActivityResult.
     */
    fun loginLinkedIn(userToken2: String, socialType : String) {
        setCustomDialogVisible(true)
        ApiClient.getRestApis().socialLogins(userToken!!, "linkedin", userToken2, socialType).enqueue(SharePostCallback2(this))
    }

    /**
     * The toolbar's up arrow acts as back, and the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onRestart() {
        super.onRestart()
        Log.e("===restarted===", "restart")
    }

    override fun onResume() {
        super.onResume()
        Log.e("===resume===", "resume")
    }


    /**
     * Fetches every linked account and fills the six sections. For each network with a non-empty
     * list, it replaces the field, tags the first item's type_social, expands the section and
     * attaches a new adapter. Pages get adapter mode 1 and profiles get mode 0, which is the
     * postType that onSocialAccountClick later receives.
     */
    fun loadLinkedAccounts() {
        setCustomDialogVisible(true)

        ApiClient.enqueue(
            ApiClient.getRestApis().getLinkedAccounts(userToken!!),
            { response: SocialLinkedListResponse ->
                if(response.status!!){

                    // Any exception while filling the sections is caught, so the progress dialog
                    // below is still hidden.
                    try{


                        if(response.data!=null) {

                            // ?.isNotEmpty() == true treats a null list as empty, so that section
                            // is left unchanged.
                            if (response.data!!.facebookPages?.isNotEmpty() == true) {

                                facebookPages = response.data!!.facebookPages

                                if(facebookPages.isNotEmpty()) {
                                    // Only the first item gets a type_social tag. Here it is
                                    // "facebook"; LinkedIn uses "linkedinpage" and
                                    // "linkedinprofile".
                                    facebookPages[0].type_social = "facebook"
                                    facebookPageLayout!!.setExpanded(true)
                                    facebookPageAdapter = SocialAccountAdapter2(
                                        this@SharePostActivity, facebookPages, 1
                                    )
                                    facebookPageList!!.adapter = facebookPageAdapter
                                }
                            }

                            if (response.data!!.facebookProfiles?.isNotEmpty() == true) {

                                facebookProfiles = response.data!!.facebookProfiles

                                if(facebookProfiles.isNotEmpty()) {

                                    facebookProfiles[0].type_social = "facebook"
                                    facebookProfileLayout!!.setExpanded(true)

                                    facebookPageAdapter = SocialAccountAdapter2(
                                        this@SharePostActivity, facebookProfiles, 0
                                    )
                                    facebookPageList!!.adapter = facebookPageAdapter
                                }
                            }

                            if (response.data!!.linkedInPages?.isNotEmpty() == true) {

                                linkedinPages = response.data!!.linkedInPages

                                if(linkedinPages.isNotEmpty()) {
                                    linkedinPages[0].type_social = "linkedinpage"
                                    linkedinPageLayout!!.setExpanded(true)
                                    linkedinPageAdapter = SocialAccountAdapter2(
                                        this@SharePostActivity, linkedinPages, 1
                                    )
                                    linkedinPageList!!.adapter = linkedinPageAdapter
                                }
                            }

                            if (response.data!!.linkedInProfiles?.isNotEmpty() == true) {

                                linkedinProfiles = response.data!!.linkedInProfiles
                                if(linkedinProfiles.isNotEmpty()) {
                                    linkedinProfiles[0].type_social = "linkedinprofile"
                                    linkedinProfileLayout!!.setExpanded(true)

                                    linkedinProfileAdapter = SocialAccountAdapter2(
                                        this@SharePostActivity, linkedinProfiles, 0
                                    )
                                    linkedinProfileList!!.adapter = linkedinProfileAdapter
                                }
                            }

                            if (response.data!!.twitterProfiles?.isNotEmpty() == true) {

                                twitterProfiles = response.data!!.twitterProfiles

                                if(twitterProfiles.isNotEmpty()) {

                                    twitterProfiles[0].type_social = "twitter"

                                    twitterLayout!!.setExpanded(true)

                                    twitterAdapter = SocialAccountAdapter2(
                                        this@SharePostActivity, twitterProfiles, 0
                                    )
                                    twitterList!!.adapter = twitterAdapter
                                }

                            }

                            if (response.data!!.instagramProfiles?.isNotEmpty() == true) {

                                instagramProfiles = response.data!!.instagramProfiles

                                if(instagramProfiles.isNotEmpty()) {

                                    instagramProfiles[0].type_social = "instagram"

                                    instagramLayout!!.setExpanded(true)
                                    instagramAdapter = SocialAccountAdapter2(
                                        this@SharePostActivity, instagramProfiles, 0
                                    )
                                    instagramList!!.adapter = instagramAdapter
                                }
                            }

                        }

                    }catch (e : Exception){

                    }

                }else{
                    // A false status shows the server's message, which is read with !!.
                    ToastUtils.showToast(this@SharePostActivity, 0, response.message!!)
                }
                // Runs after either branch, so the progress dialog is always hidden once a reply
                // is handled.
                setCustomDialogVisible(false)
            },
            {
                // This callback only hides the progress dialog. The third one also shows the
                // no-internet dialog, with an empty retry action.
                setCustomDialogVisible(false)
            },
            {
                setCustomDialogVisible(false)
                showNoInternetDialog(context = this@SharePostActivity, retryAction = {
                })
            }
        )
    }

    /**
     * Unlinks a page by id on the server. The caller has already removed the row, so a successful
     * reply only hides the progress dialog.
     */
    fun removeLinkedInPage(page_id: String) {
        setCustomDialogVisible(true)
        ApiClient.enqueue(
            ApiClient.getRestApis().removeSocialPageLinkedIn(userToken!!, page_id),
            { response: SocialLinkedListResponse ->
                if (response.status!!) {

                }
                setCustomDialogVisible(false)
            },
            {
                setCustomDialogVisible(false)
            },
            {
                // Like the other requests, the third callback shows the no-internet dialog, and
                // its retry action does nothing.
                setCustomDialogVisible(false)
                showNoInternetDialog(context = this, retryAction = {
                })
            }
        )
    }

}
