package app.linkedin;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the LinkedIn sign-in library's request builder (not served): the caller puts the
 * OAuth settings (client_id, client_secret, redirect_uri, scope) on the intent, then starts the
 * sign-in screen for a result.
 */
public class LinkedInBuilder {
    public final Intent intent;
    private final Activity activity;

    public LinkedInBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, LinkedInAuthActivity.class);
    }

    public void authenticate(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
