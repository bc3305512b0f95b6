package app.business

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PhotoChooserAdapter
import app.model.CategoryItem
import app.network2.ApiClient
import app.prefs.PreferenceStore
import com.obbelio.app.R
import com.obbelio.app.activity.ChoosePhotoActivity
import com.obbelio.app.api.RestApis
import kotlin.jvm.internal.Ref

/**
 * Fragment for displaying a grid of category images.
 * Images are loaded page by page while the user scrolls.
 */
class SelectImageFragment : BaseFragment() {

    /**
     * This state is static, so every instance shares it; newInstance and onDestroyView reset it.
     */
    companion object {
        // ========== Fields ==========

        /** RecyclerView for displaying the image grid */
        @JvmField var recyclerView: RecyclerView? = null

        /** Auth token read from preferences */
        @JvmField var token: String? = null

        /** Flag to indicate pagination is currently loading */
        @JvmField var loadingMore: Boolean = false

        /** Stored user and category preferences */
        @JvmField var sessionManager: PreferenceStore? = null

        /** Adapter for the grid items */
        @JvmField var adapter: PhotoChooserAdapter? = null

        /** Current page offset for pagination */
        @JvmField var offset: Int? = 0

        /** Flag to indicate if more data is available to load */
        @JvmField var canLoadMore: Boolean? = false

        /** List of category images to display */
        @JvmField var images = ArrayList<CategoryItem>()

        /**
         * Requests a page of category images using the category, language and size stored in preferences.
         * The shimmer placeholders are only shown for the first load, not when loading more.
         */
        fun getImages(context: Context, offset: String? = "0", isLoadMore: Boolean = false) {
            // Requires sessionManager and token to be set first, as newInstance does. categoryId
            // and token are asserted non-null, so a missing "category_id" or "user_token" throws
            // here.
            val categoryId = sessionManager!!.sharedPreferences.getString("category_id", null)
            // The category name goes in a Ref.ObjectRef, so the response handler gets a holder
            // rather than the plain string.
            val categoryName = Ref.ObjectRef<String?>()
            categoryName.element = sessionManager!!.sharedPreferences.getString("category_name", null)
            val subCategoryId = sessionManager!!.sharedPreferences.getString("sub_category_id", null)
            val languageId = sessionManager!!.sharedPreferences.getString("languages_id", null)
            val sizeId = sessionManager!!.sharedPreferences.getString("sub_category_size_id", null)
            // Placeholders appear only on the first load, so paging in more images leaves the
            // visible grid in place.
            if (!isLoadMore) {
                ChoosePhotoActivity.categoryShimmerLayout!!.startShimmer()
                ChoosePhotoActivity.shimmerChoosePhotoLayout!!.startShimmer()
                ChoosePhotoActivity.shimmerChoosePhotoLayout!!.visibility = View.VISIBLE
                ChoosePhotoActivity.categoryShimmerLayout!!.visibility = View.VISIBLE
            }
            val apis: RestApis = ApiClient.getRestApis()
            // toString() on a null preference gives the text "null", so a missing language,
            // sub-category or size id is sent as "null".
            ApiClient.enqueue(
                apis.getCategoryImages(
                    token!!, categoryId!!, offset!!, languageId.toString(),
                    subCategoryId.toString(), "image", sizeId.toString()
                ),
                ChoosePhotoResponseHandler(offset, context, languageId, subCategoryId, categoryName),
                PhotoPickerHideAction.INSTANCE,
                StopShimmerAction(context)
            )
        }

        /** Resets the shared state, starts loading the first page and creates the fragment. */
        fun newInstance(context: Context): SelectImageFragment {
            // Order matters: getImages reads sessionManager and token, so both are set before the
            // first request.
            sessionManager = PreferenceStore(context)
            token = sessionManager!!.sharedPreferences.getString("user_token", null)
            adapter = null
            offset = 0
            images.clear()
            // The first page is requested before the fragment or its view exists.
            getImages(context)
            return SelectImageFragment()
        }
    }

    /** Set once this fragment's view has been destroyed, so a recreated view reloads the grid */
    private var viewDestroyed = false

    // ========== UI Creation and Interaction ==========

    /**
     * Inflates the fragment's view and sets up the RecyclerView.
     * Configures grid layout and scroll listeners for pagination.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_select_image, container, false)
        // Initialize preferences and read the auth token
        sessionManager = PreferenceStore(requireActivity())
        token = sessionManager!!.sharedPreferences.getString("user_token", null)
        // Find RecyclerView in layout
        recyclerView = rootView.findViewById<View>(R.id.rvdata) as RecyclerView
        // Configure grid layout for main content (3 columns)
        val manager = GridLayoutManager(requireActivity(), 3)
        recyclerView!!.layoutManager = manager
        // Add scroll listener for pagination detection
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisibleItem: Int
                val totalItemCount: Int
                // GridLayoutManager extends LinearLayoutManager, so the cast below works for both.
                if (recyclerView.layoutManager is GridLayoutManager || recyclerView.layoutManager is LinearLayoutManager) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    totalItemCount = recyclerView.layoutManager!!.itemCount
                } else {
                    lastVisibleItem = 0
                    totalItemCount = 0
                }
                // Reached the last item: load the next page if there is one
                if (lastVisibleItem != 0 && !loadingMore && totalItemCount - 1 == lastVisibleItem) {
                    loadingMore = true
                    if (canLoadMore!!) {
                        if (images.isNotEmpty()) {
                            // Scrolling to images.size moves just past the current end, where the
                            // next page will land.
                            SelectImageFragment.recyclerView!!.smoothScrollToPosition(images.size)
                        }
                        // The next page is requested only once at least 20 images are held.
                        if (images.size >= 20) {
                            getImages(requireActivity(), offset.toString(), true)
                        }
                    }
                }
            }
        })
        if (viewDestroyed) {
            viewDestroyed = false
            offset = 0
            getImages(requireActivity())
        }
        return rootView
    }

    /** Cleans up fragment resources tied to the view (adapter, lists, views). */
    override fun onDestroyView() {
        // Clears the shared list and adapter, so a recreated view rebuilds the grid from a fresh
        // load.
        super.onDestroyView()
        adapter = null
        images.clear()
        recyclerView = null
        viewDestroyed = true
    }
}
