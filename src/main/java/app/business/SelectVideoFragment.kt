/*
 * Shows a paged three-column grid of personalized videos and requests more as the user scrolls to
 * the end. Most state lives in the companion object, so every instance and the static VideoLoader
 * share it. onCreateView, reload and newInstance set the preference store and user token, which
 * loadVideos reads to build the request. onCreate and onDestroyView both clear the shared list.
 */
package app.business

import kotlin.jvm.internal.Ref
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PhotoChooserAdapter2
import app.model.VideoLanguageItem
import app.network2.ApiClient
import app.prefs.PreferenceStore
import com.obbelio.app.R
import com.obbelio.app.activity.ChoosePhotoActivity

class SelectVideoFragment : BaseFragment() {

    companion object {
        @JvmField var adapter: PhotoChooserAdapter2? = null
        @JvmField var sessionManager: PreferenceStore? = null
        @JvmField var recyclerView: RecyclerView? = null
        @JvmField var videoList: ArrayList<VideoLanguageItem> = ArrayList()
        @JvmField var pageNumber = 0
        @JvmField var hasMore = false
        @JvmField var noDataLayout: LinearLayout? = null
        @JvmField var userToken: String? = null
        @JvmField var loading = false
    }
    /**
     * Read only in onCreateView, so changing it later neither adds nor removes the scroll
     * listener.
     */
    @JvmField var scrollEnabled = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_select_video, container, false)
        sessionManager = PreferenceStore(requireActivity())
        userToken = sessionManager!!.preferences.getString("user_token", null)
        recyclerView = view.findViewById<View>(R.id.rvdata) as RecyclerView
        noDataLayout = view.findViewById<View>(R.id.rlNoData) as LinearLayout



        val lm = GridLayoutManager(requireActivity(), 3)
        recyclerView!!.layoutManager = lm


        if (scrollEnabled) {

            recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    var totalItemCount = 0
                    var lastVisibleItem = 0

                    val layoutManagers = recyclerView.layoutManager

                    // GridLayoutManager extends LinearLayoutManager, so this branch is taken for
                    // the grid set above. With any other manager both values stay 0 and nothing
                    // loads.
                    if (layoutManagers is LinearLayoutManager) {
                        lastVisibleItem = layoutManagers.findLastVisibleItemPosition()
                        totalItemCount = layoutManagers.itemCount
                    }

                    // With 20 items and item 19 visible, the end is reached, provided hasMore is
                    // set. Position 0 never triggers, so a one-item list does not page. loading is
                    // set true here and is not cleared by this listener, so later scroll events do
                    // nothing until something else clears it.
                    if (0 != lastVisibleItem && !loading) {
                        if (totalItemCount - 1 == lastVisibleItem) {
                            loading = true
                            if (hasMore) {
                                if (videoList.isNotEmpty())
                                    SelectVideoFragment.recyclerView!!.smoothScrollToPosition(videoList.size)

                                // A page is requested only once at least 20 videos are held. The
                                // flags value 8 sets neither bit 2 nor bit 16, so pageNumber is
                                // sent as it is and the shimmer stays hidden.
                                if (videoList.size >= 20) {


                                    VideoLoader.loadVideos(requireActivity(), pageNumber.toString(), true, 8)
                                }
                            }
                        }
                    }
                }
            })
        }

        return view

    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // Empties the shared list, which also empties it for any other live instance.
         videoList.clear()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The companion fields outlive this view, so the destroyed RecyclerView and its adapter
        // are dropped here.
        adapter = null
        recyclerView = null
        videoList.clear()
    }


    class VideoLoader {
        companion object {


            // Flag bit 2 resets the page to "0"; flag bit 16 forces a non-scroll load with the shimmer shown.
            @JvmStatic
            fun loadVideos(context: Context, pageNumber: String?, fromScroll: Boolean, from: Int) {
            recyclerView


                // pageNumber must be non-null unless bit 2 is set, because the request forces it
                // non-null. reload passes null with 0b11110 (30). 30 and 2 is 2, so the page
                // becomes "0". 30 and 16 is 16, so the shimmer is shown.
                var pageCountImages = pageNumber
               if((from and 2)!=0) pageCountImages = "0"
                var isFromScrolled = fromScroll
                if((from and 16) != 0)
                    isFromScrolled = false

                // sessionManager must already be set by onCreateView, reload or newInstance. The
                // category_id preference is sent as the country id and must exist, since it is
                // forced non-null.
                val country_id = sessionManager!!.preferences.getString("category_id", null)
                val country_name = Ref.ObjectRef<String>()
                country_name.element = sessionManager!!.preferences.getString("category_name", null)

                // A non-scroll load needs ChoosePhotoActivity's shimmer layout to exist, since it
                // is dereferenced with !!.
                if (!isFromScrolled)  {
                    ChoosePhotoActivity.shimmerChoosePhotoLayout!!.startShimmer()
                    ChoosePhotoActivity.shimmerChoosePhotoLayout!!.setVisibility(View.VISIBLE)
                }
                val photoType = sessionManager!!.preferences.getString("sub_category_id", null)
                // A missing languages_id or sub_category_id preference is sent as the text "null",
                // because toString on a null String? returns that.
                val languages = sessionManager!!.preferences.getString("languages_id", null)
                var type = "business"
                if (ChoosePhotoActivity.businessType == "normal") type = "business" else type =
                    "political"


                val observable = ApiClient.getRestApis().getPersonalizedVideos(
                    userToken!!, country_id!!, pageCountImages!!, languages.toString(), photoType.toString(), "personalized", type
                )

                // The response handler receives the page string that was actually sent, which is
                // "0" whenever bit 2 was set.
                ApiClient.enqueue(
                    observable, ImagesResponseHandler(pageCountImages, context, languages, photoType, country_name), PhotoPickerHideAction.INSTANCE, StopShimmerAction(context)
                )
            }

            @JvmStatic
            fun reload(context: Context) {
            recyclerView

                // Resets the shared paging state to page 0, with no adapter and an empty list,
                // then starts a first-page load that shows the shimmer.
                sessionManager = PreferenceStore(context)
                userToken = sessionManager!!.preferences.getString("user_token", null)
                pageNumber = 0
                adapter = null
                videoList.clear()
                loadVideos(context,null,false,0b11110)
                SelectVideoFragment()

            }

            @JvmStatic
            fun newInstance(context: Context): SelectVideoFragment {
                // Resets the same shared state as reload but starts no request.
                sessionManager = PreferenceStore(context)
                userToken = sessionManager!!.preferences.getString("user_token", null)
                pageNumber = 0
                adapter = null
                videoList.clear()

                return SelectVideoFragment()

            }

        }
    }

}
