package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the video template screens: the type of the template being made ("horizontal" or
 * "vertical"), which the template list keeps and the template editor reads.
 */
public final class AppPreferences {
    private static SharedPreferences preferences;

    private AppPreferences() {
    }

    public static void init(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("video_templates", Context.MODE_PRIVATE);
        }
    }

    public static void setInteger(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** The kept value, "" when none. */
    public static String getInteger(String key) {
        return preferences == null ? "" : preferences.getString(key, "");
    }
}
