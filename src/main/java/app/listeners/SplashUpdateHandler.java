/*
 * Handles the Play Core app update check on the splash screen: when an update is available and an
 * immediate update is allowed, it starts the update flow through the activity's AppUpdateManager.
 */
package app.listeners;

import com.obbelio.app.activity.SplashActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashUpdateHandler extends Lambda implements Function1 {
    public final SplashActivity activity;

    public SplashUpdateHandler(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        // 2 is UpdateAvailability.UPDATE_AVAILABLE; any other availability state does nothing.
        if (appUpdateInfo.updateAvailability() == 2) {
            // 1 is AppUpdateType.IMMEDIATE, the blocking full-screen flow; a flexible update is
            // never tried here.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(1).build())) {
                try {
                    SplashActivity splashActivity = this.activity;
                    AppUpdateManager appUpdateManager = splashActivity.appUpdateManager;
                    // A null manager skips the flow, and errors while starting it are caught, so
                    // the handler still returns normally.
                    if (appUpdateManager != null) {
                        appUpdateManager.startUpdateFlow(appUpdateInfo, splashActivity, AppUpdateOptions.newBuilder(1).build());
                    }
                } catch (Exception unused) {
                }
            }
        }
        return Unit.INSTANCE;
    }
}
