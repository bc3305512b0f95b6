/*
 * Shows the images of one logo category in a two-column grid and loads more pages as the user
 * scrolls. onCreate reads category_id, starts a shimmer placeholder, adds a scroll listener and
 * calls loadLogoImages for the first page. Each successful reply appends to photosList and takes
 * offset and hasNextPage from the reply's meta. It then either builds the adapter and grid or
 * refreshes the existing ones. isLoading is set by the scroll listener and cleared by the
 * callbacks, which stops the listener from asking for another page while one is pending. Tapping
 * an image opens CustomLogoFrameEditorActivity with that image's details.
 */
package com.obbelio.app.activity

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LogoCategoryImageAdapter
import app.listeners.ActionClickListener3
import app.listeners.LogoCategoryClickListener
import app.listeners.MiscUtils
import app.model.LogoCategoryItem
import app.network2.ApiClient
import app.prefs.PreferenceStore
import app.session.helpers.ToastUtils
import app.session.helpers.hide
import app.session.helpers.show
import app.session.helpers.showNoInternetDialog
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.utils.Constants
import com.facebook.shimmer.ShimmerFrameLayout
import v4.BusinessSelectListener

class SelectLogoCategoryImageActivity : BaseActivity(),
    BusinessSelectListener {

    lateinit var recyclerView: RecyclerView
    lateinit var actionButton: TextView
    lateinit var sessionManager: PreferenceStore
    var userToken: String? = null

    /**
     * Every page loaded so far, in arrival order. The adapter is created with this list, and later
     * pages are added with addAll followed by notifyDataSetChanged.
     */
    private lateinit var photosList: ArrayList<LogoCategoryItem>

    /**
     * Stays "0" when the Intent has no category_id key, so the first request then asks for
     * category "0".
     */
    private var categoryId: String? = "0"
    private var logoAdapter: LogoCategoryImageAdapter? = null

    private var isLoading = false
    private var canPaginate = true
    /**
     * Both start so that the first request sends offset 0, and scrolling requests nothing until a
     * reply sets hasNextPage.
     */
    private var hasNextPage: Boolean? = false
    private var offset: Int? = 0

    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    var selectedPhoto: LogoCategoryItem? = null

    init {
        photosList = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logo_images)
        Constants.setSecureWindow(this)
        val bundle = intent.extras

        // The Intent must carry extras, otherwise bundle!! throws. If category_id is present but
        // getStringExtra returns null, the later categoryId!! throws.
        if (bundle!!.containsKey("category_id")) {
            try {
                categoryId =
                    intent.getStringExtra("category_id")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        sessionManager = PreferenceStore(this)
        userToken = sessionManager.preferences.getString("user_token", null)
        recyclerView = findViewById<View>(R.id.rvdata) as RecyclerView

        sessionManager = PreferenceStore(this)
        userToken =
            sessionManager.preferences.getString("user_token", null)
        // is_change_frame is reset to false each time this screen is created.
        sessionManager.putBoolean("is_change_frame", false)


        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)


        val titleTextView = toolbar.findViewById<TextView>(R.id.tvtitle)

        val ivbackpress = toolbar.findViewById<AppCompatImageView>(R.id.ivBackPressed)
        ivbackpress.setOnClickListener(LogoCategoryClickListener(ivbackpress, this))
        // The activity title is cleared, and the toolbar's own tvtitle shows txt_choose_photo
        // instead.
        if (title != null) {
            title = ""
        }
        titleTextView.text = resources.getString(R.string.txt_choose_photo)

        actionButton = toolbar.findViewById(R.id.btn_next)
        actionButton.text = resources.getString(R.string.txt_next)
        actionButton.setOnClickListener(ActionClickListener3(15, this))

        shimmerFrameLayout = findViewById(R.id.simmmerBusinessphoto)
        val mShimmerPromoLayout = findViewById<ShimmerFrameLayout>(R.id.simmmerlayout)
        shimmerFrameLayout.show()
        shimmerFrameLayout.startShimmer()


        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        if (canPaginate) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val totalItemCount = recyclerView.layoutManager?.itemCount
                    // firstVisibleItemPosition holds the last visible position. It is 0 for layout
                    // managers that are not LinearLayoutManager. GridLayoutManager extends
                    // LinearLayoutManager, so the grid qualifies.
                    val firstVisibleItemPosition = if (recyclerView.layoutManager is LinearLayoutManager || recyclerView.layoutManager is LinearLayoutManager) {
                        (recyclerView.layoutManager!! as LinearLayoutManager).findLastVisibleItemPosition()
                    } else {
                        0
                    }
                    if (firstVisibleItemPosition != 0) {
                        // A page is requested only when the last item is visible. For example,
                        // with 20 items it fires when position 19 is the last one visible. Being
                        // at position 0 never triggers a request.
                        if (!isLoading && totalItemCount != null && totalItemCount - 1 == firstVisibleItemPosition) {
                            // Set before the request so repeated scroll events do not send it
                            // twice. It is cleared when a later page arrives or a request fails,
                            // so after the last page (hasNextPage false) it stays true and further
                            // scrolling requests nothing.
                            isLoading = true

                            // hasNextPage is false before the first reply and after the last page.
                            // In those cases nothing is requested and isLoading stays true.
                            if (hasNextPage!!) {
                                if (!photosList.isEmpty()) {
                                    this@SelectLogoCategoryImageActivity.recyclerView.smoothScrollToPosition(photosList.size)
                                }
                                // The request uses the offset saved from the previous reply, not
                                // the list size.
                                loadLogoImages(categoryId!!)


                            }
                        }
                    }
                }
            })
        }

        // The first page, requested without setting isLoading.
        loadLogoImages(categoryId!!)
    }

    /**
     * Requests one page at the current offset in the stored language. userToken and the
     * set_user_language preference must be set, or their !! throws before the call. All three
     * callbacks clear isLoading (except the first-page success path) and hide the shimmer. The
     * no-network callback also shows a dialog with NoOpAction.
     */
    fun loadLogoImages(categoryId: String) {

        ApiClient.enqueue(
            ApiClient.getRestApis().logoCategoryImages(
                userToken!!, MiscUtils.integerToString(offset), categoryId, sessionManager.preferences.getString("set_user_language", null)!!),
            { response ->
                if (response.status!!) {

                    // Each reply's meta replaces the paging state. For example, meta offset 20
                    // with next true makes the following request send 20.
                    hasNextPage = response.meta!!.next
                    offset = response.meta!!.offset
                    photosList.addAll(response.data!!)
                    // The first successful page builds the adapter and a GridLayoutManager with 2
                    // columns, and later pages only notify the adapter. isLoading is cleared only
                    // for later pages, because the first page comes from onCreate, which never
                    // sets it.
                    if (this@SelectLogoCategoryImageActivity.logoAdapter == null) {
                        this@SelectLogoCategoryImageActivity.logoAdapter = LogoCategoryImageAdapter(
                            this@SelectLogoCategoryImageActivity, photosList)
                        recyclerView.setLayoutManager(GridLayoutManager(this@SelectLogoCategoryImageActivity, 2))
                        recyclerView.setAdapter(this@SelectLogoCategoryImageActivity.logoAdapter)
                    } else {
                        logoAdapter!!.notifyDataSetChanged()
                        isLoading = false
                    }
                } else {
                    // A reply whose status is false shows a toast, and its data is not read.
                    isLoading = false
                    ToastUtils.showToast(
                        this@SelectLogoCategoryImageActivity,
                        Toast.LENGTH_SHORT,
                        "Something Went Wrong"
                    )
                }
                // The shimmer is hidden after both a true and a false status.
                shimmerFrameLayout.hide()
                shimmerFrameLayout.stopShimmer()
            },
            { errorMessage ->
                isLoading = false
                shimmerFrameLayout.hide()
                shimmerFrameLayout.stopShimmer()
            },
            {
                isLoading = false
                shimmerFrameLayout.hide()
                shimmerFrameLayout.stopShimmer()
                showNoInternetDialog(this@SelectLogoCategoryImageActivity, NoOpAction)
            })

    }

    /** A logo tapped in the grid (LogoCategoryImageAdapter reports it as onItemClick). */
    override fun onItemClick(position: Int, item: Any?) = onItemSelected(position, item)

    /**
     * selectedData must be a LogoCategoryItem, or the cast throws. photo_path and
     * photo_thumbnail_path both carry the same image. The numeric fields are sent as strings, for
     * example an id of 7 becomes "7", and isJson is always "1".
     */
    override fun onItemSelected(position: Int, selectedData: Any?) {
        selectedPhoto = selectedData as LogoCategoryItem
        val intent = Intent(this, CustomLogoFrameEditorActivity::class.java)
        intent.putExtra("photo_path", selectedPhoto!!.image)
        intent.putExtra("photo_thumbnail_path", selectedPhoto!!.image)
        intent.putExtra("image_type", selectedPhoto!!.image_type)
        intent.putExtra("photo_id", selectedPhoto!!.id.toString() + "")
        intent.putExtra("isJson", "1")
        intent.putExtra("image_height", selectedPhoto!!.image_height.toString())
        intent.putExtra("image_width", selectedPhoto!!.image_width.toString())
        this.startActivity(intent)
    }
}
