package utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings of the video template screens (the template type of the template being made). */
public final class AppPreferences {
    private static SharedPreferences preferences;

    private AppPreferences() {
    }

    public static void init(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("video_templates", Context.MODE_PRIVATE);
        }
    }

    /** Keeps a whole number given as text (a template type such as "1"); other text keeps 0. */
    public static void setInteger(String key, String value) {
        int number;
        try {
            number = Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            number = 0;
        }
        preferences.edit().putInt(key, number).apply();
    }

    public static int getInteger(String key) {
        return preferences == null ? 0 : preferences.getInt(key, 0);
    }
}
