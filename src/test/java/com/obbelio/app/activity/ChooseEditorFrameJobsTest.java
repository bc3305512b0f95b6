package com.obbelio.app.activity;

import static com.obbelio.app.activity.EditorJobsTest.await;
import static com.obbelio.app.activity.EditorJobsTest.clickRow;
import static com.obbelio.app.activity.EditorJobsTest.tap;
import static com.obbelio.app.activity.EditorJobsTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageTwoActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.ThumbnailJobsTest;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.model.BusinessInfo;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

/** The custom photo editor's tools that the first commit's listeners serve, from Home's Custom photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseEditorFrameJobsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = new PreferenceStore(app);
    private String token;

    @Before
    public void signIn() throws Exception {
        token = EditorJobsTest.session(prefs);
        BusinessJobsTest.currentBusiness(prefs, token);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theEditorsToolsDoTheirJobsAndTheDesignIsSaved() throws Exception {
        ChooseEditorFrameActivityNew editor = EditorJobsTest.customPhotoEditor();

        // Frames tab: the frame list and its choices; More frames opens the frame list screen.
        editor.contentLayout.performClick();
        assertEquals(View.GONE, editor.dataRecyclerView.getVisibility());
        editor.rightLayout.performClick();
        assertEquals(View.VISIBLE, editor.dataRecyclerView.getVisibility());
        editor.findViewById(R.id.secondFrameButton).performClick();
        assertEquals(editor.frames.get(1), editor.currentPage);
        clickRow((RecyclerView) editor.dataRecyclerView, 0);
        assertEquals(editor.frames.get(0), editor.currentPage);
        editor.findViewById(R.id.moreFramesButton).performClick();
        assertEquals(ChooseFrameListActivity.class.getName(), shadowOf(editor).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Social tab: the business's links on the post; Business tab: each one hidden and shown, names left off, colours.
        editor.bottomLayout2.performClick();
        assertEquals(View.VISIBLE, editor.bottomBar4.getVisibility());
        assertEquals("9876500000", editor.captionText.getText().toString());
        editor.contentLayout.performClick();
        ((View) editor.findViewById(R.id.toggleInstagram).getParent()).performClick();
        assertEquals(View.GONE, editor.instaImage.getVisibility());
        assertEquals(View.GONE, editor.instagramName.getVisibility());
        editor.findViewById(R.id.rbIcon).performClick();
        assertEquals(View.GONE, editor.instaImage.getVisibility()); // Instagram off stays off
        assertEquals(View.GONE, editor.facebookName.getVisibility());
        assertEquals(View.VISIBLE, editor.facebookIcon.getVisibility());
        ((View) editor.findViewById(R.id.toggleInstagram).getParent()).performClick();
        assertEquals(View.VISIBLE, editor.instaImage.getVisibility());
        ((View) editor.findViewById(R.id.toggleMobile).getParent()).performClick();
        assertEquals(View.GONE, editor.secondIcon.getVisibility());
        ((View) editor.findViewById(R.id.toggleMobile).getParent()).performClick();
        assertEquals(View.VISIBLE, editor.secondIcon.getVisibility());
        assertEquals(View.GONE, editor.captionText.getVisibility()); // icons alone now
        editor.findViewById(R.id.nameColourButton).performClick();
        int red = pickColour(0xFFC62828);
        assertEquals(red, ((TextView) editor.footerTextView).getCurrentTextColor());
        editor.titleText3.performClick(); // Hide icon
        assertEquals(View.GONE, editor.bottomBar4.getVisibility());

        // Text tab: a text added, tapped, then coloured by the colour line, given a background and a font.
        editor.bottomBar3.performClick();
        editor.findViewById(R.id.addTextButton).performClick();
        EditorJobsTest.typeText(editor, "Grand Opening");
        TextStickerView text = (TextStickerView) editor.contentView;
        tap(text, 5, 5);
        View line = editor.findViewById(R.id.textColorLine);
        laidOut(line);
        tap(line, line.getWidth() - 1, 10);
        assertEquals(0xFFE65100, text.getTextColor());
        RecyclerView backgrounds = editor.findViewById(R.id.textBgList);
        laidOut(backgrounds);
        View first = backgrounds.getChildAt(0);
        tap(backgrounds, first.getLeft() + 5, first.getTop() + 5);
        assertEquals("btxt0", text.getTextInfo().bgDrawable);
        editor.findViewById(R.id.fontButton).performClick();
        clickRow(editor.fontRecyclerView, 0);
        assertEquals("fonts/en_roboto_regular.ttf", text.getTextInfo().fontName);
        // A finger moves it right of where the sticker goes.
        touch(text);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        EditorJobsTest.drag(text.getRootView(), at[0] + 5, at[1] + 5, 700 - text.getX(), 300 - text.getY());
        assertEquals(700, text.getX(), 1);

        // Stickers tab: the search narrows the groups, the group list follows the page, a sticker goes on the canvas and moves.
        editor.stickerLayout.performClick();
        await(() -> editor.stickerDialog != null && editor.stickerDialog.isShowing());
        EditText search = editor.stickerDialog.findViewById(R.id.et_search);
        search.setText("fest");
        assertEquals(1, editor.viewPager.getAdapter().getCount());
        search.setText("");
        editor.viewPager.setCurrentItem(1);
        assertTrue(editor.stickerList.get(1).is_selected() && !editor.stickerList.get(0).is_selected());
        int placed = editor.canvasLayout.getChildCount();
        EditorJobsTest.firstOnPage(editor.stickerDialog);
        await(() -> editor.canvasLayout.getChildCount() == placed + 1);
        ComponentView sticker = (ComponentView) editor.canvasLayout.getChildAt(placed);
        assertEquals(View.VISIBLE, editor.colorOpacityLayout.getVisibility());
        assertEquals("420x420 at 250,250", sticker.getLayoutParams().width + "x" + sticker.getLayoutParams().height
                + " at " + Math.round(sticker.getX()) + "," + Math.round(sticker.getY())); // as the other editors place it
        tap(sticker, 50, 50);
        float x = sticker.getX(), y = sticker.getY();
        editor.findViewById(R.id.moveRightButton).performClick();
        editor.findViewById(R.id.moveUpButton).performClick();
        assertEquals(x + 2, sticker.getX(), 0.01);
        assertEquals(y - 2, sticker.getY(), 0.01);

        // Tools tab: the graphics' search and page, and the dialog's close.
        editor.bottomToolbar.performClick();
        await(() -> editor.pickerDialog != null && editor.pickerDialog.isShowing());
        ((EditText) editor.pickerDialog.findViewById(R.id.et_search_graphics)).setText("ico");
        assertEquals(1, editor.framePager.getAdapter().getCount());
        ((EditText) editor.pickerDialog.findViewById(R.id.et_search_graphics)).setText("");
        editor.framePager.setCurrentItem(1);
        assertTrue(editor.allGraphics.get(1).is_selected() && !editor.allGraphics.get(0).is_selected());
        editor.pickerDialog.findViewById(R.id.iv_close).performClick();
        assertFalse(editor.pickerDialog.isShowing());

        // Background tab: a colour becomes the background, then a background of the second group's page replaces it.
        editor.backgroundColorLayout.performClick();
        await(() -> editor.backgroundDialog != null && editor.backgroundDialog.isShowing());
        editor.backgroundDialog.findViewById(R.id.linearColor).performClick();
        int teal = pickColour(0xFF00897B);
        await(() -> editor.canvasLayout.getBackground() instanceof ColorDrawable && ((ColorDrawable) editor.canvasLayout.getBackground()).getColor() == teal);
        assertNull(editor.previewImage.getDrawable());
        editor.backgroundColorLayout.performClick();
        await(() -> editor.backgroundDialog.isShowing());
        editor.backgroundPager.setCurrentItem(1);
        assertTrue(editor.borderItems.get(1).is_selected() && !editor.borderItems.get(0).is_selected());
        EditorJobsTest.firstOnPage(editor.backgroundDialog);
        await(() -> editor.previewImage.getDrawable() != null);
        assertEquals(editor.borderItems.get(1).getBackgrounds().get(0).getImage(), editor.userId);
        // Gallery tab: a photo of one's own (green) in its place, under the frame's see-through band (rows 720-1079, clear of the texts at x 5).
        touch(editor.rootLayout);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new EditorJobsTest().galleryPicture("photo", 0xff2e7d32));
        cropped(editor, R.id.linearUsethis); // its background-removal preview's Use this
        await(() -> editor.captureViewBitmap(editor.canvasFrame2).getPixel(5, 700) == 0xff2e7d32 && editor.captureViewBitmap(editor.canvasFrame2).getPixel(5, 740) != 0xff2e7d32);
        int band = editor.captureViewBitmap(editor.canvasFrame2).getPixel(5, 740);

        // Layers tab: the list of the canvas's elements, closed again after its slide.
        editor.findViewById(R.id.layersTab).performClick();
        assertEquals(View.VISIBLE, editor.canvasFrame.getVisibility());
        assertEquals(editor.canvasLayout.getChildCount() - 2, editor.elementManager.items.size()); // all but the photo and the links' bar
        editor.findViewById(R.id.layersTab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(View.GONE, editor.canvasFrame.getVisibility());

        // Options tab: the song panel's play and close.
        editor.optionsLayout.performClick();
        editor.headerImage.performClick();
        assertTrue(editor.isCustom);
        editor.findViewById(R.id.audioCloseButton).performClick();
        assertEquals(View.GONE, editor.audioLayout.getVisibility());

        // Back asks first: Cancel keeps the design.
        editor.findViewById(R.id.btnBack).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(editor.isFinishing());

        // Save design: its Ok uploads the photo, the sticker, then the design, which the server keeps (with the text); the editor closes.
        editor.findViewById(R.id.saveDesignButton).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(editor::isFinishing);
        java.util.List<app.model.UploadImage> designs = ApiClient.getRestApis().getJsons(token).execute().body().getData();
        assertEquals(1, designs.size());
        try (java.util.Scanner json = new java.util.Scanner(new java.net.URL(designs.get(0).getJson()).openStream()).useDelimiter("\\A")) {
            String saved = json.next();
            assertTrue(saved.contains("Grand Opening"));
            assertFalse(saved.contains("imageDir")); // the sticker was uploaded: its own file is no longer named
        }
        assertNotNull(designs.get(0).getImage());
        // My designs, the design: each text (the frame's and the moved one) where and as large as it stood, drawn, and selected by a touch;
        // under them the photo, and the band in its rows as the editor drew it.
        CustomSaveEditorActivity reopened = textsStandAsTheyStood(editor.canvasLayout);
        await(() -> reopened.frameImage.getDrawable() != null);
        Bitmap shown = reopened.captureViewBitmap(reopened.canvasFrame);
        ThumbnailJobsTest.assertColour(0xff2e7d32, shown.getPixel(5, 700));
        ThumbnailJobsTest.assertColour(band, shown.getPixel(5, 740));
        // Another frame there: the photo stays under it, at once and saved and reopened.
        otherFramePicked(reopened);
        shownAndAfterSave(reopened, editor.canvasLayout, drawn -> ThumbnailJobsTest.assertColour(0xff2e7d32, drawn.getPixel(5, 700)));
    }

    /** Without a photo: the ground picked by Background > Colour shows reopened from My designs under the half-clear band, and Background > Colour there changes it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aCustomPhotosGroundIsKeptAndChangedReopened() throws Exception {
        ChooseEditorFrameActivityNew editor = EditorJobsTest.customPhotoEditor();
        int[] grounds = {0xFFDFA902, 0xFF00897B}, bands = new int[2]; // amber, then teal kept: the band over each as the editor draws it
        for (int i = 0; i < 2; i++) {
            touch(editor.backgroundColorLayout);
            await(() -> editor.backgroundDialog != null && editor.backgroundDialog.isShowing());
            touch(editor.backgroundDialog.findViewById(R.id.linearColor));
            int picked = grounds[i] = pickColour(grounds[i]);
            await(() -> editor.captureViewBitmap(editor.canvasFrame2).getPixel(5, 700) == picked);
            bands[i] = editor.captureViewBitmap(editor.canvasFrame2).getPixel(5, 740);
        }
        CustomSaveEditorActivity reopened = savedAndReopened(editor);
        await(() -> reopened.frameImage.getDrawable() != null);
        ThumbnailJobsTest.assertColour(grounds[1], reopened.captureViewBitmap(reopened.canvasFrame).getPixel(5, 700));
        ThumbnailJobsTest.assertColour(bands[1], reopened.captureViewBitmap(reopened.canvasFrame).getPixel(5, 740));
        touch(reopened.findViewById(R.id.seToolBackground));
        await(() -> reopened.progressDialog2 != null && reopened.progressDialog2.isShowing());
        touch(reopened.progressDialog2.findViewById(R.id.linearColor));
        pickColour(grounds[0]);
        await(() -> reopened.captureViewBitmap(reopened.canvasFrame).getPixel(5, 700) != grounds[1]);
        ThumbnailJobsTest.assertColour(grounds[0], reopened.captureViewBitmap(reopened.canvasFrame).getPixel(5, 700));
        ThumbnailJobsTest.assertColour(bands[0], reopened.captureViewBitmap(reopened.canvasFrame).getPixel(5, 740));
        // Another frame there, saved: the ground picked there stands under it, and reopened again.
        otherFramePicked(reopened);
        touch(reopened.findViewById(R.id.saveButton));
        await(reopened::isFinishing);
        CustomSaveEditorActivity again = textsStandAsTheyStood(editor.canvasLayout);
        await(() -> again.frameImage.getDrawable() != null && again.captureViewBitmap(again.canvasFrame).getPixel(5, 740) != grounds[0]);
        ThumbnailJobsTest.assertColour(grounds[0], again.captureViewBitmap(again.canvasFrame).getPixel(5, 700));
    }

    /** A gradient picked in the saved-design editor (Background > Gradient, its first, left to right) shows so, and reopened again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aGradientPickedInTheSavedDesignShowsAndIsKept() throws Exception {
        ChooseEditorFrameActivityNew editor = EditorJobsTest.customPhotoEditor();
        CustomSaveEditorActivity reopened = backgroundSheetOfTheSavedDesign(editor);
        touch(reopened.progressDialog2.findViewById(R.id.linearGradient));
        android.content.Intent asked = shadowOf(reopened).getNextStartedActivityForResult().intent;
        com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageTwoActivity screen =
                Robolectric.buildActivity(com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageTwoActivity.class, asked).setup().get();
        await(() -> screen.pagerAdapter.getFragment(0).getView() != null && ((ViewGroup) screen.pagerAdapter.getFragment(0).getView()).getChildCount() > 0);
        android.widget.GridView gradients = (android.widget.GridView) screen.pagerAdapter.getFragment(0).getView();
        gradients.performItemClick(gradients.getChildAt(0), 0, 0); // its first: indigo to pink
        android.content.Intent crop = BusinessJobsTest.started(com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity.class);
        com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity cropper =
                Robolectric.buildActivity(com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity.class, crop).setup().get();
        touch(cropper.findViewById(R.id.done));
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(reopened).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shownAndAfterSave(reopened, editor.canvasLayout, drawn -> {
            ThumbnailJobsTest.assertColour(drawn.getPixel(5, 700), drawn.getPixel(5, 100)); // the same down its left
            assertTrue(Color.red(drawn.getPixel(5, 700)) < 0x80 && Color.red(drawn.getPixel(drawn.getWidth() - 5, 700)) > 0xc0); // indigo to pink across
        });
    }

    /** A picture of one's own (plain red) picked in the saved-design editor by Background > Gallery is the ground, and stands so after its Save, reopened. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aGalleryGroundPickedInTheSavedDesignIsKept() throws Exception {
        ChooseEditorFrameActivityNew editor = EditorJobsTest.customPhotoEditor();
        CustomSaveEditorActivity reopened = backgroundSheetOfTheSavedDesign(editor);
        touch(reopened.progressDialog2.findViewById(R.id.linearGallery));
        shadowOf(reopened).receiveResult(shadowOf(reopened).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new EditorJobsTest().galleryPicture("ground", 0xffff0000));
        shownAndAfterSave(reopened, editor.canvasLayout, drawn -> ThumbnailJobsTest.assertColour(0xffff0000, drawn.getPixel(5, 700)));
    }

    /** The custom photo's design saved, reopened from My designs, its Background sheet open. */
    static CustomSaveEditorActivity backgroundSheetOfTheSavedDesign(ChooseEditorFrameActivityNew editor) throws Exception {
        CustomSaveEditorActivity reopened = savedAndReopened(editor);
        touch(reopened.findViewById(R.id.seToolBackground));
        await(() -> reopened.progressDialog2 != null && reopened.progressDialog2.isShowing());
        return reopened;
    }

    /** Save design, its Ok: the design reopened from My designs, its texts where they stood. */
    private static CustomSaveEditorActivity savedAndReopened(ChooseEditorFrameActivityNew editor) throws Exception {
        touch(editor.findViewById(R.id.saveDesignButton));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(editor::isFinishing);
        return textsStandAsTheyStood(editor.canvasLayout);
    }

    /** The saved-design editor's Frames, the second frame of its list touched. */
    private static void otherFramePicked(CustomSaveEditorActivity reopened) throws Exception {
        touch(reopened.findViewById(R.id.seToolFrames));
        RecyclerView frames = reopened.findViewById(R.id.seFrameList);
        await(() -> frames.getChildCount() > 1);
        touch(frames.getChildAt(1));
    }

    /** The reopened design as the saved-design editor shows it, then after its Save, reopened again from My designs: each read by the check. */
    static void shownAndAfterSave(CustomSaveEditorActivity reopened, ViewGroup canvas, java.util.function.Consumer<Bitmap> check) throws Exception {
        for (CustomSaveEditorActivity shown : new CustomSaveEditorActivity[]{reopened, null}) {
            CustomSaveEditorActivity design = shown != null ? shown : textsStandAsTheyStood(canvas);
            await(() -> design.frameImage.getDrawable() != null);
            check.accept(design.captureViewBitmap(design.canvasFrame));
            if (shown != null) {
                touch(design.findViewById(R.id.saveButton));
                await(design::isFinishing);
            }
        }
    }

    /** Five long links (14-18 letters) with "Icon and name": each icon and name stands within the post, on one line, at its foot clear of the frame's texts, in the editor and the saved post. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void longLinksStandWithinThePostAndTheSavedPost() throws Exception {
        ChooseEditorFrameActivityNew editor = socialEditor();
        touch(editor.contentLayout); // Business: Icon and name
        touch(editor.findViewById(R.id.rbIconName));
        View post = editor.canvasLayout;
        ViewGroup bar = editor.bottomBar4;
        int[] p = new int[2], at = new int[2];
        post.getLocationInWindow(p);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View shown = bar.getChildAt(i);
            shown.getLocationInWindow(at);
            assertTrue(shown.isShown() && shown.getWidth() > 0 && at[0] >= p[0] && at[1] >= p[1]
                    && at[0] + shown.getWidth() <= p[0] + post.getWidth() && at[1] + shown.getHeight() <= p[1] + post.getHeight());
            if (shown instanceof TextView) assertEquals(1, ((TextView) shown).getLayout().getLineCount());
        }
        // The bar stands at the post's foot, clear of the frame's texts (its four details, 760-958 of 1080).
        assertEquals(post.getHeight(), bar.getBottom());
        assertEquals(4, EditorJobsTest.texts(editor.canvasLayout).size());
        for (int i = 0; i < editor.canvasLayout.getChildCount(); i++) {
            View text = editor.canvasLayout.getChildAt(i);
            if (text instanceof TextStickerView) assertTrue(text.getY() + text.getHeight() <= bar.getTop());
        }
        // The saved post: each icon and name drawn where the bar shows it (black under the frame's see-through band: dark).
        touch(editor.findViewById(R.id.saveButton));
        Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class, BusinessJobsTest.started(CustomChooseFramePhotoActivityNew.class)).setup();
        Bitmap saved = EditorJobsTest.savedPost();
        float scale = saved.getWidth() / (float) post.getWidth();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View shown = bar.getChildAt(i);
            assertTrue(EditorJobsTest.count(Bitmap.createBitmap(saved, (int) ((bar.getLeft() + shown.getLeft()) * scale), (int) ((bar.getTop() + shown.getTop()) * scale),
                    (int) (shown.getWidth() * scale), (int) (shown.getHeight() * scale)), c -> Color.green(c) < 80) > 20);
        }
    }

    /** The custom photo editor from Home for a business with an address and two social links, Social touched: the bar on the post. */
    private ChooseEditorFrameActivityNew socialEditor() throws Exception {
        BusinessInfo business = new Gson().fromJson(prefs.getString("current_business"), BusinessInfo.class);
        prefs.putString("current_business", new Gson().toJson(ApiClient.getRestApis().updateBusinessString(String.valueOf(business.getBusi_id()),
                business.getBusi_name(), "joshi@sweets.com", "+91 98220 12345", "", "", "Tilak Road, Pune", "1", "fb.com/joshisweets", "",
                "@joshisweets.pune", "", "", token, "0", "0", "0", "0", "", "", "", "", "", "", "").execute().body().getBusiness()));
        ChooseEditorFrameActivityNew editor = EditorJobsTest.customPhotoEditor();
        touch(editor.bottomLayout2); // Social: the bar on the post
        return editor;
    }

    /** Gallery tab: a picked photo's preview shows the credits; Remove background takes one, and the photo goes under the frame without its ground. */
    @Test
    public void aPhotosBackgroundIsRemovedForACredit() throws Exception {
        long bought = creditsBought(prefs);
        ChooseEditorFrameActivityNew editor = EditorJobsTest.customPhotoEditor();
        await(() -> String.valueOf(bought).equals(prefs.getString("available_credits"))); // Home's dashboard
        touch(editor.rootLayout);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, groundedPicture());
        assertEquals("Available credits: " + bought, EditorJobsTest.words(ShadowDialog.getLatestDialog().findViewById(R.id.tvbgRemoveCredit)));
        cropped(editor, R.id.linearBgRemove);
        await(() -> editor.previewImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(groundGone(((android.graphics.drawable.BitmapDrawable) editor.previewImage.getDrawable()).getBitmap()));
        assertOneCreditSpent(prefs, bought);
    }

    /** Background-removal credits bought (by the test: the payment stand-in answers unpaid): how many. Home's dashboard records them as it opens. */
    static long creditsBought(PreferenceStore prefs) throws Exception {
        ApiClient.getRestApis().purchaseBGRemovePlan(prefs.getString("user_token"), "1", ServerRule.payment(), "INR").execute();
        return ApiClient.getRestApis().getBGRemoveCreditPlan(prefs.getString("user_token")).execute().body().getRemaining_bg_credit();
    }

    /** One credit of those bought is spent, on the device and on the server. */
    static void assertOneCreditSpent(PreferenceStore prefs, long bought) throws Exception {
        assertEquals(String.valueOf(bought - 1), prefs.getString("available_credits"));
        assertEquals(bought - 1, (long) ApiClient.getRestApis().getBGRemoveCreditPlan(prefs.getString("user_token")).execute().body().getRemaining_bg_credit());
    }

    /** A gallery picture: a magenta square on a green ground (the removal service takes its corner's colour for the ground). */
    static android.content.Intent groundedPicture() throws java.io.IOException {
        Bitmap picture = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff00ff00);
        for (int x = 20; x < 40; x++) {
            for (int y = 20; y < 40; y++) picture.setPixel(x, y, 0xffff00ff);
        }
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "grounded.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new android.content.Intent().setData(android.net.Uri.fromFile(file));
    }

    /** Whether a placed picture (or a post drawn with it) shows the grounded picture without its ground: no green of the ground, some magenta of the square. */
    static boolean groundGone(Bitmap placed) {
        return EditorJobsTest.count(placed, c -> Color.alpha(c) > 200 && Color.red(c) < 40 && Color.green(c) > 215 && Color.blue(c) < 40) == 0
                && EditorJobsTest.count(placed, c -> Color.alpha(c) > 200 && Color.red(c) > 215 && Color.green(c) < 40 && Color.blue(c) > 215) > 0;
    }

    /** A picked picture's background-removal preview: the control tapped (Remove background, Use this), the crop screen it opens, Done; its answer back to the editor. */
    static void cropped(Activity editor, int control) throws Exception {
        touch(ShadowDialog.getLatestDialog().findViewById(control));
        org.robolectric.shadows.ShadowActivity.IntentForResult[] crop = {null};
        await(() -> {
            for (org.robolectric.shadows.ShadowActivity.IntentForResult started; crop[0] == null
                    && (started = shadowOf(editor).getNextStartedActivityForResult()) != null; ) {
                if (started.intent.getComponent() != null && CropActivityTwo.class.getName().equals(started.intent.getComponent().getClassName())) crop[0] = started;
            }
            return crop[0] != null;
        });
        CropActivityTwo screen = Robolectric.buildActivity(CropActivityTwo.class, crop[0].intent).setup().get();
        screen.doneButton.performClick();
        shadowOf(editor).receiveResult(crop[0].intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    /** Background > Gradient: the background screen's gradient (indigo to blue, left to right), cropped, is the ground at once, and Save design keeps it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theBackgroundScreensGradientIsTheGround() throws Exception {
        ChooseEditorFrameActivityNew editor = EditorJobsTest.customPhotoEditor();
        touch(editor.backgroundColorLayout);
        await(() -> editor.backgroundDialog != null && editor.backgroundDialog.isShowing());
        touch(editor.backgroundDialog.findViewById(R.id.linearGradient));
        Intent screen = shadowOf(editor).getNextStartedActivityForResult().intent;
        SelectImageTwoActivity grounds = Robolectric.buildActivity(SelectImageTwoActivity.class, screen).setup().get();
        ViewGroup pages = grounds.findViewById(R.id.pager);
        await(() -> pages.getChildCount() > 0 && ((GridView) pages.getChildAt(0)).getChildCount() > 3);
        GridView gradients = (GridView) pages.getChildAt(0);
        touch(gradients.getChildAt(3)); // #673ab7 to #03a9f4
        await(() -> CropActivity.class.getName().equals(shadowOf(grounds).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Intent crop = shadowOf(grounds).getNextStartedActivityForResult().intent;
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        touch(cropper.findViewById(R.id.done));
        shadowOf(grounds).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        shadowOf(editor).receiveResult(screen, Activity.RESULT_OK, shadowOf(grounds).getResultIntent());
        Bitmap shown = editor.captureViewBitmap(editor.canvasFrame2);
        ThumbnailJobsTest.assertColour(0xFF673AB7, shown.getPixel(0, 700));
        ThumbnailJobsTest.assertColour(0xFF03A9F4, shown.getPixel(shown.getWidth() - 1, 700));
        touch(editor.findViewById(R.id.saveDesignButton));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(editor::isFinishing);
        String json;
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(ApiClient.getRestApis().getJsons(token).execute().body().getData().get(0).getJson()).openStream()).useDelimiter("\\A")) {
            json = in.next();
        }
        app.model.DynamicFrameListItem[] saved = new Gson().fromJson(json, app.model.DynamicFrameListItem[].class);
        org.json.JSONObject ground = new org.json.JSONObject(saved[saved.length - 1].getTempcolor());
        assertEquals(0xFF673AB7, ground.getInt("Color1"));
        assertEquals(0xFF03A9F4, ground.getInt("Color2"));
        assertEquals("LEFT_RIGHT", ground.getString("Orient"));
    }

    /** Music: a picked song plays, its bar and time run and stand while paused; Save hands it on to the save screen, which makes the post with it, as long as the song. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPickedSongPlaysAndSaveHandsItOn() throws Exception {
        ChooseEditorFrameActivityNew editor = EditorJobsTest.customPhotoEditor();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new java.io.File(app.getFilesDir(), "customaudio.mp3").getPath()),
                new ShadowMediaPlayer.MediaInfo(1000, 0)); // Robolectric's player reads nothing: the song's second
        new VideoJobsTest().pickSong(editor, editor.optionsLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(editor.mediaPlayer.isPlaying());
        touch(editor.headerImage); // Pause: the bar stands
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(500, editor.audioProgressBar.getProgress(), 100);
        touch(editor.headerImage); // Play on, to the song's end
        assertTrue(editor.mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("00:01", EditorJobsTest.words(editor.audioTimeText));
        touch(editor.findViewById(R.id.saveButton));
        Intent save = BusinessJobsTest.started(CustomChooseFramePhotoActivityNew.class);
        assertTrue(save.getBooleanExtra("isAudio", false));
        // As on a device, the picture saved through the media provider lies in Pictures/ObbeLio.
        ShareFlowTest.picturesOnDevice();
        CustomChooseFramePhotoActivityNew post = Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class, save).setup().get();
        await(post::isFinishing); // the post with the song saved: the share screen, handed its video (the picture, the song)
        Intent share = BusinessJobsTest.started(SaveAndShareActivity.class);
        assertTrue(share.getBooleanExtra("isAudio", false));
        java.io.File video = new java.io.File(share.getStringExtra("uri"));
        assertEquals(new java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio"), video.getParentFile());
        assertTrue(VideoJobsTest.probe(video), VideoJobsTest.probe(video).startsWith("video,audio,"));
        assertEquals(1.0, VideoJobsTest.length(VideoJobsTest.probe(video)), 0.2);
    }

    /** Logo > Camera on a fresh install (no Pictures/ObbeLio folder yet), its permissions granted: the camera opens. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theLogosCameraOpensOnAFreshInstall() throws Exception {
        ChooseEditorFrameActivityNew editor = EditorJobsTest.customPhotoEditor();
        assertFalse(new java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio").exists());
        java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null); // Home's permission request answered (Dexter serves one at a time)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_AUDIO);
        touch(editor.addLogoLayout);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera));
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    }

    /** Background > Camera: the camera is handed a content Uri of the app's FileProvider to write the photo into (a device refuses a file:// one). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theBackgroundsCameraWritesThroughTheFileProvider() throws Exception {
        ChooseEditorFrameActivityNew editor = EditorJobsTest.customPhotoEditor();
        touch(editor.backgroundColorLayout);
        await(() -> editor.backgroundDialog != null && editor.backgroundDialog.isShowing());
        touch(editor.backgroundDialog.findViewById(R.id.linearCamera));
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content://obbelio", output.getScheme() + "://" + output.getAuthority());
        assertTrue(editor.outputFile.getParentFile().isDirectory()); // its folder is there to write into
    }

    /** Effects: an overlay picked from the tab's list shows on the photo. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anOverlayPickedShowsOnThePhoto() throws Exception {
        ChooseEditorFrameActivityNew editor = EditorJobsTest.customPhotoEditor();
        RecyclerView overlays = editor.findViewById(R.id.effectList); // its adapter re-ids it
        touch(editor.bottomBarLayout);
        await(() -> overlays.getChildCount() > 1);
        touch(overlays.getChildAt(1));
        int o2 = 0xFFD98A77; // the second overlay's colour
        assertTrue(EditorJobsTest.count(editor.captureViewBitmap(editor.canvasLayout), c -> c == o2) > 1080 * 1080 / 2);
    }

    /** The editor's colour dialog (the last shown) set to the colour and its OK pressed: the colour it gave. */
    private static int pickColour(int colour) {
        app.colorpicker.ColorPickerDialog dialog = (app.colorpicker.ColorPickerDialog) ShadowDialog.getLatestDialog();
        dialog.pickerView.setColor(colour);
        ((android.view.ViewGroup) dialog.pickerView.getParent()).getChildAt(1).performClick();
        return dialog.pickerView.getColor();
    }

    /** The view measured and laid out at a phone's width. */
    private static void laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, view.getLayoutParams().height);
    }

    /** On a 411dp phone (its canvas 945 px, not 1080): the frame's address stands at its share of the post, as on the 360dp phone, inside it and clear of the bar; the saved post holds it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-420dpi")
    public void aFramesTextsStandAtTheirSharesOfAnotherSizedCanvas() throws Exception {
        ChooseEditorFrameActivityNew editor = socialEditor();
        View post = editor.canvasLayout, address = EditorJobsTest.canvasText(editor.canvasLayout, "Tilak Road, Pune");
        // The frame records it at 40,910 of a 1080 canvas, 1000 wide, where the 360dp phone shows it.
        assertEquals(40f / 1080 * post.getWidth(), address.getX(), 1);
        assertEquals(910f / 1080 * post.getHeight(), address.getY(), 1);
        assertEquals(1000f / 1080 * post.getWidth(), address.getWidth(), 1);
        assertTrue(address.getX() + address.getWidth() <= post.getWidth() && address.getY() + address.getHeight() <= editor.bottomBar4.getTop());
        touch(editor.findViewById(R.id.saveButton));
        Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class, BusinessJobsTest.started(CustomChooseFramePhotoActivityNew.class)).setup();
        Bitmap saved = EditorJobsTest.savedPost();
        float scale = saved.getWidth() / (float) post.getWidth();
        assertTrue(EditorJobsTest.count(Bitmap.createBitmap(saved, (int) (address.getX() * scale), (int) (address.getY() * scale),
                (int) (address.getWidth() * scale), (int) (address.getHeight() * scale)), c -> Color.green(c) < 80) > 20);
    }

    /** On the 411dp phone the saved design's Frames: the other frame's address at its share of the post, inside it and clear of the bar; after Save, reopened, where it stood. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-420dpi")
    public void anotherFramePickedInTheSavedDesignStandsAtItsShares() throws Exception {
        ChooseEditorFrameActivityNew editor = socialEditor();
        CustomSaveEditorActivity reopened = savedAndReopened(editor);
        otherFramePicked(reopened);
        await(() -> java.util.Collections.frequency(EditorJobsTest.texts(reopened.canvasLayout), "Tilak Road, Pune") == 1);
        View post = reopened.canvasLayout, address = EditorJobsTest.canvasText(reopened.canvasLayout, "Tilak Road, Pune");
        assertEquals(40f / 1080 * post.getWidth(), address.getX(), 1);
        assertEquals(910f / 1080 * post.getHeight(), address.getY(), 1);
        assertEquals(1000f / 1080 * post.getWidth(), address.getWidth(), 1);
        assertTrue(address.getY() + address.getHeight() <= reopened.findViewById(R.id.seSocialBar).getTop());
        touch(reopened.findViewById(R.id.saveButton));
        await(reopened::isFinishing);
        textsStandAsTheyStood(reopened.canvasLayout);
    }

    /** My designs, the first design: each text of the editor's canvas (a frame's and the user's) where and as large as it stood, drawn, and selected by a touch; the reopened editor. */
    static CustomSaveEditorActivity textsStandAsTheyStood(ViewGroup canvas) throws Exception {
        EditorJobsTest.clickRow(new EditorJobsTest().designs(1).recyclerView, 0);
        CustomSaveEditorActivity reopened = Robolectric.buildActivity(CustomSaveEditorActivity.class, BusinessJobsTest.started(CustomSaveEditorActivity.class)).setup().get();
        await(() -> EditorJobsTest.texts(reopened.canvasLayout).size() == EditorJobsTest.texts(canvas).size());
        for (String words : EditorJobsTest.texts(canvas)) {
            View was = textView(canvas, words);
            TextStickerView shown = textView(reopened.canvasLayout, words);
            assertTrue(words + ": " + place(was) + " then " + place(shown), Math.abs(was.getX() - shown.getX()) <= 3 && Math.abs(was.getY() - shown.getY()) <= 3
                    && Math.abs(was.getWidth() - shown.getWidth()) <= 3 && Math.abs(was.getHeight() - shown.getHeight()) <= 3);
            assertTrue(words, EditorJobsTest.count(reopened.captureViewBitmap(shown), c -> c == shown.getTextColor()) > 0);
            touch(shown);
            assertTrue(words, shown.getBorderVisibility());
        }
        return reopened;
    }

    /** The text view on the canvas that shows these words. */
    private static TextStickerView textView(ViewGroup canvas, String words) {
        for (int i = 0; i < canvas.getChildCount(); i++) {
            if (canvas.getChildAt(i) instanceof TextStickerView && ((TextStickerView) canvas.getChildAt(i)).getTextInfo().text.equals(words)) return (TextStickerView) canvas.getChildAt(i);
        }
        return null;
    }

    private static String place(View view) {
        return view.getX() + "," + view.getY() + " " + view.getWidth() + "x" + view.getHeight();
    }
}
