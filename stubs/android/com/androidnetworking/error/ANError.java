package com.androidnetworking.error;

/**
 * Stand-in for Fast Android Networking's error (com.amitshekhar.android:android-networking, which
 * no registry that this build reaches serves): what went wrong, in words.
 */
public class ANError extends Exception {

    private final String errorDetail;

    public ANError(String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorDetail = errorDetail;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
