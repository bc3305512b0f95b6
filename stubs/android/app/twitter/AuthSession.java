package app.twitter;

/** Stand-in for Twitter Kit's session (not served): a signed-in account's id and token. */
public class AuthSession {
    public final long id;
    public final TwitterAuthToken authToken;

    public AuthSession(long id, TwitterAuthToken authToken) {
        this.id = id;
        this.authToken = authToken;
    }
}
