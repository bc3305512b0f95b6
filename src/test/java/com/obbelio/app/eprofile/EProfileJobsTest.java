/*
 * Robolectric tests that drive the e-profile screens against a stub server kept up for the whole
 * class by the class rule. Each test signs in a brand-new user through the REST client and, where
 * a card is needed, buys premium and saves a card before opening any screen. Screens are reached
 * the way a user reaches them: a click, then building whatever activity that click started. Checks
 * look both at the screen and at the server's own copy of the card, read over plain HTTP. The
 * shared state is the token field and the preference store: signIn must run first, because the
 * screens and the direct server reads both take the token and card_id from there.
 */
package com.obbelio.app.eprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.karumi.dexter.Dexter;
import com.obbelio.app.ObbeLio;
import com.obbelio.app.R;
import com.obbelio.app.activity.AddEProfileMenuActivity;
import com.obbelio.app.activity.EProfileListActivity;
import com.obbelio.app.activity.PremiumActivity;
import com.obbelio.app.api.RestApis;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.BusinessInfo;
import app.model.LoginResponse;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.ServerRule;

/**
 * The e-profile jobs through its screens and the server stand-in: the card list, the premium rule
 * on a new card, the themes, and each content screen reached from the card's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class EProfileJobsTest {
    /**
     * Static, so every test in the class talks to the same server and the same accounts; each test
     * keeps clear of the others by signing in under its own phone number.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = new PreferenceStore(app);
    private final RestApis api = ApiClient.getRestApis();
    /**
     * Set by signIn and null until then; the server helpers and every API call after sign-in pass
     * it.
     */
    private String token;

    /**
     * Allowed to throw, so that a check can make a network call to the server while it is polled.
     */
    private interface Condition {
        boolean holds() throws Exception;
    }

    /**
     * Polls up to 200 rounds, sleeping 50 ms and then idling the main looper each time, so about
     * ten seconds in all. Idling runs the callbacks that network replies posted to the main
     * thread; without it the screens would never update. The closing assertTrue checks once more,
     * so a condition that comes true on the last round still passes.
     */
    private static void await(Condition condition) throws Exception {
        for (int i = 0; i < 200 && !condition.holds(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.holds());
    }

    /** A new user signed in by phone, as the log-in screens leave the session. */
    private void signIn() throws Exception {
        // A fresh number for each call, so each test is a new user on the shared server. For a
        // non-negative nanoTime, for example 123456789 after the modulo, adding 1000000000 gives
        // 1123456789 and the number "81123456789".
        String mobile = "8" + (System.nanoTime() % 1_000_000_000L + 1_000_000_000L);
        api.sendLoginOTP("+91", mobile, "1", "test-device", "Android", "t").execute();
        // The OTP is the one the stub issued for this number after the send call above; logging in
        // with it returns the session token.
        LoginResponse login = api.login(mobile, "test-device", "Android", "+91", ServerRule.otp(mobile), "t", "1").execute().body();
        token = login.getToken();
        api.setProfile(token, "1", "+91", "Asha", "", mobile).execute();
        // The keys the screens read for the signed-in user, written the way the log-in screens
        // leave them.
        prefs.putString("user_token", token);
        prefs.putString("user_name", "Asha");
        prefs.putString("user_number", mobile);
    }

    /** The user's business bought a premium plan: a paid order that only this test can make. */
    private void buyPremium() throws Exception {
        api.addBusinesswithString("", "Asha Stores", "", "9876500000", "", "", "", "1", "", "", "", "", "", token,
                "0", "0", "0", "0", "", "", "", "").execute();
        // The user is new, so the business just added is the only one and the first in the list.
        BusinessInfo business = api.getAllMyBusiness(token, "").execute().body().getData().get(0);
        String order = api.createOrder(token, "199").execute().body().getData().getOrder_id();
        String payment = ServerRule.payment();
        // The signature is computed by the server rule from this order and payment id, so the
        // server accepts the purchase as paid for this business.
        api.purchaseplan(ServerRule.signature(order, payment), payment, String.valueOf(business.getBusi_id()), "1", "Android",
                token, "new", "1", order, "", "").execute();
        prefs.putBoolean("is_premium", true); // as the home screen stores getAppData's premium
    }

    /** A premium user's card, made on the server, opened from the card list: its menu. */
    private AddEProfileMenuActivity cardMenu() throws Exception {
        // Sign-in, premium and the server-side card must come in this order: each step uses the
        // token, and the card belongs to the premium user.
        signIn();
        buyPremium();
        api.savecard(token, "0", "", "Asha", "Owner", "Fresh groceries", "Asha Stores", "", "").execute();
        EProfileListActivity list = Robolectric.buildActivity(EProfileListActivity.class).setup().get();
        await(() -> rows(list, R.id.rvEprofileList) == 1);
        // Update on the only row opens the card's menu screen; next builds that screen from the
        // intent the list started.
        row(list, R.id.rvEprofileList).findViewById(R.id.tvUpdate).performClick();
        return (AddEProfileMenuActivity) next(list);
    }

    /** Builds the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws Exception {
        // Taking the intent removes it from the shadow's queue, so a second call returns the next
        // one. The same intent is passed to the new activity, so its extras reach it. If nothing
        // was started this is null and the call fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    private static int rows(Activity screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        // A hidden list or one without an adapter counts as 0 rows, so an "empty" check covers
        // both a screen not yet loaded and one that is empty.
        return screen.findViewById(list).getVisibility() == View.VISIBLE && adapter != null ? adapter.getItemCount() : 0;
    }

    private static View row(Activity screen, int list) {
        RecyclerView view = screen.findViewById(list);
        // A RecyclerView creates its row holders only in a layout pass, so the list is measured
        // and laid out at a phone-sized 1080 by 1920 before asking for the first holder. With no
        // rows the holder is null and the call fails.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The server's answer to cards/<path> for the user's card. */
    private Map<?, ?> card(String path) throws Exception {
        // Uses the card_id the app stored in preferences, so this reads the same card the screens
        // are editing.
        FormBody form = new FormBody.Builder().add("token", token).add("card_id", prefs.getString("card_id", "")).build();
        // Calls the server directly instead of through the app's client, so the checks see what
        // the server kept and not what the screen shows.
        String json = new OkHttpClient().newCall(new Request.Builder().url(ServerRule.url() + "/eprofile/cards/" + path).post(form).build())
                .execute().body().string();
        // Gson parses into plain maps and lists, and turns JSON numbers into Double.
        return new Gson().fromJson(json, Map.class);
    }

    /** The given field of each item of a card's section, as the server keeps them. */
    private List<String> items(String section, String field) throws Exception {
        List<String> values = new ArrayList<>();
        // For example, items("services", "title") posts to cards/getservices and collects each
        // item's title. String.valueOf turns a missing field into "null".
        for (Object item : (List<?>) card("get" + section).get(section)) values.add(String.valueOf(((Map<?, ?>) item).get(field)));
        return values;
    }

    /** Types into the fields of the dialog in front (id, text pairs) and taps its save. */
    private static void fillAndSave(Object... fields) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Arguments come as id, text pairs: ids must be Integer, texts String, and an odd count
        // fails on the last index. With no arguments only save is tapped, as for a gallery photo.
        for (int i = 0; i < fields.length; i += 2) ((EditText) dialog.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        dialog.findViewById(R.id.linearSaveData).performClick();
    }

    /** Dexter allows one permission request at a time, in a static; one that another test left open would refuse ours. */
    @Before
    public void noPermissionRequestOpen() throws Exception {
        // Clears Dexter's static instance field by reflection, so each test starts with no
        // permission request left open.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Taps an image frame: the permission check opens the picker, which answers with the photo picked. */
    private void pickImage(Activity screen, View frame) throws Exception {
        // Granted first, so the permission check passes straight through to the picker instead of
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        while (shadowOf(screen).getNextStartedActivityForResult() != null) continue; // the screens started before
        // Idling lets the permission callback run and start the picker. Only then is the picker's
        // intent the next one waiting to be read.
        frame.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Fails if the frame opened anything other than the image picker.
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8 by 8 PNG on disk, so the upload has a file to send.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The photo's address, as an image this test device can preview, and its file, which is uploaded.
        Uri shown = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.drawable.placeholder_img);
        // The result carries the photo the way the picker returns it: the preview address as data
        // and the file path as an extra.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(shown).putExtra("extra.file_path", photo.getPath()));
    }

    /**
     * Taps the positive button of the latest dialog, which must be an AlertDialog, for example a
     * delete confirmation.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * A content screen from the card's menu: add an item through its dialog, edit it from its row,
     * delete it from its row; the screen's list and the server's card follow each step.
     */
    private void addEditDelete(int menuItem, int add, int list, String section, String field, int frame, String image,
            Object... fields) throws Exception {
        // menuItem opens the content screen and add opens its dialog. list is the screen's
        // RecyclerView and section the server's key for the items. field is the item value
        // checked, image the server field holding the picture, and frame 0 means the dialog has no
        // picture. The first id, text pair of fields is the value that is checked and then edited.
        AddEProfileMenuActivity menu = cardMenu();
        menu.findViewById(menuItem).performClick();
        Activity content = next(menu);
        // The empty-state view marks that the screen has finished loading a card with no items.
        await(() -> content.findViewById(R.id.rlNoData).getVisibility() == View.VISIBLE);
        content.findViewById(add).performClick();
        // The picture is picked before typing, while the add dialog is still the latest one.
        if (frame != 0) pickImage(content, ShadowDialog.getLatestDialog().findViewById(frame));
        fillAndSave(fields);
        String first = (String) fields[1];
        // Waits until both the row and the server's item exist: for services, one row and titles
        // ["Home delivery"].
        await(() -> rows(content, list) == 1 && items(section, field).equals(List.of(first)));
        // An image URL on the stub server shows the picked file was uploaded, not just previewed.
        if (frame != 0) assertTrue(items(section, image).get(0).startsWith(ServerRule.url()));
        // Kept so the edit step can tell that the list got a fresh adapter after saving, not only
        // that the server changed.
        RecyclerView.Adapter<?> added = ((RecyclerView) content.findViewById(list)).getAdapter();

        row(content, list).findViewById(R.id.tvUpdate).performClick();
        // The edit dialog must open filled in with the item's current value.
        assertEquals(first, ((EditText) ShadowDialog.getLatestDialog().findViewById((Integer) fields[0])).getText().toString());
        // Only the first field is retyped; the others keep what the dialog loaded.
        fillAndSave(fields[0], first + " edited");
        await(() -> items(section, field).equals(List.of(first + " edited"))
                && ((RecyclerView) content.findViewById(list)).getAdapter() != added && rows(content, list) == 1);
        if (frame != 0) assertTrue(items(section, image).get(0).startsWith(ServerRule.url())); // the picture stays
        // Products only: an edit that changed just the name must not drop the custom link set on
        // add.
        if (section.equals("products")) assertEquals(List.of("https://shop.example.com/rice"), items(section, "custom_url")); // and the link

        row(content, list).findViewById(R.id.tvDelete).performClick();
        confirm();
        // After the confirmed delete, both the server's section and the screen's list must be
        // empty.
        await(() -> items(section, field).isEmpty() && rows(content, list) == 0);
    }

    @Test
    public void cardListLogsInToTheServiceAndDeletesACard() throws Exception {
        // cardMenu leaves a card on the server, and a fresh list screen below is opened to show
        // it.
        cardMenu();
        EProfileListActivity list = Robolectric.buildActivity(EProfileListActivity.class).setup().get();
        await(() -> rows(list, R.id.rvEprofileList) == 1);
        // Opening the list has logged the user in to the e-profile service and recorded that in
        // preferences.
        assertTrue(prefs.getBoolean("is_eprofile_login"));
        row(list, R.id.rvEprofileList).findViewById(R.id.tvDelete).performClick();
        confirm();
        await(() -> api.getCards(token).execute().body().getCards().isEmpty());
        // The screen's own list of cards must empty too, not only the server's.
        assertEquals(0, list.cards.size());
    }

    @Test
    public void aUserWithoutPremiumIsOfferedThePlanInsteadOfACard() throws Exception {
        // No buyPremium here, so the user has no plan.
        signIn();
        EProfileListActivity list = Robolectric.buildActivity(EProfileListActivity.class).setup().get();
        await(() -> list.findViewById(R.id.rlNoData).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.linearAddEprofile).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Buy Premium plan and remove watermark", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Tapping add opened only the offer; no card screen was started.
        assertNull(shadowOf(list).getNextStartedActivity());
        ((AlertDialog) offer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts the premium screen once the main looper has run its posted
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PremiumActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPremiumUserCreatesACardForTheirBusiness() throws Exception {
        signIn();
        // Premium without a card, so the list opens empty with add available.
        buyPremium();
        ActivityController<EProfileListActivity> listing = Robolectric.buildActivity(EProfileListActivity.class).setup();
        EProfileListActivity list = listing.get();
        await(() -> list.findViewById(R.id.rlNoData).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.linearAddEprofile).performClick();
        SetYourCardActivity card = (SetYourCardActivity) next(list);
        // The card screen has loaded the business; this test waits until profilePhotoPath holds
        // the business name "Asha Stores".
        await(() -> "Asha Stores".equals(card.profilePhotoPath));

        // Each empty field is named in turn, and nothing is sent.
        card.saveLayout.performClick();
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast());
        card.titleInput.setText("Asha");
        card.saveLayout.performClick();
        assertEquals("Please enter sub title", ShadowToast.getTextOfLatestToast());
        card.subTitleInput.setText("Owner");
        card.saveLayout.performClick();
        assertEquals("Please enter short description", ShadowToast.getTextOfLatestToast());
        card.shortDescriptionInput.setText("Fresh groceries");
        pickImage(card, card.profileFrame);
        card.saveLayout.performClick();
        // Finishing the screen marks a successful save; the server then holds the uploaded profile
        // picture's URL.
        await(card::isFinishing);
        assertTrue(api.getCards(token).execute().body().getCards().get(0).getCard_profile().startsWith(ServerRule.url()));

        // Pausing and resuming the list makes it load again and pick up the new card.
        listing.pause().resume();
        await(() -> rows(list, R.id.rvEprofileList) == 1);
        assertEquals("Asha Stores", ((TextView) row(list, R.id.rvEprofileList).findViewById(R.id.tvBusinessName)).getText().toString());
    }

    @Test
    public void aThemeChosenForTheCardIsKept() throws Exception {
        AddEProfileMenuActivity menu = cardMenu();
        menu.findViewById(R.id.linearSelectTheme).performClick();
        SelectYourThemeActivity themes = (SelectYourThemeActivity) next(menu);
        // The pager gets an adapter once the themes have arrived from the server; three themes are
        // expected.
        await(() -> themes.themeViewPager.getAdapter() != null);
        assertEquals(3, themes.themeViewPager.getAdapter().getCount());

        // Taps the plan image on the pager's second child and takes the theme at index 1 as the
        // one chosen.
        themes.themeViewPager.getChildAt(1).findViewById(R.id.iv_plan).performClick();
        String chosen = themes.themes.get(1).getTheme_name();
        // Waits until the server reports that theme as the selected one.
        await(() -> Boolean.TRUE.equals(api.getthemes(token, prefs.getString("card_id", "")).execute().body()
                .getThemes().stream().filter(t -> chosen.equals(t.getTheme_name())).findFirst().get().is_selected()));
    }

    /** Opened offline, the themes screen warns of it; back online, the screen is not left behind its loader. */
    @Test
    public void themesOpenedOfflineAreNotLeftBehindTheLoader() throws Exception {
        AddEProfileMenuActivity menu = cardMenu();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored after the offline step.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        // The app's static dialog is cleared, so the one found below can only come from this
        // opening.
        ObbeLio.dialog = null; // a fresh process
        menu.findViewById(R.id.linearSelectTheme).performClick();
        SelectYourThemeActivity themes = (SelectYourThemeActivity) next(menu);
        // Offline, opening the themes screen shows the app's no-connection dialog.
        assertTrue(ObbeLio.dialog.isShowing());
        shadowOf(manager).setActiveNetworkInfo(online);
        // Tapping the dialog's view while back online retries; the themes screen's own loader must
        // then be closed.
        ObbeLio.dialog.findViewById(R.id.rlLottie).performClick();
        // Cleared again, because the static would otherwise carry this dialog into later tests.
        ObbeLio.dialog = null;
        assertFalse(themes.getCustomDialog().isShowing());
    }

    @Test
    public void theDemoShowsTheThemesWithoutACard() throws Exception {
        signIn();
        EProfileListActivity list = Robolectric.buildActivity(EProfileListActivity.class).setup().get();
        // Opened from the empty list, with no card saved.
        list.findViewById(R.id.btnCreatePost).performClick();
        SelectYourThemeWithoutLoginActivity demo = (SelectYourThemeWithoutLoginActivity) next(list);
        await(() -> demo.themeViewPager.getAdapter() != null);
        assertEquals(3, demo.themeViewPager.getAdapter().getCount());
    }

    @Test
    public void theProfileIsEdited() throws Exception {
        AddEProfileMenuActivity menu = cardMenu();
        menu.findViewById(R.id.linearSetProfile).performClick();
        SetProfileActivity profile = (SetProfileActivity) next(menu);
        // The screen has loaded the saved card when the title shows "Asha".
        await(() -> "Asha".equals(profile.titleInput.getText().toString()));
        profile.subTitleInput.setText("");
        profile.saveLayout.performClick();
        // A blank sub title is sent, and the server's message is shown word for word while the
        // screen stays open.
        await(() -> "The sub_title field is required.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!profile.isFinishing());
        profile.subTitleInput.setText("Owner");
        profile.titleInput.setText("Asha Kumari");
        profile.saveLayout.performClick();
        await(profile::isFinishing);
        Map<?, ?> saved = (Map<?, ?>) card("getcards").get("cards");
        assertEquals("Asha Kumari", saved.get("title"));
        // The business name, which was not edited, must be kept beside the new title.
        assertEquals("Asha Stores", saved.get("business_name"));
    }

    @Test
    public void contactDetailsAreSavedAndShownAgain() throws Exception {
        AddEProfileMenuActivity menu = cardMenu();
        menu.findViewById(R.id.linearContactusDetails).performClick();
        ContactUsDetailsActivity contact = (ContactUsDetailsActivity) next(menu);
        // The screen starts with one empty social-link row to fill.
        await(() -> rows(contact, R.id.rvSocialType) == 1); // an empty social link to fill
        contact.mobileNumberInput.setText("9876500000");
        contact.businessEmailInput.setText("asha@example.com");
        contact.businessWebsiteInput.setText("https://asha.example.com");
        ((EditText) row(contact, R.id.rvSocialType).findViewById(R.id.et_facebookBusinessUrl)).setText("https://fb.example.com/asha");
        contact.saveDataLayout.performClick();
        // The server keeps the contact details inside social_options, so its text is searched for
        // the number.
        await(() -> String.valueOf(((Map<?, ?>) card("getcards").get("cards")).get("social_options")).contains("9876500000"));

        menu.findViewById(R.id.linearContactusDetails).performClick();
        // Opened again from the menu, the screen must load the saved values back into its fields.
        ContactUsDetailsActivity again = (ContactUsDetailsActivity) next(menu);
        await(() -> "9876500000".equals(again.mobileNumberInput.getText().toString()));
        assertEquals("https://asha.example.com", again.businessWebsiteInput.getText().toString());
        assertEquals("https://fb.example.com/asha",
                ((EditText) row(again, R.id.rvSocialType).findViewById(R.id.et_facebookBusinessUrl)).getText().toString());
    }

    @Test
    public void removingTheFirstThenTheLastSocialLinkKeepsTheMiddleOne() throws Exception {
        AddEProfileMenuActivity menu = cardMenu();
        menu.findViewById(R.id.linearContactusDetails).performClick();
        ContactUsDetailsActivity contact = (ContactUsDetailsActivity) next(menu);
        await(() -> rows(contact, R.id.rvSocialType) == 1);
        // Two taps plus the starting row make three rows.
        contact.addSocialButton.performClick();
        contact.addSocialButton.performClick();
        RecyclerView links = contact.findViewById(R.id.rvSocialType);
        // Laid out once so that all three holders exist before typing.
        row(contact, R.id.rvSocialType);
        String[] urls = {"https://a.example.com", "https://b.example.com", "https://c.example.com"};
        for (int i = 0; i < 3; i++) {
            ((EditText) links.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.et_facebookBusinessUrl)).setText(urls[i]);
        }
        // Removes row 0, A's, leaving B at position 0 and C at position 1.
        row(contact, R.id.rvSocialType).findViewById(R.id.ivcancelSocial).performClick(); // A's
        // Laid out again after the removal, so position 1 has a holder.
        row(contact, R.id.rvSocialType);
        links.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivcancelSocial).performClick(); // C's, now second
        assertEquals(1, rows(contact, R.id.rvSocialType));
        assertEquals(urls[1], ((EditText) row(contact, R.id.rvSocialType).findViewById(R.id.et_facebookBusinessUrl)).getText().toString());
        contact.saveDataLayout.performClick();
        await(() -> String.valueOf(((Map<?, ?>) card("getcards").get("cards")).get("social_options")).contains("b.example.com"));
        String saved = String.valueOf(((Map<?, ?>) card("getcards").get("cards")).get("social_options"));
        // Only B must reach the server; finding A or C means a removal kept the wrong row.
        assertTrue(saved, !saved.contains("a.example.com") && !saved.contains("c.example.com"));
    }

    @Test
    public void galleryPhotoAndVideoLink() throws Exception {
        AddEProfileMenuActivity menu = cardMenu();
        menu.findViewById(R.id.linearGalleryPhoto).performClick();
        YourGalleryPhotoActivity gallery = (YourGalleryPhotoActivity) next(menu);
        await(() -> gallery.findViewById(R.id.rlNoData).getVisibility() == View.VISIBLE);
        gallery.findViewById(R.id.linearAddYourGallery).performClick();
        pickImage(gallery, ShadowDialog.getLatestDialog().findViewById(R.id.frameLogo));
        // A photo item needs no text, so only save is tapped.
        fillAndSave();
        await(() -> rows(gallery, R.id.rcvGalleryPhotos) == 1);
        assertTrue(items("gallery", "url").get(0).startsWith(ServerRule.url()));

        gallery.findViewById(R.id.linearAddYourGallery).performClick();
        Spinner type = ShadowDialog.getLatestDialog().findViewById(R.id.spContentType);
        // The dialog is not laid out on its own here, so the spinner is measured and laid out to
        // give it a selected view to report.
        type.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        type.layout(0, 0, 600, 100); // the dialog's layout pass, which gives the spinner its item view
        // Calls the listener directly with position 1, the video-link choice.
        type.getOnItemSelectedListener().onItemSelected(type, type.getSelectedView(), 1, 1); // the user picks "Video link"
        fillAndSave(R.id.etUrl, "https://video.example.com/shop");
        await(() -> rows(gallery, R.id.rcvGalleryPhotos) == 2);
        // Items keep the order they were added: the uploaded photo first, then the video link.
        assertEquals(List.of("upload", "video"), items("gallery", "content_type"));

        // Each is edited in place: the link from the dialog laid out (its type drop-down reports its selection)...
        row(gallery, R.id.rcvGalleryPhotos);
        RecyclerView list = gallery.findViewById(R.id.rcvGalleryPhotos);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvUpdate).performClick();
        // Idling lets the edit dialog open and settle its type selection before its URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://video.example.com/shop", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etUrl)).getText().toString());
        fillAndSave(R.id.etUrl, "https://video.example.com/offers");
        await(() -> !gallery.dialog.isShowing() && items("gallery", "url").contains("https://video.example.com/offers"));
        // The link was changed in place; there are still two items, not three.
        assertEquals(2, items("gallery", "url").size());
        // ...and the photo with a new one.
        String photo = items("gallery", "url").get(0);
        row(gallery, R.id.rcvGalleryPhotos).findViewById(R.id.tvUpdate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickImage(gallery, ShadowDialog.getLatestDialog().findViewById(R.id.frameLogo));
        fillAndSave();
        // A new URL for the first item shows the new photo replaced the old one.
        await(() -> !gallery.dialog.isShowing() && !items("gallery", "url").get(0).equals(photo));
        // Editing keeps both types and their order.
        assertEquals(List.of("upload", "video"), items("gallery", "content_type"));

        row(gallery, R.id.rcvGalleryPhotos).findViewById(R.id.tvDelete).performClick();
        confirm();
        // Deleting the photo leaves only the video link, on the server and in the list.
        await(() -> items("gallery", "content_type").equals(List.of("video")) && rows(gallery, R.id.rcvGalleryPhotos) == 1);
    }

    @Test
    public void services() throws Exception {
        // Services have a logo frame and a name and description; the name is the field checked.
        addEditDelete(R.id.linearAddServices, R.id.linearAddServices, R.id.rcvServices, "services", "title", R.id.frameAddLogo, "image",
                R.id.et_service_name, "Home delivery", R.id.et_service_description, "Within 5 km");
    }

    @Test
    public void anEmptyServiceGetsTheServersMessage() throws Exception {
        // Built by hand, as addEditDelete is, to stop after a save that fails.
        AddEProfileMenuActivity menu = cardMenu();
        menu.findViewById(R.id.linearAddServices).performClick();
        Activity services = next(menu);
        await(() -> services.findViewById(R.id.rlNoData).getVisibility() == View.VISIBLE);
        services.findViewById(R.id.linearAddServices).performClick();
        // Only the description is filled, so the title is sent empty.
        fillAndSave(R.id.et_service_description, "Within 5 km");
        await(() -> "The title field is required.".equals(ShadowToast.getTextOfLatestToast()));
        // The server's message is shown and no service is stored.
        assertTrue(items("services", "title").isEmpty());
    }

    @Test
    public void products() throws Exception {
        // The custom link is the one the edit step checks is kept.
        addEditDelete(R.id.linearAddProducts, R.id.linearAddProducts, R.id.rcvProducts, "products", "title", R.id.frameLogo, "image",
                R.id.et_product_name, "Basmati rice", R.id.et_product_price, "120", R.id.et_product_description, "1 kg",
                R.id.et_custom_url, "https://shop.example.com/rice");
    }

    @Test
    public void clients() throws Exception {
        // The menu item and the screen's add button have different ids here; the picture is kept
        // under "url".
        addEditDelete(R.id.linearAddClientDetails, R.id.linearAddClients, R.id.rcvClients, "clients", "title", R.id.frameImage, "url",
                R.id.etClientName, "City School");
    }

    @Test
    public void catalogue() throws Exception {
        // Catalogue items are checked by "name" and keep their picture under "thumb_image".
        addEditDelete(R.id.linearAddCatelogs, R.id.linearAddCatelogs, R.id.rcvCatelogs, "catalogue", "name", R.id.frameThumbnail, "thumb_image",
                R.id.etCatelogsName, "Price list");
    }

    @Test
    public void portfolio() throws Exception {
        addEditDelete(R.id.linearYourPortfolio, R.id.linearYourPortfolio, R.id.rcvPortfolios, "portfolio", "title", R.id.frameImage, "image",
                R.id.etPortfolioName, "Shop front", R.id.etPortfolioDescription, "Since 1998");
    }

    @Test
    public void testimonials() throws Exception {
        // The menu item and the add button have different ids; the rating is typed as text.
        addEditDelete(R.id.linearyourTestimonials, R.id.linearAddTestimonials, R.id.rcvTestimonialsList, "testimonials", "title", R.id.frameImage, "image",
                R.id.etName, "Ravi", R.id.etDescription, "Always fresh", R.id.etRating, "5");
    }

    @Test
    public void bankDetails() throws Exception {
        // Frame 0: the bank dialog has no picture, so the image checks are skipped.
        addEditDelete(R.id.linearAddPaymentDetails, R.id.linearAddPaymentDetails, R.id.rcvBankList, "bank", "bank_name", 0, "",
                R.id.etBankName, "State Bank", R.id.etHolderName, "Asha", R.id.etAccoutNo, "12345678", R.id.etIfscCode, "SBIN0000001");
    }

    @Test
    public void upiDetails() throws Exception {
        // The picture picked is the UPI QR code, kept under "qr_code".
        addEditDelete(R.id.linearAddUpiPaymentDetails, R.id.linearAddUpiPaymentDetails, R.id.rcvUpiList, "upi", "name", R.id.frameImage, "qr_code",
                R.id.etUpiName, "Asha Stores", R.id.etUpiID, "asha@upi");
    }
}
