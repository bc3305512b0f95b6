/*
 * Shows a three-column grid of greeting posts for the category id passed in the intent, lets the
 * user filter it by language, sub-category and image size, and previews a chosen post at a size
 * fitted to the screen. The filters live in PreferenceStore, not in fields. onCreate resets them
 * to "0", each selection handler rewrites them and then calls loadPosts, and loadPosts reads them
 * back to build the request. loadPosts("0") starts a fresh list, while the scroll listener asks
 * for the next page with the parentId field, gated by hasMore and loadingMore. onPostSelected
 * copies the chosen post's fields and sizes backgroundImage from a fixed table.
 */
package com.obbelio.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import app.listeners.ActionClickListener3
import app.listeners.BackClickListener
import app.listeners.DialogDismissClickListener2
import app.listeners.FrameLanguageClickListener
import app.listeners.FrameResponseHandler
import app.listeners.HideShimmerAction
import app.listeners.MultiActionClickListener2
import app.listeners.ShimmerHideLambda
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.facebook.shimmer.ShimmerFrameLayout
import com.makeramen.roundedimageview.RoundedImageView
import app.adapter.LanguageAdapter4
import app.adapter.PhotoPlanAdapter
import app.anim.BitmapUtils
import app.prefs.PreferenceStore
import app.network2.ApiClient
import v4.BusinessSelectListener
import v4.LanguageClickListener
import v4.LanguageListener
import v4.OnLanguageSelectListener
import app.model.GreetingItem
import app.model.ImageSizes
import app.model.LanguagesItem
import app.model.SubCategoryItemResponse

