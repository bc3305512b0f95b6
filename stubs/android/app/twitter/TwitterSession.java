package app.twitter;

/** Stand-in for Twitter Kit's user session (not served): the account, its token and its name. */
public class TwitterSession extends AuthSession {
    public final String userName;

    public TwitterSession(long userId, TwitterAuthToken authToken, String userName) {
        super(userId, authToken);
        this.userName = userName;
    }
}
