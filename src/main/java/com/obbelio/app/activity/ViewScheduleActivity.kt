/*
 * Loads the user's scheduled posts from the server into three shared lists, one each for all,
 * image and video items, and shows them under a tab layout backed by a view pager. onCreate builds
 * the tabs and the pager, reads the stored token and calls loadSchedules. A successful load fills
 * the companion lists, refreshes the three fragment adapters and rebuilds the pager on the tab
 * that was showing. Selecting a tab updates selectedTabIndex, which onItemClick uses to cast the
 * tapped item before it asks the server to remove that item by its spId.
 */
package com.obbelio.app.activity

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import app.adapter.ProfilePagerAdapter
import app.business.MyPostFragment
import app.business.MyPostFragment3
import app.business.ViewScheduleFragment
import app.session.helpers.showNoInternetDialog
import v4.BusinessSelectListener
import app.listeners.ScheduleResultCallback
import app.listeners.ScheduleResultHandler
import app.listeners.ScheduleResultHandler2
import app.listeners.ViewScheduleCallback
import app.listeners.ViewScheduleCallback3
import app.listeners.ViewScheduleCallback2
import app.network2.ApiClient

import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.model.AllScheduleItem
import app.model.ImageScheduleItem
import app.model.ScheduleListResponse
import app.model.VideosallScheduleItem
import com.obbelio.app.utils.Constants
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

/**
 * Shows scheduled posts under three tabs. It also deletes the post reported through
 * onItemClick.
 */
class ViewScheduleActivity : BaseActivity(), BusinessSelectListener {

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager

    var userToken: String? = null
    /**
     * This index picks which item type onItemClick casts to: 0 is all, 1 is images and 2 is
     * video. It must follow the selected tab.
     */
    var selectedTabIndex: Int? = 0

