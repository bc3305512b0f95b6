/*
 * Runs one deferred job chosen by an integer kind, with the meaning of target and payload fixed by
 * that kind. Kinds 0 to 15 serve the editor screens and the song list as View forwards, canvas
 * saves, a background swap and a log line. Kinds 16 to 23 drive app-event, login and view-indexing
 * helpers, most of them behind a CrashReporter check that can skip the work and receives any
 * Throwable; 24 finishes a JobScheduler job; 25 to 28 deliver audio and network callbacks. Every
 * other value falls to a video-decoder callback.
 */
package app.listeners

import android.app.ProgressDialog
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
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
import com.facebook.appevents.c_2
import com.facebook.appevents.i_2
import com.facebook.login.q
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import app.crash.CrashReporter
import app.db.BitmapUtil
import app.db.OverlayStyle
import app.editor.text.AutofitTextRel
import app.editor.view.ResizableStickerView
import app.editor.view.ResizableStickerViewNew
import app.events.EventLogger
import app.events.InstallPinger
import app.indexing.ViewEventLogger
import app.indexing.ViewIndexer
import app.sdk.AppContextHolder
import app.tracking.InputViewObserver
import app.util.CollectionUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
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

    override fun run() {
        when (taskType) {
            // The cast runs before stickerScrollView is called, so a wrong target type or a null
            // or non-View payload throws with no side effect on the screen.
            0 -> (target as ChooseEditorFrameActivityNew).stickerScrollView(payload as View)
            1 -> (target as CustomChooseFramePhotoActivity).stickerScrollView(payload as View)
            // Here bitmap is read and written through the activity instance, so the captured image
            // belongs to that one screen object. It is written out only when a 2048-wide
            // canvasFrame produced it, or an earlier run left one, and canvasLayout has exactly 12
            // children.
            2 -> {
                val activity = target as CustomChooseFramePhotoActivity
                val dialog = payload as ProgressDialog?
                try {
                    // runOnUiThread only queues ChooseFrameRunnable when called from another
                    // thread, so that runnable and the capture below can interleave.
                    activity.runOnUiThread(ChooseFrameRunnable(activity, 7))
                    if (activity.canvasFrame!!.width == 2048) activity.bitmap = activity.captureView(activity.canvasFrame!!)
                    if (activity.canvasLayout!!.childCount == 12 && activity.bitmap != null) {
                        val outputDir = File(activity.cacheDir.path)
                        if (!outputDir.exists() && !outputDir.mkdirs()) {
                            Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.create_dir_err), Toast.LENGTH_LONG).show()
                            return
                        }
                        val timestamp = System.currentTimeMillis()
                        // E.g. a millisecond count of 98765 gives <cacheDir>/Photo_98765.png, and
                        // the same string is kept in currentPath.
                        activity.currentPath = outputDir.path + File.separator + "Photo_$timestamp.png"
                        val file = File(activity.currentPath!!)
                        if (!file.exists()) file.createNewFile()
                        FileOutputStream(file).use { activity.bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
                        // A null isAudioPrepared throws at !! after the PNG is written, skipping
                        // the recycle and the broadcast; the catch then lets the cleanup proceed.
                        if (activity.bitmap != null && !activity.isAudioPrepared!!) {
                            activity.bitmap!!.recycle()
                            activity.bitmap = null
                        }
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
                // A null dialog throws a NullPointerException here, after both the save and the
                // cleanup.
                dialog!!.dismiss()
            }
            3 -> (target as CustomChooseVideoFrameActivity).stickerScrollView(payload as View)
            // In this form kind 4 stores the temp capture with BitmapUtil.saveBitmapObject1 and
            // squares the video bitmap with the activity's own scaleToSquare.
            4 -> {
                val activity = target as CustomChooseVideoFrameActivity
                val dialog = payload as ProgressDialog?
                activity.saveInProgress = false
                try {
                    if (activity.profileName == "Temp_Path") {
                        activity.runOnUiThread(VideoFrameTask(activity, 8))
                        // The canvasLayout capture goes to saveBitmapObject1, and the path it
                        // returns is kept in imageUri, copied into style.note and deleted once the
                        // try ends.
                        activity.imageUri = BitmapUtil.saveBitmapObject1(activity.captureViewBitmap(activity.canvasLayout!!))
                    }
                    val style = OverlayStyle()
                    style.fontName = activity.frameName
                    style.imagePath = activity.ratio
                    style.text = activity.profileName
                    style.colorHex = activity.curveProgress.toString()
                    style.backgroundColor = "USER"
                    style.note = activity.imageUri
                    style.top = activity.cropLeft
                    style.left = activity.cropTopOffset
                    style.scaleY = activity.civWidth
                    style.scaleX = activity.civHeight
                    style.rotation = activity.cropBottom
                    style.alpha = activity.cropOffsetY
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
                    // This screen's background-alpha control is bgAlphaBar; its progress goes to
                    // zOrder and the blur bar's progress to flipState.
                    style.zOrder = activity.bgAlphaBar!!.progress
                    style.flipState = activity.blurSeekBar!!.progress
                    style.alignment = ""
                    style.lockState = activity.finalWidth
                    style.opacityLevel = activity.finalHeight
                    val objectMap = HashMap<Int, Any?>()
                    // Each child records its position: AutofitTextRel text info gets index, and
                    // both sticker types get order "STICKER" and thumbPath set to the Int
                    // position, e.g. the third child gets 2. Any other child is cast to
                    // ResizableStickerView and throws if it is not one, ending the save through
                    // the catch.
                    for (i in 0 until activity.overlayContainer!!.childCount) {
                        val obj = when (val child = activity.overlayContainer!!.getChildAt(i)) {
                            is AutofitTextRel -> (activity.overlayContainer!!.getChildAt(i) as AutofitTextRel).textInfo.apply { index = i }
                            is ResizableStickerViewNew -> (activity.overlayContainer!!.getChildAt(i) as ResizableStickerViewNew).componentInfo.apply { order = "STICKER"; thumbPath = i }
                            else -> (activity.overlayContainer!!.getChildAt(i) as ResizableStickerView).componentInfo.apply { order = "STICKER"; thumbPath = i }
                        }
                        objectMap[i] = obj
                    }
                    // E.g. finalWidth 1080 with finalHeight 0 resets both to the canvasLayout
                    // size; the style above still holds 1080 and 0.
                    if (activity.finalWidth == 0 || activity.finalHeight == 0) {
                        activity.finalWidth = activity.canvasLayout!!.width
                        activity.finalHeight = activity.canvasLayout!!.height
                    }
                    val width = activity.canvasLayout!!.width
                    val height = activity.canvasLayout!!.height
                    activity.runOnUiThread(VideoFrameRunnable(activity, 6))
                    // scaleToSquare receives the canvasFrame capture with 1080 for both sides; the
                    // result is written to video_bitmap.png, then recycled and nulled, so no
                    // reference to it outlives this branch.
                    activity.cameraBitmap = activity.scaleToSquare(activity.captureViewBitmap(activity.canvasFrame!!), 1080, 1080)
                    activity.openFileOutput("video_bitmap.png", 0).use {
                        activity.cameraBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                    activity.cameraBitmap?.recycle()
                    activity.cameraBitmap = null
                    // The flag goes true only after video_bitmap.png has been written and the
                    // bitmap released.
                    activity.saveInProgress = true
                } catch (e: Exception) {
                    e.printStackTrace()
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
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
                dialog!!.dismiss()
            }
            5 -> (target as CustomLogoFrameEditorActivity).stickerScrollView(payload as View)
            6 -> (target as CustomPhotoFrameEditorActivity).stickerScrollView(payload as View)
            7 -> (target as CustomPhotoFrameEditorActivityNew).stickerScrollView(payload as View)
            // Kind 8 records the style and child positions, then captures canvasFrame into
            // photoBitmap and writes it to a timestamped PNG in the cache directory.
            8 -> {
                val activity = target as CustomPhotoFrameEditorActivityNew
                val dialog = payload as ProgressDialog?
                activity.saveInProgress = false
                try {
                    if (activity.profileType == "Temp_Path") {
                        activity.runOnUiThread(FrameEditorRunnable(activity, 6))
                        // The canvasView2 capture is stored with saveBitmapObject1, and tempPath
                        // keeps the returned path for the cleanup after the try.
                        activity.tempPath = BitmapUtil.saveBitmapObject1(activity.captureView(activity.canvasView2!!))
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
                    style.alpha = activity.scaleFactor
                    val extra = if (activity.profileType == "Gradient") {
                        val json = JSONObject().apply {
                            put("Type", activity.gradientType)
                            put("Orient", activity.gradientOrientation2)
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
                    // Positions come from canvasLayout, while the size fallback below reads
                    // canvasView2.
                    for (i in 0 until activity.canvasLayout!!.childCount) {
                        val obj = when (val child = activity.canvasLayout!!.getChildAt(i)) {
                            is AutofitTextRel -> (activity.canvasLayout!!.getChildAt(i) as AutofitTextRel).textInfo.apply { index = i }
                            is ResizableStickerViewNew -> (activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew).componentInfo.apply { order = "STICKER"; thumbPath = i }
                            else -> (activity.canvasLayout!!.getChildAt(i) as ResizableStickerView).componentInfo.apply { order = "STICKER"; thumbPath = i }
                        }
                        objectMap[i] = obj
                    }
                    if (activity.finalWidth == 0 || activity.finalHeight == 0) {
                        activity.finalWidth = activity.canvasView2!!.width
                        activity.finalHeight = activity.canvasView2!!.height
                    }
                    activity.runOnUiThread(PhotoFrameEditorTask(activity, 10))
                    activity.photoBitmap = activity.captureView(activity.canvasFrame!!)
                    val outputDir = File(activity.cacheDir.path)
                    if (!outputDir.exists() && !outputDir.mkdirs()) {
                        Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.create_dir_err), Toast.LENGTH_LONG).show()
                        return
                    }
                    val timestamp = System.currentTimeMillis()
                    activity.outputPath = outputDir.path + File.separator + "Photo_$timestamp.png"
                    val file = File(activity.outputPath!!)
                    if (!file.exists()) file.createNewFile()
                    FileOutputStream(file).use { activity.photoBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    // photoBitmap stays set when audioReady is true and is freed when it is false.
                    // A null audioReady throws before saveInProgress is raised, so the flag stays
                    // false even though the file exists.
                    if (activity.photoBitmap != null && !activity.audioReady!!) {
                        activity.photoBitmap!!.recycle()
                        activity.photoBitmap = null
                    }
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
            // Kind 10 writes editedBitmap to the cache directory under the 2048-width and 12-child
            // conditions, then removes the file named by alignName.
            10 -> {
                val activity = target as CustomSaveEditorActivity
                val dialog = payload as ProgressDialog?
                try {
                    activity.runOnUiThread(EditorTask(activity, 9))
                    // Without a 2048-wide canvasFrame the capture is skipped and any earlier
                    // editedBitmap is used as it stands.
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
            // Kind 12 uses opacitySeekBar2 for zOrder and blurSeekBar2 for flipState, and squares
            // the video bitmap with makeSquareBitmap.
            12 -> {
                val activity = target as Custom_VidAct2_Editor
                val dialog = payload as ProgressDialog?
                activity.saveInProgress = false
                try {
                    if (activity.profileType == "Temp_Path") {
                        activity.runOnUiThread(EditorRunnable(activity, 5))
                        // The temp image is captured from canvasFrame, while the video bitmap
                        // further down is captured from canvasFrame2.
                        activity.tempPath = BitmapUtil.saveBitmapObject1(activity.captureViewBitmap(activity.canvasFrame!!))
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
                    style.zOrder = activity.opacitySeekBar2!!.progress
                    style.flipState = activity.blurSeekBar2!!.progress
                    style.alignment = ""
                    style.lockState = activity.reSizeFinalWidth
                    style.opacityLevel = activity.currentMode
                    val objectMap = HashMap<Int, Any?>()
                    for (i in 0 until activity.canvasLayout!!.childCount) {
                        val obj = when (val child = activity.canvasLayout!!.getChildAt(i)) {
                            is AutofitTextRel -> (activity.canvasLayout!!.getChildAt(i) as AutofitTextRel).textInfo.apply { index = i }
                            is ResizableStickerViewNew -> (activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew).componentInfo.apply { order = "STICKER"; thumbPath = i }
                            else -> (activity.canvasLayout!!.getChildAt(i) as ResizableStickerView).componentInfo.apply { order = "STICKER"; thumbPath = i }
                        }
                        objectMap[i] = obj
                    }
                    // reSizeFinalWidth and currentMode serve as the stored width and height; if
                    // either is 0 both take the canvasFrame size.
                    if (activity.reSizeFinalWidth == 0 || activity.currentMode == 0) {
                        activity.reSizeFinalWidth = activity.canvasFrame!!.width
                        activity.currentMode = activity.canvasFrame!!.height
                    }
                    val width = activity.canvasFrame!!.width
                    val height = activity.canvasFrame!!.height
                    activity.runOnUiThread(VideoEditorRunnable(activity, 10))
                    // makeSquareBitmap receives the canvasFrame2 capture with 1080 for both sides
                    // before it overwrites video_bitmap.png.
                    activity.cameraBitmap = activity.makeSquareBitmap(activity.captureViewBitmap(activity.canvasFrame2!!), 1080, 1080)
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
                // The temp file is removed even after a failed save, since this cleanup sits
                // outside the try.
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
            // A null payload clears backgroundImage2's image; both calls change views and so
            // belong on the UI thread.
            13 -> {
                val activity = target as Custom_VidAct2_Editor
                activity.backgroundImage2!!.setImageDrawable(payload as Drawable?)
                activity.setCustomDialogVisible(false)
            }
            // Kinds 14 and 15 do the same thing: a lookup of the read_error text and one info log
            // line.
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
            // Finds which optional libraries are present by trying to load each class name,
            // recording the result both as Bundle flags and as a bitmask where bit i stands for
            // kitClasses[i]. The two arrays are matched by index, so an entry added to one needs
            // its partner at the same index in the other.
            16 -> {
                val context = target as Context
                // The i_2 payload is only used to pass the event name and params further down.
                val logger = payload as i_2
                val params = Bundle()
                val kitClasses = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val kitParams = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                var bitmask = 0
                // E.g. if only the first two classes load, params gets core_lib_included = 1 and
                // login_lib_included = 1, and bitmask = (1 shl 0) or (1 shl 1) = 3. A missing
                // class leaves its bit at 0 and its key absent rather than set to 0.
                for (i in kitClasses.indices) {
                    try {
                        Class.forName(kitClasses[i])
                        params.putInt(kitParams[i], 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (_: ClassNotFoundException) {
                    }
                }
                // The mask is compared with the stored kitsBitmask, default 0, and the event is
                // logged only when they differ, so repeated runs with an unchanged set of
                // libraries log nothing. When no class loads the mask is 0 and nothing is stored
                // or logged on a fresh install.
                val prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                if (prefs.getInt("kitsBitmask", 0) != bitmask) {
                    prefs.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.f("fb_sdk_initialize", params)
                }
            }
            // Stores one string under the given key in the preferences held on r_2. When
            // CrashReporter.isCrashing returns true for r_2's class the write is skipped; any
            // Throwable inside, including the one thrown when those preferences are null, goes to
            // CrashReporter.handleThrowable.
            17 -> {
                val key = target as String
                val value = payload as String
                if (!CrashReporter.isCrashing(com.facebook.appevents.r_2::class.java)) {
                    try {
                        // When the flag d reads false, a.b() is called first, before c is read.
                        if (!com.facebook.appevents.r_2.d.get()) com.facebook.appevents.r_2.a.b()
                        val prefs = com.facebook.appevents.r_2.c
                            ?: throw UninitializedPropertyAccessException("lateinit property sharedPreferences has not been initialized")
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so this task does not wait on storage.
                        prefs.edit()
                            .putString(key, value)
                            .apply()
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(com.facebook.appevents.r_2::class.java, e)
                    }
                }
            }
            // Only EditText views reach processView; other view types are ignored without error.
            // The secondary constructor below builds this kind.
            18 -> {
                val view = payload as View
                val observer = target as InputViewObserver
                if (!CrashReporter.isCrashing(InputViewObserver::class.java)) {
                    try {
                        if (view is EditText) observer.processView(view)
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(InputViewObserver::class.java, e)
                    }
                }
            }
            // target is the event name and payload its parameter Bundle. A new i_2 is built on the
            // application context from AppContextHolder with null as the second argument, and d is
            // called with params first and the event second.
            19 -> {
                val event = target as String
                val params = payload as Bundle
                if (!CrashReporter.isCrashing(ViewEventLogger::class.java)) {
                    try {
                        val context = AppContextHolder.getApplicationContext()
                        i_2(context, null).d(params, event)
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(ViewEventLogger::class.java, e)
                    }
                }
            }
            // Replaces any running indexing timer: the old one is cancelled and pendingSnapshot
            // cleared, then a new Timer runs task at once and every 1000 ms at a fixed rate.
            // Storing the new timer on the indexer lets the next run cancel it, so repeated runs
            // keep one timer active.
            20 -> {
                val indexer = target as ViewIndexer
                val task = payload as TimerTask
                if (!CrashReporter.isCrashing(ViewIndexer::class.java)) {
                    try {
                        try {
                            indexer.indexingTimer?.cancel()
                            indexer.pendingSnapshot = null
                            Timer().also { timer ->
                                timer.scheduleAtFixedRate(task, 0L, (1000L))
                                indexer.indexingTimer = timer
                            }
                        } catch (e: Exception) {
                            // Exceptions from scheduling are logged under ViewIndexer.TAG and end
                            // here; only Errors and other non-Exception Throwables reach the
                            // CrashReporter catch.
                            Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(ViewIndexer::class.java, e)
                    }
                }
            }
            // target is the app id and payload a single c_2, wrapped into a one-element list by
            // CollectionUtils.listOf and sent as custom app events. The inner gate and catch
            // belong to EventLogger, so a failure inside sendEvents is reported against
            // EventLogger and never reaches the outer InstallPinger handler.
            21 -> {
                val appId = target as String
                val context = payload as c_2
                if (!CrashReporter.isCrashing(InstallPinger::class.java)) {
                    try {
                        val eventsJson = CollectionUtils.listOf(context)
                        if (!CrashReporter.isCrashing(EventLogger::class.java)) {
                            try {
                                EventLogger.instance.sendEvents(EventLogger.EventType.CUSTOM_APP_EVENTS, appId, eventsJson)
                            } catch (e: Throwable) {
                                CrashReporter.handleThrowable(EventLogger::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(InstallPinger::class.java, e)
                    }
                }
            }
            // Calls b on the b_2 target; the payload is not used.
            22 -> {
                val flusher = target as com.facebook.internal.r_2.b_2
                flusher.b()
            }
            // Passes the Bundle and the event name "fb_mobile_login_heartbeat" to a on q's field
            // b, behind the same CrashReporter check as the other SDK kinds.
            23 -> {
                val queue = target as q
                val parameters = payload as Bundle
                if (!CrashReporter.isCrashing(q::class.java)) {
                    try {
                        queue.b.a(parameters, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(q::class.java, e)
                    }
                }
            }
            // jobFinished with false tells JobScheduler the job is done and must not be
            // rescheduled; it needs the JobParameters the service received when the job started.
            24 -> {
                val service = target as JobInfoSchedulerService
                val params = payload as JobParameters
                service.jobFinished(params, false)
            }
            // Each of kinds 25 to 27 fixes both the payload type and the call on the dispatcher's
            // b: 25 passes a String to v, 26 DecoderCounters to f and 27 an Exception to E.
            25 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                val decoder = payload as String
                dispatcher.b.v(decoder)
            }
            26 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                val counters = payload as DecoderCounters
                dispatcher.b.f(counters)
            }
            27 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                val error = payload as Exception
                dispatcher.b.E(error)
            }
            28 -> {
                val queue = target as NetworkTypeObserver
                val listener = payload as NetworkTypeObserver.Listener
                // queue.d is read while holding queue.c's lock, so the value is one written under
                // the same lock; the listener is called after the lock is released and so never
                // runs while holding it.
                val networkType = synchronized(queue.c) {
                    queue.d
                }
                listener.a(networkType)
            }
            else -> {
                // Any kind not matched above, 29 and up or negative, ends here, so such a value
                // needs a VideoRendererEventListener.EventDispatcher target and a DecoderCounters
                // payload or the casts throw.
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                val counters = payload as DecoderCounters
                // The empty synchronized block waits until no other thread holds counters'
                // monitor, so J runs only after any update made under that lock has finished and
                // is visible to this thread.
                synchronized(counters) {}
                dispatcher.b.J(counters)
            }
        }
    }

    /**
     * Builds kind 18 from a View and an observer; the View, given first, is stored as payload and
     * the observer as target.
     */
    constructor(payload: View, target: InputViewObserver) : this(18, target, payload)

}
