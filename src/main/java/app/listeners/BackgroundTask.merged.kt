/*
 * Routes deferred work by an integer id through one Runnable: run casts target and argument to
 * what that id expects and calls into editor activities, listener dispatchers or shared
 * package-level state. Ids 0 to 13 drive the editor screens. They forward a View to
 * stickerScrollView, write a bitmap to a File as PNG, swap a drawable, or, for 7 and 9, capture,
 * save and announce a frame image before dismissing a progress dialog. Ids 14 to 27 forward values
 * to callbacks, to com.facebook.appevents classes and to ExoPlayer event dispatchers, several of
 * them behind a c7.a_2.b check that skips the work when it returns true. Ids 15, 20, 24, 26 and
 * 27, and every unmatched id, hand off to the private helpers at the end.
 */
package app.listeners

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.Toast
import app.db.BitmapUtil
import app.db.OverlayStyle
import app.editor.text.TextStickerView
import app.editor.view.ComponentView
import app.editor.view.ResizableStickerViewNew
import com.obbelio.app.R
import com.obbelio.app.activity.ChooseEditorFrameActivityNew
import com.obbelio.app.activity.CustomChooseFramePhotoActivity
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings
import com.obbelio.app.activity.CustomChooseVideoFrameActivity
import com.obbelio.app.activity.CustomLogoFrameEditorActivity
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew
import com.obbelio.app.activity.CustomSaveEditorActivity
import com.obbelio.app.activity.Custom_VidAct2_Editor
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several deferred actions; [taskId] selects the action,
 * [target] and [argument] are the values it works on.
 */
