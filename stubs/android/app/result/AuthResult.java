package app.result;

/**
 * Stand-in for the Twitter sign-in SDK's result (Twitter Kit is not served): the signed-in
 * session a callback's success receives, and the answer it came with (none here).
 */
public class AuthResult {
    public final Object data;
    public final Object response;

    public AuthResult(Object data, Object response) {
        this.data = data;
        this.response = response;
    }
}
