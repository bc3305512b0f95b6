/*
 * Carries out one deferred job for the editor screens, chosen by the integer kind given at
 * construction, against a target activity and a payload. Eight kinds only pass a View payload to
 * the target's stickerScrollView; kinds 2, 4, 8, 10 and 12 save the current canvas, and 13 swaps a
 * background drawable. A save branch posts a runnable to the UI thread, captures one or more views
 * as Bitmaps, writes PNG output, announces files to the media scanner, deletes a temporary image
 * named by an activity field and dismisses the ProgressDialog passed as payload. All state lives
 * on the target activity; this class keeps only its three constructor values.
 */
package app.listeners

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import com.obbelio.app.R
import com.obbelio.app.activity.ChooseEditorFrameActivityNew
import com.obbelio.app.activity.CustomChooseFramePhotoActivity
import com.obbelio.app.activity.CustomChooseVideoFrameActivity
import com.obbelio.app.activity.CustomLogoFrameEditorActivity
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew
import com.obbelio.app.activity.CustomSaveEditorActivity
import com.obbelio.app.activity.Custom_VidAct2_Editor
import com.obbelio.app.activity.SongListActivity
import app.anim.BitmapUtils
import app.db.BitmapUtil
import app.db.OverlayStyle
import app.editor.text.TextStickerView
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONObject

/**
 * Runnable that performs one of several deferred tasks, selected by [taskType],
 * on the given [target] with the given [payload].
 */
