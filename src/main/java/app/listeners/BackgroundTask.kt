/*
 * Dispatches deferred work by an integer id: run casts target and argument to the types that id
 * expects and calls into one of several editor activities. Ids 0, 1, 4, 6, 8, 10, 11 and 12 pass a
 * View to the activity's stickerScrollView. Ids 2 and 3 write an activity bitmap to a given File
 * as PNG, and id 5 swaps a background drawable and hides a dialog. Ids 7 and 9 share one long
 * sequence: optionally capture a temporary image, fill an OverlayStyle, tag the canvas children,
 * capture the frame, save it to the cache directory, notify the media scanner, delete the
 * temporary image and dismiss the progress dialog. Each of the two clears an activity flag first
 * and sets it again only once the save has fully succeeded.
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
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONObject

/**
 * Runs one of several deferred actions; [taskId] selects the action,
 * [target] and [argument] are the values it works on.
 */
class BackgroundTask(val taskId: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Every branch casts target and argument without checks; a mismatched taskId and value pair
     * throws ClassCastException out of run() unless caught inside the branch. Other ids do nothing.
     * (The shrinker had merged Facebook SDK, ExoPlayer and a tap detector's runnables into this
     * class as further ids; that code stands in the served libraries themselves and is left out.)
     */
    override fun run() {
        // Each branch reads target and argument once through an unchecked cast. One activity class
        // can appear under two ids with different argument types: CustomChooseVideoFrameActivity
        // takes a View under 4 and a Drawable under 5.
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
                // FileOutputStream truncates any existing file when it opens, before compress
                // runs, so a null cachedBackground throws only after the file has already been
                // emptied. use closes the stream on every path. The quality value 100 has no
                // effect on PNG, which is lossless.
                FileOutputStream(file2).use { activity.cachedBackground!!.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    it
                ) }
            }
            3 -> {
                val activity = target as CustomChooseFramePhotoActivityNewGreetings
                val file2 = argument as File
                // This is the same write as id 2, taken from frameBitmap. The Boolean that
                // compress returns is not checked, so an encoding failure still lets run return
                // normally.
                FileOutputStream(file2).use { activity.frameBitmap!!.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    it
                ) }
            }
            4 -> {
                val activity = target as CustomChooseVideoFrameActivity
                val view = argument as View
                activity.stickerScrollView(view)
            }
            5 -> {
                val activity = target as CustomChooseVideoFrameActivity
                // A null drawable clears the image; backgroundImageView itself must be non-null.
                val drawable = argument as Drawable?
                activity.backgroundImageView!!.setImageDrawable(drawable)
                // The dialog is hidden only after the drawable has been applied. A null
                // backgroundImageView throws before the dialog is touched, so the dialog stays
                // visible.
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
                // isDirty, cleared just above, is set back to true only at the end of this try, so
                // any failure caught below leaves it false.
                try {
                    // Kotlin == on strings compares with equals and accepts null, so a null
                    // profile just skips this block. For "Temp_Path", canvasContainer is captured
                    // and saved through BitmapUtil. The returned path becomes imagePath, which
                    // goes into the style's note and is deleted again in the cleanup after the
                    // try.
                    if (activity.profile == "Temp_Path") {
                        // runOnUiThread runs the runnable at once when called on the main thread
                        // and only queues it otherwise. From a worker thread, the capture that
                        // follows therefore does not wait for it.
                        activity.runOnUiThread(LogoFrameRunnable(activity, 8))
                        var filePath = BitmapUtil.saveBitmapToDefaultDir(activity.captureView(activity.canvasContainer!!))
                        activity.imagePath = filePath;
                    }
                    // Each field is filled from an activity value whose name differs from the
                    // target. For example, imagePath receives ratio, colorHex receives midProgress
                    // as text (42 becomes "42"), and top receives cropRight. backgroundColor is
                    // always the literal "USER".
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
                    // For the "Gradient" profile, extra is a JSON string with keys Type, Orient,
                    // Color1, Color2 and Prog_radius. gradientColors must be non-null with at
                    // least two entries, or the throw lands in the Exception catch and the save is
                    // reported as failed. Any other profile stores colorHex unchanged.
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
                    // Both seek bars must be non-null. zOrder and flipState copy their current
                    // progress values.
                    overlayStyle.zOrder = activity.opacitySeekBar!!.progress
                    overlayStyle.flipState = activity.blurSeekBar!!.progress
                    overlayStyle.alignment = ""
                    // These copy finalWidth and finalHeight before the zero fallback further down.
                    // If either is 0 here, the style keeps that 0 even though the activity fields
                    // are replaced afterwards.
                    overlayStyle.lockState = activity.finalWidth
                    overlayStyle.opacityLevel = activity.finalHeight
                    val count = activity.canvasLayout!!.childCount
                    val map: MutableMap<Int, Any?> = HashMap()
                    // Each child of canvasLayout is stamped with its position i, in child order. A
                    // TextStickerView gets textInfo.index. A ResizableStickerViewNew gets order
                    // "STICKER" and thumb_path as text, so the fourth child gets "3". Any other
                    // child must be a ComponentView, which gets order "STICKER" and an Int
                    // thumbPath, or the cast throws. An empty layout skips the loop.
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
                            componentInfo.thumb_path = i.toString()
                            componentInfo
                        } else {
                            val stickerView = activity.canvasLayout!!.getChildAt(i) as ComponentView
                            val componentInfo = stickerView.getComponentInfo()
                            componentInfo.order = "STICKER"
                            componentInfo.thumbPath = i
                            componentInfo
                        }
                        // The map holds one entry per child, keyed by the same index that was
                        // written into that child's info object.
                        map[i] = obj
                    }
                    // A zero in either dimension replaces both with canvasContainer's current
                    // size. For example, finalWidth 1080 with finalHeight 0 takes the container's
                    // width and height, so the 1080 is overwritten too. A container that has not
                    // been laid out yet reports 0, and both stay 0.
                    if (activity.finalWidth == 0 || activity.finalHeight == 0) {
                        activity.finalWidth = activity.canvasContainer!!.width
                        activity.finalHeight = activity.canvasContainer!!.height
                    }
                    // LogoFrameRunnable2 with id 6 goes to the UI thread before bitmapFrame is
                    // captured. As with id 8 above, a call from a worker thread queues it rather
                    // than waiting for it.
                    activity.runOnUiThread(LogoFrameRunnable2(activity,6))
                    activity.backgroundBitmap = activity.captureView(activity.bitmapFrame!!)
                    // The PNG goes to the app's cache directory. If that directory is missing and
                    // mkdirs fails, a toast is made and run returns at once. That return skips the
                    // temporary-image cleanup and the dialog dismissal that follow the try.
                    var appFolder = File(activity.cacheDir.path)
                    if (!appFolder.exists()) {
                        if (!appFolder.exists() && !appFolder.mkdirs()) {
                            Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.create_dir_err), Toast.LENGTH_LONG).show()
                            return
                        }
                    }
                    // The name embeds the millisecond clock, so a reading of 12345 gives
                    // Photo_12345.png. Two saves within the same millisecond produce the same
                    // name, and the later write replaces the earlier file.
                    val fileName = "Photo_" + System.currentTimeMillis() + ".png"
                    // savedPath is assigned before anything is written, so it names the new file
                    // even when the write below fails.
                    activity.savedPath = appFolder.path + File.separator + fileName
                    // From here on, appFolder refers to the output file, not the directory.
                    // createNewFile is skipped when a file of that name already exists.
                    appFolder = File(activity.savedPath!!)
                    if (!appFolder.exists()) {
                        appFolder.createNewFile()
                    }
                    FileOutputStream(appFolder).use { activity.backgroundBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    // The bitmap is recycled only when audioInitialized is false; when it is true,
                    // the bitmap stays in backgroundBitmap. A null audioInitialized throws here,
                    // after the file has been written, so the save is reported as failed and
                    // isDirty stays false.
                    if (activity.backgroundBitmap != null && !activity.audioInitialized!!) {
                        activity.backgroundBitmap!!.recycle()
                        activity.backgroundBitmap = null
                    }
                    // This line is reached only when every step above succeeded.
                    activity.isDirty = true
                    val contentUri = Uri.fromFile(appFolder)
                    activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentUri))
                } catch (e: Exception) {
                    // Any step can land here, including ClassCastException from the casts and
                    // NullPointerException from the !! reads. The stack is printed, a toast is
                    // posted to the UI thread, and control falls through to the cleanup.
                    e.printStackTrace()
                    activity.runOnUiThread { Toast.makeText(activity.applicationContext, "Could not save the frame", Toast.LENGTH_LONG).show() }
                } catch (e: OutOfMemoryError) {
                    // OutOfMemoryError is an Error, not an Exception, so the catch above does not
                    // take it. Capturing a large view can raise it.
                    e.printStackTrace()
                    activity.runOnUiThread { Toast.makeText(activity.applicationContext, "Could not save the frame", Toast.LENGTH_LONG).show() }
                }
                // Cleanup runs after both success and caught failure. When the profile was not
                // "Temp_Path", imagePath still holds whatever value it had before, and that file
                // is deleted too.
                val imagePath = activity.imagePath
                if (imagePath != null) {
                    try {
                        val file = File(imagePath)
                        if (file.exists()) {
                            // Deletion is tried up to three ways, each only while the file still
                            // exists. First the path as given, then its canonical form, then
                            // Context.deleteFile by bare name, which only acts on the app's
                            // private files directory.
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
                                    // Both branches broadcast a scan of the path, so the media
                                    // scanner can update its entry for a file that may now be
                                    // gone.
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
                // The dialog is dismissed outside every try. A null argument therefore throws
                // here, after all other work is done, and the exception escapes run.
                dialog!!.dismiss()
            }
            8 -> {
                val activity = target as CustomPhotoFrameEditorActivity
                val view = argument as View
                activity.stickerScrollView(view)
            }

            // Id 9 follows the same steps as id 7, on CustomPhotoFrameEditorActivity. isLocked
            // takes the part of isDirty, and profileType and tempPath replace profile and
            // imagePath. canvasLayout2 is both the temporary capture source and the source of the
            // fallback size, and canvasFrame is the view captured into thumbnailBitmap.
            9 -> {
                val activity = target as CustomPhotoFrameEditorActivity
                val dialog = argument as ProgressDialog?

                activity.isLocked = false
                try {
                    if (activity.profileType == "Temp_Path") {
                        // EditorActionRunnable2 with id 7 is handed to the UI thread before the
                        // capture; a call from a worker thread queues it rather than waiting for
                        // it.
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
                    // The gradient JSON uses the same keys as id 7, filled here from
                    // gradientOrientation and progressRadius. gradientColors again needs at least
                    // two entries.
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
                    // resizeFinalWidth and resizeFinalHeight are copied before the zero fallback
                    // below, so a 0 read here stays in the style.
                    overlayStyle.lockState = activity.resizeFinalWidth
                    overlayStyle.opacityLevel = activity.resizeFinalHeight
                    val count = activity.canvasLayout!!.childCount
                    val map: MutableMap<Int, Any?> = HashMap()
                    for (i in 0 until count) {
                        val child = activity.canvasLayout!!.getChildAt(i)
                        // Children are stamped by index exactly as in id 7: index for text
                        // stickers, "STICKER" with text thumb_path for resizable stickers, and
                        // "STICKER" with Int thumbPath for the rest, which must be ComponentView.
                        val obj = if (child is TextStickerView) {
                            val textStickerView = activity.canvasLayout!!.getChildAt(i) as TextStickerView
                            val textInfo = textStickerView.textInfo
                            textInfo.index = i
                            textInfo
                        } else if (child is ResizableStickerViewNew) {
                            val stickerView = activity.canvasLayout!!.getChildAt(i) as ResizableStickerViewNew

                            val componentInfo = stickerView.componentInfo
                            componentInfo.order = "STICKER"
                            componentInfo.thumb_path = i.toString()
                            componentInfo
                        } else {
                            val stickerView = activity.canvasLayout!!.getChildAt(i) as ComponentView
                            val componentInfo = stickerView.getComponentInfo()
                            componentInfo.order = "STICKER"
                            componentInfo.thumbPath = i
                            componentInfo
                        }
                        map[i] = obj
                    }
                    // If either size is 0, both are taken from canvasLayout2; for example, 720 by
                    // 0 becomes that layout's current width and height.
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
                    // The millisecond naming is the same as in id 7, so saves from both ids share
                    // one name pattern in the same cache directory.
                    val fileName = "Photo_" + System.currentTimeMillis() + ".png"
                    activity.savedPath = appFolder.path + File.separator + fileName
                    appFolder = File(activity.savedPath!!)
                    if (!appFolder.exists()) {
                        appFolder.createNewFile()
                    }
                    FileOutputStream(appFolder).use { activity.thumbnailBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    // The bitmap is recycled only when isPlaying is false. A null isPlaying throws
                    // after the PNG is written, which leaves isLocked false.
                    if (activity.thumbnailBitmap != null && !activity.isPlaying!!) {
                        activity.thumbnailBitmap!!.recycle()
                        activity.thumbnailBitmap = null
                    }
                    // This line is reached only when every step of the save succeeded.
                    activity.isLocked = true
                    val contentUri = Uri.fromFile(appFolder)
                    activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentUri))
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.runOnUiThread { Toast.makeText(activity.applicationContext, "Could not save the frame", Toast.LENGTH_LONG).show() }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    activity.runOnUiThread { Toast.makeText(activity.applicationContext, "Could not save the frame", Toast.LENGTH_LONG).show() }
                }
                // tempPath is deleted after success or caught failure alike. When profileType was
                // not "Temp_Path", it may still hold a path from an earlier run, and that file is
                // removed.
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
                // A null dialog throws here, outside the try blocks, after the save and cleanup
                // have finished.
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
            13 -> {
                // Id 13 only writes an info-level log line with tag "Ringdroid" and message
                // "handleFatalError".
                Exception()
                Log.i("Ringdroid", "handleFatalError")
            }
        }
    }
}
