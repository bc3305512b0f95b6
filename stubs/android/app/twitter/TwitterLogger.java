package app.twitter;

import android.util.Log;

/**
 * Stand-in for Twitter Kit's entry point (not served): the one set-up of the process, made by the
 * app, and its logger.
 */
public class TwitterLogger {
    public static TwitterLogger instance;
    public final TwitterConfig config;

    public TwitterLogger(TwitterConfig config) {
        this.config = config;
    }

    public static TwitterLogSettings getLogger() {
        return instance == null ? new TwitterLogSettings(Log.DEBUG) : instance.config.logger;
    }
}
