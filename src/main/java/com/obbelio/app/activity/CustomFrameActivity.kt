/*
 * Shows a three-column grid of greeting frames for one custom category, filtered by language and
 * sub-category, and previews a tapped item's banner behind the grid. onCreate wires the toolbar,
 * resets the stored "languages_id" and "sub_category_id" to "0", then calls loadCategoryPosts.
 * loadCategoryPosts reads those two preferences back and enqueues the request with
 * LoadFramesCallback and two shimmer actions. Language and sub-category picks write the
 * preferences, clear items, set isPaging and reload page "0". The scroll listener loads the
 * current page when the last row shows, but only while isPaging is false and hasMore is true.
 */
package com.obbelio.app.activity

import app.adapter.FrameAdapter
import app.adapter.LanguageAdapter4
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.d_2
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.model.GreetingItem
import app.model.LanguagesItem
import app.model.SubCategoryItemResponse
import com.obbelio.app.utils.Constants
import com.facebook.shimmer.ShimmerFrameLayout
import app.listeners.ActionClickListener
import app.listeners.ClickDispatcher2
import app.listeners.CustomFrameBackClickListener
import app.listeners.CustomFrameShimmerLambda
import app.listeners.DialogDismissClickListener
import app.listeners.LanguageListClickListener
import app.listeners.LoadFramesCallback
import app.listeners.ShimmerHideAction
import app.network2.ApiClient
import app.prefs.PreferenceStore
import v4.BusinessSelectListener
import v4.LanguageListener
import v4.OnLanguageSelectListener
import java.util.ArrayList

