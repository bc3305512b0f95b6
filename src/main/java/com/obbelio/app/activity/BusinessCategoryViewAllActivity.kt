/*
 * Shows a business category's templates on two pages, images and videos, and keeps the user's
 * filter choices both in PreferenceStore and in static fields. onCreate binds the views into the
 * companion fields, stores category_id and sub_category_id, resets the language and size ids, and
 * builds a ViewPager that starts with only the image fragment. Callbacks from the sub-category,
 * size and language pickers first write new ids to the preferences. They then empty the current
 * page fragment's static list, drop its adapter, zero its page number and call its helper's reset.
 * Picking an item copies its fields into the companion object and then either sets the video
 * player's source or loads the image into ivbackground, sized from the screen width and the
 * image's pixel dimensions.
 */
package com.obbelio.app.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.listeners.ActionClickListener3
import app.listeners.BackClickListener4
import app.listeners.DialogDismissClickListener2
import app.listeners.LanguageListOpener
import app.listeners.MultiActionClickListener2
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.facebook.shimmer.ShimmerFrameLayout
import com.potyvideo.library.AndExoPlayerView
import app.adapter.HomePagerAdapter
import app.adapter.LanguageAdapter4
import app.anim.BitmapUtils
import app.session.helpers.hide
import app.session.helpers.show
import app.prefs.PreferenceStore
import app.business.SelectImageFragment2
import app.business.SelectVideoFragment3
import v4.BusinessSelectListener
import v4.LanguageClickListener
import v4.LanguageListener
import v4.OnLanguageSelectListener
import app.model.CurrentBusinessCategoryItem
import app.model.ImageSizes
import app.model.LanguagesItem
import app.model.SubCategoryItemResponse
import app.model.VideoLanguageItem

/**
 * Implements the callbacks from the lists and the language dialog. Which page is current is
 * tracked by viewPagerPosition, 0 for images and any other value for videos, and each callback
 * that depends on the page branches on it.
 */
