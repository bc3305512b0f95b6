package com.obbelio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.model.BusinessInfo;
import app.model.LoginResponse;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

/**
 * The photo editors' jobs (issue 8) from a signed-in session with a current business, through the
 * real screens and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = new PreferenceStore(app);
    private String token;

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A phone log-in and a business made current, as the log-in screens, Home and My businesses leave them. */
    @Before
    public void signIn() throws Exception {
        String mobile = "9" + (System.nanoTime() % 1_000_000_000L + 1_000_000_000L);
        ApiClient.getRestApis().sendLoginOTP("+91", mobile, "1", "test-device", "Android", "t").execute();
        LoginResponse login = ApiClient.getRestApis()
                .login(mobile, "test-device", "Android", "+91", ServerRule.otp(mobile), "t", "1").execute().body();
        token = login.getToken();
        ApiClient.getRestApis().setProfile(token, "1", "+91", "Asha", "", mobile).execute();
        prefs.putString("user_token", token);
        prefs.putString("user_id", String.valueOf(login.getData().get(0).getId()));
        prefs.putString("user_name", "Asha");
        prefs.putString("user_number", mobile);
        prefs.putString("user_country", "1");
        prefs.putString("set_user_language", "1");
        prefs.putBoolean("isLanguages", true);
        prefs.putBoolean("isLoggedIn", true);
        prefs.putString("default_image_size_id", "1");
        ApiClient.getRestApis().addBusinesswithString("", "Asha Stores", "", "9876500000", "", "", "", "1",
                "", "", "", "", "", token, "0", "0", "0", "0", "", "", "", "").execute();
        BusinessInfo business = ApiClient.getRestApis().getAllMyBusiness(token, "").execute().body().getData().get(0);
        prefs.putString("current_business", new Gson().toJson(business));
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A greeting post of the greetings list, opened for the business (the business-type chooser's first row). */
    private Intent openGreeting() throws Exception {
        Intent intent = new Intent(app, CustomFrameActivityNew.class).putExtra("custom_category_id", "1");
        CustomFrameActivityNew greetings = Robolectric.buildActivity(CustomFrameActivityNew.class, intent).setup().get();
        await(() -> !greetings.items.isEmpty());
        greetings.btnNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Picks the first two frames, puts the second first and saves: the business's favourites, in that order. */
    private void pickFavouriteFrames(Intent frameList) throws Exception {
        ChooseFrameListActivity list = Robolectric.buildActivity(ChooseFrameListActivity.class, frameList).setup().get();
        await(() -> list.frameAdapter != null && list.frameAdapter.getItemCount() > 1);
        clickRow(list.frameRecycler, 0);
        clickRow(list.frameRecycler, 1);
        list.findViewById(R.id.btn_next).performClick();
        Intent drag = shadowOf(app).getNextStartedActivity();
        ChooseFrameDragListActivity order = Robolectric.buildActivity(ChooseFrameDragListActivity.class, drag).setup().get();
        order.frameAdapter.onItemMove(1, 0);
        order.findViewById(R.id.btn_next).performClick();
        await(order::isFinishing);
    }

    @Test
    public void framesArePickedAndOrderedForTheBusiness() throws Exception {
        Intent next = openGreeting();
        // No favourite frames yet: the post sends the user to pick them first.
        assertEquals(ChooseFrameListActivity.class.getName(), next.getComponent().getClassName());
        pickFavouriteFrames(next);

        // Frames 1 and 2 were picked and 2 dragged first.
        assertEquals("2,1", ApiClient.getRestApis().getAllMyBusiness(token, "").execute().body().getData().get(0)
                .getFavourite_frames());
        BusinessInfo stored = new Gson().fromJson(prefs.getString("current_business"), BusinessInfo.class);
        assertEquals("2,1", stored.getFavourite_frames());
        // The business's frames are fetched again for the editor.
        await(() -> !"".equals(prefs.getString("dynamic_frame_list_light")) && prefs.getString("dynamic_frame_list_light") != null);
    }
}
