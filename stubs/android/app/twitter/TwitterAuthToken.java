package app.twitter;

/** Stand-in for Twitter Kit's OAuth token (not served): the token and secret of a session. */
public class TwitterAuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
