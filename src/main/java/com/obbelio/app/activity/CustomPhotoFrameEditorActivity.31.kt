/*
 * Runs the photo-frame editor screen: it places sticker ComponentViews on canvasLayout, lists the
 * user's own PNG icons from a private app directory, and does file, decode and network work in
 * AsyncTask subclasses. Each save task reads CropActivityTwo.resultBitmap and stores it through
 * BitmapUtil on a worker thread. Its onPostExecute then runs on the main thread and either adds a
 * sticker or swaps activeSticker into canvasLayout at insertIndex. The tasks share graphicList,
 * colorAdapter, the canvas layouts and loadedCount. ApplyBitmapTask needs activeSticker and
 * insertIndex set beforehand, and UploadImageTask reads lastUrl.
 */
package com.obbelio.app.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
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
import com.ZenneZo.thumbnailmaker.main.JniUtils
import com.bumptech.glide.Glide
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.adapter.BackgroundListAdapter2
import app.adapter.GraphicPostAdapter
import app.adapter.StickerAdapter2
import com.obbelio.app.colors.ColorStore
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo
import app.db.BitmapUtil
import com.obbelio.app.editor.EditorCallback
import app.editor.callback.ImageSelectionListener
import com.obbelio.app.editor.text.TextComponentView
import com.obbelio.app.editor.view.ComponentInfo
import app.editor.view.ComponentView
import com.obbelio.app.lists.ListUtils
import com.obbelio.app.listeners.ActionListener
import com.obbelio.app.listeners.ActivityCallback
import com.obbelio.app.listeners.AlphaChangeListener
import com.obbelio.app.listeners.BackgroundListener
import com.obbelio.app.listeners.BackgroundSelectListener
import com.obbelio.app.listeners.BorderChangeListener
import com.obbelio.app.listeners.BusinessSelectListener
import com.obbelio.app.listeners.FontCallback
import com.obbelio.app.listeners.FontChangeListener
import com.obbelio.app.listeners.ResizeListener
import com.obbelio.app.listeners.ShadowChangeListener
import com.obbelio.app.listeners.StickerListener
import com.obbelio.app.model.ComponentData
import app.model.FileListItem
import app.model.GraphicListItem
import app.model.GreetingItem
import app.model.StickerListItem
import app.network2.ApiClient
import com.obbelio.app.session.helpers.hide
import com.obbelio.app.session.helpers.show
import com.obbelio.app.utils.dpToPx
import com.obbelio.app.views.StorageUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The activity implements many listener interfaces so it can pass itself as the callback, as it
 * does when it builds StickerAdapter2 and GraphicPostAdapter.
 */
