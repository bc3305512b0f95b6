package com.obbelio.app.activity;

import static com.obbelio.app.activity.EditorJobsTest.await;
import static com.obbelio.app.activity.EditorJobsTest.touch;
import static com.obbelio.app.activity.EditorJobsTest.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.obbelio.app.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.business.HomeFragment;
import app.business.SelectImageFragment;
import app.editor.text.TextStickerView;
import app.fragment.FragmentSwitcher;
import app.model.BusinessInfo;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

/**
 * The festival post's editor (CustomChooseFramePhotoActivity) and the three save screens after the
 * editors (CustomChooseFramePhotoActivityNew, …NewLogo, …NewGreetings), from the launcher: every
 * tool the first commit holds for them, touched where it is drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChooseFramePhotoJobsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = new PreferenceStore(app);
    private String token;

    /** A phone log-in, a business with its social links and its favourite frames (3, 1 light; 2 dark). */
    @Before
    public void signIn() throws Exception {
        com.bumptech.glide.Glide.tearDown();
        BusinessJobsTest.phone(app);
        token = BusinessJobsTest.signIn(prefs, "").getToken();
        prefs.putString("set_user_language", "1");
        prefs.putBoolean("isLanguages", true);
        prefs.putString("default_image_size_id", "1");
        BusinessInfo business = BusinessJobsTest.currentBusiness(prefs, token);
        ApiClient.getRestApis().setFavouriteFrames(token, "1", "3,1,2", String.valueOf(business.getBusi_id())).execute();
        prefs.putString("current_business", new Gson().toJson(ApiClient.getRestApis().updateBusinessString(String.valueOf(business.getBusi_id()),
                business.getBusi_name(), "", business.getBusi_mobile(), "", "", "", "1", "fb.com/asha", "twitter.com/asha",
                "instagram.com/asha", "linkedin.com/asha", "youtube.com/asha",
                token, "0", "0", "0", "0", "", "", "", "", "", "", "").execute().body().getBusiness()));
    }

    /** Home ▸ the festival's first post ▸ Next ▸ as a business post: the editor, its post drawn. */
    private CustomChooseFramePhotoActivity festivalPost() throws Exception {
        FragmentSwitcher.instance = null; // a fresh process: an earlier test's HomeActivity is never destroyed
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        await(() -> dashboard.festivalList.getAdapter() != null && dashboard.festivalList.getAdapter().getItemCount() > 0
                && prefs.getString("dynamic_frame_list_light") != null);
        BusinessJobsTest.row(dashboard.festivalList, 0).performClick();
        ChoosePhotoActivity posts = Robolectric.buildActivity(ChoosePhotoActivity.class, BusinessJobsTest.started(ChoosePhotoActivity.class)).setup().get();
        await(() -> !SelectImageFragment.images.isEmpty());
        posts.findViewById(R.id.btn_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick();
        CustomChooseFramePhotoActivity editor = Robolectric.buildActivity(CustomChooseFramePhotoActivity.class,
                BusinessJobsTest.started(CustomChooseFramePhotoActivity.class)).setup().get();
        await(() -> editor.backgroundImage.getDrawable() != null && !editor.businessFrames.isEmpty());
        return editor;
    }

    /** The first item of a list dialog's first page tapped (its pager laid out on a phone's screen). */
    static void firstOnPage(ViewPager pager) throws Exception {
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1500);
        RecyclerView page = (RecyclerView) pager.getChildAt(0);
        await(() -> page.getChildCount() > 0);
        EditorJobsTest.clickRow(page, 0);
    }

    @Test
    public void aFestivalPostIsEditedWithEachOfItsTools() throws Exception {
        CustomChooseFramePhotoActivity editor = festivalPost();
        hintAndTools(editor);
        frames(editor);
        textTools(editor);
        socialBar(editor);
        effects(editor);
    }

    /** The hint over the post goes after a while and Hide tools shows; it hides the tools under the tabs, and shows them again. */
    private void hintAndTools(CustomChooseFramePhotoActivity editor) {
        assertTrue(editor.overlayFrame.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertFalse(editor.overlayFrame.isShown());
        touch(editor.controlsButton);
        assertFalse(editor.findViewById(R.id.textColorPicker).isShown() || editor.frameRecyclerView.isShown());
        assertEquals("Show tools", words(editor.controlsButton));
        touch(editor.controlsButton);
        assertTrue(editor.findViewById(R.id.textColorPicker).isShown() && editor.frameRecyclerView.isShown());
    }

    /** Frames: Dark and Light; a frame of the strip; Reload (the server's favourites now) and Refresh; More frames. */
    private void frames(CustomChooseFramePhotoActivity editor) throws Exception {
        touch(editor.findViewById(R.id.stickersTab)); // another tool's tab hides the strip, Frames shows it again
        await(() -> editor.alertDialog != null);
        editor.alertDialog.dismiss();
        touch(editor.addFrameLayout);
        assertTrue(editor.frameRecyclerView.isShown() && editor.bottomLayout.isShown());
        touch(editor.darkButton);
        assertEquals("[2]", BusinessJobsTest.ids(editor.businessFrames));
        touch(editor.frameTabTwo);
        assertEquals("[3, 1]", BusinessJobsTest.ids(editor.businessFrames));
        // The second frame: it is the post's, and the business's details stand on the post once (the first frame's taken off).
        touch(BusinessJobsTest.row(editor.frameRecyclerView, 1).findViewById(R.id.ivFrameDynamic));
        assertEquals(1, (int) editor.selectedTemplate.getId());
        assertEquals(1, java.util.Collections.frequency(EditorJobsTest.texts(editor.canvasLayout), "Asha Stores"));
        // Reload: the favourites the business keeps on the server now; Refresh: the strip again, the frame kept.
        BusinessInfo business = new Gson().fromJson(prefs.getString("current_business"), BusinessInfo.class);
        ApiClient.getRestApis().setFavouriteFrames(token, "1", "1,3,2", String.valueOf(business.getBusi_id())).execute();
        touch(editor.findViewById(R.id.reloadFramesButton));
        await(() -> "[1, 3]".equals(BusinessJobsTest.ids(editor.businessFrames)));
        RecyclerView.Adapter<?> strip = editor.frameRecyclerView.getAdapter();
        touch(editor.findViewById(R.id.refreshFramesButton));
        assertTrue(editor.frameRecyclerView.getAdapter() != strip && editor.businessFrames.get(0).is_selected());
        touch(editor.findViewById(R.id.moreFramesButton));
        assertEquals("Business", BusinessJobsTest.started(ChooseFrameListActivity.class).getStringExtra("business_type"));
    }

    /** A text added and tapped: its tools; the arrows move it, a font and a background from the lists, Font style's dialog, Done. */
    private void textTools(CustomChooseFramePhotoActivity editor) throws Exception {
        touch(editor.findViewById(R.id.textTab));
        EditorJobsTest.typeText(editor, "Diwali Sale");
        TextStickerView text = (TextStickerView) editor.canvasLayout.getChildAt(editor.canvasLayout.getChildCount() - 1);
        EditorJobsTest.tap(text, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.animatedPanel.isShown());
        assertEquals(editor.findViewById(R.id.textTab).getLeft(), editor.scrollContainer.getScrollX()); // the tabs at Text
        float x = text.getX(), y = text.getY();
        touch(editor.findViewById(R.id.moveRightButton));
        touch(editor.findViewById(R.id.moveDownButton));
        assertTrue(text.getX() == x + 2 && text.getY() == y + 2);
        touch(editor.findViewById(R.id.moveLeftButton));
        touch(editor.findViewById(R.id.moveUpButton));
        assertTrue(text.getX() == x && text.getY() == y);
        RecyclerView fonts = editor.findViewById(R.id.fontRecycler);
        RecyclerView backgrounds = (RecyclerView) ((android.view.ViewGroup) editor.animatedPanel).getChildAt(2); // its adapter takes its id
        touch(fonts.getChildAt(0));
        assertEquals("en_roboto_regular.ttf", text.getTextInfoFrameList().getFont_name());
        touch(backgrounds.getChildAt(1));
        assertEquals("btxt1", text.getBgDrawable());
        assertEquals(127, editor.bgAlphaSeekBar.getProgress());
        touch(editor.findViewById(R.id.fontStyleButton));
        assertTrue(editor.dialogBuilder.isShowing());
        touch(editor.dialogBuilder.findViewById(R.id.ib_cancel));
        assertFalse(editor.dialogBuilder.isShowing());
        touch(editor.findViewById(R.id.textDoneButton));
        assertFalse(editor.animatedPanel.isShown());
    }

    /** Social: the bar with the business's links; each network's toggle takes its icon and name off the bar and back; the colours; Hide icon. */
    private void socialBar(CustomChooseFramePhotoActivity editor) {
        touch(editor.controlsLayout);
        assertTrue(editor.scaleView.isShown() && editor.optionsPanel.isShown());
        View[] icons = {editor.facebookIcon, editor.backgroundImageView, editor.twitterIcon, editor.previewImage, editor.linkedinIcon};
        View[] names = {editor.facebookName, editor.instagramName, editor.bodyView, editor.titleText2, editor.hintView};
        int[] toggles = {R.id.facebookToggle, R.id.instagramToggle, R.id.twitterToggle, R.id.youtubeToggle, R.id.linkedinToggle};
        String[] links = {"fb.com/asha", "instagram.com/asha", "twitter.com/asha", "youtube.com/asha", "linkedin.com/asha"};
        for (int i = 0; i < toggles.length; i++) {
            assertTrue(icons[i].isShown() && names[i].isShown() && links[i].equals(words(names[i])));
            touch(editor.findViewById(toggles[i]));
            assertFalse(icons[i].isShown() || names[i].isShown());
            assertTrue(icons[(i + 1) % 5].isShown());
            touch(editor.findViewById(toggles[i]));
            assertTrue(icons[i].isShown() && names[i].isShown());
        }
        int[] picked = {0xff4caf50, 0xffe91e63};
        touch(editor.findViewById(R.id.socialIconColourButton));
        pickColour(picked[0]);
        touch(editor.findViewById(R.id.socialTextColourButton));
        pickColour(picked[1]);
        for (int i = 0; i < icons.length; i++) {
            android.graphics.Bitmap icon = editor.captureView(icons[i]);
            assertEquals(picked[0], icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
            assertEquals(picked[1], ((android.widget.TextView) names[i]).getCurrentTextColor());
        }
        touch(editor.infoText);
        assertTrue(!editor.scaleView.isShown() && "Show icon".equals(words(editor.infoText)));
        touch(editor.infoText);
        assertTrue(editor.scaleView.isShown() && "Hide icon".equals(words(editor.infoText)));
    }

    /** The colour dialog's colour set and its OK touched. */
    private static void pickColour(int colour) {
        app.colorpicker.ColorPickerDialog colours = (app.colorpicker.ColorPickerDialog) ShadowDialog.getLatestDialog();
        colours.pickerView.setColor(colour);
        touch(((android.view.ViewGroup) colours.pickerView.getParent()).getChildAt(1));
    }

    /** Effects: an overlay over the photo at 80; the watermark on and off; Remove background; No watermark's dialog. */
    private void effects(CustomChooseFramePhotoActivity editor) throws Exception {
        touch(editor.optionsLayout);
        assertTrue(editor.centerPanel.isShown() && !editor.optionsPanel.isShown());
        RecyclerView overlays = (RecyclerView) ((android.view.ViewGroup) editor.centerPanel).getChildAt(1); // its adapter takes its id
        touch(overlays.getChildAt(1));
        assertTrue(editor.overlayImage.getDrawable() != null && editor.overlayImage.getImageAlpha() == 80 && "o2".equals(editor.overlayName));
        touch(editor.rotateButton);
        await(() -> editor.isImageReady && editor.previewBitmap != null);
        touch(editor.rotateButton);
        assertFalse(editor.isImageReady);
        touch(editor.findViewById(R.id.removeBackgroundButton));
        BusinessJobsTest.started(PremiumBgRemoverActivity.class);
        touch(editor.findViewById(R.id.removeWatermarkButton)); // its dialog, over the post with the tools' panels closed
        Dialog remove = ShadowDialog.getLatestDialog();
        assertEquals("Remove watermark", words(remove.findViewById(R.id.headertext)));
        touch(remove.findViewById(R.id.no_thanks));
        assertFalse(remove.isShowing());
        assertFalse(editor.centerPanel.isShown());
    }
}
