/*
 * Lists business-category images page by page in a RecyclerView. ImageHelper.reset reloads prefs
 * and the token, clears the shared list and adapter, requests page 0 and returns a new fragment.
 * loadImages reads the category, subcategory, language and size ids from preferences, shows the
 * shimmer views of BusinessCategoryViewAllActivity on a first-page load and queues the photo
 * request. The fragment's scroll listener asks the helper for the next page when the last row
 * becomes visible. Paging state, list, adapter, prefs and token all live in the companion object,
 * shared by the fragment and the helper.
 */
package app.business

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChoosePhotoAdapter
import app.model.CurrentBusinessCategoryItem
import app.model.SubCategoryItemResponse
import app.network2.ApiClient
import app.network2.enqueue
import app.prefs.PreferenceStore
import com.obbelio.app.R
import com.obbelio.app.activity.BusinessCategoryViewAllActivity
import com.obbelio.app.utils.WrappableGridLayoutManager
import v4.SubcategoryItemClicked

class SelectImageFragment2 : BaseFragment(), SubcategoryItemClicked {
    /**
     * It starts true and nothing in this class changes it, so onCreateView always attaches the
     * paging listener.
     */
    private var addScrollListener: Boolean? = true


    companion object {

        @JvmField var recyclerView: RecyclerView? = null
        @JvmField var prefs: PreferenceStore? = null

        @JvmField var adapter: ChoosePhotoAdapter? = null

        /**
         * One ImageHelper is shared by every instance, and the scroll listener calls it for
         * further pages.
         */
        @JvmField val helper = ImageHelper()

        /**
         * This is the page to request next. reset sets it to 0, and the scroll listener sends its
         * current value as text.
         */
        @JvmField var pageNumber: Int? = 0
        /**
         * The scroll listener loads only when this is true. It starts false, so no page after the
         * first is requested until something sets it.
         */
        @JvmField var hasMore: Boolean? = false
        /**
         * The scroll listener sets this when the end of the list is reached; while it stays true,
         * further end-of-list scrolls are ignored.
         */
        @JvmField var loadingMore: Boolean = false
        /**
         * These are the images loaded so far. Their count decides where to scroll and whether a
         * next page is requested (20 or more).
         */
        @JvmField var items: ArrayList<CurrentBusinessCategoryItem> = arrayListOf()
        @JvmField var userToken: String? = null
    }
    override fun onSubcategoryItemClicked(
        subCategoryId: Int,
        currentBusinessCategory: SubCategoryItemResponse?
    ) {
        // It only logs the click, with no navigation or data change.
        Log.d("Subcategory", "SubcategoryItemClicked")
    }
    class ImageHelper {

        // === Load Images ===
        fun loadImages(context: Context, pageNo: String = "0", loadMore: Boolean = false) {


            // Missing preference values come back as null. business_category_id is dereferenced
            // with !! below, while the other three ids are sent as the text "null" through
            // toString().
            val businessCategoryId = prefs!!.sharedPreferences.getString("business_category_id", null)
            val subcategoryId = prefs!!.sharedPreferences.getString("sub_category_id", null)
            val languageId = prefs!!.sharedPreferences.getString("languages_id", null)
            val sizeId = prefs!!.sharedPreferences.getString("sub_category_size_id", null)
            // Show shimmer UI using companion object references
            if (!loadMore) {
                // Only a first-page load shows the two shimmer views; pages fetched while
                // scrolling keep the current list on screen. Both views must already exist in
                // BusinessCategoryViewAllActivity, or !! throws.
                BusinessCategoryViewAllActivity.simmerbusinessphoto!!.startShimmer()
                BusinessCategoryViewAllActivity.shimmerLayout!!.startShimmer()
                BusinessCategoryViewAllActivity.simmerbusinessphoto!!.visibility = View.VISIBLE
                BusinessCategoryViewAllActivity.shimmerLayout!!.visibility = View.VISIBLE
            }

            // Make API call
            ApiClient.getRestApis()
                .CurrntbusinessPhoto(
                    userToken!!,
                    businessCategoryId!!,
                    pageNo.toString(),
                    languageId.toString(),
                    subcategoryId.toString(),
                    "image",
                    sizeId.toString(),
                    BusinessCategoryViewAllActivity.sharedCat!!,
                    prefs!!.sharedPreferences.getString("set_user_language", null)!!,
                    prefs!!.sharedPreferences.getString("user_country", null)!!
                ).enqueue(
                    BusinessCategoryResponseHandler(
                    context, pageNo, languageId, subcategoryId),
                    HideShimmerCallback.INSTANCE,
                    HideLoadersAction(context)
                )
        }

