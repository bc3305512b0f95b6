/*
 * Hosts the home screen's bottom navigation. onCreate reads the token, takes an optional selected
 * item from the intent extras, and builds a shared FragmentSwitcher over five tab ids unless one
 * already exists. The navigation view, container and flags live in companion fields shared by
 * every instance. onDestroy clears the switcher's stacks and nulls them. Back presses return to
 * the home tab while isFrameChanged is set. markCurrentBusiness saves the picked business locally
 * and then reports it to the server through three callbacks.
 */
package com.obbelio.app.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import app.business.HomeFragment
import app.fragment.FragmentSwitcher
import app.listeners.DispatchCallback
import app.listeners.HomeBusinessCallback
import app.listeners.HomeLoginCallback
import app.listeners.HomeLogoutCallback
import app.model.BusinessInfo
import app.network2.ApiClient
import app.prefs.PreferenceStore
import app.session.helpers.saveJson
import com.obbelio.app.BaseActivity
import com.obbelio.app.ObbeLio
import com.obbelio.app.R
import com.obbelio.app.photo.swap.SwapperActivity
import com.obbelio.app.utils.Constants
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import app.images.SelectedImages
import v4.BusinessSelectListener
class HomeActivity : BaseActivity(), BusinessSelectListener {
    @JvmField var preferences: PreferenceStore? = null
    @JvmField var userToken: String? = null
    /**
     * Starts at 0 and is replaced from the "is_selected_item" extra; only the value 1 triggers an
     * action, which reselects the home tab.
     */
    @JvmField var selectedItem: Int? = 0
    @JvmField var businessId : String=""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // The picker result's "KEY_DATA_RESULT" list replaces SelectedImages.paths. Only a
                // non-null, non-empty list opens SwapperActivity.
                1001 -> {
                    SelectedImages.paths.clear()
                    val resultPaths: ArrayList<String>? =
                        data!!.extras!!.getStringArrayList("KEY_DATA_RESULT")
                    SelectedImages.paths = resultPaths
                    if (SelectedImages.paths != null && SelectedImages.paths.isNotEmpty()) {
                        SelectedImages.paths.size
                        for (i in SelectedImages.paths.indices) {
                            val path = SelectedImages.paths[i]
                        }
                        val intent = Intent(this, SwapperActivity::class.java)
                        ObbeLio.appInstance
                        // Request code 0 has no branch in this method, so the swapper's result is
                        // ignored here.
                        startActivityForResult(intent, 0)
                    }

                }
            }
        }
    }

    override fun onBackPressed() {
        // A back press while the flag is set returns to the home tab and clears the flag, so only
        // a second back press leaves the activity.
        if (isFrameChanged) {
            bottomNavigation!!.menu.findItem(R.id.nav_home).isChecked = true
            FragmentSwitcher.instance!!.show(HomeFragment(), R.id.nav_home)
            isFrameChanged = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        Constants.setSecureWindow(this)
        preferences = PreferenceStore(this)
        userToken = preferences!!.sharedPreferences.getString("user_token", null)
        // Resets "is_change_frame" to false each time the activity is created.
        preferences!!.putBoolean("is_change_frame", false)
        container = findViewById(R.id.container)
        bottomNavigation = findViewById(R.id.bottom_navigation)
        FirebaseAnalytics.getInstance(this)

        // If an extra has the wrong type, the cast throws, the exception is swallowed and
        // selectedItem keeps its earlier value.
        try {
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey("is_selected_item"))
                    selectedItem = bundle.get("is_selected_item") as Int?
                if (bundle.containsKey("newnotification")) {
                    val i = bundle.get("newnotification") as Int?
                }
            }
        } catch (e: Exception) {
        }

        val navConfig = androidx.fragment.app.TabFragmentConfig(
            intArrayOf(R.id.nav_home, R.id.nav_video,R.id.nav_post, R.id.nav_tools, R.id.nav_profile)
        )
        navConfig.container = container!!
        navConfig.fragmentManager = supportFragmentManager
        // An existing switcher is reused. onDestroy nulls it, so the next creation after a destroy
        // builds a new one around the new container.
        if (FragmentSwitcher.instance == null) {
            FragmentSwitcher.instance = FragmentSwitcher(navConfig)
        }
        bottomNavigation!!.setOnNavigationItemSelectedListener(DispatchCallback(4, this))
        // Setting the selected id after the listener is attached makes the listener run for the
        // home tab.
        bottomNavigation!!.selectedItemId = R.id.nav_home
        selectedItem?.let {
            if (it == 1){
                bottomNavigation!!.selectedItemId = R.id.nav_home
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean{
        // The up button takes the same path as a back press, and the superclass result is still
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onDestroy() {
        super.onDestroy()
        val instance = FragmentSwitcher.instance
        if (instance != null) {
            val stacks = instance.stacks
            // Each tab's stack is emptied before the shared switcher is dropped.
            for (resID in stacks.keys) {
                val stack = instance.stacks[resID]
                stack!!.clear()
            }
            FragmentSwitcher.instance = null
        }
        // These companion fields hold views of this activity, so they are cleared when it is
        // destroyed.
        bottomNavigation = null
        container = null
    }

    override fun onRestart() {
        super.onRestart()
    }
    public override fun onResume() {
        super.onResume()
    }

    /**
     * The cast throws if the object is not a BusinessInfo. The stored "current_business"
     * preference is read for the request, and the !! check throws if it is absent. The dialog is
     * shown before the request, and any of the three callbacks can handle the outcome.
     */
    override fun markCurrentBusiness(pos: Int, `object`: Any?) {
        `object` as BusinessInfo
        businessId ="" + `object`.busi_id
        saveJson(this, `object`, "current_business")
        setCustomDialogVisible(true)
        val apis = ApiClient.getRestApis()
        ApiClient.enqueue(apis.markascurrentbusiness(businessId, userToken!!, preferences!!.sharedPreferences.getString("current_business", null)!!), HomeBusinessCallback(this,`object`) ,HomeLoginCallback(this),HomeLogoutCallback(this))
    }



    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var bottomNavigation: BottomNavigationView? = null

        @SuppressLint("StaticFieldLeak")
        @JvmField
        var container: FrameLayout? = null

        @JvmField
        var isFrameChanged = false

        /**
         * Set when a "view all" on the home screen switches to the video tab.
         */
        @JvmField
        var isVideoSelected = false
    }
}
