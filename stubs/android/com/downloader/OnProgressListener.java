package com.downloader;

/** Stand-in for PRDownloader's progress callback (see PRDownloader in this folder). */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
