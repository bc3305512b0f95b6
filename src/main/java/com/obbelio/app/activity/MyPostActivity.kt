/*
 * Shows the user's posts in two tabs, Images and Videos, paged by ProfilePagerAdapter in a
 * ViewPager. onCreate sets up the toolbar with a back arrow and asks Dexter for the media
 * permissions that fit the running Android version. It then links tabs and pager both ways, so a
 * swipe selects the matching tab and a tab tap moves the page. showSettingsDialog builds a dialog
 * asking the user to grant permissions in app settings. onOptionsItemSelected maps the toolbar
 * arrow to Back.
 */
package com.obbelio.app.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.adapter.ProfilePagerAdapter
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.Dexter
import app.listeners.DialogButtonListener
import app.listeners.DialogClickHandler2
import app.listeners.MyPostPermissionListener
import app.listeners.PermissionListener
import androidx.appcompat.app.AlertDialog

class MyPostActivity : BaseActivity() {

    var viewPager: ViewPager? = null
    var tabLayout: TabLayout? = null
    companion object {
        /**
         * Passed to ProfilePagerAdapter as its starting tab index.
         */
        const val DEFAULT_TAB = 0
        @JvmStatic
        fun showSettingsDialog(mActivity: MyPostActivity) {
            val builder = AlertDialog.Builder(mActivity, R.style.AlertDialogTheme)
            builder.setTitle("Need Permissions")
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
            // The button actions come from DialogClickHandler2 and DialogButtonListener, selected
            // by the numeric codes passed here.
            builder.setPositiveButton("GOTO SETTINGS", DialogClickHandler2(2, mActivity))
            builder.setNegativeButton("Cancel", DialogButtonListener(23))
            builder.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_post)
        val toolBar=findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_ios_24)
        val tittle=toolBar.findViewById<View>(R.id.tvtitle) as TextView
        tittle.text=resources.getString(R.string.txt_my_posts)
        Constants.setSecureWindow(this)

        // permitAll turns off StrictMode thread checks, so disk or network work on the main thread
        // of this process is no longer flagged.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build());
        // Android 13 replaced READ_EXTERNAL_STORAGE for media with READ_MEDIA_IMAGES and
        // READ_MEDIA_VIDEO, so each branch requests its own set with its own listener class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //TIRAMISU is code for API level 33
            Dexter.withContext(this)
                .withPermissions(*arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)).withListener(
                    PermissionListener(this)
                ).check()
        }else {
            Dexter.withContext(this)
                .withPermissions(*arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)).withListener(
                   MyPostPermissionListener(this)
                ).check()
        }
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)


        tabLayout!!.addTab(tabLayout!!.newTab().setText("Images"))
        tabLayout!!.addTab(tabLayout!!.newTab().setText("Videos"))
        // Both tabs must be added first; the adapter is built with this count, 2, as its number of
        // pages.
        val tabCount = tabLayout!!.getTabCount()
        val pagerAdapter=ProfilePagerAdapter(this, supportFragmentManager,tabCount, DEFAULT_TAB )
        viewPager!!.setAdapter(pagerAdapter)

        // This keeps the selected tab in step with swipes. onTabSelected below moves the pager on
        // a tap; reselecting or leaving a tab does nothing.
        viewPager!!.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager!!.setCurrentItem(tab.getPosition())
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })


    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item?.getItemId()) {

            // android.R.id.home is the toolbar's up arrow set in onCreate; after handling it,
            // super is still called, and its result is returned.
            android.R.id.home -> this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
