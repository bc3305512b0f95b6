/*
 * Robolectric tests that drive the payment-related screens against the ServerRule server. setUp
 * signs a user in before each test and keeps the token. fromHome opens Home, selects a bottom tab,
 * taps a view once it has a click listener and returns the intent that was started. Each test
 * builds the screen from that intent, acts on it, and checks the outcome either on the screen or
 * by calling the same server through ApiClient. Purchases are left unpaid in the screens; only the
 * wallet test completes purchases, directly through the API with ServerRule's signature.
 */
package com.obbelio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.obbelio.app.activity.BusinessJobsTest.await;
import static com.obbelio.app.activity.BusinessJobsTest.currentBusiness;
import static com.obbelio.app.activity.BusinessJobsTest.signIn;
import static com.obbelio.app.activity.BusinessJobsTest.started;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import app.business.HomeFragment;
import app.fragment.FragmentSwitcher;
import app.model.AddBusinessResponse;
import app.model.BusinessInfo;
import app.model.LoginResponse;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

/**
 * The payment jobs through the real screens and the server stand-in, unpaid (the payment stand-in as the
 * app meets it): premium plans, credit plans, the digital card, refer and earn, the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    /**
     * One server for every test in the class, so data written by one test can be present in later
     * ones.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built over the same Application the screens use, so values the screens store can be read
     * here and values set here are seen by the screens.
     */
    private final PreferenceStore prefs = new PreferenceStore(app);
    /**
     * Set in setUp; the wallet test switches it to each referred user and back.
     */
    private String token;

    /** A friend opens the shared referral link on a fresh install: the splash expands it and the sign-up screen holds the code. */
    @Test
    public void aReferralLinkOpenedOnAFreshInstallFillsTheCodeAtSignUp() throws Exception {
        Intent intent = fromHome(R.id.nav_profile, "AccountFragment", R.id.linearReferral, ReferralActivity.class);
        ReferralActivity referral = Robolectric.buildActivity(ReferralActivity.class, intent).setup().get();
        // await polls until the screen has made its short link; "/r/" marks a made referral link,
        // not an empty or placeholder one.
        await(() -> referral.referralLink != null && referral.referralLink.contains("/r/"));
        // The referrer's code is read straight from the server so the sign-up field can be
        // compared with it later.
        String code = ApiClient.getRestApis().getReferralData(token).execute().body().getReferral_code();

        // commit, unlike apply, writes synchronously, so the cleared state is in place before the
        // splash reads it.
        prefs.sharedPreferences.edit().clear().commit(); // the friend's phone, with its messaging token
        BusinessJobsTest.phone(app);
        // A VIEW intent with the link as its data, as tapping the shared link would deliver it.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(referral.referralLink))).setup();
        // The splash has expanded the link once the code is stored under "is_login_referral_code".
        await(() -> prefs.getString("is_login_referral_code") != null);
        // idleFor advances the main looper's clock and runs the tasks scheduled within those four
        // seconds, including the splash's delayed move on.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4)); // past the splash
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
        // A fresh number per run so the server sees a new user. For example, a nanoTime ending in
        // 12345 gives 12345 + 100000 = 112345, so the number is "98765112345".
        String mobile = "98765" + (System.nanoTime() % 100000 + 100000);
        ((EditText) login.findViewById(R.id.et_number)).setText(mobile);
        login.findViewById(R.id.linearLogin).performClick();
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, started(OtpActivity.class)).setup().get();
        ((EditText) otp.findViewById(R.id.et_otp)).setText(ServerRule.otp(mobile));
        SetProfileActivity signUp = Robolectric.buildActivity(SetProfileActivity.class, started(SetProfileActivity.class)).setup().get();
        // The code the splash stored ends up prefilled on the sign-up screen.
        assertEquals(code, signUp.referralEditText.getText().toString());
    }

    @Before
    public void setUp() throws Exception {
        BusinessJobsTest.phone(app);
        // An empty referral code, so the user in each test is not referred.
        token = signIn(prefs, "").getToken();
    }

    /** Opens Home, taps the view with the id on the tab's page once it is wired, returns the screen's intent it started. */
    public static Intent fromHome(int tab, String page, int id, Class<? extends Activity> screen) throws Exception {
        FragmentSwitcher.instance = null; // a fresh process: an earlier test's HomeActivity is never destroyed
        // setup drives the activity through create, start and resume.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selecting the item through the static bottom navigation acts like a tap on that tab.
        HomeActivity.bottomNavigation.setSelectedItemId(tab);
        // Runs the pending main-looper work, so the tab's fragment transaction commits and its
        // page exists under its tag before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        View view = home.getSupportFragmentManager().findFragmentByTag(page).requireView().findViewById(id);
        // Click listeners may be attached only after data arrives; clicking before that would
        // start nothing and started would find no intent.
        await(view::hasOnClickListeners);
        view.performClick();
        return started(screen);
    }

    /** The page views a pager shows once laid out. */
    static View pageView(ViewGroup pager, int id) {
        // Measuring and laying out at a fixed 1080x1920 makes the pager create its pages. Without
        // a layout pass it has no children, and getChildAt(0) would be null.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        // Child 0 is the first page the pager added, and the view by id is taken from it.
        return pager.getChildAt(0).findViewById(id);
    }

    @Test
    public void aPremiumPlanLeftUnpaidGrantsNothing() throws Exception {
        // The business before the purchase attempt, kept to compare its plan afterwards.
        BusinessInfo business = currentBusiness(prefs, token);
        Intent intent = fromHome(R.id.nav_profile, "AccountFragment", R.id.linearMainUpgrade, PremiumActivity.class);
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        // Four plans in this default case; outsideIndiaThePlansComeFromTheServer gets two from the
        // server once the profile's country code is "+1".
        assertEquals(4, premium.plans.size());

        pageView(premium.planPager, R.id.iv_plan).performClick();
        // A non-empty orderId shows the order was created on the server before payment would
        // begin.
        await(() -> !premium.orderId.isEmpty());
        // Lets the unpaid payment result run on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(premium.isFinishing());
        BusinessInfo after = ApiClient.getRestApis().getAllMyBusiness(token, "").execute().body().getData().get(0);
        assertEquals(business.getBusi_id(), after.getBusi_id());
        // The same business is still there and has not been upgraded to Premium.
        assertNotEquals("Premium", after.getPlan_name());
    }

    @Test
    public void outsideIndiaThePlansComeFromTheServer() throws Exception {
        currentBusiness(prefs, token);
        ApiClient.getRestApis().setProfile(token, "2", "+1", "Asha", "", prefs.getString("user_number")).execute(); // Home stores it
        Intent intent = fromHome(R.id.nav_home, "HomeFragment", R.id.tvStatus, PremiumActivity.class); // "Buy subscription"
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        // The adapter is set only once the server's plans have loaded.
        await(() -> premium.planPager.getAdapter() != null);
        assertEquals(2, premium.plans.size()); // the business plans of plans.json
        assertEquals("Business Monthly", premium.plans.get(0).getPlan_name());
    }

    @Test
    public void creditPlansAreListedAndAnUnpaidPurchaseAddsNoCredit() throws Exception {
        Intent intent = fromHome(R.id.nav_profile, "AccountFragment", R.id.linearBuyBgRemovePlan, PremiumBgRemoverActivity.class);
        PremiumBgRemoverActivity credits = Robolectric.buildActivity(PremiumBgRemoverActivity.class, intent).setup().get();
        await(() -> credits.plansRecycler.getAdapter() != null);
        assertTrue(credits.plansRecycler.getAdapter().getItemCount() > 0);
        // The credits text before the purchase, kept to compare with the server's count
        // afterwards.
        String before = credits.creditsText.getText().toString();

        credits.findViewById(R.id.linearBuyNow).performClick();
        // Runs the purchase attempt's queued main-looper work, so its outcome is in place before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(credits.isFinishing());
        // The server's remaining credit count still equals the text shown before the attempt, so
        // the unpaid purchase added nothing.
        assertEquals(before, String.valueOf(ApiClient.getRestApis().getBGRemoveCreditPlan(token).execute().body()
                .getRemaining_bg_credit()));
    }

    /**
     * The card's PDF itself is drawn with PdfDocument, which Robolectric can't run, native graphics included (no shadow,
     * no native binding: a new document is "closed" at startPage): up to it, and its payment.
     */
    @Test
    public void aDigitalCardNeedsALocationAndItsPaymentAnswersUnpaid() throws Exception {
        // A current business is set for the card screen.
        currentBusiness(prefs, token);
        Intent intent = fromHome(R.id.nav_home, "HomeFragment", R.id.linearDigitalCard, ChooseCardActivity.class);
        ChooseCardActivity cards = Robolectric.buildActivity(ChooseCardActivity.class, intent).setup().get();
        // The card page's picture is tapped and must start the PDF form.
        pageView(cards.cardPager, R.id.iv_plan).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PDFActvity.class.getName(), open.getComponent().getClassName());

        PDFActvity pdf = Robolectric.buildActivity(PDFActvity.class, open).setup().get();
        pdf.pdfDetailInput1.setText("Asha Stores");
        pdf.findViewById(R.id.btnGenerate).performClick();
        // A name alone is not enough: generating without a location shows this toast and makes no
        // file.
        assertEquals("Please search your location", ShadowToast.getTextOfLatestToast());
        assertNull(pdf.pdfFile);

        // the location: a typed town is found
        pdf.findViewById(R.id.tvLocation).performClick();
        // The location field starts the search for a result; its intent is kept so the result can
        // be routed back to the form.
        Intent search = shadowOf(pdf).getNextStartedActivityForResult().intent;
        com.google.android.libraries.places.widget.AutocompleteActivity places = Robolectric.buildActivity(
                com.google.android.libraries.places.widget.AutocompleteActivity.class, search).setup().get();
        // The search screen's first content child is its input box; typing and the search action
        // trigger the place lookup.
        android.widget.EditText box = (android.widget.EditText) ((android.view.ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        box.setText("pune");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        await(places::isFinishing);
        // receiveResult hands the search screen's result code and data to the form, as the
        // framework would once the search screen finishes.
        shadowOf(pdf).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("Pune, Maharashtra, India", ((android.widget.TextView) pdf.findViewById(R.id.tvLocation)).getText().toString());
        // The latitude is kept as a string, with the found place's value.
        assertEquals("18.5204", pdf.latitude);

        // "buy" on the generated card
        RazorPayAct payment = Robolectric.buildActivity(RazorPayAct.class, new Intent(pdf, RazorPayAct.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no payment made, the payment screen reports failure and closes.
        assertEquals("Payment Failed", ShadowToast.getTextOfLatestToast());
        assertTrue(payment.isFinishing());
    }

    @Test
    public void referralLinkIsMadeThenDataShownAndAWithdrawalNeedsAUpiIdAndABalance() throws Exception {
        Intent intent = fromHome(R.id.nav_profile, "AccountFragment", R.id.linearReferral, ReferralActivity.class);
        ReferralActivity referral = Robolectric.buildActivity(ReferralActivity.class, intent).setup().get();
        // no link yet: the app makes the short link and saves it with the server
        await(() -> referral.referralLink != null && referral.referralLink.contains("/r/"));
        String link = referral.referralLink;

        // A second instance from the same intent must load the saved link instead of making a new
        // one.
        ReferralActivity again = Robolectric.buildActivity(ReferralActivity.class, intent).setup().get();
        // A positive earnings count shows the referral data has loaded.
        await(() -> again.earningsCount != null && again.earningsCount > 0);
        assertEquals(link, again.referralLink);
        assertEquals(ApiClient.getRestApis().getReferralData(token).execute().body().getReferral_code(),
                ((TextView) again.findViewById(R.id.tvReferralLink)).getText().toString());

        again.findViewById(R.id.linearInviteFriends).performClick();
        // The invite opens a chooser, and the share intent is inside it as EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with a newline and then the same link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + link));

        // withdrawing: no UPI id, then an empty UPI field, then too small a balance
        again.findViewById(R.id.linear_withdrawal).performClick();
        // The toast texts are compared exactly as the screen writes them.
        assertEquals("Your need to update Upi Id to Withdraw amount.", ShadowToast.getTextOfLatestToast());
        again.findViewById(R.id.tvAddUpiid).performClick();
        assertEquals("Please enter upi id", ShadowToast.getTextOfLatestToast());
        ((EditText) again.findViewById(R.id.et_upi_id)).setText("asha@upi");
        again.findViewById(R.id.tvAddUpiid).performClick();
        // The save goes through the server, so the toast is awaited rather than read at once.
        await(() -> "Payment details saved".equals(ShadowToast.getTextOfLatestToast()));
        ReferralActivity saved = Robolectric.buildActivity(ReferralActivity.class, intent).setup().get();
        // A new instance shows the saved UPI id, so the id was stored on the server and not only
        // on the screen.
        await(() -> "asha@upi".equals(saved.referralSource));
        saved.findViewById(R.id.linear_withdrawal).performClick();
        // With the UPI id set, the next check is the minimum balance, which this new user does not
        // reach.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your have required minimum"));
    }

    @Test
    public void aWithdrawalOfTheReferralEarningsShowsInTheWalletHistory() throws Exception {
        String code = ApiClient.getRestApis().getReferralData(token).execute().body().getReferral_code();
        ApiClient.getRestApis().updatePaymentDetail(token, "asha@upi").execute();
        // Registers a link for the referrer, as its first visit to the referral screen would.
        ApiClient.getRestApis().generateReferralLink(token, ServerRule.url() + "/r/mine").execute(); // made on a first visit
        // The referrer's token, kept to switch back after the loop.
        String mine = prefs.getString("user_token");
        for (int i = 0; i < 2; i++) {
            // two referred users buy a plan (paid with the provider's ids, as only a test can)
            PreferenceStore other = new PreferenceStore(app);
            // Each referred user signs in with the referrer's code; the field now holds their
            // token so currentBusiness acts for them.
            String theirs = signIn(other, code).getToken();
            token = theirs;
            BusinessInfo business = currentBusiness(prefs, token);
            String order = ApiClient.getRestApis().createOrder(theirs, "1199").execute().body().getData().getOrder_id();
            String payment = ServerRule.payment();
            // The signature ServerRule makes over the order and payment ids lets purchaseplan
            // accept the purchase; the asserted status shows each purchase went through.
            assertTrue(ApiClient.getRestApis().purchaseplan(ServerRule.signature(order, payment), payment,
                    String.valueOf(business.getBusi_id()), "1", "Android", theirs, "new", "1", order, "", "")
                    .execute().body().getStatus());
        }
        token = mine;
        // Both the field and "user_token" go back to the referrer, so the screens opened next act
        // for the referrer.
        prefs.putString("user_token", mine);

        Intent intent = fromHome(R.id.nav_home, "HomeFragment", R.id.imgEarnrefer, ReferralActivity.class);
        ReferralActivity referral = Robolectric.buildActivity(ReferralActivity.class, intent).setup().get();
        // The withdrawal is tried only once the balance shown reaches 100.
        await(() -> referral.balanceAmount != null && referral.balanceAmount >= 100);
        referral.findViewById(R.id.linear_withdrawal).performClick();
        // A toast is the withdrawal's answer, and it only shows once the request has come back.
        await(() -> !prefs.getString("user_token").isEmpty() && ShadowToast.shownToastCount() > 0);

        referral.findViewById(R.id.linear_wallet_history).performClick();
        Intent history = shadowOf(app).getNextStartedActivity();
        assertEquals(WalletHistoryActivity.class.getName(), history.getComponent().getClassName());
        WalletHistoryActivity wallet = Robolectric.buildActivity(WalletHistoryActivity.class, history).setup().get();
        RecyclerView rows = wallet.findViewById(R.id.rcvWalletHistory);
        // Exactly one history row, the withdrawal just requested.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("Your Withdrawal Request is Pending.",
                ((android.widget.TextView) BusinessJobsTest.row(rows, 0).findViewById(R.id.tvWalletText)).getText().toString());
        assertEquals("Wallet history", ((android.widget.TextView) wallet.findViewById(R.id.tvtitle)).getText().toString());
        View screen = wallet.getWindow().getDecorView(), toolbar = wallet.findViewById(R.id.toolbar);
        // Lays the whole window out at 1080x1920 so the window positions below are real.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        int[] bar = new int[2], list = new int[2];
        toolbar.getLocationInWindow(bar);
        rows.getLocationInWindow(list);
        // For example, a toolbar at y 0 and 147 px high means the list's top must be at 147 or
        // lower.
        assertTrue(list[1] >= bar[1] + toolbar.getHeight()); // the list below the toolbar
    }

    @Test
    public void homesOfferPopupOpensTheBusinessPlansToBuy() throws Exception {
        // Reset as in fromHome, so Home starts as in a fresh process.
        FragmentSwitcher.instance = null;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // The offer popup is shown by Home on its own, without any tap.
        await(() -> page.businessPopupDialog != null && page.businessPopupDialog.isShowing());

        page.businessPopupDialog.findViewById(R.id.linearBusiness).performClick(); // a free user's buy row
        Intent intent = started(PremiumActivity.class);
        // Choosing the buy row closes the popup as well as opening the plans.
        assertFalse(page.businessPopupDialog.isShowing());
        assertEquals("1", intent.getStringExtra("plan_id"));
        assertEquals("1", intent.getStringExtra("business_type"));
        // The intent opens the first business plan as a new purchase: plan_id "1", business_type
        // "1", plan_type "new".
        assertEquals("new", intent.getStringExtra("plan_type"));
    }
}
