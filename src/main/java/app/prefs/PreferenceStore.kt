package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's session settings: one wrapper on the preferences file "com.obbelio.app.session"
 * (private mode), the same file that the session helpers read. Values are read and written by key.
 */
class PreferenceStore(context: Context) {
    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)

    // Callers reach the same SharedPreferences under these names too.
    @JvmField
    val preferences: SharedPreferences = sharedPreferences

    @JvmField
    val prefs: SharedPreferences = sharedPreferences

    fun getSharedPreferences(): SharedPreferences = sharedPreferences

    fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun put(key: String, value: String?) = putString(key, value)

    fun put(key: String, value: Boolean) = putBoolean(key, value)

    /** A missing key reads as null. */
    @JvmOverloads
    fun getString(key: String, defaultValue: String? = null): String? =
        sharedPreferences.getString(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun e(key: String, value: Boolean) = putBoolean(key, value)

    /** A missing key reads as false. */
    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defaultValue)

    /** Callers pass the value first, then the key. */
    fun putInt(value: Int, key: String) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    /** A missing key reads as 0. */
    fun getInt(key: String): Int = sharedPreferences.getInt(key, 0)

    fun getInteger(key: String): Int = getInt(key)

    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
