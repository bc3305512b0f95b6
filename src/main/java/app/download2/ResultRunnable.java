/*
 * Runs the progress step for a download task: when its progress listener is set, the listener is
 * cast to MultiCallback and its type picks which screen's static field is read, with types 0 and 2
 * each getting a branch and all other types taking the default.
 */
package app.download2;

import android.graphics.Bitmap;

import app.listeners.MultiCallback;
import app.model.LanguagesItem;

import com.obbelio.app.activity.ChoosePhotoActivity;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.SongListActivity;

import java.util.ArrayList;

public final class ResultRunnable implements Runnable {

    public final DownloadTask task;

    @Override
    public void run() {
        // A null listener makes the run do nothing; any listener that is not a MultiCallback
        // throws ClassCastException at the cast.
        if (this.task.progressListener != null) {
            // each callback type only reads its screen's static state
            switch (((MultiCallback) this.task.progressListener).type) {
                case 0:
                    {
                        ArrayList<LanguagesItem> list = ChoosePhotoActivity.languagesList;
                        break;
                    }
                case 2:
                    {
                        Bitmap bitmap = CustomSaveEditorActivity.bitmap;
                        break;
                    }
                default:
                    {
                        int position = SongListActivity.selectedPosition;
                        break;
                    }
            }
        }
    }

    public ResultRunnable(DownloadTask task) {
        this.task = task;
    }
}
