/*
 * Robolectric tests that drive the app's business and political-profile screens against the server
 * rule, with each screen built from the intent the previous one started. setUp first runs the
 * launcher start in phone(), then signs in a new user over the REST client and writes the session
 * into PreferenceStore, where the screens read it. Helpers then seed businesses and profiles
 * through the same REST calls and read the server's lists back to check what the screens sent.
 * await is the shared waiting step: it idles the main looper between polls, so callbacks that
 * network answers post get to run. Static fields on fragments and FragmentSwitcher carry over
 * between tests, so some tests clear them by hand before building a screen.
 */
package com.obbelio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obbelio.app.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.business.AddBusinessFragment;
import app.business.HomeFragment;
import app.business.PoliticalBusinessFragment;
import app.business.SelectImageFragment;
import app.business.SelectVideoFragment2;
import app.fragment.FragmentSwitcher;
import app.model.BusinessInfo;
import app.model.DynamicFrameListItem;
import app.model.LoginResponse;
import app.model.PoliticalBusinessItem;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

/**
 * The business jobs through the real screens and the server stand-in: add a business and a political
 * profile, list them, make one current, edit and delete one, set categories.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessJobsTest {
    /**
     * One server rule serves the whole class; tests stay apart because setUp signs in a new user
     * with a number derived from nanoTime.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * The application Robolectric gives this test; prefs writes to the same storage the screens
     * read their session keys from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = new PreferenceStore(app);
    /**
     * Token of the user signed in by setUp; every REST helper below passes it, so each sees only
     * that user's businesses and profiles.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // The launcher start runs first, so the splash has stored the device before the login
        // calls are made.
        phone(app);
        token = signIn(prefs, "").getToken();
    }

    /**
     * Polls at most 200 times with 50 ms sleeps, about 10 s in all, and idles the main looper
     * after each sleep so posted callbacks run. The last check happens after the final idle, so a
     * condition met on that idle still passes.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The app started from the launcher on a device as a phone gives it: its ANDROID_ID, and the
     * messaging token that Play services hand the app's own service on the first start. The splash
     * stores the device; returns the screen it opens (its other starts are passed over).
     */
    public static Intent phone(Application app) {
        // As on a phone, the public folders (Pictures) lie in the external storage, the root that
        // FileProvider's external-path names (the host gives them two folders apart), and, as in a
        // fresh process, FileProvider keeps no roots of an earlier start's folders, nor AppCompat screens.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // The FileProvider root cache is private and static, so it is read through reflection with
        // a null receiver and cleared; any reflective failure becomes an AssertionError, so the
        // test stops instead of going on with roots from another folder.
        try {
            java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            noScreensLeft();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Set before the splash is built, so the splash reads this ANDROID_ID when it stores the
        // device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f9a1c2b7d4e6a80");
        // The token goes through the service's own onNewToken, so whatever that handler keeps is
        // in place before the splash starts.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-3f9a1c2b7d4e6a80");
        // An explicit launcher intent; setup takes the splash through create, start and resume.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity.class.getName())).setup();
        // The splash also goes on when its messaging token fails (no Play services here), answered on a
        // thread of Firebase's: that answer is awaited, so its step runs within the splash delay below
        // and not in the caller's test.
        com.google.android.gms.tasks.Task<String> token = com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken();
        try {
            // Polls every 10 ms until the token task completes or 30 s pass; the extra 100 ms
            // gives the completion callback time to post its step before the looper is idled.
            for (long end = System.currentTimeMillis() + 30_000; !token.isComplete() && System.currentTimeMillis() < end; ) Thread.sleep(10);
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Advances the main looper's clock by 4 s, which is enough to run the splash's delayed
        // start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        splash.pause().stop().destroy(); // finished, as the system ends it
        // Takes the first screen started; the loop after it drains the rest, so a later started()
        // call cannot pick up a screen the splash also opened. The result is null if the splash
        // started nothing.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return next;
    }

    /** As in a fresh process, AppCompat keeps no screens of earlier tests (never destroyed), which a change to Dark would recreate. */
    public static void noScreensLeft() throws ReflectiveOperationException {
        // Read as a static Collection and cleared; reflective failures go to the caller, and
        // phone() turns them into an AssertionError.
        java.lang.reflect.Field screens = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        screens.setAccessible(true);
        ((java.util.Collection<?>) screens.get(null)).clear();
    }

    /** A new user signed in by phone, as the log-in screens leave the session; referrer may be null. */
    public static LoginResponse signIn(PreferenceStore prefs, String referrer) throws Exception {
        // With a positive nanoTime the remainder lies in 0 to 999,999,999, so the sum has 10
        // digits: for example, nanoTime 12,345,678,901,234 gives 678,901,234, then 1,678,901,234,
        // and the mobile "91678901234".
        String mobile = "9" + (System.nanoTime() % 1_000_000_000L + 1_000_000_000L);
        // The OTP is requested before logging in, and the login then passes the code ServerRule
        // reports for the same mobile; the send response itself is ignored.
        ApiClient.getRestApis().sendLoginOTP("+91", mobile, "1", "test-device", "Android", "t").execute();
        LoginResponse login = ApiClient.getRestApis()
                .login(mobile, "test-device", "Android", "+91", ServerRule.otp(mobile), "t", "1").execute().body();
        // The profile call carries the referrer as given, null included; its answer is not read.
        ApiClient.getRestApis().setProfile(login.getToken(), "1", "+91", "Asha", referrer, mobile).execute();
        // The same keys the log-in screens write; user_id comes from the first entry of the login
        // data.
        prefs.putString("user_token", login.getToken());
        prefs.putString("user_id", String.valueOf(login.getData().get(0).getId()));
        prefs.putString("user_name", "Asha");
        prefs.putString("user_number", mobile);
        prefs.putString("user_country", "1");
        prefs.putString("device_type", "Android");
        prefs.putBoolean("isLoggedIn", true);
        return login;
    }

    /** A business of the signed-in user, stored as the current one (what MyBusinessActivity leaves). */
    public static BusinessInfo currentBusiness(PreferenceStore prefs, String token) throws Exception {
        // Adds a business with category "1" and empty optional fields; the response is ignored and
        // the list is fetched again instead.
        ApiClient.getRestApis().addBusinesswithString("", "Asha Stores", "", "9876500000", "", "", "", "1",
                "", "", "", "", "", token, "0", "0", "0", "0", "", "", "", "").execute();
        // Index 0 is the business just added only when the user had none before, as with a user
        // freshly signed in by setUp.
        BusinessInfo business = ApiClient.getRestApis().getAllMyBusiness(token, "").execute().body().getData().get(0);
        // Stored as Gson JSON under current_business; the tests decode it the same way to check
        // what a screen wrote back.
        prefs.putString("current_business", new com.google.gson.Gson().toJson(business));
        return business;
    }

    /** The next screen of that class the app started (others it started are passed over). */
    public static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        // A one-element array so the lambda passed to await can hand the found intent out.
        Intent[] found = {null};
        await(() -> {
            // Each await pass pulls started intents until one matches or the queue is empty;
            // intents that don't match are dropped for good, so started() calls must follow the
            // order in which the app starts screens.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Intents without a component, such as implicit ones, are skipped; matching is on
                // the full class name.
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        // The intent is returned so the caller can build the screen with the extras the app put on
        // it.
        return found[0];
    }

    /**
     * A start of Home while one lives goes where the system takes it: to that Home when the manifest
     * keeps one Home (singleTask), else to a new one; the Home shown is drawn (its page in its frame).
     */
    public static void returnsToADrawnHome(ActivityController<HomeActivity> live, Intent start) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launch mode decides the path: singleTask delivers the intent to the live
        // Home through newIntent; any other mode builds and sets up a second Home.
        HomeActivity shown = app.getPackageManager().getActivityInfo(start.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                ? live.newIntent(start).get() : Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        // Idling commits the page's fragment transaction; after that, a child in the container
        // means a page view was attached.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("Home is blank", ((ViewGroup) shown.findViewById(R.id.container)).getChildCount() > 0);
    }

    /** Row position of a list once laid out. */
    public static View row(RecyclerView list, int position) {
        // Measured and laid out at exactly 1080×1920 so the RecyclerView binds its holders; the
        // position must fall among the rows that fit this size, or no holder is found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Idling first lets pending fragment transactions commit. The first fragment of the type
        // wins, and requireView throws if its view is not yet created.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * IOException is wrapped as unchecked so this can be called inside an await lambda, which as a
     * BooleanSupplier cannot throw checked exceptions.
     */
    private List<BusinessInfo> businesses() {
        try {
            return ApiClient.getRestApis().getAllMyBusiness(token, "").execute().body().getData();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Adds a business with category "Shop" and returns the last entry of the server's list, taken
     * as the one just added.
     */
    private BusinessInfo addBusiness(String name) throws Exception {
        ApiClient.getRestApis().addBusinesswithString("", name, "", "9876500000", "", "", "", "Shop",
                "", "", "", "", "", token, "0", "0", "0", "0", "", "", "", "").execute();
        List<BusinessInfo> all = businesses();
        return all.get(all.size() - 1);
    }

    /**
     * Adds a political profile with designation "MLA"; the response is not read, so callers fetch
     * politicalProfiles() afterwards.
     */
    private void addPolitical(String name) throws Exception {
        ApiClient.getRestApis().addPoliticalBusinessWatermarkString("", name, "MLA", "9876500000", "", "1",
                "", "", "", "", "", token, "0", "0", "0", "0", "0", "0", "", "", "", "", "", "").execute();
    }

    /**
     * Wrapped unchecked for the same reason as businesses(): it is polled from await lambdas.
     */
    private List<PoliticalBusinessItem> politicalProfiles() {
        try {
            return ApiClient.getRestApis().getmyAllPoliticalBusinessList(token, "").execute().body().getBusiness_list();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** My businesses as Profile opens it, on the businesses' page. */
    private MyBusinessActivity myBusinesses() {
        // currentItem 0 opens the pager on the businesses' page; setup brings the screen to
        // resumed.
        return Robolectric.buildActivity(MyBusinessActivity.class,
                new Intent(app, MyBusinessActivity.class).putExtra("currentItem", 0)).setup().get();
    }

    @Test
    public void aBusinessIsAddedOnceNameMobileAndCategoryAreGiven() throws Exception {
        // currentItem 0 selects the AddBusinessFragment page of the pager.
        AddBusinessPagerActivity pager = Robolectric.buildActivity(AddBusinessPagerActivity.class,
                new Intent(app, AddBusinessPagerActivity.class).putExtra("currentItem", 0)).setup().get();
        View form = page(pager, AddBusinessFragment.class);
        // Each submit is made with one more field filled, so the toasts must follow the form's
        // check order: name, then mobile, then category.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter business name", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etBusinessName)).setText("Asha Stores");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter mobile number", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etNumberOne)).setText("9876500000");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select business category", ShadowToast.getTextOfLatestToast());

        // The category tap starts the chooser; it is built from that intent so it carries whatever
        // extras the form set.
        form.findViewById(R.id.tvCategory).performClick();
        SelectBusinessCategoryActivitty categories = Robolectric.buildActivity(SelectBusinessCategoryActivitty.class,
                started(SelectBusinessCategoryActivitty.class)).setup().get();
        RecyclerView list = categories.findViewById(R.id.lvdata);
        // More than one row is awaited because row 1 is tapped; its inner linearmain view takes
        // the click.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        row(list, 1).findViewById(R.id.linearmain).performClick();
        // Picking a row finishes the chooser and writes the category name, "Restaurant" for row 1,
        // into the form.
        assertTrue(categories.isFinishing());
        assertEquals("Restaurant", ((TextView) form.findViewById(R.id.tvCategory)).getText().toString());

        // Zero credits, so the keep-image choice below is the only path that does not need a
        // background-removal credit.
        prefs.putString("available_credits", "0"); // as the home screen leaves it
        // pickLogo answers the picker with picked.png, and the sheet's keep choice keeps that file
        // as the logo.
        pickLogo(pager, form, pickedImage(), new java.io.File(app.getFilesDir(), "picked.png"))
                .findViewById(R.id.linearKeepImage).performClick();
        // A valid submit starts the frame chooser and finishes the pager; started() waits until
        // the frame chooser is started.
        form.findViewById(R.id.btnSubmit).performClick();
        Intent frames = started(ChooseFrameListActivity.class);
        assertTrue(pager.isFinishing());
        // The user signed in at setUp has only this business, so it sits at index 0.
        BusinessInfo added = businesses().get(0);
        // The frame chooser receives the new business's id as a string extra.
        assertEquals(String.valueOf(added.getBusi_id()), frames.getStringExtra("userBusinessId"));
        assertEquals("Asha Stores", added.getBusi_name());
        assertEquals("Restaurant", added.getBusiness_category());
        // The stored logo URL is fetched with a plain OkHttp client; a 200 shows the file is
        // served from that URL.
        okhttp3.Response logo = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(added.getBusi_logo()).build()).execute();
        assertEquals(200, logo.code()); // uploaded to the bucket
    }

    @Test
    public void aPoliticalProfileIsAddedOnceNameDesignationMobileAndPartyAreGiven() throws Exception {
        // currentItem 1 selects the political page of the same pager.
        AddBusinessPagerActivity pager = Robolectric.buildActivity(AddBusinessPagerActivity.class,
                new Intent(app, AddBusinessPagerActivity.class).putExtra("currentItem", 1)).setup().get();
        View form = page(pager, PoliticalBusinessFragment.class);
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etPoliticalName)).setText("Asha Rao");
        form.findViewById(R.id.btnSubmit).performClick();
        // Designation and mobile are filled together, so the next submit reaches the party check.
        assertEquals("Please enter designation", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etDesignation)).setText("MLA");
        ((EditText) form.findViewById(R.id.etNumberOne)).setText("9876500000");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select party", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.tvCategory).performClick();
        SelectPoliticalCategoryActivitty parties = Robolectric.buildActivity(SelectPoliticalCategoryActivitty.class,
                started(SelectPoliticalCategoryActivitty.class)).setup().get();
        // The chooser's recyclerView field is read directly; more than one row is needed for row
        // 1.
        await(() -> parties.recyclerView.getAdapter() != null && parties.recyclerView.getAdapter().getItemCount() > 1);
        // Here the whole row takes the click, unlike the business chooser's inner linearmain.
        row(parties.recyclerView, 1).performClick();
        assertEquals("Party A", ((TextView) form.findViewById(R.id.tvCategory)).getText().toString());

        form.findViewById(R.id.btnSubmit).performClick();
        // Waiting for the frame chooser ensures the submit went through before the profile list is
        // read.
        started(ChooseFrameListActivity.class);
        PoliticalBusinessItem added = ApiClient.getRestApis().getmyAllPoliticalBusinessList(token, "").execute().body()
                .getBusiness_list().get(0);
        assertEquals("Asha Rao", added.getPb_name());
        // The party of row 1 is stored as pb_pc_id "2".
        assertEquals("2", added.getPb_pc_id());
    }

    /** A dark watermark freed of its background and cropped, then removed by its label, is not sent with the profile. */
    @Test
    public void aRemovedDarkWatermarkIsNotSentWithThePoliticalProfile() throws Exception {
        android.net.Uri image = pickedImage();
        // Buys a background-removal plan with a payment id from the rule; the remaining credits
        // are then copied into prefs as the home screen would.
        ApiClient.getRestApis().purchaseBGRemovePlan(token, "1", ServerRule.payment(), "INR").execute();
        prefs.putString("available_credits", String.valueOf(ApiClient.getRestApis().getBGRemoveCreditPlan(token).execute().body().getRemaining_bg_credit())); // as the home screen leaves it
        AddBusinessPagerActivity pager = Robolectric.buildActivity(AddBusinessPagerActivity.class,
                new Intent(app, AddBusinessPagerActivity.class).putExtra("currentItem", 1)).setup().get();
        View form = page(pager, PoliticalBusinessFragment.class);
        // The dark watermark slot opens a dialog; both the dialog and its gallery button are
        // awaited before it is used.
        form.findViewById(R.id.frameWatermarkDark).performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery) != null);
        galleryPictureFreedAndCropped(pager, image);
        TextView label = form.findViewById(R.id.tvWatermarkDark);
        // Once a picture is kept, the slot's label turns into its remove text; tapping it removes
        // the watermark.
        assertEquals(pager.getString(R.string.lbl_remove_watermark_dark), label.getText().toString());
        label.performClick(); // remove

        submittedWithNameDesignationMobileAndParty(form);
        String dark = politicalProfiles().get(0).getPb_watermark_dark();
        // An absent or empty value both count as not sent.
        assertTrue("dark watermark sent: " + dark, dark == null || dark.isEmpty());
    }

    /** The political form's name, designation and mobile typed, the list's first party picked, and the form submitted. */
    private void submittedWithNameDesignationMobileAndParty(View form) throws Exception {
        ((EditText) form.findViewById(R.id.etPoliticalName)).setText("Asha Rao");
        ((EditText) form.findViewById(R.id.etDesignation)).setText("MLA");
        ((EditText) form.findViewById(R.id.etNumberOne)).setText("9876500000");
        // The same party flow as in the add test: chooser from its intent, row 1 tapped, then
        // submit.
        form.findViewById(R.id.tvCategory).performClick();
        SelectPoliticalCategoryActivitty parties = Robolectric.buildActivity(SelectPoliticalCategoryActivitty.class,
                started(SelectPoliticalCategoryActivitty.class)).setup().get();
        await(() -> parties.recyclerView.getAdapter() != null && parties.recyclerView.getAdapter().getItemCount() > 1);
        row(parties.recyclerView, 1).performClick();
        form.findViewById(R.id.btnSubmit).performClick();
        // Waits for the frame chooser so the profile exists on the server before the caller reads
        // it.
        started(ChooseFrameListActivity.class);
    }

    /** The slot's dialog ▸ Gallery: the picture, freed of its background for a credit and cropped, taken back by the pager. */
    private void galleryPictureFreedAndCropped(AddBusinessPagerActivity pager, android.net.Uri image) throws Exception {
        // The gallery button starts a picker for result, recorded by the pager's shadow and
        // answered by hand.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery).performClick();
        Intent pick = shadowOf(pager).getNextStartedActivityForResult().intent;
        // The answer carries the image URI and the copy's path under extra.file_path, the extra
        // the fragment reads.
        shadowOf(pager).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image)
                .putExtra("extra.file_path", new java.io.File(app.getFilesDir(), "picked.png").getPath()));
        // The background-removal dialog is a static field of the fragment; its remove choice
        // starts the crop screen.
        PoliticalBusinessFragment.backgroundRemoveDialog.findViewById(R.id.linearBgRemove).performClick();
        Intent crop = started(com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoBusiness.class);
        ActivityController<com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoBusiness> cropper =
                Robolectric.buildActivity(com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoBusiness.class, crop).setup();
        cropper.get().findViewById(R.id.done).performClick();
        shadowOf(pager).receiveResult(crop, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
    }

    /** A party logo picked from the list is sent as it was picked after a dark logo is freed of its background and cropped. */
    @Test
    public void aListedPartyLogoIsSentAfterADarkLogoIsCropped() throws Exception {
        android.net.Uri image = pickedImage();
        ApiClient.getRestApis().purchaseBGRemovePlan(token, "1", ServerRule.payment(), "INR").execute();
        prefs.putString("available_credits", String.valueOf(ApiClient.getRestApis().getBGRemoveCreditPlan(token).execute().body().getRemaining_bg_credit())); // as the home screen leaves it
        AddBusinessPagerActivity pager = Robolectric.buildActivity(AddBusinessPagerActivity.class,
                new Intent(app, AddBusinessPagerActivity.class).putExtra("currentItem", 1)).setup().get();
        View form = page(pager, PoliticalBusinessFragment.class);
        // The logo slot opens a dialog with a list of party logos instead of going straight to a
        // picker.
        form.findViewById(R.id.frameLogo).performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rvLogos) != null);
        // Kept so the await below can tell the dark slot's dialog apart from this one.
        android.app.Dialog logos = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView list = logos.findViewById(R.id.rvLogos);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        row(list, 0).performClick();
        // the picked logo is drawn and kept a moment (1 ms) after it is loaded
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            return !PoliticalBusinessFragment.logoPath.isEmpty();
        });
        // The list logo's bytes are read before the dark logo step, so the later comparison is
        // against what was picked.
        byte[] partyLogo = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(PoliticalBusinessFragment.logoPath));

        form.findViewById(R.id.frameLogoDark).performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != logos
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery) != null);
        galleryPictureFreedAndCropped(pager, image);
        // The dark slot's label switching to its remove text shows the cropped dark logo was kept.
        assertEquals(pager.getString(R.string.lbl_remove_party_logo_dark), ((TextView) form.findViewById(R.id.tvLogoDark)).getText().toString());

        submittedWithNameDesignationMobileAndParty(form);
        String sent = politicalProfiles().get(0).getPb_party_logo();
        // The uploaded file is downloaded and compared byte for byte with the logo saved from the
        // list.
        byte[] uploaded = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(sent).build()).execute().body().bytes();
        org.junit.Assert.assertArrayEquals("party logo sent: " + sent, partyLogo, uploaded);
    }

    /** A returning user logs in by OTP on a fresh device: Home ▸ a festival ▸ the post, then Video, open with the frames he chose, in his order. */
    @Test
    public void aReturningUsersEditorsOpenWithHisFramesAfterAnOtpLogIn() throws Exception {
        BusinessInfo business = currentBusiness(prefs, token);
        // Type "1" sets the business's favourite frames to ids 3, 1, 2 in that order; type "2"
        // below sets 5, 4 for the political profile.
        ApiClient.getRestApis().setFavouriteFrames(token, "1", "3,1,2", String.valueOf(business.getBusi_id())).execute();
        addPolitical("Asha Rao");
        ApiClient.getRestApis().setFavouriteFrames(token, "2", "5,4", String.valueOf(politicalProfiles().get(0).getPb_id())).execute();
        // The mobile is read before the prefs are cleared, since the login screens need it.
        String mobile = prefs.getString("user_number");
        // commit() clears synchronously, so the splash in phone() sees no session.
        prefs.sharedPreferences.edit().clear().commit(); // a fresh device

        // With no session left, the screen the splash starts is the log-in screen, built from that
        // intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, phone(app)).setup().get();
        ((EditText) login.findViewById(R.id.et_number)).setText(mobile);
        login.findViewById(R.id.linearLogin).performClick();
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, started(OtpActivity.class)).setup().get();
        ((EditText) otp.findViewById(R.id.et_otp)).setText(ServerRule.otp(mobile));
        LanguagesActivity languages = Robolectric.buildActivity(LanguagesActivity.class, started(LanguagesActivity.class)).setup().get();
        RecyclerView list = languages.findViewById(R.id.rvLanguages);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The first language is picked, then next starts Home.
        row(list, 0).findViewById(R.id.linearMain).performClick();
        languages.findViewById(R.id.btn_next).performClick();
        FragmentSwitcher.instance = null; // a fresh process: an earlier test's HomeActivity is never destroyed
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started(HomeActivity.class)).setup().get();
        // The dashboard fragment is found by its tag to reach its festival list.
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // Besides festivals, both light frame lists must be in prefs before a post is opened,
        // since the editors' frame lists are checked below.
        await(() -> dashboard.festivalList.getAdapter() != null && dashboard.festivalList.getAdapter().getItemCount() > 0
                && prefs.getString("dynamic_frame_list_light") != null && prefs.getString("dynamic_political_frame_list_light") != null);
        row(dashboard.festivalList, 0).performClick();
        // The first festival opens the posts screen; the static images list fills once its posts
        // load.
        ChoosePhotoActivity posts = Robolectric.buildActivity(ChoosePhotoActivity.class, started(ChoosePhotoActivity.class)).setup().get();
        await(() -> !SelectImageFragment.images.isEmpty());

        posts.findViewById(R.id.btn_next).performClick();
        // The camera choice of the next-dialog opens the post as a business post.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick(); // as a business post
        CustomChooseFramePhotoActivity post = Robolectric.buildActivity(CustomChooseFramePhotoActivity.class,
                started(CustomChooseFramePhotoActivity.class)).setup().get();
        // For a dark first post only favourite 2 of 3, 1, 2 is expected; for a light one 3 and 1,
        // keeping the user's order.
        boolean dark = "dark".equals(ChoosePhotoActivity.postMode); // the festival's posts come shuffled, a light or a dark one first
        assertEquals(dark ? "[2]" : "[3, 1]", ids(post.businessFrames)); // his business's frames of the post's kind, in his order
        posts.findViewById(R.id.btn_next).performClick();
        // The gallery choice opens the post as a political post; from 5, 4, dark expects [5] and
        // light [4].
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery).performClick(); // as a political post
        CustomChooseFramePhotoActivity politicalPost = Robolectric.buildActivity(CustomChooseFramePhotoActivity.class,
                started(CustomChooseFramePhotoActivity.class)).setup().get();
        assertEquals(dark ? "[5]" : "[4]", ids(politicalPost.colorFrames));
        // On the video tab the first video is tapped, then next and the camera choice open it as a
        // business video.
        posts.findViewById(R.id.linearVideo).performClick();
        await(() -> SelectVideoFragment2.adapter != null && SelectVideoFragment2.adapter.getItemCount() > 0);
        row(SelectVideoFragment2.recyclerView, 0).performClick();
        posts.findViewById(R.id.btn_next).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick(); // as a business video
        CustomChooseVideoFrameActivity video = Robolectric.buildActivity(CustomChooseVideoFrameActivity.class,
                started(CustomChooseVideoFrameActivity.class)).setup().get();
        // The expected list equals the light post's list whatever the post mode was.
        assertEquals("[3, 1]", ids(video.frames));
    }

    static String ids(List<DynamicFrameListItem> frames) {
        // List.toString gives the "[3, 1]" form that the expected strings use.
        return frames.stream().map(DynamicFrameListItem::getId).collect(java.util.stream.Collectors.toList()).toString();
    }

    @Test
    public void myProfilesAreListedAndTheOneTappedBecomesCurrent() throws Exception {
        addBusiness("Asha Stores");
        BusinessInfo second = addBusiness("Asha Sweets");
        FragmentSwitcher.instance = null; // a fresh process: an earlier test's HomeActivity is never destroyed
        // Home is set up before the list opens, so the returning start can reach this live Home.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        MyBusinessActivity screen = myBusinesses();
        RecyclerView list = page(screen, app.business.BusinessListFragment.class).findViewById(R.id.lvdata);
        // Exactly two rows, one per business added; row 1 is the second, "Asha Sweets".
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        // Tapping a row starts Home; the helper checks that the Home reached is drawn.
        returnsToADrawnHome(home, started(HomeActivity.class));
        assertEquals(second.getBusi_id(), new Gson().fromJson(prefs.getString("current_business"), BusinessInfo.class).getBusi_id());
        // The server marks the tapped business with is_current_business "1".
        assertEquals("1", businesses().get(1).is_current_business());
        // Neither business has a plan, so the stored premium flag stays false.
        assertEquals(false, prefs.getBoolean("is_premium")); // a free plan

        addPolitical("Asha Rao");
        addPolitical("Ravi Rao");
        MyBusinessActivity political = myBusinesses();
        // The political list fragment is found before its tab is tapped; its list fills after the
        // tab is selected.
        RecyclerView profiles = page(political, app.business.BusinessListFragment2.class).findViewById(R.id.lvdata);
        political.findViewById(R.id.linearPoliticalBusiness).performClick(); // the political tab
        await(() -> profiles.getAdapter() != null && profiles.getAdapter().getItemCount() == 2);
        row(profiles, 1).performClick();
        returnsToADrawnHome(home, started(HomeActivity.class));
        assertEquals("Ravi Rao", new Gson().fromJson(prefs.getString("current_political_business"), PoliticalBusinessItem.class).getPb_name());
        // The tapped profile becomes current in prefs and is marked "yes" as default on the
        // server.
        assertEquals("yes", politicalProfiles().get(1).is_Default());
    }

    /** A plan bought for one business makes only that one premium: picking the other is not, nor does it get a card. */
    @Test
    public void aPlanMakesOnlyItsOwnBusinessPremium() throws Exception {
        BusinessInfo paid = addBusiness("Asha Stores");
        addBusiness("Asha Sweets");
        // An order of 199 is created, then paid with a signature the rule computes from order and
        // payment ids, for the first business only.
        String order = ApiClient.getRestApis().createOrder(token, "199").execute().body().getData().getOrder_id();
        String payment = ServerRule.payment();
        ApiClient.getRestApis().purchaseplan(ServerRule.signature(order, payment), payment, String.valueOf(paid.getBusi_id()),
                "1", "Android", token, "new", "1", order, "", "").execute();
        RecyclerView list = page(myBusinesses(), app.business.BusinessListFragment.class).findViewById(R.id.lvdata);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Row 1 is the unpaid second business; picking it leaves the premium flag false.
        row(list, 1).performClick();
        started(HomeActivity.class);
        assertEquals(false, prefs.getBoolean("is_premium"));
        assertEquals("Premium", businesses().get(0).getPlan_name());
        assertEquals("Free", businesses().get(1).getPlan_name());
        // Only one business appears in the premium list.
        assertEquals(1, ApiClient.getRestApis().getmyallbusinesspremium(token).execute().body().getData().size());
    }

    @Test
    public void aBusinessIsEditedFromItsRowAndDeletedAfterAWarning() throws Exception {
        addBusiness("Asha Stores");
        MyBusinessActivity screen = myBusinesses();
        RecyclerView list = page(screen, app.business.BusinessListFragment.class).findViewById(R.id.lvdata);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // The row's edit control opens the update screen with the business filled in.
        row(list, 0).findViewById(R.id.profileEdit).performClick();
        UpdateBusinessActivity edit = Robolectric.buildActivity(UpdateBusinessActivity.class,
                started(UpdateBusinessActivity.class)).setup().get();
        EditText name = edit.findViewById(R.id.etBusinessName);
        assertEquals("Asha Stores", name.getText().toString());
        name.setText("");
        // Clearing the name and updating gives the name toast and keeps the screen open.
        edit.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Please enter business name", ShadowToast.getTextOfLatestToast());
        name.setText("Asha Super Stores");
        edit.findViewById(R.id.btnUpdate).performClick();
        // A successful update shows a dialog titled "Approval Done"; its OK button finishes the
        // screen.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle) != null
                && "Approval Done".equals(((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString()));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("Asha Super Stores", businesses().get(0).getBusi_name());

        // Delete asks first; only the warning's OK removes the business, awaited on the server
        // list.
        row(list, 0).findViewById(R.id.tvDelete).performClick();
        android.app.Dialog warning = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to delete Business?",
                ((TextView) warning.findViewById(R.id.tvMessage)).getText().toString());
        warning.findViewById(R.id.btnOk).performClick();
        await(() -> businesses().isEmpty());
    }

    @Test
    public void aPoliticalProfileIsEditedFromItsRowAndDeletedAfterAWarning() throws Exception {
        addPolitical("Asha Rao");
        MyBusinessActivity screen = myBusinesses();
        RecyclerView list = page(screen, app.business.BusinessListFragment2.class).findViewById(R.id.lvdata);
        // The political tab must be selected for the political list to fill.
        screen.findViewById(R.id.linearPoliticalBusiness).performClick();
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        row(list, 0).findViewById(R.id.profileEdit).performClick();
        UpdateBusinessActivity edit = Robolectric.buildActivity(UpdateBusinessActivity.class,
                started(UpdateBusinessActivity.class)).setup().get();
        EditText designation = edit.findViewById(R.id.etDesignation);
        // The designation comes prefilled with "MLA", the value addPolitical sent.
        assertEquals("MLA", designation.getText().toString());
        designation.setText("");
        edit.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Please enter designation", ShadowToast.getTextOfLatestToast());
        designation.setText("MP");
        edit.findViewById(R.id.btnUpdate).performClick();
        // No approval dialog is awaited here; the server's designation turning to "MP" marks the
        // update.
        await(() -> "MP".equals(politicalProfiles().get(0).getPb_designation()));

        row(list, 0).findViewById(R.id.tvDelete).performClick();
        // Confirming the latest dialog deletes the profile, awaited until the list is empty.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        await(() -> politicalProfiles().isEmpty());
    }

    @Test
    public void theCurrentProfilesGetTheCategoryAndThePartyPicked() throws Exception {
        BusinessInfo business = addBusiness("Asha Stores");
        // category_type 3 makes the pick apply to the current profile stored here, not to a form.
        prefs.putString("current_business", new Gson().toJson(business));
        SelectBusinessCategoryActivitty categories = Robolectric.buildActivity(SelectBusinessCategoryActivitty.class,
                new Intent(app, SelectBusinessCategoryActivitty.class).putExtra("category_type", 3)).setup().get();
        RecyclerView list = categories.findViewById(R.id.lvdata);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // Row 2, "Education", is written both into current_business in prefs and to the server.
        row(list, 2).findViewById(R.id.linearmain).performClick();
        await(categories::isFinishing);
        assertEquals("Education", new Gson().fromJson(prefs.getString("current_business"), BusinessInfo.class).getBusiness_category());
        assertEquals("Education", businesses().get(0).getBusiness_category());

        addPolitical("Asha Rao");
        // The only political profile is made current the same way before its chooser opens.
        prefs.putString("current_political_business", new Gson().toJson(politicalProfiles().get(0)));
        SelectPoliticalCategoryActivitty parties = Robolectric.buildActivity(SelectPoliticalCategoryActivitty.class,
                new Intent(app, SelectPoliticalCategoryActivitty.class).putExtra("category_type", 3)).setup().get();
        await(() -> parties.recyclerView.getAdapter() != null && parties.recyclerView.getAdapter().getItemCount() > 2);
        row(parties.recyclerView, 2).performClick();
        await(parties::isFinishing);
        // Row 2's party is stored as "3", matching row 1 giving "2" in the add test.
        assertEquals("3", politicalProfiles().get(0).getPb_pc_id());
    }

    @Test
    public void theBusinessNameIsSpokenInALanguageThenPlayed() throws Exception {
        prefs.putString("current_business", new Gson().toJson(addBusiness("Asha Stores")));
        AudioListActivity audio = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        // The audio list fragment's rows are read from its rvdata list.
        RecyclerView list = page(audio, app.business.MyAudioListFragment.class).findViewById(R.id.rvdata);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Tapping a row before any clip exists only shows the generate-first toast.
        row(list, 0).findViewById(R.id.linearBackground).performClick();
        assertEquals("Audio is not Generated. Please Generate Audio First.", ShadowToast.getTextOfLatestToast());

        // The generate dialog comes prefilled with the current business's name.
        row(list, 0).findViewById(R.id.tvGenerate).performClick();
        assertEquals("Asha Stores", audio.businessNameInput.getText().toString()); // the business's name
        audio.businessNameInput.setText("");
        // An empty name is refused with the English-language toast.
        audio.dialog.findViewById(R.id.tvGenerateVoice).performClick();
        assertEquals("Enter name must be in - English Language", ShadowToast.getTextOfLatestToast());
        audio.businessNameInput.setText("Asha Stores");
        audio.dialog.findViewById(R.id.tvGenerateVoice).performClick();
        // Success stores the clip's URL under is_business_audio_url.
        await(() -> prefs.getString("is_business_audio_url") != null);

        String url = prefs.getString("is_business_audio_url");
        // The shadow media player needs media info for a data source; a 1000 ms clip is registered
        // for that URL.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        row(list, 0).findViewById(R.id.linearBackground).performClick();
        // A row tap now plays the stored URL, seen as the player's data source.
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(url), shadowOf(audio.mediaPlayer).getDataSource());

        // Another name gets a clip of its own, spoken from that name.
        row(list, 0).findViewById(R.id.tvGenerate).performClick();
        audio.businessNameInput.setText("Ravi Sweets and Snacks");
        audio.dialog.findViewById(R.id.tvGenerateVoice).performClick();
        // A second name yields a new URL, awaited until it differs from the first.
        await(() -> !url.equals(prefs.getString("is_business_audio_url")));
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        byte[] first = http.newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().bytes();
        byte[] second = http.newCall(new okhttp3.Request.Builder().url(prefs.getString("is_business_audio_url")).build()).execute().body().bytes();
        // Both clips are downloaded; the longer name must give more bytes, and the first must
        // exceed 1000 bytes.
        assertTrue(first.length > 1000 && second.length > first.length);
    }

    /** A picked logo offers background removal: refused with no credit, else it costs one and the crop opens. */
    @Test
    public void aLogoBackgroundIsRemovedOnlyWhileCreditsLast() throws Exception {
        android.net.Uri image = pickedImage();
        java.io.File png = new java.io.File(app.getFilesDir(), "picked.png");
        AddBusinessPagerActivity pager = Robolectric.buildActivity(AddBusinessPagerActivity.class,
                new Intent(app, AddBusinessPagerActivity.class).putExtra("currentItem", 0)).setup().get();
        View form = page(pager, AddBusinessFragment.class);

        // Zero credits first: removal is refused with a toast, the sheet closes, and the logo
        // stays the picked file.
        prefs.putString("available_credits", "0"); // as the home screen leaves it
        pickLogo(pager, form, image, png).findViewById(R.id.linearBgRemove).performClick();
        assertEquals("You don't have enough credits to use this bg", ShadowToast.getTextOfLatestToast());
        assertTrue(!AddBusinessFragment.previewDialog.isShowing());
        assertEquals(png.getPath(), AddBusinessFragment.logoPath);

        // After a purchase, the credits the server reports are copied into prefs.
        ApiClient.getRestApis().purchaseBGRemovePlan(token, "1", ServerRule.payment(), "INR").execute();
        long bought = ApiClient.getRestApis().getBGRemoveCreditPlan(token).execute().body().getRemaining_bg_credit();
        prefs.putString("available_credits", String.valueOf(bought));
        pickLogo(pager, form, image, png).findViewById(R.id.linearBgRemove).performClick();
        // With credits, removal opens the crop screen and lowers both counts by one, from bought
        // to bought − 1.
        started(com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoBusiness.class);
        assertEquals(String.valueOf(bought - 1), prefs.getString("available_credits"));
        assertEquals(bought - 1, (long) ApiClient.getRestApis().getBGRemoveCreditPlan(token).execute().body().getRemaining_bg_credit());
        // A bitmap for the crop is held in the fragment's static field.
        assertNotNull(AddBusinessFragment.defaultBitmap);
    }

    /** The picker's answer: a gallery image (content URI; white with a blue dot) and the copy it keeps. */
    private android.net.Uri pickedImage() throws java.io.IOException {
        // An 8×8 white bitmap with one blue pixel at (4, 4), compressed as PNG, which ignores the
        // quality argument.
        android.graphics.Bitmap logo = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        logo.eraseColor(0xFFFFFFFF);
        logo.setPixel(4, 4, 0xFF0000FF);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        logo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, bytes);
        android.net.Uri image = android.net.Uri.parse("content://picker.test/images/7");
        // The supplier makes a new stream on each call, so every open of the URI reads all bytes.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(image, () -> new java.io.ByteArrayInputStream(bytes.toByteArray()));
        // The same bytes go to picked.png, the path handed back as extra.file_path.
        java.nio.file.Files.write(new java.io.File(app.getFilesDir(), "picked.png").toPath(), bytes.toByteArray());
        // Granted so reading images is not stopped by a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        return image;
    }

    /** Taps the logo slot and hands back the picker's answer; the background-removal sheet it opens. */
    private static android.app.Dialog pickLogo(AddBusinessPagerActivity pager, View form, android.net.Uri image, java.io.File png) {
        // The slot starts a picker for result; its intent is taken from the pager's shadow.
        form.findViewById(R.id.frameLogo).performClick();
        Intent pick = shadowOf(pager).getNextStartedActivityForResult().intent;
        // A RESULT_OK answer with the image and its copy's path goes back to the pager.
        shadowOf(pager).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(image).putExtra("extra.file_path", png.getPath()));
        // The fragment shows its static preview dialog on handling the answer; that dialog is
        // returned for the caller's choice.
        assertTrue(AddBusinessFragment.previewDialog.isShowing());
        return AddBusinessFragment.previewDialog;
    }
}
