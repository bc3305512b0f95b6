package app.twitter;

import app.errors.UnknownStateException;

/** Stand-in for Twitter Kit's sign-in failure (not served): a sign-in that did not complete. */
public class TwitterAuthException extends UnknownStateException {
    public TwitterAuthException(String message) {
        super(message);
    }
}
