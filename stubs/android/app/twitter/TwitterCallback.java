package app.twitter;

import app.errors.UnknownStateException;
import app.result.AuthResult;

/** Stand-in for Twitter Kit's callback (not served): the outcome of a sign-in. */
public abstract class TwitterCallback<T> {
    public abstract void success(AuthResult result);

    public abstract void failure(UnknownStateException exception);
}