class BusinessCategoryViewAllActivity : BaseActivity(), BusinessSelectListener, OnLanguageSelectListener,
    LanguageListener, LanguageClickListener {
    /**
     * Holds the image page at index 0 and, once the adapter has a second fragment, the video page
     * at index 1.
     */
    @JvmField var viewPager: ViewPager? = null
    @JvmField var ivLanguages: AppCompatImageView? = null
    @JvmField var btnNext: TextView? = null
    @JvmField var linearImage: LinearLayout? = null
    @JvmField var layRoot: LinearLayout? = null
    @JvmField var secondaryCategoryList: RecyclerView? = null
    /**
     * Language dialog; onLanguageSelected dismisses it through !!, so it must have been assigned
     * before any language is picked.
     */
    @JvmField var mContactList: AlertDialog? = null
    /**
     * Created at the start of onCreate; every handler writes filter ids through it, so none of
     * them may run before onCreate.
     */
    @JvmField var prefs: PreferenceStore? = null

    /**
     * These fields are static. They outlive the activity and keep their values when the screen is
     * opened again. onDestroy resets businessSubSizeAdapter, languageItems, adapter and
     * sharedCat, and releases that instance's video player.
     */
    companion object {
        @JvmField var defaultFlag: Boolean? = false
        @JvmField var businessCategoryList: RecyclerView? = null
        @JvmField var businessSubSizeList: RecyclerView? = null
        @JvmField var businessSubSizeAdapter: LanguageAdapter4? = null
        @JvmField var currentLanguageItem : VideoLanguageItem? = null
        @JvmField var ivbackground : ImageView? = null
        @JvmField var businessPhotoFrame: FrameLayout? = null
        @JvmField var shimmerDefault: LinearLayout? = null
        @JvmField var businessTopFrame: LinearLayout? = null
        @JvmField var businessFrame: FrameLayout? = null
        @JvmField var videoPlayer: AndExoPlayerView? = null
        @JvmField var adapter: HomePagerAdapter? = null
        @JvmField var linearVideo: LinearLayout? = null
        @JvmField var linearBusinessData: LinearLayout? = null
        @JvmField var shimmerLayout : ShimmerFrameLayout?= null
        @JvmField var simmerbusinessphoto: ShimmerFrameLayout ?= null
        @JvmField var languageItems:ArrayList<LanguagesItem> = ArrayList()
        @JvmField var subCategoryItems:ArrayList<SubCategoryItemResponse> = ArrayList()
        @JvmField var subCatSize: ArrayList<ImageSizes> = ArrayList()
        /**
         * Position in the size list of the last size picked; only onImageSizeSelected sets it in
         * this class.
         */
        @JvmField var selectedSubCatSizePos:Int? = 0
        /**
         * Id of the last language picked, kept as a string and also stored under languages_id.
         */
        @JvmField var selectedLanguage:String? = "0"
        /**
         * Id of the last sub-category picked, also stored under sub_category_id.
         */
        @JvmField var selectedSubCategoryId: String? = "0"
        @JvmField var imageUrl: String = ""
        @JvmField var imageThumbnailUrl: String = ""
        @JvmField var imageId: String = ""
        @JvmField var imageWidth : String? ="0"
        @JvmField var imageHeight : String? ="0"
        @JvmField var postJsonType: String ="0"
        @JvmField var postType = "0"
        /**
         * 0 while the image page is shown and 1 on the video page; onCreate sets it to 0, and the
         * tab clicks and the page listener update it.
         */
        @JvmField var viewPagerPosition:Int? = 0
        @JvmField var popUpDismissed:Int? = 0
        @JvmField var popUpSecondaryDismissed:Int? = 0
        @JvmField var savedPosition: Int? = 0
        @JvmField var postMode: String? = "light"
        /**
         * Last source given to the player; onResume loads it again when the video page is current.
         */
        @JvmField var videoUrl: String = ""
        @JvmField var postVideoType: String = ""
        /**
         * onSubCategorySelected stores the position of the picked sub-category here, and onCreate
         * resets it to 0.
         */
        @JvmField var selectedLangIndex:Int? = 0
        /**
         * Taken from the category_type extra in onCreate and set to an empty string in onDestroy.
         */
        @JvmField var sharedCat: String? = ""
        /**
         * Always given the same value as thumbnailHeight in onItemSelected; this field is the one
         * applied as ivbackground's height.
         */
        @JvmField var thumbnailHeightPx: Int? = 0
        @JvmField var thumbnailHeight: Int? = 0
        @JvmField var thumbnailWidth: Int? = 0
        /**
         * Set in onCreate to the display width in pixels; onItemSelected chooses its size table
         * from it.
         */
        @JvmField var thumbnailImageWidth : Int? = 0
        /**
         * Limits sent with the last response's limitData: the normal and political business limits
         * and the download type, handed on to the frame screens.
         */
        @JvmField var normalBusinessLimit: Int? = 0
        @JvmField var politicalBusinessLimit: Int? = 0
        @JvmField var userDownloadType: Int? = 0
    }

    /**
     * Stores the picked sub-category and sends the current page back to its first results. The id
     * and position are saved, and languages_id and sub_category_size_id go back to "0". All
     * preference writes happen before helper.reset is called. The cast throws if the listener
     * passes null.
     */
    override fun onSubCategorySelected(pos: Int, subCategoryName: SubCategoryItemResponse?) {
        selectedSubCategoryId = (subCategoryName as SubCategoryItemResponse).id.toString()
        selectedLangIndex = pos
        prefs!!.putString("languages_id", "0")
        prefs!!.putString("sub_category_id", selectedSubCategoryId.toString())
        prefs!!.putString("sub_category_size_id", "0")

        // Any position other than 0 is the video page. The image branch below also empties
        // subCatSize, while this branch leaves it as it is.
        if (viewPagerPosition != 0) {
                if (SelectVideoFragment3.items.isNotEmpty()) {
                    SelectVideoFragment3.items.clear()
                    // The !! means an adapter must exist whenever items has entries; it is
                    // notified before being dropped so the list on screen empties at once.
                    SelectVideoFragment3.adapter!!.notifyDataSetChanged()
                }
                if (subCategoryItems.isEmpty())
                  subCategoryItems.clear()

                // Dropping the adapter, zeroing pageNumber and then calling reset is the same
                // sequence every filter change in this class uses.
                SelectVideoFragment3.adapter = null
                SelectVideoFragment3.pageNumber = 0
                SelectVideoFragment3.helper.reset(this)

        } else {
            if (SelectImageFragment2.items.isNotEmpty()) {
                SelectImageFragment2.items.clear()
                SelectImageFragment2.adapter!!.notifyDataSetChanged()
            }
            if (subCategoryItems.isNotEmpty()) {
                subCategoryItems.clear()
            }
            if (subCatSize.isNotEmpty()) {
                subCatSize.clear()
            }
            SelectImageFragment2.adapter = null
            SelectImageFragment2.pageNumber = 0
            SelectImageFragment2.helper.reset(this)
        }
    }

    /**
     * Handles a pick in the size list; on the video page the call does nothing. It keeps
     * sub_category_id, resets languages_id to "0", and stores the size id and position. Before the
     * reset it empties the image fragment's list and both shared lists. A null item throws at the
     * cast.
     */
    override fun onImageSizeSelected(pos: Int, subCategorySize: ImageSizes?) {
        if (viewPagerPosition == 0) {
            val sizeItem = subCategorySize as ImageSizes
            if (SelectImageFragment2.items.isNotEmpty()) {
                SelectImageFragment2.items.clear()
                SelectImageFragment2.adapter!!.notifyDataSetChanged()
            }
            if (subCategoryItems.isNotEmpty())
                subCategoryItems.clear()

            if (subCatSize.isNotEmpty())
                subCatSize.clear()

            SelectImageFragment2.adapter = null
            SelectImageFragment2.pageNumber = 0
            val id = sizeItem.id.toString()
            selectedSubCatSizePos = pos
            prefs!!.putString("languages_id", "0")
            prefs!!.putString("sub_category_size_id", id)
            SelectImageFragment2.helper.reset(this)
        }
    }


    /**
     * Three-column grid given to businessCategoryRecycler in onCreate.
     */
    @JvmField var gridLayoutManager: GridLayoutManager? = null
    @JvmField var businessCategoryRecycler: RecyclerView? = null


    /**
     * Closes the language dialog and stores the chosen language id under languages_id. It then
     * empties and resets the fragment of whichever page is current. A null item throws at the
     * cast.
     */
    override fun onLanguageSelected(item: LanguagesItem?) {
        mContactList!!.dismiss()
        val language = item as LanguagesItem
        // The image fragment's adapter is set to null in both branches, not only when the image
        // page is current.
        SelectImageFragment2.adapter = null
        selectedLanguage = language.id.toString()
        prefs!!.putString("languages_id", selectedLanguage.toString())
        if (viewPagerPosition != 0) {
            SelectVideoFragment3.items.clear()
            SelectVideoFragment3.adapter = null
            SelectVideoFragment3.pageNumber = 0
            SelectVideoFragment3.helper.reset(this@BusinessCategoryViewAllActivity)
        } else {
            SelectImageFragment2.items.clear()
            SelectImageFragment2.adapter = null
            SelectImageFragment2.pageNumber = 0
            SelectImageFragment2.helper.reset(this@BusinessCategoryViewAllActivity)

        }
    }

    /**
     * Changes only the margins that are given; a null argument keeps the view's current margin on
     * that side. For example, applyMargins(v, 12, 0, 12, 0) sets left and right to 12 and top and
     * bottom to 0, whatever they were before. Values are used as pixels, so onItemSelected
     * converts from dp first. Reassigning layoutParams makes the view lay itself out again with
     * the new margins.
     */
    fun applyMargins(
        view: View,
        leftM: Int?,
        topM: Int?,
        rightM: Int?,
        bottomM: Int?
    ) {
        val newLayoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        newLayoutParams?.setMargins(
            leftM ?: newLayoutParams.leftMargin,
            topM ?: newLayoutParams.topMargin,
            rightM ?: newLayoutParams.rightMargin,
            bottomM ?: newLayoutParams.bottomMargin
        )
        view.layoutParams = newLayoutParams
    }

    /**
     * Read once in onCreate as the pager's starting page.
     */
    @JvmField var currentPage: Int? = 0

    /**
     * prefs is created first because the toolbar listeners, the extras handling and the tab clicks
     * all write through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = PreferenceStore(this)
        prefs!!.preferences.getString("user_token", null)
        setContentView(R.layout.activity_business_category_view_all_activitty)
        Constants.setSecureWindow(this)

        val tbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(tbar)

        val tvtitle: TextView = tbar.findViewById(R.id.tvtitle)
        ivLanguages = tbar.findViewById(R.id.ivLanguages)
        val ivBackPressed: AppCompatImageView = tbar.findViewById(R.id.ivBackPressed)
        ivBackPressed.setOnClickListener(BackClickListener4(ivBackPressed, this))
        // An empty category_name shows the custom photo title; a missing one leaves the title from
        // the layout.
        if (intent.getStringExtra("category_name") != null) {
            tvtitle.text =
                if (intent.getStringExtra("category_name") == "") resources.getString(R.string.txt_custom_photo) else intent.getStringExtra(
                    "category_name"
                )
        }
        btnNext = tbar.findViewById(R.id.btn_next)
        btnNext!!.text = resources.getString(R.string.txt_next)
        btnNext!!.setOnClickListener(ActionClickListener3(1, this))
        ivLanguages!!.setOnClickListener(
            LanguageListOpener(
                ivLanguages!!,
                this
            )
        )

        // Any failure while reading the extras, such as a value that is not a String, is swallowed
        // and leaves sharedCat as it was.
        try {
            val extras = intent.extras
            if (extras != null) {
                if (extras.containsKey("category_name")) {
                    val category_name = extras[("category_name")] as String?
                }
                if (extras.containsKey("category_type")) {
                    sharedCat = extras[("category_type")] as String?
                }
            }
        } catch (ignored: Exception) {
        }
        businessFrame = findViewById(R.id.framelinear)
        videoPlayer = findViewById(R.id.ivvideo)
        layRoot = findViewById(R.id.layroot)
        linearVideo = findViewById(R.id.linearVideo)
        linearImage = findViewById(R.id.linearImage)
        linearBusinessData = findViewById(R.id.linearBusinessData)
        shimmerLayout = findViewById(R.id.simmmerlayout)
        val simmmerPhoto = findViewById<ShimmerFrameLayout>(R.id.simmmerPhoto)
        simmerbusinessphoto = findViewById(R.id.simmerbusinessphoto)

        viewPager = findViewById(R.id.viewPager)
        shimmerLayout!!.stopShimmer()
        ivbackground = findViewById(R.id.ivbackground)


        businessCategoryRecycler = findViewById(R.id.rvdata)
        businessCategoryList = findViewById(R.id.rvcategory)
        businessSubSizeList = findViewById(R.id.rvimagesizes)

        gridLayoutManager = GridLayoutManager(this, 3)
        businessCategoryRecycler!!.layoutManager = gridLayoutManager
        businessCategoryRecycler!!.itemAnimator = DefaultItemAnimator()
        businessPhotoFrame = findViewById(R.id.frameMain)
        shimmerDefault = findViewById(R.id.linearNoData)
        businessTopFrame = findViewById(R.id.lineardata)


        videoPlayer!!.getPlayerView().hideController()
        // is_change_frame is reset to false each time this screen is created.
        prefs!!.putBoolean("is_change_frame", false)
        // If this check on the isLanguages preference fails, the activity finishes and opens
        // LanguagesActivity, but the rest of onCreate still runs.
        if (!androidx.activity.result.d_2.z(prefs, "isLanguages")) {
            val intent = Intent(this, LanguagesActivity::class.java)
            finish()
            startActivityForResult(intent, -1, null)
        }
        // Each new instance starts on the image page, because viewPagerPosition is static and may
        // still hold 1 from the last visit.
        viewPagerPosition = 0
        // category_id is required: the !! throws if the extra is missing.
        val stringExtra: String =
            intent.getStringExtra("category_id")!!
        prefs!!.putString("business_category_id", stringExtra)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(
            metrics
        )
        // Screen width in pixels. For example, 1080 on a display 1080 pixels wide, which later
        // falls into the exactly-1080 table of onItemSelected.
        thumbnailImageWidth = metrics.widthPixels

        // sub_category_id comes from the extra when it is given, otherwise "0"; language and size
        // always start at "0".
        if (intent.getStringExtra("sub_category_id") != null) {
            val stringExtra: String =
                intent.getStringExtra("sub_category_id")!!
            prefs!!.putString("sub_category_id", stringExtra)
        } else {
            prefs!!.putString("sub_category_id", "0")
        }
        prefs!!.putString("languages_id", "0")
        prefs!!.putString("sub_category_size_id", "0")
        selectedLangIndex = 0
        // Tapping the image tab clears the sub-category and language filters, moves the pager to
        // page 0 and pauses the video. When the page actually changes, onPageSelected runs as
        // well.
        linearImage!!.setOnClickListener {
            prefs!!.putString("sub_category_id", "0")
            prefs!!.putString("languages_id", "0")
            linearImage!!.setBackgroundResource(R.drawable.bg_line)
            linearVideo!!.setBackgroundResource(0)
            viewPager!!.setCurrentItem(0)
            viewPagerPosition = 0
            videoPlayer!!.pausePlayer()
        }
        linearVideo!!.setOnClickListener {
            // The video page is there only once the server has said the category has videos.
            if (viewPager!!.adapter!!.count < 2) return@setOnClickListener
            prefs!!.putString("sub_category_id", "0")
            prefs!!.putString("languages_id", "0")
            linearVideo!!.setBackgroundResource(R.drawable.bg_line)
            linearImage!!.setBackgroundResource(0)
            viewPager!!.setCurrentItem(1)
            viewPagerPosition = 1
            hide(businessSubSizeList!!)
        }

        // The pager starts with this single fragment, so its count is 1 at first.
        val pagerAdapter = HomePagerAdapter(this, supportFragmentManager)
        adapter = pagerAdapter
        pagerAdapter.fragments.add(SelectImageFragment2())
        pagerAdapter.notifyDataSetChanged()
        viewPager!!.adapter = adapter
        viewPager!!.currentItem = currentPage!!
        // Keeps one page on each side alive, so with two pages both fragments stay created.
        viewPager!!.offscreenPageLimit = 1
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // In both branches the page's helper is reset first, and the sub-category and language
            // ids are written to "0" after it. Page 0 pauses the video; page 1 hides the size list
            // and the root layout and starts playback.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        SelectImageFragment2.helper.reset(this@BusinessCategoryViewAllActivity)
                        prefs!!.putString("sub_category_id", "0")
                        prefs!!.putString("languages_id", "0")
                        linearImage!!.setBackgroundResource(R.drawable.bg_line)
                        linearVideo!!.setBackgroundResource(0)
                        viewPagerPosition = 0
                        hide(businessPhotoFrame!!)
                        show(layRoot!!)
                        videoPlayer!!.pausePlayer()
                    }
                    1 -> {
                        SelectVideoFragment3.helper.reset(this@BusinessCategoryViewAllActivity)
                        prefs!!.putString("sub_category_id", "0")
                        prefs!!.putString("languages_id", "0")
                        linearVideo!!.setBackgroundResource(R.drawable.bg_line)
                        linearImage!!.setBackgroundResource(0)
                        viewPagerPosition = 1
                        hide(businessSubSizeList!!)
                        show(businessPhotoFrame!!)
                        hide(layRoot!!)
                        // Asks the player to play on the video page; the image branch pauses it
                        // instead.
                        videoPlayer!!.setPlayWhenReady(true)
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {}
            override fun onPageScrollStateChanged(position: Int) {}
        })
    }

    /**
     * The player is looked up by id in this instance's own layout rather than through the static
     * videoPlayer field, which a newer instance may already have replaced. Glide's bitmap pool is
     * cleared as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        businessSubSizeAdapter = null
        languageItems.clear()
        adapter = null
        sharedCat = ""
        findViewById<AndExoPlayerView>(R.id.ivvideo)?.releasePlayer()
        Glide.get(this).getBitmapPool().clearMemory()
    }

    /**
     * Receives the tapped grid item, whose type depends on the current page: a VideoLanguageItem
     * on the video page and a CurrentBusinessCategoryItem on the image page. A wrong type throws
     * at the cast. Items whose image field is empty are ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemSelected(selectedPosition: Int, item: Any?) {
        if (viewPagerPosition != 0) {
            currentLanguageItem = item as VideoLanguageItem
            // The video item is used only when its image field is non-null and not empty (the
            // empty check ignores case). Its type, video and post_mode must then be non-null, or
            // the !! throws.
            if (currentLanguageItem!!.image != null && !currentLanguageItem!!.image.equals(
                    "",
                    true
                )
            ) {
                postVideoType = currentLanguageItem!!.type!!
                videoUrl = currentLanguageItem!!.video!!
                postMode = currentLanguageItem!!.post_mode!!
                videoPlayer!!.setSource(videoUrl)
            }
        } else {
            val currenItem = item as CurrentBusinessCategoryItem
            if (!currenItem.image_url.isNullOrEmpty()) {
                imageUrl = currenItem.image_url!!
                imageThumbnailUrl = currenItem.image_thumbnail_url!!
                imageId = currenItem.image_id!!
                // is_json and the pixel sizes are kept as strings; the size tables below parse
                // them back with toInt on every comparison.
                postJsonType = currenItem.is_json!!.toString()
                imageHeight = currenItem.image_height.toString()
                imageWidth = currenItem.image_width.toString()
                postType = currenItem.image_type!!
                postMode = currenItem.post_mode!!
                var marginSizeInDp = 0
                // The thumbnail request is passed to the main load, so Glide shows the smaller
                // image first, and the placeholder before either one arrives.
                val thumbnailUrl = Glide.with(this).load(currenItem.image_thumbnail_url)
                Glide.with(this).load(currenItem.image_url).placeholder(R.drawable.black_transparent_placeholder).thumbnail(thumbnailUrl).into(ivbackground!!)

                // Preview size and side margin depend on the screen width and the image's pixel size
                thumbnailImageWidth!!.let {
                    // There are three tables by screen width: under 1080, over 1080, and exactly
                    // 1080. Each table matches eight height-and-width pairs exactly and otherwise
                    // uses a square preview with no margin. Example: on a 1080-wide screen, an
                    // image 3508 high by 2480 wide reaches the last table and gets 720 by 1018
                    // with an 8 dp margin. The same image on a 1440-wide screen gets 960 by 1358
                    // with 10 dp.
                    when {
                        it < 1080 -> {
                            when {
                                imageHeight!!.toInt() == 3508 && imageWidth!!.toInt() == 2480 -> {
                                    marginSizeInDp = 8
                                    thumbnailWidth = 380
                                    thumbnailHeight = 537
                                    thumbnailHeightPx = 537

                                }
                                imageHeight!!.toInt() == 2550 && imageWidth!!.toInt() == 3300 -> {
                                    thumbnailWidth = 520
                                    thumbnailHeight = 401
                                    thumbnailHeightPx = 401
                                    marginSizeInDp = 37
                                }
                                imageHeight!!.toInt() == 3300 && imageWidth!!.toInt() == 2550 -> {
                                    thumbnailWidth = 380
                                    thumbnailHeight = 491
                                    thumbnailHeightPx = 491
                                    marginSizeInDp = 37
                                }
                                imageHeight!!.toInt() == 3360 && imageWidth!!.toInt() == 2160 -> {
                                    thumbnailWidth = 380
                                    thumbnailHeight = 593
                                    thumbnailHeightPx = 593
                                    marginSizeInDp = 37
                                }
                                imageHeight!!.toInt() == 2160 && imageWidth!!.toInt() == 3360 -> {
                                    thumbnailWidth = 520
                                    thumbnailHeight = 335
                                    thumbnailHeightPx = 335
                                    marginSizeInDp = 37
                                }
                                imageHeight!!.toInt() == 3840 && imageWidth!!.toInt() == 2160 -> {
                                    thumbnailWidth = 320
                                    thumbnailHeight = 568
                                    thumbnailHeightPx = 568
                                    marginSizeInDp = 37
                                }
                                imageHeight!!.toInt() == 1800 && imageWidth!!.toInt() == 3150 -> {
                                    marginSizeInDp = 8
                                    thumbnailWidth = 695
                                    thumbnailHeight = 397
                                    thumbnailHeightPx = 397
                                }
                                imageHeight!!.toInt() == 3150 && imageWidth!!.toInt() == 1800 -> {
                                    thumbnailWidth = 320
                                    thumbnailHeight = 560
                                    thumbnailHeightPx = 560
                                    marginSizeInDp = 37
                                }
                                else -> {
                                    thumbnailWidth = 720
                                    thumbnailHeight = 720
                                    thumbnailHeightPx = 720
                                }
                            }
                        }

                        it > 1080 -> {
                            when {
                                imageHeight!!.toInt() == 3508 && imageWidth!!.toInt() == 2480 -> {
                                    marginSizeInDp = 10
                                    thumbnailWidth = 960
                                    thumbnailHeight = 1358
                                    thumbnailHeightPx = 1358
                                }
                                imageHeight!!.toInt() == 2550 && imageWidth!!.toInt() == 3300 -> {
                                    thumbnailWidth = 1170
                                    thumbnailHeight = 904
                                    thumbnailHeightPx = 904
                                    marginSizeInDp = 49
                                }
                                imageHeight!!.toInt() == 3300 && imageWidth!!.toInt() == 2550 -> {
                                    thumbnailWidth = 960
                                    thumbnailHeight = 1242
                                    thumbnailHeightPx = 1242
                                    marginSizeInDp = 49
                                }
                                imageHeight!!.toInt() == 3360 && imageWidth!!.toInt() == 2160 -> {
                                    thumbnailWidth = 830
                                    thumbnailHeight = 1296
                                    thumbnailHeightPx = 1296
                                    marginSizeInDp = 49
                                }
                                imageHeight!!.toInt() == 2160 && imageWidth!!.toInt() == 3360 -> {
                                    thumbnailWidth = 1070
                                    thumbnailHeight = 690
                                    thumbnailHeightPx = 690
                                    marginSizeInDp = 49
                                }
                                imageHeight!!.toInt() == 3840 && imageWidth!!.toInt() == 2160 -> {
                                    thumbnailWidth = 830
                                    thumbnailHeight = 1475
                                    thumbnailHeightPx = 1475
                                    marginSizeInDp = 49
                                }
                                imageHeight!!.toInt() == 1800 && imageWidth!!.toInt() == 3150 -> {
                                    marginSizeInDp = 10
                                    thumbnailWidth = 1390
                                    thumbnailHeight = 794
                                    thumbnailHeightPx = 794
                                }
                                imageHeight!!.toInt() == 3150 && imageWidth!!.toInt() == 1800 -> {
                                    thumbnailWidth = 830
                                    thumbnailHeight = 1452
                                    thumbnailHeightPx = 1452
                                    marginSizeInDp = 49
                                }
                                else -> {
                                    thumbnailWidth = 1440
                                    thumbnailHeight = 1440
                                    thumbnailHeightPx = 1440
                                }
                            }
                        }

                        else -> {
                            when {
                                imageHeight!!.toInt() == 3508 && imageWidth!!.toInt() == 2480 -> {
                                    marginSizeInDp = 8
                                    thumbnailWidth = 720
                                    thumbnailHeight = 1018
                                    thumbnailHeightPx = 1018
                                }
                                imageHeight!!.toInt() == 2550 && imageWidth!!.toInt() == 3300 -> {
                                    thumbnailWidth = 880
                                    thumbnailHeight = 680
                                    thumbnailHeightPx = 680
                                    marginSizeInDp = 37
                                }
                                imageHeight!!.toInt() == 3300 && imageWidth!!.toInt() == 2550 -> {
                                    thumbnailWidth = 720
                                    thumbnailHeight = 931
                                    thumbnailHeightPx = 931
                                    marginSizeInDp = 37
                                }
                                imageHeight!!.toInt() == 3360 && imageWidth!!.toInt() == 2160 -> {
                                    thumbnailWidth = 620
                                    thumbnailHeight = 968
                                    thumbnailHeightPx = 968
                                    marginSizeInDp = 37
                                }
                                imageHeight!!.toInt() == 2160 && imageWidth!!.toInt() == 3360 -> {
                                    thumbnailWidth = 880
                                    thumbnailHeight = 567
                                    thumbnailHeightPx = 567
                                    marginSizeInDp = 37
                                }
                                imageHeight!!.toInt() == 3840 && imageWidth!!.toInt() == 2160 -> {
                                    thumbnailWidth = 620
                                    thumbnailHeight = 1102
                                    thumbnailHeightPx = 1102
                                    marginSizeInDp = 37
                                }
                                imageHeight!!.toInt() == 1800 && imageWidth!!.toInt() == 3150 -> {
                                    marginSizeInDp = 8
                                    thumbnailWidth = 1040
                                    thumbnailHeight = 594
                                    thumbnailHeightPx = 594
                                }
                                imageHeight!!.toInt() == 3150 && imageWidth!!.toInt() == 1800 -> {
                                    thumbnailWidth = 620
                                    thumbnailHeight = 1085
                                    thumbnailHeightPx = 1085
                                    marginSizeInDp = 37
                                }
                                else -> {
                                    thumbnailWidth = 1080
                                    thumbnailHeight = 1080
                                    thumbnailHeightPx = 1080
                                }
                            }
                        }
                    }
                    // Only the margin is converted from dp; it goes on the left and right sides,
                    // and top and bottom are set to 0.
                    val marginPx = BitmapUtils.dpToPx(this@BusinessCategoryViewAllActivity, marginSizeInDp)
                    applyMargins(
                        ivbackground!!,
                        marginPx,
                        0,
                        marginPx,
                        0
                    )
                    // Table values are used directly as pixel sizes for the preview.
                    ivbackground!!.layoutParams.width = thumbnailWidth!!
                    ivbackground!!.layoutParams.height = thumbnailHeightPx!!
                }
            }

        }
    }

    /**
     * When the screen was opened from a notification, back starts HomeActivity and finishes this
     * screen instead of the default back handling.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("isFromNotification", false)) {
            val intent = Intent(this, HomeActivity::class.java)
            startActivityForResult(intent, -1, null)
            finish()
        } else {
            super.onBackPressed()
        }

    }

    /**
     * The toolbar home item goes through onBackPressed, and the superclass result is returned in
     * every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the video page plays media, so the player is paused only then.
     */
    override fun onPause() {
        super.onPause()
        if (viewPager!!.currentItem == 1)
            videoPlayer!!.pausePlayer()
    }

    /**
     * On the video page the player is paused and given videoUrl again, which reloads the last
     * chosen video.
     */
    override fun onResume() {
        super.onResume()
        if (viewPager!!.currentItem == 1) {
            videoPlayer!!.pausePlayer()
            videoPlayer!!.setSource(videoUrl)
        }
    }

    /**
     * Builds a cancellable dialog from custom_add_busines_dialog. i picks the OK label, 0 for
     * business and any other value for political. The message text is the same for both values. i
     * is also passed to MultiActionClickListener2 together with 0, this activity and the dialog.
     */
    fun showAddBusinessDialog(i: Int) {
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater: LayoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        @SuppressLint("InflateParams")
        val view: View = inflater.inflate(R.layout.custom_add_busines_dialog, null)
        val mTitle : TextView = view.findViewById(R.id.tvTitle)
        val mMessage : TextView = view.findViewById(R.id.tvMessage)
        val btnOk : Button = view.findViewById(R.id.btnOk)
        val btnCancel : Button = view.findViewById(R.id.btnCancel)
        mTitle.text = getString(R.string.sorry)
        if(i == 0){
            mMessage.text = getString(R.string.lbl_making_post)
        } else {
            mMessage.text = getString(R.string.lbl_making_post)
        }
        alertDialogBuilder.setView(view).setCancelable(true)
        val alertDialog = alertDialogBuilder.create()
        btnCancel.setOnClickListener(
            DialogDismissClickListener2(
                alertDialog,
                0
            )
        )
        if(i == 0){
            btnOk.text = getString(R.string.lbl_add_business)
        } else {
            btnOk.text = getString(R.string.lbl_add_political)
        }

        btnOk.setOnClickListener(
            MultiActionClickListener2(
                i,
                0,
                this@BusinessCategoryViewAllActivity,
                alertDialog
            )
        )
        alertDialog.show()

    }

}
