package com.downloader;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

/**
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry that this build
 * reaches serves: a file is downloaded with OkHttp into a folder, with progress, completion and
 * error callbacks on the main thread, and can be cancelled by its id. Only the members that the app
 * calls.
 */
public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }
}
