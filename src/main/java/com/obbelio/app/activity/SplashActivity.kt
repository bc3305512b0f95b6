/*
 * Shows a splash screen while it starts services, then sends the user on. onCreate runs in a fixed
 * order: Facebook SDK setup with two manual app events, a flexible Play update check, Firebase
 * init and capture of the screen width, an endlessly sliding two-image background, saving device
 * values and applying night mode from prefs, then async push-token and dynamic-link listeners that
 * write to prefs. Launch extras that carry a route key and no type_notification open the matching
 * screen and finish at once. Every other path calls navigateToNextScreen, which opens login or
 * home after three seconds. onDestroy stops the animator.
 */
package com.obbelio.app.activity

import android.animation.ValueAnimator
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.messaging.FirebaseMessaging
import app.zalderia.AppContext
import device.DeviceInfo
import app.session.helpers.runDelayed
import app.session.helpers.showToast
import com.facebook.LoggingBehavior
import app.prefs.PreferenceStore
import java.util.Calendar

class SplashActivity : BaseActivity() {
    /**
     * Held so onDestroy can cancel the infinite animation that onCreate starts.
     */
    var backgroundAnimator: ValueAnimator? = null
    /**
     * Assigned in onCreate before any code that dereferences it with !!, including the async
     * listeners and the delayed navigation.
     */
    @JvmField var prefs: PreferenceStore? = null
    /**
     * Kept as a field because the success listener calls back into it to start the update flow.
     */
    @JvmField var appUpdateManager: AppUpdateManager? = null