class CustomFrameActivity : BaseActivity() , BusinessSelectListener,
    OnLanguageSelectListener, LanguageListener {

    lateinit var categoryRecycler: RecyclerView
    lateinit var dataRecycler: RecyclerView
    lateinit var backgroundImage: ImageView
    lateinit var layoutManager: GridLayoutManager
    lateinit var prefs: PreferenceStore
    /**
     * Dropped in onDestroy.
     */
    @JvmField var languageAdapter: LanguageAdapter4? = null
    /**
     * Set to null on every language or sub-category change and in onDestroy; onSubCategorySelected
     * force-unwraps it whenever items is non-empty.
     */
    @JvmField var adapter: FrameAdapter? = null
    lateinit var languagesIcon: AppCompatImageView
    /**
     * Read from the "user_token" preference in onCreate; loadCategoryPosts force-unwraps it, so a
     * missing token throws before any request.
     */
    @JvmField var userToken: String? = null
    /**
     * Read only in onCreate: when true, the scroll listener that loads further pages is attached.
     */
    @JvmField var isPaginationEnabled: Boolean = true
    /**
     * Guard for the scroll listener, which starts no request while this is true; every shown load
     * path sets it to true first.
     */
    @JvmField var isPaging = false
    /**
     * Sent as the mode string when scrolling requests another page.
     */
    @JvmField var page: Int = 0
    /**
     * The scroll listener requests another page only when this is true.
     */
    @JvmField var hasMore: Boolean = false
    /**
     * Taken from the "custom_category_id" extra; loadCategoryPosts force-unwraps it.
     */
    @JvmField var customCategoryId: String? = null
    lateinit var photoRecycler: RecyclerView
    /**
     * Mirrors the "languages_id" preference, but requests read the preference, not this field.
     */
    @JvmField var languageId: String = "0"
    @JvmField var jsonFlag: String = "0"
    @JvmField var subCategoryId: String = "0"
    @JvmField var languages: ArrayList<LanguagesItem> = arrayListOf()
    /**
     * onLanguageSelected force-unwraps this, so it must be assigned before a language is picked.
     */
    @JvmField var languagesDialog: AlertDialog? = null
    lateinit var shimmerBusiness: ShimmerFrameLayout
    @JvmField var pageOffset = 0
    @JvmField var itemCount: Int = 0
    @JvmField var lastIndex: Int = 0
    @JvmField var postMode: String? = null
    /**
     * Position of the chosen sub-category; reset to 0 in onCreate.
     */
    @JvmField var selectedPosition: Int = 0
    lateinit var nextButton: TextView
    @JvmField var bannerImageUrl: String? = ""          // Banner Image url
    @JvmField var imageWidth: String = "" // Image Width
    @JvmField var imageHeight: String = ""  //Image Height
    @JvmField var imageUrl: String? = ""   // image url
    @JvmField var itemId: String = ""     // item Id
    /**
     * Frames currently loaded; cleared on every filter change and in onDestroy, and its size is
     * the smooth-scroll target when paging.
     */
    @JvmField var items: ArrayList<GreetingItem> = arrayListOf()
    /**
     * Last item passed to showBannerForItem, assigned even when that item has no banner.
     */
    @JvmField var selectedItem: GreetingItem? = null
    @JvmField var subCategories: ArrayList<SubCategoryItemResponse> = arrayListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_frame)
        Constants.setSecureWindow(this)
        val layroot: LinearLayout = findViewById(R.id.layroot)
        backgroundImage = findViewById(R.id.ivbackground)
        dataRecycler = findViewById(R.id.rvdata)
        categoryRecycler = findViewById(R.id.rvcategory)
        prefs = PreferenceStore(this)
        userToken = prefs.sharedPreferences.getString("user_token", null)
        // Clears the frame-changed flag each time this screen is created.
        prefs.putBoolean("is_change_frame", false)

        // iniUi Components
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val tvTitle: TextView = toolbar.findViewById(R.id.tvtitle)
        languagesIcon = toolbar.findViewById(R.id.ivLanguages)
        val ivBackPressed: AppCompatImageView = toolbar.findViewById(R.id.ivBackPressed)
        ivBackPressed.setOnClickListener(CustomFrameBackClickListener(ivBackPressed, this))
        tvTitle.text = getString(R.string.lbl_select_greetings)
        nextButton = toolbar.findViewById(R.id.btn_next)
        nextButton.text = resources.getString(R.string.txt_next)
        nextButton.setOnClickListener(ClickDispatcher2(1, this))
        languagesIcon.setOnClickListener(LanguageListClickListener(languagesIcon, this))
        val shimmerLayout: ShimmerFrameLayout = findViewById(R.id.simmmerlayout)
        val shimmerPhoto: ShimmerFrameLayout = findViewById(R.id.simmmerPhoto)
        shimmerBusiness = findViewById(R.id.simmmerBusinessphoto)
        // Both filters go back to "0" so the first request does not reuse a language or
        // sub-category stored by an earlier visit.
        selectedPosition = 0
        prefs.putString("languages_id", "0")
        prefs.putString("sub_category_id", "0")


        //init data  Syncing photo list
        layoutManager = GridLayoutManager(this, 3)
        dataRecycler.layoutManager = layoutManager
        dataRecycler.itemAnimator = DefaultItemAnimator()
        customCategoryId = intent.getStringExtra("custom_category_id")
        // After finish(), loadCategoryPosts below runs only when a user language is stored, which
        // it force-unwraps.
        if (!d_2.z(prefs, "isLanguages")) {
            val intent = Intent(this, LanguagesActivity::class.java)
            finish()
            // A negative request code makes this a plain launch that returns no result.
            startActivityForResult(intent, -1, null)
            if (prefs.sharedPreferences.getString("set_user_language", null) == null) return
        }
        loadCategoryPosts(this, source = 7)
        if (isPaginationEnabled) {
            dataRecycler.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Holds the adapter's total item count, not the number of visible rows.
                    val visibleItemCount = recyclerView.layoutManager?.itemCount
                    // Despite its name this is the last visible position, or 0 when the layout
                    // manager is not linear.
                    val firstVisibleItemPosition =
                        if (recyclerView.layoutManager is LinearLayoutManager || recyclerView.layoutManager is LinearLayoutManager){
                            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        }
                        else 0
                    // Example: with 30 items, the load starts when position 29 is the last visible
                    // one, since 30 - 1 == 29; position 0 never triggers.
                    if (firstVisibleItemPosition != 0 && !isPaging) {
                        if (visibleItemCount != null && visibleItemCount - 1 == firstVisibleItemPosition) {
                            // Set even when hasMore is false, so after the last page the listener
                            // stays idle until something resets it.
                            isPaging = true
                            if (hasMore) {
                                if (items.isNotEmpty()) {
                                    dataRecycler.smoothScrollToPosition(items.size)
                                }
                                // Passes the current page number as the mode string.
                                loadCategoryPosts(
                                    this@CustomFrameActivity,
                                    page.toString(),
                                    4
                                )
                            }
                        }
                    }
                }
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
    }

    override fun onBackPressed() {
        // When opened from a notification, back leads to HomeActivity instead of returning to an
        // earlier screen; EmptyIntentConfigurator adds no extras.
        val isFromNotification: Boolean = intent.getBooleanExtra("isFromNotification", false)
        if (isFromNotification) {
            val intent = Intent(this, HomeActivity::class.java)
            EmptyIntentConfigurator(intent)
            startActivityForResult(intent, -1, null)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Drops adapters and lists and clears Glide's bitmap pool so the frame bitmaps loaded here can
     * be freed.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        items.clear()
        languages.clear()
        languageAdapter = null
        Glide.get(this).getBitmapPool().clearMemory()
    }


    // banner Image  for item
    override fun showBannerForItem(pos: Int, item: Any?) {
        // The cast throws if the item is not a GreetingItem.
        val categoryItem: GreetingItem = item as GreetingItem
        // Assigned before the banner check, so an item without a banner becomes selected while the
        // fields below keep the previous item's values.
        selectedItem = categoryItem
        if (categoryItem.banner_image != null && !(categoryItem.banner_image.equals(
                "",
                ignoreCase = true
            ))
        ) {

            bannerImageUrl = categoryItem.banner_image
            imageUrl = categoryItem.image
            itemId = categoryItem.id.toString()
            imageHeight = categoryItem.image_height.toString()
            imageWidth = categoryItem.image_width.toString()
            // A null is_json throws here.
            jsonFlag = categoryItem.is_json!!.toString()
            postMode = categoryItem.post_mode

            // The plain image loads as a thumbnail while the banner loads; the same placeholder
            // covers both loading and error.
            val thumbnail = Glide.with(this)
                .load(categoryItem.image)
            val options =
                Glide.with(this)
                    .load(categoryItem.banner_image)
                    .thumbnail(thumbnail)
                    .placeholder(R.drawable.black_transparent_placeholder)
                    .error(R.drawable.black_transparent_placeholder)
            options.into(backgroundImage)

        }
    }

    override fun onLanguageSelected(item: LanguagesItem) {
        languagesDialog!!.dismiss()
        languageId = item.id.toString()
        // Written to the preference because loadCategoryPosts reads the filter from there; the
        // stored sub-category is left as is.
        prefs.putString("languages_id", languageId)
        shimmerBusiness.startShimmer()
        shimmerBusiness.visibility = View.VISIBLE
        adapter = null
        items.clear()
        isPaging = true
        loadCategoryPosts(
            this,
            "0",
            4,
        )
    }

    override fun onSubCategorySelected(position: Int, item: SubCategoryItemResponse) {
        if (items.isNotEmpty()) {
            items.clear()
            // The adapter is told the list is empty before being dropped, so old rows are not left
            // showing; a null adapter with non-empty items throws here.
            adapter!!.notifyDataSetChanged()
        }
        adapter = null
        selectedPosition = position
        shimmerBusiness.startShimmer()
        shimmerBusiness.visibility = View.VISIBLE
        subCategoryId = item.id.toString()
        // Choosing a sub-category resets the language filter sent with the request, though the
        // languageId field keeps its old value.
        prefs.putString("languages_id", "0")
        prefs.putString("sub_category_id", subCategoryId)
        isPaging = true
        loadCategoryPosts(
            this,
            "0",
            2,
        )
    }

    companion object{
        const val NO_REQUEST = 0

        @JvmStatic
        fun loadCategoryPosts(activity: CustomFrameActivity, mode: String = "0", source: Int) {
            val subCategoryId: String? = activity.prefs.sharedPreferences.getString("sub_category_id", null)
            val languageId: String? = activity.prefs.sharedPreferences.getString("languages_id", null)

            // LoadFramesCallback receives the mode and the filter values that this request was
            // built with.
            ApiClient.enqueue(
                ApiClient.getRestApis().getLanguageCustomeCategoryPost(
                    activity.customCategoryId!!,
                    activity.userToken!!,
                    languageId!!,
                    mode,
                    subCategoryId.toString(),
                    "0",
                    activity.prefs.sharedPreferences.getString("set_user_language", null)!!
                ),
                LoadFramesCallback(
                    activity,
                    mode,
                    languageId,
                    subCategoryId
                ),
                CustomFrameShimmerLambda(activity),
                ShimmerHideAction(activity)
            )


        }
    }

    /**
     * The view held in negativeButton (btnOk) gets the action label and ActionClickListener, and
     * positiveButton (btnCancel) only dismisses. type 0 shows the business label, and any other
     * value shows the political one.
     */
    fun showAddBusinessDialog(type: Int) {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_add_busines_dialog, null)
        val title = dialogView.findViewById<TextView>(R.id.tvTitle)
        val messageText = dialogView.findViewById<TextView>(R.id.tvMessage)
        val negativeButton = dialogView.findViewById<Button>(R.id.btnOk)
        val positiveButton = dialogView.findViewById<Button>(R.id.btnCancel)
        title.text = getString(R.string.sorry)
        messageText.text = getString(R.string.lbl_making_post)
        builder.setView(dialogView).setCancelable(true)
        val dialog = builder.create()
        negativeButton.text =
            if (type == 0) getString(R.string.lbl_add_business) else getString(R.string.lbl_add_political)
        positiveButton.setOnClickListener(DialogDismissClickListener(dialog, 1))
        negativeButton.setOnClickListener(ActionClickListener(type, 1, this, dialog))
        dialog.show()
    }


}