class DispatchTask2(
    val taskType: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    /**
     * Each branch casts target and payload to the types it expects. A mismatch throws
     * ClassCastException out of run(). A taskType not listed does nothing. (The shrinker had merged
     * Facebook SDK, datatransport and ExoPlayer runnables into this class as further kinds; that
     * code stands in the served libraries themselves and is left out here.)
     */
    override fun run() {
        when (taskType) {
            // Kinds 0, 1, 3, 5, 6, 7, 9 and 11 are one-line forwards: the target is cast to that
            // screen's activity class and the payload to View. A wrong target type, a non-View
            // payload or a null payload throws from the cast before stickerScrollView is reached.
            0 -> (target as ChooseEditorFrameActivityNew).stickerScrollView(payload as View)
            1 -> (target as CustomChooseFramePhotoActivity).stickerScrollView(payload as View)
            // Saves the framed photo of CustomChooseFramePhotoActivity. Any Exception or
            // OutOfMemoryError inside the try is printed and swallowed, so the temp-file cleanup
            // and the dialog dismissal after it still run when the save itself fails.
            2 -> {
                val activity = target as CustomChooseFramePhotoActivity
                // The cast is to a nullable type, so a null payload passes here and only fails at
                // the dismiss call at the end, after all the save work has run.
                val dialog = payload as ProgressDialog?
                try {
                    // runOnUiThread runs ChooseFrameRunnable at once when the current thread is
                    // already the UI thread; otherwise it queues it and returns, so the capture
                    // below can happen before that runnable has run.
                    activity.runOnUiThread(ChooseFrameRunnable(activity, 7))
                    // The bitmap is read through the class name, so it is held on
                    // CustomChooseFramePhotoActivity rather than on this instance. It is replaced
                    // only when canvasFrame is exactly 2048 pixels wide; at any other width the
                    // bitmap left by an earlier run, or null, is what the next step sees.
                    if (activity.canvasFrame!!.width == 2048) CustomChooseFramePhotoActivity.bitmap = activity.captureView(activity.canvasFrame!!)
                    // Both conditions must hold: canvasLayout must have exactly 12 children and a
                    // bitmap must exist. With 11 or 13 children nothing is written and no scanner
                    // broadcast for a new file is sent.
                    if (activity.canvasLayout!!.childCount == 12 && CustomChooseFramePhotoActivity.bitmap != null) {
                        val outputDir = File(activity.cacheDir.path)
                        // mkdirs is tried only when the cache directory is missing; if it fails a
                        // long toast is shown and run() is left at once, so nothing after this
                        // point in run() executes.
                        if (!outputDir.exists() && !outputDir.mkdirs()) {
                            Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.create_dir_err), Toast.LENGTH_LONG).show()
                            return
                        }
                        val timestamp = System.currentTimeMillis()
                        // The name comes from the wall-clock millisecond count, e.g. a count of
                        // 12345 gives <cacheDir>/Photo_12345.png. Two saves in the same
                        // millisecond get the same path, and FileOutputStream then truncates and
                        // rewrites the earlier file.
                        activity.currentPath = outputDir.path + File.separator + "Photo_$timestamp.png"
                        val file = File(activity.currentPath!!)
                        if (!file.exists()) file.createNewFile()
                        // PNG is lossless, so the quality argument 100 has no effect on the
                        // output. use closes the stream even when compress throws, before the
                        // exception reaches the catch below.
                        FileOutputStream(file).use { CustomChooseFramePhotoActivity.bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
                        // The bitmap is freed and cleared only when isAudioPrepared is false; when
                        // it is true the bitmap stays set after this save. A null isAudioPrepared
                        // makes !! throw a NullPointerException, which the catch swallows after
                        // the PNG is already on disk but before the broadcast.
                        if (CustomChooseFramePhotoActivity.bitmap != null && !activity.isAudioPrepared!!) {
                            CustomChooseFramePhotoActivity.bitmap!!.recycle()
                            CustomChooseFramePhotoActivity.bitmap = null
                        }
                        // The broadcast asks Android's media scanner to pick up the new PNG; it is
                        // sent after use has closed the stream, so the scanner sees the complete
                        // file.
                        activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
                (activity.selectedColor)?.let { path ->
                    try {
                        val tempFile = File(path)
                        if (tempFile.exists()) {
                            // The result of delete is not checked; the exists test right after it
                            // decides whether the two fallback deletions run.
                            tempFile.delete()
                            try {
                                if (tempFile.exists()) {
                                    // canonicalFile resolves relative parts and symbolic links of
                                    // the path, so this second delete can act on the resolved
                                    // file; an IOException while resolving only skips this step.
                                    try { tempFile.canonicalFile.delete() } catch (e: IOException) { e.printStackTrace() }
                                    // deleteFile takes only the bare name, e.g. /any/dir/a.png
                                    // becomes a.png, so it acts on the app's private files
                                    // directory no matter which directory the original path
                                    // pointed into.
                                    if (tempFile.exists()) activity.applicationContext.deleteFile(tempFile.name)
                                }
                                // This broadcast for the removed path is sent whether or not the
                                // deletions succeeded, so the media scanner refreshes its entry
                                // for that path either way.
                                activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(tempFile)))
                            } catch (e: Exception) { e.printStackTrace() }
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
                // dismiss needs a non-null dialog; a null payload throws a NullPointerException
                // out of run() here, after all the work above has finished.
                dialog!!.dismiss()
            }
            3 -> (target as CustomChooseVideoFrameActivity).stickerScrollView(payload as View)
            // Saves the video-frame screen: an OverlayStyle is filled from the editor state, each
            // overlay child records its own position in its info object, and a scaled capture of
            // canvasFrame is written to the private file video_bitmap.png.
            4 -> {
                val activity = target as CustomChooseVideoFrameActivity
                val dialog = payload as ProgressDialog?
                activity.saveInProgress = false
                try {
                    // Only the "Temp_Path" profile captures canvasLayout and stores it with
                    // BitmapUtil; the returned path goes into imageUri, is copied into style.note
                    // below, and that same file is deleted in the cleanup at the end of this
                    // branch.
                    if (activity.profileName == "Temp_Path") {
                        activity.runOnUiThread(VideoFrameTask(activity, 8))
                        activity.imageUri = BitmapUtil.saveBitmapToDefaultDir(activity.captureView(activity.canvasLayout!!))
                    }
                    val style = OverlayStyle()
                    style.fontName = activity.frameName
                    style.imagePath = activity.ratio
                    style.text = activity.profileName
                    style.colorHex = activity.curveProgress.toString()
                    style.backgroundColor = "USER"
                    style.note = activity.imageUri
                    // Values are copied by position as written, not by matching names: cropLeft
                    // goes to top, cropTopOffset to left, civWidth to scaleY, civHeight to scaleX,
                    // cropBottom to rotation and cropOffsetY to alpha.
                    style.top = activity.cropLeft
                    style.left = activity.cropTopOffset
                    style.scaleY = activity.civWidth
                    style.scaleX = activity.civHeight
                    style.rotation = activity.cropBottom
                    style.alpha = activity.cropOffsetY
                    // For the "Gradient" profile extra holds a JSON object with keys Type, Orient,
                    // Color1, Color2 and Prog_radius. gradientColors needs at least two entries; a
                    // shorter or null array throws and the catch ends the save with saveInProgress
                    // still false. Other profiles store colorHex unchanged.
                    val extra = if (activity.profileName == "Gradient") {
                        val json = JSONObject().apply {
                            put("Type", activity.gradientType)
                            put("Orient", activity.gradientOrientation2)
                            put("Color1", activity.gradientColors!![0])
                            put("Color2", activity.gradientColors!![1])
                            put("Prog_radius", activity.gradientRadius)
                        }
                        json.toString()
                    } else activity.colorHex
                    style.extra = extra
                    style.tag = activity.lastShapeId
                    style.zOrder = activity.bgAlphaSeekBar!!.progress
                    style.flipState = activity.blurSeekBar!!.progress
                    style.alignment = ""
                    // lockState and opacityLevel take finalWidth and finalHeight before the zero
                    // fallback below runs, so a style built while either is 0 keeps the 0 values.
                    style.lockState = activity.finalWidth
                    style.opacityLevel = activity.finalHeight
                    // The map is keyed by child position. Each child's info object is changed in
                    // place to record that position: index for text, thumbPath for stickers. Any
                    // child that is not text or ResizableStickerViewNew is cast to
                    // ComponentView, and another view type throws ClassCastException.
                    val objectMap = HashMap<Int, Any?>()
                    for (i in 0 until activity.overlayContainer!!.childCount) {
                        val obj = when (val child = activity.overlayContainer!!.getChildAt(i)) {
                            is TextStickerView -> (activity.overlayContainer!!.getChildAt(i) as TextStickerView).textInfo.apply { index = i }
                            is ResizableStickerViewNew -> (activity.overlayContainer!!.getChildAt(i) as ResizableStickerViewNew).componentInfo.apply { order = "STICKER"; thumb_path = i.toString() }
                            else -> (activity.overlayContainer!!.getChildAt(i) as ComponentView).getComponentInfo().apply { order = "STICKER"; thumbPath = i }
                        }
                        objectMap[i] = obj
                    }
                    // If either dimension is 0 both are replaced, e.g. finalWidth 720 with
                    // finalHeight 0 becomes the canvasLayout's width and height, and the 720 is
                    // dropped.
                    if (activity.finalWidth == 0 || activity.finalHeight == 0) {
                        activity.finalWidth = activity.canvasLayout!!.width
                        activity.finalHeight = activity.canvasLayout!!.height
                    }
                    val width = activity.canvasLayout!!.width
                    val height = activity.canvasLayout!!.height
                    // VideoFrameRunnable is handed to the UI thread before the capture below and
                    // may not have run by the time canvasFrame is drawn into the bitmap.
                    activity.runOnUiThread(VideoFrameRunnable(activity, 6))
                    // The canvasFrame capture is passed to BitmapUtils.scaleBitmap with 1080 by 1080. The
                    // result is written out and then recycled, so cameraBitmap is null once this
                    // branch ends.
                    activity.cameraBitmap = BitmapUtils.scaleBitmap(activity.captureView(activity.canvasFrame!!), 1080, 1080)
                    // Mode 0 is MODE_PRIVATE, which truncates any earlier video_bitmap.png in the
                    // app's files directory, so each save replaces the previous one. A null
                    // cameraBitmap throws inside use, which still closes the stream.
                    activity.openFileOutput("video_bitmap.png", 0).use {
                        activity.cameraBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                    activity.cameraBitmap?.recycle()
                    activity.cameraBitmap = null
                    activity.saveInProgress = true
                } catch (e: Exception) {
                    e.printStackTrace()
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
                // imageUri is removed with the same three-step deletion as in kind 2; afterwards
                // the path stored in style.note names a file that is gone unless every deletion
                // attempt failed.
                activity.imageUri?.let { path ->
                    try {
                        val tempFile = File(path)
                        if (tempFile.exists()) {
                            tempFile.delete()
                            try {
                                if (tempFile.exists()) {
                                    try { tempFile.canonicalFile.delete() } catch (e: IOException) { e.printStackTrace() }
                                    if (tempFile.exists()) activity.applicationContext.deleteFile(tempFile.name)
                                }
                                activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(tempFile)))
                            } catch (e: Exception) { e.printStackTrace() }
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
                // As in every save kind, a null dialog throws here after the cleanup above has
                // run.
                dialog!!.dismiss()
            }
            5 -> (target as CustomLogoFrameEditorActivity).stickerScrollView(payload as View)
            6 -> (target as CustomPhotoFrameEditorActivity).stickerScrollView(payload as View)
            7 -> (target as CustomPhotoFrameEditorActivityNew).stickerScrollView(payload as View)
            // Saves the CustomPhotoFrameEditorActivityNew canvas: the same style and
            // child-position steps as kind 4, then a full-size capture of canvasFrame written as a
            // timestamped PNG in the cache directory instead of a scaled private file.
            8 -> {
                val activity = target as CustomPhotoFrameEditorActivityNew
                val dialog = payload as ProgressDialog?
                activity.saveInProgress = false
                try {
                    if (activity.profileType == "Temp_Path") {
                        activity.runOnUiThread(FrameEditorRunnable(activity, 6))
                        // Here the temporary image is captured from canvasView2 and its path is
                        // kept in tempPath, which the cleanup after the try deletes.
                        activity.tempPath = BitmapUtil.saveBitmapToDefaultDir(activity.captureView(activity.canvasView2!!))
                    }
                    val style = OverlayStyle()
                    style.fontName = activity.frameName
                    style.imagePath = activity.ratio
                    style.text = activity.profileType
                    style.colorHex = activity.seekValue.toString()
                    style.backgroundColor = "USER"
                    style.note = activity.tempPath
                    style.top = activity.customWidth
                    style.left = activity.customHeight
                    style.scaleY = activity.civWidth
                    style.scaleX = activity.civHeight
                    // As in kind 4 the pairing is positional: customWidth feeds top, customHeight
                    // left, customX rotation and scaleFactor alpha.
                    style.rotation = activity.customX
                    style.alpha = activity.scaleFactor
                    val extra = if (activity.profileType == "Gradient") {
                        val json = JSONObject().apply {
                            put("Type", activity.gradientType)
                            put("Orient", activity.gradientOrientation2)
                            // This screen reads a second colour array, gradientColors2, and
                            // cornerRadius for Prog_radius; fewer than two colours again end the
                            // save through the catch.
                            put("Color1", activity.gradientColors2!![0])
                            put("Color2", activity.gradientColors2!![1])
                            put("Prog_radius", activity.cornerRadius)
                        }
                        json.toString()
                    } else activity.colorValue
                    style.extra = extra
                    style.tag = activity.overlayName
                    style.zOrder = activity.opacitySeekBar!!.progress
                    style.flipState = activity.blurSeekBar!!.progress
                    style.alignment = ""
                    style.lockState = activity.finalWidth
                    style.opacityLevel = activity.finalHeight
                    val objectMap = HashMap<Int, Any?>()
                    // Child positions come from canvasLayout, while the size fallback below and
                    // the temp capture use canvasView2, so the two views are read separately.
                    for (i in 0 until activity.canvasLayout!!.childCount) {
                        val obj = when (val child = activity.canvasLayout!!.getChildAt(i)) {
                            is TextStickerView -> (activity.canvasLayout!!.getChildAt(i) as TextStickerView).textInfo.apply { index = i }
                            is ResizableStickerViewNew -> (activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew).componentInfo.apply { order = "STICKER"; thumb_path = i.toString() }
                            else -> (activity.canvasLayout!!.getChildAt(i) as ComponentView).getComponentInfo().apply { order = "STICKER"; thumbPath = i }
                        }
                        objectMap[i] = obj
                    }
                    if (activity.finalWidth == 0 || activity.finalHeight == 0) {
                        activity.finalWidth = activity.canvasView2!!.width
                        activity.finalHeight = activity.canvasView2!!.height
                    }
                    // PhotoFrameEditorTask is handed to the UI thread before canvasFrame is
                    // captured, with the same queuing behaviour as the other runOnUiThread calls
                    // here.
                    activity.runOnUiThread(PhotoFrameEditorTask(activity, 10))
                    activity.photoBitmap = activity.captureView(activity.canvasFrame!!)
                    val outputDir = File(activity.cacheDir.path)
                    // A failed mkdirs here leaves saveInProgress false, since the flag is raised
                    // only after the PNG has been written.
                    if (!outputDir.exists() && !outputDir.mkdirs()) {
                        Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.create_dir_err), Toast.LENGTH_LONG).show()
                        return
                    }
                    val timestamp = System.currentTimeMillis()
                    activity.outputPath = outputDir.path + File.separator + "Photo_$timestamp.png"
                    // The name the song post's picture gets in Pictures/ObbeLio (PhotoSaveDismissListener), as the greetings' save screen names its own.
                    activity.imageName = "image_" + java.text.SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", java.util.Locale.ENGLISH).format(java.util.Date(timestamp))
                    val file = File(activity.outputPath!!)
                    if (!file.exists()) file.createNewFile()
                    FileOutputStream(file).use { activity.photoBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    // photoBitmap stays set when audioReady is true and is freed otherwise. A null
                    // audioReady throws after the PNG is on disk, skipping both saveInProgress =
                    // true and the scanner broadcast.
                    if (activity.photoBitmap != null && !activity.audioReady!!) {
                        activity.photoBitmap!!.recycle()
                        activity.photoBitmap = null
                    }
                    // The flag is raised before the broadcast, so an exception from the broadcast,
                    // caught below, still leaves it true.
                    activity.saveInProgress = true
                    activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)))
                } catch (e: Exception) {
                    e.printStackTrace()
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
                activity.tempPath?.let { path ->
                    try {
                        val tempFile = File(path)
                        if (tempFile.exists()) {
                            tempFile.delete()
                            try {
                                if (tempFile.exists()) {
                                    try { tempFile.canonicalFile.delete() } catch (e: IOException) { e.printStackTrace() }
                                    if (tempFile.exists()) activity.applicationContext.deleteFile(tempFile.name)
                                }
                                activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(tempFile)))
                            } catch (e: Exception) { e.printStackTrace() }
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
                dialog!!.dismiss()
            }
            9 -> (target as CustomSaveEditorActivity).stickerScrollView(payload as View)
            // Saves the CustomSaveEditorActivity canvas under the same 2048-width and 12-child
            // conditions as kind 2, but keeps the image in the instance field editedBitmap and
            // removes the temp file named by alignName. This kind leaves any saveInProgress flag
            // untouched.
            10 -> {
                val activity = target as CustomSaveEditorActivity
                val dialog = payload as ProgressDialog?
                try {
                    activity.runOnUiThread(EditorTask(activity, 9))
                    // This screen captures with captureViewBitmap; without a 2048-wide
                    // canvasFrame, whatever editedBitmap already holds is what gets written.
                    if (activity.canvasFrame!!.width == 2048) activity.editedBitmap = activity.captureViewBitmap(activity.canvasFrame!!)
                    if (activity.canvasLayout2!!.childCount == 12 && activity.editedBitmap != null) {
                        val outputDir = File(activity.cacheDir.path)
                        if (!outputDir.exists() && !outputDir.mkdirs()) {
                            Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.create_dir_err), Toast.LENGTH_LONG).show()
                            return
                        }
                        val timestamp = System.currentTimeMillis()
                        activity.savedPath = outputDir.path + File.separator + "Photo_$timestamp.png"
                        val file = File(activity.savedPath!!)
                        if (!file.exists()) file.createNewFile()
                        FileOutputStream(file).use { activity.editedBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
                        // editedBitmap is kept when hasChanged is true and freed otherwise; a null
                        // hasChanged throws and the scanner broadcast for the new file is skipped.
                        if (activity.editedBitmap != null && !activity.hasChanged!!) {
                            activity.editedBitmap!!.recycle()
                            activity.editedBitmap = null
                        }
                        activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
                // alignName is used as the temp-file path for this screen; a null value skips the
                // cleanup.
                activity.alignName?.let { path ->
                    try {
                        val tempFile = File(path)
                        if (tempFile.exists()) {
                            tempFile.delete()
                            try {
                                if (tempFile.exists()) {
                                    try { tempFile.canonicalFile.delete() } catch (e: IOException) { e.printStackTrace() }
                                    if (tempFile.exists()) activity.applicationContext.deleteFile(tempFile.name)
                                }
                                activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(tempFile)))
                            } catch (e: Exception) { e.printStackTrace() }
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
                dialog!!.dismiss()
            }
            11 -> (target as Custom_VidAct2_Editor).stickerScrollView(payload as View)
            // Saves the Custom_VidAct2_Editor screen, matching kind 4 in shape but with this
            // screen's fields: canvasFrame is captured for the temp image and canvasFrame2 for the
            // scaled video bitmap.
            12 -> {
                val activity = target as Custom_VidAct2_Editor
                val dialog = payload as ProgressDialog?
                activity.saveInProgress = false
                try {
                    if (activity.profileType == "Temp_Path") {
                        activity.runOnUiThread(EditorRunnable(activity, 5))
                        activity.tempPath = BitmapUtil.saveBitmapToDefaultDir(activity.captureView(activity.canvasFrame!!))
                    }
                    val style = OverlayStyle()
                    style.fontName = activity.frameName
                    style.imagePath = activity.ratio
                    style.text = activity.profileType
                    style.colorHex = activity.seekValue.toString()
                    style.backgroundColor = "USER"
                    style.note = activity.tempPath
                    style.top = activity.customWidth
                    style.left = activity.customHeight
                    style.scaleY = activity.civWidth
                    style.scaleX = activity.civHeight
                    style.rotation = activity.customX
                    // customY feeds alpha here, and selectedIndex2 becomes Prog_radius for the
                    // "Gradient" profile.
                    style.alpha = activity.customY
                    val extra = if (activity.profileType == "Gradient") {
                        val json = JSONObject().apply {
                            put("Type", activity.gradientType)
                            put("Orient", activity.gradientOrientation2)
                            put("Color1", activity.gradientColors!![0])
                            put("Color2", activity.gradientColors!![1])
                            put("Prog_radius", activity.selectedIndex2)
                        }
                        json.toString()
                    } else activity.colorHex
                    style.extra = extra
                    style.tag = activity.overlayName
                    style.zOrder = activity.bgAlphaSeekBar!!.progress
                    style.flipState = activity.blurSeekBar2!!.progress
                    style.alignment = ""
                    // reSizeFinalWidth and currentMode act as the stored width and height: they
                    // fill lockState and opacityLevel and are replaced by the canvasFrame size
                    // when either is 0.
                    style.lockState = activity.reSizeFinalWidth
                    style.opacityLevel = activity.currentMode
                    val objectMap = HashMap<Int, Any?>()
                    for (i in 0 until activity.canvasLayout!!.childCount) {
                        val obj = when (val child = activity.canvasLayout!!.getChildAt(i)) {
                            is TextStickerView -> (activity.canvasLayout!!.getChildAt(i) as TextStickerView).textInfo.apply { index = i }
                            is ResizableStickerViewNew -> (activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew).componentInfo.apply { order = "STICKER"; thumb_path = i.toString() }
                            else -> (activity.canvasLayout!!.getChildAt(i) as ComponentView).getComponentInfo().apply { order = "STICKER"; thumbPath = i }
                        }
                        objectMap[i] = obj
                    }
                    // E.g. reSizeFinalWidth 0 and currentMode 1920 both become canvasFrame's width
                    // and height; currentMode is overwritten even though it was non-zero.
                    if (activity.reSizeFinalWidth == 0 || activity.currentMode == 0) {
                        activity.reSizeFinalWidth = activity.canvasFrame!!.width
                        activity.currentMode = activity.canvasFrame!!.height
                    }
                    val width = activity.canvasFrame!!.width
                    val height = activity.canvasFrame!!.height
                    activity.runOnUiThread(VideoEditorRunnable(activity, 10))
                    // canvasFrame2, not canvasFrame, is captured here; the scaled result
                    // overwrites video_bitmap.png with MODE_PRIVATE as in kind 4.
                    activity.cameraBitmap = BitmapUtils.scaleBitmap(activity.captureView(activity.canvasFrame2!!), 1080, 1080)
                    activity.openFileOutput("video_bitmap.png", 0).use {
                        activity.cameraBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                    activity.cameraBitmap?.recycle()
                    activity.cameraBitmap = null
                    activity.saveInProgress = true
                } catch (e: Exception) {
                    e.printStackTrace()
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
                // tempPath is deleted after the try even when the save failed, so an image made
                // for the Temp_Path profile is removed at the end of this run unless every
                // deletion attempt fails.
                activity.tempPath?.let { path ->
                    try {
                        val tempFile = File(path)
                        if (tempFile.exists()) {
                            tempFile.delete()
                            try {
                                if (tempFile.exists()) {
                                    try { tempFile.canonicalFile.delete() } catch (e: IOException) { e.printStackTrace() }
                                    if (tempFile.exists()) activity.applicationContext.deleteFile(tempFile.name)
                                }
                                activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(tempFile)))
                            } catch (e: Exception) { e.printStackTrace() }
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
                dialog!!.dismiss()
            }
            // Sets the payload drawable on backgroundImage2, where a null payload clears the
            // image, then hides the custom dialog. Android allows these view changes only on the
            // thread that created the views, normally the UI thread.
            13 -> {
                val activity = target as Custom_VidAct2_Editor
                activity.backgroundImage2!!.setImageDrawable(payload as Drawable?)
                activity.setCustomDialogVisible(false)
            }
            // Kinds 14 and 15 run the same two statements: they look up the read_error text
            // resource and write one info line to the log. The target must be a SongListActivity
            // or the cast throws.
            14 -> {
                val activity = target as SongListActivity
                activity.resources.getText(R.string.read_error)
                Log.i("Ringdroid", "handleFatalError")
            }
            15 -> {
                val activity = target as SongListActivity
                activity.resources.getText(R.string.read_error)
                Log.i("Ringdroid", "handleFatalError")
            }
        }
    }
}
