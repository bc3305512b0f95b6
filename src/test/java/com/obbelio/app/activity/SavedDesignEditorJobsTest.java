package com.obbelio.app.activity;

import static com.obbelio.app.activity.EditorJobsTest.await;
import static com.obbelio.app.activity.EditorJobsTest.tap;
import static com.obbelio.app.activity.EditorJobsTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.editor.text.TextStickerView;
import app.model.ComponentInfo;
import app.model.DynamicFrameListItem;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import stubs.server.ServerRule;
import uz.shift.colorpicker.LineColorPicker;

/** The saved-design editor's tools: a design saved from the frame editor, reopened from My designs, edited and saved again. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SavedDesignEditorJobsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final EditorJobsTest jobs = new EditorJobsTest();
    /** The greeting's post: indigo. */
    private static final java.util.function.IntPredicate POST = c -> Math.abs(Color.red(c) - 0x3f) < 8 && Math.abs(Color.green(c) - 0x51) < 8 && Math.abs(Color.blue(c) - 0xb5) < 8;

    @Before
    public void signIn() throws Exception {
        jobs.signIn();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen
    public void aReopenedDesignIsEditedWithItsToolsAndSavedWithTheEdits() throws Exception {
        // The frame editor: a text typed, Save design.
        jobs.favouriteFrames("1,3,2"); // light frames 1 and 3, dark 2: the greetings list is shuffled, its first post light or dark
        CustomPhotoFrameEditorActivity frameEditor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, EditorJobsTest.openGreeting()).setup().get();
        await(() -> frameEditor.businessFrames.size() > 1);
        jobs.addText(frameEditor, "Grand Opening");
        View typed = frameEditor.canvasLayout.getChildAt(frameEditor.canvasLayout.getChildCount() - 1);
        String place = typed.getX() + "," + typed.getY() + " " + typed.getWidth() + "x" + typed.getHeight();
        jobs.designSaved(frameEditor);
        // The business's logo from here (the server's logo.png, a web address as its form's upload leaves it): the frames carry it.
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        String token = prefs.getString("user_token", "");
        ApiClient.getRestApis().updateBusinessString(String.valueOf(new com.google.gson.Gson().fromJson(prefs.getString("current_business", ""), app.model.BusinessInfo.class).getBusi_id()),
                "Asha Stores", "", "9876500000", "", "", "", "1", "", "", "", "", "", token, "0", "0", "0", "0", ServerRule.url() + "/files/images/logo.png", "", "", "", "1", "0", "0").execute();
        EditorJobsTest.clickRow(jobs.designs(1).recyclerView, 0);
        CustomSaveEditorActivity editor = Robolectric.buildActivity(CustomSaveEditorActivity.class,
                BusinessJobsTest.started(CustomSaveEditorActivity.class)).setup().get();
        await(() -> editor.canvasLayout.getChildCount() == 1 && editor.canvasLayout.getChildAt(0).getWidth() > 0);
        TextStickerView text = (TextStickerView) editor.canvasLayout.getChildAt(0);
        int selected = editor.getColor(R.color.background_selected);
        // Shown where and as large as it stood, on the whole canvas; a finger drags it there.
        assertEquals(place + " 1080", text.getX() + "," + text.getY() + " " + text.getWidth() + "x" + text.getHeight() + " " + editor.canvasLayout.getHeight());
        int[] at = new int[2];
        text.getLocationInWindow(at);
        EditorJobsTest.drag(text.getRootView(), at[0] + 5, at[1] + 5, -30, 20);
        assertEquals(typed.getX() - 30 + "," + (typed.getY() + 20), text.getX() + "," + text.getY());

        // Each tool shows its own panel alone and is the one marked chosen.
        int[][] tools = {{R.id.seToolControls, R.id.seControlsPanel}, {R.id.seToolEffects, R.id.seEffectsPanel},
                {R.id.seToolSocial, R.id.seSocialPanel}, {R.id.seToolBusiness, R.id.seBusinessPanel}, {R.id.seToolFrames, R.id.seFramesPanel}};
        for (int[] tool : tools) {
            touch(editor.findViewById(tool[0]));
            for (int[] other : tools) {
                assertEquals(other == tool, editor.findViewById(other[1]).isShown());
            }
            assertEquals(selected, ((ColorDrawable) editor.findViewById(tool[0]).getBackground()).getColor());
        }

        // The text, touched: its panel; the colour row's last colour; Controls' Right twice and Down move it.
        touch(text);
        assertTrue(editor.findViewById(R.id.seTextPanel).isShown());
        LineColorPicker colours = editor.findViewById(R.id.seTextColours);
        tap(colours, colours.getWidth() - 1, 10);
        assertEquals(0xffe65100, text.getTextColor());
        touch(editor.findViewById(R.id.seToolControls));
        float x = text.getX(), y = text.getY();
        touch(editor.findViewById(R.id.seRight));
        touch(editor.findViewById(R.id.seRight));
        touch(editor.findViewById(R.id.seDown));
        assertEquals(x + 4, text.getX(), 0.01);
        assertEquals(y + 2, text.getY(), 0.01);
        // The font row's font for the text.
        await(() -> editor.fontGrid.getChildCount() > 0);
        touch(editor.fontGrid.getChildAt(0));
        assertTrue(text.textView.getTypeface() != android.graphics.Typeface.DEFAULT);

        // Social: Facebook off takes its icon and name off the bar; Hide icon hides the bar.
        touch(editor.findViewById(R.id.seToolSocial));
        touch(editor.findViewById(R.id.seToggleFacebook));
        assertFalse(editor.findViewById(R.id.seFbIcon).isShown() || editor.findViewById(R.id.seFbName).isShown());
        assertTrue(editor.findViewById(R.id.seInstaName).isShown());
        touch(editor.findViewById(R.id.seShowIcon));
        assertFalse(editor.findViewById(R.id.seSocialBar).isShown());
        assertEquals(editor.getString(R.string.show_icon), ((android.widget.TextView) editor.findViewById(R.id.seShowIcon)).getText().toString());

        // Effects: an overlay over the picture, the canvas's colour from its row; Watermark on.
        RecyclerView overlays = (RecyclerView) ((android.view.ViewGroup) editor.colorPanel2).getChildAt(1); // its adapter re-ids it
        touch(editor.findViewById(R.id.seToolEffects));
        await(() -> overlays.getChildCount() > 0);
        touch(overlays.getChildAt(0));
        assertTrue(((android.widget.ImageView) editor.findViewById(R.id.seOverlay)).getDrawable() != null);
        LineColorPicker background = editor.findViewById(R.id.seBackgroundColours);
        tap(background, background.getWidth() - 1, 10);
        assertEquals(0xffe65100, ((ColorDrawable) editor.frameImage.getBackground()).getColor()); // under the frame's picture
        touch(editor.findViewById(R.id.seToolWatermark));
        await(() -> editor.findViewById(R.id.seWatermark).getBackground() != null);

        // Stickers: the dialog's first sticker on the design.
        // Just placed, the sticker is the one selected: the sticker colour row's sixth colour (goldenrod) is its own.
        app.editor.view.ComponentView sticker = (app.editor.view.ComponentView) stickerPlaced(editor);
        LineColorPicker stickerColours = editor.findViewById(R.id.seStickerColours);
        tap(stickerColours, stickerColours.getWidth() * 11 / 58, 10);
        assertEquals(0xffdaa520 + "|" + 0xffe65100, sticker.getColor() + "|" + text.getTextColor());
        touch(text);
        touch(sticker); // reached where it is drawn
        assertTrue(sticker.getBorderVisibility() && !text.getBorderVisibility());

        // Frames: a frame's picture and texts on the design; another frame in their place.
        touch(editor.findViewById(R.id.seToolFrames));
        RecyclerView frames = editor.findViewById(R.id.seFrameList);
        await(() -> frames.getChildCount() > 1);
        touch(frames.getChildAt(0));
        int placed = editor.canvasLayout.getChildCount();
        await(() -> editor.frameImage.getDrawable() != null);
        touch(frames.getChildAt(1));
        assertEquals(placed, editor.canvasLayout.getChildCount());
        // The frame's half-clear purple band stands over the orange ground (not under it).
        java.util.function.IntPredicate band = c -> Math.abs(Color.red(c) - 0xc1) < 24 && Math.abs(Color.green(c) - 0x3c) < 24 && Math.abs(Color.blue(c) - 0x58) < 24;
        await(() -> EditorJobsTest.count(editor.captureViewBitmap(editor.canvasFrame), band) > 1080 * 1080 / 6);

        // Saved: the server's copy holds the moved, recoloured text and the sticker, uploaded.
        String stuck = sticker.getX() + "," + sticker.getY() + " " + sticker.getWidth() + "x" + sticker.getHeight();
        touch(editor.findViewById(R.id.saveButton));
        await(editor::isFinishing);
        String saved = EditorJobsTest.fetch(ApiClient.getRestApis().getJsons(token).execute().body().getData().get(0).getJson());
        DynamicFrameListItem design = CustomSaveEditorActivity.parseDesigns(saved).get(0);
        app.model.TextInfo savedText = design.getTextInfoJsonArrayList().get(0);
        assertEquals("Grand Opening|" + (x + 4) + "|" + (y + 2) + "|" + 0xffe65100 + "|fonts/en_roboto_regular.ttf",
                savedText.getText() + "|" + savedText.getPos_x() + "|" + savedText.getPos_y() + "|" + savedText.getText_color() + "|" + savedText.getFont_name());
        assertEquals(design.getThumbnail_image(), design.getFrame_image()); // its picture under its items, the frame picked in it
        assertEquals(1, design.getTextInfoJsonArrayList().stream().filter(t -> "Asha Stores".equals(t.getText())).count());
        ComponentInfo uploaded = design.getComponentInfoJsonArrayList().get(0);
        assertTrue(uploaded.getStkr_path(), uploaded.getStkr_path().startsWith("http"));
        Bitmap picture = BitmapFactory.decodeStream(new java.net.URL(ApiClient.getRestApis().getJsons(token).execute().body().getData().get(0).getImage()).openStream());
        assertTrue(EditorJobsTest.count(picture, band) > picture.getWidth() * picture.getHeight() / 6);

        // Reopened: the frame's band over the orange ground as it stood, the sticker in its colour; another frame takes the kept one's place.
        EditorJobsTest.clickRow(jobs.designs(1).recyclerView, 0);
        CustomSaveEditorActivity reopened = Robolectric.buildActivity(CustomSaveEditorActivity.class,
                BusinessJobsTest.started(CustomSaveEditorActivity.class)).setup().get();
        await(() -> reopened.canvasLayout.getChildCount() == placed && EditorJobsTest.count(reopened.captureViewBitmap(reopened.canvasFrame), band) > 1080 * 1080 / 6);
        View kept = reopened.canvasLayout.getChildAt(1);
        await(() -> EditorJobsTest.count(reopened.captureViewBitmap(kept), c -> c == 0xffdaa520) > 0);
        assertEquals(stuck, kept.getX() + "," + kept.getY() + " " + kept.getWidth() + "x" + kept.getHeight()); // where and as large as it stood
        touch(reopened.findViewById(R.id.seToolFrames));
        RecyclerView again = reopened.findViewById(R.id.seFrameList);
        await(() -> again.getChildCount() > 1);
        touch(again.getChildAt(0));
        assertEquals(placed, reopened.canvasLayout.getChildCount());
        assertEquals(1, java.util.Collections.frequency(EditorJobsTest.texts(reopened.canvasLayout), "Asha Stores"));
        // The sticker and one logo, the picked frame's: the kept frame's logo went with it.
        assertEquals(2, java.util.stream.IntStream.range(0, placed).filter(i -> reopened.canvasLayout.getChildAt(i) instanceof app.editor.view.ComponentView).count());

        // The frame editor again, a frame picked (it carries the logo), Save design: reopened here, the logo stands where and as large as it stood there.
        CustomPhotoFrameEditorActivity framed = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, EditorJobsTest.openGreeting()).setup().get();
        await(() -> framed.businessFrames.size() > 1);
        EditorJobsTest.framePicked(framed);
        View logo = logo(framed.canvasLayout);
        jobs.designSaved(framed);
        EditorJobsTest.clickRow(jobs.designs(2).recyclerView, 1);
        CustomSaveEditorActivity design2 = Robolectric.buildActivity(CustomSaveEditorActivity.class,
                BusinessJobsTest.started(CustomSaveEditorActivity.class)).setup().get();
        await(() -> logo(design2.canvasLayout) != null && logo(design2.canvasLayout).getWidth() > 0);
        View shown = logo(design2.canvasLayout);
        assertEquals("379x379 379x379", logo.getWidth() + "x" + logo.getHeight() + " " + shown.getWidth() + "x" + shown.getHeight());
        assertEquals(logo.getX(), shown.getX(), 1); // the frame editor keeps whole pixels of its 2048
        assertEquals(logo.getY(), shown.getY(), 1);
        // Another frame picked there: its texts and logo take the place of the saved frame's (the frame editor kept their frame id).
        touch(design2.findViewById(R.id.seToolFrames));
        RecyclerView others = design2.findViewById(R.id.seFrameList);
        await(() -> others.getChildCount() > 1);
        touch(others.getChildAt(0));
        assertEquals(1, java.util.Collections.frequency(EditorJobsTest.texts(design2.canvasLayout), "Asha Stores"));
        assertEquals(1, java.util.stream.IntStream.range(0, design2.canvasLayout.getChildCount()).filter(i -> design2.canvasLayout.getChildAt(i) instanceof app.editor.view.ComponentView).count());
        // Saved and reopened: the post (indigo) under the new frame, once shown there.
        await(() -> design2.frameImage.getDrawable() != null && EditorJobsTest.count(design2.captureViewBitmap(design2.canvasFrame), POST) > 0);
        int shownBefore = EditorJobsTest.count(design2.captureViewBitmap(design2.canvasFrame), POST);
        touch(design2.findViewById(R.id.saveButton));
        await(design2::isFinishing);
        EditorJobsTest.clickRow(jobs.designs(2).recyclerView, 1);
        CustomSaveEditorActivity design3 = Robolectric.buildActivity(CustomSaveEditorActivity.class,
                BusinessJobsTest.started(CustomSaveEditorActivity.class)).setup().get();
        await(() -> design3.frameImage.getDrawable() != null && EditorJobsTest.count(design3.captureViewBitmap(design3.canvasFrame), POST) > shownBefore / 2);
    }

    /**
     * Business ▸ Own icon: a picture used as it is goes on the design through the crop screen as picked; another, its
     * background removed for a credit, without its ground.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen
    public void anOwnIconGoesOnTheDesignAsPickedOrWithoutItsBackgroundForACredit() throws Exception {
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        long credits = ChooseEditorFrameJobsTest.creditsBought(prefs);
        jobs.uploadDesign("Sale");
        EditorJobsTest.clickRow(jobs.designs(1).recyclerView, 0);
        CustomSaveEditorActivity editor = Robolectric.buildActivity(CustomSaveEditorActivity.class,
                BusinessJobsTest.started(CustomSaveEditorActivity.class)).setup().get();
        await(() -> editor.canvasLayout.getChildCount() == 1 && String.valueOf(credits).equals(prefs.getString("available_credits"))); // Home's dashboard
        while (shadowOf(editor).getNextStartedActivityForResult() != null) {
            // the screens started before (the editor itself)
        }
        touch(editor.findViewById(R.id.seToolBusiness));
        touch(editor.findViewById(R.id.seOwnIcon));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, ChooseEditorFrameJobsTest.groundedPicture());
        ChooseEditorFrameJobsTest.cropped(editor, R.id.linearUsethis);
        assertEquals(0xff00ff00, BitmapFactory.decodeFile(((app.editor.view.ComponentView) editor.canvasLayout.getChildAt(1)).stickerPath).getPixel(0, 0));

        touch(editor.findViewById(R.id.seToolBusiness));
        touch(editor.findViewById(R.id.seOwnIcon));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, ChooseEditorFrameJobsTest.groundedPicture());
        assertEquals("Available credits: " + credits, EditorJobsTest.words(editor.backgroundRemoveDialog.findViewById(R.id.tvbgRemoveCredit)));
        ChooseEditorFrameJobsTest.cropped(editor, R.id.linearBgRemove);
        assertTrue(ChooseEditorFrameJobsTest.groundGone(BitmapFactory.decodeFile(((app.editor.view.ComponentView) editor.canvasLayout.getChildAt(2)).stickerPath)));
        ChooseEditorFrameJobsTest.assertOneCreditSpent(prefs, credits);
    }

    /** A reopened design's text: a shadow colour picked from its row shows on it and is in the saved design. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTextsShadowColourShowsAndIsSaved() throws Exception {
        CustomSaveEditorActivity editor = reopenedFrameEditorsDesign();
        TextStickerView text = (TextStickerView) editor.canvasLayout.getChildAt(0);
        touch(text);
        LineColorPicker shadows = editor.findViewById(R.id.seShadowColours);
        tap(shadows, shadows.getWidth() - 1, 10);
        assertEquals(0xffe65100 + " true", text.textView.getShadowColor() + " " + (text.textView.getShadowRadius() > 0));
        touch(editor.findViewById(R.id.saveButton));
        await(editor::isFinishing);
        String token = new PreferenceStore(RuntimeEnvironment.getApplication()).getString("user_token", "");
        String saved = EditorJobsTest.fetch(ApiClient.getRestApis().getJsons(token).execute().body().getData().get(0).getJson());
        assertEquals(String.valueOf(0xffe65100), CustomSaveEditorActivity.parseDesigns(saved).get(0).getTextInfoJsonArrayList().get(0).getShadow_color());
    }

    /** The frame editor: a text typed, Save design; the design reopened here from My designs. */
    private CustomSaveEditorActivity reopenedFrameEditorsDesign() throws Exception {
        jobs.favouriteFrames("1,3,2");
        CustomPhotoFrameEditorActivity frameEditor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, EditorJobsTest.openGreeting()).setup().get();
        await(() -> frameEditor.businessFrames.size() > 1);
        jobs.addText(frameEditor, "Grand Opening");
        jobs.designSaved(frameEditor);
        EditorJobsTest.clickRow(jobs.designs(1).recyclerView, 0);
        CustomSaveEditorActivity editor = Robolectric.buildActivity(CustomSaveEditorActivity.class,
                BusinessJobsTest.started(CustomSaveEditorActivity.class)).setup().get();
        await(() -> editor.canvasLayout.getChildCount() == 1 && editor.canvasLayout.getChildAt(0).getWidth() > 0);
        return editor;
    }

    /** Next on a frame editor's design (1080 px): the saved post holds the picture the editor shows under its items (its list picture). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void nextHandsOnTheDesignsPicture() throws Exception {
        touch(reopenedFrameEditorsDesign().findViewById(R.id.seNext));
        CustomChooseFramePhotoActivityNew save = Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class,
                BusinessJobsTest.started(CustomChooseFramePhotoActivityNew.class)).setup().get();
        await(save::isFinishing);
        holdsThePostsArt(EditorJobsTest.savedPost());
    }

    /**
     * The same on a wider screen (the frame editor's canvas 1200 px square), through the greetings' save screen: a sticker
     * placed, saved and reopened stands as large as it stood; Next's post is the square canvas as shown, its social bar once where shown.
     */
    @Test
    @Config(qualifiers = "w400dp-h700dp-xxhdpi")
    public void nextHandsOnTheDesignsPictureOnAWiderScreen() throws Exception {
        CustomSaveEditorActivity editor = reopenedFrameEditorsDesign();
        View sticker = stickerPlaced(editor);
        String stuck = sticker.getWidth() + "x" + sticker.getHeight();
        touch(editor.findViewById(R.id.saveButton));
        await(editor::isFinishing);
        EditorJobsTest.clickRow(jobs.designs(1).recyclerView, 0);
        CustomSaveEditorActivity reopened = Robolectric.buildActivity(CustomSaveEditorActivity.class,
                BusinessJobsTest.started(CustomSaveEditorActivity.class)).setup().get();
        await(() -> reopened.canvasLayout.getChildCount() == 2 && reopened.canvasLayout.getChildAt(1).getWidth() > 0 && reopened.frameImage.getDrawable() != null);
        View kept = reopened.canvasLayout.getChildAt(1);
        assertEquals(stuck + " 1080x1080", kept.getWidth() + "x" + kept.getHeight() + " " + reopened.canvasFrame.getWidth() + "x" + reopened.canvasFrame.getHeight());
        assertTrue(reopened.findViewById(R.id.seSocialBar).isShown()); // the business's bar, as the design opens
        Bitmap shown = reopened.captureViewBitmap(reopened.canvasFrame);
        touch(reopened.findViewById(R.id.seNext));
        CustomChooseFramePhotoActivityNewGreetings save = Robolectric.buildActivity(CustomChooseFramePhotoActivityNewGreetings.class,
                BusinessJobsTest.started(CustomChooseFramePhotoActivityNewGreetings.class)).setup().get();
        await(save::isFinishing);
        Bitmap saved = BitmapFactory.decodeFile(BusinessJobsTest.started(SaveAndShareActivityNew.class).getStringExtra("uri"));
        assertEquals(saved.getWidth(), saved.getHeight()); // the frame editor's square (its canvas the display's width), not stretched
        holdsThePostsArt(saved);
        long alike = alike(shown, Bitmap.createScaledBitmap(saved, shown.getWidth(), shown.getHeight(), true)); // saved at the record's print size
        assertTrue(alike + "/" + shown.getWidth() * shown.getHeight(), alike > shown.getWidth() * shown.getHeight() * 0.98);
    }

    /** Stickers: the dialog's first sticker placed on the design (its one item): the sticker. */
    private static View stickerPlaced(CustomSaveEditorActivity editor) throws InterruptedException {
        touch(editor.findViewById(R.id.seToolStickers));
        await(() -> editor.progressDialog != null && editor.progressDialog.isShowing());
        ViewPager stickers = editor.progressDialog.findViewById(R.id.vp_stickers);
        await(() -> stickers.getChildCount() > 0 && ((RecyclerView) stickers.getChildAt(0).findViewById(R.id.rcvStickersItem)).getChildCount() > 0);
        touch(((RecyclerView) stickers.getChildAt(0).findViewById(R.id.rcvStickersItem)).getChildAt(0));
        await(() -> editor.canvasLayout.getChildCount() == 2);
        return editor.canvasLayout.getChildAt(1);
    }

    /** The greeting's post (indigo) fills the saved post but for its photo's place and the items on it. */
    private static void holdsThePostsArt(Bitmap saved) {
        assertTrue(EditorJobsTest.count(saved, POST) > saved.getWidth() * saved.getHeight() / 2);
    }

    /** Next with the social bar shown: the saved post holds the bar where and as the editor draws it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void nextSavesThePostWithTheSocialBarAsShown() throws Exception {
        jobs.uploadDesign("Sale");
        EditorJobsTest.clickRow(jobs.designs(1).recyclerView, 0);
        CustomSaveEditorActivity editor = Robolectric.buildActivity(CustomSaveEditorActivity.class,
                BusinessJobsTest.started(CustomSaveEditorActivity.class)).setup().get();
        await(() -> editor.canvasLayout.getChildCount() == 1);
        View bar = editor.findViewById(R.id.seSocialBar);
        Bitmap shown = editor.captureViewBitmap(bar);
        touch(editor.findViewById(R.id.seNext));
        Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class, BusinessJobsTest.started(CustomChooseFramePhotoActivityNew.class)).setup();
        Bitmap saved = EditorJobsTest.savedPost();
        float scale = saved.getWidth() / (float) editor.canvasFrame.getWidth(); // the post's pixels per canvas pixel
        Bitmap there = Bitmap.createScaledBitmap(Bitmap.createBitmap(saved, (int) (bar.getX() * scale), (int) (bar.getY() * scale),
                (int) (bar.getWidth() * scale), (int) (bar.getHeight() * scale)), bar.getWidth(), bar.getHeight(), true);
        long alike = alike(shown, there);
        assertTrue(bar.getX() + "," + bar.getY() + " " + alike + "/" + shown.getWidth() * shown.getHeight(),
                alike > shown.getWidth() * shown.getHeight() * 0.85); // the post was saved larger, as a JPEG: edges blur
    }

    /** How many pixels of two pictures of one size are alike in colour. */
    private static long alike(Bitmap shown, Bitmap there) {
        int[] a = new int[shown.getWidth() * shown.getHeight()], b = new int[a.length];
        shown.getPixels(a, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        there.getPixels(b, 0, there.getWidth(), 0, 0, there.getWidth(), there.getHeight());
        return java.util.stream.IntStream.range(0, a.length).filter(i -> Math.abs(Color.red(a[i]) - Color.red(b[i]))
                + Math.abs(Color.green(a[i]) - Color.green(b[i])) + Math.abs(Color.blue(a[i]) - Color.blue(b[i])) < 40).count();
    }

    private static View logo(android.view.ViewGroup canvas) {
        for (int i = 0; i < canvas.getChildCount(); i++) {
            if (canvas.getChildAt(i) instanceof app.editor.view.ComponentView) return canvas.getChildAt(i);
        }
        return null;
    }
}