    companion object {
        /**
         * Stored theme value that means follow the time of day; 1 and 2 force light and dark, and
         * any other value follows the system.
         */
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Facebook SDK setup
        FacebookSdk.sdkInitialize(this)
        // Each of the three setters updates one user setting (auto init, advertiser id
        // collection, then auto logging of app events) with the flag and the current time; the
        // SDK skips a setter whose class is crashing and hands a thrown error to its crash shield
        // instead of propagating it. Turning auto init on also marks the SDK fully initialized,
        // and turning auto logging on starts tracking this application's activities.
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        FacebookSdk.fullyInitialize()
        // The logging behaviors added below only produce log output while debug is enabled.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)

        // The set of logging behaviors is shared, so the SDK changes it under its lock.
        // GRAPH_API_DEBUG_WARNING is added only when GRAPH_API_DEBUG_INFO is already present, and
        // never twice.
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        val eventLogger = AppEventsLogger.newLogger(this)
        if (!CrashShieldHandler.isObjectCrashing(eventLogger)) {
            try {
                // The activate event is logged before the deactivate event, each skipped while the
                // logger is crashing, a thrown error handed to the crash shield.
                eventLogger.logEvent("fb_mobile_activate_app")
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, eventLogger)
            }
        }
        if (!CrashShieldHandler.isObjectCrashing(eventLogger)) {
            try {
                eventLogger.logEvent("fb_mobile_deactivate_app")
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, eventLogger)
            }
        }

        val displayMetrics = DisplayMetrics()
        // Fills displayMetrics with the default display's size; only widthPixels is used, and it
        // is copied into AppContext further down.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics)
        Constants.setSecureWindow(this)

        // Check for app updates
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager!!.appUpdateInfo

        // Add update listener
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener(OnSuccessListener<AppUpdateInfo> { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            ) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE,this, 1) // Use requestCode
                }
            }
        })

        // Runs before the FirebaseMessaging and FirebaseDynamicLinks instances are requested
        // below.
        FirebaseApp.initializeApp(this)
        AppContext.displayWidth = displayMetrics.widthPixels
        AppContext .screenWidth = displayMetrics.widthPixels
        val splash = findViewById<ImageView>(R.id.splash)
         val background1 = findViewById<View>(R.id.background_one) as ImageView
        val background2 = findViewById<View>(R.id.background_two) as ImageView

        // Animates progress from 0 to 1 over 10 seconds at constant speed and restarts forever,
        // until onDestroy cancels it.
        backgroundAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 10000L
            // Slide the two background images side by side
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                // Width is read on every frame, so before layout it is 0 and neither image moves.
                // With width 1080 and progress 0.25, background1 moves to 270 and background2 to
                // -810, so background2 always sits exactly one width to the left of background1.
                val width = background1.width.toFloat()
                val translationX = width * progress
                background1.translationX = translationX
                background2.translationX = translationX - width
            }
            start()
        }

        prefs = PreferenceStore(this)
        val deviceInfo = DeviceInfo(this)
         // Save device information
            prefs!!.putString("device_type", "Android")
            prefs!!.putString("device_id", deviceInfo.getDeviceUDID())
        // Read once here; the branches below read the same key again.
        val theme = prefs!!.getInteger("theme")

        // Apply the saved night mode; 0 follows the time of day
        if (theme == DEFAULT_STATE) {
            val c = Calendar.getInstance()
            val timeOfDay = c[Calendar.HOUR_OF_DAY]
            if (timeOfDay in 6..18) {
                // Mode 1 is light, 2 is dark. The range includes both ends and works on whole
                // hours: 18:59 gives hour 18 and light, while 19:00 and 05:59 give dark.
                AppCompatDelegate.setDefaultNightMode(1)
            } else {
                AppCompatDelegate.setDefaultNightMode(2)
            }
        } else if ( prefs!!.getInteger("theme")==1){
            AppCompatDelegate.setDefaultNightMode(1)
        }else if ( prefs!!.getInteger("theme")==2){
            AppCompatDelegate.setDefaultNightMode(2)
        }else{
            // -1 makes AppCompat follow the system setting; it is used for any stored theme other
            // than 0, 1 or 2.
            AppCompatDelegate.setDefaultNightMode(-1)
        }


        // The token is stored only when non-empty, and "device_token_update" marks that a fresh
        // token was saved. A failure only leaves the token unsaved; the splash goes on below.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(OnSuccessListener<String> { token ->
            if (!TextUtils.isEmpty(token)) {
                prefs!!.putString("device_token", token)
                prefs!!.putBoolean("device_token_update", true)
            }
        }).addOnFailureListener(OnFailureListener {

        }).addOnCompleteListener((OnCompleteListener<String> { }))
            .addOnCanceledListener(OnCanceledListener { })

        // Handle dynamic links
        val referralCodeTask: Task<PendingDynamicLinkData> = FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
        // Passing this activity ties the listeners to its lifecycle, so they are removed when it
        // stops. A null result means the launch carried no dynamic link.
        referralCodeTask.addOnSuccessListener(this, OnSuccessListener<com.google.firebase.dynamiclinks.PendingDynamicLinkData?> { pendingDynamicLinkData ->
            if (pendingDynamicLinkData != null) {
                var deepLink: Uri? = null
                val deepLinkString = pendingDynamicLinkData.link?.toString()
                if (deepLinkString != null) {
                    deepLink = Uri.parse(deepLinkString)
                }

                showToast(this, 0, "Referral CodeSplash1:$deepLink")


                val url: String = deepLink?.toString() ?: return@OnSuccessListener
                // Only links with this prefix are read for a referral. For example, a query of
                // referral_code=ABC saves ABC under is_login_referral_code, while a link without
                // the parameter saves nothing.
                if (url.startsWith("https://links.example")) {
                    deepLink?.getQueryParameter("referral_code")?.let { prefs!!.putString("is_login_referral_code", it) }
                }
            }
        })
            .addOnFailureListener(this, OnFailureListener { })
           .addOnCompleteListener(this, OnCompleteListener<PendingDynamicLinkData?> { })
        // Only launches that have extras and no type_notification are routed here. An empty extras
        // bundle goes to the delayed navigation and returns, so navigateToNextScreen is not called
        // twice.
        if (intent.extras != null && intent.getStringExtra("type_notification") == null) {
            val keyIterator = intent.extras!!.keySet().iterator()
            if (!keyIterator.hasNext()) {
                navigateToNextScreen()
                return
            }
            keyIterator.next()
            // Yields "route" when that key is present and null otherwise, so bundles without it
            // fall through to the default navigation.
            val variableName = intent.extras!!
                .keySet().firstOrNull { it.toString() == "route" }
            if (variableName == "route") {
                // Values are read untyped, and == compares them with the route strings through
                // equals. The string templates below turn a missing id or name into the text
                // "null".
                val variableValue = intent.extras!!.get("route")
                val id = intent.extras!!.get("id")
                val name = intent.extras!!.get("name")

                if (variableValue == "Festivals") {
                    val categoryViewAllActivity = Intent(
                        this, ChoosePhotoActivity::class.java
                    )
                    categoryViewAllActivity.putExtra("category_id", "$id")
                    categoryViewAllActivity.putExtra("category_name", "$name")
                    categoryViewAllActivity.putExtra("isFromNotification", true)
                    // A negative request code means no result comes back. finish then removes the
                    // splash, so pressing back does not return to it.
                    startActivityForResult(categoryViewAllActivity, -1)
                    finish()
                    return
                } else if (variableValue == "Greetings") {
                    val categoryViewAllActivity = Intent(
                        this, CustomFrameActivityNew::class.java
                    )
                    categoryViewAllActivity.putExtra("custom_category_id", "$id")
                    categoryViewAllActivity.putExtra("isFromNotification", true)
                    startActivityForResult(categoryViewAllActivity, -1)
                    finish()
                    return
                } else if (variableValue == "Offer") {
                    // Only the exact id Normal Business selects plan 1; any other value, including
                    // a missing id, selects plan 2.
                    if (id == "Normal Business") {
                        val intent4 = Intent(this, PremiumActivity::class.java)
                        intent4.putExtra("plan_id", "1")
                        intent4.putExtra("business_type", "1")
                        intent4.putExtra("isFromNotification", true)
                        intent4.putExtra("plan_type", "new")
                        startActivityForResult(intent4, -1)
                        finish()
                    } else {
                        val intent4 = Intent(this, PremiumActivity::class.java)
                        intent4.putExtra("plan_id", "2")
                        intent4.putExtra("business_type", "2")
                        intent4.putExtra("isFromNotification", true)
                        intent4.putExtra("plan_type", "new")
                        startActivityForResult(intent4, -1)
                        finish()
                    }
                    return
                } else {
                    if (variableValue == "Normal Business Categories") {
                        val categoryViewAllActivity = Intent(
                            this, BusinessCategoryViewAllActivity::class.java
                        )
                        categoryViewAllActivity.putExtra("category_name", "$name")
                        categoryViewAllActivity.putExtra("category_id", "$id")
                        categoryViewAllActivity.putExtra("isFromNotification", true)
                        startActivityForResult(
                            categoryViewAllActivity, -1
                        )
                        finish()
                        return
                    } else if (variableValue == "business_approval") {
                        val intent3 = Intent(this, MyBusinessActivity::class.java)
                        intent3.putExtra("busienss_type", 0)
                        intent3.putExtra("isFromNotification", true)
                        startActivityForResult(intent3, -1)
                        finish()
                        return
                    } else if (variableValue == "political_business_approval") {
                        val intent3 = Intent(this, MyBusinessActivity::class.java)
                        intent3.putExtra("business_type", 1)
                        intent3.putExtra("isFromNotification", true)
                        startActivityForResult(intent3, -1)
                        finish()
                        return
                    } else if (variableValue == "Political Business Categories") {
                    }
                }
            }
        }
        // Reached by every launch not routed above, including unknown routes and Political
        // Business Categories, whose branch is empty.
        navigateToNextScreen()

    }

    override fun onDestroy() {
        // The animator repeats forever and its listener holds both image views, so it is cancelled
        // here, before the activity is torn down.
        backgroundAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * Called at most once on each onCreate path; it waits 3000 ms before choosing the next screen.
     */
    fun navigateToNextScreen() {
        // Handle navigation
        runDelayed(3000L) {

            // A false isLoggedIn sends the user to login and true opens home. finish afterwards
            // keeps the splash off the back stack.
            val intent =   if (!prefs!!.getBoolean("isLoggedIn")) {
                Intent(this, com.obbelio.app.activity.LoginActivity::class.java)
            } else {
                Intent(this, com.obbelio.app.activity.HomeActivity::class.java)
            }
            startActivity(intent)
            finish()

        }
    }
}
