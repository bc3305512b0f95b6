/*
 * Handles one page of a category-images response by writing it into the static state shared by
 * ChoosePhotoActivity and SelectImageFragment. When tabId is "0", it first rebuilds the language,
 * category and image-size lists and restores any preselection. It then stores the paging values,
 * appends the images (shuffled unless the label is "Trending") and rebuilds the pager's video
 * tabs. On the first page, while the fragment has no adapter, it selects the first image, loads it
 * as the preview, sizes the preview from the screen width and the template's pixel size, and
 * builds the grid. Later pages only refresh the adapter.
 */
package app.business

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.LanguageAdapter
import app.adapter.LanguageAdapter2
import app.adapter.PhotoChooserAdapter
import app.model.CategoryImagesResponse
import app.model.LanguagesItem
import app.model.SubCategoryItemResponse
import app.session.helpers.hide
import app.session.helpers.show
import app.anim.BitmapUtils
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.ChoosePhotoActivity
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * Implemented as Function1<CategoryImagesResponse, Unit> so an instance can be passed wherever a
 * plain response callback is expected. Context must be an AppCompatActivity: invoke casts it to
 * AppCompatActivity and FragmentActivity and throws ClassCastException otherwise. onComplete is
 * read only through its element, which is compared against "Trending". languageId and categoryId
 * are ids to mark as selected.
 */
