/*
 * Robolectric tests that run purchases end to end against the local server that ServerRule starts.
 * Checkout's static gateway is replaced so every order comes back paid. The first test signs in,
 * makes a business current and buys the first premium plan from the account page. It then checks
 * the toast, the plan name on the server and, after the business is made current again, the
 * premium preference. The second test buys the second credit plan and checks the credit count on
 * screen and on the server.
 */
package com.razorpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obbelio.app.R;
import com.obbelio.app.activity.BusinessJobsTest;
import com.obbelio.app.activity.MyBusinessActivity;
import com.obbelio.app.activity.PaymentJobsTest;
import com.obbelio.app.activity.PremiumActivity;
import com.obbelio.app.activity.PremiumBgRemoverActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

/**
 * The one place that sets the payment stand-in to paid (Checkout's package-private gateway, with the
 * provider's ids that only ServerRule can make): a paid premium order grants the plan, a paid
 * credit plan its credits.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidPremiumTest {
    /**
     * As a class rule, it runs before any test in the class. ServerRule starts the server only
     * once per JVM, guarded by a system property, so other test classes share it.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    @After
    public void unpaidAgain() {
        // The gateway is a static field seen by every later test in the JVM. Clearing it after
        // each test keeps any later test from inheriting the paying gateway.
        Checkout.gateway = null;
    }

    /** The provider pays every checkout, with the ids that only ServerRule can make. */
    private static void paid() {
        // The amount is ignored. The payment id and the signature are both HMAC-SHA256 hex made
        // with the secret that ServerRule handed the server, and the signature covers
        // "orderId|paymentId". ServerRule's checked exceptions are rethrown unchecked so a failure
        // still surfaces.
        Checkout.gateway = (orderId, amount) -> {
            try {
                PaymentData paid = new PaymentData();
                paid.setOrderId(orderId);
                paid.setPaymentId(ServerRule.payment());
                paid.setSignature(ServerRule.signature(orderId, paid.getPaymentId()));
                return paid;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
    }

    @Test
    public void aPaidPremiumOrderGrantsThePlan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore prefs = new PreferenceStore(app);
        BusinessJobsTest.phone(app);
        // The token from signing in is kept for querying the server directly further down.
        String token = BusinessJobsTest.signIn(prefs, "").getToken();
        BusinessJobsTest.currentBusiness(prefs, token);
        paid();

        // The intent comes from PaymentJobsTest.fromHome, given the profile tab, the
        // AccountFragment name, the upgrade row and the screen it should start.
        Intent intent = PaymentJobsTest.fromHome(R.id.nav_profile, "AccountFragment", R.id.linearMainUpgrade, PremiumActivity.class);
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        // The pager is measured and laid out by hand at 1080×1920 so its first page view exists
        // before getChildAt(0) is read.
        premium.planPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        premium.planPager.layout(0, 0, 1080, 1920);
        premium.planPager.getChildAt(0).findViewById(R.id.iv_plan).performClick();

        // This allows up to 200 rounds of 50 ms, about 10 seconds. Sleeping gives background work
        // time, and idling the main looper runs what it posted until the screen finishes.
        for (int i = 0; i < 200 && !premium.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(premium.isFinishing());
        assertEquals("Your business will approve within 24 hours.", ShadowToast.getTextOfLatestToast());
        // Queried with the same token, the server must list the business with plan name Premium;
        // get(0) relies on it being the only business.
        assertEquals("Premium", ApiClient.getRestApis().getAllMyBusiness(token, "").execute().body().getData().get(0).getPlan_name());

        // made current again from My businesses, the premium business sets the app's premium flag
        MyBusinessActivity mine = Robolectric.buildActivity(MyBusinessActivity.class,
                new Intent(app, MyBusinessActivity.class).putExtra("currentItem", 0)).setup().get();
        RecyclerView list = BusinessJobsTest.page(mine, app.business.BusinessListFragment.class).findViewById(R.id.lvdata);
        // The list fills asynchronously, so the test waits until the adapter is set and holds
        // exactly the one business before clicking its row.
        BusinessJobsTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        BusinessJobsTest.row(list, 0).performClick();
        BusinessJobsTest.started(com.obbelio.app.activity.HomeActivity.class);
        assertTrue(prefs.getBoolean("is_premium"));
    }

    @Test
    public void aPaidCreditPlanAddsItsCredits() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BusinessJobsTest.phone(app);
        String token = BusinessJobsTest.signIn(new PreferenceStore(app), "").getToken();
        paid();
        Intent intent = PaymentJobsTest.fromHome(R.id.nav_profile, "AccountFragment", R.id.linearBuyBgRemovePlan, PremiumBgRemoverActivity.class);
        ActivityController<PremiumBgRemoverActivity> screen = Robolectric.buildActivity(PremiumBgRemoverActivity.class, intent).setup();
        PremiumBgRemoverActivity credits = screen.get();
        // Once the adapter is set, the plans have arrived, and a fresh account must show 0
        // credits.
        BusinessJobsTest.await(() -> credits.plansRecycler.getAdapter() != null);
        assertEquals("0", credits.creditsText.getText().toString());

        BusinessJobsTest.row(credits.plansRecycler, 1).findViewById(R.id.linearBuyBgPlan).performClick(); // the second plan, 50 credits
        credits.findViewById(R.id.linearBuyNow).performClick();
        // The test waits until the shown count reads 50. Idling the main looper afterwards lets
        // the toast be posted before it is read.
        BusinessJobsTest.await(() -> "50".equals(credits.creditsText.getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Credits added", ShadowToast.getTextOfLatestToast());
        // The server must agree with the screen, remaining_bg_credit being 50 for the same token.
        assertEquals(50, (int) ApiClient.getRestApis().getBGRemoveCreditPlan(token).execute().body().getRemaining_bg_credit());
        screen.pause().stop().destroy(); // nothing of the purchase (its task ends with a dismissal) outlives the test
    }
}
