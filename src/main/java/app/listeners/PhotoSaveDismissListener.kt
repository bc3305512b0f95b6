/*
 * Carries on the photo-frame editor's save flow when a dialog closes, with the step chosen by the
 * action code. Action 0 shows a save-success popup whose OK button goes to
 * PhotoDialogClickListener. Any other action does nothing until saveInProgress is set. It then
 * either writes the resized photo into the shared Pictures collection and starts the editor's
 * SaveImageTask, or opens SaveAndShareActivity with the output path and download details. All
 * state is read from and written back to the editor activity, and the photo bitmap is recycled and
 * cleared once it has been written.
 */
package app.listeners

import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.obbelio.app.R
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew
import com.obbelio.app.activity.SaveAndShareActivity
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class PhotoSaveDismissListener(val activity: CustomPhotoFrameEditorActivityNew,val action: Int): DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when(action){
            0->{
                var activty = activity
                var backgroundBitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap
                val dialog = Dialog(activty, R.style.AlertDialogTheme)
                // With no title, the layout supplies its own header.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Cancelable, so back or an outside tap also closes the popup.
                dialog.setCancelable(true)
                dialog.setContentView(
                    R.layout.save_success_dialog
                )
                val textViewHeader: TextView =
                    dialog.findViewById<View>(R.id.heater) as TextView
                // A null typeface resets the header to the default, while the body and button use
                // the activity's font.
                textViewHeader.setTypeface(null)
                val text: TextView = dialog.findViewById<View>(R.id.txt_free) as TextView
                text.setTypeface(activty.fontTypeface)
                val textViewBtnOkPop: Button =
                    dialog.findViewById<View>(R.id.btn_ok) as Button
                textViewBtnOkPop.setTypeface(
                    activty.fontTypeface,
                    Typeface.BOLD
                )
                // The OK handler gets this new popup and code 4, not the dialog that was
                // dismissed.
                textViewBtnOkPop.setOnClickListener(
                    PhotoDialogClickListener(activty,dialog,4)
                )

                dialog.show()
            }


            else -> {
                var activity = activity
                var watermarkBitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap

                // Nothing is saved or opened until the picture was written (saveInProgress, which
                // the save sets), but the GC calls below still run.
                if(activity.saveInProgress){
                    // With audioReady true the image is written here; with false the flow hands
                    // over to the share screen.
                    if (activity.audioReady!!) {
                        // Both size arguments are parsed from the frameResolution and
                        // lastColorName strings; a non-numeric string makes parseInt throw
                        // NumberFormatException out of onDismiss.
                        val images =activity.fitBitmapToSize(
                            activity.photoBitmap!!,
                            Integer.parseInt(
                                activity.frameResolution!!
                            ),
                            Integer.parseInt(
                                activity.lastColorName!!
                            )
                        )
                        val fos: OutputStream?
                        val imageName = activity.imageName!!
                        // From Android 10 (Q) the file goes through MediaStore into
                        // Pictures/ObbeLio, so no direct file path is used.
                        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q){
                            // Inserting a row with name, MIME type and relative path yields the
                            // Uri to write into; insert returns null on failure, and the !! then
                            // throws.
                            val resolver = activity.contentResolver
                            val content = ContentValues()

                            content.put(MediaStore.MediaColumns.DISPLAY_NAME, "$imageName.jpg")
                            content.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                            content.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + ("/ObbeLio"));
                            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,content);
                            fos = resolver.openOutputStream(uri!!)

                        }else{
                            // Below Q the file is written directly into an app-named subfolder of
                            // the public Pictures directory, which is created first if it is
                            // missing.
                            val imagesDir =
                                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio")
                            if(!imagesDir.exists()!!){
                                imagesDir.mkdirs()
                                imagesDir.mkdir()
                            }
                            val image = File(
                                imagesDir,
                                MiscUtils.concatStrings(imageName,".jpg")
                            )
                            fos = FileOutputStream(image!!)
                        }


                        // The stream is closed right after the compress call, so the data is
                        // flushed before SaveImageTask starts.
                        images.compress(Bitmap.CompressFormat.PNG, 100, fos!!)
                        fos.close()
                        activity.SaveImageTask().execute()
                        // The source bitmap is recycled and set to null after the write, so later
                        // readers of photoBitmap must expect null.
                        activity.photoBitmap!!.recycle()
                        activity.photoBitmap = null

                    }else {
                        // With no frame chosen (templates and businessFrames both null), only a
                        // toast appears and the editor stays open.
                        if(activity.templates == null && activity.businessFrames == null)
                        {
                            Toast.makeText(activity, "Please Select one Frame", Toast.LENGTH_LONG).show()

                        }else{
                            activity.mediaPlayer = null

                            // The share screen gets the output path and flags; isPolitical carries
                            // businessFramesLoaded, and isCustom is always false from here.
                            val intent = Intent(activity, SaveAndShareActivity::class.java)
                            intent.putExtra("uri", activity.outputPath)
                            intent.putExtra("way", "cover")
                            intent.putExtra("image_type", "0")
                            intent.putExtra("isAudio",activity.audioReady!!)
                            intent.putExtra("user_download_category",activity.userDownloadCategory)
                            intent.putExtra("user_download_type",activity.userDownloadType)
                            intent.putExtra("isPolitical",activity.businessFramesLoaded)
                            intent.putExtra("isCustom",false)
                            activity.startActivity(intent)
                            // The slide transition is set before finish, so it applies to leaving
                            // this editor.
                            activity.overridePendingTransition(
                                R.anim.trans_left_in,
                                R.anim.trans_left_out
                            )
                            activity.finish()
                        }
                    }
                }
            // Runs for every non-zero action, whether or not anything was saved.
            System.runFinalization()
            Runtime.getRuntime().gc()
            java.lang.System.gc()

            }
        }
    }

}
