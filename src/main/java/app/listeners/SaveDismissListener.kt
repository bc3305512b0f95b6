/*
 * Reacts to a dialog being dismissed, with mode 0 handling a save and any other mode showing a
 * success dialog. In mode 0, nothing happens unless isDirty is set. If audio is initialized, the
 * background bitmap is stretched to the canvas size and written under Pictures/ObbeLio, then
 * SaveImageTask starts and the bitmap is released. Without audio but with templates present,
 * SaveAndShareActivity is opened; with neither, a toast asks for a frame. Mode 0 requests garbage
 * collection whether or not anything was saved.
 */
package app.listeners

import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.obbelio.app.R
import com.obbelio.app.activity.CustomLogoFrameEditorActivity
import com.obbelio.app.activity.SaveAndShareActivity
import app.listeners.SaveDialogClickListener as CameraOptionClickListener
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class SaveDismissListener(
    val activity: CustomLogoFrameEditorActivity,
    val mode: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface?) {
        when (mode) {
            0 -> {
                if (activity.isDirty) {
                    // audioInitialized!! throws if it is null.
                    if (activity.audioInitialized!!) {
                        val background = activity.backgroundBitmap!!
                        // Width and height come from text values parsed with toInt, which throws
                        // on anything that is not an integer.
                        val targetWidth = activity.canvasWidthText!!.toInt()
                        val canvasHeight = activity.canvasHeightText!!.toInt()
                        val srcWidth = background.width.toFloat()
                        val srcHeight = background.height.toFloat()

                        val outputBitmap = Bitmap.createBitmap(
                            targetWidth, canvasHeight, Bitmap.Config.ARGB_8888
                        )
                        val outCanvas = Canvas(outputBitmap)

                        // Because scale is canvasHeight divided by srcHeight, srcHeight times
                        // scale equals canvasHeight, so yTranslation works out to 0, up to float
                        // rounding. For example, with 1080 and 540, the scale is 2 and the offset
                        // is 0.
                        val scale = canvasHeight.toFloat() / srcHeight
                        val xTranslation = 0.0f
                        val yTranslation = (canvasHeight - srcHeight * scale) / 2.0f

                        val matrix = Matrix()
                        matrix.postTranslate(xTranslation, yTranslation)
                        // preScale applies before the translation, and x and y scale
                        // independently, so the bitmap is stretched to fill the canvas exactly
                        // without keeping its aspect. For example, an 800x600 source drawn into
                        // 1080x1080 gets scales of 1.35 and 1.8.
                        matrix.preScale(targetWidth.toFloat() / srcWidth, scale)

                        val paint = Paint()
                        // Filtering smooths the pixels when the bitmap is scaled.
                        paint.isFilterBitmap = true
                        outCanvas.drawBitmap(background, matrix, paint)

                        val imageName = activity.currentImageUrl!!

                        // From Android Q the image goes through MediaStore under
                        // Pictures/ObbeLio. Older versions write straight into the public
                        // Pictures directory.
                        val outputStream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val resolver = activity.contentResolver
                            val contentValues = ContentValues()
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "$imageName.jpg")
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/ObbeLio")
                            // insert can return null, and imageUri!! then throws before anything
                            // is written.
                            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                            resolver.openOutputStream(imageUri!!)
                        } else {
                            @Suppress("DEPRECATION")
                            val directory = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/ObbeLio")
                            if (!directory.exists()) {
                                directory.mkdirs()
                                directory.mkdir()
                            }
                            val fileName = MiscUtils.concatStrings(imageName, ".jpg")
                            @Suppress("DEPRECATION")
                            val imageFile = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/ObbeLio", fileName)
                            FileOutputStream(imageFile)
                        }

                        // outputStream!! throws if the resolver returned no stream. The stream is
                        // closed right after writing, before the save task starts.
                        outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream!!)
                        outputStream.close()

                        activity.SaveImageTask().execute()

                        val bg = activity.backgroundBitmap!!
                        // Recycling frees the pixel memory. The field is cleared so no later code
                        // draws a recycled bitmap.
                        bg.recycle()
                        activity.backgroundBitmap = null
                    } else if (activity.templates != null) {
                        activity.mediaPlayer = null
                        val intent = Intent(activity, SaveAndShareActivity::class.java)
                        intent.putExtra("uri", activity.outputUri)
                        intent.putExtra("way", "cover")
                        intent.putExtra("image_type", "0")
                        // This branch runs only when audioInitialized is false, so isAudio is
                        // always false here.
                        intent.putExtra("isAudio", activity.audioInitialized!!)
                        intent.putExtra("user_download_category", activity.downloadCategory)
                        intent.putExtra("user_download_type", activity.downloadType)
                        intent.putExtra("isPolitical", activity.hasChanges)
                        intent.putExtra("isCustom", false)
                        activity.startActivity(intent)
                        // The transition must be set right after startActivity to apply to this
                        // switch.
                        activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
                        activity.finish()
                    } else {
                        Toast.makeText(activity, "Please Select one Frame", Toast.LENGTH_LONG).show()
                    }
                }
                // These calls run for mode 0 even when isDirty is false.
                System.runFinalization()
                val runtime = Runtime.getRuntime()
                runtime.gc()
                System.gc()
            }
            else -> {
                val dialog = Dialog(activity, R.style.AlertDialogTheme)
                // FEATURE_NO_TITLE has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setContentView(R.layout.save_success_dialog)
                val mainLayout = dialog.findViewById<TextView>(R.id.heater)!!
                // A null typeface resets the heading to the default font, while the other two
                // views use the activity's font.
                mainLayout.setTypeface(null)
                val txtFree = dialog.findViewById<TextView>(R.id.txt_free)!!
                txtFree.setTypeface(activity.fontTypeface)
                val okButton = dialog.findViewById<Button>(R.id.btn_ok)!!
                okButton.setTypeface(activity.fontTypeface, Typeface.BOLD)
                // OK is handed to LogoEditorOptionsListener in its mode 3, along with this dialog.
                okButton.setOnClickListener(LogoEditorOptionsListener(activity, dialog, 3))
                dialog.show()
            }
        }
    }
}
