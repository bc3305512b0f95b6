/*
 * Lists business videos in a three-column grid, with paging that works like the image picker.
 * VideoHelper.create resets the shared page, list, adapter, prefs and token and returns a new
 * fragment without loading anything. reset does the same and also requests page 0. loadVideos
 * reads the category, subcategory and language ids from preferences and queues the video request;
 * the scroll listener calls it again for the next page once the last cell is visible. All of this
 * state sits in the companion object, shared by every instance and by the helper.
 */
package app.business

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PhotoChooserAdapter2
import app.model.VideoLanguageItem
import app.network2.ApiClient
import app.network2.enqueue
import app.prefs.PreferenceStore
import com.obbelio.app.R

class SelectVideoFragment3 : BaseFragment() {
    /**
     * It starts true and is not changed in this class, so the paging listener is always added.
     */
    private var addScrollListener: Boolean? = true

    companion object {
        @JvmField var recyclerView: RecyclerView? = null
        @JvmField var prefs: PreferenceStore? = null

        @JvmField var adapter: PhotoChooserAdapter2? = null
        /**
         * This is the shared helper the scroll listener uses for later pages.
         */
        @JvmField val helper = VideoHelper()

        /**
         * It is sent as the page text, and reset and create set it back to 0.
         */
        @JvmField var pageNumber: Int? = 0
        /**
         * This must be true for the listener to load another page; it starts false.
         */
        @JvmField var hasMore: Boolean? = false
        /**
         * Once the listener sets this, end-of-list scrolls are ignored while it stays true.
         */
        @JvmField var loadingMore: Boolean = false
        /**
         * Entries may be null. Only the list's size is read here, to choose the scroll target and
         * to check the 20-item threshold.
         */
        @JvmField var items: ArrayList<VideoLanguageItem?> = arrayListOf()
        @JvmField var userToken: String? = null
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_select_video, container, false)
        prefs = PreferenceStore(requireActivity())
        userToken = prefs!!.sharedPreferences.getString("user_token", null)


        recyclerView = view.findViewById<View>(R.id.rvdata) as RecyclerView
        // With three columns and 20 items, the last cell is position 19, and loading is considered
        // once that cell is visible.
        recyclerView!!.layoutManager = GridLayoutManager(requireActivity(), 3)
        if (addScrollListener!!) {
            recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lastVisibleItemPosition: Int
                    val itemcount: Int
                    // GridLayoutManager extends LinearLayoutManager, so with the grid set above
                    // the first branch is taken; the second branch covers a plain list.
                    if (recyclerView.layoutManager is GridLayoutManager) {
                        val gridLayoutManager =
                            recyclerView.layoutManager as GridLayoutManager
                        lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
                        itemcount = recyclerView.layoutManager!!.itemCount
                    } else if (recyclerView.layoutManager is LinearLayoutManager) {
                        val linearLayoutManager =
                            recyclerView.layoutManager as LinearLayoutManager
                        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                        itemcount = recyclerView.layoutManager!!.itemCount
                    } else {
                        // An unknown manager gives 0 and 0, which never passes the load check
                        // below.
                        lastVisibleItemPosition = 0
                        itemcount = 0
                    }

                    // Load the next page once the last item is visible
                    if (lastVisibleItemPosition != 0 && !loadingMore && itemcount - 1 == lastVisibleItemPosition) {
                        Log.d("lastvisible", "" + lastVisibleItemPosition)
                        // The flag is set before the hasMore and size checks, so it is raised even
                        // when no request follows.
                        loadingMore = true
                        if (hasMore!!) {
                            if (items.isNotEmpty()) {
                                // Scrolls toward position items.size, one past the last loaded
                                // video.
                                SelectVideoFragment3.recyclerView!!.smoothScrollToPosition(items.size)
                            }

                            // Example: with 18 items loaded no further page is requested; with 20
                            // or more, page pageNumber is requested.
                            if (items.size >= 20) {
                                // loadVideos takes no loadMore option and shows no shimmer itself,
                                // so this call matches a first load except for the page.
                                helper.loadVideos(requireActivity(), pageNumber.toString())
                            }
                        }
                    }
                }


                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    class VideoHelper {
        /**
         * It reads prefs and userToken from the companion with !!, so reset, create or
         * onCreateView must have set them first.
         */
        fun loadVideos(context: Context, pageNo: String = "0") {
            // business_category_id is required through !!. A missing subcategory or language id is
            // sent as the text "null" by toString(), and set_user_language and user_country must
            // both be stored.
            val businessCategoryId = prefs!!.sharedPreferences.getString("business_category_id", null)
            val subcategoryId = prefs!!.sharedPreferences.getString("sub_category_id", null)
            val languageId = prefs!!.sharedPreferences.getString("languages_id", null)
            // Make API call
            ApiClient.getRestApis()
                .CurrntbusinessPhotoVideo(
                    userToken!!,
                    businessCategoryId!!,
                    pageNo.toString(), languageId.toString(), subcategoryId.toString(), "video",
                    prefs!!.sharedPreferences.getString("set_user_language", null)!!,
                    prefs!!.sharedPreferences.getString("user_country", null)!!
                )
                .enqueue(
                    VideoListResponseHandler(
                        context,
                        pageNo,
                        languageId,
                        subcategoryId
                    ),
                    HideShimmerAction2.INSTANCE,
                    BusinessViewAllInitializer(context)
                )
        }

        /**
         * Unlike create, it queues the page-0 request right after clearing the shared state.
         */
        fun reset(context: Context) {
            prefs = PreferenceStore(context)
            userToken = prefs!!.sharedPreferences.getString("user_token", null)
            pageNumber = 0
            adapter = null
            items.clear()
            loadVideos(context)
             SelectVideoFragment3()
        }
        /**
         * Resets the shared paging state and returns a new fragment without requesting any videos,
         * so the first load must be started separately.
         */
        fun create(context: Context): SelectVideoFragment3 {
            prefs = PreferenceStore(context)
            userToken = prefs!!.sharedPreferences.getString("user_token", null)
            pageNumber = 0
            adapter = null
            items.clear()

            return SelectVideoFragment3()
        }
    }
}
