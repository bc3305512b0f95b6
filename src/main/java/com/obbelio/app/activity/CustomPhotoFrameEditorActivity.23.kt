/*
 * Runs a photo-frame editor screen that swaps social icon images, loads images in the background,
 * pages through background lists, filters the frame bitmap and exports the finished frame.
 * Background work goes through AsyncTask subclasses: the two loading tasks show the custom dialog
 * and hand the Glide result to a listener that is given both the activity and the task, and
 * FrameExportTask hides the dialog and opens the share screen. SaveColorTask and FrameCropTask
 * share the componentViews list: each refills it from canvasLayout's children, posts one UI-thread
 * runnable per entry, and then starts the next loading step. The tasks read and write the
 * activity's nullable fields, so those fields must be set before a task that uses them runs.
 */
package com.obbelio.app.activity

import app.adapter.BackgroundListAdapter
import app.adapter.BackgroundListAdapter2
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import editor.EditorCallback
import app.editor.callback.ImageSelectionListener
import app.model.BackgroundListItem
import app.model.CustomViewClass
import app.model.GraphicListItem
import app.model.GreetingItem
import models.SocialIconItem
import models.TemplateInfo
import app.listeners.PhotoFrameViewRemover
import app.listeners.RemoveViewRunnable
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import textstickers.TextStickerView
import v4.ActionListener
import v4.ActivityCallback
import v4.AlphaChangeListener
import v4.BackgroundListener
import v4.BackgroundSelectListener
import v4.BorderChangeListener
import v4.BusinessSelectListener
import v4.FontCallback
import v4.FontChangeListener
import v4.ResizeListener
import v4.ShadowChangeListener
import v4.StickerListener
import java.io.File
import java.util.ArrayList