class CustomFrameActivityNew : BaseActivity(),BusinessSelectListener,
    OnLanguageSelectListener,LanguageListener,LanguageClickListener {
    /**
     * Read from the intent extra in onCreate; loadPosts force-unwraps it, so the activity needs
     * that extra before the first load.
     */
    @JvmField var customCategoryId:String? = null
    /**
     * Taken from the user_token preference; loadPosts force-unwraps it as well.
     */
    @JvmField var userToken:String? = null
    lateinit var categoryRecycler:RecyclerView
    lateinit var postRecycler:RecyclerView
    lateinit var imageSizeRecycler: RecyclerView
    lateinit var gridLayoutManager:GridLayoutManager
    lateinit var languageIcon:AppCompatImageView
    lateinit var prefs:PreferenceStore
    lateinit var backgroundImage:RoundedImageView
    lateinit var languageDialog:AlertDialog
    @JvmField var shimmerLayout: ShimmerFrameLayout? = null
    lateinit var btnNext:TextView
    lateinit var extraRecycler:RecyclerView
    @JvmField var bannerImage:String? = ""
    /**
     * These are copied as text from the selected GreetingItem, and onPostSelected parses
     * imageWidth and imageHeight with toInt, so they must hold integer text.
     */
    @JvmField var imageWidth:String = "0"
    @JvmField var imageHeight:String="0"
    /**
     * Display width in pixels, set once in onCreate; onPostSelected splits it into three bands:
     * below 1080, above 1080 and exactly 1080.
     */
    @JvmField var screenWidth:Int = 0
    /**
     * Checked only once in onCreate, so changing it later neither adds nor removes the scroll
     * listener.
     */
    @JvmField var paginationEnabled:Boolean= true
    @JvmField var isJson:String = "0"
    @JvmField var type = "0"// Default type
    @JvmField var subCategoryPosition=0
    @JvmField var imageSizePosition=0
    @JvmField var postMode:String?=null
    @JvmField var layoutWidth: Int = 0
    @JvmField var layoutHeight: Int = 0
    /**
     * hasMore allows a next-page request; loadingMore blocks repeat requests until a selection
     * handler resets it to false.
     */
    @JvmField var hasMore = false
    @JvmField var loadingMore = false
    @JvmField var subCategoryAdapter:LanguageAdapter4?=null
    @JvmField var lastCategoryIndex = 0
    @JvmField var lastSizeIndex = 0
    @JvmField var lastLanguageIndex = 0
    /**
     * Preview height in pixels chosen by onPostSelected; it is copied into layoutHeight before
     * being applied to the view.
     */
    @JvmField var computedHeight:Int = 0
    @JvmField var image:String?=""
    @JvmField var itemId:String = ""
    @JvmField var selectedLanguageId:String = "0"
    @JvmField var selectedSubCategoryId:String="0"
    @JvmField var imageSizeId:String = "1"

    @JvmField var adapter: PhotoPlanAdapter? = null
    /**
     * Page cursor sent by the scroll listener; loadPosts has a parameter of the same name that
     * shadows this field inside it.
     */
    @JvmField var parentId=0
    @JvmField var selectedItem: GreetingItem? = null
    @JvmField var items = ArrayList<GreetingItem>()
    @JvmField var subCategories = ArrayList<SubCategoryItemResponse>()
    @JvmField var imageSizes = ArrayList<ImageSizes>()
    @JvmField var languages = ArrayList<LanguagesItem>()

    /**
     * Views and prefs must be set up before loadPosts runs, because it reads prefs,
     * customCategoryId and userToken.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_frame_new)
        Constants.setSecureWindow(this)

        val mainLayout = findViewById<View>(R.id.layroot) as LinearLayout
        backgroundImage = findViewById<View>(R.id.ivbackground) as RoundedImageView
        postRecycler = findViewById<View>(R.id.rvdata) as RecyclerView
        categoryRecycler = findViewById<View>(R.id.rvcategory) as RecyclerView
        imageSizeRecycler = findViewById<View>(R.id.rvimagesizes) as RecyclerView

        prefs = PreferenceStore(this)
        userToken = prefs.preferences.getString("user_token", null)
        prefs.putBoolean("is_change_frame",false)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val tvTitle = toolbar.findViewById<View>(R.id.tvtitle) as TextView
        languageIcon = toolbar.findViewById<View>(R.id.ivLanguages) as AppCompatImageView
        languageIcon = toolbar.findViewById<View>(R.id.ivLanguages) as AppCompatImageView
        val ivBackPressed = toolbar.findViewById<View>(R.id.ivBackPressed) as AppCompatImageView
        ivBackPressed.setOnClickListener(BackClickListener(ivBackPressed,this))
        tvTitle.text=getString(R.string.lbl_select_greetings)
        btnNext=toolbar.findViewById<View>(R.id.btn_next) as TextView
        btnNext.text = resources.getString(R.string.txt_next)
        btnNext.setOnClickListener(ActionClickListener3(7,this))
        languageIcon.setOnClickListener(FrameLanguageClickListener(languageIcon,this))
        val shimmerLayout = findViewById<ShimmerFrameLayout>(R.id.simmmerBusinessphoto)
        this.shimmerLayout = findViewById<ShimmerFrameLayout>(R.id.simmmerlayout)

        // Every launch starts unfiltered: the three keys below are what loadPosts sends, so the
        // first request uses "0" for language, sub-category and size.
        subCategoryPosition=0
        prefs.putString("languages_id", "0")
        prefs.putString("sub_category_id","0")
        prefs.putString("sub_category_size_id","0")

        // GridLayoutManager extends LinearLayoutManager, which is why the scroll listener's cast
        // to LinearLayoutManager works for this three-column grid.
        gridLayoutManager = GridLayoutManager(this, 3)
        postRecycler.layoutManager = gridLayoutManager
        postRecycler.itemAnimator = DefaultItemAnimator()

        customCategoryId = intent.getStringExtra("custom_category_id")
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // On a display 720 pixels wide, for example, this picks the first sizing band in
        // onPostSelected.
        screenWidth = displayMetrics.widthPixels

        // After finish() and this launch, onCreate goes on to loadPosts only when a user language
        // is stored, which loadPosts force-unwraps. A negative request code means no result is
        // delivered back.
        if(!d_2.z(prefs, "isLanguages")){
            val languageActLaunchIntent = Intent(this, LanguagesActivity::class.java)
            finish()
            startActivityForResult(languageActLaunchIntent, -1, null)
            if (prefs.preferences.getString("set_user_language", null) == null) return
        }

        // First page, with the default parent id "0".
        loadPosts()

        // Scroll listener
        if (paginationEnabled) {
            // The listener is attached once per onCreate; with paginationEnabled false, no page
            // after the first is ever requested by scrolling.
            postRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val totalItemCount = recyclerView.layoutManager?.itemCount
                    val lastVisibleItem =
                        if (recyclerView.layoutManager is LinearLayoutManager || recyclerView.layoutManager is GridLayoutManager) {
                            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        } else 0 // Default to 0 for other layout managers
                    // True when the last adapter position is visible. With 30 items and last
                    // visible index 29 it fires. It never fires while loadingMore is set, or when
                    // index 0 is the last visible item, so a one-item list never pages.
                    val isLastPosition = lastVisibleItem != 0 && !loadingMore && totalItemCount == lastVisibleItem + 1
                    if (isLastPosition) {
                        Log.d("IsLAstPostion", "ISLASt")
                        // Set before the hasMore check, so when hasMore is false loadingMore stays
                        // true and the listener stays quiet until a selection handler clears it.
                        loadingMore = true
                        if (hasMore) {
                            if(!items.isEmpty()){
                                postRecycler.smoothScrollToPosition(items.size)
                            }
                            // The next page uses the parentId field converted to text.
                            loadPosts(parentId.toString())
                        }
                    }
                }
            })
        }
    }

    /**
     * Only a post with a non-empty banner_image changes the preview; otherwise just selectedItem
     * is updated. is_json is force-unwrapped, so a post without it throws here.
     */
    override fun onPostSelected(position: Int, item: Any?) {
        selectedItem = item as GreetingItem
        if (item.banner_image != null && !item.banner_image.equals("",true)) {
            bannerImage = item.banner_image
            image = item.image

            itemId = item.id.toString()
            imageHeight = item.image_height.toString()
            imageSizeId=item.image_size_id.toString()
            imageWidth = item.image_width.toString()
            type=item.type.toString()
            isJson=item.is_json!!.toString()
            postMode=item.post_mode

            // The small image serves as a thumbnail while the banner loads; the same placeholder
            // covers both loading and failure.
            val thumbnailRequest = Glide.with(this).load(item.image)
            Glide.with(this).load(item.banner_image)
                .thumbnail(thumbnailRequest)
                .placeholder(R.drawable.black_transparent_placeholder)
                .error(R.drawable.black_transparent_placeholder)
                .into(backgroundImage)

            // Frame size and side margin depend on the screen width and the image dimensions
            if (screenWidth<1080){
                // Each branch sets layoutWidth and a computedHeight of roughly layoutWidth ×
                // imageHeight / imageWidth, so the frame keeps the image's aspect ratio. For
                // example, width 2480 and height 3508 at layoutWidth 380 gives 380 × 3508 / 2480 ≈
                // 537. The side margin defaults to 37 dp in this band.
                var marginDp = 37
                if (imageHeight.toInt() == 3508 && imageWidth.toInt() == 2480) {
                    computedHeight = 537
                    layoutWidth=380
                    marginDp = 8
                }
                else if (imageHeight.toInt() == 2550 && imageWidth.toInt() == 3300) {
                    computedHeight = 401
                    layoutWidth=520
                } else if (imageHeight.toInt() == 3300 && imageWidth.toInt() == 2550) {
                    computedHeight = 491
                    layoutWidth=380
                } else if (imageHeight.toInt() == 3360 && imageWidth.toInt() == 2160) {
                    computedHeight = 593
                    layoutWidth=380
                } else if (imageHeight.toInt() == 2160 && imageWidth.toInt() == 3360) {
                    computedHeight = 335
                    layoutWidth=520
                } else if (imageHeight.toInt() == 3840 && imageWidth.toInt() == 2160) {
                    computedHeight = 568
                    layoutWidth=320
                } else if (imageHeight.toInt() == 1800 && imageWidth.toInt() == 3150) {
                    computedHeight = 397
                    layoutWidth=695
                    marginDp = 8
                } else if (imageHeight.toInt() == 3150 && imageWidth.toInt() == 1800) {
                    computedHeight = 560
                    layoutWidth=320
                }else{
                    // Unknown dimensions fall back to a square with no side margin: 720 in this
                    // band, 1440 above 1080 and 1080 at exactly 1080.
                    computedHeight=720
                    layoutWidth= 720
                    marginDp = 0
                }
                layoutHeight = computedHeight
                // The converted value is used for both the left and right margins; top and bottom
                // are set to 0, since no argument is null.
                val marginValue = BitmapUtils.dpToPx(this, marginDp)
                setViewMargins(backgroundImage, marginValue, 0, marginValue, 0)

            }else if (screenWidth>1080){
                // This band is strictly above 1080 pixels, so a width of exactly 1080 fails both
                // tests and uses the last band. Wider screens default to a 49 dp margin and larger
                // sizes; for example, width 2480 and height 3508 gives 960 wide by 1358 high with
                // a 10 dp margin.
                var marginDp = 49
                if (imageHeight.toInt() == 3508 && imageWidth.toInt() == 2480) {
                    computedHeight = 1358
                    layoutWidth=960
                    marginDp = 10
                }
                else if (imageHeight.toInt() == 2550 && imageWidth.toInt() == 3300) {
                    computedHeight = 907
                    layoutWidth=1175
                } else if (imageHeight.toInt() == 3300 && imageWidth.toInt() == 2550) {
                    computedHeight = 1242
                    layoutWidth=960
                } else if (imageHeight.toInt() == 3360 && imageWidth.toInt() == 2160) {
                    computedHeight = 1296
                    layoutWidth=830
                } else if (imageHeight.toInt() == 2160 && imageWidth.toInt() == 3360) {
                    computedHeight = 693
                    layoutWidth=1075
                }
                else if (imageHeight.toInt() == 3840 && imageWidth.toInt() == 2160) {
                    computedHeight = 1475
                    layoutWidth=830
                } else if (imageHeight.toInt() == 1800 && imageWidth.toInt() == 3150) {
                    computedHeight = 794
                    layoutWidth=1390
                    marginDp = 10
                } else if (imageHeight.toInt() == 3150 && imageWidth.toInt() == 1800) {
                    computedHeight = 1452
                    layoutWidth=830
                }else{
                    computedHeight=1440
                    layoutWidth= 1440
                    marginDp = 0
                }
                layoutHeight = computedHeight
                val marginValue = BitmapUtils.dpToPx(this, marginDp)
                setViewMargins(backgroundImage, marginValue, 0, marginValue, 0)
            }
            else{
                // Exactly 1080 pixels wide: for example, width 2550 and height 3300 gives 720 ×
                // 3300 / 2550 ≈ 931 high.
                var marginDp = 37
                if (imageHeight.toInt() == 3508 && imageWidth.toInt() == 2480) {
                    computedHeight = 1018
                    layoutWidth=720
                }
                else if (imageHeight.toInt() == 2550 && imageWidth.toInt() == 3300) {
                    computedHeight = 680
                    layoutWidth=880
                } else if (imageHeight.toInt() == 3300 && imageWidth.toInt() == 2550) {
                    computedHeight = 931
                    layoutWidth=720
                } else if (imageHeight.toInt() == 3360 && imageWidth.toInt() == 2160) {
                    computedHeight = 968
                    layoutWidth=620
                } else if (imageHeight.toInt() == 2160 && imageWidth.toInt() == 3360) {
                    computedHeight = 567
                    layoutWidth=880
                }

                else if (imageHeight.toInt() == 3840 && imageWidth.toInt() == 2160) {
                    computedHeight = 1102
                    layoutWidth=620
                }

                else if (imageHeight.toInt() == 1800 && imageWidth.toInt() == 3150) {
                    computedHeight = 594
                    layoutWidth=1040
                    marginDp = 8
                } else if (imageHeight.toInt() == 3150 && imageWidth.toInt() == 1800) {
                    computedHeight = 1085
                    layoutWidth=620
                }
                else{
                    computedHeight=1080
                    layoutWidth= 1080
                    marginDp = 0
                }
                layoutHeight = computedHeight
                val marginValue = BitmapUtils.dpToPx(this, marginDp)
                setViewMargins(backgroundImage, marginValue, 0, marginValue, 0)
            }

            // Width and height are written onto the same params object that setViewMargins has
            // just stored on the view.
            backgroundImage.layoutParams.width = layoutWidth
            backgroundImage.layoutParams.height = layoutHeight
        }

    }

    /**
     * Changes the size filter. adapter is force-unwrapped whenever items is non-empty, so an
     * adapter must exist while items holds posts.
     */
    override fun onImageSizeSelected(position: Int, item: ImageSizes?) {
        item as ImageSizes
        if (!items.isEmpty()){
            items.clear()
            adapter!!.notifyDataSetChanged()

        }
        adapter = null
        shimmerLayout!!.startShimmer()
        shimmerLayout!!.setVisibility(View.VISIBLE)
        // This local shadows the imageSizeId field: the new size goes only into prefs, and the
        // field keeps the value set in onPostSelected.
        val imageSizeId = item.id.toString()
        imageSizePosition= position
        // Each size change resets the language filter to "0" but leaves the sub-category key as it
        // was.
        prefs.putString("languages_id", "0")
        prefs.putString("sub_category_size_id", imageSizeId)
        // Clearing loadingMore lets the scroll listener page again after the new first page
        // arrives.
        loadingMore = false
        loadPosts("0")
    }

    /**
     * Dismisses languageDialog first, so that dialog must be initialised before this is called.
     * The chosen id is saved to prefs because loadPosts reads it from there.
     */
    override fun onLanguageSelected(item: LanguagesItem?) {
        languageDialog.dismiss()
        item as LanguagesItem
        selectedLanguageId = item.id.toString()
        prefs.putString("languages_id", selectedLanguageId)
        shimmerLayout!!.startShimmer()
        shimmerLayout!!.setVisibility(View.VISIBLE)
        adapter = null
        items.clear()

        loadingMore = false
        loadPosts("0")
    }

    /**
     * A new sub-category resets both language and size to "0", records its position in
     * subCategoryPosition, then reloads from the first page.
     */
    override fun onSubCategorySelected(position: Int, item: SubCategoryItemResponse?) {
        item as SubCategoryItemResponse
        if (!items.isEmpty()){
            items.clear()
            adapter!!.notifyDataSetChanged()

        }
        adapter=null
        subCategoryPosition=position
        shimmerLayout!!.startShimmer()
        shimmerLayout!!.setVisibility(View.VISIBLE)
        selectedSubCategoryId = item.id.toString()
        prefs.putString("languages_id", "0")
        prefs.putString("sub_category_id", selectedSubCategoryId)
        prefs.putString("sub_category_size_id", "0")
        loadingMore = false
        loadPosts("0")
    }

    /**
     * Builds the request only from prefs and the two fields; each string template turns a missing
     * preference into the text "null". languageId, set_user_language, customCategoryId and
     * userToken are force-unwrapped, so if any of them is missing this throws before the call is
     * made.
     */
    fun loadPosts(parentId: String = "0") {
        val selectedSubCategory = prefs.preferences.getString("sub_category_id", null)
        val selectedSubCategorySize = prefs.preferences.getString("sub_category_size_id", null)
        val languageId = prefs.preferences.getString("languages_id", null)
        val call = ApiClient.getRestApis().getLanguageCustomeCategoryPost(customCategoryId!!,
            userToken!!, languageId!!,"$parentId","$selectedSubCategory","$selectedSubCategorySize", prefs.preferences.getString("set_user_language",null)!!)
        // The response handler receives the exact parentId and filter values used for this
        // request, alongside the two shimmer callbacks.
        ApiClient.enqueue(call,
            FrameResponseHandler(this, parentId, languageId, selectedSubCategory, selectedSubCategorySize),
            ShimmerHideLambda(this),
            HideShimmerAction(this)
        )
    }

    /**
     * A type of 0 labels the OK button for adding a business and any other value for a political
     * entry; the same type is passed on to the OK listener.
     */
    fun showAddDialog(type:Int) {
        val alertDialog = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_add_busines_dialog, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
        val btnOk = dialogView.findViewById<Button>(R.id.btnOk)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)

        tvTitle.text = getString(R.string.sorry)
        tvMessage.text = getString(R.string.lbl_making_post)
        alertDialog.setView(dialogView)
        alertDialog.setCancelable(true)
        // The dialog is created before the buttons' listeners are set, because both listeners are
        // given it.
        val dialog = alertDialog.create()
        btnOk.text = getString(if (type == 0) R.string.lbl_add_business else R.string.lbl_add_political)
        btnCancel.setOnClickListener(DialogDismissClickListener2(dialog,1))
        btnOk.setOnClickListener(MultiActionClickListener2(type,1,this,dialog))

        dialog.show()
    }
    /**
     * A null side keeps that side's current margin.
     */
    fun setViewMargins(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams

        params?.let {
            it.setMargins(
                left ?: it.leftMargin,
                top ?: it.topMargin,
                right ?: it.rightMargin,
                bottom ?: it.bottomMargin
            )
        }

        // Assigning layoutParams back makes the view take up the new margins.
        view.layoutParams = params
    }

    /**
     * When launched from a notification, back opens HomeActivity and finishes this activity;
     * otherwise back is handled as usual.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("isFromNotification", false)) {
            // An empty init block, so the home intent carries no extras or flags.
            val init: Intent.() -> Unit = {}
            val homeIntent = Intent(
                this,
                HomeActivity::class.java
            )
            homeIntent.init()
            startActivityForResult(homeIntent, -1, null)
            finish()
        } else super.onBackPressed()
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Drops the adapter references and the lists, then clears the memory of Glide's bitmap pool.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter=null
        items.clear()
        languages.clear()
        subCategoryAdapter=null
        Glide.get(this).getBitmapPool().clearMemory()
    }
}
