/*
 * Drives ApiClient.enqueue against the server that ServerRule starts once for the class, recording
 * in an Outcome which of its three handlers ran. An HTTP error with a JSON message must reach the
 * error handler. An unreachable host must reach the failure handler. A 200 reply that rejects the
 * token must make Home log the user out and start the login screen.
 */
package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.fragment.FragmentSwitcher;
import app.prefs.PreferenceStore;
import com.obbelio.app.ObbeLio;
import com.obbelio.app.activity.HomeActivity;
import com.obbelio.app.activity.LoginActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Call;
import stubs.server.ServerRule;

/** ApiClient's outcomes, through real calls to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /** Which handler ran, and with what. */
    private static final class Outcome {
        /**
         * success holds the parsed body, error the message passed to the error handler, and
         * failure is set by the failure handler.
         */
        Object success;
        String error;
        boolean failure;
    }

    /**
     * Polls up to 1000 times, 10 ms apart (about ten seconds), and idles the main looper each
     * round so callbacks posted there can run. It stops as soon as any handler has run; on timeout
     * it returns an Outcome with nothing set.
     */
    private static <T> Outcome send(Call<T> call) throws InterruptedException {
        Outcome outcome = new Outcome();
        ApiClient.enqueue(call, body -> outcome.success = body, message -> outcome.error = message, () -> outcome.failure = true);
        for (int i = 0; i < 1000 && outcome.success == null && outcome.error == null && !outcome.failure; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return outcome;
    }

    @Test
    public void refusedRequestHandsTheErrorBodysMessageToOnError() throws Exception {
        // A wrong API key: the background-removal service answers HTTP 401 with a JSON message.
        okhttp3.MultipartBody.Part image = okhttp3.MultipartBody.Part.createFormData("source_image_file", "a.png",
                okhttp3.RequestBody.create(new byte[1]));
        // The server refuses this key with HTTP 401. Its JSON message must reach the error
        // handler, and neither other handler may run.
        Outcome outcome = send(ApiClient.getRemoveBgApi().upload(image, null, "wrong-key"));
        assertEquals("Invalid API key", outcome.error);
        assertNull(outcome.success);
        assertFalse(outcome.failure);
    }

    /** An expired token: the server answers 200 "user not valid", and HomeFragment logs the user out. */
    @Test
    @Config(application = ObbeLio.class)
    public void anExpiredTokenOnHomeLogsTheUserOutToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore prefs = new PreferenceStore(app);
        com.obbelio.app.activity.BusinessJobsTest.phone(app);
        prefs.putString("user_token", "expired");
        prefs.putBoolean("isLoggedIn", true);
        FragmentSwitcher.instance = null; // a fresh process
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits up to 500 × 10 ms for the logged-in flag to clear, idling the main looper so the
        // reply to Home's request is handled.
        for (int i = 0; i < 500 && prefs.getBoolean("isLoggedIn"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(prefs.getBoolean("isLoggedIn"));
        Intent next;
        // Takes started activities off the queue until one is LoginActivity, skipping whatever
        // else Home opened. If the queue runs out, next is null and the assert fails.
        do next = shadowOf(app).getNextStartedActivity(); while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
    }

    @Test
    public void noServerRunsOnFailure() throws Exception {
        String server = System.getProperty("obbelio.server");
        // Nothing answers on port 9 of the loopback address, so the call fails before any HTTP
        // status and only the failure handler runs. The finally block puts the old address back so
        // later tests reach the test server.
        System.setProperty("obbelio.server", "http://127.0.0.1:9");
        try {
            Outcome outcome = send(ApiClient.getRestApis().countryList());
            assertTrue(outcome.failure);
            assertNull(outcome.error);
        } finally {
            System.setProperty("obbelio.server", server);
        }
    }
}
