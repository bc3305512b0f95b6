package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import app.model.HomePageResponse;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    /** Which handler ran, with what, and on which thread. */
    private static final class Outcome {
        Object success;
        String error;
        boolean failure, mainThread;
    }

    private static <T> Outcome send(Call<T> call) throws InterruptedException {
        Outcome outcome = new Outcome();
        ApiClient.enqueue(call, body -> {
            outcome.success = body;
            outcome.mainThread = Looper.myLooper() == Looper.getMainLooper();
            return null;
        }, message -> outcome.error = message, () -> outcome.failure = true);
        for (int i = 0; i < 1000 && outcome.success == null && outcome.error == null && !outcome.failure; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return outcome;
    }

    @Test
    public void refusedRequestHandsTheErrorBodysMessageToOnError() throws Exception {
        // No mobile number: the server answers HTTP 400 with a JSON message.
        Outcome outcome = send(ApiClient.getRestApis().login(null, "device", "android", "+91", null, "token", "1"));
        assertEquals("The mobile field is required.", outcome.error);
        assertNull(outcome.success);
        assertFalse(outcome.failure);
    }

    @Test
    public void expiredTokenAnswersUserNotValidToOnSuccess() throws Exception {
        // HomeFragment's success handler logs out on exactly this message.
        Outcome outcome = send(ApiClient.getRestApis().getHomePageData("expired"));
        HomePageResponse answer = (HomePageResponse) outcome.success;
        assertFalse(answer.getStatus());
        assertEquals("user not valid", answer.getMessage());
        assertTrue(outcome.mainThread);
    }

    @Test
    public void noServerRunsOnFailure() throws Exception {
        String server = System.getProperty("obbelio.server");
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
