package app.twitter;

import android.util.Log;

/** Stand-in for Twitter Kit's logger (not served): writes to the Android log from a level up. */
public class TwitterLogSettings {
    private final int level;

    public TwitterLogSettings(int level) {
        this.level = level;
    }

    public void debug(String tag, String message) {
        if (level <= Log.DEBUG) Log.d(tag, message);
    }

    public void error(String tag, String message, Throwable error) {
        if (level <= Log.ERROR) Log.e(tag, message, error);
    }
}
