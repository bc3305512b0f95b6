/*
 * Drives the signed-in home flows of the app under Robolectric, building real activities against
 * the ServerRule's HTTP server and polling with BusinessJobsTest's await helper until asynchronous
 * answers arrive. Each test starts from the session that signIn writes into PreferenceStore after
 * a real OTP log-in, so every screen it builds sees a token the server issued. Helpers lay lists
 * out at a fixed 1080 by 1920 size so rows get view holders, click a row or a view inside it, and
 * take the next recorded activity start from the shadow application. Static fields on activities
 * and fragments (FragmentSwitcher.instance, HomeActivity.bottomNavigation,
 * SelectImageFragment.images and others) carry state between screens and between tests, which is
 * why signIn resets some of them first.
 */
package com.obbelio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obbelio.app.activity.BusinessJobsTest.await;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.karumi.dexter.DexterActivity;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.obbelio.app.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;


import app.business.AccountFragment;
import app.business.BusinessPoliticalTabsFragment;
import app.business.CustomBusinessFragment2;
import app.business.CustomGreetingsFragment;
import app.business.HomeFragment;
import app.business.MoreToolsFragNew;
import app.business.SelectImageFragment;
import app.business.SelectImageFragment2;
import app.fragment.FragmentSwitcher;
import app.model.LoginResponse;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

