/*
 * Applies one page of business category results to the screen by writing into static state held on
 * BusinessCategoryViewAllActivity and SelectImageFragment2. The handler is itself a function from
 * CurrentBusinessCategory to Unit, so it can be passed wherever such a callback is expected. Each
 * call stores the paging state and appends the page's shuffled images to the shared item list.
 * Only when categoryId is "0" does it also rebuild the language, size and sub category filters,
 * the video tab and the download limits. On the first page, when no image adapter exists yet, it
 * selects the first image, sizes the preview from a fixed table and builds the grid. Later pages
 * only refresh the existing adapter, and both shimmers are stopped at the end of every call.
 */
package app.business

import app.adapter.ChoosePhotoAdapter
import app.adapter.LanguageAdapter2
import app.adapter.LanguageAdapter
import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.BusinessCategoryViewAllActivity
import app.session.helpers.hide
import app.session.helpers.show
import app.model.CurrentBusinessCategory
import app.model.LanguagesItem
import app.model.SubCategoryItemResponse
import app.anim.BitmapUtils
import java.util.Collections

/**
 * Handles the response received for Business category images
 */
class BusinessCategoryResponseHandler(private val context: Context,
                                      private val categoryId: String,
                                      private val languageId: String?,
                                      private val selectedCategoryId: String?) : (CurrentBusinessCategory) -> Unit {
    /**
     * Handles a single response. A null status throws at once, and a false status skips every
     * update and falls through to the shimmer shutdown at the end.
     */
    override fun invoke(res: CurrentBusinessCategory) {

        if (res.status!!) {
            var newThumbnailWidth: Int
            var newThumbnailHeight: Int
            var marginDp: Int

            var defaultMargin: Int

            // Any video already playing in the activity is paused before the content changes.
            BusinessCategoryViewAllActivity.videoPlayer?.pausePlayer()
            // Paging state comes straight from the response meta, which must be non-null here or
            // the call throws. SelectImageFragment2 keeps these values for the next page request.
            SelectImageFragment2.hasMore = res.meta!!.next
            SelectImageFragment2.pageNumber = res.meta.offset
            if (!res.images.isNullOrEmpty()) {
                // Only the images of this page are shuffled, so items already appended from
                // earlier pages keep their order and only the newly appended block is reordered.
                Collections.shuffle(res.images)
                SelectImageFragment2.items.addAll(res.images)
                SelectImageFragment2.recyclerView!!.show()
                BusinessCategoryViewAllActivity.shimmerDefault!!.hide()
            } else {
                // An empty or null image list hides the grid and shows the default shimmer. Items
                // from earlier pages stay in the shared list.
                SelectImageFragment2.recyclerView!!.hide()
                BusinessCategoryViewAllActivity.shimmerDefault!!.show()
            }
            // The filter bars are rebuilt only for category "0". For any other categoryId the
            // languages, sizes, sub categories, limits and video tab keep the values set by an
            // earlier response.
            if (categoryId == "0") {
                // defaultFlag takes the response value as it is, so a null isVideoAvailable makes
                // the check further down throw.
                BusinessCategoryViewAllActivity.defaultFlag = res.isVideoAvailable
                BusinessCategoryViewAllActivity.languageItems.clear()
                // The synthetic "All" entry with id "0" is always at index 0 and starts selected.
                // The server languages are appended after it.
                BusinessCategoryViewAllActivity.languageItems.add(LanguagesItem("All", "0", "", true))
                BusinessCategoryViewAllActivity.languageItems.addAll(res.language!!)


                // A null languageId also passes this check, because the nullable equals returns
                // false when only one side is null. Example: with languageId "5" and a server
                // language whose id is "5", "All" is unselected and that language is selected.
                if (!languageId.equals("", false)) {
                    for (j in 0 until BusinessCategoryViewAllActivity.languageItems.size) {
                        // Every language whose id equals languageId is flagged as selected in
                        // place of "All".
                        if (languageId == BusinessCategoryViewAllActivity.languageItems.get(j)!!.id) {
                            BusinessCategoryViewAllActivity.languageItems.get(0)!!.is_selected = false
                            BusinessCategoryViewAllActivity.languageItems.get(j)!!.is_selected = true

                        }
                    }
                }

                if (BusinessCategoryViewAllActivity.defaultFlag!!) {
                    BusinessCategoryViewAllActivity.linearVideo!!.show()
                    BusinessCategoryViewAllActivity.linearBusinessData!!.show()
                    // The pager adapter must already exist on the activity, and its fragments list
                    // is changed in place.
                    val pagerAdapter = BusinessCategoryViewAllActivity.adapter!!
                    // A video fragment is appended only when none is present yet.
                    if (pagerAdapter.fragments.none { it is SelectVideoFragment3 }) {
                        pagerAdapter.fragments.add(SelectVideoFragment3.helper.create(context))
                        pagerAdapter.notifyDataSetChanged()
                    }

                } else {
                    BusinessCategoryViewAllActivity.linearVideo!!.hide()
                    BusinessCategoryViewAllActivity.linearBusinessData!!.hide()
                    // When no video is available, the video and business data sections are hidden
                    // and the pager adapter is asked to remove a video fragment.
                    BusinessCategoryViewAllActivity.adapter!!.removeFragment(SelectVideoFragment3())
                }

                // Limits are only overwritten when limitData is present. Within it, each of the
                // three fields must be non-null or the call throws.
                res.limitData?.let { limits ->
                    BusinessCategoryViewAllActivity.normalBusinessLimit = limits.normalBusinessLimit!!
                    BusinessCategoryViewAllActivity.politicalBusinessLimit = limits.politicalBusinessLimit!!
                    BusinessCategoryViewAllActivity.userDownloadType = limits.type!!
                }


                // The list is cleared first so that repeated responses do not stack sizes. It is
                // cleared even when the new response has no sizes.
                BusinessCategoryViewAllActivity.subCatSize.clear()
                // The size bar appears only for two or more sizes. A single size, an empty list or
                // null hides it.
                if (!res.imageSizes.isNullOrEmpty() && res.imageSizes.size > 1) {
                    BusinessCategoryViewAllActivity.subCatSize.addAll(res.imageSizes)
                    val imageSizeAdapter = LanguageAdapter2(context, BusinessCategoryViewAllActivity.subCatSize)
                    BusinessCategoryViewAllActivity.businessSubSizeList!!.show()
                    BusinessCategoryViewAllActivity.businessSubSizeList!!.adapter = imageSizeAdapter
                    // selectedSubCatSizePos must be a valid index into the new size list, or this
                    // line throws. The same index is used to scroll the bar so the selected size
                    // is in view.
                    BusinessCategoryViewAllActivity.subCatSize.get(BusinessCategoryViewAllActivity.selectedSubCatSizePos!!)!!.is_selected = true
                    Log.d("ImagesInd", "" + BusinessCategoryViewAllActivity.selectedSubCatSizePos)
                    BusinessCategoryViewAllActivity.businessSubSizeList!!.scrollToPosition(BusinessCategoryViewAllActivity.selectedSubCatSizePos!!)
                } else {
                    BusinessCategoryViewAllActivity.businessSubSizeList!!.hide()
                }


                // Sub categories are rebuilt from scratch on every category "0" response. When the
                // response has any, an "All" entry with id "0" is placed at index 0.
                BusinessCategoryViewAllActivity.subCategoryItems.clear()
                if (!res.categories.isNullOrEmpty()) {
                    BusinessCategoryViewAllActivity.businessCategoryList!!.show()
                    BusinessCategoryViewAllActivity.subCategoryItems.add(SubCategoryItemResponse("0", "All"))
                    BusinessCategoryViewAllActivity.subCategoryItems.addAll(res.categories)
                    val subCategoryAdapter = LanguageAdapter(context, BusinessCategoryViewAllActivity.subCategoryItems)
                    BusinessCategoryViewAllActivity.businessCategoryList!!.adapter = subCategoryAdapter
                    // selectedLangIndex is only used as a scroll target for the sub category bar.
                    // It is not checked against the size of the new list.
                    BusinessCategoryViewAllActivity.businessCategoryList!!.scrollToPosition(BusinessCategoryViewAllActivity.selectedLangIndex!!)
                } else {
                    BusinessCategoryViewAllActivity.businessCategoryList!!.hide()
                }
                // As with languageId, a null selectedCategoryId passes this check. Every item
                // whose id matches is flagged as selected, and the "All" entry is left untouched
                // here.
                if (!selectedCategoryId.equals("", false)) {
                    if (!BusinessCategoryViewAllActivity.subCategoryItems.isNullOrEmpty()) {
                        for (j in 0 until BusinessCategoryViewAllActivity.subCategoryItems.size) {

                            if (selectedCategoryId == BusinessCategoryViewAllActivity.subCategoryItems.get(j)!!.id) {
                                BusinessCategoryViewAllActivity.subCategoryItems.get(j)!!.is_selected = true

                            }
                        }
                    }
                }
            }
            // A null adapter marks the first page: that path picks the first image, sizes the
            // preview and builds the grid. Once the adapter exists, later pages take the branch
            // below, which only refreshes the grid.
            if (SelectImageFragment2.adapter == null) {
                if (SelectImageFragment2.items.isNotEmpty()) {
                    // The first item of the shared list becomes the current selection. Its fields
                    // are copied into the activity statics, and every field must be non-null or
                    // the call throws.
                    val firstImage = SelectImageFragment2.items.get(0)!!
                    firstImage.is_selected = true
                    BusinessCategoryViewAllActivity.imageUrl = firstImage.image_url!!
                    BusinessCategoryViewAllActivity.imageThumbnailUrl = firstImage.image_thumbnail_url!!
                    BusinessCategoryViewAllActivity.imageId = firstImage.image_id!!
                    BusinessCategoryViewAllActivity.postJsonType = firstImage.is_json!!.toString()
                    BusinessCategoryViewAllActivity.imageWidth = firstImage.image_width!!.toString()
                    BusinessCategoryViewAllActivity.imageHeight = firstImage.image_height!!.toString()
                    BusinessCategoryViewAllActivity.postType = firstImage.image_type!!
                    BusinessCategoryViewAllActivity.postMode = firstImage.post_mode!!

                    // If the activity is already destroyed the method returns here. That return
                    // also skips the loadingMore reset and the shimmer shutdown further down.
                    if ((context as AppCompatActivity).isDestroyed)
                        return
                    // Glide shows this thumbnail request while the full image loads. The same
                    // placeholder drawable is shown before loading starts and on any error.
                    val thumbnailRequest = Glide
                        .with(context as FragmentActivity)
                        .load(firstImage.image_thumbnail_url)

                    Glide.with(context as FragmentActivity).load(firstImage.image_url)
                        .thumbnail(thumbnailRequest).placeholder(R.drawable.black_transparent_placeholder)
                        .error(R.drawable.black_transparent_placeholder)
                        .into(BusinessCategoryViewAllActivity.ivbackground!!)
                    // Preview size and side margin (dp) depend on the image format and the screen width
                    if (BusinessCategoryViewAllActivity.thumbnailImageWidth!! < 1080) {
                        // The dimension pairs are compared as height then width, after parsing the
                        // strings stored just above. A value that is not an integer makes toInt
                        // throw.
                        if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3508
                            && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2480
                        ) {
                            newThumbnailHeight = 537
                            newThumbnailWidth = 380
                            marginDp = 8
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 2550 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 3300) {
                            newThumbnailHeight = 401
                            newThumbnailWidth = 520
                            marginDp = 37
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3300 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2550) {
                            newThumbnailHeight = 491
                            newThumbnailWidth = 380
                            marginDp = 37
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3360 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2160) {
                            newThumbnailHeight = 593
                            newThumbnailWidth = 380
                            marginDp = 37
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 2160 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 3360) {
                            newThumbnailHeight = 335
                            newThumbnailWidth = 520
                            marginDp = 37
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3840 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2160) {
                            newThumbnailHeight = 568
                            newThumbnailWidth = 320
                            marginDp = 37
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 1800 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 3150) {
                            newThumbnailHeight = 397
                            newThumbnailWidth = 695
                            marginDp = 8
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3150 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 1800) {
                            newThumbnailHeight = 560
                            newThumbnailWidth = 320
                            marginDp = 37
                        } else {
                            // Any dimension pair that is not in the table gets a square preview
                            // with no side margin.
                            newThumbnailHeight = 720
                            newThumbnailWidth = 720
                            marginDp = 0
                        }
                        BusinessCategoryViewAllActivity.thumbnailHeight = newThumbnailHeight
                        BusinessCategoryViewAllActivity.thumbnailWidth = newThumbnailWidth
                        // thumbnailHeightPx is given the same number as thumbnailHeight without
                        // any conversion. Only the margin goes through dpToPx.
                        BusinessCategoryViewAllActivity.thumbnailHeightPx = BusinessCategoryViewAllActivity.thumbnailHeight
                        defaultMargin = BitmapUtils.dpToPx(context, marginDp)
                    } else if (BusinessCategoryViewAllActivity.thumbnailImageWidth!! > 1080) {
                        if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3508
                            && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2480
                        ) {
                            newThumbnailHeight = 1358
                            newThumbnailWidth = 960
                            marginDp = 10
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 2550 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 3300) {
                            newThumbnailHeight = 907
                            newThumbnailWidth = 1175
                            marginDp = 49
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3300 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2550) {
                            newThumbnailHeight = 1242
                            newThumbnailWidth = 960
                            marginDp = 49
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3360 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2160) {
                            newThumbnailHeight = 1296
                            newThumbnailWidth = 830
                            marginDp = 49
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 2160 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 3360) {
                            newThumbnailHeight = 693
                            newThumbnailWidth = 1075
                            marginDp = 49
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3840 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2160) {
                            newThumbnailHeight = 1475
                            newThumbnailWidth = 830
                            marginDp = 49
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 1800 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 3150) {
                            newThumbnailHeight = 794
                            newThumbnailWidth = 1390
                            marginDp = 10
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3150 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 1800) {
                            newThumbnailHeight = 1452
                            newThumbnailWidth = 830
                            marginDp = 49
                        } else {
                            // The default square for this table is 1440 on each side, again with
                            // no margin.
                            newThumbnailHeight = 1440
                            newThumbnailWidth = 1440
                            marginDp = 0
                        }
                        BusinessCategoryViewAllActivity.thumbnailHeight = newThumbnailHeight
                        BusinessCategoryViewAllActivity.thumbnailWidth = newThumbnailWidth
                        BusinessCategoryViewAllActivity.thumbnailHeightPx = BusinessCategoryViewAllActivity.thumbnailHeight
                        defaultMargin = BitmapUtils.dpToPx(context, marginDp)

                    } else {
                        // Example: with thumbnailImageWidth exactly 1080 and an image of height
                        // 3508 and width 2480, the preview becomes 720 wide and 1018 high, with an
                        // 8 dp side margin converted to pixels.
                        if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3508
                            && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2480
                        ) {
                            newThumbnailHeight = 1018
                            newThumbnailWidth = 720
                            marginDp = 8
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 2550 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 3300) {
                            newThumbnailHeight = 680
                            newThumbnailWidth = 880
                            marginDp = 37
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3300 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2550) {
                            newThumbnailHeight = 931
                            newThumbnailWidth = 720
                            marginDp = 37
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3360 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2160) {
                            newThumbnailHeight = 968
                            newThumbnailWidth = 620
                            marginDp = 37
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 2160 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 3360) {
                            newThumbnailHeight = 567
                            newThumbnailWidth = 880
                            marginDp = 37
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3840 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2160) {
                            newThumbnailHeight = 1102
                            newThumbnailWidth = 620
                            marginDp = 37
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 1800 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 3150) {
                            newThumbnailHeight = 594
                            newThumbnailWidth = 1040
                            marginDp = 8
                        } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3150 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 1800) {
                            newThumbnailHeight = 1085
                            newThumbnailWidth = 620
                            marginDp = 37
                        } else {
                            // The default square for this table is 1080 on each side, with no
                            // margin.
                            newThumbnailHeight = 1080
                            newThumbnailWidth = 1080
                            marginDp = 0
                        }
                        BusinessCategoryViewAllActivity.thumbnailHeight = newThumbnailHeight
                        BusinessCategoryViewAllActivity.thumbnailWidth = newThumbnailWidth
                        BusinessCategoryViewAllActivity.thumbnailHeightPx = BusinessCategoryViewAllActivity.thumbnailHeight
                        defaultMargin = BitmapUtils.dpToPx(context, marginDp)

                    }
                    (context as BusinessCategoryViewAllActivity).applyMargins(
                        BusinessCategoryViewAllActivity.ivbackground!!,
                        defaultMargin,
                        0,
                        defaultMargin,
                        0
                    )

                    // The table values are written straight into the preview's layout params, so
                    // they act as pixel sizes. The dp margin was applied to the left and right
                    // sides just above.
                    BusinessCategoryViewAllActivity.ivbackground!!.layoutParams.width =
                        BusinessCategoryViewAllActivity.thumbnailWidth!!

                    BusinessCategoryViewAllActivity.ivbackground!!.layoutParams.height =
                        BusinessCategoryViewAllActivity.thumbnailHeightPx!!


                    // With a preview ready, the shimmer is hidden and both business frames are
                    // shown, which undoes the empty-page state set below.
                    BusinessCategoryViewAllActivity.shimmerDefault!!.hide()
                    BusinessCategoryViewAllActivity.businessTopFrame!!.show()
                    BusinessCategoryViewAllActivity.businessFrame!!.show()

                } else {
                    // When the first page brings no images, the preview shrinks to a 100 by 100
                    // placeholder and the shimmer stays visible. The grid is still created below.
                    BusinessCategoryViewAllActivity.ivbackground!!.layoutParams.width = 100
                    BusinessCategoryViewAllActivity.ivbackground!!.layoutParams.height = 100
                    BusinessCategoryViewAllActivity.shimmerDefault!!.show()
                    BusinessCategoryViewAllActivity.businessTopFrame!!.hide()
                    BusinessCategoryViewAllActivity.businessFrame!!.hide()
                }

                // Landscape formats use two grid columns, all others three
                val width: Int
                // This branch also runs when the list is empty, so imageHeight and imageWidth are
                // read from whatever an earlier selection stored, and they must be non-null.
                if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3508
                    && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2480
                ) {
                    width = 3
                } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 2550 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 3300) {
                    // Example: a height of 2550 and a width of 3300 give a two-column grid.
                    width = 2
                } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3300 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2550) {
                    width = 3
                } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3360 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2160) {
                    width = 3
                } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 2160 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 3360) {
                    width = 2
                } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3840 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 2160) {
                    width = 3
                } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 1800 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 3150) {
                    width = 2
                } else if (BusinessCategoryViewAllActivity.imageHeight!!.toInt() == 3150 && BusinessCategoryViewAllActivity.imageWidth!!.toInt() == 1800) {
                    width = 3
                } else {
                    width = 3
                }
                // The layout manager and adapter are set only on this first-page path. The adapter
                // wraps the shared items list itself, so later pages show up through
                // notifyDataSetChanged.
                val recyclerView = SelectImageFragment2.recyclerView!!
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, width)
                SelectImageFragment2.adapter = ChoosePhotoAdapter(context, SelectImageFragment2.items)
                SelectImageFragment2.recyclerView!!.adapter = SelectImageFragment2.adapter
                SelectImageFragment2.recyclerView!!.show()
            } else if (SelectImageFragment2.adapter != null) {
                // On later pages the appended items are already in the list the adapter holds, so
                // a full refresh is enough to show them.
                SelectImageFragment2.recyclerView!!.show()
                SelectImageFragment2.adapter!!.notifyDataSetChanged()
            }
            // The loading flag is cleared only for a true status. A false status or the
            // destroyed-activity return leaves it unchanged.
            SelectImageFragment2.loadingMore = false
        }

        // Both shimmers are stopped and removed from the layout for every response that gets this
        // far, whether the status was true or false.
        BusinessCategoryViewAllActivity.simmerbusinessphoto!!.stopShimmer()
        BusinessCategoryViewAllActivity.shimmerLayout!!.stopShimmer()
        BusinessCategoryViewAllActivity.simmerbusinessphoto!!.visibility = View.GONE
        BusinessCategoryViewAllActivity.shimmerLayout!!.visibility = View.GONE
    }
}