    /**
     * These lists are shared with the tab pages. Each stays null until loadSchedules gets a
     * successful response, and each later load replaces it with the list from the response.
     */
    companion object {
        var allSchedules: ArrayList<AllScheduleItem>? = null
        var imageSchedules: ArrayList<ImageScheduleItem>? = null
        var videoSchedules: ArrayList<VideosallScheduleItem>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_schedule)
        Constants.setSecureWindow(this)

        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)

        // The tabs are added in the order All, Images, Video, so positions 0, 1 and 2 match the
        // values of selectedTabIndex.
        tabLayout.addTab(
            tabLayout.newTab().apply {
                setText("All")
            }
        )

        tabLayout.addTab(
            tabLayout.newTab().apply {
                setText("Images")
            }
        )

        tabLayout.addTab(
            tabLayout.newTab().apply {
                setText("Video")
            }
        )

        tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // The page count comes from tabCount, which is 3 here, so pager pages and tabs line up by
        // index.
        viewPager.adapter =
            ProfilePagerAdapter(
                this,
                supportFragmentManager,
                tabLayout.tabCount,
                1
            )

        // Swiping to a page selects the matching tab, which also fires the tab listener below, so
        // selectedTabIndex follows swipes as well as taps.
        viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        )

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.getPosition()

                // Positions outside 0 to 2 leave selectedTabIndex and the adapters unchanged.
                when (tab.getPosition()) {
                    0 -> {
                        selectedTabIndex = 0
                        ViewScheduleFragment.adapter?.notifyDataSetChanged()
                    }
                    1 -> {
                        selectedTabIndex = 1
                        MyPostFragment.scheduleAdapter?.notifyDataSetChanged()
                    }
                    2 -> {
                        selectedTabIndex = 2
                        MyPostFragment3.adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        val preferences =
            getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)

        // The token may be null. loadSchedules then sends the string "null", while onItemClick
        // throws at !!.
        userToken = preferences.getString("user_token", null)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val textTitle =
            toolbar.findViewById<TextView>(R.id.tvtitle)

        val imageBack =
            findViewById<ImageView>(R.id.icback)

        // The back icon in the toolbar acts like the system back button.
        imageBack.setOnClickListener {
            onBackPressed()
        }

        textTitle.text =
            resources.getString(R.string.txt_schedule)

        loadSchedules()
    }

    fun loadSchedules() {
        // The progress dialog is hidden again in each of the three callbacks below: success, error
        // message and no connection.
        setCustomDialogVisible(true)

        ApiClient.enqueue(
            ApiClient.getRestApis().getScheduledPost(userToken.toString()),
            { response: ScheduleListResponse ->
                setCustomDialogVisible(false)

                // The three lists replace the previous ones outright, so nothing is merged with
                // earlier loads.
                allSchedules = response.data.all
                imageSchedules = response.data.images
                videoSchedules = response.data.videos

                ViewScheduleFragment.adapter?.notifyDataSetChanged()
                MyPostFragment.scheduleAdapter?.notifyDataSetChanged()
                MyPostFragment3.adapter?.notifyDataSetChanged()
                // A tab builds its list when its page is made, so the pages are made again with
                // the loaded lists, on the tab that was showing.
                viewPager.adapter = ProfilePagerAdapter(this, supportFragmentManager, tabLayout.tabCount, 1)
                // This class only ever sets selectedTabIndex to 0, 1 or 2, so the !! holds unless
                // other code assigns null.
                viewPager.currentItem = selectedTabIndex!!
            },
            { errorMessage ->
                setCustomDialogVisible(false)
                // The error value is shown as a short toast through toString.
                Toast.makeText(this, errorMessage.toString(), Toast.LENGTH_SHORT).show()
            },
            {
                setCustomDialogVisible(false)
                showNoInternetDialog(this, NoOpAction)
            }
        )
    }

    /**
     * The tapped item must have the type that matches the selected tab: AllScheduleItem for 0,
     * ImageScheduleItem for 1 and VideosallScheduleItem for 2. Any other type makes the cast
     * throw, and any other index sends nothing. For example, with tab 1 showing, an
     * ImageScheduleItem whose spId is 42 sends removeSchedulePost(token, "42").
     */
    override fun onItemClick(position: Int, `object`: Any?) {

        when (selectedTabIndex) {

            0 -> {
                val data = `object` as AllScheduleItem
                setCustomDialogVisible(true)

                val call =
                    ApiClient.getRestApis().removeSchedulePost(
                        userToken!!,
                        data.spId.toString()
                    )

                // Each tab passes its own set of three handlers, each built on this activity, in
                // the same success, error and no-connection order that loadSchedules uses.
                ApiClient.enqueue(
                    call,
                    ScheduleResultHandler(this),
                    ScheduleResultHandler2(this),
                    ViewScheduleCallback(this)
                )
            }

            1 -> {
                val data = `object` as ImageScheduleItem
                setCustomDialogVisible(true)

                val call =
                    ApiClient.getRestApis().removeSchedulePost(
                        userToken!!,
                        data.spId.toString()
                    )

                // On tab 1 an error only hides the progress dialog and shows no message, while the
                // same callback class handles both success and no connection.
                ApiClient.enqueue(
                    call,
                    ScheduleResultCallback(this),
                    {
                        setCustomDialogVisible(false)
                    },
                    ScheduleResultCallback(this)
                )
            }

            2 -> {
                val data = `object` as VideosallScheduleItem
                setCustomDialogVisible(true)

                val call =
                    ApiClient.getRestApis().removeSchedulePost(
                        userToken!!,
                        data.spId.toString()
                    )

                ApiClient.enqueue(
                    call,
                    ViewScheduleCallback2(this),
                    ViewScheduleCallback3(this),
                    ViewScheduleCallback3(this)
                )
            }
        }
    }

    /** The images list's adapter asks for the removal under this name. */
    override fun onDeleteClick(position: Int, item: Any?) = onItemClick(position, item)

    /**
     * For the home button, onBackPressed runs first. The item is then still passed to the base
     * handler, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
