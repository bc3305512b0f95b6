/*
 * Runs the state step for a download task: when its state listener is set, the listener is cast to
 * MultiCallbackListener and its kind picks which screen's static field is read, with kinds 1 and 3
 * each getting a branch, unlike the 0 and 2 in notifyListener.
 */
package app.download2;

import android.graphics.Bitmap;

import app.listeners.MultiCallbackListener;
import app.model.LanguagesItem;

import com.obbelio.app.activity.ChoosePhotoActivity;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.SongListActivity;

import java.util.ArrayList;

public final class StateRunnable implements Runnable {

    public final DownloadTask task;

    @Override
    public void run() {
        // A null listener makes the run do nothing; any listener that is not a
        // MultiCallbackListener throws ClassCastException at the cast.
        if (this.task.stateListener != null) {
            // each listener type only reads its screen's static state
            switch (((MultiCallbackListener) this.task.stateListener).kind) {
                case 1:
                    {
                        ArrayList<LanguagesItem> list = ChoosePhotoActivity.languagesList;
                        break;
                    }
                case 3:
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

    public StateRunnable(DownloadTask task) {
        this.task = task;
    }
}
