/*
 * Shows videos in a three-column grid and loads them page by page from getCategoryVideos. The
 * list, adapter, page and loading flags live in the companion, so VideoLoader can refresh or
 * extend them without a fragment instance. The scroll listener asks for the next page when the
 * last row comes into view. Category, subcategory and language are read from preferences on every
 * request, and full reloads show the shimmer held by ChoosePhotoActivity, so that shimmer must
 * already exist. Creating the fragment and destroying its view both clear the shared video list.
 */
package app.business

import kotlin.jvm.internal.Ref
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PhotoChooserAdapter2
import app.model.VideoLanguageItem
import app.network2.ApiClient
import app.prefs.PreferenceStore
import com.obbelio.app.R
import com.obbelio.app.activity.ChoosePhotoActivity

class SelectVideoFragment2 : BaseFragment() {

    companion object {
        @JvmField var recyclerView: RecyclerView? = null
        @JvmField var userToken: String? = null
        @JvmField var session: PreferenceStore? = null
        /**
         * Sent as the category argument when the next page loads; refresh and newInstance reset it
         * to 0.
         */
        @JvmField var page: Int? = 0
        /**
         * Read with !!, so it must stay non-null; false stops further page loads.
         */
        @JvmField var hasMore: Boolean? = false
        /**
         * Set by the scroll listener before a page is requested and blocks further triggers until
         * it is set back to false.
         */
        @JvmField var isLoading: Boolean = false
        @JvmField var videos = ArrayList<VideoLanguageItem>()
        @JvmField var adapter: PhotoChooserAdapter2? = null
    }
    /**
     * Read once in onCreateView; setting it false afterwards does not remove a scroll listener
     * that was already added.
     */
    @JvmField var loadMoreEnabled: Boolean = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_select_video, container, false)
        session = PreferenceStore(requireActivity())
        userToken = session!!.preferences.getString("user_token", null)
        recyclerView = view.findViewById<View>(R.id.rvdata) as RecyclerView
        recyclerView!!.layoutManager = GridLayoutManager(requireActivity(), 3)

        if (loadMoreEnabled) {
            recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    var pastVisibleItems = 0
                    var totalItemCount = 0

                    // Last visible adapter position for grid or linear managers; any other manager
                    // gives 0, which the check below treats as no trigger.
                    pastVisibleItems = if (recyclerView.layoutManager is GridLayoutManager) {
                        (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    } else if (recyclerView.layoutManager is LinearLayoutManager) {
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    } else {
                        0
                    }
                    totalItemCount = recyclerView.layoutManager?.itemCount ?: 0

                    // Example: with 21 items, last visible position 20 equals 21 - 1, so a page is
                    // requested; a list whose last visible position is 0 never triggers.
                    if (pastVisibleItems != 0 && !isLoading) {
                        // the end of the list has been reached: load the next page
                        val lastCompletelyVisiblePosition = totalItemCount - 1
                        if (lastCompletelyVisiblePosition == pastVisibleItems) {
                            // Set before hasMore is checked, so even when no page is requested,
                            // further scroll events stay blocked until isLoading is cleared.
                            isLoading = true
                            if (hasMore!!) {
                                if(videos.isNotEmpty()){
                                    SelectVideoFragment2.recyclerView!!.smoothScrollToPosition(videos.size)
                                }
                                // A page loads only when at least 20 videos are present; flag 8
                                // sets neither the 2 nor the 16 bit, so page is sent as the
                                // category and the load counts as pagination.
                                if(videos.size>=20){
                                    VideoLoader.loadVideos(requireActivity(),page.toString(),true,8)
                                }
                            }
                        }
                    }
                }
            })
        }
        return view
    }

    object VideoLoader {
        /**
         * flag is read as bits: 2 forces the category argument to "0", and 16 turns pagination
         * off. Example: refresh passes 30, which has both bits, so it sends "0" and shows the
         * shimmer; the scroll listener's 8 has neither bit.
         */
        fun loadVideos(context: Context, categoryId: String? = "0", isPagination: Boolean = true,flag: Int){
            var categoryId = categoryId
            var isPagination = isPagination
            if((flag and 2) !=0){//for refresh data
                categoryId = "0"
            }
            if(flag and 16 !=0){
                isPagination = false
            }
            // category_id is required by the !! in the request; the name is wrapped in a Ref so
            // the response handler shares the same holder.
            val categorID = session!!.preferences.getString("category_id", null)
            val categoryName = Ref.ObjectRef<String>()
            categoryName.element = session!!.preferences.getString("category_name", null)

            // Only non-paginated loads show the shimmer; page loads leave the current grid
            // visible.
            if (!isPagination) {
                ChoosePhotoActivity.shimmerChoosePhotoLayout!!.startShimmer()
                ChoosePhotoActivity.shimmerChoosePhotoLayout!!.visibility = View.VISIBLE
            }
            val subcategories = session!!.preferences.getString("sub_category_id", null)
            // A missing subcategory or language reaches the request as the text "null", produced
            // by toString on a null String.
            val languages = session!!.preferences.getString("languages_id", null)

            // The success handler receives the category id after flag handling, plus the context
            // and the preference values read above.
            ApiClient.enqueue(
                ApiClient.getRestApis().getCategoryVideos(
                    userToken!!, categorID!!, categoryId!!, languages.toString(),
                    subcategories.toString(), "video"
                ),
                CustomPostsResponseHandler(categoryId, context, languages,
                    subcategories, categoryName
                ),
                HideShimmerAction.INSTANCE, ShimmerHideCallback(context))
        }


         /**
          * Takes a fresh session and token from the context, resets page, adapter and the shared
          * list, then starts a non-paginated reload with flag 30.
          */
         fun refresh(context: Context) {
             recyclerView
            session = PreferenceStore(context)
            userToken = session!!.preferences.getString("user_token", null)
            page =0
            adapter =null
            videos.clear()
            VideoLoader.loadVideos(context,null, false,30)
            SelectVideoFragment2()
        }

        /**
         * Resets the same shared state as refresh but loads nothing, so the returned fragment
         * starts from page 0 with an empty list.
         */
        fun newInstance(context: Context): SelectVideoFragment2 {
            session = PreferenceStore(context)
            userToken = session!!.preferences.getString("user_token", null)
            page =0
            adapter =null
            videos.clear()
            return SelectVideoFragment2()
        }
    }


    /**
     * Clears the shared list on each creation so videos from an earlier instance are not shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videos.clear()
    }

    /**
     * Drops the companion's adapter and RecyclerView references along with the view, so the
     * companion no longer holds this destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videos.clear()
        adapter = null
        recyclerView = null
    }
}
