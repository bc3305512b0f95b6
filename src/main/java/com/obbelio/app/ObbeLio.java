/*
 * Application subclass that runs process-wide startup. It publishes itself in a static field,
 * creates the preference store and initializes Firebase and ML Kit. It then tries to update the
 * security provider and build a TLS 1.2 context. A lifecycle callback registered at the end clears
 * a stored flag whenever a HomeActivity is destroyed, and Companion.getInstance hands the
 * published instance to other code.
 */
package com.obbelio.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.zalderia.AppContext;

import com.obbelio.app.activity.HomeActivity;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import app.prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class ObbeLio extends AppContext {

    /**
     * Set in onCreate; Companion.getInstance throws if this is read before that.
     */
    public static ObbeLio appInstance;
    /**
     * Created in onCreate before the lifecycle callback is registered, so the callback's non-null
     * check holds unless the field is later cleared.
     */
    public PreferenceStore prefs;
    public static Dialog dialog;

    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate so the rest of startup can use getInstance.
        appInstance = this;
        this.prefs = new PreferenceStore(this);
        FirebaseApp.initializeApp(this);
        // ML Kit's start-up, which its MlKitInitProvider (in the manifest) runs before this on a
        // device; a host that starts no providers at launch gets it here (it runs once).
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(this);
        // Update the security provider and set up a TLS 1.2 context
        try {
            // Any of the caught exceptions, including Play services being absent or needing
            // repair, is only printed; startup goes on without the provider update or the TLS
            // context.
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext instance = SSLContext.getInstance("TLSv1.2");
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
            // Null key managers, trust managers and random source make JSSE use its defaults.
            instance.init(null, null, null);
            // Neither the context nor the engine is kept, and nothing else in this class reads
            // them.
            instance.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            public final void onActivityDestroyed(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Only the destruction of a HomeActivity is acted on; every other callback here
                // just checks its arguments.
                if (activity instanceof HomeActivity) {
                    PreferenceStore preferenceStore = ObbeLio.this.prefs;
                    Intrinsics.checkNotNull(preferenceStore);
                    // Writes false under "latest_frames" each time a HomeActivity is destroyed,
                    // including when it is recreated for a configuration change.
                    preferenceStore.putBoolean("latest_frames", false);
                }
            }

            public final void onActivityPaused(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            public final void onActivityResumed(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(bundle, "outState");
            }

            public final void onActivityStarted(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            public final void onActivityStopped(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }
        });
    }

    public static final class Companion {
        public static ObbeLio getInstance() {
            ObbeLio obbeLio = ObbeLio.appInstance;
            if (obbeLio != null) {
                return obbeLio;
            }
            // This helper throws an UninitializedPropertyAccessException naming appInstance, so
            // the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("appInstance");
            throw null;
        }
    }
}
