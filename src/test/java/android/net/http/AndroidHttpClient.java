package android.net.http;

import org.apache.http.client.HttpClient;

/**
 * Test-JVM stand-in for the org.apache.http.legacy library's AndroidHttpClient, missing from
 * Robolectric's android-all: Volley's newRequestQueue names it in its branch for Android 2.2 and
 * older, which never runs; the JVM's verifier only loads it.
 */
public abstract class AndroidHttpClient implements HttpClient {
    public static AndroidHttpClient newInstance(String userAgent) {
        throw new UnsupportedOperationException("Android 2.2 and older only");
    }
}
