/*
 * Loads all frames for a business or a political profile and shows them in a list while a shimmer
 * placeholder runs. onCreate reads the business type and an optional business id from the extras.
 * It fills any id still empty from stored preferences, then queues one getAllFrames call. The
 * three handler objects receive this activity, so they can reach the public frameRecycler,
 * frameAdapter and shimmerLayout fields.
 */
package com.obbelio.app.activity

import app.adapter.FrameListAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.d_2
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.facebook.shimmer.ShimmerFrameLayout
import app.listeners.ActionClickListener3
import app.listeners.ChooseFrameBackClickListener
import app.listeners.FrameListLoadedHandler
import app.listeners.FrameListShimmerLambda
import app.listeners.FrameListUpdater
import app.model.BusinessInfo
import app.model.PoliticalBusinessItem
import app.network2.ApiClient
import app.prefs.PreferenceStore

class ChooseFrameListActivity : BaseActivity() {

    @JvmField
    var frameRecycler: RecyclerView? = null
    @JvmField
    var frameAdapter: FrameListAdapter? = null
    var prefs: PreferenceStore? = null
    var userToken: String? = null
    /**
     * An empty string, not null, marks an id that is still unresolved; onCreate compares against
     * "" to decide whether to look it up.
     */
    var businessId: String? = ""
    var currentBusinessId: String? = ""
    /**
     * Stays "Business" when the extra is absent.
     */
    var businessType: String? = "Business"
    @JvmField
    var shimmerLayout: ShimmerFrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame_list)
        // A non-String value for either key throws on the cast; the catch then keeps the defaults
        // for the keys not yet read.
        try {
            val data = intent.extras
            if (data != null) {
                if (data.containsKey("business_type")) {
                    businessType = data.get("business_type") as String?
                }
                if (data.containsKey("userBusinessId")) {
                    businessId = data.get("userBusinessId") as String?
                }
            }
        } catch (e: Exception) {
            // Malformed extras are ignored
        }

        prefs = PreferenceStore(this@ChooseFrameListActivity)
        Constants.setSecureWindow(this@ChooseFrameListActivity)
        userToken = prefs!!.preferences.getString("user_token", null)

        val customToolBar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(customToolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val ivBack = customToolBar.findViewById<View>(R.id.ivBack) as ImageView

        val btn_next = customToolBar.findViewById<View>(R.id.btn_next) as TextView
        btn_next.setOnClickListener(ActionClickListener3(3, this@ChooseFrameListActivity))
        ivBack.setOnClickListener(ChooseFrameBackClickListener(ivBack, this@ChooseFrameListActivity))

        frameRecycler = findViewById(R.id.rv_frameList)
        shimmerLayout = findViewById(R.id.simmmerlayout)
        // Started before the request is queued so the placeholder covers the wait.
        shimmerLayout!!.startShimmer()


        // Only the exact string "Business" takes this branch; any other value reads the political
        // keys instead.
        if (businessType == "Business") {
            // currentBusinessId starts as "" and nothing earlier changes it, so this always loads
            // the stored current_business id.
            if (currentBusinessId == "") {
                currentBusinessId = prefs!!.preferences.getString("current_business", null)
            }
            // This reads the com.obbelio.app.session file, not PreferenceStore, and only when the
            // extras gave no id or an empty one; if no object comes back, businessId stays "".
            if (businessId == "") {
                val sharedPreferences = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE)
                val loadedBusinessInfo = d_2.fromJson(BusinessInfo::class.java, sharedPreferences.getString("current_business", null)) as BusinessInfo?
                if (loadedBusinessInfo != null) {
                    businessId = loadedBusinessInfo.busi_id.toString()
                }
            }
        } else {
            if (currentBusinessId == "") {
                currentBusinessId = prefs!!.preferences.getString("current_political_business", null)
            }
            // Mirrors the business lookup against the political entry, taking pb_id instead of
            // busi_id.
            if (businessId == "") {
                val sharedPreferences = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE)
                val loadedBusinessInfo = d_2.fromJson(PoliticalBusinessItem::class.java, sharedPreferences.getString("current_political_business", null)) as PoliticalBusinessItem?
                if (loadedBusinessInfo != null) {
                    businessId = loadedBusinessInfo.pb_id.toString()
                }
            }
        }

        // Every argument is asserted non-null, so a missing user token or stored current id throws
        // before the request is queued.
        val restApis = ApiClient.getRestApis()
        val parsedUserToken = userToken!!
        val parsedBusinessType = businessType!!
        val parsedBusinessId = businessId!!
        val parsedCurrentBusinessId = currentBusinessId!!

        ApiClient.enqueue(
            restApis.getAllFrames(parsedUserToken, parsedBusinessType, parsedBusinessId, parsedCurrentBusinessId),
            FrameListUpdater(this),
            FrameListShimmerLambda(this),
            FrameListLoadedHandler(this)
        )

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

}
