/*
 * Reads an HTTP response body into memory and decodes it as a bitmap, wrapping either the bitmap
 * or a LoadException built from the response in an e0_2 value; it also hands three long values to
 * a BitmapTask on the shared TaskRunner pool.
 */
package app.bitmaps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.e0_2;

import java.io.IOException;



import app.exception.LoadException;
import app.tasks.TaskRunner;
import okhttp3.Response;
import okio.Okio;

public final class BitmapLoader {

    public static e0_2 decodeImage(final Response loadError) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Starts empty so that, if reading the body throws, decoding gets zero bytes, returns null
        // and the LoadException branch is taken.
        byte[] bytes = new byte[0];
        try {
            bytes = Okio.buffer(loadError.body().source()).readByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null preferred config leaves the choice of pixel format to the decoder.
        options.inPreferredConfig = null;
        final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        e0_2 success;
        if (decodeByteArray == null) {
            LoadException exception = new LoadException(loadError);
            success = new e0_2(exception);
        }
        else {
            success = e0_2.o(decodeByteArray);
        }
        return success;
    }

    public static void enqueueTask(final long first, final long second, final long third) {
        // The task runs on the pool later and nothing comes back to the caller.
        TaskRunner.getInstance().executor.pool.execute(new BitmapTask(first, second, third));
    }
}
