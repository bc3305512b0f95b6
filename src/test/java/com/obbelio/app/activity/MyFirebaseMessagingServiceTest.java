/*
 * Robolectric tests of MyFirebaseMessagingService. One test checks what a new messaging token
 * leaves in PreferenceStore. The others build RemoteMessage bundles, pass them to
 * onMessageReceived, and read the notifications posted to the shadowed NotificationManager.
 * deliver builds the bundle, and tapOf clears the manager, delivers once and returns the intent
 * that a tap on the one notification would start. The tests then check which screen that intent
 * opens and which extras it carries, for each value of the "route" key.
 */
package com.obbelio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A class rule, so one ServerRule is set up for all tests of the class instead of one per
     * test.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void newTokenIsStoredToBeSent() {
        // setupService runs the service's creation lifecycle; onNewToken is then called on it
        // directly, as the messaging library would call it.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");

        PreferenceStore prefs = new PreferenceStore(app);
        assertEquals("token-1", prefs.getString("device_token"));
        // The flag is read as true after the call, so the token is marked for later sending, not
        // only stored.
        assertTrue(prefs.getBoolean("device_token_update"));
    }

    /** A message as the host delivers it: notification keys and the app's route data. */
    private Intent tapOf(String route, String id) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first makes the size check below count only this delivery;
        // eachRouteOpensItsScreen calls tapOf six times in one test, and without it the second
        // call would see two notifications.
        manager.cancelAll();
        deliver(route, id);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New posts", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent unwraps the notification's PendingIntent to the Intent a tap would start,
        // so the tests can check its component and extras without tapping.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private void deliver(String route, String id) {
        Bundle message = new Bundle();
        // With "gcm.n.e" and the gcm.notification.* keys, the bundle carries a notification
        // payload and not only data; aMessageWithoutTextShowsNoNull shows that without them
        // nothing is posted.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.notification.title", "New posts");
        message.putString("gcm.notification.body", "Open them");
        message.putString("route", route);
        message.putString("id", id);
        // The "name" value reaches the Festivals screen as category_name.
        message.putString("name", "Holi");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
    }

    @Test
    public void eachRouteOpensItsScreen() {
        Intent festival = tapOf("Festivals", "7");
        assertEquals(ChoosePhotoActivity.class.getName(), festival.getComponent().getClassName());
        assertEquals("7", festival.getStringExtra("category_id"));
        assertEquals("Holi", festival.getStringExtra("category_name"));

        Intent greeting = tapOf("Greetings", "3");
        assertEquals(CustomFrameActivityNew.class.getName(), greeting.getComponent().getClassName());
        assertEquals("3", greeting.getStringExtra("custom_category_id"));

        // For an Offer, the id "Normal Business" gives plan_id "1";
        // offerForAnyOtherIdIsThePoliticalPlan shows that another id gives "2".
        Intent offer = tapOf("Offer", "Normal Business");
        assertEquals(PremiumActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("1", offer.getStringExtra("plan_id"));

        Intent business = tapOf("business_approval", "1");
        assertEquals(MyBusinessActivity.class.getName(), business.getComponent().getClassName());
        // business_type is an int extra here, read with -1 as the default so that a missing extra
        // fails the check against 0.
        assertEquals(0, business.getIntExtra("business_type", -1));

        assertEquals(HomeActivity.class.getName(), tapOf("unknown", "1").getComponent().getClassName());
        // A null route, stored as a null string in the bundle, falls back to Home just as an
        // unknown route does.
        assertEquals(HomeActivity.class.getName(), tapOf(null, "1").getComponent().getClassName());
    }

    /** A data-only message shows nothing; one without a body shows its title, with no "null" text. */
    @Test
    public void aMessageWithoutTextShowsNoNull() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        Bundle message = new Bundle();
        message.putString("route", "Festivals");
        message.putString("id", "7");
        message.putString("name", "Holi");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // The same bundle is reused, so the route data stays and only the notification flag and
        // title are added; no body key is ever set.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.notification.title", "New posts");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New posts", notification.extras.getString(Notification.EXTRA_TITLE));
        // With no body, the text extra is absent, so the notification shows no literal "null"
        // line.
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void twoNotificationsOfOneKindEachOpenTheirOwnPosts() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        deliver("Festivals", "5");
        deliver("Festivals", "3");
        java.util.Set<String> opened = new java.util.HashSet<>();
        // Gathers the category_id of every posted notification's tap intent into a set. If the
        // second posting replaced the first, or overwrote its extras, the set would hold one id,
        // not {"5","3"}.
        for (Notification n : shadowOf(manager).getAllNotifications()) opened.add(shadowOf(n.contentIntent).getSavedIntent().getStringExtra("category_id"));
        assertEquals(java.util.Set.of("5", "3"), opened);
    }

    /** A political business's approval, tapped: My businesses opens on its political page. */
    @Test
    public void politicalApprovalOpensMyBusinessesOnThePoliticalPage() throws Exception {
        BusinessJobsTest.phone(app);
        PreferenceStore prefs = new PreferenceStore(app);
        // A signed-in user with a current business is set up so MyBusinessActivity, opened from
        // the tap intent, has a business to show.
        BusinessJobsTest.currentBusiness(prefs, BusinessJobsTest.signIn(prefs, "").getToken());
        MyBusinessActivity mine = Robolectric.buildActivity(MyBusinessActivity.class,
                tapOf("political_business_approval", "1")).create().get();
        // Page index 1 of the pager is the political page that the test name expects.
        assertEquals(1, mine.getViewPager().getCurrentItem());
    }

    @Test
    public void offerForAnyOtherIdIsThePoliticalPlan() {
        Intent offer = tapOf("Offer", "Political");
        assertEquals("2", offer.getStringExtra("plan_id"));
        // business_type is a string "2" here, unlike the int business_type of the
        // business_approval route.
        assertEquals("2", offer.getStringExtra("business_type"));
    }
}
