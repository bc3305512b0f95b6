/*
 * Opens a URL connection for a download task with timeouts, a Range header starting at the task's
 * offset and a User-Agent, then connects. The connection stays in a public field so callers can
 * read the response afterwards, and getResponseCode2 reports the HTTP status or 0.
 */
package app.download;

import app.download2.DownloadTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public final class UrlDownloadConnection implements DownloadConnection {
    /**
     * Null until connect runs; it is set before any request property is added.
     */
    public URLConnection connection;

    public final void connect(DownloadTask downloadTask) throws IOException {
        URL url = new URL(downloadTask.dir);
        URLConnection openConnection = url.openConnection();
        this.connection = openConnection;
        openConnection.setReadTimeout(downloadTask.readTimeout);
        this.connection.setConnectTimeout(downloadTask.connectTimeout);
        // Open-ended range from startTime, e.g. 1024 gives "bytes=1024-", which asks the server
        // for everything from that byte onward.
        this.connection.addRequestProperty("Range", String.format(Locale.ENGLISH, "bytes=%d-", Long.valueOf(downloadTask.startTime)));
        URLConnection uRLConnection = this.connection;
        // A task without its own tag gets the shared config's user agent. That value is lazily
        // filled with a fixed default under a lock on DownloadConfig, and it is also written back
        // into the task.
        if (downloadTask.tag == null) {
            DownloadConfig downloadConfig = DownloadConfig.instance;
            if (downloadConfig.userAgent == null) {
                synchronized (DownloadConfig.class) {
                    if (downloadConfig.userAgent == null) {
                        downloadConfig.userAgent = "PRDownloader";
                    }
                }
            }
            downloadTask.tag = downloadConfig.userAgent;
        }
        uRLConnection.addRequestProperty("User-Agent", downloadTask.tag);
        this.connection.connect();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Returns a fresh instance with no connection rather than copying the current one.
        return new UrlDownloadConnection();
    }

    public final int getResponseCode2() throws IOException {
        URLConnection uRLConnection = this.connection;
        if (uRLConnection instanceof HttpURLConnection) {
            return ((HttpURLConnection) uRLConnection).getResponseCode();
        }
        // Non-HTTP connections, such as file URLs, have no status code and yield 0.
        return 0;
    }
}
