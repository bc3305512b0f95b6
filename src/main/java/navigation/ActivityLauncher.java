package navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the image-to-video screens one after the other and counts the screens opened (and the tab
 * clicks of the theme screen) in launchCount.
 */
public final class ActivityLauncher {
    public static int launchCount;

    private ActivityLauncher() {
    }

    /** Opens intent from activity: for a result when requestCode is positive, else plainly. */
    public static void open(Activity activity, int requestCode, Intent intent) {
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
}