class ChoosePhotoResponseHandler(
    val tabId: String?,
    val context: Context,
    val languageId: String?,
    val categoryId: String?,
    val onComplete: Ref.ObjectRef<String?>
) : Function1<CategoryImagesResponse, Unit> {

    /**
     * Every write goes to static fields or views, so this must run on the Android UI thread. A
     * null status, meta, data or language in a successful response fails at its !! with a
     * NullPointerException before the shimmers at the end are stopped.
     */
    override fun invoke(it: CategoryImagesResponse) {
        // A false status skips all list, paging and grid work. It shows a toast and then falls
        // through to the shimmer shutdown.
        if (it.status!!) {
            // The video player, if any, is paused before tabs and lists are rebuilt.
            ChoosePhotoActivity.videoPlayer?.pausePlayer()
            // Only tabId "0" rebuilds the filter lists. Any other tab keeps the lists from earlier
            // responses and goes straight to paging and images.
            if (tabId == "0") {
                // The list is cleared before refilling so that repeated responses replace the
                // entries instead of piling up duplicates.
                ChoosePhotoActivity.languagesList.clear()
                if (it.limitData != null) {
                    // The three fields are copied only when limitData is present, and each one is
                    // forced with !!. A present limitData with a null field throws. A missing
                    // limitData leaves the previous index values untouched.
                    ChoosePhotoActivity.subCategoryIndex = it.limitData!!.normalBusinessLimit!!
                    ChoosePhotoActivity.languageIndex = it.limitData!!.politicalBusinessLimit!!
                    ChoosePhotoActivity.sizeIndex = it.limitData!!.type!!
                }
                // A synthetic "All" entry with id "0", already marked selected, is always placed
                // at index 0. The server languages therefore start at index 1.
                ChoosePhotoActivity.languagesList.add(LanguagesItem("All", "0", "", true))
                ChoosePhotoActivity.languagesList.addAll(it.language!!)

                // This flag is read again when the pager is rebuilt, where it decides whether the
                // SelectVideoFragment2 tab is added.
                ChoosePhotoActivity.isAudioPrepared = it.isVideoAvailable

                // The category list is cleared even when the response has no categories. In that
                // case the recycler is hidden and the list stays empty.
                ChoosePhotoActivity.subCategoryList.clear()
                if (it.categories != null && it.categories!!.isNotEmpty()) {
                    ChoosePhotoActivity.categoryRecycler!!.show()
                    // As with languages, an "All" entry with id "0" is prepended. Server
                    // categories start at index 1, which is the index space categoryPosition
                    // scrolls in.
                    ChoosePhotoActivity.subCategoryList.add(SubCategoryItemResponse("0", "All"))
                    ChoosePhotoActivity.subCategoryList.addAll(it.categories!!)
                    // A new adapter is created on every tab-"0" response. categoryPosition must be
                    // non-null here or the !! throws.
                    val languageAdapter = LanguageAdapter(context, ChoosePhotoActivity.subCategoryList)
                    ChoosePhotoActivity.categoryRecycler!!.adapter = languageAdapter
                    ChoosePhotoActivity.categoryRecycler!!.scrollToPosition(ChoosePhotoActivity.categoryPosition!!)
                } else {
                    ChoosePhotoActivity.categoryRecycler!!.hide()
                }
                // A null languageId also enters this loop, because a null receiver's equals("") is
                // false. In that case it marks any entry whose id is null. Matching entries are
                // flagged, and nothing here clears the flag set on the "All" entry.
                if (!languageId.equals("", false)) {
                    for (i in 0 until ChoosePhotoActivity.languagesList.size) {
                        if (languageId == ChoosePhotoActivity.languagesList[i]!!.id) {
                            ChoosePhotoActivity.languagesList[i]!!.is_selected = true
                        }
                    }
                }

                // The size row is shown only for two or more sizes. A single size or none hides it
                // and leaves imageSizeList empty or unchanged.
                ChoosePhotoActivity.imageSizeList.clear()
                if (it.imageSizes != null  && it.imageSizes!!.isNotEmpty() && it.imageSizes!!.size > 1){
                    ChoosePhotoActivity.imageSizeList.addAll(it.imageSizes!!)
                    val languageAdapter = LanguageAdapter2(context, ChoosePhotoActivity.imageSizeList)
                    ChoosePhotoActivity.imageSizesRecycler!!.show()
                    ChoosePhotoActivity.imageSizesRecycler!!.adapter = languageAdapter
                    // selectedImageSizePosition must be a valid index into the new list. For
                    // example, three sizes with position 1 mark and scroll to the second size,
                    // while a position of 3 or more throws IndexOutOfBoundsException.
                    ChoosePhotoActivity.imageSizeList[ChoosePhotoActivity.selectedImageSizePosition!!]!!.is_selected = true
                    ChoosePhotoActivity.imageSizesRecycler!!.scrollToPosition(ChoosePhotoActivity.selectedImageSizePosition!!)
                }else
                ChoosePhotoActivity.imageSizesRecycler!!.hide()

                // Category preselection runs after the category adapter was set. The selected flag
                // is set directly on the list entries the adapter was built from. The "All"
                // entry's id "0" matches a categoryId of "0".
                if (!categoryId.equals("", false)) {
                    if (ChoosePhotoActivity.subCategoryList != null && ChoosePhotoActivity.subCategoryList.isNotEmpty()) {
                        for (i in 0 until ChoosePhotoActivity.subCategoryList.size) {
                            if (categoryId == ChoosePhotoActivity.subCategoryList[i]!!.id) {
                                ChoosePhotoActivity.subCategoryList[i]!!.is_selected = true
                            }
                        }
                    }
                }

            }

            // Paging state is stored before this page's images are appended. It is updated even
            // when data turns out to be empty.
            SelectImageFragment.canLoadMore = it.meta!!.next
            SelectImageFragment.offset = it.meta!!.offset

            // An empty page appends nothing and leaves the recycler's visibility as it was.
            if (!it.data!!.isEmpty()) {

                // Only the newly received page is shuffled, in place, before being appended to the
                // end. Earlier pages keep their order. Collections.shuffle needs a mutable list
                // and throws UnsupportedOperationException on an unmodifiable one.
                if (onComplete.element != "Trending")
                Collections.shuffle(it.data)

                SelectImageFragment.images.addAll(it.data!!)
                SelectImageFragment.recyclerView?.show()
            }

            // Everything from the video tabs down to the loadingMore reset runs only when
            // pagerAdapter exists. With a null pagerAdapter, images are still appended, but no
            // grid adapter is created or notified.
            if (ChoosePhotoActivity.pagerAdapter != null) {

                // removeFragment is called for both video fragment types before either is added
                // back. Each one is re-added below only if its own flag is set.
                ChoosePhotoActivity.pagerAdapter!!.removeFragment(SelectVideoFragment2())
                ChoosePhotoActivity.pagerAdapter!!.removeFragment(SelectVideoFragment())
                ChoosePhotoActivity.pagerAdapter!!.notifyDataSetChanged()
                // isAudioPrepared comes from isVideoAvailable. A null value there throws at this
                // !!.
                if (ChoosePhotoActivity.isAudioPrepared!!) {
                    ChoosePhotoActivity.videoTabLayout!!.show()
                    ChoosePhotoActivity.chooseDataLayout!!.show()
                    // chooseDataLayout is shown when either video tab is added. Nothing in this
                    // method hides it again.
                    ChoosePhotoActivity.pagerAdapter!!.addFragment(SelectVideoFragment2.VideoLoader.newInstance(context))
                } else {
                    ChoosePhotoActivity.videoTabLayout!!.hide()
                    ChoosePhotoActivity.pagerAdapter!!.removeFragment(SelectVideoFragment2())
                }
                ChoosePhotoActivity.pagerAdapter!!.notifyDataSetChanged()

                // The second video tab is decided independently of the first, so zero, one or both
                // can be added.
                if (it.isPersonalizedVideoAvailable!!) {
                    ChoosePhotoActivity.personalizedVideoTabLayout!!.show()
                    ChoosePhotoActivity.chooseDataLayout!!.show()
                    ChoosePhotoActivity.pagerAdapter!!.addFragment(SelectVideoFragment.VideoLoader.newInstance(context))
                } else {
                    ChoosePhotoActivity.personalizedVideoTabLayout!!.hide()
                    ChoosePhotoActivity.pagerAdapter!!.removeFragment(SelectVideoFragment())
                    ChoosePhotoActivity.pagerAdapter!!.notifyDataSetChanged()
                }

                // A null adapter is what marks first-time setup: preview, sizing, grid and adapter
                // creation. Once the adapter is assigned below, later responses take the else
                // branch and only notify.
                if (SelectImageFragment.adapter == null) {
                    // When no images were ever appended, preview and sizing are skipped. The
                    // column-count step below then still parses imageHeight and imageWidth from
                    // earlier state, so those must already be set or the !! throws.
                    if (!SelectImageFragment.images.isEmpty()) {
                        // The first image becomes the default selection. Its fields are copied
                        // into activity statics as strings. A null width or height becomes the
                        // text "null", and parseInt later rejects that with NumberFormatException.
                        val image = SelectImageFragment.images[0]!!
                        image.is_selected = true
                        ChoosePhotoActivity.postContent = image.post_content!!
                        ChoosePhotoActivity.thumbnailUrl = image.image_thumbnail_url!!
                        ChoosePhotoActivity.isJson = image.is_json.toString()
                        ChoosePhotoActivity.postId = image.post_id.toString()
                        ChoosePhotoActivity.imageWidth = image.image_width.toString()
                        ChoosePhotoActivity.imageHeight = image.image_height.toString()
                        ChoosePhotoActivity.imageType = image.image_type!!
                        ChoosePhotoActivity.imageSizeId = image.image_size_id!!
                        ChoosePhotoActivity.postMode = image.post_mode!!

                        if (image.image_thumbnail_url != null) {
                            // If the activity is already destroyed, invoke returns here. That also
                            // skips grid creation, the loadingMore reset and the shimmer shutdown
                            // at the end.
                            if ((context as AppCompatActivity).isDestroyed) {
                                return
                            }
                            // This thumbnail request is passed to thumbnail() below, so Glide
                            // shows it while the full post_content loads. The placeholder drawable
                            // is shown until either result arrives.
                            val requestThumbnail = Glide.with(context as FragmentActivity)
                                .load(image.image_thumbnail_url)

                            val animation = Glide.with(context as FragmentActivity)
                                .load(image.post_content)
                                .placeholder(R.drawable.black_transparent_placeholder)
                                .thumbnail(requestThumbnail)

                            animation.into(ChoosePhotoActivity.backgroundImage!!)
                        }

                        // Preview size and side margin depend on the screen width and the template's pixel size
                        val marginInDP: Int

                        // Preview sizes come from three screen-width bands: below 1080, exactly
                        // 1080, and above 1080. Each band is keyed by exact (height, width) pairs,
                        // and any other size falls back to a square with zero margin. For example,
                        // a width of 720 with 3508x2480 gives 380x537 and an 8dp margin, and
                        // 537/380 is about 1.41, close to 3508/2480.
                        if (ChoosePhotoActivity.screenWidth!! < 1080) {
                            if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3508 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 2480
                            ) {
                                ChoosePhotoActivity.scaledHeight = 537
                                ChoosePhotoActivity.layoutWidth = 380
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 8
                            } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 2550 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 3300
                            ) {
                                ChoosePhotoActivity.scaledHeight = 401
                                ChoosePhotoActivity.layoutWidth = 520
                                // resetLanguageList is called for every size except 3508x2480 and
                                // 1800x3150, including the square fallback. The same pattern
                                // repeats in all three bands.
                                ChoosePhotoActivity.resetLanguageList()
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 37
                            } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3300 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 2550
                            ) {
                                ChoosePhotoActivity.scaledHeight = 491
                                ChoosePhotoActivity.layoutWidth = 380
                                ChoosePhotoActivity.resetLanguageList()
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 37
                            } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3360 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 2160
                            ) {
                                ChoosePhotoActivity.scaledHeight = 593
                                ChoosePhotoActivity.layoutWidth = 380
                                ChoosePhotoActivity.resetLanguageList()
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 37
                            } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 2160 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 3360
                            ) {
                                ChoosePhotoActivity.scaledHeight = 335
                                ChoosePhotoActivity.layoutWidth = 520
                                ChoosePhotoActivity.resetLanguageList()
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 37
                            } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3840 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 2160
                            ) {
                                ChoosePhotoActivity.scaledHeight = 568
                                ChoosePhotoActivity.layoutWidth = 320
                                ChoosePhotoActivity.resetLanguageList()
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 37
                            } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 1800 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 3150
                            ) {
                                ChoosePhotoActivity.scaledHeight = 397
                                ChoosePhotoActivity.layoutWidth = 695
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 8
                            } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3150 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 1800
                            ) {
                                ChoosePhotoActivity.scaledHeight = 560
                                ChoosePhotoActivity.layoutWidth = 320
                                ChoosePhotoActivity.resetLanguageList()
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 37
                            } else {
                                // An unlisted template in this band gets a 720x720 preview.
                                ChoosePhotoActivity.scaledHeight = 720
                                ChoosePhotoActivity.layoutWidth = 720
                                ChoosePhotoActivity.resetLanguageList()
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 0
                            }
                        }else if (ChoosePhotoActivity.screenWidth!! <= 1080 ) {
                            if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3508 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 2480
                            ) {
                                ChoosePhotoActivity.scaledHeight = 1018
                                ChoosePhotoActivity.layoutWidth = 720
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 8
                            } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 2550 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 3300
                            ) {
                                ChoosePhotoActivity.scaledHeight = 680
                                ChoosePhotoActivity.layoutWidth = 880
                                ChoosePhotoActivity.resetLanguageList()
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 37
                            } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3300 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 2550
                            ) {
                                ChoosePhotoActivity.scaledHeight = 931
                                ChoosePhotoActivity.layoutWidth = 720
                                ChoosePhotoActivity.resetLanguageList()
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 37
                            } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3360 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 2160
                            ) {
                                ChoosePhotoActivity.scaledHeight = 968
                                ChoosePhotoActivity.layoutWidth = 620
                                ChoosePhotoActivity.resetLanguageList()
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 37
                            } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 2160 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 3360
                            ) {
                                ChoosePhotoActivity.scaledHeight = 567
                                ChoosePhotoActivity.layoutWidth = 880
                                ChoosePhotoActivity.resetLanguageList()
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 37
                            } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3840 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 2160
                            ) {
                                ChoosePhotoActivity.scaledHeight = 1102
                                ChoosePhotoActivity.layoutWidth = 620
                                ChoosePhotoActivity.resetLanguageList()
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 37
                            } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 1800 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 3150
                            ) {
                                ChoosePhotoActivity.scaledHeight = 594
                                ChoosePhotoActivity.layoutWidth = 1040
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 8
                            } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3150 && Integer.parseInt(
                                    ChoosePhotoActivity.imageWidth!!
                                ) == 1800
                            ) {
                                ChoosePhotoActivity.scaledHeight = 1085
                                ChoosePhotoActivity.layoutWidth = 620
                                ChoosePhotoActivity.resetLanguageList()
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 37
                            } else {
                                // An unlisted template at width 1080 gets a 1080x1080 square.
                                ChoosePhotoActivity.scaledHeight = 1080
                                ChoosePhotoActivity.layoutWidth = 1080
                                ChoosePhotoActivity.resetLanguageList()
                                ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                                marginInDP = 0
                            }
                        } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3508 && Integer.parseInt(
                                ChoosePhotoActivity.imageWidth!!
                            ) == 2480
                        ) {
                            ChoosePhotoActivity.scaledHeight = 1358
                            ChoosePhotoActivity.layoutWidth = 960
                            ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                            marginInDP = 10
                        } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 2550 && Integer.parseInt(
                                ChoosePhotoActivity.imageWidth!!
                            ) == 3300
                        ) {
                            ChoosePhotoActivity.scaledHeight = 907
                            ChoosePhotoActivity.layoutWidth = 1175
                            ChoosePhotoActivity.resetLanguageList()
                            ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                            marginInDP = 49
                        } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3300 && Integer.parseInt(
                                ChoosePhotoActivity.imageWidth!!
                            ) == 2550
                        ) {
                            ChoosePhotoActivity.scaledHeight = 1242
                            ChoosePhotoActivity.layoutWidth = 960
                            ChoosePhotoActivity.resetLanguageList()
                            ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                            marginInDP = 49
                        } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3360 && Integer.parseInt(
                                ChoosePhotoActivity.imageWidth!!
                            ) == 2160
                        ) {
                            ChoosePhotoActivity.scaledHeight = 1296
                            ChoosePhotoActivity.layoutWidth = 830
                            ChoosePhotoActivity.resetLanguageList()
                            ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                            marginInDP = 49
                        } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 2160 && Integer.parseInt(
                                ChoosePhotoActivity.imageWidth!!
                            ) == 3360
                        ) {
                            ChoosePhotoActivity.scaledHeight = 693
                            ChoosePhotoActivity.layoutWidth = 1075
                            ChoosePhotoActivity.resetLanguageList()
                            ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                            marginInDP = 49
                        } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3840 && Integer.parseInt(
                                ChoosePhotoActivity.imageWidth!!
                            ) == 2160
                        ) {
                            ChoosePhotoActivity.scaledHeight = 1475
                            ChoosePhotoActivity.layoutWidth = 830
                            ChoosePhotoActivity.resetLanguageList()
                            ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                            marginInDP = 49
                        } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 1800 && Integer.parseInt(
                                ChoosePhotoActivity.imageWidth!!
                            ) == 3150
                        ) {
                            ChoosePhotoActivity.scaledHeight = 794
                            ChoosePhotoActivity.layoutWidth = 1390
                            ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                            marginInDP = 10
                        } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3150 && Integer.parseInt(
                                ChoosePhotoActivity.imageWidth!!
                            ) == 1800
                        ) {
                            ChoosePhotoActivity.scaledHeight = 1452
                            ChoosePhotoActivity.layoutWidth = 830
                            ChoosePhotoActivity.resetLanguageList()
                            ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                            marginInDP = 49
                        } else {
                            // The square fallback for wide screens is 1440x1440 with no margin.
                            ChoosePhotoActivity.scaledHeight = 1440
                            ChoosePhotoActivity.layoutWidth = 1440
                            ChoosePhotoActivity.resetLanguageList()
                            ChoosePhotoActivity.layoutHeight = ChoosePhotoActivity.scaledHeight
                            marginInDP = 0
                        }

                        // The chosen margin goes through BitmapUtils.dpToPx and is applied equally
                        // to left and right, with zero top and bottom.
                        val display = BitmapUtils.dpToPx(context, marginInDP)
                        val backgroundImageView: View = ChoosePhotoActivity.backgroundImage!!
                        // The safe cast skips setMargins when the view's params are not
                        // MarginLayoutParams.
                        val layoutParams = backgroundImageView.layoutParams as? ViewGroup.MarginLayoutParams
                        layoutParams?.setMargins(display, 0, display, 0)
                        backgroundImageView.setLayoutParams(layoutParams)

                        // LayoutParams width and height are in pixels, so the chosen layoutWidth
                        // and layoutHeight values are used as raw pixel sizes.
                        ChoosePhotoActivity.backgroundImage!!.layoutParams.width = ChoosePhotoActivity.layoutWidth!!
                        ChoosePhotoActivity.backgroundImage!!.layoutParams.height = ChoosePhotoActivity.layoutHeight!!

                        // The root layout gets exactly the preview's size, so the container
                        // matches the image.
                        ChoosePhotoActivity.rootLayout!!.layoutParams.width = ChoosePhotoActivity.layoutWidth!!
                        ChoosePhotoActivity.rootLayout!!.layoutParams.height = ChoosePhotoActivity.layoutHeight!!
                    }

                    // Wide templates get two columns in the image grid, all others three
                    val columnCount = if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3508 && Integer.parseInt(
                            ChoosePhotoActivity.imageWidth!!
                        ) == 2480
                    ) {
                        // Only 2550x3300, 2160x3360 and 1800x3150, where width exceeds height,
                        // give 2 columns. Every other listed pair, and any unlisted size, gives 3.
                        3
                    } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 2550 && Integer.parseInt(ChoosePhotoActivity.imageWidth!!) == 3300) {
                        2
                    } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3300 && Integer.parseInt(ChoosePhotoActivity.imageWidth!!) == 2550) {
                        3
                    } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3360 && Integer.parseInt(ChoosePhotoActivity.imageWidth!!) == 2160) {
                        3
                    } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 2160 && Integer.parseInt(ChoosePhotoActivity.imageWidth!!) == 3360) {
                        2
                    } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3840 && Integer.parseInt(ChoosePhotoActivity.imageWidth!!) == 2160) {
                        3
                    } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 3150 && Integer.parseInt(
                            ChoosePhotoActivity.imageWidth!!
                        ) == 1800
                    ) {
                        3
                    } else if (Integer.parseInt(ChoosePhotoActivity.imageHeight!!) == 1800 && Integer.parseInt(
                            ChoosePhotoActivity.imageWidth!!
                        ) == 3150
                        ) 2 else 3

                    // The layout manager is replaced on each first-time setup. recyclerView must
                    // already exist or the !! throws.
                    SelectImageFragment.recyclerView!!.layoutManager = GridLayoutManager(SelectImageFragment.recyclerView!!.context, columnCount)

                    // Assigning the static adapter here is what sends later responses to the
                    // notify-only branch.
                    SelectImageFragment.adapter = PhotoChooserAdapter(context, SelectImageFragment.images)

                    SelectImageFragment.recyclerView!!.adapter = SelectImageFragment.adapter

                } else {
                    // For later pages, the new images are already in the shared list, so the whole
                    // adapter is refreshed.
                    SelectImageFragment.adapter?.notifyDataSetChanged()
                }
                // The loading flag is cleared only on this path. A null pagerAdapter, a failed
                // status or the early return above leaves it as it was.
                SelectImageFragment.loadingMore = false
            }
        } else {
            // A response with a false status shows only this toast. Lists, paging values and the
            // grid are left unchanged.
            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show()
        }
        // Shimmers are stopped and hidden after both success and failure. An exception or the
        // early return for a destroyed activity ends invoke before this point.
        ChoosePhotoActivity.videoShimmer!!.stopShimmer()
        ChoosePhotoActivity.imagesShimmer!!.stopShimmer()
        ChoosePhotoActivity.videoShimmer!!.visibility = View.GONE
        ChoosePhotoActivity.imagesShimmer!!.visibility = View.GONE
    }
}
