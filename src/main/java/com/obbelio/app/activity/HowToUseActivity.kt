/*
 * Shows a list of how-to-use items fetched from the server for the stored user token, and starts
 * the video player for a picked one. onCreate binds the views, reads the token from the session
 * preferences, shows the loading dialog and queues the getHowToUse call with three listener
 * objects that each hold this activity. recyclerView, adapter, noDataLayout and videos are public,
 * so code outside the class can set and read them directly.
 */
package com.obbelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.listeners.HowToUseCallback
import app.listeners.HowToUseContinuation
import app.listeners.HowToUseLoadCallback
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import app.adapter.HowToUseAdapter
import app.network2.ApiClient
import v4.BusinessSelectListener
import app.model.HowtoUseItem

/**
 * Lists how-to-use videos; picking one, reported through onHowToUseItemClick, opens the video
 * player.
 */
class HowToUseActivity : BaseActivity(), BusinessSelectListener {
    lateinit var recyclerView: RecyclerView
    @JvmField var userToken: String? = null
    lateinit var adapter: HowToUseAdapter
    lateinit var noDataLayout: LinearLayout
    @JvmField var videos = ArrayList<HowtoUseItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_to_use)
        Constants.setSecureWindow(this)
        recyclerView = findViewById(R.id.rvdata)
        noDataLayout = findViewById(R.id.rlNoData)
        val prefs = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE)
        // The token is null when the session has none; the request below then sends the text
        // "null", because toString on a null String gives that.
        userToken = prefs!!.getString("user_token", null)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val title = toolbar.findViewById<TextView>(R.id.tvtitle)
        val backBtn = findViewById<ImageView>(R.id.icback)
        backBtn.setOnClickListener {
            onBackPressed()
        }
        // The dialog is shown before the request is queued so it covers the wait; nothing in this
        // class hides it again.
        setCustomDialogVisible(true)
        val apis = ApiClient.getRestApis()
        val call = apis.getHowToUse(userToken.toString())
        ApiClient.enqueue(call, HowToUseLoadCallback(this), HowToUseContinuation(this), HowToUseCallback(this))
    }

    override fun onHowToUseItemClick(b: Int, o: Any?) {
        // A null item passes this nullable cast, but the !! on its first use below then throws.
        val howtoUse = o as HowtoUseItem?

        val intent = Intent(this, HowToUseVideoPlayerActivity::class.java)
        intent.putExtra("video_url", howtoUse!!.url)
        intent.putExtra("video_name", howtoUse.name.toString())
        // A negative request code starts the player without asking for a result, so no
        // onActivityResult call comes back for it.
        startActivityForResult(intent, -1)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button runs the same back action as the toolbar's back image, then still falls
        // through to the default handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
