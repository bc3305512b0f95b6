/*
 * Base activity that the app's screens extend. Its onCreate installs a connectivity broadcast
 * receiver, which onDestroy unregisters, and a ViewPump font interceptor. It also creates the
 * preference store that each onResume reads to pick the day/night mode. Two dialogs are managed
 * here: showFullScreenLoader rebuilds the full-screen image loader on every call and
 * dismissFullScreenLoader closes it, while the custom dialog is built once in onCreate and toggled
 * by setCustomDialogVisible. Subclasses must call super.onCreate before touching themePrefs or
 * customDialog, because both stay null until then.
 */
package com.obbelio.app

import android.app.Dialog
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.obbelio.app.receiver.NetworkChangeReceiver
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import java.util.Calendar
import app.prefs.PreferenceStore

/**
 * @Description: Parent Activity Class extended by the app's activities
 */
open class BaseActivity : AppCompatActivity(), View.OnFocusChangeListener {

    /**
     * Created in onCreate, and onResume dereferences it with !!, so it must be set before the
     * first resume.
     */
    var themePrefs: PreferenceStore? = null
    /**
     * Holds only the most recent loader dialog, since each showFullScreenLoader call replaces it.
     */
    var loaderDialog: AlertDialog? = null
    var customDialog: Dialog? = null

    var networkReceiver: NetworkChangeReceiver? = null

    /**
     * Runs at construction, before onCreate, and limits remote config fetches to at most one per
     * 3600 seconds (one hour).
     */
    init {
        val firebaseInstance: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
        val configSettings: FirebaseRemoteConfigSettings by lazy {
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        }

        firebaseInstance.setConfigSettingsAsync(configSettings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkReceiver = NetworkChangeReceiver()

        FirebaseApp.initializeApp(this)
        themePrefs = PreferenceStore(this)
        // Listens for the connectivity-change broadcast action, and onDestroy unregisters this
        // same receiver instance.
        registerReceiver(
            networkReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )

        // The Calligraphy interceptor makes the regular font string resource the default, and
        // views can override it through the fontPath attribute. This runs again on every activity
        // creation.
        ViewPump.init(ViewPump.builder()
            .addInterceptor(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setDefaultFontPath(resources.getString(R.string.font_regular))
                        .setFontAttrId(R.attr.fontPath)
                        .build()
                )
            )
            .build())
        ObbeLio.dialog = null
        // The dialog is built only when absent. Its window background is transparent, so only what
        // the custom_dialog layout draws is visible.
        if (customDialog == null) {
            customDialog = Dialog(this)
            customDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            customDialog?.setContentView(R.layout.custom_dialog)
        }
    }


    override fun onResume() {
        super.onResume()
        // A theme preference of 0 picks the mode by hour. Hours 6 through 18 inclusive give light
        // mode, so 18:59 is light while 19:00 or 05:59 is night. A value of 1 forces light, 2
        // forces night, and any other value follows the system.
        if (themePrefs!!.getInteger("theme") == 0) {
            val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            if (hour >= 6 && hour <= 18) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } else if (themePrefs!!.getInteger("theme") == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (themePrefs!!.getInteger("theme") == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }


    /**
     * Shows a full-screen dialog that loads [imagePath] into its image view.
     */
    fun showFullScreenLoader(imagePath: String?, imageUrl: String?) {
        val v = LayoutInflater.from(this)
            .inflate(R.layout.dialog_fullscreen_loader, null)

        val ivPost = v.findViewById<View>(R.id.ivPost) as ImageView
        // imageUrl is requested as Glide's thumbnail, which shows until the imagePath request
        // completes; the placeholder shows before either arrives.
        val thumbnail: RequestBuilder<Drawable> =
            Glide.with(this).load(imageUrl)
        val options = RequestOptions()
            .placeholder(R.drawable.black_transparent_today_fest)

        loaderDialog = AlertDialog.Builder(this, R.style.FullScreenDialogWork)
            .setView(v)
            .setCancelable(true)
            .create()

        // The dialog is shown before the image request starts, and only while the activity is not
        // finishing.
        if (!this.isFinishing) {
            if (!loaderDialog!!.isShowing) loaderDialog!!.show()
        }

        Glide.with(this)
            .load(imagePath).apply(options).thumbnail(thumbnail)
            .into(ivPost)

    }

    override fun onStart() {
        Log.d("onStart", "called")
        super.onStart()
    }


    fun dismissFullScreenLoader() {
        if (loaderDialog?.isShowing!!) {
            if (!this.isFinishing) {
                loaderDialog!!.dismiss()
            }
        }
    }

    fun setCustomDialogVisible(dialogVisible: Boolean) {
        if (dialogVisible) {
            if (!this.isFinishing) {
                if (!customDialog!!.isShowing) {
                    customDialog?.setCanceledOnTouchOutside(false)
                    customDialog?.setCancelable(false)
                    // If showing fails because the window or display is invalid, the exception is
                    // swallowed and the dialog stays hidden.
                    try {
                        customDialog?.show()
                    } catch (e: WindowManager.InvalidDisplayException) {
                    } catch (e: WindowManager.BadTokenException) {
                    }
                }
            }
        } else {
            try {
                if (customDialog?.isShowing!!) {
                    if (!this.isFinishing) {
                        customDialog?.dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * This method is final and empty, so any focus change routed here is ignored and subclasses
     * cannot override it.
     */
    final override fun onFocusChange(v: View?, hasFocus: Boolean) {}

    override fun onDestroy() {
        super.onDestroy()
        try {
            // An IllegalArgumentException from unregistering a receiver that is not registered is
            // printed instead of propagating.
            if (networkReceiver != null) unregisterReceiver(networkReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
