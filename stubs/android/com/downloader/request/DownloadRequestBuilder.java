package com.downloader.request;

/** Stand-in for PRDownloader's request builder (see com.downloader.PRDownloader). */
public final class DownloadRequestBuilder {
    final String url;
    final String dirPath;
    final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
