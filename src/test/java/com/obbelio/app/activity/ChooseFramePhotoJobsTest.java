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
        token = EditorJobsTest.session(prefs);
        BusinessInfo business = BusinessJobsTest.currentBusiness(prefs, token);
        ApiClient.getRestApis().setFavouriteFrames(token, "1", "3,1,2", String.valueOf(business.getBusi_id())).execute();
        links("");
    }

    /** The business's social links and its logo (a web address, or none): the frames carry it. */
    private void links(String logo) throws Exception {
        BusinessInfo business = new Gson().fromJson(prefs.getString("current_business"), BusinessInfo.class);
        prefs.putString("current_business", new Gson().toJson(ApiClient.getRestApis().updateBusinessString(String.valueOf(business.getBusi_id()),
                business.getBusi_name(), "", business.getBusi_mobile(), "", "", "", "1", "fb.com/asha", "twitter.com/asha",
                "instagram.com/asha", "linkedin.com/asha", "youtube.com/asha",
                token, "0", "0", "0", "0", logo, "", "", "", "", "", "").execute().body().getBusiness()));
    }

    /** Home ▸ the festival's first post ▸ Next ▸ as a business post: the editor, its post drawn. */
    private CustomChooseFramePhotoActivity festivalPost() throws Exception {
        FragmentSwitcher.instance = null; // a fresh process: an earlier test's HomeActivity is never destroyed
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        await(() -> dashboard.festivalList.getAdapter() != null && dashboard.festivalList.getAdapter().getItemCount() > 0
                && prefs.getString("dynamic_frame_list_light") != null);
        java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null); // Home's permission request answered (Dexter serves one at a time)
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
        stickersAndGraphics(editor);
        backgrounds(editor);
        pictures(editor);
        music(editor);
        saves(editor);
    }

    /** Photo: a picked photo's preview shows the credits; Remove background takes one, and the photo stands in its place without its ground. */
    @Test
    public void aPhotosBackgroundIsRemovedForACredit() throws Exception {
        long bought = ChooseEditorFrameJobsTest.creditsBought(prefs);
        CustomChooseFramePhotoActivity editor = festivalPost();
        await(() -> String.valueOf(bought).equals(prefs.getString("available_credits"))); // Home's dashboard
        touch(editor.findViewById(R.id.photoTab));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, ChooseEditorFrameJobsTest.groundedPicture());
        assertEquals("Available credits: " + bought, words(ShadowDialog.getLatestDialog().findViewById(R.id.tvbgRemoveCredit)));
        ChooseEditorFrameJobsTest.cropped(editor, R.id.linearBgRemove);
        assertTrue(ChooseEditorFrameJobsTest.groundGone(((android.graphics.drawable.BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap()));
        ChooseEditorFrameJobsTest.assertOneCreditSpent(prefs, bought);
    }

    /** Save design: the post's photo, its texts, the business's logo and the gallery logo (uploaded first) are the user's design on the server, sent once. */
    @Test
    public void aFestivalPostIsSavedAsADesign() throws Exception {
        links(ServerRule.url() + "/files/images/logo.png");
        CustomChooseFramePhotoActivity editor = festivalPost();
        touch(editor.findViewById(R.id.textTab));
        EditorJobsTest.typeText(editor, "Diwali Sale");
        int placed = editor.canvasLayout.getChildCount();
        touch(editor.addLogoLayout);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery));
        shadowOf(editor).receiveResult(forResult(editor, editor.requestGalleryPick), Activity.RESULT_OK, new EditorJobsTest().galleryPicture("logo", 0xff00bcd4)); // cyan: the post is indigo
        ChooseEditorFrameJobsTest.cropped(editor, R.id.linearUsethis); // its background-removal preview's Use this
        await(() -> editor.canvasLayout.getChildCount() == placed + 1);
        android.graphics.Bitmap shown = editor.captureView(editor.canvasFrame);
        touch(editor.findViewById(R.id.saveAsButton));
        touch(options(2));
        await(editor::isFinishing);
        java.util.List<app.model.UploadImage> designs = ApiClient.getRestApis().getJsons(token).execute().body().getData();
        assertEquals(1, designs.size());
        String design = EditorJobsTest.fetch(designs.get(0).getJson());
        assertTrue(design.contains("Diwali Sale") && design.contains("Asha Stores"));
        assertEquals(2, design.split("\"stkr_path\":\"http[^\"]*/files/uploads/", -1).length - 1); // the logos, uploaded
        CustomSaveEditorActivity reopened = ChooseEditorFrameJobsTest.textsStandAsTheyStood(editor.canvasLayout); // reopened from My designs
        // Under the texts: the frame's band in the business texts' rows and the post art, as the editor showed them.
        await(() -> reopened.frameImage.getDrawable() != null);
        android.graphics.Bitmap again = reopened.captureViewBitmap(reopened.canvasFrame);
        for (float[] at : new float[][]{{0.3f, 0.78f}, {0.8f, 0.3f}}) {
            int was = shown.getPixel((int) (at[0] * shown.getWidth()), (int) (at[1] * shown.getHeight())), now = again.getPixel((int) (at[0] * again.getWidth()), (int) (at[1] * again.getHeight()));
            com.obbelio.app.customeditor.thumbnailmaker.main.ThumbnailJobsTest.assertColour(was, now);
        }
        // The logo dragged 200 px down, off the photo place (see-through in the frame picture): no copy of it stays above it.
        View logo = java.util.stream.IntStream.range(0, reopened.canvasLayout.getChildCount()).mapToObj(reopened.canvasLayout::getChildAt)
                .filter(v -> v instanceof app.editor.view.ComponentView).findFirst().get();
        float top = logo.getY();
        EditorJobsTest.drag(reopened.canvasLayout, logo.getX() + logo.getWidth() / 2f, top + logo.getHeight() / 2f, 0, 200);
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Bitmap moved = reopened.captureViewBitmap(reopened.canvasFrame);
        java.util.function.IntPredicate cyan = c -> android.graphics.Color.red(c) + Math.abs(android.graphics.Color.green(c) - 0xbc) + Math.abs(android.graphics.Color.blue(c) - 0xd4) < 30;
        assertEquals(top + 200, logo.getY(), 1);
        assertEquals(0, EditorJobsTest.count(android.graphics.Bitmap.createBitmap(moved, 0, 0, moved.getWidth(), (int) logo.getY()), cyan));
        com.obbelio.app.customeditor.thumbnailmaker.main.ThumbnailJobsTest.assertColour(0xff00bcd4, moved.getPixel((int) logo.getX() + 50, (int) logo.getY() + 50));
    }

    /** A gallery logo dragged onto the frame's band: the editor shows it over the band, and the saved post holds it at the same place. */
    @Test
    public void aFestivalPostIsSavedAsItsEditorShowsIt() throws Exception {
        CustomChooseFramePhotoActivity editor = festivalPost();
        int placed = editor.canvasLayout.getChildCount();
        touch(editor.addLogoLayout);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery));
        shadowOf(editor).receiveResult(forResult(editor, editor.requestGalleryPick), Activity.RESULT_OK, new EditorJobsTest().galleryPicture("logo", 0xffffeb3b));
        ChooseEditorFrameJobsTest.cropped(editor, R.id.linearUsethis);
        await(() -> editor.canvasLayout.getChildCount() == placed + 1);
        View logo = editor.canvasLayout.getChildAt(placed);
        float x = 0.5f, y = 0.85f; // on the band (the frame's lowest third, half see-through)
        EditorJobsTest.drag(editor.canvasLayout, logo.getX() + logo.getWidth() / 2f, logo.getY() + logo.getHeight() / 2f,
                x * editor.canvasLayout.getWidth() - logo.getX() - logo.getWidth() / 2f, y * editor.canvasLayout.getHeight() - logo.getY() - logo.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Bitmap shown = editor.captureView(editor.canvasFrame);
        touch(editor.findViewById(R.id.downloadButton));
        touch(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class, BusinessJobsTest.started(CustomChooseFramePhotoActivityNew.class)).setup();
        android.graphics.Bitmap saved = new EditorJobsTest().savedPost();
        for (android.graphics.Bitmap post : new android.graphics.Bitmap[]{shown, saved}) {
            int p = post.getPixel((int) (x * post.getWidth()), (int) (y * post.getHeight()));
            assertTrue(Integer.toHexString(p), Math.abs(android.graphics.Color.red(p) - 0xff) + Math.abs(android.graphics.Color.green(p) - 0xeb)
                    + Math.abs(android.graphics.Color.blue(p) - 0x3b) < 30);
        }
    }

    /** Save as ▸ HD size, tapped once on a post with its twelve texts and pictures: the HD picture (the cache's Photo_<ms>.png, 2048 wide) is written. */
    @Test
    public void saveAsHdSizeWritesTheHdPictureAtTheFirstTap() throws Exception {
        CustomChooseFramePhotoActivity editor = festivalPost();
        while (editor.canvasLayout.getChildCount() < 12) {
            touch(editor.findViewById(R.id.textTab));
            EditorJobsTest.typeText(editor, "Offer");
        }
        touch(editor.findViewById(R.id.saveAsButton));
        touch(options(1));
        await(() -> editor.currentPath.contains("Photo_") && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2048, android.graphics.BitmapFactory.decodeFile(editor.currentPath).getWidth());
    }

    /** Business: the business's frames; Political without a political profile: the way to add one (My businesses' political page). */
    @Test
    public void aPostAsksForThePoliticalProfileItsFramesNeed() throws Exception {
        CustomChooseFramePhotoActivity editor = festivalPost();
        touch(editor.bizInfoLayout);
        assertTrue(editor.bizInfoPanel.isShown() && !editor.frameRecyclerView.isShown());
        RecyclerView.Adapter<?> strip = editor.frameRecyclerView.getAdapter();
        touch(editor.businessNameText);
        assertTrue(editor.frameRecyclerView.getAdapter() != strip && !editor.hasChanged); // the strip of the business's frames again
        touch(editor.otherTab);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Add your business or political profile first.", words(ask.findViewById(android.R.id.message)));
        touch(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, BusinessJobsTest.started(MyBusinessActivity.class).getIntExtra("currentItem", -1));
        assertTrue(editor.isFinishing());
    }

    /** Back: an open tool's panel closes; then the editor closes (FrameActivityTask 1's back button). */
    @Test
    public void backClosesAToolsPanelThenThePost() throws Exception {
        CustomChooseFramePhotoActivity editor = festivalPost();
        touch(editor.optionsLayout);
        editor.onBackPressed();
        assertFalse(editor.centerPanel.isShown() || editor.isFinishing());
        assertTrue(editor.frameRecyclerView.isShown());
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    /** The logo's save screen: its crop left, it stays; Back asks and Exit closes it; opened again, its back arrow closes it. */
    @Test
    public void aLogosSaveScreenStaysWhenItsCropIsLeftAndClosesByBack() throws Exception {
        CustomLogoFrameEditorActivity editor = new EditorJobsTest().logoEditor();
        touch(editor.findViewById(R.id.saveButton));
        Intent save = BusinessJobsTest.started(CustomChooseFramePhotoActivityNewLogo.class);
        CustomChooseFramePhotoActivityNewLogo logo = Robolectric.buildActivity(CustomChooseFramePhotoActivityNewLogo.class, save).setup().get();
        Intent crop = BusinessJobsTest.started(com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoNew.class);
        shadowOf(logo).receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertFalse(logo.isFinishing());
        logo.onBackPressed();
        touch(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(logo.isFinishing());
        CustomChooseFramePhotoActivityNewLogo again = Robolectric.buildActivity(CustomChooseFramePhotoActivityNewLogo.class, save).setup().get();
        BusinessJobsTest.started(com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoNew.class); // composed, then back from its crop
        shadowOf(again).receiveResult(crop, Activity.RESULT_CANCELED, null);
        touch(again.findViewById(R.id.backButton));
        assertTrue(again.isFinishing());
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
        // Text shows selected while its screen is open; the tabs touched so far leave the post's see-through ground as it is.
        assertEquals(app.getColor(R.color.background_selected), ((android.graphics.drawable.ColorDrawable) editor.findViewById(R.id.textTab).getBackground()).getColor());
        assertEquals(null, editor.canvasFrame.getBackground());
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

    /** The list dialog's second group tapped, its page shows; a search narrows the groups to one, an empty one shows both. */
    private static void groupsPagedAndSearched(RecyclerView groups, ViewPager pager, android.widget.EditText search, String words) throws Exception {
        EditorJobsTest.clickRow(groups, 1);
        assertEquals(1, pager.getCurrentItem());
        search.setText(words);
        assertEquals(1, groups.getAdapter().getItemCount() + pager.getAdapter().getCount() - 1);
        search.setText("");
        assertEquals(2, pager.getAdapter().getCount());
    }

    /** Stickers and Graphics: the server's groups paged (the group of the page marked) and searched; a sticker on the post; Graphics' close. */
    private void stickersAndGraphics(CustomChooseFramePhotoActivity editor) throws Exception {
        touch(editor.stickerLayout);
        await(() -> editor.alertDialog != null && editor.alertDialog.isShowing() && editor.frameItems.size() == 2);
        groupsPagedAndSearched(editor.colorRecycler, editor.framePager, editor.alertDialog.findViewById(R.id.et_search), "fest");
        assertTrue(editor.frameItems.get(0).is_selected());
        editor.framePager.setCurrentItem(1); // a swipe to the second page: its group marked
        assertTrue(editor.frameItems.get(1).is_selected() && !editor.frameItems.get(0).is_selected());
        int placed = editor.canvasLayout.getChildCount();
        firstOnPage(editor.framePager);
        await(() -> editor.canvasLayout.getChildCount() == placed + 1);
        assertFalse(editor.alertDialog.isShowing());
        touch(editor.colorLayout);
        await(() -> editor.dialog != null && editor.dialog.isShowing() && editor.stickerList.size() == 2);
        groupsPagedAndSearched(editor.graphicsRecycler, editor.framePager3, editor.dialog.findViewById(R.id.et_search_graphics), "ico");
        editor.framePager3.setCurrentItem(1);
        assertTrue(editor.stickerList.get(1).is_selected() && !editor.stickerList.get(0).is_selected());
        touch(editor.dialog.findViewById(R.id.iv_close));
        assertFalse(editor.dialog.isShowing());
    }

    /** The editors' group searches (the festival post's and video's Stickers and Graphics, a saved design's Stickers, the logo's Graphics) draw the groups found. */
    @Test
    public void eachEditorsSearchDrawsTheGroupsItFinds() throws Exception {
        CustomChooseFramePhotoActivity post = festivalPost();
        touch(post.stickerLayout);
        await(() -> post.alertDialog != null && post.alertDialog.isShowing() && post.frameItems.size() == 2);
        drawsFound(post.alertDialog);
        touch(post.colorLayout);
        await(() -> post.dialog != null && post.dialog.isShowing() && post.stickerList.size() == 2);
        drawsFound(post.dialog);
        CustomChooseVideoFrameActivity video = new VideoJobsTest().festivalEditor();
        touch(video.findViewById(R.id.graphicsTab));
        await(() -> video.graphicDialog != null && video.graphicDialog.isShowing());
        drawsFound(video.graphicDialog);
        touch(video.findViewById(R.id.stickerTab));
        await(() -> video.dialog != null && video.dialog.isShowing());
        drawsFound(video.dialog);
        EditorJobsTest jobs = new EditorJobsTest();
        jobs.signIn();
        jobs.uploadDesign("Grand Opening");
        EditorJobsTest.clickRow(jobs.designs(1).recyclerView, 0);
        CustomSaveEditorActivity design = Robolectric.buildActivity(CustomSaveEditorActivity.class,
                BusinessJobsTest.started(CustomSaveEditorActivity.class)).setup().get();
        touch(design.findViewById(R.id.seToolStickers));
        await(() -> design.progressDialog != null && design.progressDialog.isShowing());
        drawsFound(design.progressDialog);
        CustomLogoFrameEditorActivity logo = jobs.logoEditor();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        touch(logo.bottomLayout2);
        await(() -> logo.progressDialog != null && logo.progressDialog.isShowing());
        drawsFound(logo.progressDialog);
    }

    /** A sheet's search, "fest" or "shap": the rows drawn are the group found; emptied, both groups; each row tapped turns to its page. */
    static void drawsFound(Dialog sheet) {
        boolean graphics = sheet.findViewById(R.id.et_search_graphics) != null;
        android.widget.EditText search = sheet.findViewById(graphics ? R.id.et_search_graphics : R.id.et_search);
        search.setText(graphics ? "shap" : "fest");
        drawn(sheet, graphics, graphics ? "[Shapes]" : "[Festive]");
        search.setText("");
        drawn(sheet, graphics, graphics ? "[Shapes, Icons]" : "[Offers, Festive]");
    }

    private static void drawn(Dialog sheet, boolean graphics, String names) {
        RecyclerView groups = sheet.findViewById(graphics ? R.id.rcvGraphics : R.id.rcvStickers);
        ViewPager pages = sheet.findViewById(graphics ? R.id.vp_graphics : R.id.vp_stickers);
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < groups.getChildCount(); i++) rows.add(words(groups.getChildAt(i).findViewById(R.id.tvsubcatName)));
        assertEquals(names, rows.toString());
        assertEquals(rows.size(), pages.getAdapter().getCount());
        for (int i = rows.size() - 1; i >= 0; i--) {
            touch(groups.getChildAt(i));
            assertEquals(rows.get(i), i, pages.getCurrentItem());
        }
    }

    /** Background: the server's backgrounds paged and searched, one as the post's photo; a colour; a gallery picture; Gradient and Camera's screens; close. */
    private void backgrounds(CustomChooseFramePhotoActivity editor) throws Exception {
        Dialog lists = openBackgrounds(editor);
        groupsPagedAndSearched(editor.frameListView, editor.framePager2, lists.findViewById(R.id.et_search_background), "grad");
        editor.framePager2.setCurrentItem(0);
        assertTrue(editor.colorItems.get(0).is_selected() && !editor.colorItems.get(1).is_selected());
        firstOnPage(editor.framePager2);
        await(() -> editor.frameId.endsWith("/files/images/background.png") && !lists.isShowing());
        touch(openBackgrounds(editor).findViewById(R.id.linearColor));
        int colour = EditorJobsTest.colourTouched(1 / 6f);
        await(() -> photoColour(editor) == colour);
        touch(openBackgrounds(editor).findViewById(R.id.linearGallery));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new EditorJobsTest().galleryPicture("background", 0xffffeb3b));
        assertEquals(0xffffeb3b, photoColour(editor));
        touch(openBackgrounds(editor).findViewById(R.id.linearGradient));
        assertEquals(com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageTwoActivity.class.getName(),
                shadowOf(editor).getNextStartedActivityForResult().intent.getComponent().getClassName());
        touch(openBackgrounds(editor).findViewById(R.id.linearCamera));
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(editor).getNextStartedActivityForResult().intent.getAction());
        Dialog closed = openBackgrounds(editor);
        touch(closed.findViewById(R.id.iv_close));
        assertFalse(closed.isShowing());
    }

    private static Dialog openBackgrounds(CustomChooseFramePhotoActivity editor) throws Exception {
        Dialog before = editor.loadingDialog;
        touch(editor.backgroundColorLayout);
        await(() -> editor.loadingDialog != before && editor.loadingDialog.isShowing());
        return editor.loadingDialog;
    }

    /** The colour of the post's photo, at its centre as drawn. */
    private static int photoColour(CustomChooseFramePhotoActivity editor) {
        android.graphics.Bitmap photo = editor.captureView(editor.backgroundImage);
        return photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
    }

    /** Photo: a gallery picture as the post's photo. Logo: a gallery picture on the post; its camera. Own icons: a gallery picture kept, listed, and put on the post. */
    private void pictures(CustomChooseFramePhotoActivity editor) throws Exception {
        EditorJobsTest pictures = new EditorJobsTest();
        touch(editor.findViewById(R.id.photoTab));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, pictures.galleryPicture("photo", 0xff4caf50));
        ChooseEditorFrameJobsTest.cropped(editor, R.id.linearUsethis); // its background-removal preview's Use this
        assertEquals(0xff4caf50, photoColour(editor));
        int placed = editor.canvasLayout.getChildCount();
        touch(editor.addLogoLayout);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery));
        pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, pictures.galleryPicture("logo", 0xff3f51b5));
        ChooseEditorFrameJobsTest.cropped(editor, R.id.linearUsethis);
        await(() -> editor.canvasLayout.getChildCount() == placed + 1);
        // The camera refused: Own icons' camera, Cancel: back (its panel closes); Logo's camera, Settings: the app's settings.
        touch(editor.mainPanel);
        assertTrue(editor.bottomPanel2.isShown());
        touch(editor.findViewById(R.id.addOwnIconButton));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera));
        touch(cameraRefused().getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertFalse(editor.bottomPanel2.isShown());
        touch(editor.addLogoLayout);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera));
        touch(cameraRefused().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, forResult(editor, 101).getAction());
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        touch(editor.addLogoLayout);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera));
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, forResult(editor, editor.requestStickerCamera).getAction());
        touch(editor.mainPanel);
        touch(editor.findViewById(R.id.addOwnIconButton));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery));
        pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, pictures.galleryPicture("icon", 0xffff5722));
        await(() -> editor.ownIconsRecycler.getAdapter() != null && editor.ownIconsRecycler.getAdapter().getItemCount() == 1);
        touch(BusinessJobsTest.row(editor.ownIconsRecycler, 0));
        await(() -> editor.canvasLayout.getChildCount() == placed + 2);
    }

    /** Dexter's permission screen asks for the camera, which the user refuses: the editor's dialog about it. */
    private static androidx.appcompat.app.AlertDialog cameraRefused() throws Exception {
        com.karumi.dexter.DexterActivity dexter = Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                new String[]{android.Manifest.permission.CAMERA}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog refused = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This needs the permission. Allow it in the app settings.", words(refused.findViewById(android.R.id.message)));
        return refused;
    }

    /** Music: the song picked plays, its time runs, stands while paused, runs on; Back asks first; Remove takes it off the post. */
    private void music(CustomChooseFramePhotoActivity editor) throws Exception {
        touch(editor.audioLayout);
        Intent music = forResult(editor, editor.defaultSize);
        SongListActivity songs = Robolectric.buildActivity(SongListActivity.class, music).setup().get();
        await(() -> !songs.songList.isEmpty());
        songs.onSongSelected(songs.songList.get(0).getMusics().get(0));
        await(songs::isFinishing);
        String song = new java.io.File(app.getFilesDir(), "customaudio.mp3").getPath(); // Robolectric's player plays nothing: a minute's song
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(song),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        shadowOf(editor).receiveResult(music, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3100));
        assertEquals("00:03", words(editor.labelText));
        touch(editor.playButton); // Pause: the time stands
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("00:03", words(editor.labelText));
        touch(editor.playButton); // Play: it runs on
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("00:05", words(editor.labelText));
        editor.onBackPressed(); // Back while the song is on the post: asked first, Cancel stays
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The music and your edits will be lost.", words(exit.findViewById(android.R.id.message)));
        touch(exit.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertFalse(exit.isShowing() || editor.isFinishing());
        touch(editor.findViewById(R.id.removeMusicButton));
        assertFalse(editor.customAudioLayout.isShown() || editor.mediaPlayer != null); // stopped and released
    }

    /** Save as: a template (in the thumbnail maker's templates), HD size (the post's layers at 2048, the tools in place; its picture, the post's art and the social bar scaled with the post); Save's question, Ok: the save screen, the saved post; its Back asks and Exit closes. */
    private void saves(CustomChooseFramePhotoActivity editor) throws Exception {
        int templates = new app.db.TemplateDatabase(app).loadUserTemplates().size();
        touch(editor.findViewById(R.id.saveAsButton));
        touch(options(0));
        await(() -> new app.db.TemplateDatabase(app).loadUserTemplates().size() == templates + 1);
        java.util.ArrayList<app.db.OverlayStyle> kept = new app.db.TemplateDatabase(app).loadUserTemplates();
        int id = kept.get(kept.size() - 1).layerType; // the template's id, with its text
        assertTrue(new app.db.TemplateDatabase(app).loadTexts(id).stream().anyMatch(text -> "Diwali Sale".equals(text.getText())));
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null); // "saved"
        Dialog saved = ShadowDialog.getLatestDialog();
        touch(saved.findViewById(R.id.btn_ok));
        assertFalse(saved.isShowing());
        android.graphics.Bitmap shown = editor.captureView(editor.canvasFrame); // with the social bar at its foot
        assertTrue(editor.scaleView.isShown());
        touch(editor.findViewById(R.id.saveAsButton));
        touch(options(1));
        for (View layer : new View[]{editor.canvasFrame, editor.frameLayout, editor.imageLayout, editor.overlayLayout, editor.logoLayout, editor.textLayout}) {
            assertEquals(2048, layer.getLayoutParams().width);
        }
        while (editor.canvasLayout.getChildCount() < 12) { // HD size writes its picture with twelve texts and pictures on the post, laid out at 2048
            touch(editor.findViewById(R.id.textTab));
            EditorJobsTest.typeText(editor, "Offer");
        }
        touch(editor.bizInfoLayout); // the post at HD size stays in its place: the tools under it are touched where drawn
        touch(editor.businessNameText);
        touch(editor.findViewById(R.id.saveAsButton));
        touch(options(1));
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        // The HD picture (the cache's Photo_<ms>.png): the post's art (clear of the texts and stickers, which keep their pixels) and the bar as shown, both scaled with the post.
        android.graphics.Bitmap hd = android.graphics.BitmapFactory.decodeFile(editor.currentPath);
        assertEquals(2048, hd.getWidth());
        float scale = 2048f / shown.getWidth();
        com.obbelio.app.customeditor.thumbnailmaker.main.ThumbnailJobsTest.assertColour(shown.getPixel(950, 200), hd.getPixel(Math.round(950 * scale), Math.round(200 * scale)));
        for (View icon : new View[]{editor.facebookIcon, editor.backgroundImageView, editor.twitterIcon, editor.previewImage, editor.linkedinIcon}) {
            int x = editor.scaleView.getLeft() + icon.getLeft() + icon.getWidth() / 2, y = editor.scaleView.getTop() + icon.getTop() + icon.getHeight() / 2;
            com.obbelio.app.customeditor.thumbnailmaker.main.ThumbnailJobsTest.assertColour(shown.getPixel(x, y), hd.getPixel(Math.round(x * scale), Math.round(y * scale)));
        }
        touch(editor.findViewById(R.id.downloadButton));
        androidx.appcompat.app.AlertDialog question = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to save this image ?", words(question.findViewById(android.R.id.message)));
        touch(question.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The save screen composes the post, which the share screen saves with its gallery photo (0x4caf50); opened again, Back there asks, and Exit closes it.
        Intent compose = BusinessJobsTest.started(CustomChooseFramePhotoActivityNew.class);
        Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class, compose).setup();
        assertTrue(EditorJobsTest.count(new EditorJobsTest().savedPost(), p -> Math.abs(android.graphics.Color.red(p) - 0x4c)
                + Math.abs(android.graphics.Color.green(p) - 0xaf) + Math.abs(android.graphics.Color.blue(p) - 0x50) < 30) > 10000);
        CustomChooseFramePhotoActivityNew save = Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class, compose).setup().get();
        save.onBackPressed();
        touch(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(save.isFinishing());
    }

    /** The row of Save as's dialog. */
    private static View options(int row) {
        return ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof android.view.ViewGroup
                ? ((android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(row) : null;
    }

    /** The screen the editor started for the request code (the earlier ones it started passed over). */
    private static Intent forResult(Activity editor, int requestCode) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] found = {null};
        await(() -> {
            for (org.robolectric.shadows.ShadowActivity.IntentForResult started; found[0] == null
                    && (started = shadowOf(editor).getNextStartedActivityForResult()) != null; ) {
                if (started.requestCode == requestCode) found[0] = started;
            }
            return found[0] != null;
        });
        return found[0].intent;
    }
}
