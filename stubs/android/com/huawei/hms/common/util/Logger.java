package com.huawei.hms.common.util;

import android.util.Log;

/**
 * Stand-in for the Huawei HMS Core logger (com.huawei.hms:base, which no registry that this build
 * reaches serves). Writes to the Android log at the level named. Only the members that the app
 * calls.
 */
public final class Logger {

    private Logger() {
    }

    public static void i(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, Object message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }
}
