package app.listeners;

import android.app.Activity;
import android.content.Intent;

/** Starts a screen for a result, in the argument order WatermarkCropLauncher calls it. */
public final class ActivityStarter {
    private ActivityStarter() {
    }

    public static void startForResult(int requestCode, Activity activity, Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }
}