class BackgroundTask(val taskId: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * No cast is checked, so a taskId paired with values of the wrong types throws
     * ClassCastException out of run unless the branch catches it. There is no silent default:
     * every id outside 0 to 27, negatives included, reaches the else branch. Such an id needs a
     * target and argument of the types dispatchTapGesture reads.
     */
    override fun run() {
        when (taskId) {

            0 -> {
                val activity = target as ChooseEditorFrameActivityNew
                val view = argument as View
                activity.stickerScrollView(view)
            }
            1 -> {
                val activity = target as CustomChooseFramePhotoActivity
                val view = argument as View
                activity.stickerScrollView(view)
            }
            2 -> {
                val activity = target as CustomChooseFramePhotoActivityNew
                val file2 = argument as File
                // The file is truncated as soon as the stream opens, so a null cachedBackground
                // leaves it empty. use closes the stream even when compress throws.
                FileOutputStream(file2).use { out ->
                    activity.cachedBackground!!.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        out
                    )
                }
            }
            3 -> {
                val activity = target as CustomChooseFramePhotoActivityNewGreetings
                val file2 = argument as File
                // The same PNG write as id 2, from frameBitmap. The Boolean that compress returns
                // is ignored.
                FileOutputStream(file2).use { out ->
                    activity.frameBitmap!!.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        out
                    )
                }
            }
            4 -> {
                val activity = target as CustomChooseVideoFrameActivity
                val view = argument as View
                activity.stickerScrollView(view)
            }
            5 -> {
                val activity = target as CustomChooseVideoFrameActivity
                // A null drawable clears the image, but backgroundImage itself must be non-null.
                val drawable = argument as Drawable?
                activity.backgroundImage!!.setImageDrawable(drawable)
                // This runs only after the drawable is set, so a throw from the line above leaves
                // the dialog visible.
                activity.setCustomDialogVisible(false)
            }
            6 -> {
                val activity = target as CustomLogoFrameEditorActivity
                val view = argument as View
                activity.stickerScrollView(view)
            }
            7 -> {
                val activity = target as CustomLogoFrameEditorActivity
                val dialog = argument as ProgressDialog?

                activity.isDirty = false
                // isDirty is false from the line above until the last step of this try succeeds.
                try {
                    // The string comparison uses equals and accepts null. Only "Temp_Path"
                    // captures canvasContainer through BitmapUtil and stores the returned path in
                    // imagePath.
                    if (activity.profile == "Temp_Path") {
                        // From a worker thread, runOnUiThread only queues LogoFrameRunnable with
                        // id 8, so the capture below does not wait for it.
                        activity.runOnUiThread(LogoFrameRunnable(activity, 8))
                        var filePath = BitmapUtil.saveBitmapToDefaultDir(activity.captureView(activity.canvasContainer!!))
                        activity.imagePath = filePath;
                    }
                    // Targets are filled from differently named sources, for example colorHex from
                    // midProgress as text (7 becomes "7") and scaleY from civWidth.
                    // backgroundColor is always "USER".
                    val overlayStyle = OverlayStyle()
                    overlayStyle.fontName = activity.frameName
                    overlayStyle.imagePath = activity.ratio
                    overlayStyle.text = activity.profile
                    overlayStyle.colorHex = activity.midProgress.toString()
                    overlayStyle.backgroundColor = "USER"
                    overlayStyle.note = activity.imagePath
                    overlayStyle.top = activity.cropRight
                    overlayStyle.left = activity.cropHeight
                    overlayStyle.scaleY = activity.civWidth
                    overlayStyle.scaleX = activity.civHeight
                    overlayStyle.rotation = activity.cropBottom
                    overlayStyle.alpha = activity.cropScale
                    // "Gradient" stores a JSON string with keys Type, Orient, Color1, Color2 and
                    // Prog_radius. Fewer than two gradientColors throws into the catch. Other
                    // profiles keep colorHex.
                    overlayStyle.extra = if (activity.profile == "Gradient") {
                        val jsonObject = JSONObject()
                        jsonObject.put("Type", activity.gradientType)
                        jsonObject.put("Orient", activity.gradientOrientation2)
                        jsonObject.put("Color1", activity.gradientColors!![0])
                        jsonObject.put("Color2", activity.gradientColors!![1])
                        jsonObject.put("Prog_radius", activity.cornerRadius)
                        jsonObject.toString()

                    } else {
                        activity.colorHex
                    }
                    overlayStyle.tag = activity.activeTag
                    overlayStyle.zOrder = activity.opacitySeekBar!!.progress
                    overlayStyle.flipState = activity.blurSeekBar!!.progress
                    overlayStyle.alignment = ""
                    // These read finalWidth and finalHeight before the fallback further down, so a
                    // 0 read here stays in the style.
                    overlayStyle.lockState = activity.finalWidth
                    overlayStyle.opacityLevel = activity.finalHeight
                    val count = activity.canvasLayout!!.childCount
                    val map: MutableMap<Int, Any?> = HashMap()
                    // Every child is stamped with its index i. Text stickers get textInfo.index,
                    // while both sticker view kinds get order "STICKER" and an Int thumbPath. A
                    // child of any other class must be a ComponentView, or the cast throws.
                    for (i in 0 until count) {
                        val child = activity.canvasLayout!!.getChildAt(i)
                        val obj = if (child is TextStickerView) {
                            val textStickerView = activity.canvasLayout!!.getChildAt(i) as TextStickerView
                            val textInfo = textStickerView.textInfo
                            textInfo.index = i
                            textInfo
                        } else if (child is ResizableStickerViewNew) {
                            val stickerView = activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew
                            val componentInfo = stickerView.componentInfo
                            componentInfo.order = "STICKER"
                            componentInfo.thumbPath = i
                            componentInfo
                        } else {
                            val stickerView = activity.canvasLayout!!.getChildAt(i) as ComponentView
                            val componentInfo = stickerView.componentInfo
                            componentInfo.order = "STICKER"
                            componentInfo.thumbPath = i
                            componentInfo
                        }
                        map[i] = obj
                    }
                    // If either is 0, both take canvasContainer's size: 1080 by 0 becomes the
                    // container's current width and height.
                    if (activity.finalWidth == 0 || activity.finalHeight == 0) {
                        activity.finalWidth = activity.canvasContainer!!.width
                        activity.finalHeight = activity.canvasContainer!!.height
                    }
                    // LogoFrameRunnable2 with id 6 is queued for the UI thread before bitmapFrame
                    // is captured into backgroundBitmap.
                    activity.runOnUiThread(LogoFrameRunnable2(activity,6))
                    activity.backgroundBitmap = activity.captureView(activity.bitmapFrame!!)
                    // If the cache directory is missing and cannot be created, run returns at once
                    // and skips both the imagePath cleanup and the dialog dismissal.
                    var appFolder = File(activity.cacheDir.path)
                    if (!appFolder.exists()) {
                        if (!appFolder.exists() && !appFolder.mkdirs()) {
                            Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.create_dir_err), Toast.LENGTH_LONG).show()
                            return
                        }
                    }
                    // The millisecond clock forms the name, so a reading of 12345 gives
                    // Photo_12345.png. Two saves in the same millisecond share a name.
                    val fileName = "Photo_" + System.currentTimeMillis() + ".png"
                    // savedPath is set before the write, so it names the file even if writing
                    // fails.
                    activity.savedPath = appFolder.path + File.separator + fileName
                    appFolder = File(activity.savedPath!!)
                    if (!appFolder.exists()) {
                        appFolder.createNewFile()
                    }
                    FileOutputStream(appFolder).use { out ->
                        activity.backgroundBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                    // The bitmap stays alive when audioInitialized is true. A null
                    // audioInitialized throws after the file is written, and the save then counts
                    // as failed.
                    if (activity.backgroundBitmap != null && !activity.audioInitialized!!) {
                        activity.backgroundBitmap!!.recycle()
                        activity.backgroundBitmap = null
                    }
                    // This line is reached only after the PNG is written and the bitmap handled.
                    activity.isDirty = true
                    val contentUri = Uri.fromFile(appFolder)
                    activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentUri))
                } catch (e: Exception) {
                    // This catch covers failed casts, null !! reads and I/O errors. It logs the
                    // stack, posts a toast on the UI thread, and continues to the cleanup.
                    e.printStackTrace()
                    activity.runOnUiThread { Toast.makeText(activity.applicationContext, "Could not save the frame", Toast.LENGTH_LONG).show() }
                } catch (e: OutOfMemoryError) {
                    // OutOfMemoryError is an Error, so the Exception catch above does not cover
                    // it.
                    e.printStackTrace()
                    activity.runOnUiThread { Toast.makeText(activity.applicationContext, "Could not save the frame", Toast.LENGTH_LONG).show() }
                }
                // Cleanup runs after success or caught failure. A stale imagePath from an earlier
                // run is deleted as well.
                val imagePath = activity.imagePath
                if (imagePath != null) {
                    try {
                        val file = File(imagePath)
                        if (file.exists()) {
                            // Deletion falls back, while the file still exists, to the canonical
                            // path and then to Context.deleteFile by bare name, which reaches only
                            // the app's private files directory.
                            file.delete()
                            try {
                                var contentUri: Uri?
                                if (file.exists()) {
                                    try {
                                        file.canonicalFile.delete()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                    if (file.exists()) {
                                        activity.applicationContext.deleteFile(file.name)
                                    }
                                    // Both branches send a scan, so the media scanner refreshes
                                    // its entry for the deleted path.
                                    contentUri = Uri.fromFile(file)
                                    activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentUri))
                                } else {
                                    contentUri = Uri.fromFile(file)
                                    activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentUri))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // A null dialog throws here, outside every try, after the other work is done.
                dialog!!.dismiss()
            }
            8 -> {
                val activity = target as CustomPhotoFrameEditorActivity
                val view = argument as View
                activity.stickerScrollView(view)
            }

            // Id 9 mirrors id 7 on CustomPhotoFrameEditorActivity. isLocked marks success,
            // profileType and tempPath select and hold the temporary capture from canvasLayout2,
            // and canvasFrame is saved through thumbnailBitmap.
            9 -> {
                val activity = target as CustomPhotoFrameEditorActivity
                val dialog = argument as ProgressDialog?

                activity.isLocked = false
                try {
                    if (activity.profileType == "Temp_Path") {
                        // EditorActionRunnable2 with id 7 is queued, not awaited, when this runs
                        // off the main thread.
                        activity.runOnUiThread(EditorActionRunnable2(activity,7))
                        activity.tempPath = BitmapUtil.saveBitmapToDefaultDir(activity.captureView(activity.canvasLayout2!!))
                    }
                    val overlayStyle = OverlayStyle()
                    overlayStyle.fontName = activity.frameName
                    overlayStyle.imagePath = activity.ratio
                    overlayStyle.text = activity.profileType
                    overlayStyle.colorHex = activity.bitmapSize.toString()
                    overlayStyle.backgroundColor = "USER"
                    overlayStyle.note = activity.tempPath
                    overlayStyle.top = activity.customWidth
                    overlayStyle.left = activity.customHeight
                    overlayStyle.scaleY = activity.civWidth
                    overlayStyle.scaleX = activity.civHeight
                    overlayStyle.rotation = activity.customX
                    overlayStyle.alpha = activity.customY
                    // The JSON here takes Orient from gradientOrientation and Prog_radius from
                    // progressRadius.
                    overlayStyle.extra = if (activity.profileType == "Gradient") {
                        val jsonObject = JSONObject()
                        jsonObject.put("Type", activity.gradientType)
                        jsonObject.put("Orient", activity.gradientOrientation)
                        jsonObject.put("Color1", activity.gradientColors!![0])
                        jsonObject.put("Color2", activity.gradientColors!![1])
                        jsonObject.put("Prog_radius", activity.progressRadius)
                        jsonObject.toString()

                    } else {
                        activity.colorHex
                    }
                    overlayStyle.tag = activity.overlayName
                    overlayStyle.zOrder = activity.opacitySeekBar!!.progress
                    overlayStyle.flipState = activity.blurSeekBar2!!.progress
                    overlayStyle.alignment = ""
                    // These are read before the fallback, so a 0 read here stays in the style.
                    overlayStyle.lockState = activity.resizeFinalWidth
                    overlayStyle.opacityLevel = activity.resizeFinalHeight
                    val count = activity.canvasLayout!!.childCount
                    val map: MutableMap<Int, Any?> = HashMap()
                    for (i in 0 until count) {
                        val child = activity.canvasLayout!!.getChildAt(i)
                        // Child stamping is identical to id 7: index into textInfo, or "STICKER"
                        // with Int thumbPath; any other class must be a ComponentView.
                        val obj = if (child is TextStickerView) {
                            val textStickerView = activity.canvasLayout!!.getChildAt(i) as TextStickerView
                            val textInfo = textStickerView.textInfo
                            textInfo.index = i
                            textInfo
                        } else if (child is ResizableStickerViewNew) {
                            val stickerView = activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew

                            val componentInfo = stickerView.componentInfo
                            componentInfo.order = "STICKER"
                            componentInfo.thumbPath = i
                            componentInfo
                        } else {
                            val stickerView = activity.canvasLayout!!.getChildAt(i) as ComponentView
                            val componentInfo = stickerView.componentInfo
                            componentInfo.order = "STICKER"
                            componentInfo.thumbPath = i
                            componentInfo
                        }
                        map[i] = obj
                    }
                    // A zero in either size replaces both with canvasLayout2's current size.
                    if (activity.resizeFinalWidth == 0 || activity.resizeFinalHeight == 0) {
                        activity.resizeFinalWidth = activity.canvasLayout2!!.width
                        activity.resizeFinalHeight = activity.canvasLayout2!!.height
                    }
                    // EditorActionTask with id 9 is handed to the UI thread before canvasFrame is
                    // captured.
                    activity.runOnUiThread(EditorActionTask(activity,9))
                    activity.thumbnailBitmap = activity.captureView(activity.canvasFrame!!)
                    var appFolder = File(activity.cacheDir.path)
                    if (!appFolder.exists()) {
                        if (!appFolder.exists() && !appFolder.mkdirs()) {
                            Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.create_dir_err), Toast.LENGTH_LONG).show()
                            return
                        }
                    }
                    // The name comes from the same millisecond pattern as id 7, in the same cache
                    // directory.
                    val fileName = "Photo_" + System.currentTimeMillis() + ".png"
                    activity.savedPath = appFolder.path + File.separator + fileName
                    appFolder = File(activity.savedPath!!)
                    if (!appFolder.exists()) {
                        appFolder.createNewFile()
                    }
                    FileOutputStream(appFolder).use { out ->
                        activity.thumbnailBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                    // Recycling is skipped while isPlaying is true. A null isPlaying throws after
                    // the write and leaves isLocked false.
                    if (activity.thumbnailBitmap != null && !activity.isPlaying!!) {
                        activity.thumbnailBitmap!!.recycle()
                        activity.thumbnailBitmap = null
                    }
                    // This line is reached only when every step of the save succeeded.
                    activity.isLocked = true
                    val contentUri = Uri.fromFile(appFolder)
                    activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentUri))
                } catch (e: Exception) {
                    // On failure the stack is logged and a toast is posted; the tempPath cleanup
                    // still runs.
                    e.printStackTrace()
                    activity.runOnUiThread { Toast.makeText(activity.applicationContext, "Could not save the frame", Toast.LENGTH_LONG).show() }
                } catch (e: OutOfMemoryError) {
                    // OutOfMemoryError needs this separate catch because it is not an Exception.
                    e.printStackTrace()
                    activity.runOnUiThread { Toast.makeText(activity.applicationContext, "Could not save the frame", Toast.LENGTH_LONG).show() }
                }
                // tempPath is removed whether or not the save worked, including a stale value left
                // from an earlier run.
                val tempPath = activity.tempPath
                if (tempPath != null) {
                    try {
                        val file = File(tempPath)
                        if (file.exists()) {
                            file.delete()
                            try {
                                var contentUri: Uri?
                                if (file.exists()) {
                                    try {
                                        file.canonicalFile.delete()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                    if (file.exists()) {
                                        activity.applicationContext.deleteFile(file.name)
                                    }
                                    contentUri = Uri.fromFile(file)
                                    activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentUri))
                                } else {
                                    contentUri = Uri.fromFile(file)
                                    activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentUri))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // A null dialog throws here after all other work.
                dialog!!.dismiss()
            }


            10 -> {
                val activity = target as CustomPhotoFrameEditorActivityNew
                val view = argument as View
                activity.stickerScrollView(view)
            }
            11 -> {
                val activity = target as CustomSaveEditorActivity
                val view = argument as View
                activity.stickerScrollView(view)
            }
            12 -> {
                val activity = target as Custom_VidAct2_Editor
                val view = argument as View
                activity.stickerScrollView(view)
            }
            // Id 13 only writes an info log line with tag "Ringdroid" and message
            // "handleFatalError".
            13 -> {
                Exception()
                Log.i("Ringdroid", "handleFatalError")
            }

            14 -> {
                // The argument is cast to a nullable type, so a null argument is passed on to a as
                // null rather than failing the cast.
                val t = target as k6.f;
                val parseResult = argument as k6.a_2.a_3?
                t.a(parseResult)
            }
            15 -> {
                // publishInstallEvent reads target as a Context and argument as a String.
                publishInstallEvent();
            }
            16 -> {
                val callbacks = target as ArrayList<Pair<k6.z_2.b_2, k6.d0>>;
                val requests = argument as k6.c0_2;

                // Every pair in target is unpacked and its first element is called with its
                // second, in list order. Only after that loop finishes is each entry of requests.d
                // called with requests itself.
                for (pair in callbacks) {
                    val callback = pair.first as k6.z_2.b_2
                    val value = pair.second
                    callback.b(value)
                }

                for (obj in requests.d) {
                    (obj as k6.c0_2.a_2).a(requests)
                }
            }
            17 -> {
                // The target is read as k6.c0_2.a_2 and then cast again to k6.c0_2.b_2 before b is
                // called, so it must be of both types.
                val callback = target as k6.c0_2.a_2
                (callback as k6.c0_2.b_2).b()
            }
            18 -> {
                val accessTokenAppId = target as com.facebook.appevents.a_2;
                val appEvent = argument as com.facebook.appevents.c_2;

                // When c7.a_2.b returns true for class f, the whole branch is skipped. Any
                // Throwable raised inside is passed to c7.a_2.a with that class instead of
                // escaping run.
                if (!c7.a_2.b(com.facebook.appevents.f::class.java)) {
                    try {
                        val eventCollection = com.facebook.appevents.f.c
                        // The lookup and the add happen under a lock on the shared f.c. When j
                        // returns null, ?. skips the add.
                        synchronized(eventCollection) {
                            val eventsState = eventCollection.j(accessTokenAppId)
                            eventsState?.a(appEvent)
                        }
                        val flushBehavior = com.facebook.appevents.i_2.a_2.b();
                        // When the value from i_2.a_2.b() is anything but EXPLICIT_ONLY and g() is
                        // strictly above f.b, d runs at once with EVENT_THRESHOLD; a count equal
                        // to f.b does not trigger it. Otherwise, including every EXPLICIT_ONLY
                        // case, f.f_11 is scheduled on f.d 15 seconds out. That happens only when
                        // f.e is null. g() is read after the lock is released.
                        if (flushBehavior != com.facebook.appevents.h_2.EXPLICIT_ONLY
                            && com.facebook.appevents.f.c.g() > com.facebook.appevents.f.b) {
                            com.facebook.appevents.f.d(com.facebook.appevents.l_2.EVENT_THRESHOLD);
                        } else if (com.facebook.appevents.f.e == null) {
                            // The result is stored in f.e; within this branch, a non-null f.e is
                            // what prevents scheduling a second time.
                            com.facebook.appevents.f.e = com.facebook.appevents.f.d.schedule(com.facebook.appevents.f.f_11, 15L,
                                    TimeUnit.SECONDS);
                        }
                    } catch (e: Throwable) {
                        c7.a_2.a(com.facebook.appevents.f::class.java, e)
                    }
                }
            }

            19 -> {
                val accessTokenAppId = target as com.facebook.appevents.a_2
                val appEvents = argument as com.facebook.appevents.q
                // The same guard and error routing as id 18 apply. target and argument are passed
                // unchanged to g_2.b.
                if (!c7.a_2.b(com.facebook.appevents.f::class.java)) {
                    try {
                        com.facebook.appevents.g_2.b(accessTokenAppId, appEvents)
                    } catch (e: Throwable) {
                        c7.a_2.a(com.facebook.appevents.f::class.java, e)
                    }
                }
            }
            20 ->{
                // updateEventQueue reads target as a nullable Int and argument as a List.
                updateEventQueue()
            }

            21 -> {
                val tree = target as String
                val owner = argument as n6.f
                if (!c7.a_2.b(n6.f::class.java)) {
                    try {
                        // The target text is encoded with charset dd.a_2.b and passed with "MD5"
                        // to f0_2.u. owner.b runs only when that result is null or differs from
                        // owner.d, so input whose result equals owner.d causes no call.
                        val bytes = tree.toByteArray(dd.a_2.b)
                        val hash = com.facebook.internal.f0_2.u("MD5", bytes)
                        val accessToken = k6.a_2.c_2.b()
                        if (hash == null || hash != owner.d) {
                            owner.b(n6.f.a_2.a(tree, accessToken, k6.v_2.b()), hash)
                        }
                    } catch (e: Throwable) {
                        c7.a_2.a(n6.f::class.java, e)
                    }
                }
            }
            22 -> {
                val s = target as q6.e_2
                val queryPurchaseHistoryRunnable = argument as Runnable
                if (!c7.a_2.b(q6.e_2::class.java)) {
                    try {
                        // ArrayList(s.r) passes a new list holding s.r's current elements, so
                        // later changes to s.r do not alter what s.d receives.
                        s.d(ArrayList(s.r), queryPurchaseHistoryRunnable)
                    } catch (e: Throwable) {
                        c7.a_2.a(q6.e_2::class.java, e)
                    }
                }
            }
            23 -> {
                val queriedEvent = target as String
                val buttonText = argument as String

                // The third argument is always an empty FloatArray.
                w6.f.a_2.c(queriedEvent, buttonText, FloatArray(0))
            }
            24 -> {
                // dispatchAudioDecoderCounters reads an audio dispatcher and DecoderCounters.
                dispatchAudioDecoderCounters()
            }
            25 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                val exception = argument as Exception
                // The Exception from argument is handed to c on dispatcher.b.
                dispatcher.b.c(exception)
            }

            26 -> {
                // dispatchVideoDecoderCounters reads a video dispatcher and DecoderCounters.
                dispatchVideoDecoderCounters()
            }
            27 -> {
                // dispatchVideoSize reads a video dispatcher and a VideoSize.
                dispatchVideoSize()
            }

            else -> {
                // Every id not listed above, negatives included, lands here.
                dispatchTapGesture()
            }
        }
    }

    /**
     * The work is skipped when c7.a_2.b(sdk) is true. The two nested handlers split failures: any
     * Exception is logged through f0_2.E with tag "Facebook-publish", and any other Throwable,
     * such as an Error, goes to c7.a_2.a with sdk.
     */
    private fun publishInstallEvent() {
        val context = target as Context
        val applicationId = argument as String
        val sdk = k6.v_2.a
        if (!c7.a_2.b(sdk)) {
            try {
                try {
                    val identifiers = com.facebook.internal.a_2.a_3.a(context)
                    // Mode 0 opens the preferences file as private. The key is "ping" followed by
                    // the id, so id "123" gives "ping123". The default 0L means no time has been
                    // recorded yet.
                    val preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                    val pingKey = "ping" + applicationId
                    val pingTime = preferences.getLong(pingKey, 0L)
                    val publishParams: JSONObject
                    try {
                        // A JSONException from building the parameters is rethrown wrapped in
                        // k6.p_2 with a fixed message and reaches the handlers below.
                        publishParams = s6.f.a(
                            s6.f.a_2.MOBILE_INSTALL_EVENT,
                            identifiers,
                            wc.s_2.m(context),
                            k6.v_2.f(context),
                            context
                        )
                    } catch (e: JSONException) {
                        throw k6.p_2("An error occurred while publishing install.", e)
                    }
                    // The path is the application id followed by "/activities", so "123" gives
                    // "123/activities".
                    val graphPath = String.format("%s/activities", applicationId)
                    val request = k6.z_2.c_2.h(null, graphPath, publishParams, null)
                    // Remember the first successful ping
                    if (pingTime == 0L && request.c().c == null) {
                        // && short-circuits, so request.c() is called only while pingTime is 0.
                        // Once a time is stored, later calls build the request but never call c.
                        // apply writes the new time asynchronously.
                        val editor = preferences.edit()
                        editor.putLong(pingKey, System.currentTimeMillis())
                        editor.apply()
                    }
                } catch (e: Exception) {
                    com.facebook.internal.f0_2.E("Facebook-publish", e)
                }
            } catch (e: Throwable) {
                c7.a_2.a(sdk, e)
            }
        }
    }

    private fun updateEventQueue() {
        val responseCode = target as Int?
        @Suppress("UNCHECKED_CAST")
        val processedEvents = argument as List<Nothing>
        // A code in m6.f.b but not in m6.f.a triggers the requeue logic. A code in both sets, or
        // in neither, leaves the queue untouched. A null code is tested like any other value.
        if (responseCode !in m6.f.a && responseCode in m6.f.b) {
            // m6.f.e counts re-insertions. At 4, the events go back and the count becomes 5. The
            // next qualifying call sees 5, clears the entire queue from m6.f.b(), not just these
            // events, and resets the count to 0.
            if (m6.f.e >= 5) {
                m6.f.b().clear()
                m6.f.e = 0
            } else {
                // Inserting at index 0 puts the returned events ahead of any queued since they
                // were taken.
                m6.f.b().addAll(0, processedEvents)
                m6.f.e++
            }
        }
    }

    /**
     * The counters are handed to e on dispatcher.b.
     */
    private fun dispatchAudioDecoderCounters() {
        val dispatcher = target as AudioRendererEventListener.EventDispatcher
        val counters = argument as DecoderCounters
        // Wait for pending counter updates before handing them on
        synchronized(counters) {}
        // The empty block only acquires and releases the monitor on counters. It blocks while
        // another thread holds that lock and makes writes done under it visible before e is
        // called.
        dispatcher.b.e(counters)
    }

    private fun dispatchVideoDecoderCounters() {
        // The counters are passed straight to A on dispatcher.b without taking their lock.
        val dispatcher = target as VideoRendererEventListener.EventDispatcher
        val counters = argument as DecoderCounters
        dispatcher.b.A(counters)
    }

    private fun dispatchVideoSize() {
        val dispatcher = target as VideoRendererEventListener.EventDispatcher
        val videoSize = argument as VideoSize
        // The VideoSize is passed unchanged to d on dispatcher.b.
        dispatcher.b.d(videoSize)
    }

    private fun dispatchTapGesture() {
        val detector = target as ja.a_2
        val view = argument as View
        // With d at 2 or more, only a.b runs; with d at 1, only a.a runs; with 0 or a negative
        // value, neither runs. For example, d of 3 calls a.b once.
        if (detector.d >= 2) {
            detector.a.b(view)
        }
        if (detector.d == 1) {
            detector.a.a(view)
        }
        // The reset runs in every case, so the next count starts from zero whichever callback ran.
        detector.d = 0
    }
}
