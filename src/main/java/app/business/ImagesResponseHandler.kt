/*
 * Handles a category videos response by writing its results into static state shared with
 * ChoosePhotoActivity and SelectVideoFragment, then refreshing their views. When categoryId is
 * "0", it first rebuilds the language and subcategory lists, stores the audio flags and limits,
 * and restores earlier selections. For each successful response it stops the shimmer and records
 * paging. It then either sends the user to AudioListActivity or appends the videos to the shared
 * list. The first page creates the grid adapter and starts the first video and its first audio,
 * while later pages only notify the existing adapter.
 */
package app.business

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.adapter.LanguageAdapter
import app.adapter.PhotoChooserAdapter2
import app.model.CategoryVideosResponse
import app.model.LanguagesItem
import app.model.SubCategoryItemResponse
import app.session.helpers.hide
import app.session.helpers.show
import com.obbelio.app.activity.AudioListActivity
import com.obbelio.app.activity.ChoosePhotoActivity
import com.potyvideo.library.AndExoPlayerView
import kotlin.jvm.internal.Ref
import java.util.Collections

/**
 * Response handler for the category videos response.
 * Handles the API response and updates the UI accordingly.
 */
class ImagesResponseHandler(val categoryId: String?, val context: Context,
        private val selectedLanguageId: String?,
        private val selectedCategoryId: String?, val categoryName: Ref.ObjectRef<String>) : (CategoryVideosResponse) -> Unit {
    /**
     * A false status only shows the server message in a toast and changes nothing else, while a
     * null status or any other null field read with the !! operator throws.
     */
    override fun invoke(t: CategoryVideosResponse) {
        if (t.status!!) {
            // First page: rebuild the language and category lists
            if (categoryId == "0") {
                // Clear existing data to avoid duplicates
                ChoosePhotoActivity.languagesList.clear()

                // Save audio generation flags to session manager
                SelectVideoFragment.sessionManager!!.putBoolean(
                    "is_business_audio",
                    t.isBusinessAudioGenerated!!
                )
                SelectVideoFragment.sessionManager!!.putBoolean(
                    "is_political_audio",
                    t.isPoliticalAudioGenerated!!
                )
                // Store limit data if present
                if (t.limitData != null) {
                    // The limits are stored under the existing field names: normalBusinessLimit in
                    // subCategoryIndex, politicalBusinessLimit in languageIndex and type in
                    // sizeIndex.
                    ChoosePhotoActivity.subCategoryIndex = t.limitData!!.normalBusinessLimit!!
                    ChoosePhotoActivity.languageIndex = t.limitData!!.politicalBusinessLimit!!
                    ChoosePhotoActivity.sizeIndex = t.limitData!!.type!!
                }

                // Populate languages and default 'All' category for recycler
                ChoosePhotoActivity.languagesList.add(LanguagesItem("All","0","",true))
                // The "All" entry with id "0" is added before the server languages, so it always
                // sits at index 0.
                ChoosePhotoActivity.languagesList.addAll(t.language!!)
                // Control visibility of personalized tab
                if (t.isPersonalizedVideoAvailable!!){
                    ChoosePhotoActivity.personalizedVideoTabLayout!!.show()
                }else{
                    ChoosePhotoActivity.personalizedVideoTabLayout!!.hide()
                }
                // Build subcategory list for horizontal recycler
                ChoosePhotoActivity.subCategoryList.clear()
                // The "All" entry with id "0" is prepended only when the server returns
                // categories. A null or empty list hides the category recycler and leaves
                // subCategoryList empty.
                if (t.categories != null && t.categories!!.isNotEmpty()) {
                    ChoosePhotoActivity.categoryRecycler!!.show()
                    ChoosePhotoActivity.subCategoryList.add(SubCategoryItemResponse("0","All"))
                    ChoosePhotoActivity.subCategoryList.addAll(t.categories!!)
                    val adapter = LanguageAdapter(context, ChoosePhotoActivity.subCategoryList)
                    ChoosePhotoActivity.categoryRecycler!!.adapter = adapter
                    // categoryPosition must be non-null here, and the recycler scrolls back to it
                    // after every page-0 rebuild.
                    ChoosePhotoActivity.categoryRecycler!!.scrollToPosition(ChoosePhotoActivity.categoryPosition!!)
                } else {
                    ChoosePhotoActivity.categoryRecycler!!.hide()
                }
                // Restore previous selection state for language and subcategory
                if (!selectedLanguageId.equals("", false)){
                    for (i in 0 until ChoosePhotoActivity.languagesList.size){
                        if (selectedLanguageId==ChoosePhotoActivity.languagesList[i].id){
                            ChoosePhotoActivity.languagesList[i].is_selected = true
                        }
                    }
                }
                if (!selectedCategoryId.equals("", false)){
                    if (ChoosePhotoActivity.subCategoryList!=null && ChoosePhotoActivity.subCategoryList.isNotEmpty()){
                        for (i in 0 until ChoosePhotoActivity.subCategoryList.size){
                            if (selectedCategoryId==ChoosePhotoActivity.subCategoryList[i].id){
                                ChoosePhotoActivity.subCategoryList[i].is_selected = true
                            }
                        }
                    }
                }
            }
            // Stop the loading shimmer
            ChoosePhotoActivity.shimmerChoosePhotoLayout!!.stopShimmer()
            ChoosePhotoActivity.shimmerChoosePhotoLayout!!.visibility = View.GONE
            // Update pagination state
            SelectVideoFragment.hasMore = t.meta!!.next!!
            SelectVideoFragment.pageNumber = t.meta!!.offset!!
            // If either audio flag is false, the activity is replaced by AudioListActivity, opened
            // on item 0 for the "normal" business type and item 1 otherwise, and no videos are
            // added.
            if (!t.isBusinessAudioGenerated!! || !t.isPoliticalAudioGenerated!!) {
                // Audio not generated yet: open the audio list instead
                val intent = Intent(context, AudioListActivity::class.java).apply {
                    putExtra("currentItem", if (ChoosePhotoActivity.businessType=="normal") 0 else 1)
                }
                context.startActivity(intent)
                // The cast throws if the handler was built with a context that is not an
                // AppCompatActivity.
                val activity = context as AppCompatActivity
                activity.finish()
                return
            }
            if (t.data!!.isNotEmpty()) {
                // Each category except "Trending" gets its page in random order, and shuffling
                // happens before appending, so pages already shown keep their order.
                if (categoryName.element !="Trending") {
                    Collections.shuffle(t.data)
                }
                // UI: show recycler and hide no-data placeholder
                SelectVideoFragment.videoList.addAll(t.data!!)
                SelectVideoFragment.recyclerView!!.show()
                SelectVideoFragment.noDataLayout!!.hide()
            } else {
                // UI: show no-data placeholder and hide recycler
                SelectVideoFragment.noDataLayout!!.show()
                SelectVideoFragment.recyclerView!!.hide()
            }
            // Bind or update grid adapter for videos
            if (SelectVideoFragment.adapter==null) {
                if (SelectVideoFragment.videoList.isNotEmpty()) {
                    ChoosePhotoActivity.selectedVideoLanguage = SelectVideoFragment.videoList[0]
                    ChoosePhotoActivity.selectedVideoLanguage!!.isIs_selected = true
                    // The first video is marked selected even when its image is empty, but the
                    // player source, type, post mode and audio reset are applied only when the
                    // image is non-empty.
                    if (ChoosePhotoActivity.selectedVideoLanguage!!.image!=null && !ChoosePhotoActivity.selectedVideoLanguage!!.image.equals("", true)){
                        // Pick the first video as default and play it
                        ChoosePhotoActivity.videoUrl = ChoosePhotoActivity.selectedVideoLanguage!!.video!!
                        ChoosePhotoActivity.videoType = ChoosePhotoActivity.selectedVideoLanguage!!.type!!
                        ChoosePhotoActivity.postMode = ChoosePhotoActivity.selectedVideoLanguage!!.post_mode
                        // Load the video into the player
                        ChoosePhotoActivity.videoPlayer!!.setSource(ChoosePhotoActivity.videoUrl)
                        // Reset audio selection
                        ChoosePhotoActivity.audioIndex = 0
                        ChoosePhotoActivity.audioList!!.clear()
                    }
                    SelectVideoFragment.recyclerView!!.show()
                    SelectVideoFragment.noDataLayout!!.hide()
                }
                SelectVideoFragment.adapter = PhotoChooserAdapter2(context, SelectVideoFragment.videoList)
                SelectVideoFragment.recyclerView!!.adapter = SelectVideoFragment.adapter
                SelectVideoFragment.loading=false
                // With a non-empty video list, the first video's audios are appended and the one
                // at audioIndex is played, which is 0 after a reset. getOrNull skips playback when
                // the list is shorter. Otherwise the grid is hidden in favour of the placeholder.
                if (ChoosePhotoActivity.audioList!=null && SelectVideoFragment.videoList.isNotEmpty()){
                    ChoosePhotoActivity.audioList!!.addAll(ChoosePhotoActivity.selectedVideoLanguage!!.audio!!)
                    // Play the current audio
                    ChoosePhotoActivity.audioList!!.getOrNull(ChoosePhotoActivity.audioIndex!!)?.let {
                        ChoosePhotoActivity.PhotoStateHelper.playAudio(it.audio)
                    }
                }else{
                    SelectVideoFragment.recyclerView!!.hide()
                    SelectVideoFragment.noDataLayout!!.show()
                }


            } else {
                // Notify grid adapter of data changes
                SelectVideoFragment.adapter!!.notifyDataSetChanged()
                SelectVideoFragment.loading=false
            }
        } else {
            // Show backend-provided error message
            Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()
        }
    }
}
