/*
 * Completes a song save for SongListActivity. A file of 512 bytes or less is deleted and a failure
 * alert is shown. A larger file is described with MediaStore audio columns. When maxDuration is at
 * most 30, the file is inserted into the audio collection, its Uri returned as the activity
 * result, and the activity closed. Otherwise the file stays on disk and only a toast is shown.
 */
package app.listeners

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import app.session.helpers.ToastUtils
import com.obbelio.app.R
import com.obbelio.app.activity.SongListActivity
import java.io.File

class SongSaveRunnable(
    val activity: SongListActivity,
    val title: CharSequence,
    val fileName: String,
    val outFile: File,
    val duration: Int
) : Runnable {

    override fun run() {
        // The size check comes first, so a tiny output never reaches MediaStore. A missing file
        // also reports length 0 and takes this branch.
        if (outFile.length() <= 512) {
            outFile.delete()

            AlertDialog.Builder(activity)
                .setTitle(R.string.alert_title_failure)
                .setMessage(R.string.too_small_error)
                .setPositiveButton(R.string.alert_ok_button, null)
                .setCancelable(false)
                .show()
        } else {
            val filesize = outFile.length()
            val artist_name = activity.resources.getText(R.string.artist_name) as String


            val values = ContentValues()
            // The display name is the clip's file name.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, outFile.name)
            values.put(MediaStore.MediaColumns.TITLE, title.toString())
            values.put(MediaStore.MediaColumns.SIZE, filesize)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
            values.put(MediaStore.MediaColumns.ARTIST, artist_name)
            values.put(MediaStore.MediaColumns.DURATION, duration)
            values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true)
            // The check uses the activity's maxDuration, not the duration passed in. With
            // maxDuration 45, nothing is inserted even for a short clip.
            if (activity.maxDuration!! <= 30) {
                // The insert runs inside setResult, so the row is added only on this path and the
                // returned Uri becomes the result data.
                activity.setResult(Activity.RESULT_OK, Intent().setData(activity.applicationContext.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)))
                try {
                    // Playback is stopped before finishing. Any exception from stop or finish is
                    // swallowed after the result has already been set.
                    if (activity.mediaPlayer != null && activity.mediaPlayer!!.isPlaying) {
                        activity.mediaPlayer!!.stop()
                    }
                    activity.finish()
                } catch (ignored: Exception) {
                }
            } else {
                ToastUtils.showToast(activity, 0, "Please Select audio within 30 seconds.")
            }
        }
    }


}
