/*
 * Keeps rules about deprecated events, read from settings, and removes deprecated events from a
 * batch. loadDeprecatedEvents parses a JSON settings string for the current application id. Keys
 * flagged is_deprecated_event go into deprecatedEvents, and each other key becomes a
 * DeprecatedEventRule with its deprecated_param names. filterDeprecatedEvents removes entries
 * whose d value is in that set, but only while enabled is true. Both methods return early when
 * CrashReporter flags them.
 */
package app.eventfilter;

import com.facebook.appevents.c_2;
import com.facebook.internal.f0_2;
import com.facebook.internal.q;
import com.facebook.internal.r_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import k6.AppContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import c7.CrashReporter;

public final class EventDeprecationManager {
    public static boolean enabled;
    public static final EventDeprecationManager instance = new EventDeprecationManager();
    /**
     * Cleared and rebuilt on each load that finds a non-empty settings string.
     */
    public static final ArrayList eventRules = new ArrayList();
    /**
     * Never cleared, so keys from earlier loads stay after a reload.
     */
    public static final HashSet deprecatedEvents = new HashSet();

    public static final class DeprecatedEventRule {
        public List<String> deprecatedParams;
        public String eventName;

        public DeprecatedEventRule(String eventName, ArrayList deprecatedParams) {
            this.eventName = eventName;
            this.deprecatedParams = deprecatedParams;
        }
    }

    /**
     * The list is changed in place, so it must support Iterator.remove, and each element must be a
     * c_2.
     */
    public static final void filterDeprecatedEvents(ArrayList events) {
        if (CrashReporter.isCrashing(EventDeprecationManager.class)) {
            return;
        }
        try {
            if (enabled) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the list.
                Iterator iterator = events.iterator();
                while (iterator.hasNext()) {
                    if (deprecatedEvents.contains(((c_2) iterator.next()).d)) {
                        iterator.remove();
                    }
                }
            }
        } catch (Throwable throwable) {
            CrashReporter.report(EventDeprecationManager.class, throwable);
        }
    }

    public final synchronized void loadDeprecatedEvents() {
        if (CrashReporter.isCrashing(this)) {
            return;
        }
        try {
            q settings = r_2.f(AppContextHolder.getApplicationId(), false);
            if (settings == null) {
                return;
            }
            String settingsJson = settings.m;
            // A null or empty string leaves the earlier rules in place.
            if (settingsJson != null && settingsJson.length() > 0) {
                JSONObject settingsObject = new JSONObject(settingsJson);
                eventRules.clear();
                Iterator<String> keys = settingsObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject eventObject = settingsObject.getJSONObject(key);
                    if (eventObject != null) {
                        if (eventObject.optBoolean("is_deprecated_event")) {
                            deprecatedEvents.add(key);
                        } else {
                            JSONArray deprecatedParamArray = eventObject.optJSONArray("deprecated_param");
                            // The rule starts with an empty list, so an event without
                            // deprecated_param still gets a rule.
                            DeprecatedEventRule deprecatedEventRule = new DeprecatedEventRule(key, new ArrayList());
                            if (deprecatedParamArray != null) {
                                deprecatedEventRule.deprecatedParams = f0_2.g(deprecatedParamArray);
                            }
                            eventRules.add(deprecatedEventRule);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // malformed settings are ignored
        } catch (Throwable throwable) {
            // Only non-Exception throwables reach here, because Exceptions are caught and ignored
            // above.
            CrashReporter.report(this, throwable);
        }
    }
}
