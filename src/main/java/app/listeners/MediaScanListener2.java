package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Kinds 0 to 3 (the app's) only log the scanned path. (The shrinker had merged a library's scan
 * callback in as the other kinds; it is left out here.)
 */
public final class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
   public final int kind;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
       switch (this.kind) {
           case 0:
              Log.i("TAG", "Finished scanning " + path);
             break;

           case 1:
              Log.i("TAG", "Finished scanning " + path);
             break;

           case 2:
              Log.i("TAG", "Finished scanning " + path);
             break;

           case 3:
              Log.i("TAG", "Finished scanning " + path);
             break;
       }

   }

   public MediaScanListener2(int kind) {
      this.kind = kind;
   }
}
