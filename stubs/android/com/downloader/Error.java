package com.downloader;

/** Stand-in for PRDownloader's error (see PRDownloader in this folder): an HTTP answer or no connection. */
public final class Error {
    private final boolean serverError;
    private final boolean connectionError;
    private final String message;

    public Error(boolean serverError, boolean connectionError, String message) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.message = message;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    public String getServerErrorMessage() {
        return message;
    }
}
