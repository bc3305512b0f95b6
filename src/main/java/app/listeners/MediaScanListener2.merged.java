/*
 * Receives media scanner completion for a scanned file. Kinds 0 to 3 only log the path, and any
 * other kind hands the uri and path to the shared MediaScanHelper instance.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import app.media.MediaScanHelper;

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

           // Every kind above 3, and any negative kind, goes here.
           default:
              MediaScanHelper.instance.handleScanResult(uri, path);
       }

   }

   public MediaScanListener2(int kind) {
      this.kind = kind;
   }
}
