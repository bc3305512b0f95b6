/*
 * Writes a span of the song list screen's loaded audio to a file on a background thread, then
 * reports the outcome back through the activity's handler. run writes the span, passes the new
 * file to AudioFile.create with a listener that always agrees to continue, and posts a
 * SongSaveRunnable carrying the fixed tag and request code. Any exception instead posts a
 * UiActionRunnable with an error text.
 */
package app.listeners;

import android.os.Handler;

import com.obbelio.app.R;
import com.obbelio.app.activity.SongListActivity;
import com.obbelio.app.photo.song.AudioFile;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AudioWriteThread extends Thread {


    public final SongListActivity activity;

    public final String filePath;

    public final int offset;

    public final int length;

    public final CharSequence tag;

    public final int requestCode;


    /**
     * Called by the VM to execute the work.
     */
    @Override
    public void run() {

        File file = new File(filePath);

        try {
            AudioFile ringtoneManager = activity.audioFile;
            // This check sits inside the try, so a missing audioFile becomes an exception that the
            // catch reports as a write error instead of one escaping the thread.
            Intrinsics.checkNotNull(ringtoneManager);

            // offset and length are both positions: the amount written is length minus offset, so
            // offset 100 and length 400 write 300 units starting at position 100.
            ringtoneManager.writeFile(
                file,
                offset, length - offset
            );

            // The listener's isAccepted always returns true, so whenever create consults it, the
            // answer is to continue.
            AudioFile.create(filePath, new ContinueCheck());

            /*
             * report success to the UI
             */
            String path = filePath;

            Handler h = activity.handler;
            Intrinsics.checkNotNull(h);
            
            SongListActivity songListActivity = activity;
            CharSequence tag = this.tag;
            int requestCode = this.requestCode;
            SongSaveRunnable songSaveRunnable = new SongSaveRunnable(songListActivity, tag, path, file, requestCode);

            h.post(songSaveRunnable);

        } catch (Exception ignored) { 

            CharSequence message;
            
            Exception ex;
            
            // Only an exact match on this message picks the no-space text, and that case passes no
            // exception along; every other failure sends the write-error text together with the
            // exception.
            if (Intrinsics.areEqual(ignored.getMessage(), "No space left on device")) {
                message = activity.getResources().getText(R.string.no_space_error);
                ex = null;
            } else {
                message = activity.getResources().getText(R.string.write_error);
                Intrinsics.checkNotNullExpressionValue(message, "getText(...)");

                ex = ignored;
            }

            // This null check sits outside the try, so a missing handler here throws out of run
            // instead of being reported.
            Handler h = activity.handler;
            Intrinsics.checkNotNull(h);

			/*
             * Show the error on the UI
             */
            h.post(new UiActionRunnable(
                7,
                activity, 
                message, 
                ex
            ));

        }
    }

    public static final int DEFAULT_FLAG = 0;


    public final class ContinueCheck implements AudioFile.ContinueListener {

        @Override
        public boolean isAccepted() {
            return true;
        }

    }


    public AudioWriteThread(String filePath, SongListActivity activity, int offset, int length, int requestCode) {
        super();

        this.filePath = filePath;
        this.activity = activity;
        this.offset = offset;
        this.length = length;
        // The tag is the same for every instance; the constructor offers no way to choose it.
        this.tag = "customaudio";
        this.requestCode = requestCode;
    }

}
