/*
 * Reacts to a dialog closing on CustomPhotoFrameEditorActivity in one of two ways, chosen by type.
 * Type 0 shows a save-success dialog whose OK button is handled by PhotoFrameOptionClickListener
 * with option 4. Any other type acts only when isLocked is set. If isPlaying is true, it writes a
 * scaled thumbnail into an ObbeLio pictures folder and starts SaveImageTask. If no frame list is
 * loaded, it shows a toast. Otherwise it opens SaveAndShareActivity and finishes. Every non-zero
 * dismissal ends with a finalization and garbage-collection request.
 */
package app.listeners

import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.obbelio.app.R
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity
import com.obbelio.app.activity.SaveAndShareActivity
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class PhotoFrameDismissListener(
    val activity: CustomPhotoFrameEditorActivity,
    val type: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (type)

        {
            0 -> {
                // This local dialog shadows the dismissed one and is built fresh on each
                // dismissal.
                val dialog = Dialog(activity, R.style.AlertDialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setContentView(R.layout.save_success_dialog)
                val textNumber: TextView =
                    dialog.findViewById(R.id.heater)
                // A null typeface falls back to the default for the heading. The body text and the
                // button use the activity's font, with the button in bold.
                textNumber.setTypeface(null)
                val txtFree: TextView =
                    dialog.findViewById(R.id.txt_free)
                txtFree.setTypeface(activity.fontTypeface)
                val btnOk = dialog.findViewById<View>(R.id.btn_ok) as Button
                btnOk.setTypeface(activity.fontTypeface, Typeface.BOLD)
                btnOk.setOnClickListener(
                    PhotoFrameOptionClickListener(
                        activity,
                        dialog, 4
                    )
                )
                dialog.show()
            }
            else -> {
                if (activity.isLocked) {
                    // isPlaying must be non-null, because a null value throws before any file is
                    // opened.
                    if (activity.isPlaying!!) {
                        val fitThumb =
                            activity.fitBitmap(activity.thumbnailBitmap!!, 1080, 1080)
                        // defaultFont supplies the file's base name, and ".jpg" is appended to it
                        // on both storage paths.
                        val data = activity.defaultFont!!
                        var out: OutputStream? = null

                        var baseFile: File? = null
                        // On Android 10 and later the image is inserted through MediaStore with a
                        // relative path under Pictures, so no filesystem path is built. Earlier
                        // versions write directly to a File.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val resolver = activity.contentResolver
                            val contentValues = ContentValues()
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, data + ".jpg")
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                            contentValues.put(
                                MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/ObbeLio"
                            )
                            var imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                            out = resolver.openOutputStream(imageUri!!)
                        } else {
                            // Before Android 10 the folder lives in the shared pictures directory
                            val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                            baseFile =
                                File(picturesDir + "/ObbeLio")
                            // The folder is created only when it does not exist yet.
                            if (!baseFile.exists()) {
                                baseFile.mkdirs()
                                baseFile.mkdir()
                            }

                            baseFile = File(
                                picturesDir + "/ObbeLio",
                                MiscUtils.concatStrings(data, ".jpg")
                            )
                            out = FileOutputStream(baseFile)
                        }

                        // The image is fully written and the stream closed before SaveImageTask is
                        // started.
                        fitThumb.compress(Bitmap.CompressFormat.PNG, 100, out!!)
                        out.close()
                        activity.SaveImageTask().execute()
                        // After saving, the thumbnail is recycled and the field cleared, so the
                        // bitmap is not available to later code.
                        activity.thumbnailBitmap!!.recycle()
                        activity.thumbnailBitmap = null
                    } else if (activity.businessFrames == null && activity.coloredFrames == null) {
                        Toast.makeText(activity, "Please Select one Frame", Toast.LENGTH_LONG)
                            .show()
                    } else {
                        activity.mediaPlayer = null
                        val intent =
                            Intent(activity, SaveAndShareActivity::class.java)
                        // isAudio receives isPlaying, which is always false on this branch because
                        // the true case was handled above. isPolitical takes isProcessing, and the
                        // two download extras come from defaultSize and maxSize.
                        intent.putExtra("uri", activity.savedPath)
                        intent.putExtra("way", "cover")
                        intent.putExtra("image_type", activity.frameData!!.type.toString())
                        intent.putExtra("isAudio", activity.isPlaying!!)
                        intent.putExtra(
                            "user_download_category",
                            activity.defaultSize
                        )
                        intent.putExtra("user_download_type", activity.maxSize)
                        intent.putExtra("isPolitical", activity.isProcessing)
                        intent.putExtra("isCustom", false)
                        activity.startActivity(intent)
                        // The transition is set right after startActivity so that it applies to
                        // this launch. The editor then finishes.
                        activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
                        activity.finish()
                    }
                }
                // This runs on every non-zero dismissal, whether or not isLocked was set.
                System.runFinalization()
                Runtime.getRuntime().gc()
                System.gc()
            }
        }
    }
}
