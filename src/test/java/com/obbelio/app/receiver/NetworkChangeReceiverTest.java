/*
 * Checks that the network receiver each screen registers raises the shared no-internet dialog held
 * in the static ObbeLio.dialog when the connection drops, and that tapping its retry view hides it
 * only once the connection is back. The helper sets the shadow connectivity state, then hands the
 * broadcast to the screen's receiver and runs the main looper, so each test calls it in the order
 * the connection changes. A last test checks that the SMS receiver is registered for the
 * retrieved-SMS broadcast.
 */
package com.obbelio.app.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.obbelio.app.ObbeLio;
import com.obbelio.app.R;
import com.obbelio.app.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The no-internet warning that every screen's receiver raises (registered in BaseActivity.onCreate). */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private LoginActivity screen;

    /** Changes the connection and delivers the broadcast as Android does, with the registering screen as context. */
    private void connected(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow manager reports being offline.
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
        // The broadcast is delivered by hand, so this asserts the receiver is really registered
        // for it; otherwise an unregistered receiver would still pass.
        assertTrue(shadowOf(app).getReceiversForIntent(change).contains(screen.getNetworkReceiver()));
        screen.getNetworkReceiver().onReceive(screen, change);
        // Runs the work posted to the main thread, so the dialog is shown or hidden before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void droppedConnectionShowsTheDialogAndRetryHidesItOnceBack() {
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        connected(true);
        // While the connection stays up, no dialog is ever created.
        assertNull(ObbeLio.dialog);

        connected(false);
        assertTrue(ObbeLio.dialog.isShowing());

        // Retrying while still offline keeps the dialog up.
        ObbeLio.dialog.findViewById(R.id.rlLottie).performClick();
        assertTrue(ObbeLio.dialog.isShowing());

        connected(true);
        // The connection is back, so the same retry tap now dismisses the dialog.
        ObbeLio.dialog.findViewById(R.id.rlLottie).performClick();
        assertFalse(ObbeLio.dialog.isShowing());
    }

    @Test
    public void aSecondDropAfterRetryShowsTheDialogAgain() {
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        connected(false);
        connected(true);
        ObbeLio.dialog.findViewById(R.id.rlLottie).performClick();
        assertFalse(ObbeLio.dialog.isShowing());

        connected(false);
        assertTrue(ObbeLio.dialog.isShowing());
    }

    /** The SMS receiver is declared for Play services' retrieved-SMS broadcast (its onReceive is empty). */
    @Test
    public void smsReceiverIsDeclaredForTheRetrievedSms() {
        Intent sms = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Matched by type, since the registered instance is built by the framework, not by this
        // test.
        assertTrue(shadowOf(app).getReceiversForIntent(sms).stream().anyMatch(r -> r instanceof SmsBroadcastReceiver));
    }
}
