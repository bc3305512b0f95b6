/*
 * Runs the share screens end to end under Robolectric against the server that ServerRule starts
 * for the whole class. Before each test the user signs in with an OTP, and the screens are started
 * with the intents the app itself sends. saveAndShare writes a cached PNG and opens the save
 * screen. next clicks a button there and starts whatever screen that click launched, and
 * linkFacebookPage answers the Facebook sign-in with a built token. The tests share the token, the
 * external folder set by picturesOnDevice and the provider registered under "media". Background
 * replies reach the main looper late, so await polls and idles until a condition holds.
 */
package com.obbelio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.karumi.dexter.Dexter;
import com.obbelio.app.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.fragment.FragmentSwitcher;
import app.linkedin.LinkedInAuthActivity;
import com.twitter.sdk.android.core.identity.OAuthActivity;
import app.model.AllScheduleItem;
import app.network2.ApiClient;
import stubs.server.ServerRule;

/**
 * The share part's jobs from the screens that the app starts, on the server stand-in: save and
 * share a post, link a Facebook page (the SDK's sign-in screen answered by the test), post now and
 * see it in the history, schedule a post, list and open the saved posts; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareFlowTest {

    /**
     * The rule is static, so every test in the class talks to one server whose data outlives each
     * test; each test therefore signs in with its own number, and reads by token see only that
     * user's data.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * The Application that Robolectric builds for the test, used to start screens and to open the
     * session preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Session token from the OTP login, kept so tests can read linked accounts and scheduled posts
     * straight from the server, apart from what the screens show.
     */
    private String token;

    /** A signed-in user (OTP login on the stand-in). */
    @Before
    public void signIn() throws Exception {
        BusinessJobsTest.phone(RuntimeEnvironment.getApplication());
        // The number is 9,000,000,000 plus nanoTime modulo 999,999,999; a remainder of 123,456,789
        // gives "9123456789". A new number per test keeps users apart on the shared server.
        String mobile = String.valueOf(9_000_000_000L + System.nanoTime() % 999_999_999L);
        // The login below is given the code that ServerRule.otp reports for the same number, so
        // this request must run first; its response is not checked.
        ApiClient.getRestApis().sendLoginOTP("+91", mobile, "1", "device", "android", "fcm").execute();
        // execute() is synchronous; a failed login leaves body() null, and the test then fails
        // here with an exception.
        token = ApiClient.getRestApis().login(mobile, "device", "android", "+91", ServerRule.otp(mobile), "fcm", "1")
                .execute().body().getToken();
        // commit writes before returning, unlike apply, so the token is stored before any screen
        // below is built.
        app.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE).edit().putString("user_token", token).commit();
        FacebookSdk.sdkInitialize(app); // as the app's start (SplashActivity) does
        // As on a device, the public folders (Pictures) lie in the external storage (FileProvider's root).
        picturesOnDevice();
        // A fresh process: no FileProvider roots of an earlier test's folders, no Dexter request left pending.
        Field roots = FileProvider.class.getDeclaredField("sCache"), dexter = Dexter.class.getDeclaredField("instance");
        // Both fields are private statics, hence setAccessible, and get(null) and set(null, null)
        // with no instance.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        dexter.setAccessible(true);
        // Nulling the static drops the Dexter instance kept by an earlier test.
        dexter.set(null, null);
    }

    /** As on a device: the public folders (Pictures) in the external storage, the media provider writing files there. */
    static void picturesOnDevice() {
        // The parent of the Pictures folder becomes the external storage root; if Pictures is
        // <root>/Pictures, the root is <root>, so files saved under Pictures fall inside it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // "media" is the MediaStore authority, so the app's inserts into MediaStore content URIs
        // reach MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    /**
     * The device's media provider: an insert is a file under the public folder it names. (Robolectric's
     * own refuses the "image/jpg" type that the app saves under, which a device's accepts.)
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * The index of a file in this list is the id placed at the end of the URI that insert
         * returns, and openFile reads it back from there.
         */
        private final List<File> files = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // RELATIVE_PATH is resolved under the external root; for saved() to find the file, the
            // app's path must lead to Pictures/ObbeLio.
            File dir = Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            dir.mkdirs();
            // Only the path is recorded here; the file itself is created when the app opens the
            // URI for writing.
            files.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            // The first insert returns uri/0 and the second uri/1, since size minus one is the
            // index of the entry just added.
            return Uri.withAppendedPath(uri, String.valueOf(files.size() - 1));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // A URI whose last segment is not a number from insert makes parseInt or get throw.
            // MODE_CREATE is added so that even a mode string without create, such as "r", opens a
            // file that does not exist yet.
            return ParcelFileDescriptor.open(files.get(Integer.parseInt(uri.getLastPathSegment())),
                    ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * Only insert and openFile do work. query and getType answer null and delete and update
         * report 0 rows, so nothing stored is visible through them.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Checks the condition first and returns at once if it holds. Otherwise it makes up to 500
     * rounds of a 10 ms sleep and a main looper idle, about five seconds, then asserts, so a
     * condition that never holds fails the test. A reply that lands after three rounds returns in
     * about 30 ms.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Server replies are handed to the main thread, and only idling the looper runs them
            // and the UI updates they trigger.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass replaces any component, so both a bare Intent and one read back from another
        // screen work. setup runs create, start, resume and makes the screen visible.
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    private static File saved(String name) {
        // The name "abc" gives <Pictures>/ObbeLio/abc.jpg; length() is 0 for a missing file, which
        // is why tests assert a length above 0.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/" + name + ".jpg");
    }

    /** The save and share screen, as the editors start it with their finished post. */
    private SaveAndShareActivity saveAndShare(String imageType) throws Exception {
        // A solid 64 by 64 image is enough, as only a saved, non-empty file is checked.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        // The same cache file is overwritten on each call and passed as a plain path, not a
        // content URI.
        File post = new File(app.getCacheDir(), "post.png");
        try (FileOutputStream out = new FileOutputStream(post)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // image_type "1" triggers the premium watermark notice for a user with no plan; "0" does
        // not.
        return start(SaveAndShareActivity.class, new Intent().putExtra("uri", post.getPath()).putExtra("image_type", imageType));
    }

    /** Clicks a button of the save and share screen and starts the screen it opens. */
    private <T extends Activity> T next(SaveAndShareActivity from, int button, Class<T> type) throws Exception {
        while (shadowOf(from).getNextStartedActivity() != null) ; // screens started before
        // The drain above means the only started intent read after this click is the one this
        // click launched.
        from.findViewById(button).performClick();
        // peek leaves the intent queued, so the get below still reads it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return start(type, started);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Robolectric does not lay out views, so measure and layout with a phone-sized box bind
        // the rows; a row that is not laid out gives null below, and callers then fail on
        // itemView.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void savesThePostToPicturesAndSharesItThroughTheFileProvider() throws Exception {
        SaveAndShareActivity screen = saveAndShare("0");
        // The save is checked right after the click with no await, so saving on this screen
        // finishes within the click.
        screen.findViewById(R.id.btnsubmit).performClick();
        assertTrue(saved(screen.getImageName()).length() > 0);

        screen.findViewById(R.id.btnshare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The share starts a chooser; the real ACTION_SEND intent rides inside it as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is a content URI whose authority is "obbelio", not a file path.
        assertEquals("obbelio", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void theGreetingsSaveScreenSavesThePostOnceTheCameraIsAllowed() throws Exception {
        File post = new File(app.getCacheDir(), "greeting.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(post)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA); // asked by the save (Dexter)
        SaveAndShareActivityNew screen = start(SaveAndShareActivityNew.class, new Intent().putExtra("uri", post.getPath())
                .putExtra("way", "cover").putExtra("image_type", "0").putExtra("isAudio", false).putExtra("isPolitical", false)
                .putExtra("isCustom", false).putExtra("image_height", "1080").putExtra("image_width", "1080"));
        // Unlike the older screen, this save goes through the permission request first, so the
        // file appears only after the looper runs.
        screen.findViewById(R.id.btnsubmit).performClick();
        await(() -> saved(screen.imageName).length() > 0);
    }

    @Test
    public void aPremiumPostWithoutPlanOrFreeDownloadsGetsTheWatermarkNotice() throws Exception {
        SaveAndShareActivity screen = saveAndShare("1");
        // The notice is shown while the screen starts, with no click needed.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof AlertDialog && notice.isShowing());
        assertEquals("Buy Premium plan and remove watermark",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());

        ((AlertDialog) notice).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "Buy Premium"
        // Idling runs the work the positive button posts, such as starting the premium screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent premium = shadowOf(screen).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("1", premium.getStringExtra("plan_id"));
        assertEquals("1", premium.getStringExtra("business_type"));
        assertEquals("new", premium.getStringExtra("plan_type"));
        // Choosing premium also finishes the save screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoLinkedAccountPostAndScheduleOpenTheAccountsScreen() throws Exception {
        // A new user has no linked account, so both buttons open the accounts screen instead of
        // the share or schedule screen; each starts from a fresh save screen.
        next(saveAndShare("0"), R.id.btnsharepost, SharePostActivity.class);
        next(saveAndShare("0"), R.id.btnschedule, SharePostActivity.class);
    }

    /** Clicks an "add" button of the accounts screen and answers Facebook's sign-in screen with a token. */
    private static void facebookSignIn(SharePostActivity screen, int button) {
        screen.findViewById(button).performClick();
        // The Facebook SDK starts its sign-in screen for a result; the test answers that request
        // instead of running it.
        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
        Bundle extras = signIn.getBundleExtra("com.facebook.LoginFragment:Request");
        // The request carries the application id and the permissions asked for, and the built
        // token copies both.
        LoginClient.Request request = extras.getParcelable("request");
        // 3,600,000 ms is one hour, used both as the token's expiry and as its data access expiry.
        Date later = new Date(System.currentTimeMillis() + 3_600_000);
        // nanoTime makes each token string distinct. All requested permissions are granted, with
        // none declined or expired.
        AccessToken account = new AccessToken("token-" + System.nanoTime(), request.getApplicationId(), "fb-user",
                request.getPermissions(), Collections.emptySet(), Collections.emptySet(), AccessTokenSource.WEB_VIEW, later, new Date(), later);
        // Delivered as RESULT_OK under the result key the SDK reads, as if the sign-in screen had
        // returned.
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, account)));
    }

    /** Profile ▸ social accounts: add Facebook pages, sign in, choose the page. */
    private SharePostActivity linkFacebookPage() throws Exception {
        SharePostActivity screen = start(SharePostActivity.class, new Intent());
        facebookSignIn(screen, R.id.ivAddFacebookPage);
        // The pages dialog opens only after the sign-in result has been processed.
        await(() -> screen.pagesDialog != null && screen.pagesDialog.isShowing());
        // Marks the first listed page, then tvSelected confirms the choice.
        row(screen.getPagesRecycler(), 0).itemView.findViewById(R.id.addAccount).performClick();
        screen.pagesDialog.findViewById(R.id.tvSelected).performClick();
        // The list fills only after the server confirms the link.
        await(() -> !screen.facebookPages.isEmpty());
        return screen;
    }

    @Test
    public void linksAFacebookPageAndRemovesIt() throws Exception {
        SharePostActivity screen = linkFacebookPage();
        assertEquals("facebook_page", screen.facebookPages.get(0).getType());
        // Checked on the server by token: exactly one linked page for this new user.
        assertEquals(1, ApiClient.getRestApis().getLinkedAccounts(token).execute().body().getData().getFacebookPages().size());

        row(screen.facebookPageList, 0).itemView.findViewById(R.id.tvRemoveAccount).performClick();
        // The screen's progress dialog hides when the remove request has finished.
        await(() -> !screen.getCustomDialog().isShowing());
        assertTrue(ApiClient.getRestApis().getLinkedAccounts(token).execute().body().getData().getFacebookPages().isEmpty());
    }

    @Test
    public void linksTheInstagramAccountBehindAFacebookProfile() throws Exception {
        SharePostActivity screen = start(SharePostActivity.class, new Intent());
        // The same Facebook sign-in, started from the Instagram button; the linked profile comes
        // from that Facebook sign-in.
        facebookSignIn(screen, R.id.ivAddInstagram);
        await(() -> !screen.instagramProfiles.isEmpty());
        assertEquals("instagram", screen.instagramProfiles.get(0).getType());
    }

    @Test
    public void linksALinkedInProfileThroughItsSignInScreen() throws Exception {
        SharePostActivity screen = start(SharePostActivity.class, new Intent());
        screen.findViewById(R.id.ivAddLinkedin).performClick();
        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The LinkedIn sign-in screen is run with the intent the accounts screen started, and
        // whatever result it set during setup is passed back.
        Activity linkedIn = Robolectric.buildActivity(LinkedInAuthActivity.class, signIn).setup().get();
        shadowOf(screen).receiveResult(signIn, shadowOf(linkedIn).getResultCode(), shadowOf(linkedIn).getResultIntent());
        await(() -> !screen.linkedinProfiles.isEmpty());
        assertEquals("linkedin", screen.linkedinProfiles.get(0).getType());
    }

    @Test
    public void linksATwitterAccountFromProfilesSocialAccounts() throws Exception {
        BusinessJobsTest.signIn(new app.prefs.PreferenceStore(app), ""); // the whole session Home reads
        // Unlike the other link tests, this screen is built from the intent that
        // PaymentJobsTest.fromHome returns, not from an empty one.
        Intent accounts = PaymentJobsTest.fromHome(R.id.nav_profile, "AccountFragment", R.id.linearsocialAccount, SharePostActivity.class);
        SharePostActivity screen = Robolectric.buildActivity(SharePostActivity.class, accounts).setup().get();
        screen.findViewById(R.id.ivAddTwitter).performClick();
        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity twitter = Robolectric.buildActivity(OAuthActivity.class, signIn).setup().get();
        // The result the sign-in screen set during setup is handed back to the accounts screen, as
        // in the LinkedIn test.
        shadowOf(screen).receiveResult(signIn, shadowOf(twitter).getResultCode(), shadowOf(twitter).getResultIntent());
        await(() -> !screen.twitterProfiles.isEmpty());
        assertEquals("twitter", screen.twitterProfiles.get(0).getType());
    }

    @Test
    public void postsNowToTheLinkedPageAndTheHistoryListsIt() throws Exception {
        // Linking first gives the share button a target, so it opens the posting screen instead of
        // the accounts screen.
        linkFacebookPage();
        SharePostSocialActivity share = next(saveAndShare("0"), R.id.btnsharepost, SharePostSocialActivity.class);
        // selectionState is set once the linked accounts have loaded, so the first row exists.
        await(() -> share.selectionState != null);
        row(share.socialRecycler, 0).itemView.findViewById(R.id.selectAccount).performClick();
        share.findViewById(R.id.materialButton).performClick();
        // The screen finishes only after the post succeeds.
        await(share::isFinishing);
        assertEquals("Posted successfully", ShadowToast.getTextOfLatestToast());

        ViewScheduleHistoryActivity history = start(ViewScheduleHistoryActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.rvdata);
        // Exactly one entry: the post just made by this new user.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The Facebook marker on the row shows the post went to the linked page.
        assertEquals(View.VISIBLE, row(list, 0).itemView.findViewById(R.id.fbSchedule).getVisibility());
    }

    private SchedulePostActivity scheduleScreen() throws Exception {
        linkFacebookPage();
        SchedulePostActivity screen = next(saveAndShare("0"), R.id.btnschedule, SchedulePostActivity.class);
        // The submit and account checks below need the accounts loaded first.
        await(() -> !screen.allAccounts.isEmpty());
        return screen;
    }

    /** Picks a date and a time in the screen's pickers, as the user does. */
    private static void pick(TextView dateText, TextView timeText, Calendar day, int hour, int minute) {
        // The date comes first; tapping the time with no date only shows "Please Select Date
        // First.".
        pickDate(dateText, day);
        timeText.performClick();
        // The click opens the time picker, so the latest dialog is that picker.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks a date in the screen's date picker, as the user does. */
    private static void pickDate(TextView dateText, Calendar day) {
        dateText.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed unchanged.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the picker's button before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void schedulesAPostForLater() throws Exception {
        SchedulePostActivity screen = scheduleScreen();
        Calendar later = Calendar.getInstance();
        // Two days ahead keeps 10:30 in the future whatever the current time.
        later.add(Calendar.DAY_OF_MONTH, 2);
        pick(screen.dateText, screen.timeText, later, 10, 30);
        row(screen.socialRecyclerView, 0).itemView.findViewById(R.id.selectAccount).performClick();
        screen.submitButton.performClick();
        await(screen::isFinishing);
        assertEquals("Post scheduled successfully", ShadowToast.getTextOfLatestToast());

        AllScheduleItem post = ApiClient.getRestApis().getScheduledPost(token).execute().body().getData().getAll().get(0);
        // The server keeps dd-MM-yyyy with a one-based month: day 5 with Calendar.MONTH 2 gives
        // "05-03-" and then the year.
        assertEquals(String.format("%02d-%02d-%d", later.get(Calendar.DAY_OF_MONTH), later.get(Calendar.MONTH) + 1, later.get(Calendar.YEAR)), post.getSpDate());
        assertEquals("10:30", post.getSpTime());
    }

    @Test
    public void profileListsTheScheduledPostsToRescheduleAndRemoveOne() throws Exception {
        // Runs the previous test as setup, leaving one scheduled post for this user.
        schedulesAPostForLater();
        FragmentSwitcher.instance = null; // a fresh process: an earlier test's HomeActivity is never destroyed
        // The controller is kept so the test can later check that Home is drawn again.
        ActivityController<HomeActivity> live = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = live.get();
        HomeActivity.bottomNavigation.setSelectedItemId(R.id.nav_profile);
        // Idling commits the fragment switch, so the profile fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(home).getNextStartedActivity() != null) ; // what Home's start opened
        home.getSupportFragmentManager().findFragmentByTag("AccountFragment").requireView().findViewById(R.id.linearViewSchedule).performClick();
        // The intent the schedule row's click started.
        ViewScheduleActivity scheduled = start(ViewScheduleActivity.class, shadowOf(home).getNextStartedActivity());
        // The loading dialog hides once the scheduled posts have arrived.
        await(() -> !scheduled.getCustomDialog().isShowing());
        RecyclerView list = scheduled.viewPager.getChildAt(0).findViewById(R.id.rvdata); // the tab "All"
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, 0).itemView.findViewById(R.id.tvReschedule).performClick();
        EditSchedulePostActivity edit = start(EditSchedulePostActivity.class, shadowOf(scheduled).getNextStartedActivity());
        await(() -> edit.socialRecycler.getAdapter() != null);
        Calendar later = Calendar.getInstance();
        // Three days ahead, a different day and time from the first schedule, so the change can be
        // seen.
        later.add(Calendar.DAY_OF_MONTH, 3);
        pick(edit.dateText, edit.timeText, later, 18, 45);
        edit.submitButton.performClick();
        await(edit::isFinishing);
        assertEquals("Post rescheduled successfully", ShadowToast.getTextOfLatestToast());
        BusinessJobsTest.returnsToADrawnHome(live, BusinessJobsTest.started(HomeActivity.class));
        // The server's copy now carries the new time.
        AllScheduleItem post = ApiClient.getRestApis().getScheduledPost(token).execute().body().getData().getAll().get(0);
        assertEquals("18:45", post.getSpTime());

        // The list from before the edit is reused; the same row's button removes the post.
        row(list, 0).itemView.findViewById(R.id.btn_next).performClick();
        await(() -> "Scheduled post removed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ApiClient.getRestApis().getScheduledPost(token).execute().body().getData().getAll().isEmpty());
    }

    @Test
    public void scheduleNeedsADateAFutureTimeAndAnAccount() throws Exception {
        SchedulePostActivity screen = scheduleScreen();
        // Submitting with nothing chosen stops at the first check, the date.
        screen.submitButton.performClick();
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
        screen.timeText.performClick();
        assertEquals("Please Select Date First.", ShadowToast.getTextOfLatestToast());

        // Midnight today has already passed, so the time is refused.
        pick(screen.dateText, screen.timeText, Calendar.getInstance(), 0, 0);
        assertEquals("Please Select Future Time from Current time", ShadowToast.getTextOfLatestToast());
        // A refused time is not written into the field.
        assertFalse("00:00".equals(screen.timeText.getText().toString()));
        row(screen.socialRecyclerView, 0).itemView.findViewById(R.id.selectAccount).performClick();
        // With the time refused, the account alone is not enough.
        screen.submitButton.performClick();
        assertEquals("Please Select Time", ShadowToast.getTextOfLatestToast());
        // A second click deselects the account, which the last check relies on.
        row(screen.socialRecyclerView, 0).itemView.findViewById(R.id.selectAccount).performClick();

        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow at 9:00 is a valid future time, so only the missing account remains.
        pick(screen.dateText, screen.timeText, later, 9, 0);
        screen.submitButton.performClick();
        assertEquals("Please Select One Social type", ShadowToast.getTextOfLatestToast());
        // None of the failed submits created a scheduled post on the server.
        assertTrue(ApiClient.getRestApis().getScheduledPost(token).execute().body().getData().getAll().isEmpty());
    }

    @Test
    public void aTimeKeptForALaterDayIsCheckedAgainWhenTheDayBecomesToday() throws Exception {
        SchedulePostActivity screen = scheduleScreen();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 1);
        // Midnight tomorrow is in the future, so it is kept.
        pick(screen.dateText, screen.timeText, later, 0, 0);
        // Moving the date to today checks the kept time again, and midnight today is refused.
        pickDate(screen.dateText, Calendar.getInstance());
        assertEquals("Please Select Future Time from Current time", ShadowToast.getTextOfLatestToast());
        row(screen.socialRecyclerView, 0).itemView.findViewById(R.id.selectAccount).performClick();
        screen.submitButton.performClick();
        // The refused time is cleared, so submit asks for a time again.
        assertEquals("Please Select Time", ShadowToast.getTextOfLatestToast());
        assertTrue(ApiClient.getRestApis().getScheduledPost(token).execute().body().getData().getAll().isEmpty());
    }

    @Test
    public void myPostsListsTheSavedPostsAndOpensOne() throws Exception {
        SaveAndShareActivity save = saveAndShare("0");
        // A saved post is needed for the list to show one row.
        save.findViewById(R.id.btnsubmit).performClick();
        MyPostActivity posts = start(MyPostActivity.class, new Intent());
        RecyclerView list = posts.findViewById(R.id.rvdata);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).itemView.findViewById(R.id.lay_main).performClick();
        // Tapping a row opens a dialog that offers sharing.
        Dialog opened = ShadowDialog.getLatestDialog();
        assertTrue(opened.isShowing());
        assertNotNull(opened.findViewById(R.id.btnshare));
    }
}
