package app.session.helpers;

/**
 * What the network dialog shows; its ordinal picks the dialog's animation.
 */
public enum NetworkErrorType {
    NO_INTERNET
}
