/*
 * Shows a frame list passed in as JSON so the user can reorder it by dragging, and offers two
 * static loaders that request frame lists from the API. onCreate reads the extras, takes the user
 * token from PreferenceStore and wires the toolbar buttons. It then parses the JSON and, only when
 * the list has at least one item, builds the adapter, the drag callback and the ItemTouchHelper
 * together. The adapter reports drag starts through onStartDrag, which passes them to that helper.
 * The loaders read userToken and prefs, so onCreate must have run first.
 */
package com.obbelio.app.activity

import app.adapter.FrameDragAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.api.RestApis
import com.obbelio.app.utils.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import drag.FrameDragCallback
import app.prefs.PreferenceStore
import v4.DragStartListener
import app.listeners.ChooseFrameDragCallback
import app.listeners.ChooseFrameDragHandler
import app.listeners.DragListBackClickListener
import app.listeners.DragListDismissHandler
import app.listeners.FavouriteFramesClickListener
import app.listeners.FrameListCallback2
import app.model.AllFrameListItem
import app.network2.ApiClient

class ChooseFrameDragListActivity : BaseActivity(), DragStartListener {

    var frameRecycler: RecyclerView? = null
    @JvmField
    var frameAdapter: FrameDragAdapter? = null
    @JvmField
    var prefs: PreferenceStore? = null
    @JvmField
    var userToken: String? = null
    @JvmField
    var businessId: String? = null
    @JvmField
    var businessType: String? = null
    var frameList: String? = null
    /**
     * Set only when the parsed list is non-empty; otherwise it stays null, and then no adapter
     * exists to call onStartDrag.
     */
    var dragHelper: ItemTouchHelper? = null


    /**
     * Called through the DragStartListener that the adapter received; it passes the holder on so
     * the ItemTouchHelper begins dragging that row.
     */
    override fun onStartDrag(holder: FrameDragAdapter.DragViewHolder?) {
        (dragHelper!!).startDrag(holder!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drag_frame_list)
        // Each extra is cast to String?, and a value of another type throws; the catch then skips
        // the keys not yet read, so a non-String business_type, for example, leaves businessId
        // null.
        try {
            val data = intent.extras
            if (data != null) {
                if (data.containsKey("frame_list")) {
                    frameList = data.get("frame_list") as String?
                }
                if (data.containsKey("business_type")) {
                    businessType = data.get("business_type") as String?
                }
                if (data.containsKey("business_id")) {
                    businessId = data.get("business_id") as String?
                }
            }
        } catch (e: Exception) {
            // Malformed extras are ignored
        }

        prefs = PreferenceStore(this@ChooseFrameDragListActivity)
        Constants.setSecureWindow(this@ChooseFrameDragListActivity)
        // Null when no token is stored, but the companion loaders require it to be non-null.
        userToken = prefs!!.preferences.getString("user_token", null)

        val customToolBar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(customToolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val ivBack = customToolBar.findViewById<View>(R.id.ivBack) as ImageView
        val btn_next = customToolBar.findViewById<View>(R.id.btn_next) as TextView
        btn_next.setOnClickListener(FavouriteFramesClickListener(btn_next, this@ChooseFrameDragListActivity))
        ivBack.setOnClickListener(DragListBackClickListener(ivBack, this@ChooseFrameDragListActivity))

        frameRecycler = findViewById(R.id.rv_frameList)

        val gson = Gson()
        val collectionType = object : TypeToken<ArrayList<AllFrameListItem>>() {}.type
        // The frame_list extra is required: frameList!! throws when it is absent, and the fromJson
        // result is also asserted non-null, so a JSON null fails here as well.
        val frames = gson.fromJson<ArrayList<AllFrameListItem>>(frameList!!, collectionType)!!

        // With an empty list nothing is attached, so the recycler gets neither an adapter nor a
        // layout manager.
        if (!frames.isEmpty()) {
            frameAdapter = FrameDragAdapter(this,frames,this)
            val callback=FrameDragCallback(frameAdapter!!)
            dragHelper=ItemTouchHelper(callback)
            (dragHelper as ItemTouchHelper).attachToRecyclerView(frameRecycler!!)
             // A span count of 1 lays the frames out in a single column.
             frameRecycler!!.layoutManager = GridLayoutManager(this@ChooseFrameDragListActivity,1)
            frameRecycler!!.adapter = frameAdapter
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        /**
         * Static so callers holding the instance can reload; current_political_business,
         * default_image_size_id and the user token must all be set, or the !! asserts throw before
         * any request is queued.
         */
        @JvmStatic
        fun loadPoliticalFrames(owner:ChooseFrameDragListActivity) {
            owner.setCustomDialogVisible(true)
            val restApis = ApiClient.getRestApis()
            val parsedUserToken = owner.userToken!!
            val parsedBusinessId = owner.prefs!!.preferences.getString("current_political_business", null)!!
            val parsedSizeId = owner.prefs!!.preferences.getString("default_image_size_id", null)!!
            // Asks for "Photo" frames with 2 as the last argument; every handler object receives
            // the same activity.
            ApiClient.enqueue(
                RestApis.Defaults.getFramesWithDefaults(restApis, parsedUserToken, "Photo", parsedBusinessId, parsedSizeId, 2),
                FrameListCallback2(owner),
                DragListDismissHandler(owner),
                ChooseFrameDragHandler(owner)
            )
        }



        @JvmStatic
        fun loadBusinessFrames(instance: ChooseFrameDragListActivity) {
            instance.setCustomDialogVisible(true)
            val restApis = ApiClient.getRestApis()
            val parsedUserToken = instance.userToken!!
            val parsedBusinessId = instance.prefs!!.preferences.getString("current_business", null)!!
            val parsedSizeId = instance.prefs!!.preferences.getString("default_image_size_id", null)!!
            // Same request as the political loader, but with a null type, the current_business id
            // and 6 as the last argument.
            ApiClient.enqueue(
                RestApis.Defaults.getFramesWithDefaults(restApis, parsedUserToken, null, parsedBusinessId, parsedSizeId, 6),
                ChooseFrameDragHandler(instance),
                ChooseFrameDragCallback(instance),
                DragListDismissHandler(instance)
            )
        }

    }

}
