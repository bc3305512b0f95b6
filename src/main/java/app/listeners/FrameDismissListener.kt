/*
 * Reacts to a dialog closing by carrying on a save flow in the activity it was built for, with the
 * branch picked by the mode given at construction. Mode 0 shows a success popup over the
 * frame-photo activity. Mode 1 checks the political or premium flag and the free limit before
 * starting the video-creation task. Any other mode starts the editor's save task or moves on to
 * VideoCreateActivity. The branches share state through the activity's preferences, writing
 * image_name and video_name before a task or the next screen starts.
 */
package app.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import com.obbelio.app.activity.CustomChooseFramePhotoActivity
import com.obbelio.app.activity.CustomChooseVideoFrameActivity
import com.obbelio.app.activity.Custom_VidAct2_Editor
import com.obbelio.app.activity.VideoCreateActivity

/**
 * mode must match the activity type: 0 needs a CustomChooseFramePhotoActivity, 1 a
 * CustomChooseVideoFrameActivity, and any other value a Custom_VidAct2_Editor, otherwise the cast
 * in onDismiss throws ClassCastException.
 */
class FrameDismissListener(val activity: BaseActivity,val mode: Int) :
    DialogInterface.OnDismissListener {
    /**
     * The dismissed dialog passed in is never read; in mode 0 a new local dialog of the same name
     * shadows it.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        when (mode) {
            0 -> {
                var activity = activity as CustomChooseFramePhotoActivity
                var pendingBitmap = CustomChooseFramePhotoActivity.pendingBitmap
                // A fresh popup is built from save_success_dialog and is cancelable, so back or an
                // outside tap also closes it.
                val dialog = Dialog(activity, R.style.AlertDialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setContentView(
                    R.layout.save_success_dialog
                )
                val textViewHeader: TextView =
                    dialog.findViewById<View>(R.id.heater) as TextView
                // Passing null resets the header to the default typeface, while the body and
                // button take the activity's font.
                textViewHeader.setTypeface(null)
                val text: TextView = dialog.findViewById<View>(R.id.txt_free) as TextView
                text.setTypeface(activity.fontTypeface)
                val textViewBtnOkPop: Button =
                    dialog.findViewById<View>(R.id.btn_ok) as Button
                textViewBtnOkPop.setTypeface(activity.fontTypeface, Typeface.BOLD)
                // The OK handler gets this popup and code 3, so it works on the popup shown here
                // and not on the dialog that was dismissed.
                textViewBtnOkPop.setOnClickListener(
                    PhotoFrameDialogClickListener(activity, dialog,3)
                )
                dialog.show()
            }
            1 -> {
                var activity = activity as CustomChooseVideoFrameActivity
                var previewBitmap = CustomChooseVideoFrameActivity.previewBitmap
                // When canSaveVideo is false nothing is saved, and only the GC calls at the end
                // run.
                if (activity.canSaveVideo) {
                    // The activity's player reference is cleared before the video task is started.
                    activity.mediaPlayer = null
                    try {
                        val preferences = activity.preferences!!
                        // The path points into the app's private files directory, e.g. package a.b
                        // gives /data/data/a.b/files/video_bitmap.png, and is stored under
                        // image_name before the task starts.
                        val sb =
                            StringBuilder("/data/data/").append(activity.packageName)
                        sb.append("/files/video_bitmap.png")
                        // Political activities are gated on is_political and the others on
                        // is_premium; apart from that flag, the two branches differ only in the
                        // listener codes (3 and 9 versus 4 and 10).
                        if (activity.isPolitical) {

                            // The free limit applies only when the flag is false and videoType is
                            // not "0"; a flag of true or a type of "0" saves at once. E.g. flag
                            // false, type "1": free_limit 2 saves, free_limit 0 shows the premium
                            // prompt.
                            if (!(preferences.getBoolean("is_political")!!) == true && activity.videoType!! != "0") {
                                if (preferences.getInt("free_limit")!! > 0) {
                                    preferences.putString("image_name", sb.toString())
                                    // The progress dialog is made visible before execute, so it is
                                    // already up when the task begins.
                                    activity.setCustomDialogVisible(true)
                                    activity.CreateVideoTask().execute()
                                } else {
                                    AlertDialog.Builder(activity, R.style.AlertDialogThemeDate)
                                        .setTitle("Sorry!!")
                                        .setMessage("Please buy premium plan and save video.")
                                        .setPositiveButton(
                                            "Buy Premium",
                                            VideoDialogListener(activity,3)
                                        )
                                        .setNegativeButton("Cancel", DialogClickListener(9)).show()

                                }

                            } else {
                                preferences.putString("image_name", sb.toString())
                                activity.setCustomDialogVisible(true)
                                activity.CreateVideoTask().execute()
                            }


                        } else {
                            // Same gate as above, but keyed on is_premium and using listener codes
                            // 4 and 10.
                            if (!(preferences.getBoolean("is_premium")!!) == true && activity.videoType!! != "0") {
                                if (preferences.getInt("free_limit")!! > 0) {
                                    preferences.putString("image_name", sb.toString())
                                    activity.setCustomDialogVisible(true)
                                    activity.CreateVideoTask().execute()
                                } else {
                                    AlertDialog.Builder(activity, R.style.AlertDialogThemeDate)
                                        .setTitle("Sorry!!")
                                        .setMessage("Please buy premium plan and save video.")
                                        .setPositiveButton(
                                            "Buy Premium",
                                            VideoDialogListener(activity,4)
                                        )
                                        .setNegativeButton("Cancel",DialogClickListener(10)).show()

                                }
                            } else {
                                preferences.putString("image_name", sb.toString())
                                activity.setCustomDialogVisible(true)
                                activity.CreateVideoTask().execute()
                            }

                        }


                    } catch (e: Exception) {
                    }

                }
                // These collection calls run whether or not canSaveVideo was set.
                System.runFinalization()
                Runtime.getRuntime().gc()
                java.lang.System.gc()
            }
            else -> {
                var activity = activity as Custom_VidAct2_Editor
                var previewBitmap = Custom_VidAct2_Editor.previewBitmap
                // With canExport false the save is skipped entirely and only the GC calls below
                // run.
                if (activity.canExport) {
                    // The progress dialog shown here is set hidden again after the try block, once
                    // a branch finishes or an Exception is caught.
                    activity.setCustomDialogVisible(true)
                    try {
                        // With audioReady true both paths are stored and SaveVideoTask runs;
                        // otherwise the flow goes on to VideoCreateActivity.
                        if (activity.audioReady!!) {
                            val preferences = activity.preferences!!
                            val sb = StringBuilder("/data/data/").append(
                                activity.packageName
                            )
                            sb.append("/files/video_bitmap.png")
                            preferences.putString("image_name", sb.toString())
                            preferences.putString("video_name", activity.currentVideoPath)
                            activity.SaveVideoTask().execute()
                        } else {
                            activity.mediaPlayer = null
                            // Leaving this block early still hides the progress dialog below
                            run launch@{
                                val intent2: Intent
                                // With adapterReady false, a non-premium user whose free_limit is
                                // 0 or below gets the premium prompt; everyone else needs a chosen
                                // frame before moving on.
                                if (activity.adapterReady == false) {
                                    val preferences = activity.preferences!!
                                    if (!(preferences.getBoolean("is_premium")!!) == true) {
                                        if (preferences.getInt("free_limit")!! <= 0) {

                                            AlertDialog.Builder(
                                                activity,
                                                R.style.AlertDialogThemeDate
                                            )
                                                .setTitle("Sorry!!")
                                                .setMessage("Please buy premium plan and save video.")
                                                .setPositiveButton(
                                                    "Buy Premium",
                                                    DialogClickHandler(activity,5)
                                                )
                                                .setNegativeButton("Cancel",DialogButtonListener(19)).show()

                                            // Returning here means the next screen is never
                                            // started.
                                            return@launch
                                        }
                                    }
                                    val str_sdcard = "/data/data/${activity.packageName}/files/video_bitmap.png"
                                    preferences.putString("image_name", str_sdcard)
                                    preferences.putString("video_name", activity.currentVideoPath)
                                    // Both null means no frame was chosen; by this point both
                                    // paths have already been written to preferences.
                                    if (activity.templates == null && activity.altPageList == null)
                                    {
                                        Toast.makeText(activity, "Please Select one Frame", Toast.LENGTH_LONG)
                                            .show()
                                        return@launch
                                    }
                                    // The video path goes both into preferences and into the
                                    // video_path extra.
                                    intent2 = Intent(activity, VideoCreateActivity::class.java)
                                    intent2.putExtra("video_path", activity.currentVideoPath)
                                    activity.startActivity(intent2)
                                    // finish comes before the progress dialog is hidden; the hide
                                    // call still goes through the finished activity.
                                    activity.finish()
                                    activity.setCustomDialogVisible(false)
                                } else {
                                    val preferences = activity.preferences!!
                                    // Here is_political alone lets the save through without
                                    // checking free_limit; otherwise a positive free_limit is
                                    // needed. E.g. free_limit 1 proceeds, while 0 shows the
                                    // premium prompt and returns.
                                    if (preferences.getBoolean("is_political")!!) {
                                        preferences.putString(
                                            "image_name",
                                            "/data/data/" + activity.packageName + "/files/video_bitmap.png"
                                        )
                                        preferences.putString("video_name", activity.currentVideoPath)
                                        // intent2 is assigned in both branches that allow the save
                                        // and the third branch returns, so it is always set before
                                        // the shared code below uses it.
                                        intent2 = Intent(activity, VideoCreateActivity::class.java)
                                    } else if (preferences.getInt("free_limit")!!
                                            .toInt() > 0
                                    ) {
                                        preferences.putString(
                                            "image_name",
                                            "/data/data/" + activity.packageName + "/files/video_bitmap.png"
                                        )
                                        preferences.putString("video_name", activity.currentVideoPath)
                                        intent2 = Intent(activity, VideoCreateActivity::class.java)
                                    } else {

                                        AlertDialog.Builder(
                                            activity,
                                            R.style.AlertDialogThemeDate
                                        )
                                            .setTitle("Sorry!!")
                                            .setMessage("Please buy premium plan and save video.")
                                            .setPositiveButton(
                                                "Buy Premium",
                                                DialogClickHandler(activity,4)
                                            )
                                            .setNegativeButton("Cancel",DialogButtonListener(18))
                                            .show()

                                        return@launch
                                    }
                                    intent2.putExtra("video_path", activity.currentVideoPath)
                                    activity.startActivity(intent2)
                                    activity.finish()
                                    activity.setCustomDialogVisible(false)
                                }
                            }
                            activity.setCustomDialogVisible(false)
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    activity.setCustomDialogVisible(false)

                }
                System.runFinalization()
                Runtime.getRuntime().gc()
                java.lang.System.gc()

            }
        }
    }
}
