package app.twitter;

import android.content.Context;

/** Stand-in for Twitter Kit's set-up (not served): the context, logger and app credentials. */
public class TwitterConfig {
    public final Context context;
    public final TwitterLogSettings logger;
    public final TwitterAuthConfig authConfig;
    public final Boolean debug;

    public TwitterConfig(Context context, TwitterLogSettings logger, TwitterAuthConfig authConfig, Boolean debug) {
        this.context = context;
        this.logger = logger;
        this.authConfig = authConfig;
        this.debug = debug;
    }
}
