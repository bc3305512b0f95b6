package app.twitter;

/** Stand-in for Twitter Kit's core (not served): holds the process's Twitter sessions. */
public class TwitterSessionProvider {
    private static final TwitterSessionProvider INSTANCE = new TwitterSessionProvider();
    public final SessionStore<TwitterSession> sessionStore = new SessionStore<>();

    public static TwitterSessionProvider getInstance() {
        return INSTANCE;
    }
}
