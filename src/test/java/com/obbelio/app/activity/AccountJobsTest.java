/*
 * Walks the account screens under Robolectric against the test server. Each test builds
 * activities, fills fields, clicks, then checks which screen was started next and what
 * PreferenceStore holds. Started screens are not launched on their own: a test builds the next
 * activity from the captured Intent, following a flow one step at a time. Several tests first log
 * in with loggedIn, then open Home's Profile tab with settings. settings resets
 * FragmentSwitcher.instance and empties the started-activity queue before returning the
 * AccountFragment.
 */
package com.obbelio.app.activity;

import static com.obbelio.app.activity.BusinessJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.obbelio.app.R;
import com.obbelio.app.utils.Constants;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.stream.Collectors;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageAdapter3;
import app.business.AccountFragment;
import app.business.HomeFragment;
import app.fragment.FragmentSwitcher;
import app.model.LanguagesItem;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

/** Sign-up, e-mail and Google log-in, profile editing, log-out and account deletion, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * A ClassRule, so one server runs for the whole class; each test signs in with its own e-mail
     * or number.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the same preference file the screens write, so each check sees what a flow saved.
     */
    private final PreferenceStore prefs = new PreferenceStore(app);

    @Before
    public void startedOnAPhone() {
        // Runs before each test, so every screen is built on the phone device setup that
        // BusinessJobsTest.phone applies.
        BusinessJobsTest.phone(app);
    }

    /**
     * peekNextStartedActivity only looks, so the wait leaves the Intent on the queue;
     * getNextStartedActivity then removes it. A screen started after a server reply is caught this
     * way.
     */
    private Intent nextStarted() throws InterruptedException {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Compares class names, since the Intent holds only the component name of the screen it
     * starts.
     */
    private static void assertScreen(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void signUpSendsAnOtpAndLogsTheNewUserIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvsignup).performClick();
        // The sign-up link starts RegisterActivity at once, so it is taken without a wait, unlike
        // the steps that go through the server.
        Intent register = shadowOf(app).getNextStartedActivity();
        assertScreen(RegisterActivity.class, register);

        RegisterActivity signUp = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        ((EditText) signUp.findViewById(R.id.et_name)).setText("Asha");
        ((EditText) signUp.findViewById(R.id.et_number)).setText("9876500011");
        // The register click goes to the server first, so the OTP screen appears only after
        // nextStarted's wait.
        signUp.findViewById(R.id.linearRegister).performClick();
        Intent otp = nextStarted();
        assertScreen(OtpActivity.class, otp);
        assertEquals("Asha", otp.getStringExtra("name"));

        // ServerRule.otp gives the code the server issued for this number. Typing it is enough,
        // with no button click, to verify, store the session and start the languages screen.
        OtpActivity verify = Robolectric.buildActivity(OtpActivity.class, otp).setup().get();
        ((EditText) verify.findViewById(R.id.et_otp)).setText(ServerRule.otp("9876500011"));
        Intent next = nextStarted();
        assertScreen(LanguagesActivity.class, next);
        assertTrue(next.getBooleanExtra("isHome", false));
        assertEquals("Asha", prefs.getString("user_name"));
        assertTrue(prefs.getBoolean("isLoggedIn"));
    }

    @Test
    public void signUpRefusesANumberThatIsNotTenDigits() {
        RegisterActivity signUp = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) signUp.findViewById(R.id.et_name)).setText("Asha");
        ((EditText) signUp.findViewById(R.id.et_number)).setText("98765");
        // Five digits: the alert must show its message and no screen may be started.
        signUp.findViewById(R.id.linearRegister).performClick();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Enter valid Number!", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emailOtpLogsInAndANewUserSetsUpTheProfile() throws Exception {
        LoginEmailActivity email = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
        ((EditText) email.findViewById(R.id.et_email)).setText("asha@example.com");
        // Sending the e-mail also waits on the server; the OTP screen must carry isEmail.
        email.findViewById(R.id.linearLogin).performClick();
        Intent otp = nextStarted();
        assertScreen(OtpActivity.class, otp);
        assertTrue(otp.getBooleanExtra("isEmail", false));

        OtpActivity verify = Robolectric.buildActivity(OtpActivity.class, otp).setup().get();
        ((EditText) verify.findViewById(R.id.et_otp)).setText(ServerRule.otp("asha@example.com"));
        assertScreen(SetProfileActivity.class, nextStarted()); // no name or country yet
        assertEquals("asha@example.com", prefs.getString("user_email"));
        // Only the token's presence is checked, since the server creates its value.
        assertTrue(prefs.getString("user_token") != null);
    }

    /** Google sign-in's screen needs Play services: the test hands its account back as that screen would. */
    @Test
    public void googleSignInLogsInThroughTheServer() throws Exception {
        LoginMainActivity main = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        main.findViewById(R.id.linearGoogle).performClick();
        Intent signIn = shadowOf(app).getNextStartedActivity();

        // The account handed back carries the e-mail and display name that the checks below expect
        // in prefs.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("42", "id-token", "ravi@example.com", "Ravi Kumar",
                "Ravi", "Kumar", null, Long.MAX_VALUE / 1000, "42", new HashSet<>());
        // receiveResult delivers the account in the extras a sign-in result carries, so the
        // activity's result handling runs without Play services.
        shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        // After sign-in the app starts OtpVerification with the Google e-mail; building that
        // screen is enough for it to log in through the server, with no code typed.
        Intent verified = nextStarted();
        assertScreen(OtpVerification.class, verified);
        assertEquals("ravi@example.com", verified.getStringExtra("email"));

        Robolectric.buildActivity(OtpVerification.class, verified).setup();
        Intent next = nextStarted();
        assertScreen(SetProfileActivity.class, next);
        assertTrue(next.getBooleanExtra("isGoogle", false));
        assertEquals("ravi@example.com", prefs.getString("user_email"));
        assertEquals("Ravi Kumar", prefs.getString("user_name"));
    }

    /**
     * Logs in by building OtpVerification with an e-mail and the name Meera, then drops the screen
     * it starts. This leaves a user token in prefs for the screens that follow.
     */
    private void loggedIn(String email) throws Exception {
        Robolectric.buildActivity(OtpVerification.class,
                new Intent(app, OtpVerification.class).putExtra("email", email).putExtra("name", "Meera")).setup();
        nextStarted();
    }

    @Test
    public void editProfileChecksTheEmailThenSavesTheFields() throws Exception {
        loggedIn("meera@example.com");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.etName)).setText("Meera Shah");
        ((EditText) edit.findViewById(R.id.etEmail)).setText("not-an-email");
        // An invalid e-mail stops the save with an alert; the fields are corrected below and saved
        // again.
        edit.findViewById(R.id.linearSaveData).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Enter valid e-mail!", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        ((EditText) edit.findViewById(R.id.etEmail)).setText("meera.shah@example.com");
        ((EditText) edit.findViewById(R.id.etDesignation)).setText("Owner");
        edit.findViewById(R.id.linearSaveData).performClick();
        // The save goes through the server; waiting until the screen is finishing lets the reply
        // arrive before the stored values are read.
        await(edit::isFinishing);
        assertEquals("Meera Shah", prefs.getString("user_name"));
        assertEquals("meera.shah@example.com", prefs.getString("user_email"));
        assertEquals("Owner", prefs.getString("user_designation"));
    }

    /** Home's Profile tab, where the settings are. */
    static AccountFragment settings() {
        FragmentSwitcher.instance = null; // a fresh process: an earlier test's HomeActivity is never destroyed
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // bottomNavigation is read as a static field. Idling the main looper lets the fragment
        // change run before the fragment is looked up by its tag.
        HomeActivity.bottomNavigation.setSelectedItemId(R.id.nav_profile);
        shadowOf(Looper.getMainLooper()).idle();
        // Empties the started-activity queue, so a test's later nextStarted sees only what its own
        // clicks start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what Home's start opened (the permission request)
        }
        return (AccountFragment) home.getSupportFragmentManager().findFragmentByTag("AccountFragment");
    }

    @Test
    public void darkThemeIsStoredAndAppliedThenHomeShows() throws Exception {
        loggedIn("dark@example.com");
        int started = AppCompatDelegate.getDefaultNightMode(); // as the splash set it
        AccountFragment fragment = settings();
        ((RadioGroup) fragment.requireView().findViewById(R.id.radioGroupIcon)).check(R.id.rbDark);

        // Dark is stored as theme 2 and switches the app-wide night mode, and the bottom bar goes
        // back to Home.
        assertEquals(2, prefs.getInteger("theme"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.id.nav_home, HomeActivity.bottomNavigation.getSelectedItemId());
        // Home is recreated in the night configuration, where the app's theme has a dark surface.
        // (The recreations stay queued: the test's looper would recreate screens that earlier tests left.)
        Configuration night = new Configuration(app.getResources().getConfiguration());
        // Replaces only the night bits of uiMode and keeps the other bits, so this context
        // resolves night resources.
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | (night.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
        ContextThemeWrapper dark = new ContextThemeWrapper(app.createConfigurationContext(night), R.style.AppTheme);
        // colorSurface as the app theme gives it at night; white is used if the attribute is not
        // set.
        TypedArray theme = dark.obtainStyledAttributes(new int[]{com.google.android.material.R.attr.colorSurface});
        int surface = theme.getColor(0, Color.WHITE);
        // Home in Dark: the business card's arrow opens the change-profile sheet.
        FragmentSwitcher.instance = null;
        HomeFragment dashboard = (HomeFragment) Robolectric.buildActivity(HomeActivity.class).setup().get()
                .getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // businessBottomSheet is a static field that a new sheet replaces, so the wait compares it
        // with the one before the click.
        Dialog before = HomeFragment.businessBottomSheet;
        dashboard.businessDropDown.performClick();
        await(() -> HomeFragment.businessBottomSheet != before && HomeFragment.businessBottomSheet.isShowing());
        Dialog sheet = HomeFragment.businessBottomSheet;
        AppCompatDelegate.setDefaultNightMode(started); // as the next test's start sets it
        // A channel sum under 192 means the three average below 64, a dark surface; for example,
        // 0x121212 sums to 54.
        assertTrue(Color.red(surface) + Color.green(surface) + Color.blue(surface) < 3 * 64);
        // The sheet stays white: its title, its no-business line and its add line read on it.
        int white = ((ColorDrawable) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet).getBackground()).getColor();
        // The sheet's background must be a ColorDrawable, and its colour is the one each text is
        // measured against. Each text must be shown and differ from it by more than 100 on the
        // 0–255 grey scale.
        for (View text : new View[]{sheet.findViewById(R.id.tv_change_business),
                ((ViewGroup) sheet.findViewById(R.id.layoutnohistory)).getChildAt(0), sheet.findViewById(R.id.tvAddBusiness)}) {
            assertTrue(text.isShown() && Math.abs(grey(((TextView) text).getCurrentTextColor()) - grey(white)) > 100);
        }
        // Home's business and political cards keep their light pictures: their names and plan lines read on them.
        View home = LayoutInflater.from(dark).inflate(R.layout.fragment_home, null);
        for (int card : new int[]{R.id.linearBusiness, R.id.linearPolitical}) {
            // The card's background must be a BitmapDrawable; its centre pixel is taken as the
            // colour behind the labels.
            Bitmap picture = ((BitmapDrawable) home.findViewById(card).getBackground()).getBitmap();
            int background = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
            for (int text : new int[]{R.id.tvBusinessName, R.id.tvStatus, R.id.tvPoliticalName, R.id.tvPoliticalStatus}) {
                TextView label = home.findViewById(card).findViewById(text);
                // Labels that are not inside this card come back null and are skipped, so each
                // card checks only its own name and status lines.
                if (label != null) assertTrue(Math.abs(grey(label.getCurrentTextColor()) - grey(background)) > 100);
            }
        }
    }

    /**
     * Weighted luminance of 30, 59 and 11 per cent in integer maths: white gives 255, black 0, and
     * pure red (255,0,0) gives 7650/100 = 76.
     */
    private static int grey(int colour) {
        return (Color.red(colour) * 30 + Color.green(colour) * 59 + Color.blue(colour) * 11) / 100;
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() throws Exception {
        loggedIn("lata@example.com");
        // The flag is set here so the check below shows log-out clearing it.
        prefs.putBoolean("isLoggedIn", true);
        AccountFragment fragment = settings();
        fragment.requireView().findViewById(R.id.tvLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Confirming the dialog must start Login, clear the token and the flag, and finish Home.
        assertScreen(LoginActivity.class, nextStarted());
        assertNull(prefs.getString("user_token"));
        assertTrue(!prefs.getBoolean("isLoggedIn"));
        assertTrue(fragment.requireActivity().isFinishing());
    }

    @Test
    public void deleteAccountDeletesItOnTheServerAndLogsOut() throws Exception {
        loggedIn("gone@example.com");
        // Kept so the server can be asked about it after deletion.
        String token = prefs.getString("user_token");
        AccountFragment fragment = settings();
        fragment.requireView().findViewById(R.id.linearDeleteAccount).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Deletion leads to LoginMainActivity, not to LoginActivity as log-out does, and clears
        // the stored name.
        assertScreen(LoginMainActivity.class, nextStarted());
        assertNull(prefs.getString("user_name"));
        // The server no longer knows the account's token.
        assertEquals(Boolean.FALSE, ApiClient.getRestApis().getLanguageWithImage(token, "1", "").execute().body().getStatus());
    }

    @Test
    public void helpCallsSupportShareAndRateLeaveTheAppPolicyOpensTheWebPage() throws Exception {
        loggedIn("help@example.com");
        AccountFragment fragment = settings();
        fragment.requireView().findViewById(R.id.linearHelp).performClick();
        android.app.Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.linearCall).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dial number and the policy link below come from Constants, so the test compares
        // against the same source the screen uses.
        assertEquals("tel:" + Constants.INSTANCE.numberFromJNI(), call.getDataString());

        fragment.requireView().findViewById(R.id.linearShareus).performClick();
        // Share goes through a chooser; the send intent itself sits in the chooser's EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
        fragment.requireView().findViewById(R.id.linearRateus).performClick();
        assertEquals("market://details?id=com.obbelio.app", shadowOf(app).getNextStartedActivity().getDataString());

        fragment.requireView().findViewById(R.id.tvPrivacy).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertScreen(WebBrowserActivity.class, page);
        assertEquals(Constants.INSTANCE.privacyPolicyFromJNI(), page.getStringExtra("url"));
        // The web screen gets both the link and the policy's title string as extras.
        assertEquals(app.getString(R.string.txt_privacy_policy), page.getStringExtra("title"));
    }

    @Test
    public void firstProfileIsSavedThenLanguagesAreAsked() throws Exception {
        loggedIn("kiran@example.com");
        SetProfileActivity profile = Robolectric.buildActivity(SetProfileActivity.class,
                new Intent(app, SetProfileActivity.class).putExtra("mobile", "9876500021")).setup().get();
        profile.findViewById(R.id.linearLogin).performClick();
        // With the name empty, the save only shows this toast and starts nothing.
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());

        ((EditText) profile.findViewById(R.id.et_name)).setText("Kiran");
        profile.findViewById(R.id.linearLogin).performClick();
        Intent next = nextStarted();
        assertScreen(LanguagesActivity.class, next);
        assertTrue(next.getBooleanExtra("isHome", false));
        assertEquals("Kiran", prefs.getString("user_name"));
        // No country is chosen on this screen, and the stored country is then "1".
        assertEquals("1", prefs.getString("user_country"));
    }

    @Test
    public void chosenLanguagesAreSavedAndHomeOpens() throws Exception {
        loggedIn("lang@example.com");
        LanguagesActivity languages = Robolectric.buildActivity(LanguagesActivity.class,
                new Intent(app, LanguagesActivity.class).putExtra("isHome", true)).setup().get();
        RecyclerView list = languages.findViewById(R.id.rvLanguages);
        // Waits for the language list to load, then idles so the rows are laid out and
        // findViewHolderForAdapterPosition can find them.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A tap flips a language's choice (a new user has none yet): the first one is chosen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearMain).performClick();
        // The chosen ids are read from the adapter and joined with commas, the form in which they
        // must be stored.
        String chosen = ((LanguageAdapter3) list.getAdapter()).getSelectedLanguages().stream()
                .map(LanguagesItem::getId).collect(Collectors.joining(","));

        languages.findViewById(R.id.btn_next).performClick();
        // With isHome set, Next saves and then opens Home.
        assertScreen(HomeActivity.class, nextStarted());
        assertEquals(chosen, prefs.getString("set_user_language"));
        assertTrue(prefs.getBoolean("isLanguages"));
    }

    @Test
    public void languagesFromTheProfileTabNeedAChoiceThenAreSavedAndTheScreenCloses() throws Exception {
        loggedIn("mylang@example.com");
        settings().requireView().findViewById(R.id.linearMyLanguages).performClick();
        LanguagesActivity languages = Robolectric.buildActivity(LanguagesActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = languages.findViewById(R.id.rvLanguages);
        // At least two rows are needed, since row 1 is tapped below.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Nothing is chosen yet, so Next only shows a toast.
        languages.findViewById(R.id.btn_next).performClick();
        assertEquals("Please Select Language", ShadowToast.getTextOfLatestToast());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linearMain).performClick();
        // Opened from the Profile tab, Next saves and closes the screen without starting another.
        languages.findViewById(R.id.btn_next).performClick();
        await(languages::isFinishing);
        assertNull(shadowOf(app).getNextStartedActivity());
        // With a single language chosen, the stored value is its id alone, with no comma.
        assertEquals(((LanguageAdapter3) list.getAdapter()).getSelectedLanguages().get(0).getId(), prefs.getString("set_user_language"));
    }
}
