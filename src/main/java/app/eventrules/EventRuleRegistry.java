/*
 * Keeps a process-wide list of restrictive rules, each an event name with a map from parameter
 * keys to string values, plus a set of event names flagged for processing. loadRules replaces both
 * from a JSON string held in field m of the object that r_2.f returns for the current application
 * id. getMatchedRuleType then reads a snapshot of that list to answer lookups. Both methods lock
 * on the rules list itself, so a lookup never sees a half-rebuilt list, and both return quietly
 * when CrashReporter reports this object as crashing.
 */
package app.eventrules;

import android.util.Log;

import com.facebook.internal.f0_2;
import com.facebook.internal.q;
import com.facebook.internal.r_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import sdk.AppContextHolder;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import crash.CrashReporter;

public final class EventRuleRegistry {
    public static final EventRuleRegistry instance;
    public static final String TAG;
    public static final ArrayList rules;
    /**
     * Written only by loadRules while it holds the rules lock; being a copy-on-write set, it can
     * be iterated by readers without that lock.
     */
    public static final CopyOnWriteArraySet<String> processEventNames;
    public static boolean rulesLoaded;

    static
    {
        instance = new EventRuleRegistry();
        TAG = EventRuleRegistry.class.getCanonicalName();
        rules = new ArrayList();
        processEventNames = new CopyOnWriteArraySet();
    }

    public final String getMatchedRuleType(String eventName, String param)
    {
        if(CrashReporter.isCrashing(this)) return null;
        try
        {
            try
            {
                int i;
                Object obj;
                ArrayList arrayList;
                synchronized (rules) {
                    // Copying under the lock and scanning the copy keeps the lock short, and a
                    // loadRules that clears the list meanwhile cannot disturb this loop.
                    arrayList = new ArrayList(rules);
                }
                int count = arrayList.size();
                for(i = 0; i < count; i++) {
                    obj = arrayList.get(i);
                    EventRuleRegistry.RestrictiveRule rule = (EventRuleRegistry.RestrictiveRule)obj;
                    // The first rule with this event name whose map has a key equal to param wins.
                    // For example, a rule for "purchase" holding {email: X} makes ("purchase",
                    // "email") return X; no match or a thrown exception gives null.
                    if (rule == null || !Intrinsics.areEqual(eventName, rule.eventName)) {
                        continue;
                    }
                    for (String key: rule.params.keySet()) {
                        if (Intrinsics.areEqual(param, key)) {
                            return rule.params.get(key);
                        }
                    }
                }
            } catch (Exception exc) {
                Log.w(TAG, "getMatchedRuleType failed", exc);
            }
            return null;
        } catch (Throwable th) {
            CrashReporter.handleThrowable(this, th);
            return null;
        }
    }


    public final void loadRules() {
        if (CrashReporter.isCrashing(this)) return;
        try {
            String applicationId = AppContextHolder.getApplicationId();
            q appSettings = r_2.f(applicationId, false);
            if (appSettings == null) return;
            String rulesFromResponse = appSettings.m;
            // A missing or empty string leaves the previous rules in place; only a string that
            // parses as a JSON object reaches the clear below.
            if  (rulesFromResponse == null || rulesFromResponse.length() == 0) return;
            JSONObject rules1 = new JSONObject(rulesFromResponse);
            ArrayList rules = EventRuleRegistry.rules;
            synchronized (rules) {
            rules.clear();
            processEventNames.clear();
            Iterator<String> keys = rules1.keys();
            while (keys.hasNext()) {
                 String event = keys.next();
                 JSONObject ruleJSONObject = rules1.getJSONObject(event);
                 if (ruleJSONObject != null) {
                     JSONObject params = ruleJSONObject.optJSONObject("restrictive_param");
                     HashMap hashMap = new HashMap();
                     RestrictiveRule rule = new RestrictiveRule(event, hashMap);
                     // An event without a restrictive_param object gets no rule in the list, but
                     // can still land in processEventNames below.
                     if (params != null) {
                         rule.params = f0_2.i(params);
                         rules.add(rule);
                     }
                     if (ruleJSONObject.has("process_event_name")) {
                         processEventNames.add(rule.eventName);
                     }
                 }
            }
            }
        } catch (Exception exc) {
        } catch (Throwable th) {
            CrashReporter.handleThrowable(this, th);
        }
     }


    public static final class RestrictiveRule {
        public Map<String, String> params;
        public String eventName;

        public RestrictiveRule(String eventName, HashMap hashMap) {
            this.eventName = eventName;
            this.params = hashMap;
        }

    }
}
