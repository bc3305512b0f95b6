/*
 * Robolectric tests of where the splash screen sends the user. The stub server rule runs once for
 * the whole class. Each test builds the splash activity, moves the main looper's clock past the
 * delay where it matters, and reads the started intents from the application's shadow. A
 * logged-out user goes to login, a stored isLoggedIn flag leads home, and a launcher start opens
 * one screen. A notification's route extras open the photo chooser with its category extras.
 */
package com.obbelio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obbelio.app.ObbeLio;
import com.obbelio.app.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * As a class rule, the stub server starts once and every test in the class shares it.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void applicationStartsAndSplashShowsItsLayoutThenOpensLoginWhenLoggedOut() {
        assertTrue(app instanceof ObbeLio);
        // The companion's instance must be the very Application object Robolectric created, so the
        // app has registered itself during startup.
        assertSame(app, ObbeLio.Companion.getInstance());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.splash));
        assertNotNull(splash.findViewById(R.id.background_one));
        // The splash writes this preference during setup, before any delay runs.
        assertEquals("Android", new PreferenceStore(app).getString("device_type"));

        // Robolectric's paused looper runs delayed posts only when its clock moves. Without three
        // seconds of idling, getNextStartedActivity would return null here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInUserGoesHome() {
        // Written before the activity is built, so the splash reads it at startup.
        new PreferenceStore(app).putBoolean("isLoggedIn", true);
        Robolectric.buildActivity(SplashActivity.class).setup();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOrdinaryLaunchOpensTheNextScreenOnce() {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity.class.getName())).setup();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second null read shows the four-second idle started the next screen only once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void notificationRouteOpensItsScreen() {
        Intent tapped = new Intent(app, SplashActivity.class)
                .putExtra("route", "Festivals").putExtra("id", "7").putExtra("name", "Holi");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();

        // The first screen started (getNextStartedActivity hands out the latest first).
        Intent next = null;
        // There is no looper idling in this test, so the route's screen must start during setup
        // itself.
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            next = started;
        }
        assertEquals(ChoosePhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("category_id"));
        assertEquals("Holi", next.getStringExtra("category_name"));
        assertTrue(next.getBooleanExtra("isFromNotification", false));
        assertTrue(splash.isFinishing());
    }
}