class CustomPhotoFrameEditorActivity : BaseActivity(), BusinessSelectListener, ActionListener,
    EditorCallback, ActivityCallback, StickerListener, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, ComponentView.ComponentViewListener,
    TextComponentView.TextComponentListener, ImageSelectionListener, ShadowChangeListener,
    AlphaChangeListener, FontCallback, BackgroundListener, BorderChangeListener,
    FontChangeListener, BackgroundSelectListener, ResizeListener {

    companion object {
        @JvmField
        var frameBitmap: Bitmap? = null
    }

    var canvasLayout2: RelativeLayout? = null
    var canvasLayout: RelativeLayout? = null
    lateinit var toolbarIcon: AppCompatImageView
    lateinit var backgroundPreview: ImageView
    lateinit var titleText2: TextView
    lateinit var opacitySeekBar: SeekBar
    lateinit var twitterIcon: ImageView
    lateinit var layoutE: LinearLayout
    lateinit var titleText3: TextView
    lateinit var eventBus: ColorStore
    lateinit var colorLayout3: LinearLayout
    var ownIconsRecycler: RecyclerView? = null

    /**
     * Incremented once for each finished DecryptComponentTask, whether or not its decode
     * succeeded.
     */
    var loadedCount = 0
    var baseScale: Float = 0f
    var colorLayout2: LinearLayout? = null
    var stickerAdapter2: BackgroundListAdapter2? = null
    var currentFrame2: String? = null
    var frameData: GreetingItem? = null

    var photoFile: File? = null
    var backgroundFile: File? = null
    var slideOutAnimation: Animation? = null
    var frameBitmap2: Bitmap? = null
    var backButton2: ImageView? = null
    var text: String = ""
    var bottomBar: LinearLayout? = null
    var bottomLayout: LinearLayout? = null
    var previewLayout: RelativeLayout? = null
    var bottomLayout3: RelativeLayout? = null
    var draftName: String? = null
    /**
     * Assigned afresh in LoadOwnIconsTask.doInBackground and appended to by SaveOwnImageTask.
     * Being lateinit, it throws UninitializedPropertyAccessException if read before that first
     * assignment.
     */
    lateinit var graphicList: ArrayList<FileListItem>
    var colorAdapter: GraphicPostAdapter? = null

    var animationPanel: LinearLayout? = null
    var bottomLayout5: RelativeLayout? = null

    /**
     * ApplyBitmapTask points this view at the newly saved file and puts it back into canvasLayout
     * at insertIndex.
     */
    var activeSticker: ComponentView? = null

    lateinit var stickerList2: ArrayList<GraphicListItem>
    /**
     * Each element becomes one page of StickerPagerAdapter, and its stickers list fills that
     * page's grid.
     */
    lateinit var stickerBackup: ArrayList<StickerListItem>
    var previewImage: ImageView? = null
    var graphicsRecycler: RecyclerView? = null

    var stickerIndex = 0
    var canvasWidth = 0f
    var canvasHeight = 0f
    var frameContainer2: FrameLayout? = null
    var optionsLayout2: LinearLayout? = null
    var alphaSeekBar2: SeekBar? = null
    var hueSeekBar: SeekBar? = null
    var frameRecyclerView: RecyclerView? = null
    var backgroundRecyclerView: RecyclerView? = null
    var topLayout: RelativeLayout? = null
    var textOptionsLayout: RelativeLayout? = null
    var positionLabel: TextView? = null

    var selectedPosition: Int? = null

    /**
     * Child index in canvasLayout whose view ApplyBitmapTask replaces with activeSticker.
     */
    var insertIndex: Int? = null
    /**
     * Sent as the text/plain part of the upload request in UploadImageTask.
     */
    var lastUrl: String? = null

    var backgroundAdapter: StickerAdapter2? = null
    var progressRadius = 0

    /**
     * Builds one page per sticker group, each holding a RecyclerView backed by a StickerAdapter2.
     * graphicsRecycler and backgroundAdapter are overwritten every time a page is instantiated.
     * They therefore refer to the most recently built page, which need not be the page on screen.
     */
    inner class StickerPagerAdapter : PagerAdapter() {
        override fun getCount() = stickerBackup.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@CustomPhotoFrameEditorActivity)
                .inflate(R.layout.layout_stickers_list_item, container, false)

            val stickerGroup = stickerBackup[position]
            graphicsRecycler = view.findViewById<View>(R.id.rcvStickersItem) as RecyclerView
            backgroundAdapter = StickerAdapter2(
                this@CustomPhotoFrameEditorActivity, stickerGroup.stickers
            )
            graphicsRecycler!!.adapter = backgroundAdapter
            container.addView(view)
            return view
        }

        /**
         * The page view is its own key object, so removing it here and comparing by equality in
         * isViewFromObject keeps ViewPager's bookkeeping consistent.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    }

    /**
     * Rebuilds graphicList from the PNG files in the private imageOwnicon directory, then binds it
     * to ownIconsRecycler.
     */
    @SuppressLint("StaticFieldLeak")
    inner class LoadOwnIconsTask : AsyncTask<String, Void, ArrayList<FileListItem>>() {

        override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }

        /**
         * Keeps only regular files whose path ends in ".png", and each item stores just the file
         * name. For example, a directory holding a.png, b.jpg and a subfolder yields one item,
         * a.png, and the recycler is shown.
         */
        override fun doInBackground(vararg params: String): ArrayList<FileListItem> {
            graphicList = ArrayList<FileListItem>()
            try {
                Log.d("data arraylist", "" + graphicList.size)
                val cw = ContextWrapper(applicationContext)
                val directory = cw.getDir("imageOwnicon", Context.MODE_PRIVATE)
                if (!directory.exists()) {
                    directory.mkdirs()
                    directory.mkdir()
                }
                // The exception handler logs any failure during listing and returns whatever
                // was collected so far, possibly an empty list.
                val directoryFiles = File(directory.absolutePath).listFiles()

                // Visibility changes are posted with runOnUiThread because views must not be
                // touched from this worker thread.
                if (directoryFiles.isEmpty()) {
                    runOnUiThread { ownIconsRecycler!!.hide() }
                }
                val arrayList = ArrayList<String>()
                for (i in directoryFiles.indices) {
                    if (directoryFiles.isNotEmpty()) {
                        runOnUiThread { ownIconsRecycler!!.show() }
                        if (directoryFiles[i].isFile && directoryFiles[i].path.endsWith(".png")) {
                            arrayList.add(directoryFiles[i].name)
                            graphicList.add(FileListItem(directoryFiles[i].name))
                        }
                    } else {
                        runOnUiThread { ownIconsRecycler!!.hide() }
                    }
                }
            } catch (e: Exception) {
                Log.e("LoadOwnIconsTask", "Listing own icons failed", e)
            }
            return graphicList
        }

        /**
         * Runs on the main thread. It wraps graphicList in a new GraphicPostAdapter, sorts it with
         * ListUtils.sortItems, and only then attaches the adapter to the recycler.
         */
        override fun onPostExecute(result: ArrayList<FileListItem>) {
            super.onPostExecute(result)
            setCustomDialogVisible(false)
            colorAdapter = GraphicPostAdapter(this@CustomPhotoFrameEditorActivity, graphicList)
            ListUtils.sortItems(graphicList)
            ownIconsRecycler!!.adapter = colorAdapter
        }
    }

    /**
     * Saves the cropped bitmap on a worker thread while a non-cancelable dialog blocks input. An
     * empty path from BitmapUtil is turned into null, so a sticker is added only when a path came
     * back.
     */
    inner class BackgroundApplyTask internal constructor() : AsyncTask<String, Void, String?>() {
        var progressDialog: ProgressDialog? = null
        override fun onPreExecute() {
            progressDialog = ProgressDialog(this@CustomPhotoFrameEditorActivity)
            progressDialog!!.setMessage(resources.getString(R.string.plzwait))
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        override fun doInBackground(vararg params: String): String? {
            val filePath =
                BitmapUtil.saveBitmapObject1(CropActivityTwo.resultBitmap)
            return if (filePath.isEmpty()) {
                null
            } else filePath
        }

        /**
         * addSticker is given "0" together with the saved path.
         */
        override fun onPostExecute(filePath: String?) {
            progressDialog!!.dismiss()
            if (filePath != null) {
                addSticker("0", filePath)
            }
        }
    }

    /**
     * Saves the cropped bitmap just as BackgroundApplyTask does, but on success it reuses
     * activeSticker rather than adding a new sticker.
     */
    inner class ApplyBitmapTask internal constructor() : AsyncTask<String, Void, String?>() {
        var progressDialog: ProgressDialog? = null
        override fun onPreExecute() {
            progressDialog = ProgressDialog(this@CustomPhotoFrameEditorActivity)
            progressDialog!!.setMessage(resources.getString(R.string.plzwait))
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        override fun doInBackground(vararg params: String): String? {
            val filePath =
                BitmapUtil.saveBitmapObject1(CropActivityTwo.resultBitmap)
            return if (filePath.isEmpty()) {
                null
            } else filePath
        }

        override fun onPostExecute(filePath: String?) {
            progressDialog!!.dismiss()
            if (filePath != null) {
                // Resets the two seek bars to 100 and 2 before the sticker is swapped.
                alphaSeekBar2!!.progress = 100
                hueSeekBar!!.progress = 2
                val componentInfo = ComponentData()
                // Clamps a 140dp square to the canvas. At a density of 3 that is 420px, so on a
                // canvas 360px wide the width becomes 360.
                var stickerWidth = dpToPx(this@CustomPhotoFrameEditorActivity, 140)
                var stickerHeight = dpToPx(this@CustomPhotoFrameEditorActivity, 140)
                if (stickerWidth > canvasLayout2!!.width) {
                    stickerWidth = canvasLayout2!!.width
                }
                if (stickerHeight > canvasLayout2!!.height) {
                    stickerHeight = canvasLayout2!!.height
                }
                activeSticker!!.setPath(filePath)
                val mComponentView =
                    ComponentView(this@CustomPhotoFrameEditorActivity)
                mComponentView.ownerActivity =
                    this@CustomPhotoFrameEditorActivity
                mComponentView.setComponentInfo(activeSticker!!.componentInfo1)
                val viewWidth = canvasLayout2!!.width.toFloat()
                val viewHeight = canvasLayout2!!.height.toFloat()
                mComponentView.viewWidth = viewWidth
                mComponentView.viewHeight = viewHeight
                // Removing the child at insertIndex and adding activeSticker at the same index
                // keeps the sticker at its former stacking position among the canvas children.
                canvasLayout!!.removeView(StorageUtils.getChildAt(canvasLayout!!, insertIndex!!))
                canvasLayout!!.addView(activeSticker!!, insertIndex!!)
                mComponentView.setBorderVisibility(true)

                // Only when the sticker options panel is hidden: it slides that panel in and hides
                // the text options, bottom bar and frame list.
                if (bottomLayout3!!.visibility == View.GONE) {
                    bottomLayout3!!.visibility = View.VISIBLE
                    textOptionsLayout!!.visibility = View.GONE
                    bottomLayout3!!.startAnimation(slideOutAnimation)
                    bottomBar!!.visibility = View.GONE
                    frameRecyclerView!!.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Saves the cropped bitmap as a sticker and also writes a PNG copy into imageOwnicon, so it
     * appears among the user's own icons.
     */
    inner class SaveOwnImageTask internal constructor() : AsyncTask<String, Void, String?>() {
        var progressDialog: ProgressDialog? = null
        override fun onPreExecute() {
            progressDialog = ProgressDialog(this@CustomPhotoFrameEditorActivity)
            progressDialog!!.setMessage(resources.getString(R.string.plzwait))
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        override fun doInBackground(vararg params: String): String? {
            val filePath =
                BitmapUtil.saveBitmapObject1(CropActivityTwo.resultBitmap)
            // Names look like Own_year_Mon_day_hour_minute_second.png. Locale.ENGLISH keeps the
            // month abbreviation in English whatever the device locale is. Two saves within the
            // same second share a name, and the second overwrites the first file.
            val dateFormat =
                SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH)
            val date = "Own_" + dateFormat.format(Date())
            // Keep a PNG copy of the cropped bitmap among the user's own icons
            val cw = ContextWrapper(applicationContext)
            val directory = cw.getDir("imageOwnicon", Context.MODE_PRIVATE)
            val imageFile = File(directory, "$date.png")
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(imageFile)
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                CropActivityTwo.resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fos!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // The list append and adapter refresh are posted to the main thread because the
            // adapter's data must change there.
            runOnUiThread {
                graphicList.add(FileListItem(imageFile.absolutePath))
                colorAdapter?.notifyDataSetChanged()
            }
            return if (filePath.isEmpty()) {
                null
            } else filePath
        }

        override fun onPostExecute(filePath: String?) {
            progressDialog!!.dismiss()
            if (filePath != null) {
                addSticker("0", filePath)
                // Re-running LoadOwnIconsTask replaces graphicList with a fresh listing read from
                // disk.
                LoadOwnIconsTask().execute()
            }
        }
    }

    /**
     * componentInfo must be a ComponentInfo, since it is cast before the try block. Its
     * stickerPath names the file that the decoded bitmap is written to.
     */
    inner class DecryptComponentTask(var componentInfo: Any?) :
        AsyncTask<String, Int?, Boolean>() {

        var componentLabel: String? = null
        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * params[0] goes to JniUtils.decryptResourceJni, and the returned bytes are decoded with
         * BitmapFactory. The result is false when decoding yields null or any step throws;
         * otherwise it is whatever saveBitmapToFile returns.
         */
        override fun doInBackground(vararg params: String): Boolean {
            val value = params[0]
            componentLabel = (componentInfo as ComponentInfo).stickerPath
            try {
                val imageBytes =
                    JniUtils.decryptResourceJni(this@CustomPhotoFrameEditorActivity, value)
                val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                if (bitmap != null) {
                    return BitmapUtil.saveBitmapToFile(
                        this@CustomPhotoFrameEditorActivity,
                        bitmap, componentLabel
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * On the main thread, each completed run bumps loadedCount. A successful one adds a
         * borderless ComponentView sized to canvasWidth by canvasHeight, with its view bounds
         * taken from canvasLayout2.
         */
        override fun onPostExecute(result: Boolean) {
            super.onPostExecute(result)
            loadedCount++
            if (result) {
                val mComponentView =
                    ComponentView(this@CustomPhotoFrameEditorActivity)
                canvasLayout!!.addView(mComponentView)
                mComponentView.setSize(canvasWidth, canvasHeight)
                mComponentView.setComponentInfo(componentInfo as ComponentInfo)
                val viewWidth = canvasLayout2!!.width.toFloat()
                val viewHeight = canvasLayout2!!.height.toFloat()
                mComponentView.viewWidth = viewWidth
                mComponentView.viewHeight = viewHeight
                mComponentView.setBorderVisibility(false)
            }
        }
    }

    /**
     * Performs no work; doInBackground just returns null.
     */
    inner class PlaceholderTask internal constructor() : AsyncTask<Any?, Any?, Any?>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Any?): Any? {
            return null
        }
    }

    inner class UploadImageTask(val imageFile: File, val textValue: String) : AsyncTask<Void, Void, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()

        }

        override fun doInBackground(vararg params: Void): Void? {
            try {
                val imageBody: RequestBody = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
                val imagePart = MultipartBody.Part.createFormData("file", imageFile.name, imageBody)
                val valueBody: RequestBody = lastUrl!!.toRequestBody("text/plain".toMediaTypeOrNull())
                ApiClient.enqueue(ApiClient.service().uploadImage(valueBody, imagePart),
                    PhotoFrameStickerUpdateHandler(this@CustomPhotoFrameEditorActivity, this, valueBody), NoOpStringCallback, EmptyResultAction)
            } catch (e: Exception) {
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

        }
    }

    /**
     * Shows the custom dialog and then starts a Glide bitmap load for imageUrl, with
     * ImageLoadListener3 attached.
     */
    inner class ImageLoadTask(var imageUrl: String?, progressBar: ProgressBar?, string: String?) :
    AsyncTask<Void, Void, Void?>() {
        var fileName: String? = string

        override fun onPreExecute() {
            super.onPreExecute()
            setCustomDialogVisible(true)
        }

        /**
         * Glide's submit returns a future without waiting on it, so this returns at once and the
         * outcome arrives only through the attached listener.
         */
        override fun doInBackground(vararg unit: Void): Void? {
            try {
                Glide.with(this@CustomPhotoFrameEditorActivity).asBitmap().load(imageUrl)
                     .override(0x80000000.toInt(), 0x80000000.toInt())
                    .listener(ImageLoadListener3(this@CustomPhotoFrameEditorActivity, this))
                    .submit()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }
    }
}
