/*
 * Checks PreferenceStore on Robolectric's shared preferences. Values written by one instance are
 * read by another on the same Context and sit in the com.obbelio.app.session file. remove clears a
 * key, and keys never written read as null, false or 0.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesStoredUnderAKeyReadBackFromTheSessionFile() {
        PreferenceStore store = new PreferenceStore(context);
        store.putString("user_token", "abc");
        store.putBoolean("isLoggedIn", true);
        // putInt takes the value first and the key second, unlike putString and putBoolean.
        store.putInt(3, "free_limit");

        // A second instance shows the values went to the shared file and were not kept only in the
        // first store.
        PreferenceStore other = new PreferenceStore(context);
        assertEquals("abc", other.getString("user_token"));
        assertTrue(other.getBoolean("isLoggedIn"));
        assertEquals(3, other.getInteger("free_limit"));
        // The session helpers read the same file.
        assertEquals("abc", context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
                .getString("user_token", null));

        store.remove("user_token");
        assertNull(other.getString("user_token"));
    }

    @Test
    public void missingKeysReadAsEmptyValues() {
        PreferenceStore store = new PreferenceStore(context);
        assertNull(store.getString("user_id"));
        assertFalse(store.getBoolean("is_premium"));
        assertEquals(0, store.getInt("theme"));
    }
}