        /**
         * Changes only the margins passed in. For example, setMargins(top = 8) keeps the current
         * left, right and bottom values. It does nothing when the view's params are not
         * MarginLayoutParams.
         */
        private fun ImageView.setMargins(
            left: Int? = null,
            top: Int? = null,
            right: Int? = null,
            bottom: Int? = null
        ) {
            when (val params = layoutParams) {
                is ViewGroup.MarginLayoutParams -> {
                    params.setMargins(
                        left ?: params.leftMargin,
                        top ?: params.topMargin,
                        right ?: params.rightMargin,
                        bottom ?: params.bottomMargin
                    )
                    // Assigning the params back makes the view apply the new margins and request a
                    // new layout.
                    layoutParams = params
                }
            }
        }

        /**
         * Order matters: prefs and userToken are set before loadImages, which reads both with !!.
         */
        fun reset(context: Context): SelectImageFragment2 {
            prefs = PreferenceStore(context)
            userToken = prefs!!.sharedPreferences.getString("user_token", null)
            // Drops the shared adapter and clears the item list so that nothing from an earlier
            // load stays in them.
            adapter = null
            pageNumber = 0
            items.clear()
            // Uses the defaults, page "0" with loadMore false, so the shimmer placeholders are
            // shown.
            loadImages(context)
            // The request is already queued when the new fragment is returned, and that fragment's
            // onCreateView sets prefs and userToken again.
            return SelectImageFragment2()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_select_image, container, false)
        prefs = PreferenceStore(requireActivity())
        // The token is read again each time the view is created, replacing the value reset stored.
        userToken = prefs!!.getString("user_token")
        recyclerView = view.findViewById<View>(R.id.rvdata) as RecyclerView

        if (addScrollListener!!) {
            // The listener reads the shared paging fields, so it sees values written by reset and
            // by any other instance.
            recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lastVisibleItemPosition: Int
                    val itemcount: Int
                    // WrappableGridLayoutManager is checked before LinearLayoutManager. Any other
                    // manager, or none, gives 0 and 0, which never passes the load check.
                    if (recyclerView.layoutManager is WrappableGridLayoutManager) {
                        val staggeredGridLayoutManager =
                            recyclerView.layoutManager as WrappableGridLayoutManager
                        lastVisibleItemPosition = staggeredGridLayoutManager.findLastVisibleItemPosition()
                        itemcount = recyclerView.layoutManager!!.itemCount
                    } else if (recyclerView.layoutManager is LinearLayoutManager) {
                        val linearLayoutManager =
                            recyclerView.layoutManager as LinearLayoutManager
                        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                        itemcount = recyclerView.layoutManager!!.itemCount
                    } else {
                        lastVisibleItemPosition = 0
                        itemcount = 0
                    }

                    // Load the next page once the last item is visible
                    if (lastVisibleItemPosition != 0 && !loadingMore && itemcount - 1 == lastVisibleItemPosition) {
                        // Worked case: with 20 items and the last visible position at 19, 19 is
                        // not 0 and 20 - 1 equals 19. The flag is then set and, if hasMore is
                        // true, page pageNumber is requested. With a single item the last position
                        // is 0, so nothing loads.
                        loadingMore = true
                        // hasMore!! throws if the field has been set to null.
                        if (hasMore!!) {
                            if (items.isNotEmpty()) {
                                // Scrolls toward position items.size, one past the last loaded
                                // image.
                                SelectImageFragment2.recyclerView!!.smoothScrollToPosition(items.size)
                            }

                            // With fewer than 20 items, no further page is requested from here.
                            if (items.size >= 20) {
                                // loadMore = true skips the shimmer, so the loaded images stay
                                // visible while the next page is fetched.
                                helper.loadImages(requireActivity(), pageNumber.toString(), loadMore = true)

                            }
                        }
                    }
                }


                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE || newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {

                    }


                }
            })
        }
        return view
    }
}