class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener, ActionListener,
    EditorCallback, ActivityCallback, StickerListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    ComponentView.ComponentViewListener, TextStickerView.TextComponentListener, ImageSelectionListener,
    ShadowChangeListener, AlphaChangeListener, FontCallback, BackgroundListener, BorderChangeListener,
    FontChangeListener, BackgroundSelectListener, ResizeListener {
    /**
     * Most view and data fields start null and are later dereferenced with !!, so a task or
     * callback that runs before they are assigned throws NullPointerException.
     */
    var frameImage: AppCompatImageView? = null
    var backgroundAdapter2: BackgroundListAdapter? = null
    var mediaPlayer: MediaPlayer? = null
    var isPolitical: Boolean = false
    var userFrame: Bitmap? = null
    var draftName: String? = null
    var canvasLayout: RelativeLayout? = null
    var btnEdit: LinearLayout? = null
    var socialIconsRoot: LinearLayout? = null
    var filterLayout: LinearLayout? = null
    var stickerLayout: LinearLayout? = null
    var frameData: GreetingItem? = null
    var resizePanel: LinearLayout? = null
    var backgroundRecycler: RecyclerView? = null
    var previewLayout2: RelativeLayout? = null
    var photoFrameContainer: FrameLayout? = null
    var previewLayout: RelativeLayout? = null
    var currentFrame: TemplateInfo? = null
    var photoFile: File? = null
    var backgroundImageView: ImageView? = null
    var backgroundFile: File? = null
    var stickerAdapter2: BackgroundListAdapter2? = null
    var facebookIcon: ImageView? = null
    var titleText: TextView? = null
    var captionText: TextView? = null
    var checkIcon: ImageView? = null
    var twitterIcon: ImageView? = null
    var youtubeIcon: ImageView? = null
    var linkedinIcon: ImageView? = null
    var currentFile: String? = null
    var previewLayout3: RelativeLayout? = null
    var bgColorLayout: RelativeLayout? = null
    /**
     * Read with !! when the export result is forwarded as "isAudio", so it must be set before
     * FrameExportTask finishes.
     */
    var isPlaying: Boolean? = null
    var templateId: String? = null
    var frameIndex: Int? = null
    var selectedPosition: Int? = null
    /**
     * Each entry becomes one page of BackgroundPagerAdapter, so its size is the page count.
     */
    var backgroundBackup: ArrayList<BackgroundListItem?> = ArrayList()
    var frameInfoList: ArrayList<GraphicListItem>? = null
    var stickerList2: ArrayList<GraphicListItem>? = null
    var bgDrawableName: String? = null
    var maxSize: Int? = null
    var defaultSize: Int? = null
    /**
     * Refilled from scratch by SaveColorTask and FrameCropTask, and indexed by the runnables those
     * tasks post, so the two tasks should not overlap.
     */
    var componentViews: ArrayList<CustomViewClass> = ArrayList()

    /**
     * The cast throws if item is null. templateId comes from the item's type, and the item's five
     * resource ids are read with !!, so a missing id throws before the remaining icons are
     * updated.
     */
    override fun onSocialIconSelected(position: Int, item: SocialIconItem?) {
        item as SocialIconItem
        templateId = item.type!!
        selectedPosition = position
        // Only type "1" clears the tint on all five icons. For any other type the tints stay as
        // they were, and only the images are replaced.
        if (templateId == "1") {
            checkIcon!!.setImageTintList(null)
            facebookIcon!!.setImageTintList(null)
            linkedinIcon!!.setImageTintList(null)
            twitterIcon!!.setImageTintList(null)
            youtubeIcon!!.setImageTintList(null)
        }
        facebookIcon!!.setImageResource(item.fb_id!!)
        checkIcon!!.setImageResource(item.insta_id!!)
        linkedinIcon!!.setImageResource(item.linkedin_id!!)
        twitterIcon!!.setImageResource(item.twitter_id!!)
        youtubeIcon!!.setImageResource(item.youtube_id!!)
    }

    /**
     * progressBar is taken but never stored. The Glide result goes to BitmapLoadListener2, which
     * is handed this task.
     */
    inner class ImageLoadTask(
        val imageUrl: String?,
        progressBar: ProgressBar?,
        val finalText: String?
    ) : AsyncTask<Void, Void, Void>() {
        override fun onPreExecute() {
            super.onPreExecute()
            // Shows the blocking dialog before loading starts. Nothing in this class hides it
            // again.
            setCustomDialogVisible(true)
        }

        protected override fun doInBackground(vararg p0: Void?): Void? {
            try {
                // The Glide chain is started from the worker thread with this task passed to the
                // listener. Only InterruptedException is caught, so any other exception escapes
                // doInBackground.
                Glide.with(this@CustomPhotoFrameEditorActivity).i().load(imageUrl)
                    .override(Int.Companion.MIN_VALUE, Int.Companion.MIN_VALUE)
                    .I(BitmapLoadListener2(this@CustomPhotoFrameEditorActivity, this))
                    .L()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * Built the same way as ImageLoadTask, but the loaded image goes to StickerReadyListener.
     */
    inner class FontDownloadTask(
            val imageUrl: String?,
            val placeholderText: String?
        ) : AsyncTask<Void, String, Void>() {
            override fun onPreExecute() {
                setCustomDialogVisible(true)
                super.onPreExecute()
            }

            protected override fun doInBackground(vararg p0: Void?): Void? {
                try {
                    Glide.with(this@CustomPhotoFrameEditorActivity).i().load(imageUrl)
                        .override(Int.Companion.MIN_VALUE, Int.Companion.MIN_VALUE)
                        .I(StickerReadyListener(this@CustomPhotoFrameEditorActivity, this))
                        .L()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                return null
            }

            /**
             * Only delegates to the base class, so any progress published by this task has no
             * visible effect.
             */
            override fun onProgressUpdate(vararg values: String) {
                super.onProgressUpdate(*values)
            }
        }

    inner class FrameExportTask : AsyncTask<Void, Void, Void>() {
        /**
         * Set only when createVideo throws. onPostExecute reads it to skip the share screen.
         */
        private var exportFailed = false

        override fun onPreExecute() {
            setCustomDialogVisible(true)
            super.onPreExecute()
        }

        protected override fun doInBackground(vararg p0: Void?): Void? {
            try {
                // A failure in createVideo is recorded, so onPostExecute does not open the share
                // screen.
                createVideo()
            } catch (e2: Exception) {
                e2.printStackTrace()
                exportFailed = true
            }
            return null
        }

        override fun onPostExecute(unused: Void?) {
            // The dialog is hidden first, so it closes whether or not the export succeeded.
            setCustomDialogVisible(false)
            if (exportFailed) {
                super.onPostExecute(unused)
                return
            }
            // Cleared only on success, just before the activity hands off to the share screen and
            // finishes.
            mediaPlayer = null
            // The file createVideo wrote: the public Pictures folder's ObbeLio/draftName, whose
            // absolute path is what gets passed as "uri".
            val data = android.net.Uri.parse(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                        + "/ObbeLio/" + draftName
            )
            // Forwards the export: frameData's type as text, isPlaying (must be non-null),
            // defaultSize as "user_download_category", maxSize as "user_download_type",
            // isPolitical, and isCustom always false.
            startActivity(
                Intent(
                    this@CustomPhotoFrameEditorActivity,
                    SaveAndShareActivity::class.java
                ).putExtra("uri", data!!.path).putExtra("way", "cover")
                    .putExtra("image_type", frameData!!.type.toString())
                    .putExtra("isAudio", isPlaying!!)
                    .putExtra("user_download_category", defaultSize)
                    .putExtra("user_download_type", maxSize)
                    .putExtra("isPolitical", isPolitical).putExtra(
                        "isCustom",
                        false
                    )
            )

            // The slide-in animation is applied, then finish() removes the editor, so Back from
            // the share screen does not return here.
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
            finish()
            super.onPostExecute(unused)
        }
    }

    inner class BackgroundPagerAdapter : PagerAdapter(
    ) {
        override fun getCount(): Int {
           return backgroundBackup.size
        }

        /**
         * Each page inflates its own list with a new BackgroundListAdapter built from that entry's
         * backgrounds. An entry whose value is null throws at the !!.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflate = LayoutInflater.from(this@CustomPhotoFrameEditorActivity)
                .inflate(R.layout.layout_background_list_item, container, false)
            val backgroundListItem = backgroundBackup[position]
            // These shared fields are overwritten each time a page is instantiated. The pager also
            // builds off-screen pages, so the fields point at the most recently created page,
            // which may not be the one on screen.
            backgroundRecycler = inflate.findViewById<View>(R.id.rcvBackgroundsItem) as RecyclerView
            backgroundAdapter2 = BackgroundListAdapter(
                this@CustomPhotoFrameEditorActivity,
                backgroundListItem!!.backgrounds
            )
            backgroundRecycler!!.adapter = backgroundAdapter2
            container.addView(inflate)
            // The inflated view is returned as the page key, which is why isViewFromObject
            // compares by identity and destroyItem can cast it back to View.
            return inflate
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * The constructor's activity is passed to applyFilter alongside the outer instance.
     * onPreExecute is empty, so no dialog appears while the filter runs.
     */
    inner class SaveColorTask(
            @SuppressLint("StaticFieldLeak") val activity: CustomPhotoFrameEditorActivity,
            var bitmap: Bitmap,
            val imageView: ImageView
        ) :
            AsyncTask<String, Void, String>() {
            override fun onPreExecute() {
            }

            protected override fun doInBackground(vararg params: String): String {
                try {
                    // bitmap is replaced only if applyFilter returns non-null. On null, the !!
                    // throws and the catch below keeps the original bitmap, which onPostExecute
                    // then shows unchanged.
                    bitmap = applyFilter(this@CustomPhotoFrameEditorActivity, activity, bitmap)!!
                    val childCount = canvasLayout!!.childCount
                    componentViews.clear()
                    // Keeps only children of the three known view types whose order is at least
                    // 100 and whose custom_type is not "text_info", storing each one with its
                    // order. Example: orders 50, 120 with "text_info", and 150 give a single entry
                    // for the 150 view.
                    if (childCount != 0) {
                        for (i3 in 0..<childCount) {
                            val childAt = canvasLayout!!.getChildAt(i3)
                            if (childAt is TextStickerView) {
                                if (childAt.getTextInfoFrameList().order!!.toInt() < 100 || childAt
                                        .getTextInfoFrameList().custom_type == "text_info"
                                ) {
                                } else {
                                    componentViews.add(
                                        CustomViewClass(
                                            childAt,
                                            childAt.getTextInfoFrameList().order!!
                                                .toInt()
                                        )
                                    )
                                }
                            } else if (childAt is ComponentView) {
                                if (childAt.componentInfo1.order!!
                                        .toInt() < 100 || childAt.componentInfo1.custom_type == "text_info"
                                ) {
                                } else {
                                    componentViews.add(
                                        CustomViewClass(
                                            childAt,
                                            childAt.componentInfo1.order!!
                                                .toInt()
                                        )
                                    )
                                }
                            } else if (childAt is ResizableStickerViewNew) {
                                if (childAt.componentInfo1.order!!
                                        .toInt() < 100 || childAt.componentInfo1.custom_type == "text_info"
                                ) {
                                } else {
                                    componentViews.add(
                                        CustomViewClass(
                                            childAt,
                                            childAt.componentInfo1.order!!
                                                .toInt()
                                        )
                                    )
                                }
                            }
                        }
                        val size = componentViews.size
                        // One runnable is posted per collected entry, with index i4 and flag 1.
                        // The runnables run later on the UI thread and read the componentViews
                        // list built here.
                        for (i4 in 0..<size) {
                            runOnUiThread(
                                PhotoFrameViewRemover(
                                    this@CustomPhotoFrameEditorActivity,
                                    i4,
                                    1
                                )
                            )
                        }
                    }
                } catch (th: Error) {
                    th.printStackTrace()
                } catch (th: Exception) {
                    th.printStackTrace()
                }
                return "yes"
            }

            override fun onPostExecute(str: String) {
                // Shows the filtered bitmap, or the original one if filtering failed, then starts
                // ComponentLoadTask. currentFrame and its template_id must be non-null here.
                imageView.setImageBitmap(bitmap)
                ComponentLoadTask().execute("" + currentFrame!!.template_id!!)
            }
        }

    /**
     * Follows the same steps as SaveColorTask, except that it posts RemoveViewRunnable with flag 0
     * and then starts PlaceholderTask.
     */
    inner class FrameCropTask(
            @SuppressLint("StaticFieldLeak") val activity: CustomPhotoFrameEditorActivity,
            var bitmap: Bitmap,
            val imageView: ImageView
        ) :
            AsyncTask<String, Void, String>() {
            override fun onPreExecute() {
            }

            protected override fun doInBackground(vararg params: String): String {
                try {
                    bitmap = applyFilter(this@CustomPhotoFrameEditorActivity, activity, bitmap)!!
                    // The list is cleared before the child count is read. Either order gives the
                    // same result, because the list is refilled from the layout below.
                    componentViews.clear()
                    val childCount = canvasLayout!!.childCount
                    // With no children, the list stays empty and no runnable is posted, but the
                    // bitmap is still shown and PlaceholderTask still runs.
                    if (childCount != 0) {
                        for (i3 in 0..<childCount) {
                            val childAt = canvasLayout!!.getChildAt(i3)
                            if (childAt is TextStickerView) {
                                if (childAt.getTextInfoFrameList().order!!.toInt() < 100 || childAt
                                        .getTextInfoFrameList().custom_type == "text_info"
                                ) {
                                } else {
                                    componentViews.add(
                                        CustomViewClass(
                                            childAt,
                                            childAt.getTextInfoFrameList().order!!
                                                .toInt()
                                        )
                                    )
                                }
                            } else if (childAt is ComponentView) {
                                if (childAt.componentInfo1.order!!
                                        .toInt() < 100 || childAt.componentInfo1.custom_type == "text_info"
                                ) {
                                } else {
                                    componentViews.add(
                                        CustomViewClass(
                                            childAt,
                                            childAt.componentInfo1.order!!
                                                .toInt()
                                        )
                                    )
                                }
                            } else if (childAt is ResizableStickerViewNew) {
                                if (childAt.componentInfo1.order!!
                                        .toInt() < 100 || childAt.componentInfo1.custom_type == "text_info"
                                ) {
                                } else {
                                    componentViews.add(
                                        CustomViewClass(
                                            childAt,
                                            childAt.componentInfo1.order!!
                                                .toInt()
                                        )
                                    )
                                }
                            }
                        }
                        val size = componentViews.size
                        for (i4 in 0..<size) {
                            // Each index points into componentViews as filled above. The runnables
                            // run only after this loop returns.
                            runOnUiThread(RemoveViewRunnable(this@CustomPhotoFrameEditorActivity, i4, 0))
                        }
                    }
                } catch (th: Error) {
                    th.printStackTrace()
                } catch (th: Exception) {
                    th.printStackTrace()
                }
                return "yes"
            }

            override fun onPostExecute(str: String) {
                imageView.setImageBitmap(bitmap)
                // PlaceholderTask is started with the argument "1", after the filtered bitmap is
                // displayed.
                PlaceholderTask().execute(1.toString())
            }
        }
}
