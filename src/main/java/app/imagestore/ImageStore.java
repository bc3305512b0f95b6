/*
 * Declares a file store keyed by cache key: stream and bitmap writes report success as a boolean,
 * and getFile looks up the stored file.
 */
package app.imagestore;

import android.graphics.Bitmap;

import download.Downloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ImageStore {

    boolean writeStream(final String cacheKey, final InputStream is, final Downloader.DownloadCallback cb) throws IOException;

    boolean saveBitmap(final Bitmap bitmap, final String cacheKey) throws IOException;

    File getFile(final String cacheKey);
}
