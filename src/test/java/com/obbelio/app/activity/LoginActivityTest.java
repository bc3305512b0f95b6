/*
 * Robolectric tests drive phone-number log-in through LoginActivity, OtpActivity,
 * SetProfileActivity and LanguagesActivity to HomeActivity, against the ServerRule that every test
 * in the class shares. requestOtp types a number, taps log-in and hands back the intent it
 * started. The happy path feeds each screen's started intent into the next and checks
 * PreferenceStore after each step. The other two tests check that a wrong code stores nothing and
 * that an empty number stops at an alert. BusinessJobsTest supplies the polling await, row lookup
 * and started helpers.
 */
package com.obbelio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obbelio.app.activity.BusinessJobsTest.await;
import static com.obbelio.app.activity.BusinessJobsTest.row;
import static com.obbelio.app.activity.BusinessJobsTest.started;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.fragment.FragmentSwitcher;
import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

/** Log-in by phone OTP, from the number to the stored session, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * As a class rule the server is set up once for all tests, so each test logs in with its own
     * number.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Uses getNextStartedActivity rather than peek, so the OTP intent is taken off the queue and
     * later null or started checks don't see it.
     */
    private Intent requestOtp(String number) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, BusinessJobsTest.phone(app)).setup().get();
        ((EditText) login.findViewById(R.id.et_number)).setText(number);
        login.findViewById(R.id.linearLogin).performClick();
        // The request finishes off the test thread, so the test polls until an activity has been
        // queued.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** From the launcher on a phone, with nothing in the prefs: the OTP log-in, the first profile and languages, then Home, twice. */
    @Test
    public void phoneOtpLogInFromTheLauncherReachesHomeAndHomeReopens() throws Exception {
        Intent otp = requestOtp("9876500001");
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("9876500001", otp.getStringExtra("mobile_number"));

        OtpActivity otpActivity = Robolectric.buildActivity(OtpActivity.class, otp).setup().get();
        ((EditText) otpActivity.findViewById(R.id.et_otp)).setText(ServerRule.otp("9876500001"));
        // Only the code is typed, with no button press, so filling the field is what sends it for
        // checking.
        Intent next = started(SetProfileActivity.class);
        assertEquals("9876500001", next.getStringExtra("mobile"));
        PreferenceStore prefs = new PreferenceStore(app);
        assertNotNull(prefs.getString("user_token"));
        assertEquals("9876500001", prefs.getString("user_number"));
        assertTrue(otpActivity.isFinishing());

        SetProfileActivity profile = Robolectric.buildActivity(SetProfileActivity.class, next).setup().get();
        ((EditText) profile.findViewById(R.id.et_name)).setText("Asha");
        profile.findViewById(R.id.linearLogin).performClick();
        LanguagesActivity languages = Robolectric.buildActivity(LanguagesActivity.class, started(LanguagesActivity.class)).setup().get();
        RecyclerView list = languages.findViewById(R.id.rvLanguages);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        row(list, 0).findViewById(R.id.linearMain).performClick();
        languages.findViewById(R.id.btn_next).performClick();
        Intent home = started(HomeActivity.class);

        FragmentSwitcher.instance = null; // a fresh process: an earlier test's HomeActivity is never destroyed
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class, home).setup();
        await(() -> first.get().getSupportFragmentManager().findFragmentByTag("HomeFragment") != null);
        // Five seconds of looper time let this Home's delayed main-thread work run before it is
        // torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The first Home is destroyed so the next build counts as reopening it.
        first.pause().stop().destroy();
        // Reopened: the host's failed token fetch left device_token_update false, so Home sends the device again.
        assertFalse(prefs.getBoolean("device_token_update"));
        // A one-element array, because the listener lambda can only capture effectively final
        // locals.
        boolean[] sent = {false};
        SharedPreferences.OnSharedPreferenceChangeListener watch =
                (stored, key) -> sent[0] |= "device_token_update".equals(key) && stored.getBoolean(key, false);
        // Registered before the second Home is built, so its write is not missed.
        prefs.sharedPreferences.registerOnSharedPreferenceChangeListener(watch);
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        await(() -> sent[0]);
    }

    @Test
    public void wrongOtpShowsTheServersMessage() throws Exception {
        OtpActivity otpActivity = Robolectric.buildActivity(OtpActivity.class, requestOtp("9876500002")).setup().get();
        // Picks a code that must differ from the server's: if the expected code is 000000, the
        // test types 111111.
        String wrong = "000000".equals(ServerRule.otp("9876500002")) ? "111111" : "000000";
        ((EditText) otpActivity.findViewById(R.id.et_otp)).setText(wrong);
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // Null here means nothing started after the wrong code, since requestOtp already took
        // OtpActivity's intent off the queue.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(new PreferenceStore(app).getString("user_token"));
    }

    @Test
    public void emptyNumberIsRefusedBeforeAnyRequest() {
        // Built with no intent and no number typed, so the tap meets an empty field.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.linearLogin).performClick();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(app.getString(R.string.txt_fill_all_details),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Runs any posted work, so a start queued late would still fail the null check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
