package app.errors;

/**
 * Stand-in for the Twitter sign-in SDK's general failure (Twitter Kit is served by no registry
 * that this build reaches): what a Twitter callback's failure receives.
 */
public class UnknownStateException extends RuntimeException {
    public UnknownStateException(String message) {
        super(message);
    }
}
