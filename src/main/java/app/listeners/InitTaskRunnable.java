/*
 * Runs one deferred step chosen by an integer fixed at construction. Cases 0 to 5, 15 and the
 * default only read a static field. The remaining cases call into com.facebook and short-named
 * helper classes: they collect app ids and pass each one on, load stored JSON, report purchases
 * and subscriptions, restore a saved session from shared preferences, reuse or replace cached
 * model JSON, set two static fields, and call queued elements. Where a step is guarded, it runs
 * only when c7.a_2.b returns false for its class or instance, and a Throwable it raises is handed
 * to c7.a_2.a instead of escaping run.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several deferred tasks, selected by the task id given at construction.
 */
public final class InitTaskRunnable implements Runnable {
    /**
     * Chooses the branch in run; any value outside 0 to 15 falls to the default case.
     */
    public final int taskId;

    public InitTaskRunnable(int id) {
        taskId = id;
    }

    @Override
    public final void run() {
        int id = taskId;
        switch(id) {
            // Cases 0 to 5 only read a static field of the owning class.
            case 0: {
                Bitmap colorPickBitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
                break;
            }
            case 1: {
                Bitmap pendingBitmap = CustomChooseFramePhotoActivity.pendingBitmap;
                break;
            }
            case 2: {
                Bitmap pendingBitmap = CustomChooseFramePhotoActivity.pendingBitmap;
                break;
            }
            case 3: {
                Bitmap cachedBitmap1 = CustomLogoFrameEditorActivity.cachedBitmap1;
                break;
            }
            case 4: {
                Bitmap backgroundBitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                break;
            }
            case 5: {
                Bitmap previewBitmap = Custom_VidAct2_Editor.previewBitmap;
                break;
            }
            case 6: {
                com.facebook.appevents.b_2.a.getClass();
                com.facebook.appevents.b_2.a();
                break;
            }
            case 7: {
                // A HashSet drops repeated app ids, so r_2.f is called once per distinct id even
                // if several pairs share one.
                HashSet<String> appIds = new HashSet<>();
                String appId = com.facebook.appevents.f.a;
                // pairs stays null when the guard skips the lookup or the lookup throws, and then
                // no ids are collected.
                Set pairs = null;
                if (!c7.a_2.b(com.facebook.appevents.f.class)) {
                    try {
                        pairs = com.facebook.appevents.f.c.k();
                    } catch (Throwable th) {
                        c7.a_2.a(com.facebook.appevents.f.class, th);
                    }
                }
                if (pairs != null) {
                    for (com.facebook.appevents.a_2 accessTokenAppIdPair : (Set<com.facebook.appevents.a_2>) pairs) {
                        appIds.add(accessTokenAppIdPair.a);
                    }
                }
                for (String pairAppId : appIds) {
                    // true is passed as the second argument here; case 8 passes false to the same
                    // method.
                    com.facebook.internal.r_2.f(pairAppId, true);
                }
                break;
            }
            case 8: {
                l6.a_2 indexer = l6.a_2.a;
                if (!c7.a_2.b(l6.a_2.class)) {
                    try {
                        Context c = k6.v_2.a();
                        com.facebook.internal.a_2 eventBindings = com.facebook.internal.a_2.f;
                        com.facebook.internal.a_2 appSettingsWithoutQuery = com.facebook.internal.a_2.a_3.a(c);
                        // The JSON is loaded only when no settings object is returned or its e
                        // flag is false.
                        if (!(appSettingsWithoutQuery != null && appSettingsWithoutQuery.e)) {
                            l6.a_2 instance = l6.a_2.a;
                            instance.getClass();
                            if (!c7.a_2.b(instance)) {
                                try {
                                    com.facebook.internal.r_2 settingsManager = com.facebook.internal.r_2.a;
                                    com.facebook.internal.q appSettings = com.facebook.internal.r_2.f(k6.v_2.b(), false);
                                    if (appSettings != null) {
                                        String jsonString = appSettings.k;
                                        if (jsonString != null) {
                                            try {
                                                // The collection is cleared before the string is
                                                // parsed, so malformed JSON, whose exception is
                                                // ignored, leaves it empty instead of holding the
                                                // old entries.
                                                l6.c_2.a().clear();
                                                l6.c_2.a_2.a(new JSONObject(jsonString));
                                            } catch (JSONException ignored) {
                                            }
                                        }
                                    }
                                } catch (Throwable th) {
                                    c7.a_2.a(instance, th);
                                }
                            }
                            // c is set to true even when the settings were null, the string was
                            // absent or loading threw.
                            l6.a_2.c = true;
                        }
                    } catch (Throwable th) {
                        c7.a_2.a(l6.a_2.class, th);
                    }
                }
                break;
            }
            case 9: {
                Context c = k6.v_2.a();
                q6.f purchaseHelper = q6.f.a;
                // In-app purchases are reported first with false, then subscriptions fetched with
                // the "subs" type are reported with true.
                ArrayList<String> inAppPurchases = q6.f.f(c, q6.c_2.i);
                q6.c_2.a(q6.c_2.a, c, inAppPurchases, false);
                Object billingClient = q6.c_2.i;
                // Left null when the guard skips the query or the query throws; the null list is
                // still passed to q6.c_2.a below.
                ArrayList<String> subscriptions = null;
                if (!c7.a_2.b(q6.f.class)) {
                    try {
                        q6.f helper = q6.f.a;
                        subscriptions = helper.a(helper.e(c, billingClient, "subs"));
                    } catch (Throwable th) {
                        c7.a_2.a(q6.f.class, th);
                    }
                }
                q6.c_2.a(q6.c_2.a, c, subscriptions, true);
                break;
            }
            case 10: {
                q6.d_2 purchaseTracker = q6.d_2.a;
                if (!c7.a_2.b(q6.d_2.class)) {
                    try {
                        q6.d_2.a.a();
                    } catch (Throwable th) {
                        c7.a_2.a(q6.d_2.class, th);
                    }
                }
                break;
            }
            case 11:
                // A session is restored only when none is held yet; an existing s6.d_2.g is left
                // untouched.
                if (s6.d_2.g == null) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(k6.v_2.a());
                    long sessionStartTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L);
                    long sessionEndTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L);
                    String sessionIdString = preferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
                    s6.k_2 sessionInfo = null;
                    // A missing or zero start time, end time or id leaves sessionInfo null, which
                    // is then stored, so g stays null and a later run tries again.
                    if (sessionStartTime != 0L && sessionEndTime != 0L && sessionIdString != null) {
                        sessionInfo = new s6.k_2(sessionStartTime, sessionEndTime);
                        // The interruption count defaults to 0 when it is absent.
                        sessionInfo.d = preferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        SharedPreferences appInfo = PreferenceManager.getDefaultSharedPreferences(k6.v_2.a());
                        s6.m_2 sessionSourceApplicationInfo = null;
                        // Source-application info is built only when its package key exists;
                        // otherwise f is set to null.
                        if (appInfo.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            String callingApplicationPackage = appInfo.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null);
                            boolean openedByApplink = appInfo.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false);
                            sessionSourceApplicationInfo = new s6.m_2(callingApplicationPackage, openedByApplink);
                        }

                        sessionInfo.f = sessionSourceApplicationInfo;
                        // e takes the current time, not a stored value.
                        sessionInfo.e = System.currentTimeMillis();
                        // A stored id that is not a valid UUID string makes fromString throw
                        // IllegalArgumentException, which this case does not catch.
                        UUID sessionId = UUID.fromString(sessionIdString);
                        Intrinsics.checkNotNullExpressionValue(sessionId, "fromString(sessionIDStr)");
                        sessionInfo.c = sessionId;
                    }

                    s6.d_2.g = sessionInfo;
                }
                break;
            case 12: {
                t6.c_2 modelManager = t6.c_2.a;
                if (!c7.a_2.b(t6.c_2.class)) {
                    try {
                        SharedPreferences sharedPreferences = k6.v_2.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE);
                        String modelString = sharedPreferences.getString("models", null);
                        JSONObject modelJSON;
                        // A missing or empty string yields an empty JSONObject, which then fails
                        // the cache test below.
                        if (modelString != null && modelString.length() != 0) {
                            // A malformed stored string throws JSONException, which the catch for
                            // Exception below drops without calling c7.a_2.a.
                            modelJSON = new JSONObject(modelString);
                        } else {
                            modelJSON = new JSONObject();
                        }

                        long timestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
                        com.facebook.internal.m_2 featureManager = com.facebook.internal.m_2.a;
                        // Cached models are reused when they are younger than three days.
                        boolean cacheValid = false;
                        // The cache is considered only when the ModelRequest feature check passes
                        // and at least one entry is stored.
                        if (com.facebook.internal.m_2.c(com.facebook.internal.m_2.b_2.ModelRequest) && modelJSON.length() != 0) {
                            t6.c_2 cacheChecker = t6.c_2.a;
                            cacheChecker.getClass();
                            // A zero timestamp means none was saved, so the cache is treated as
                            // stale.
                            if (!c7.a_2.b(cacheChecker) && timestamp != 0L) {
                                try {
                                    // 259200000 ms is 3 × 24 × 3600 × 1000; a timestamp set 2 days
                                    // ago gives 172800000, below the limit, so the stored JSON is
                                    // reused.
                                    if (System.currentTimeMillis() - timestamp < 259200000L) {
                                        cacheValid = true;
                                    }
                                } catch (Throwable th) {
                                    c7.a_2.a(cacheChecker, th);
                                }
                            }
                        }
                        if (!cacheValid) {
                            modelJSON = t6.c_2.a.c();
                            if (modelJSON == null) {
                                // When fetching yields nothing, run ends without saving or
                                // applying anything, and the old cache stays in preferences.
                                return;
                            }

                            // The new JSON and the time it was fetched are saved together, so the
                            // next run measures age from this moment.
                            sharedPreferences.edit().putString("models", modelJSON.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                        }

                        t6.c_2 manager = t6.c_2.a;
                        // a receives the JSON, whether reused or newly fetched, before b is
                        // called.
                        manager.a(modelJSON);
                        manager.b();
                    } catch (Exception ignored) {
                    } catch (Throwable th) {
                        // Only throwables that are not Exceptions reach here, because the catch
                        // above takes every Exception.
                        c7.a_2.a(t6.c_2.class, th);
                    }
                }
                break;
            }
            case 13: {
                // The outer guard is checked on t6.c_2, while the work itself is guarded on
                // r6.a_2.
                t6.c_2 modelManager = t6.c_2.a;
                if (!c7.a_2.b(t6.c_2.class)) {
                    try {
                        r6.a_2 integrityManager = r6.a_2.a;
                        if (!c7.a_2.b(r6.a_2.class)) {
                            try {
                                // b is set to true before c is read, so it stays true even if
                                // reading c throws.
                                r6.a_2.b = true;
                                com.facebook.internal.p_2 gateKeeper = com.facebook.internal.p_2.a;
                                // c takes the boolean from p_2.b for this key and the value of
                                // k6.v_2.b(), with false as the last argument.
                                r6.a_2.c = com.facebook.internal.p_2.b("FBSDKFeatureIntegritySample", k6.v_2.b(), false);
                            } catch (Throwable th) {
                                c7.a_2.a(r6.a_2.class, th);
                            }
                        }
                    } catch (Throwable th) {
                        c7.a_2.a(t6.c_2.class, th);
                    }
                }
                break;
            }
            case 14: {
                com.facebook.internal.x_2 callbackManager = com.facebook.internal.x_2.a;
                if (!c7.a_2.b(com.facebook.internal.x_2.class)) {
                    try {
                        try {
                            // Each element of x_2.c has a(true) called on it in iteration order;
                            // an exception from one stops the rest.
                            Iterator iterator = com.facebook.internal.x_2.c.iterator();
                            while (iterator.hasNext()) {
                                ((com.facebook.internal.x_2.e_2) iterator.next()).a(true);
                            }
                        } finally {
                            // d is reset to false in finally, so it is cleared even when an
                            // element throws; that throwable then reaches c7.a_2.a.
                            com.facebook.internal.x_2.d.set(false);
                        }
                    } catch (Throwable th) {
                        c7.a_2.a(com.facebook.internal.x_2.class, th);
                    }
                }
                break;
            }
            case 15: {
                int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            }
            default: {
                ed.l_2 instance = ed.l_2.b;
                break;
            }
        }

    }
}
