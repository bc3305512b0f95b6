package com.downloader;

/** Stand-in for PRDownloader's completion callback (see PRDownloader in this folder). */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
