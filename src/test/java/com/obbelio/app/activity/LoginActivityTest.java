package com.obbelio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obbelio.app.activity.BusinessJobsTest.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obbelio.app.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

/** Log-in by phone OTP, from the number to the stored session, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent requestOtp(String number) throws InterruptedException {
        // The device fields that the splash stores (the messaging token comes from Play services,
        // which the host lacks).
        PreferenceStore prefs = new PreferenceStore(app);
        prefs.putString("device_token", "test-device-token");
        prefs.putString("device_id", "test-device");
        prefs.putString("device_type", "Android");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_number)).setText(number);
        login.findViewById(R.id.linearLogin).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void phoneOtpLogInStoresTheUserAndOpensProfileSetup() throws Exception {
        Intent otp = requestOtp("9876500001");
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("9876500001", otp.getStringExtra("mobile_number"));

        OtpActivity otpActivity = Robolectric.buildActivity(OtpActivity.class, otp).setup().get();
        ((EditText) otpActivity.findViewById(R.id.et_otp)).setText(ServerRule.otp("9876500001"));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SetProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9876500001", next.getStringExtra("mobile"));
        PreferenceStore prefs = new PreferenceStore(app);
        assertNotNull(prefs.getString("user_token"));
        assertEquals("9876500001", prefs.getString("user_number"));
        assertTrue(otpActivity.isFinishing());
    }

    @Test
    public void wrongOtpShowsTheServersMessage() throws Exception {
        OtpActivity otpActivity = Robolectric.buildActivity(OtpActivity.class, requestOtp("9876500002")).setup().get();
        String wrong = "000000".equals(ServerRule.otp("9876500002")) ? "111111" : "000000";
        ((EditText) otpActivity.findViewById(R.id.et_otp)).setText(wrong);
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(new PreferenceStore(app).getString("user_token"));
    }

    @Test
    public void emptyNumberIsRefusedBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.linearLogin).performClick();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(app.getString(R.string.txt_fill_all_details),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
