package com.downloader;

/** Stand-in for PRDownloader's progress (see PRDownloader in this folder): bytes so far and in all. */
public final class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