/**
 * The home jobs from a signed-in session, through the real screens and the server stand-in:
 * dashboard and tabs, festival posts, stories, greeting paging, business categories, daily-post
 * categories, quotes and their daily limit, search, how-to-use and the partnership form.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * JUnit applies a ClassRule once around the whole class rather than around each test, so this
     * one static instance serves every test method here.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * Robolectric's application for the running test; its shadow records the activity starts the
     * code under test makes, which nextStarted and the drain loops read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Works on the preferences the screens read and write, as the later checks on current_business
     * and is_suvichar_remaining_limit rely on.
     */
    private final PreferenceStore prefs = new PreferenceStore(app);

    /** The session a phone log-in leaves (OtpResponseCallback2 and the languages screen store these). */
    @Before
    public void signIn() throws Exception {
        // Shared setup from BusinessJobsTest, run before any request is sent or any screen is
        // built.
        BusinessJobsTest.phone(app);
        // Varies the number from test to test. Example: nanoTime 123456789 gives 56789 + 100000 =
        // 156789, so mobile is 98765156789; adding 100000 keeps the suffix six digits even when
        // the remainder is small.
        String mobile = "98765" + (System.nanoTime() % 100000 + 100000);
        // The OTP is requested first; login then sends ServerRule.otp(mobile), and execute() runs
        // each call synchronously on the test thread.
        ApiClient.getRestApis().sendLoginOTP("+91", mobile, "1", "test-device", "Android", "t").execute();
        // body() is null for an error status, so a failed log-in shows up as a
        // NullPointerException at getToken below.
        LoginResponse login = ApiClient.getRestApis()
                .login(mobile, "test-device", "Android", "+91", ServerRule.otp(mobile), "t", "1").execute().body();
        prefs.putString("user_token", login.getToken());
        prefs.putString("user_name", "Asha");
        prefs.putString("user_number", mobile);
        prefs.putString("user_country", "1");
        prefs.putString("set_user_language", "1");
        prefs.putBoolean("isLanguages", true);
        prefs.putBoolean("isLoggedIn", true);
        FragmentSwitcher.instance = null; // a fresh process: the last test's HomeActivity is never destroyed
        // getDeclaredField reaches the private field, and set(null, null) passes null as the
        // target because the field is static; if the library renames the field, getDeclaredField
        // throws NoSuchFieldException and every test fails here in setup.
        java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null); // nor the permission request it left open (Dexter allows one at a time)
    }

    /** Lays a list out as on a phone screen, so its rows exist and its scroll listeners run. */
    private static void layOut(View list) {
        // EXACTLY specs force the view to 1080 by 1920 pixels whatever its layout params say;
        // without a measure and layout pass a RecyclerView creates no view holders, so
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The layout pass is also where a RecyclerView dispatches onScrolled to its listeners,
        // which the paging test relies on after scrollToPosition.
        list.layout(0, 0, 1080, 1920);
    }

    /** Clicks the row at the position, or its view with the id if not 0. */
    private static void clickRow(RecyclerView list, int position, int viewId) {
        // The position has to be among the rows that fit in the 1920-pixel height, otherwise the
        // holder lookup returns null and itemView throws.
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    /**
     * Waits until some start has been recorded, then consumes and returns one; starts a test
     * doesn't care about have to be drained beforehand, as the while loops over
     * getNextStartedActivity do.
     */
    private Intent nextStarted() throws InterruptedException {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeAsksForEachPermissionTheAppDeclares() throws Exception {
        // Building Home starts its permission request; building DexterActivity afterwards gives
        // Robolectric an activity whose requestPermissions call it can record.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Dexter's permission screen serves the request going on (in one JVM, the first Home's: the same permissions).
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class).setup().get();
        // Idling the main looper runs the posted work, so the permission activity has issued its
        // request before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle();
        // GET_PERMISSIONS is the flag that fills requestedPermissions from the manifest's
        // uses-permission entries; without it the array is null.
        List<String> declared = Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The latest requestPermissions call the shadow activity saw; if none reached it, this
        // line fails with a NullPointerException.
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        // An empty request would pass the loop below vacuously, so it is ruled out first.
        assertTrue(asked.length > 0);
        for (String permission : asked) assertTrue(permission, declared.contains(permission)); // else a device refuses unasked
    }

    /** The grey of a colour as drawn over a background (its alpha blended in). */
    private static int greyOver(int colour, int background) {
        // The alpha as a weight from 0 to 1: at 255 only the colour counts, at 0 only the
        // background counts.
        float a = Color.alpha(colour) / 255f;
        // Weights 0.3, 0.59 and 0.11 turn red, green and blue into one grey, and the two greys are
        // mixed by alpha and rounded into 0..255. Example: white at alpha 128 over black gives a =
        // 0.502, and 0.502 * 255 + 0.498 * 0 = 128.
        return Math.round(a * (Color.red(colour) * 0.3f + Color.green(colour) * 0.59f + Color.blue(colour) * 0.11f)
                + (1 - a) * (Color.red(background) * 0.3f + Color.green(background) * 0.59f + Color.blue(background) * 0.11f));
    }

    @Test
    public void everyBottomTabShowsItsIconAndWordAndTheSelectedOneStandsApart() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView bar = home.findViewById(R.id.bottom_navigation);
        // The cast throws ClassCastException if the bar's background is any drawable other than a
        // MaterialShapeDrawable.
        ColorStateList fill = ((MaterialShapeDrawable) bar.getBackground()).getFillColor();
        int background = fill == null ? Color.BLACK : fill.getDefaultColor(); // no fill: the paint's default
        // The checked state set selects the selected tab's colour; the empty state set selects the
        // colour for a tab in no particular state.
        int[] checked = {android.R.attr.state_checked}, other = {};
        // The icon tint and the label colour are held to the same three checks.
        for (ColorStateList tint : new ColorStateList[]{bar.getItemIconTintList(), bar.getItemTextColor()}) {
            // bar0 is the background's own grey: mixing a colour with itself gives a * g + (1 - a)
            // * g = g for any alpha.
            int bar0 = greyOver(background, background);
            // A gap above 60 of 255 grey levels is required for the unselected colour against the
            // bar, the selected colour against the bar, and the two colours against each other.
            // Example: colours at 255 and 100 over a bar grey of 20 give gaps 235, 80 and 155, all
            // passing.
            assertTrue(Math.abs(greyOver(tint.getColorForState(other, 0), background) - bar0) > 60);
            assertTrue(Math.abs(greyOver(tint.getColorForState(checked, 0), background) - bar0) > 60);
            assertTrue(Math.abs(greyOver(tint.getColorForState(checked, 0), background) - greyOver(tint.getColorForState(other, 0), background)) > 60);
        }
        assertEquals(NavigationBarView.LABEL_VISIBILITY_LABELED, bar.getLabelVisibilityMode()); // every tab's word
    }

    @Test
    public void homeFillsItsListsAndEveryTabShowsItsPage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The dashboard is looked up by the tag "HomeFragment", its class's simple name, the same
        // scheme the loop below uses for every tab's page.
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // Waits for Home's first server load, shown by a filled festival list, before any tab is
        // switched.
        await(() -> dashboard.festivalList.getAdapter() != null && dashboard.festivalList.getAdapter().getItemCount() > 0);

        // tabs[i] pairs with pages[i]; nav_home comes last, so the loop also checks that going
        // back to the first page shows it again.
        int[] tabs = {R.id.nav_video, R.id.nav_post, R.id.nav_tools, R.id.nav_profile, R.id.nav_home};
        Class<?>[] pages = {BusinessPoliticalTabsFragment.class, CustomGreetingsFragment.class, MoreToolsFragNew.class,
                AccountFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // bottomNavigation is static, so it refers to whichever bar was stored there last;
            // each test uses it right after building its own Home.
            HomeActivity.bottomNavigation.setSelectedItemId(tabs[i]);
            // The selection's fragment transaction runs on the main looper, and idling commits it
            // before the tag lookup.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = home.getSupportFragmentManager().findFragmentByTag(pages[i].getSimpleName());
            assertNotNull(pages[i].getSimpleName(), page);
            // isVisible needs the fragment added, not hidden and with a view attached to a window,
            // so a page left hidden behind another fails here.
            assertTrue(pages[i].getSimpleName(), page.isVisible());
        }
    }

    /** The business forms send the category by its name: Home's current-category row and the Video tab show its posts. */
    @Test
    public void theCurrentBusinessCategorysPostsShowOnHomeAndTheVideoTab() throws Exception {
        String token = prefs.getString("user_token");
        // Position 8 carries the category and position 14 the token, which getAllMyBusiness sends
        // again below to read the new business back.
        ApiClient.getRestApis().addBusinesswithString("", "Asha Foods", "", "9876500000", "", "", "", "Restaurant",
                "", "", "", "", "", token, "0", "0", "0", "0", "", "", "", "").execute();
        // The first business, serialised with Gson, is stored as current_business before Home is
        // built, so the dashboard finds a current business on its first load.
        prefs.putString("current_business", new com.google.gson.Gson().toJson(
                ApiClient.getRestApis().getAllMyBusiness(token, "").execute().body().getData().get(0)));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // The category label is checked only after the current-category row has filled, which
        // happens once the category's posts arrive.
        await(() -> dashboard.currentBusinessList.getAdapter() != null && dashboard.currentBusinessList.getAdapter().getItemCount() > 0);
        assertEquals("Restaurant", dashboard.currentCategoryNameText.getText().toString());

        HomeActivity.bottomNavigation.setSelectedItemId(R.id.nav_video);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tabs = home.getSupportFragmentManager().findFragmentByTag(BusinessPoliticalTabsFragment.class.getSimpleName());
        // The Video tab's child fragment manager holds its pages; the loop keeps the last
        // CustomBusinessFragment it finds, or leaves null, which then fails at page.businessList.
        app.business.CustomBusinessFragment video = null;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof app.business.CustomBusinessFragment) video = (app.business.CustomBusinessFragment) f;
        }
        // Copied into a local that is effectively final, because the lambda below can't capture
        // video, which the loop reassigns.
        app.business.CustomBusinessFragment page = video;
        await(() -> !page.businessList.isEmpty());
    }

    /** Opens a change-profile sheet from Home's card name, taps the profile that is not current, and waits for the card to name it. */
    private static void switchProfile(TextView card, java.util.function.Supplier<Dialog> sheet) throws Exception {
        // The sheet is held in a static field, so the one seen before the click is kept to tell a
        // newly shown sheet from an earlier one.
        Dialog before = sheet.get();
        card.performClick();
        // The field may stay null or still hold the old sheet until the click's work finishes, so
        // await polls until a different dialog is showing.
        await(() -> sheet.get() != before && sheet.get().isShowing());
        RecyclerView profiles = sheet.get().findViewById(R.id.rcvBusinessList);
        layOut(profiles);
        // Exactly two rows, because the test that calls this creates two profiles of each kind.
        assertEquals(2, profiles.getChildCount());
        // Picks the row whose name differs from the card's: if row 0 already names the current
        // profile, row 1 is tapped, else row 0. Example: card "X Foods" and row 0 "X Foods" give
        // other = 1.
        int other = ((TextView) profiles.getChildAt(0).findViewById(R.id.tvBusinessName)).getText().toString()
                .equals(card.getText().toString()) ? 1 : 0;
        String name = ((TextView) profiles.getChildAt(other).findViewById(R.id.tvBusinessName)).getText().toString();
        profiles.getChildAt(other).performClick();
        // The card changes only after the tap's effect arrives, so the check waits instead of
        // asserting at once.
        await(() -> name.equals(card.getText().toString()));
    }

    @Test
    public void homesChangeProfileSheetsListTheProfilesAndATapMakesOneCurrent() throws Exception {
        String token = prefs.getString("user_token");
        for (String name : new String[]{"Asha Foods", "Asha Prints"}) {
            // Two businesses and two political profiles with category "1"; the political call
            // sends the role third and the category sixth.
            ApiClient.getRestApis().addBusinesswithString("", name, "", "9876500000", "", "", "", "1",
                    "", "", "", "", "", token, "0", "0", "0", "0", "", "", "", "").execute();
            ApiClient.getRestApis().addPoliticalBusinessWatermarkString("", name + " Rao", "MLA", "9876500000", "", "1",
                    "", "", "", "", "", token, "0", "0", "0", "0", "0", "0", "", "", "", "", "", "").execute();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // Home picks a current business and a current political profile by itself; the sheets are
        // opened only once both are stored.
        await(() -> prefs.getString("current_business") != null && prefs.getString("current_political_business") != null);
        switchProfile(dashboard.businessNameText, () -> HomeFragment.businessBottomSheet);
        // The political sheet lives in its own static field, so the second switch is checked
        // against its own card and not the business one.
        switchProfile(dashboard.politicalNameText, () -> HomeFragment.politicalBottomSheet);
    }

    /**
     * A pull from a page's top: the spinner shows, and once it has settled (on drawn frames, which
     * the host doesn't draw) the layout calls the page's refresh listener; it spins until the reload has answered.
     */
    private static void pullToRefresh(SwipeRefreshLayout page) throws Exception {
        // Reads the layout's private listener field by reflection; NoSuchFieldException here means
        // the library's field name has changed.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set first, as during a real pull, so isRefreshing can turn false only
        // when the page's own reload code clears it.
        page.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page)).onRefresh();
        // Passes only once the page's reload has set refreshing back to false.
        await(() -> !page.isRefreshing());
    }

    @Test
    public void pullingEachVideoTabPageReloadsIt() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivity.bottomNavigation.setSelectedItemId(R.id.nav_video);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tabs = home.getSupportFragmentManager().findFragmentByTag(BusinessPoliticalTabsFragment.class.getSimpleName());
        app.business.CustomBusinessFragment business = null;
        CustomBusinessFragment2 political = null;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof app.business.CustomBusinessFragment) business = (app.business.CustomBusinessFragment) f;
            if (f instanceof CustomBusinessFragment2) political = (CustomBusinessFragment2) f;
        }
        SwipeRefreshLayout businessPage = business.swipeRefresh, politicalPage = political.swipeRefresh;
        // Both pages load on creation; waiting for both spinners to stop first keeps that first
        // load from being taken for the reload's result.
        await(() -> !businessPage.isRefreshing() && !politicalPage.isRefreshing());
        pullToRefresh(businessPage);
        // Tapping the political tab shows the second page, and the idle lets that switch finish
        // before its pull.
        tabs.requireView().findViewById(R.id.linearPoliticalBusiness).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pullToRefresh(politicalPage);
    }

    @Test
    public void aFestivalOfTheDayOpensItsPosts() throws Exception {
        // Built without extras, the screen fetches the festival days by itself, which the wait
        // below observes.
        FestivalViewAllActivitty days = Robolectric.buildActivity(FestivalViewAllActivitty.class).setup().get();
        await(() -> days.recyclerView.getAdapter() != null && days.recyclerView.getAdapter().getItemCount() > 0);
        // A viewId of 0 clicks the whole row at position 0.
        clickRow(days.recyclerView, 0, 0);
        Intent posts = nextStarted();
        assertEquals(ChoosePhotoActivity.class.getName(), posts.getComponent().getClassName());

        ChoosePhotoActivity choose = Robolectric.buildActivity(ChoosePhotoActivity.class, posts).setup().get();
        // The wait is on a static list, which turns non-empty once the posts screen has loaded its
        // images.
        await(() -> !SelectImageFragment.images.isEmpty());
        assertFalse(ChoosePhotoActivity.postContent.isEmpty());

        // "Next" as a business post, with no business profile yet: the user is sent to add one first
        choose.findViewById(R.id.btn_next).performClick();
        // getLatestDialog returns whichever dialog showed last, so each lookup comes right after
        // the click that opened it.
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Compared with the app's string resource rather than a literal, so the text can change
        // without breaking the check.
        assertEquals(app.getString(R.string.lbl_making_post), ((TextView) ask.findViewById(R.id.tvMessage)).getText().toString());
        ask.findViewById(R.id.btnOk).performClick();
        // nextStarted consumes this start, leaving the queue empty for any later step.
        assertEquals(AddBusinessPagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theUpcomingFestivalsViewAllNamesEachFestivalAboveItsDate() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        await(() -> dashboard.festivalList.getAdapter() != null && dashboard.festivalList.getAdapter().getItemCount() > 0);
        while (shadowOf(app).getNextStartedActivity() != null) ; // the dashboard's own starts (its permission request)
        dashboard.upcomingViewAll.performClick();
        FestivalViewAllActivitty days = Robolectric.buildActivity(FestivalViewAllActivitty.class, nextStarted()).setup().get();
        await(() -> days.recyclerView.getAdapter() != null && days.recyclerView.getAdapter().getItemCount() > 0);
        layOut(days.recyclerView);
        View tile = days.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // Row 0's texts are compared with the first entry of dataList, so the adapter must show
        // the list in its order.
        app.model.FestivalItem festival = days.dataList.get(0);
        // An empty date would let the date check pass against an empty text view, so a real date
        // is required first.
        assertFalse(festival.getFest_date().isEmpty());
        assertEquals(festival.getFest_name(), ((TextView) tile.findViewById(R.id.tvname)).getText().toString());
        assertEquals(festival.getFest_date(), ((TextView) tile.findViewById(R.id.tvdate)).getText().toString());
    }

    @Test
    public void aFestivalPostWithABusinessGoesOnToChooseItsFrame() throws Exception {
        // Position 7 carries the city; position 8 here is the category id "1".
        ApiClient.getRestApis().addBusinesswithString("", "Asha Prints", "asha@example.com", "9876543210", "", "", "Pune", "1",
                "", "", "", "", "", prefs.getString("user_token"), "0", "0", "0", "0", "", "", "", "").execute();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> prefs.getString("current_business") != null); // the dashboard keeps the current business
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // This test's user is new and adds one business, so that business becomes current and its
        // name is on the card.
        assertEquals("Asha Prints", dashboard.businessNameText.getText().toString());
        while (shadowOf(app).getNextStartedActivity() != null) ; // the dashboard's own starts (its permission request)

        // Built directly with category_id and category_name, the way a festival row opens this
        // screen.
        Intent intent = new Intent(app, ChoosePhotoActivity.class).putExtra("category_id", "1").putExtra("category_name", "Diwali");
        ChoosePhotoActivity choose = Robolectric.buildActivity(ChoosePhotoActivity.class, intent).setup().get();
        await(() -> !SelectImageFragment.images.isEmpty());
        choose.findViewById(R.id.btn_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick();
        Intent frames = nextStarted();
        assertEquals(ChooseFrameListActivity.class.getName(), frames.getComponent().getClassName());
        // With a business profile present, Next goes straight to the frames with business_type
        // "Business", unlike the earlier test where no business exists and the add-business screen
        // starts instead.
        assertEquals("Business", frames.getStringExtra("business_type"));
    }

    @Test
    public void aTrendingStoryPlaysItsPostsInTurn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        await(() -> dashboard.trandingsList.getAdapter() != null && dashboard.trandingsList.getAdapter().getItemCount() > 0);
        // The click goes to the ivTrandings image inside row 0, not to the row itself.
        clickRow(dashboard.trandingsList, 0, R.id.ivTrandings);
        Intent story = nextStarted();
        assertEquals(HomeTrandingsActivity.class.getName(), story.getComponent().getClassName());

        HomeTrandingsActivity stories = Robolectric.buildActivity(HomeTrandingsActivity.class, story).setup().get();
        // The server answers this story with three posts.
        assertEquals(3, stories.urls.size());
        int shown = stories.currentIndex; // the looper's clock may have run a story's 15 seconds already
        // The checks are relative to shown, so they hold whatever index the timer had reached
        // before the tap.
        stories.skipView.performClick();
        assertEquals(shown + 1, stories.currentIndex);
        assertEquals(stories.urls.get(shown + 1), stories.currentUrl);
        assertEquals(View.VISIBLE, stories.imageView.getVisibility());
    }

    @Test
    public void aHomeSectionsFestivalShowsItsPostsAsStories() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // More than one item is needed because the festivals section sits at position 1; position
        // 0 is Business Posts, which the next test opens.
        await(() -> dashboard.sectionsList.getAdapter() != null && dashboard.sectionsList.getAdapter().getItemCount() > 1);
        // scrollToPosition brings row 1 into range, and the layout pass then creates its holder.
        dashboard.sectionsList.scrollToPosition(1);
        layOut(dashboard.sectionsList);
        // Row 1's inner list, rvdatanew, holds that section's festivals.
        RecyclerView festivals = dashboard.sectionsList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rvdatanew);
        while (shadowOf(app).getNextStartedActivity() != null) ; // the dashboard's own starts (its permission request)
        clickRow(festivals, 0, R.id.ivphoto);
        Intent story = nextStarted();
        assertEquals(HomeTrandingsActivityType.class.getName(), story.getComponent().getClassName());
        // A festival from a section opens the stories screen with fest_type "festival".
        assertEquals("festival", story.getStringExtra("fest_type"));

        HomeTrandingsActivityType stories = Robolectric.buildActivity(HomeTrandingsActivityType.class, story).setup().get();
        assertEquals(3, stories.mediaUrls.size());
        int shown = stories.currentIndex;
        stories.skip.performClick();
        assertEquals(shown + 1, stories.currentIndex);
        // postId follows the post at the new index, taken from festivalList.
        assertEquals(stories.festivalList.get(shown + 1).getPost_id(), stories.postId);
    }

    @Test
    public void theBusinessPostsSectionOpensWithItsPosts() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        await(() -> dashboard.sectionsList.getAdapter() != null && dashboard.sectionsList.getAdapter().getItemCount() > 0);
        while (shadowOf(app).getNextStartedActivity() != null) ; // the dashboard's own starts (its permission request)
        clickRow(dashboard.sectionsList, 0, R.id.tvviewall); // Business Posts' View all
        SectionViewAllActivity section = Robolectric.buildActivity(SectionViewAllActivity.class, nextStarted()).setup().get();
        await(() -> section.recyclerView.getAdapter() != null && section.recyclerView.getAdapter().getItemCount() > 0);
        layOut(section.recyclerView);
        // Each section row nests its own list, which needs its own layout pass to create cells.
        RecyclerView posts = section.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvdatanew);
        layOut(posts);
        assertTrue(posts.getChildCount() > 0);
        // The cell shows its post's picture (the stand-in's posts are #3F51B5), not the placeholder.
        android.widget.ImageView cell = posts.getChildAt(0).findViewById(R.id.ivphoto);
        // The drawable is polled because the image loads asynchronously; pixel (4, 4) samples
        // inside the bitmap, away from its edge.
        await(() -> cell.getDrawable() instanceof com.makeramen.roundedimageview.RoundedDrawable
                && ((com.makeramen.roundedimageview.RoundedDrawable) cell.getDrawable()).getSourceBitmap().getPixel(4, 4) == 0xFF3F51B5);
    }

    @Test
    public void thePartyIsChangedOnTheVideoTabsPoliticalPage() throws Exception {
        String token = prefs.getString("user_token");
        ApiClient.getRestApis().addPoliticalBusinessWatermarkString("", "Asha Rao", "MLA", "9876500000", "", "1",
                "", "", "", "", "", token, "0", "0", "0", "0", "0", "0", "", "", "", "", "", "").execute();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> prefs.getString("current_political_business") != null);
        HomeActivity.bottomNavigation.setSelectedItemId(R.id.nav_video);
        shadowOf(Looper.getMainLooper()).idle();
        // The tab fragment's view holds the business and political switch; linearPoliticalBusiness
        // selects the political page.
        home.getSupportFragmentManager().findFragmentByTag("BusinessPoliticalTabsFragment").requireView()
                .findViewById(R.id.linearPoliticalBusiness).performClick();
        // The page switch runs on the main looper, so it is committed before the child fragments
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        CustomBusinessFragment2 political = null;
        for (Fragment f : home.getSupportFragmentManager().findFragmentByTag("BusinessPoliticalTabsFragment").getChildFragmentManager().getFragments()) {
            if (f instanceof CustomBusinessFragment2) political = (CustomBusinessFragment2) f;
        }
        CustomBusinessFragment2 page = political;
        await(() -> !page.businesses.isEmpty());
        View change = page.requireView().findViewById(R.id.tvChangeCategory);
        // isShown is true only when the view and every ancestor are visible and attached, so the
        // link must be on screen.
        assertTrue(change.isShown()); // beside the posts
        while (shadowOf(app).getNextStartedActivity() != null) ; // the dashboard's own starts (its permission request)
        change.performClick();
        SelectPoliticalCategoryActivitty parties = Robolectric.buildActivity(SelectPoliticalCategoryActivitty.class, nextStarted()).setup().get();
        // More than two rows are needed because row 2 is tapped.
        await(() -> parties.recyclerView.getAdapter() != null && parties.recyclerView.getAdapter().getItemCount() > 2);
        BusinessJobsTest.row(parties.recyclerView, 2).performClick();
        // isFinishing turns true once the pick has been handled and the screen closes itself.
        await(parties::isFinishing);
        // get(0) is the only political profile this test created; its party must now be "3", the
        // one row 2 stands for.
        assertEquals("3", ApiClient.getRestApis().getmyAllPoliticalBusinessList(token, "").execute().body().getBusiness_list().get(0).getPb_pc_id());
    }

    @Test
    public void aGreetingListPagesOnScroll() throws Exception {
        // Category 21 answers in two pages, ten items and then two more, as the counts below show.
        Intent intent = new Intent(app, CustomFrameActivityNew.class).putExtra("custom_category_id", "21");
        CustomFrameActivityNew greetings = Robolectric.buildActivity(CustomFrameActivityNew.class, intent).setup().get();
        await(() -> !greetings.items.isEmpty());
        assertEquals(10, greetings.items.size());
        // A first page of ten with hasMore set: the first answer reported more to come.
        assertTrue(greetings.hasMore);
        // Scrolling to the last of the ten rows and laying out runs the scroll listener, which
        // asks for the next page.
        greetings.postRecycler.scrollToPosition(9);
        layOut(greetings.postRecycler);
        // 12 = 10 + 2; the short second page turns hasMore off, so no further page is requested.
        await(() -> greetings.items.size() == 12);
        assertFalse(greetings.hasMore);
    }

    @Test
    public void aBusinessCategoryShowsItsPosts() throws Exception {
        Intent intent = new Intent(app, BusinessCategoryViewAllActivity.class).putExtra("category_id", "1")
                .putExtra("category_name", "Restaurant");
        Robolectric.buildActivity(BusinessCategoryViewAllActivity.class, intent).setup();
        // SelectImageFragment2.items and BusinessCategoryViewAllActivity.imageUrl are static, so
        // they keep the last screen's values from test to test.
        await(() -> !SelectImageFragment2.items.isEmpty());
        // The screen has a picked image once its posts load, before any tap.
        assertFalse(BusinessCategoryViewAllActivity.imageUrl.isEmpty());
    }

    /** The video tab tapped before the category's answer has a video page: a post tapped then is picked. */
    @Test
    public void aBusinessCategorysPostIsPickedAfterAnEarlyTapOnItsVideoTab() throws Exception {
        Intent intent = new Intent(app, BusinessCategoryViewAllActivity.class).putExtra("category_id", "1")
                .putExtra("category_name", "Restaurant");
        // Only create() runs here, so the Video tab is tapped before the rest of the lifecycle;
        // postCreate(null) then passes no saved state.
        org.robolectric.android.controller.ActivityController<BusinessCategoryViewAllActivity> screen =
                Robolectric.buildActivity(BusinessCategoryViewAllActivity.class, intent).create();
        screen.get().findViewById(R.id.linearVideo).performClick();
        screen.start().postCreate(null).resume().visible();
        // More than one item is needed because row 1 is tapped.
        await(() -> SelectImageFragment2.adapter != null && SelectImageFragment2.items.size() > 1);
        clickRow(SelectImageFragment2.recyclerView, 1, 0);
        // Row 1 rather than 0, so the check tells a tapped post apart from the first post picked
        // by default.
        assertEquals(SelectImageFragment2.items.get(1).getImage_url(), BusinessCategoryViewAllActivity.imageUrl);
    }

    @Test
    public void dailyPostCategoriesAreListedAndFiltered() throws Exception {
        CategoryViewAllActivitty categories = Robolectric.buildActivity(CategoryViewAllActivitty.class).setup().get();
        await(() -> !categories.categories.isEmpty());
        RecyclerView list = categories.findViewById(R.id.lvdata);
        // With an empty search box the adapter shows every category.
        assertEquals(categories.categories.size(), list.getAdapter().getItemCount());
        ((EditText) categories.findViewById(R.id.et_search)).setText("zzzz-no-such-name");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aSectionsFestivalOpensItsPosts() throws Exception {
        // Section 2 is the festivals section, as its name extra says.
        Intent intent = new Intent(app, SectionViewAllActivity.class).putExtra("section_id", "2")
                .putExtra("section_name", "Festivals");
        SectionViewAllActivity section = Robolectric.buildActivity(SectionViewAllActivity.class, intent).setup().get();
        await(() -> section.recyclerView.getAdapter() != null && section.recyclerView.getAdapter().getItemCount() > 0);
        // tvviewall inside row 0 opens that festival's posts.
        clickRow(section.recyclerView, 0, R.id.tvviewall);
        assertEquals(ChoosePhotoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aQuoteDownloadsUntilTheDailyLimit() throws Exception {
        SuvicharListActivity quotes = Robolectric.buildActivity(SuvicharListActivity.class).setup().get();
        // The screen stores the remaining count as a string; for this new user it starts at "5".
        await(() -> !quotes.items.isEmpty() && "5".equals(prefs.getString("is_suvichar_remaining_limit")));
        clickRow(quotes.recyclerView, 0, R.id.btn_download);
        // The success toast comes first; the stored count then drops to "4", which the next line
        // waits for.
        assertEquals("Successfully Post Saved in Your Gallery | Back to Make More Post", ShadowToast.getTextOfLatestToast());
        await(() -> "4".equals(prefs.getString("is_suvichar_remaining_limit")));

        // Planting "0" directly skips four more downloads; the refusal toast is checked right
        // after the tap, so the limit is enforced without waiting on the server.
        prefs.putString("is_suvichar_remaining_limit", "0");
        clickRow(quotes.recyclerView, 0, R.id.btn_download);
        assertEquals("You have reached number of limits (Per Day 5 Suvichar) Post. Please try again tommorrow.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchListsMatchingCategories() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // xyzzy matches nothing, so both result lists must be empty once an adapter is set.
        search.searchEdit.setText("xyzzy");
        await(() -> search.festivalsRecycler.getAdapter() != null);
        assertTrue(search.festivalItems.isEmpty() && search.trendingItems.isEmpty());
        // Each setText starts a new search, and the awaits poll because the answers arrive
        // asynchronously.
        search.searchEdit.setText("holi");
        await(() -> search.festivalItems.size() == 1);
        assertEquals("Holi", search.festivalItems.get(0).getName());
        search.searchEdit.setText("diw");
        // The wait needs a single result other than Holi, so the answer to the previous query
        // can't pass it.
        await(() -> search.festivalItems.size() == 1 && !search.festivalItems.get(0).getName().equals("Holi"));
        await(() -> search.festivalsRecycler.getAdapter() != null);
        // Row 0 is the one festival that matched.
        clickRow(search.festivalsRecycler, 0, 0);
        assertEquals(ChoosePhotoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theSubscriberBannerShowsAndOpensThePlans() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // Polls until the banner and all its parents are visible.
        await(() -> dashboard.bannerImage.isShown());
        while (shadowOf(app).getNextStartedActivity() != null) ; // the dashboard's own starts (its permission request)
        dashboard.bannerImage.performClick();
        Intent plans = nextStarted();
        assertEquals(PremiumActivity.class.getName(), plans.getComponent().getClassName());
        // The banner opens the plans screen with plan_id "1".
        assertEquals("1", plans.getStringExtra("plan_id"));
    }

    @Test
    public void aHowToUseVideoOpensThePlayer() throws Exception {
        HowToUseActivity howTo = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        await(() -> !howTo.videos.isEmpty());
        clickRow(howTo.recyclerView, 0, 0);
        // Read without waiting, so the row click has to start the player synchronously.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HowToUseVideoPlayerActivity.class.getName(), intent.getComponent().getClassName());

        HowToUseVideoPlayerActivity player = Robolectric.buildActivity(HowToUseVideoPlayerActivity.class, intent).setup().get();
        // The player's current item has the URI the list passed as video_url.
        assertEquals(intent.getStringExtra("video_url"), player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // playWhenReady set means playback begins by itself once the media is ready.
        assertTrue(player.player.getPlayWhenReady());
    }

    @Test
    public void thePartnershipFormNamesItsFirstEmptyFieldThenSendsOnce() throws Exception {
        PartnershipWithUsActivity partner = Robolectric.buildActivity(PartnershipWithUsActivity.class).setup().get();
        await(() -> partner.deviceType != null); // the distributor banner, from getBanners
        partner.productDistributorButton.performClick();
        Intent intent = nextStarted();
        // The distributor button sends partnershiptype 2; the 0 default stands for an absent
        // extra.
        assertEquals(2, intent.getIntExtra("partnershiptype", 0));
        assertEquals(partner.deviceType, intent.getStringExtra("banner"));

        PartnershipWithUsFormActivity form = Robolectric.buildActivity(PartnershipWithUsFormActivity.class, intent).setup().get();
        View next = form.findViewById(R.id.btn_next);
        // Validation stops at the first empty field and names it in a toast; with nothing filled
        // it is the name.
        next.performClick();
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        form.productBusinessNameField.setText("Asha Prints");
        next.performClick();
        // With a name in place, the next empty field checked is the city.
        assertEquals("Please enter city", ShadowToast.getTextOfLatestToast());
        form.productCityField.setText("Pune");
        form.productDescribeWorkField.setText("Printing");
        form.productContactNoField.setText("9876543210");
        form.productEmailField.setText("asha@example.com");
        // Every field is filled, so the request is sent and the form closes itself.
        next.performClick();
        await(form::isFinishing);
        assertEquals("Thank you, we will contact you soon", ShadowToast.getTextOfLatestToast());

        PartnershipWithUsActivity again = Robolectric.buildActivity(PartnershipWithUsActivity.class).setup().get();
        // isProductDistributor is a Boolean that can be null until the screen's answer arrives;
        // Boolean.TRUE.equals avoids unboxing a null.
        await(() -> Boolean.TRUE.equals(again.isProductDistributor));
        again.productDistributorButton.performClick();
        // A second request is refused in the app with a toast, because the screen already knows
        // one is pending.
        assertEquals("Your Request is already in Process.", ShadowToast.getTextOfLatestToast());
    }
}
