package com.obbelio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import java.util.function.BooleanSupplier;

import app.business.HomeFragment;
import app.business.SelectImageFragment;
import app.fragment.FragmentSwitcher;
import app.model.BusinessInfo;
import app.model.DynamicFrameListItem;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import com.obbelio.app.customeditor.textmodule.TextActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import stubs.server.ServerRule;

/**
 * The photo editors' jobs from a signed-in session with a current business, through the
 * real screens and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = new PreferenceStore(app);
    private String token;

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // The screens' delayed steps (ToastUtils.runDelayed) run as the looper's clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A phone log-in and a business made current, as the log-in screens, Home and My businesses leave them. */
    @Before
    public void signIn() throws Exception {
        token = session(prefs);
        BusinessJobsTest.currentBusiness(prefs, token);
    }

    /** From the launcher, a phone log-in with its language and post size chosen, as those screens leave it: its token. */
    static String session(PreferenceStore prefs) throws Exception {
        com.bumptech.glide.Glide.tearDown(); // a fresh process: an earlier test's Glide answers on that test's main thread
        BusinessJobsTest.phone(RuntimeEnvironment.getApplication());
        String token = BusinessJobsTest.signIn(prefs, "").getToken();
        prefs.putString("set_user_language", "1");
        prefs.putBoolean("isLanguages", true);
        prefs.putString("default_image_size_id", "1");
        return token;
    }

    static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A greeting post of the greetings list, opened for the business (the business-type chooser's first row). */
    static Intent openGreeting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CustomFrameActivityNew.class).putExtra("custom_category_id", "1");
        CustomFrameActivityNew greetings = Robolectric.buildActivity(CustomFrameActivityNew.class, intent).setup().get();
        await(() -> !greetings.items.isEmpty());
        greetings.btnNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Picks the three frames (1 and 3 light, 2 dark), drags the third first and saves: the business's favourites, in that order. */
    static void pickFavouriteFrames(Intent frameList) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChooseFrameListActivity list = Robolectric.buildActivity(ChooseFrameListActivity.class, frameList).setup().get();
        await(() -> list.frameAdapter != null && list.frameAdapter.getItemCount() > 2);
        clickRow(list.frameRecycler, 0);
        clickRow(list.frameRecycler, 1);
        clickRow(list.frameRecycler, 2);
        list.findViewById(R.id.btn_next).performClick();
        Intent drag = shadowOf(app).getNextStartedActivity();
        ChooseFrameDragListActivity order = Robolectric.buildActivity(ChooseFrameDragListActivity.class, drag).setup().get();
        drag(order.getFrameRecycler(), 2, 0);
        order.findViewById(R.id.btn_next).performClick();
        await(order::isFinishing);
    }

    /** A finger held on the middle of a row's Up and moved, a little at a time, to the middle of another row's Up, on to its top edge and lifted there. */
    static void drag(RecyclerView list, int from, int to) {
        shadowOf(Looper.getMainLooper()).idle();
        View window = list.getRootView(), up = list.findViewHolderForAdapterPosition(from).itemView.findViewById(R.id.linearup);
        int[] start = new int[2], end = new int[2];
        up.getLocationInWindow(start);
        list.findViewHolderForAdapterPosition(to).itemView.findViewById(R.id.linearup).getLocationInWindow(end);
        float x = start[0] + up.getWidth() / 2f, y = start[1] + up.getHeight() / 2f, middle = end[1] + up.getHeight() / 2f;
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        while (Math.abs(middle - y) >= 1) {
            y += Math.max(-8, Math.min(8, middle - y));
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        // Past the middle, where the list would scroll on while the finger stays: lifted at once.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, end[1], 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, end[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void framesArePickedAndOrderedForTheBusiness() throws Exception {
        Intent next = openGreeting();
        // No favourite frames yet: the post sends the user to pick them first.
        assertEquals(ChooseFrameListActivity.class.getName(), next.getComponent().getClassName());
        pickFavouriteFrames(next);

        // Frames 1, 2 and 3 were picked and 3 dragged first.
        assertEquals("3,1,2", ApiClient.getRestApis().getAllMyBusiness(token, "").execute().body().getData().get(0)
                .getFavourite_frames());
        BusinessInfo stored = new Gson().fromJson(prefs.getString("current_business"), BusinessInfo.class);
        assertEquals("3,1,2", stored.getFavourite_frames());
        // The business's frames are fetched again for the editors: the favourites alone, in the order picked.
        await(() -> !"".equals(prefs.getString("dynamic_frame_list_light")) && prefs.getString("dynamic_frame_list_light") != null);
        DynamicFrameListItem[] light = new Gson().fromJson(prefs.getString("dynamic_frame_list_light"), DynamicFrameListItem[].class);
        assertEquals("[3, 1]", java.util.Arrays.toString(java.util.Arrays.stream(light).map(DynamicFrameListItem::getId).toArray()));
        assertEquals(2, (int) new Gson().fromJson(prefs.getString("dynamic_frame_list_dark"), DynamicFrameListItem[].class)[0].getId());
    }

    /** Favourite frames set (ChooseFrameDragListActivity's request) and the business stored again, as that screen leaves it. */
    void favouriteFrames(String ids) throws Exception {
        BusinessInfo business = new Gson().fromJson(prefs.getString("current_business"), BusinessInfo.class);
        BusinessInfo stored = ApiClient.getRestApis().setFavouriteFrames(token, "1", ids, String.valueOf(business.getBusi_id()))
                .execute().body().getData();
        prefs.putString("current_business", new Gson().toJson(stored));
    }

    /** Add text: the text screen's result comes back to the editor as a text sticker. */
    void addText(CustomPhotoFrameEditorActivity editor, String words) {
        editor.findViewById(R.id.linearAddText).performClick();
        typeText(editor, words);
        shadowOf(app).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text screen the editor opened: the words typed and done, its result back to the editor. */
    static void typeText(Activity editor, String words) {
        Intent textScreen = shadowOf(editor).getNextStartedActivityForResult().intent;
        TextActivity text = Robolectric.buildActivity(TextActivity.class, textScreen).setup().get();
        text.textInput.setText(words);
        text.done();
        shadowOf(editor).receiveResult(textScreen, Activity.RESULT_OK, shadowOf(text).getResultIntent());
    }

    /** A tap (down and up) at (x, y) of the view. */
    static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aTextOnTheCanvasIsTappedRestyledAndLeft() throws Exception {
        favouriteFrames("2,1");
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
        await(() -> editor.businessFrames.size() > 1);
        addText(editor, "Sale");
        app.editor.text.TextStickerView text = (app.editor.text.TextStickerView) editor.canvasLayout.getChildAt(0);
        tap(text, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        // The text colour row: its last colour goes to the tapped text.
        uz.shift.colorpicker.LineColorPicker colours = editor.getColorText();
        colours.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 1000, 50);
        int before = text.getTextColor();
        tap(colours, 999, 10);
        assertTrue(before != text.getTextColor() && colours.getColor() == text.getTextColor());
        // The Font type tool: its dialog lists the app's fonts; the one tapped closes it and goes to the text.
        String font = text.getFontName();
        touch(editor.findViewById(R.id.linearFonttype));
        android.app.Dialog fonts = ShadowDialog.getLatestDialog();
        touch(((RecyclerView) fonts.findViewById(R.id.rcvFontType)).getChildAt(0));
        assertTrue(!fonts.isShowing() && !font.equals(text.getFontName()) && text.getFontName().equals("fonts/" + app.getAssets().list("fonts")[0]));
        // The Background tab: a background from its list, then a colour of its row: the text shows the colour, saved without the list's.
        touch(editor.findViewById(R.id.lay_backgnd));
        RecyclerView backgrounds = editor.findViewById(R.id.txtBg_recylr);
        touch(backgrounds.getChildAt(2));
        assertEquals("btxt2", text.getBgDrawable());
        uz.shift.colorpicker.LineColorPicker backgroundColours = editor.findViewById(R.id.pickerBg);
        touch(backgroundColours);
        assertTrue("the list's background still shown", text.getBackground() instanceof android.graphics.drawable.ColorDrawable);
        assertEquals(backgroundColours.getColor() & 0xffffff, ((android.graphics.drawable.ColorDrawable) text.getBackground()).getColor() & 0xffffff);
        assertEquals("0", text.getTextInfoFrameList().getBg_drawable());
        // A background of the list again: it takes the colour's place in the design too.
        touch(backgrounds.getChildAt(3));
        assertEquals("btxt3|0", text.getTextInfoFrameList().getBg_drawable() + "|" + text.getTextInfoFrameList().getBg_color());
        // The 3D tab: its X tilt bar touched in its middle (no tilt) leaves the text unturned; the Curve bar moved.
        touch(editor.findViewById(R.id.lay_tD));
        touch(editor.findViewById(R.id.XTRote_seekBar));
        assertEquals("0.0 0.0", text.getRotationX() + " " + text.getRotation());
        android.widget.SeekBar curve = editor.findViewById(R.id.CurveTRote_seekBar);
        tap(curve, curve.getWidth() * 3 / 4f, curve.getHeight() / 2f);
        int curved = curve.getProgress();
        assertTrue(curved > 255);
        // A tap on the blank screen around the canvas: the text is no longer selected.
        editor.findViewById(R.id.layroot).performClick();
        assertFalse(text.getBorderVisibility());
        // Tapped again, and its words edited: the Curve bar shows its curve, kept in the design.
        tap(text, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(curved, curve.getProgress());
        touch(editor.findViewById(R.id.lay_controls));
        touch(editor.findViewById(R.id.lay_edit));
        typeText(editor, "Big Sale");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(curved, curve.getProgress());
        assertEquals(String.valueOf(250 - curved), text.getTextInfoFrameList().getCurveprog());
    }

    @Test
    public void aCrashWhileTheEditorIsOpenStillReachesTheSystemsHandler() throws Exception {
        favouriteFrames("2,1");
        Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
        java.util.List<Throwable> reported = new java.util.concurrent.CopyOnWriteArrayList<>();
        // As Android's own handler, which logs the crash and ends the process.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> reported.add(e));
        try {
            CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
            await(() -> editor.businessFrames.size() > 1);
            Thread worker = new Thread(() -> { throw new IllegalStateException("crash"); });
            worker.start();
            worker.join();
            assertTrue(reported.stream().anyMatch(e -> "crash".equals(e.getMessage())));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(system);
        }
    }

    /** A touch where the view is drawn: DOWN and UP at the centre of its rect, dispatched to its window (scrolled into sight first). */
    static void touch(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && x < window.getWidth() && y < window.getHeight());
        tap(window, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The words a control shows. */
    static String words(View control) {
        if (control instanceof android.widget.TextView) return ((android.widget.TextView) control).getText().toString();
        StringBuilder words = new StringBuilder();
        for (int i = 0; control instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) control).getChildCount(); i++) {
            words.append(words(((android.view.ViewGroup) control).getChildAt(i)));
        }
        return words.toString();
    }

    /** A picture of one colour in the app's cache, as a gallery hands it back. */
    Intent galleryPicture(String name, int colour) throws Exception {
        File picture = new File(app.getCacheDir(), name + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(android.net.Uri.fromFile(picture));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen
    public void theEditorsToolsAreDrawnWithTheirWordsAndDoTheirJobsByTouch() throws Exception {
        favouriteFrames("2,1");
        prefs.putString("available_credits", "0"); // as Home's dashboard leaves it
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
        await(() -> editor.businessFrames.size() > 1);
        assertEquals("Photo|Text|Stickers|Background|Download", String.join("|", words(editor.findViewById(R.id.lay_changePhoto)),
                words(editor.findViewById(R.id.linearAddText)), words(editor.findViewById(R.id.linearsticker)),
                words(editor.findViewById(R.id.linearbackgroundcolor)), words(editor.findViewById(R.id.linearDownload))));
        // Photo: camera or gallery; a gallery photo, used as it is and cropped, shows in the post's photo place.
        touch(editor.findViewById(R.id.lay_changePhoto));
        android.app.Dialog source = ShadowDialog.getLatestDialog();
        assertEquals("Gallery", words(source.findViewById(R.id.linearGallery)));
        touch(source.findViewById(R.id.linearGallery));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, galleryPicture("me", 0xff4caf50));
        assertEquals("Available credits: 0", words(editor.getBackgroundRemoveDialog().findViewById(R.id.tvbgRemoveCredit)));
        touch(editor.getBackgroundRemoveDialog().findViewById(R.id.linearUsethis));
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        CropActivityTwo cropScreen = Robolectric.buildActivity(CropActivityTwo.class, crop).setup().get();
        cropScreen.doneButton.performClick();
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        await(() -> editor.getFrameImage().getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = editor.captureView(editor.getCanvasFrame());
        assertEquals(0xff4caf50, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 3));
        // A touch on the photo place opens the same camera/gallery dialog.
        touch(editor.getPhotoImage());
        assertTrue(ShadowDialog.getLatestDialog() != source && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Gallery", words(ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery)));
        // Text: the text screen's words on the canvas.
        touch(editor.findViewById(R.id.linearAddText));
        typeText(editor, "Grand Opening");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(canvasTexts(editor).contains("Grand Opening|"));
        // Edit text: the selected text's words in the text screen, the edited words in its place.
        touch(editor.findViewById(R.id.lay_edit));
        assertEquals("Grand Opening", shadowOf(editor).peekNextStartedActivityForResult().intent.getStringExtra("text"));
        typeText(editor, "Grand Sale");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(canvasTexts(editor).contains("Grand Sale|") && !canvasTexts(editor).contains("Grand Opening|"));
        // Stickers: the dialog's first sticker on the canvas.
        int placed = editor.canvasLayout.getChildCount();
        touch(editor.findViewById(R.id.linearsticker));
        await(() -> editor.getDialog() != null && editor.getDialog().isShowing());
        ViewPager stickers = editor.getDialog().findViewById(R.id.vp_stickers);
        await(() -> stickers.getChildCount() > 0 && ((RecyclerView) stickers.getChildAt(0).findViewById(R.id.rcvStickersItem)).getChildCount() > 0);
        touch(((RecyclerView) stickers.getChildAt(0).findViewById(R.id.rcvStickersItem)).getChildAt(0));
        await(() -> editor.canvasLayout.getChildCount() == placed + 1);
        // Background, Gallery: the picture, cropped, is the post's background.
        touch(editor.findViewById(R.id.linearbackgroundcolor));
        await(() -> editor.getProgressDialog() != null && editor.getProgressDialog().isShowing());
        touch(editor.getProgressDialog().findViewById(R.id.linearGallery));
        pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, galleryPicture("background", 0xffffeb3b));
        crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity backgroundCrop = Robolectric.buildActivity(
                com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity.class, crop).setup().get();
        backgroundCrop.findViewById(R.id.done).performClick();
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, shadowOf(backgroundCrop).getResultIntent());
        assertEquals(com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity.currentBitmap, editor.getEditedBitmap());
        // Background, Colour: the colour picked is the post's background.
        touch(editor.findViewById(R.id.linearbackgroundcolor));
        await(() -> editor.getProgressDialog() != null && editor.getProgressDialog().isShowing());
        touch(editor.getProgressDialog().findViewById(R.id.linearColor));
        app.colorpicker.ColorPickerDialog colours = (app.colorpicker.ColorPickerDialog) ShadowDialog.getLatestDialog();
        colours.pickerView.setColor(0xff2196f3);
        touch(((android.view.ViewGroup) colours.pickerView.getParent()).getChildAt(1)); // OK
        // The started screens are taken newest first, and the editor's own start is still there: the crop screen itself is awaited.
        await(() -> com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity.class.getName().equals(shadowOf(editor).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        backgroundCrop = Robolectric.buildActivity(com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity.class, crop).setup().get();
        backgroundCrop.findViewById(R.id.done).performClick();
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, shadowOf(backgroundCrop).getResultIntent());
        assertEquals(0xff2196f3, editor.getEditedBitmap().getPixel(0, 0));
        textsAreColouredAndRestyled(editor);
        musicSocialAndWatermarkTools(editor);
        effectsOwnIconsAndLayers(editor);
        // Download: the save screen.
        touch(editor.findViewById(R.id.linearDownload));
        BusinessJobsTest.started(CustomChooseFramePhotoActivityNew.class);
    }

    /** A text on the post, tapped: the Text colour dialog's Select and its Colour and Fonts tabs restyle it. */
    private void textsAreColouredAndRestyled(CustomPhotoFrameEditorActivity editor) throws Exception {
        app.editor.text.TextStickerView text = (app.editor.text.TextStickerView) editor.canvasLayout.getChildAt(0); // Grand Sale
        touch(text);
        // Text colour: the dialog's second colour, then Select: the text takes it.
        touch(editor.findViewById(R.id.lineartextcolor));
        android.app.Dialog colours = ShadowDialog.getLatestDialog();
        android.view.ViewGroup presets = colours.findViewById(R.id.gridView);
        touch(presets.getChildAt(1));
        int chosen = ((com.jaredrummler.android.colorpicker.ColorPanelView) presets.getChildAt(1).findViewById(R.id.cpv_color_panel_view)).getColor();
        touch(colours.findViewById(android.R.id.button1)); // Select
        assertFalse(colours.isShowing());
        assertEquals(chosen, text.getTextColor());
        // Its Colour tab: the colour row's colour touched colours the text.
        touch(editor.findViewById(R.id.lay_colors));
        touch(editor.getColorText());
        assertTrue(text.getTextColor() != chosen && text.getTextColor() == editor.getColorText().getColor());
        // Its Fonts tab: the languages listed; a font touched is the text's; a language picked lists its fonts.
        touch(editor.findViewById(R.id.lay_fonts));
        RecyclerView languages = editor.findViewById(R.id.rcvFontLanguageList), fonts = editor.findViewById(R.id.font_gridview);
        assertEquals("English|Gujrati", words(languages.getChildAt(0)) + "|" + words(languages.getChildAt(1)));
        String before = text.getFontName();
        touch(fonts.getChildAt(0));
        assertTrue(!before.equals(text.getFontName()) && ("fonts/" + editor.fontAdapter.fonts[0]).equals(text.getFontName()));
        touch(languages.getChildAt(1));
        assertEquals("ગુજરાતી", words(fonts.getChildAt(0)));
    }

    /** Effects: its first overlay (o1, 0xd97777) touched. */
    private static void pickOverlay(CustomPhotoFrameEditorActivity editor) throws Exception {
        RecyclerView overlays = editor.findViewById(R.id.recylr_filter); // before its rows are made (its adapter re-ids it)
        touch(editor.findViewById(R.id.linearEffects));
        await(() -> overlays.getChildCount() > 0);
        touch(overlays.getChildAt(0));
    }

    /** Own icons' add, once touched: an orange gallery picture, cropped, back to the editor. */
    private void ownIconFromTheGallery(CustomPhotoFrameEditorActivity editor) throws Exception {
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, galleryPicture("icon", 0xffff9800));
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        CropActivityTwo cropScreen = Robolectric.buildActivity(CropActivityTwo.class, crop).setup().get();
        cropScreen.doneButton.performClick();
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
    }

    /** Effects, Own icons and Layers, each touched where it is drawn. */
    private void effectsOwnIconsAndLayers(CustomPhotoFrameEditorActivity editor) throws Exception {
        // Effects: the overlay picked (o1, 0xd97777) is drawn over the post (its background 0x2196f3 there); more Opacity, more of it.
        pickOverlay(editor);
        Bitmap shown = editor.captureView(editor.getCanvasFrame());
        int red = android.graphics.Color.red(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 3));
        assertTrue(red > 0x21 + 20);
        touch(editor.findViewById(R.id.seek));
        shown = editor.captureView(editor.getCanvasFrame());
        assertTrue(android.graphics.Color.red(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 3)) > red + 10);
        touch(editor.findViewById(R.id.btn_bck1));
        // Own icons: its own title; an icon from the gallery, cropped, is listed and shows on the post at a sticker's size.
        touch(editor.findViewById(R.id.linearOwnIcon));
        assertEquals("Own icons", words(editor.findViewById(R.id.titleText)));
        touch(editor.findViewById(R.id.btn_add_ownicon));
        ownIconFromTheGallery(editor);
        RecyclerView icons = editor.findViewById(R.id.rcvOwnIcons);
        await(() -> icons.getChildCount() == 1 && icons.getChildAt(0).isShown() && icons.getChildAt(0).getWidth() > 0);
        shown = editor.captureView(editor.getCanvasFrame());
        int x = shown.getWidth() / 2, y = shown.getHeight() / 2;
        assertTrue(shown.getPixel(x, y) == 0xffff9800 && shown.getPixel(x / 4, y) != 0xffff9800 && shown.getPixel(x, y / 4) != 0xffff9800);
        // Layers: the post's texts and stickers as they are when it opens (the icon among them).
        touch(editor.findViewById(R.id.btn_layControls));
        RecyclerView layers = (RecyclerView) ((android.view.ViewGroup) editor.findViewById(R.id.lay_container)).getChildAt(0);
        await(() -> layers.isShown() && layers.getChildCount() == editor.canvasLayout.getChildCount());
        assertTrue(layers.getChildCount() >= 3);
    }

    /** Music: a song picked plays, its time runs, Play/Pause switch it; Social: the business's five names; No watermark's word. */
    private void musicSocialAndWatermarkTools(CustomPhotoFrameEditorActivity editor) throws Exception {
        touch(editor.findViewById(R.id.linearAudio));
        Intent music = shadowOf(editor).getNextStartedActivityForResult().intent;
        SongListActivity songs = Robolectric.buildActivity(SongListActivity.class, music).setup().get();
        await(() -> !songs.songList.isEmpty());
        songs.onSongSelected(songs.songList.get(0).getMusics().get(0));
        await(songs::isFinishing);
        // Robolectric's player and metadata reader play and read nothing: the song lasts a minute.
        String song = new File(app.getFilesDir(), "customaudio.mp3").getPath();
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(song),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(song, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        shadowOf(editor).receiveResult(music, Activity.RESULT_OK, null);
        android.widget.TextView time = editor.findViewById(R.id.txtStartTime);
        android.widget.ImageView play = editor.findViewById(R.id.ivPlay);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3100));
        assertEquals("00:03", time.getText().toString());
        assertEquals(R.drawable.ic_baseline_pause_circle_filled_24, shadowOf(play.getDrawable()).getCreatedFromResId());
        touch(play); // Pause: the time stands
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("00:03", time.getText().toString());
        assertEquals(R.drawable.ic_baseline_play_circle_filled_24, shadowOf(play.getDrawable()).getCreatedFromResId());
        touch(play); // Play: it runs on
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("00:05", time.getText().toString());
        assertEquals(R.drawable.ic_baseline_pause_circle_filled_24, shadowOf(play.getDrawable()).getCreatedFromResId());
        touch(play); // paused again: the post goes without the song
        // Social: the business keeps all five links (long ones, five too wide for the post), a frame picked, the bar
        // shows each name.
        fiveLinks();
        touch(editor.findViewById(R.id.linearAddFrame));
        await(() -> editor.frameRecyclerView.findViewHolderForAdapterPosition(1) != null);
        View frame = editor.frameRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivFrameDynamic);
        tap(frame, 5, 5); // a double tap: both taps land before the frame's load shows its wait dialog
        tap(frame, 5, 5);
        await(() -> canvasTexts(editor).contains("Asha Stores|"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, canvasTexts(editor).split("Asha Stores\\|", -1).length - 1); // the frame's texts placed once
        touch(editor.findViewById(R.id.linearsocialmedia));
        int[] names = {R.id.social_name_fb, R.id.social_name_insta, R.id.social_name_twitter, R.id.social_name_yt, R.id.social_name_linkedin};
        String[] links = {"fb.com/kaleflorist", "instagram.com/kaleflorist", "twitter.com/kaleflorist", "youtube.com/kaleflorist", "linkedin.com/kaleflorist"};
        socialBarOnThePost(editor, names); // as the tool first shows it, then Icon and name at the top left and right
        touch(editor.findViewById(R.id.rbnIconName));
        touch(editor.findViewById(R.id.rbSideTopLeft));
        socialBarOnThePost(editor, names);
        View youtube = editor.findViewById(R.id.iv_social_icon_youtube_bottom);
        touch(youtube); // YouTube off: its icon and name go, LinkedIn's stay; then on again
        assertTrue(!editor.findViewById(R.id.iv_social_icon_yt).isShown() && !editor.findViewById(R.id.social_name_yt).isShown()
                && editor.findViewById(R.id.social_name_linkedin).isShown());
        touch(youtube);
        touch(editor.findViewById(R.id.rbSideTopRight));
        socialBarOnThePost(editor, names);
        Bitmap saved = downloaded(editor);
        float scale = saved.getWidth() / (float) editor.findViewById(R.id.frame_lot).getWidth();
        for (int i = 0; i < names.length; i++) {
            View name = editor.findViewById(names[i]), bar = (View) name.getParent();
            assertEquals(links[i], words(name));
            // In the saved post (the bar at the top right), the name's words (in its colour) where the bar shows them.
            int ink = ((android.widget.TextView) name).getCurrentTextColor(), near = 40 + 255 - android.graphics.Color.alpha(ink); // see-through ink takes the ground's colour
            assertTrue(count(Bitmap.createBitmap(saved, (int) ((bar.getLeft() + name.getLeft()) * scale), (int) ((bar.getTop() + name.getTop()) * scale),
                    (int) (name.getWidth() * scale), (int) (name.getHeight() * scale)),
                    p -> Math.abs(android.graphics.Color.red(p) - android.graphics.Color.red(ink)) < near
                            && Math.abs(android.graphics.Color.green(p) - android.graphics.Color.green(ink)) < near) > 50);
        }
        // No watermark: a touch on its word opens "Remove watermark".
        touch(((android.view.ViewGroup) editor.findViewById(R.id.logo_ll)).getChildAt(1));
        android.app.Dialog remove = ShadowDialog.getLatestDialog();
        assertTrue(remove.isShowing());
        assertEquals("Remove watermark", words(remove.findViewById(R.id.headertext)));
        touch(remove.findViewById(R.id.no_thanks));
        assertFalse(remove.isShowing());
    }

    /** The business's five social links, as its form's save leaves them. */
    private void fiveLinks() throws Exception {
        BusinessInfo business = new Gson().fromJson(prefs.getString("current_business"), BusinessInfo.class);
        prefs.putString("current_business", new Gson().toJson(ApiClient.getRestApis().updateBusinessString(String.valueOf(business.getBusi_id()),
                business.getBusi_name(), "", business.getBusi_mobile(), "", "", "", "1", "fb.com/kaleflorist", "twitter.com/kaleflorist",
                "instagram.com/kaleflorist", "linkedin.com/kaleflorist", "youtube.com/kaleflorist",
                token, "0", "0", "0", "0", "", "", "", "", "", "", "").execute().body().getBusiness()));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theSocialColoursColourTheBarOnThePostAndTheSavedPost() throws Exception {
        favouriteFrames("2,1");
        fiveLinks();
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
        await(() -> editor.businessFrames.size() > 1);
        framePicked(editor);
        touch(editor.findViewById(R.id.linearsocialmedia));
        int[] names = {R.id.social_name_fb, R.id.social_name_insta, R.id.social_name_twitter, R.id.social_name_yt, R.id.social_name_linkedin};
        // Text colour: the five names take the colour picked; Icon colour, after a style of type "2" (the 4th), the five icons.
        touch(editor.findViewById(R.id.linearChangeSocialTextColor));
        int text = colourTouched(2 / 3f); // green
        RecyclerView styles = editor.findViewById(R.id.rvdata);
        styles.scrollToPosition(3); // swiped to
        shadowOf(Looper.getMainLooper()).idle();
        touch(styles.findViewHolderForAdapterPosition(3).itemView);
        touch(editor.findViewById(R.id.linearChangeSocialIconColor));
        int icon = colourTouched(1 / 6f); // magenta
        socialColours(editor, editor.captureView(editor.getCanvasFrame()), 1, names, text, icon, true);
        Bitmap saved = downloaded(editor);
        socialColours(editor, saved, saved.getWidth() / (float) editor.findViewById(R.id.frame_lot).getWidth(), names, text, icon, true);
        // No panel of placeholder icons (0x1e88e5) at the post's bottom left.
        assertEquals(0, count(Bitmap.createBitmap(saved, 0, saved.getHeight() / 2, saved.getWidth() / 2, saved.getHeight() / 2),
                p -> Math.abs(android.graphics.Color.red(p) - 0x1e) <= 4 && Math.abs(android.graphics.Color.green(p) - 0x88) <= 4
                        && Math.abs(android.graphics.Color.blue(p) - 0xe5) <= 4));
        // A style of type "1" (the 1st): its icons keep their own colours, after Icon colour too.
        styles.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        touch(styles.findViewHolderForAdapterPosition(0).itemView);
        touch(editor.findViewById(R.id.linearChangeSocialIconColor));
        colourTouched(1 / 6f);
        socialColours(editor, editor.captureView(editor.getCanvasFrame()), 1, names, text, icon, false);
    }

    /** In the colour dialog: its hue bar (at the right) touched at that height (0 its top, 1 its foot), its square's top right (the hue at its fullest), OK: the colour it showed. */
    static int colourTouched(float height) {
        app.colorpicker.ColorPickerDialog colours = (app.colorpicker.ColorPickerDialog) ShadowDialog.getLatestDialog();
        View picker = colours.pickerView;
        float dp = picker.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        picker.getLocationInWindow(at);
        float right = at[0] + picker.getWidth() - 6 * dp, top = at[1] + 6 * dp; // within its padding
        tap(picker.getRootView(), right - 15 * dp, top + height * (picker.getHeight() - 12 * dp));
        tap(picker.getRootView(), right - 42 * dp, top + 2);
        int colour = colours.pickerView.getColor();
        float[] hsv = new float[3];
        android.graphics.Color.colorToHSV(colour, hsv);
        assertTrue(Math.abs(hsv[0] - 360 * (1 - height)) < 5 && hsv[1] > 0.9 && hsv[2] > 0.9); // the hue touched, at its fullest
        touch(((android.view.ViewGroup) picker.getParent()).getChildAt(1)); // OK
        return colour;
    }

    /** In a picture of the post at that scale, each social name drawn in the text colour, its icon in the icon colour (none of it when not tinted). */
    private static void socialColours(CustomPhotoFrameEditorActivity editor, Bitmap post, float scale, int[] names, int text, int icon, boolean tinted) {
        for (int id : names) {
            android.widget.TextView name = editor.findViewById(id);
            android.view.ViewGroup bar = (android.view.ViewGroup) name.getParent();
            assertEquals(text, name.getCurrentTextColor());
            for (View shown : new View[] {name, bar.getChildAt(bar.indexOfChild(name) - 1)}) {
                int colour = shown == name ? text : icon;
                int found = count(Bitmap.createBitmap(post, (int) ((bar.getLeft() + shown.getLeft()) * scale), (int) ((bar.getTop() + shown.getTop()) * scale),
                        (int) (shown.getWidth() * scale), (int) (shown.getHeight() * scale)), p -> Math.abs(android.graphics.Color.red(p) - android.graphics.Color.red(colour)) < 40
                        && Math.abs(android.graphics.Color.green(p) - android.graphics.Color.green(colour)) < 40 && Math.abs(android.graphics.Color.blue(p) - android.graphics.Color.blue(colour)) < 40);
                assertTrue(shown.getResources().getResourceEntryName(shown.getId()) + ": " + found, shown != name && !tinted ? found == 0 : found > 20);
            }
        }
    }

    /** Each social icon and its name drawn within the post (frame_lot), the name on one line. */
    private static void socialBarOnThePost(CustomPhotoFrameEditorActivity editor, int[] names) {
        View post = editor.findViewById(R.id.frame_lot);
        int[] p = new int[2], at = new int[2];
        post.getLocationInWindow(p);
        for (int id : names) {
            android.widget.TextView name = editor.findViewById(id);
            android.view.ViewGroup bar = (android.view.ViewGroup) name.getParent();
            for (View shown : new View[] {bar.getChildAt(bar.indexOfChild(name) - 1), name}) {
                shown.getLocationInWindow(at);
                assertTrue(shown.isShown() && shown.getWidth() > 0 && at[0] >= p[0] && at[1] >= p[1]
                        && at[0] + shown.getWidth() <= p[0] + post.getWidth() && at[1] + shown.getHeight() <= p[1] + post.getHeight());
            }
            assertEquals(1, name.getLayout().getLineCount());
        }
    }

    @Test
    public void aGraphicIsPickedOntoTheCanvas() throws Exception {
        favouriteFrames("2,1");
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
        await(() -> editor.businessFrames.size() > 1);
        // The Graphics tab: the server's graphics groups, the first group's first graphic.
        editor.findViewById(R.id.linearGraphics).performClick();
        await(() -> editor.getAddTextDialog() != null && editor.getAddTextDialog().isShowing()
                && editor.framePager.getAdapter().getCount() > 0);
        ViewPager pager = editor.framePager;
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        clickRow(pager.getChildAt(0).findViewById(R.id.rcvGraphicsItem), 0);
        await(() -> editor.canvasLayout.getChildCount() == 1);
        assertFalse(editor.getAddTextDialog().isShowing());
    }

    /** A sticker: the stickers dialog, its first category's first sticker, downloaded onto the canvas. */
    private void addSticker(CustomPhotoFrameEditorActivity editor) throws Exception {
        int count = editor.canvasLayout.getChildCount();
        editor.findViewById(R.id.linearsticker).performClick();
        await(() -> editor.getDialog() != null && editor.getDialog().isShowing());
        ViewPager pager = editor.getDialog().findViewById(R.id.vp_stickers);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        clickRow(pager.getChildAt(0).findViewById(R.id.rcvStickersItem), 0);
        await(() -> editor.canvasLayout.getChildCount() == count + 1);
    }

    @Test
    public void aStickerIsTappedAndResized() throws Exception {
        favouriteFrames("2,1");
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
        await(() -> editor.businessFrames.size() > 1);
        addSticker(editor);
        app.editor.view.ComponentView sticker = (app.editor.view.ComponentView) editor.canvasLayout.getChildAt(0);
        tap(sticker, 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        int before = sticker.getLayoutParams().width;
        // The Scale bar, dragged on from where the tap set it (10): the size grows by as much, kept in the design.
        android.widget.SeekBar scale = editor.findViewById(R.id.Scale_seekBar);
        assertEquals(10, scale.getProgress());
        scale.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        scale.layout(0, 0, 1000, 50);
        tap(scale, 300, 25);
        int after = Math.round(before * scale.getProgress() / 10f);
        assertTrue(scale.getProgress() > 20 && after == sticker.getLayoutParams().width);
        assertEquals(String.valueOf(after), sticker.getComponentInfoNew().getWidth());
    }

    /** The greeting's editor, its own-icon panel's "add own icon": a gallery pick, cropped, saved and listed in the panel. */
    private CustomPhotoFrameEditorActivity editorWithAnOwnIconListed() throws Exception {
        favouriteFrames("2,1");
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
        await(() -> editor.businessFrames.size() > 1);
        editor.getOptionsLayout().performClick();
        editor.getAddOwnIconButton().performClick();
        ownIconFromTheGallery(editor);
        await(() -> editor.getOwnIconsRecycler().getAdapter() != null && editor.getOwnIconsRecycler().getAdapter().getItemCount() == 1
                && !editor.getGraphicList().get(0).getPath().startsWith("/")); // the list read again from the folder, after the save's own entry
        return editor;
    }

    @Test
    public void aTappedStickersTiltBarsShowItsOwnTilt() throws Exception {
        // Two own icons on the post: one from the gallery, cropped, and the same again from the panel's list.
        CustomPhotoFrameEditorActivity editor = editorWithAnOwnIconListed();
        touch(editor.getOwnIconsRecycler().getChildAt(0));
        ArrayList<app.editor.view.ComponentView> icons = new ArrayList<>();
        for (int i = 0; i < editor.canvasLayout.getChildCount(); i++) {
            View child = editor.canvasLayout.getChildAt(i);
            if (child instanceof app.editor.view.ComponentView && ((app.editor.view.ComponentView) child).listener == editor) {
                icons.add((app.editor.view.ComponentView) child);
            }
        }
        assertEquals(2, icons.size());
        app.editor.view.ComponentView first = icons.get(0), second = icons.get(1);
        android.widget.SeekBar tiltX = editor.findViewById(R.id.XRote_seekBar), tiltY = editor.findViewById(R.id.YRote_seekBar);
        for (android.widget.SeekBar bar : new android.widget.SeekBar[] {tiltX, tiltY}) {
            bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
            bar.layout(0, 0, 1000, 50);
        }
        // The first tapped and tilted on its Y bar.
        tap(first, 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        tap(tiltY, 200, 25);
        int firstTilt = tiltY.getProgress();
        assertTrue(firstTilt < 40 && first.getRotationY() != 0);
        // The second, untilted, tapped: the Y bar shows its tilt, so turning it on X leaves it untilted on Y.
        tap(second, 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(45, tiltY.getProgress());
        tap(tiltX, 200, 25);
        assertTrue(second.getRotationX() != 0);
        assertEquals(0f, second.getRotationY(), 0f);
        // The first tapped again: its own tilt, kept.
        tap(first, 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(firstTilt, tiltY.getProgress());
        assertEquals(45 - firstTilt, first.getRotationY(), 0f);
    }

    @Test
    public void aFontIsPickedFromTheListForTheText() throws Exception {
        favouriteFrames("2,1");
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
        await(() -> editor.businessFrames.size() > 1);
        addText(editor, "Sale"); // added selected
        app.editor.text.TextStickerView text = (app.editor.text.TextStickerView) editor.canvasLayout.getChildAt(0);
        // The Fonts tab, then a tap on the list's first font.
        editor.findViewById(R.id.lay_fonts).performClick();
        RecyclerView fonts = editor.findViewById(R.id.font_gridview);
        fonts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        fonts.layout(0, 0, 1080, 240);
        tap(fonts, 10, 10);
        assertEquals("fonts/" + editor.fontAdapter.fonts[0], text.getFontName());
        assertTrue(text.textView.getTypeface() != android.graphics.Typeface.DEFAULT); // drawn in it
    }

    /** The texts on the editor's canvas, joined by '|'. */
    private static String canvasTexts(CustomPhotoFrameEditorActivity editor) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < editor.canvasLayout.getChildCount(); i++) {
            if (editor.canvasLayout.getChildAt(i) instanceof app.editor.text.TextStickerView) {
                texts.append(((app.editor.text.TextStickerView) editor.canvasLayout.getChildAt(i)).getTextInfoFrameList().getText()).append('|');
            }
        }
        return texts.toString();
    }

    /** The first item of a graphics dialog's first page tapped (the dialog's pager laid out on a phone's screen). */
    static void firstOnPage(android.app.Dialog dialog) {
        ViewPager pager = pagerIn(dialog.findViewById(android.R.id.content));
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        clickRow((RecyclerView) pager.getChildAt(0), 0);
    }

    /** The first pager in the view's tree. */
    private static ViewPager pagerIn(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ViewPager pager = pagerIn(((android.view.ViewGroup) view).getChildAt(i));
            if (pager != null) return pager;
        }
        return null;
    }

    /** The second frame's thumbnail tapped: the frame with the business's name and number, on the canvas. */
    static void framePicked(CustomPhotoFrameEditorActivity editor) throws Exception {
        clickRow(editor.frameRecyclerView, 1);
        editor.frameRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivFrameDynamic).performClick();
        await(() -> canvasTexts(editor).contains("Asha Stores|"));
    }

    @Test
    public void aPickedFramePutsTheBusinesssDetailsOnTheCanvas() throws Exception {
        favouriteFrames("2,1");
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
        await(() -> editor.businessFrames.size() > 1);
        framePicked(editor);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen: the canvas is 1080 px wide
    public void aPostIsEditedWithTextAndAStickerAndSavedToPictures() throws Exception {
        favouriteFrames("2,1");
        BusinessInfo business = new Gson().fromJson(prefs.getString("current_business"), BusinessInfo.class); // an address with tails (g, p, ',')
        ApiClient.getRestApis().updateBusinessString(String.valueOf(business.getBusi_id()), "Asha Stores", "", "9876500000", "", "", "Ring Road, Jaipur", "1",
                "", "", "", "", "", token, "0", "0", "0", "0", "", "", "", "", "1", "0", "0").execute();
        Intent edit = openGreeting();
        assertEquals(CustomPhotoFrameEditorActivity.class.getName(), edit.getComponent().getClassName());
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, edit).setup().get();
        // The business's frames, after the no-frame entry; the greeting's banner is placed on the frame.
        await(() -> editor.businessFrames.size() > 1 && editor.maskedBitmap != null); // the banner, downloaded off the UI thread
        // A frame picked, a text added and restyled (the text colour row's last colour), a sticker added.
        framePicked(editor);
        app.editor.text.TextStickerView address = canvasText(editor.canvasLayout, "Ring Road, Jaipur");
        drawnWhole(address, editor.captureView(editor.getCanvasFrame()), 1);
        addText(editor, "Grand Opening"); // added selected
        uz.shift.colorpicker.LineColorPicker colours = editor.getColorText();
        colours.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 1000, 50);
        tap(colours, 999, 10);
        int textColour = colours.getColor();
        assertEquals(textColour, canvasText(editor.canvasLayout, "Grand Opening").getTextColor()); // among the frame's texts
        addSticker(editor);
        editor.findViewById(R.id.layroot).performClick(); // nothing left selected

        // Download: the design goes to the save screen, which composes the post and opens the share screen.
        editor.findViewById(R.id.linearDownload).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent compose = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomChooseFramePhotoActivityNew.class.getName(), compose.getComponent().getClassName());
        ArrayList<DynamicFrameListItem> designs = CustomChooseFramePhotoActivityNew.readDesigns(prefs);
        DynamicFrameListItem design = designs.get(designs.size() - 1);
        assertTrue(design.getTextInfoJsonArrayList().stream().anyMatch(t -> "Grand Opening".equals(t.getText())));
        assertEquals(1, design.getComponentInfoJsonArrayList().size());
        CustomChooseFramePhotoActivityNew composer = Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class, compose).setup().get();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(SaveAndShareActivity.class.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
        // Half a second after the share screen opens, the save screen closes and its wait dialog goes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(composer.isFinishing() && !composer.loadingDialog.isShowing());

        // Saved to Pictures/ObbeLio from the share screen: the design as the editor showed it, over the whole post (not
        // shrunk into a corner). The post above; the frame's band below (the post under the frame's half-opaque 0x9c27b0)
        // with the business's name on it; the text in its new colour (at 500, 500 of the 1080 canvas); the sticker.
        Bitmap picture = savedPost();
        int w = picture.getWidth(), h = picture.getHeight();
        assertEquals(0xff3f51b5, picture.getPixel(w / 2, h / 10));
        int band = picture.getPixel(w * 3 / 10, h * 69 / 100);
        assertTrue(android.graphics.Color.blue(band) > android.graphics.Color.red(band) + 30 && android.graphics.Color.red(band) > 0x3f + 20);
        assertTrue(count(Bitmap.createBitmap(picture, w * 45 / 1080, h * 765 / 1080, w * 215 / 1080, h * 40 / 1080), c -> c != band) > 100);
        assertTrue(count(Bitmap.createBitmap(picture, w * 500 / 1080, h * 500 / 1080, w * 150 / 1080, h * 60 / 1080),
                c -> Math.abs(android.graphics.Color.red(c) - android.graphics.Color.red(textColour))
                        + Math.abs(android.graphics.Color.green(c) - android.graphics.Color.green(textColour))
                        + Math.abs(android.graphics.Color.blue(c) - android.graphics.Color.blue(textColour)) < 30) > 50);
        assertEquals(0xffe91e63, picture.getPixel(w * 8 / 10, h * 3 / 4));
        drawnWhole(address, picture, w / 1080f);
    }

    /** The canvas's text with these words. */
    static app.editor.text.TextStickerView canvasText(android.view.ViewGroup canvas, String words) {
        for (int i = 0; ; i++) {
            if (canvas.getChildAt(i) instanceof app.editor.text.TextStickerView text && words.equals(text.getTextInfoFrameList().getText())) return text;
        }
    }

    /** In a picture of the post at that scale, the text's dark letters in its box, none in the box's lowest two rows (tails not cut there). */
    private static void drawnWhole(app.editor.text.TextStickerView text, Bitmap post, float scale) {
        int left = (int) ((text.getX() + text.textView.getLeft()) * scale), top = (int) (text.getY() * scale), bottom = (int) ((text.getY() + text.getHeight()) * scale);
        java.util.function.IntPredicate dark = p -> android.graphics.Color.red(p) < 60 && android.graphics.Color.green(p) < 60 && android.graphics.Color.blue(p) < 60;
        int width = (int) (text.textView.getWidth() * scale);
        assertTrue(count(Bitmap.createBitmap(post, left, top, width, bottom - top), dark) > 100);
        assertEquals(0, count(Bitmap.createBitmap(post, left, bottom - 2, width, 2), dark));
    }

    /** Download: the save screen composes the design and opens the share screen, which saves the post; the picture saved. */
    private Bitmap downloaded(CustomPhotoFrameEditorActivity editor) throws Exception {
        editor.findViewById(R.id.linearDownload).performClick();
        Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class, BusinessJobsTest.started(CustomChooseFramePhotoActivityNew.class)).setup();
        return savedPost();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPostSavedRightAfterATextIsAddedHasNoSelectionBoxes() throws Exception {
        favouriteFrames("2,1");
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
        await(() -> editor.businessFrames.size() > 1);
        framePicked(editor);
        addText(editor, "Sale"); // added selected (its box shows), then Download at once
        assertEquals(View.VISIBLE, ((app.editor.text.TextStickerView) editor.canvasLayout.getChildAt(editor.canvasLayout.getChildCount() - 1)).borderView.getVisibility());
        // No selection border (0x2196f3) round the text or the business's details in the saved post.
        assertEquals(0, count(downloaded(editor), p -> Math.abs(android.graphics.Color.red(p) - 0x21) <= 4
                && Math.abs(android.graphics.Color.green(p) - 0x96) <= 4 && Math.abs(android.graphics.Color.blue(p) - 0xf3) <= 4));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen: the frame's layers are placed for its 1080 px
    public void aFestivalDaysPostGoesUnderTheBusinesssFrame() throws Exception {
        // The business's logo, a web address as the form's upload leaves it (the server's logo.png, 0xf44336).
        BusinessInfo business = new Gson().fromJson(prefs.getString("current_business"), BusinessInfo.class);
        ApiClient.getRestApis().updateBusinessString(String.valueOf(business.getBusi_id()), "Asha Stores", "", "9876500000", "", "", "", "1",
                "", "", "", "", "", token, "0", "0", "0", "0", ServerRule.url() + "/files/images/logo.png", "", "", "", "1", "0", "0").execute();
        FragmentSwitcher.instance = null; // a fresh process: an earlier test's HomeActivity is never destroyed
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        await(() -> dashboard.festivalList.getAdapter() != null && dashboard.festivalList.getAdapter().getItemCount() > 0);
        while (shadowOf(app).getNextStartedActivity() != null) ; // the dashboard's own starts (its permission request)
        clickRow(dashboard.festivalList, 0);
        ChoosePhotoActivity choose = Robolectric.buildActivity(ChoosePhotoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> !SelectImageFragment.images.isEmpty());
        // Next, as a business post: the business's frames are picked first, then Next again opens the editor.
        choose.findViewById(R.id.btn_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick();
        pickFavouriteFrames(shadowOf(app).getNextStartedActivity());
        await(() -> prefs.getString("dynamic_frame_list_light") != null && !prefs.getString("dynamic_frame_list_light").isEmpty());
        choose.findViewById(R.id.btn_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomChooseFramePhotoActivity.class.getName(), edit.getComponent().getClassName());
        CustomChooseFramePhotoActivity editor = Robolectric.buildActivity(CustomChooseFramePhotoActivity.class, edit).setup().get();
        // The post's picture (the server's post.png) goes in the photo place under the business's frame, with the business's logo and name.
        assertTrue(editor.currentPath.endsWith("/files/images/post.png"));
        assertTrue(texts(editor.canvasLayout).contains("Asha Stores"));
        app.editor.view.ComponentView logo = (app.editor.view.ComponentView) editor.canvasLayout.getChildAt(0); // the frame's lowest layer
        await(() -> logo.contentView.getDrawable() != null);
        // Text tab: the text screen's text goes on the canvas (white).
        int placed = editor.canvasLayout.getChildCount();
        editor.findViewById(R.id.textTab).performClick();
        typeText(editor, "Happy Diwali");
        assertTrue(texts(editor.canvasLayout).contains("Happy Diwali"));
        // The text tapped and restyled: the text colour row's last colour (0xe65100); the Stickers tab then leaves it unselected.
        app.editor.text.TextStickerView added = (app.editor.text.TextStickerView) editor.canvasLayout.getChildAt(placed);
        tap(added, 5, 5);
        uz.shift.colorpicker.LineColorPicker colours = editor.findViewById(R.id.textColorPicker);
        colours.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 1000, 50);
        tap(colours, 999, 10);
        assertEquals(0xffe65100, added.getTextColor());
        // Stickers tab: the dialog pages the server's graphic groups; a tapped graphic (0x795548) goes on the canvas.
        editor.findViewById(R.id.graphicsTab).performClick();
        await(() -> editor.dialog != null && editor.dialog.isShowing());
        ChooseFramePhotoJobsTest.firstOnPage(editor.framePager3);
        await(() -> editor.canvasLayout.getChildCount() == placed + 2);
        // Save: the saved post shows the post under the frame, with the business's logo (0xf44336) and the dark letters of its details, the text in its new colour and the sticker.
        editor.saveLayout.performClick();
        Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class, BusinessJobsTest.started(CustomChooseFramePhotoActivityNew.class)).setup();
        Bitmap saved = savedPost();
        assertTrue(count(saved, p -> android.graphics.Color.red(p) > 200 && android.graphics.Color.green(p) < 100) > 10000);
        assertTrue(count(saved, p -> android.graphics.Color.red(p) < 60 && android.graphics.Color.green(p) < 60 && android.graphics.Color.blue(p) < 60) > 100);
        assertTrue(count(saved, p -> Math.abs(android.graphics.Color.red(p) - 0xe6) + Math.abs(android.graphics.Color.green(p) - 0x51) + android.graphics.Color.blue(p) < 30) > 100);
        assertTrue(count(saved, p -> Math.abs(android.graphics.Color.red(p) - 0x79) < 12 && Math.abs(android.graphics.Color.green(p) - 0x55) < 12
                && Math.abs(android.graphics.Color.blue(p) - 0x48) < 12) > 10000);
        assertEquals(0, count(saved, p -> android.graphics.Color.red(p) < 80 && android.graphics.Color.green(p) > 110 && android.graphics.Color.blue(p) > 190)); // no sticker's border or handles (0x1e88e5)
        int corner = saved.getPixel(saved.getWidth() / 20, saved.getHeight() * 19 / 20); // the bottom left: the sticker, where the canvas showed it, covers the bottom right
        assertTrue(android.graphics.Color.blue(corner) > android.graphics.Color.red(corner) + 30 // the post (0x3f51b5) ...
                && android.graphics.Color.red(corner) > 0x3f + 20); // ... under the frame (0x9c27b0, half opaque)
    }

    /** The share screen that the save screen opens saves the post to Pictures/ObbeLio: the picture saved. */
    static Bitmap savedPost() throws Exception {
        Intent share = BusinessJobsTest.started(SaveAndShareActivity.class);
        ShareFlowTest.picturesOnDevice();
        SaveAndShareActivity saveScreen = Robolectric.buildActivity(SaveAndShareActivity.class, share).setup().get();
        saveScreen.findViewById(R.id.btnsubmit).performClick();
        return android.graphics.BitmapFactory.decodeFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "ObbeLio/" + saveScreen.getImageName() + ".jpg").getPath());
    }

    /** How many pixels of the picture match. */
    static int count(Bitmap picture, java.util.function.IntPredicate match) {
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        return (int) java.util.Arrays.stream(pixels).filter(match).count();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-420dpi") // most phones: the canvas is as wide as the screen, square
    public void aGalleryPhotoIsCroppedIntoTheFramesPhotoPlace() throws Exception {
        favouriteFrames("2,1");
        prefs.putString("available_credits", "0"); // as Home's dashboard leaves it
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
        await(() -> editor.businessFrames.size() > 1);
        // A tap on the photo: camera or gallery.
        tap(editor.getPhotoImage(), 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, galleryPicture("me", 0xff4caf50));
        // The background-removal preview: "use this" photo as it is, to the crop screen.
        editor.getBackgroundRemoveDialog().findViewById(R.id.linearUsethis).performClick();
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        CropActivityTwo cropScreen = Robolectric.buildActivity(CropActivityTwo.class, crop).setup().get();
        cropScreen.findViewById(R.id.cutom).performClick(); // free style, then 3:2
        cropScreen.findViewById(R.id.ratio4).performClick();
        cropScreen.doneButton.performClick();
        assertEquals(1.5, CropActivityTwo.resultBitmap.getWidth() / (double) CropActivityTwo.resultBitmap.getHeight(), 0.02);
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        // The cropped photo stands in the frame's photo place.
        assertEquals(CropActivityTwo.resultBitmap, ((android.graphics.drawable.BitmapDrawable) editor.getBackgroundImage().getDrawable()).getBitmap());
        assertTrue(editor.getBackgroundImage().getLayoutParams().width <= editor.getCanvasFrame().getWidth()); // the post's photo place, on the post
        // The editor shows it through the post picture's window (the photo place, 100..200 x 50..150 of the post's 300), the post round it.
        await(() -> editor.getFrameImage().getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        shadowOf(Looper.getMainLooper()).idle(); // the next frame's layout
        Bitmap shown = editor.captureView(editor.getCanvasFrame());
        assertEquals(app.getResources().getDisplayMetrics().widthPixels + "x" + app.getResources().getDisplayMetrics().widthPixels, shown.getWidth() + "x" + shown.getHeight());
        fillsThePhotoPlace(shown);
        assertEquals(0xff4caf50, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 3));
        assertEquals(0xff3f51b5, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 10));
        // The backgrounds tab lists the server's backgrounds.
        editor.getBackgroundPanel().performClick();
        await(() -> editor.backgroundRecycler != null && editor.getProgressDialog().isShowing()
                && editor.backgroundRecycler.getAdapter().getItemCount() > 0);
        // Downloaded: the saved post holds the photo in its place.
        Bitmap saved = downloaded(editor);
        fillsThePhotoPlace(saved);
        assertEquals(0xff4caf50, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 3));
        assertEquals(0xff3f51b5, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 10));
        // A text typed, Save design; reopened from My designs (its 360dp canvas): the text once, where and as large as it stood here.
        addText(editor, "Grand Opening");
        app.editor.text.TextStickerView typed = canvasText(editor.canvasLayout, "Grand Opening");
        designSaved(editor);
        clickRow(designs(1).recyclerView, 0);
        CustomSaveEditorActivity reopened = Robolectric.buildActivity(CustomSaveEditorActivity.class,
                BusinessJobsTest.started(CustomSaveEditorActivity.class)).setup().get();
        await(() -> reopened.canvasLayout.getChildCount() == 1 && reopened.canvasLayout.getChildAt(0).getWidth() > 0);
        app.editor.text.TextStickerView text = (app.editor.text.TextStickerView) reopened.canvasLayout.getChildAt(0);
        float scale = reopened.canvasFrame.getWidth() / (float) shown.getWidth();
        assertEquals(Math.round(typed.getX() * scale) + " " + Math.round(typed.getY() * scale) + " " + Math.round(typed.textView.getTextSize() * scale),
                Math.round(text.getX()) + " " + Math.round(text.getY()) + " " + Math.round(text.textView.getTextSize()));
        // Saved there and reopened: its letters as large as at the first reopen (the record now names that canvas).
        touch(reopened.findViewById(R.id.saveButton));
        await(reopened::isFinishing);
        clickRow(designs(1).recyclerView, 0);
        CustomSaveEditorActivity again = Robolectric.buildActivity(CustomSaveEditorActivity.class,
                BusinessJobsTest.started(CustomSaveEditorActivity.class)).setup().get();
        await(() -> again.canvasLayout.getChildCount() == 1 && again.canvasLayout.getChildAt(0).getWidth() > 0);
        assertEquals(text.textView.getTextSize(), ((app.editor.text.TextStickerView) again.canvasLayout.getChildAt(0)).textView.getTextSize(), 0.5f);
    }

    /** The photo (green) fills the post picture's window, 100..200 x 50..150 of its 300 (but for its scaled edge, 1%). */
    private static void fillsThePhotoPlace(Bitmap post) {
        int edge = post.getWidth() / 100;
        int side = post.getWidth() / 3 - 2 * edge;
        Bitmap place = Bitmap.createBitmap(post, post.getWidth() / 3 + edge, post.getHeight() / 6 + edge, side, side);
        assertEquals(side * side, count(place, colour -> colour == 0xff4caf50));
    }

    @Test
    public void aGalleryBackgroundIsCroppedIntoTheEditor() throws Exception {
        favouriteFrames("2,1");
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
        await(() -> editor.businessFrames.size() > 1);
        // Background, then its Gallery: a picked picture goes to the crop screen.
        editor.getBackgroundPanel().performClick();
        await(() -> editor.getProgressDialog() != null && editor.getProgressDialog().isShowing());
        editor.getProgressDialog().findViewById(R.id.linearGallery).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        File picture = new File(app.getCacheDir(), "background.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity cropScreen = Robolectric.buildActivity(
                com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity.class, crop).setup().get();
        cropScreen.findViewById(R.id.done).performClick();
        Bitmap cropped = com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity.currentBitmap;
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        // The crop is the editor's background, its inner layout sized to it.
        assertEquals(cropped, editor.getEditedBitmap());
        assertEquals(cropped.getWidth(), editor.getMLayout_Inner().getLayoutParams().width);
        await(() -> editor.getFrameImageView().getDrawable() != null);
        assertEquals(cropped.getWidth(), editor.getFrameImageView().getDrawable().getIntrinsicWidth());
        // The frame's components load after it (AsyncTask's serial executor): let them end here.
        for (int round = 0; round < 3; round++) {
            java.util.concurrent.CountDownLatch loaded = new java.util.concurrent.CountDownLatch(1);
            android.os.AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
            await(() -> loaded.getCount() == 0);
        }
    }

    @Test
    public void aColourPickedFromThePictureColoursTheText() throws Exception {
        favouriteFrames("2,1");
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
        await(() -> editor.businessFrames.size() > 1);
        editor.findViewById(R.id.linearAddText).performClick();
        typeText(editor, "Sale");
        shadowOf(Looper.getMainLooper()).idle();
        // The text colour panel's "Pick from picture": the design, captured, in the picker.
        editor.findViewById(R.id.btn_piclColor).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Legacy graphics draw nothing into the capture: it is painted as the design shows.
        CustomPhotoFrameEditorActivity.frameBitmap.eraseColor(0xFF3366CC);
        com.obbelio.app.customeditor.thumbnailmaker.main.PickColorImageActivity picker = Robolectric.buildActivity(
                com.obbelio.app.customeditor.thumbnailmaker.main.PickColorImageActivity.class, pick).setup().get();
        View picture = picker.findViewById(R.id.img_base);
        shadowOf(picture).getOnTouchListener().onTouch(picture, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        picker.findViewById(R.id.img_done).performClick();
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(0xFF3366CC, ((app.editor.text.TextStickerView) editor.canvasLayout.getChildAt(0)).getTextInfo().textColor);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen
    public void anOwnIconIsPickedCroppedSavedAndListed() throws Exception {
        // The own-icon panel, "add own icon": a gallery pick, then the crop screen; saved as an "Own_" PNG among
        // the own icons, and listed in the panel.
        CustomPhotoFrameEditorActivity editor = editorWithAnOwnIconListed();
        File[] icons = app.getDir("imageOwnicon", android.content.Context.MODE_PRIVATE).listFiles();
        assertEquals(1, icons.length);
        assertTrue(icons[0].getName().startsWith("Own_") && icons[0].length() > 0);
        assertEquals(icons[0].getName(), editor.getGraphicList().get(0).getPath());
        // On the post, with an overlay (o1, 0xd97777) picked in Effects: Save design stores the icon, the saved post holds both.
        touch(editor.getOwnIconsRecycler().getChildAt(0)); // and again from the list: two pictures of this device to upload
        pickOverlay(editor);
        DynamicFrameListItem design = CustomSaveEditorActivity.parseDesigns(designSaved(editor)).get(0);
        assertTrue(design.getComponentInfoJsonArrayList().get(0).getStkr_path().startsWith("http")); // the icon, uploaded
        assertTrue(design.getComponentInfoJsonArrayList().get(1).getStkr_path().startsWith("http"));
        // The saved post: the icon at its centre at a sticker's size, the overlay over the post (0x3f51b5 bare) above it.
        Bitmap post = downloaded(editor);
        int w = post.getWidth(), h = post.getHeight();
        assertTrue(post.getPixel(w / 2, h / 2) == 0xffff9800 && post.getPixel(w / 8, h / 2) != 0xffff9800);
        assertTrue(android.graphics.Color.red(post.getPixel(w / 2, h / 10)) > 0x3f + 20);
        assertEquals(1, ApiClient.getRestApis().getJsons(token).execute().body().getData().size()); // sent once
    }

    /** The save screen as the frame editor starts it for a post of this image type (0 free, 1 premium). */
    private CustomChooseFramePhotoActivityNew compose(int imageType) throws Exception {
        prefs.putString("custom_frame_2048", "[{}]"); // the design the editor saves before it starts this screen (ActionRunnable reads it)
        Intent intent = new Intent(app, CustomChooseFramePhotoActivityNew.class).putExtra("image_type", imageType)
                .putExtra("isCustom", 2).putExtra("isPolitical", false).putExtra("isAudio", false);
        CustomChooseFramePhotoActivityNew screen = Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class, intent).setup().get();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(app).getNextStartedActivity();
        return screen;
    }

    @Test
    public void theWatermarkStaysOnPremiumPostsUnlessPremiumOrFreeDownloadsLeft() throws Exception {
        prefs.putInt(0, "free_limit");
        assertEquals(View.GONE, compose(0).watermarkLayout.getVisibility());
        assertEquals(View.VISIBLE, compose(1).watermarkLayout.getVisibility());
        prefs.putInt(3, "free_limit");
        assertEquals(View.GONE, compose(1).watermarkLayout.getVisibility());
        prefs.putInt(0, "free_limit");
        prefs.putBoolean("is_premium", true);
        assertEquals(View.GONE, compose(1).watermarkLayout.getVisibility());
    }

    @Test
    public void theEditorsFramesCarryTheCurrentBusiness() throws Exception {
        ApiClient.getRestApis().addBusinesswithString("", "Ravi Traders", "", "9876511111", "", "", "", "1",
                "", "", "", "", "", token, "0", "0", "0", "0", "", "", "", "").execute();
        BusinessInfo ravi = null;
        for (BusinessInfo b : ApiClient.getRestApis().getAllMyBusiness(token, "").execute().body().getData()) {
            if ("Ravi Traders".equals(b.getBusi_name())) ravi = b;
        }
        // Made current as My businesses does: on the server and in the session.
        ApiClient.getRestApis().markascurrentbusiness(String.valueOf(ravi.getBusi_id()), token, new Gson().toJson(ravi)).execute();
        prefs.putString("current_business", new Gson().toJson(ravi));
        favouriteFrames("1,2");
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
        await(() -> editor.businessFrames.size() > 1);
        StringBuilder texts = new StringBuilder();
        for (app.model.TextInfo t : editor.businessFrames.get(1).getTextInfoJsonArrayList()) texts.append(t.getText()).append('|');
        assertTrue(texts.toString(), texts.toString().contains("Ravi Traders"));
        assertFalse(texts.toString(), texts.toString().contains("Asha Stores"));
    }

    /** A design as the editors upload it: the list of designs (uploadJson.json) and its thumbnail. */
    void uploadDesign(String text) throws Exception {
        app.model.TextInfo info = new Gson().fromJson("{\"text\":\"" + text + "\",\"font_name\":\"\",\"text_color\":\"-1\","
                + "\"text_alpha\":\"100\",\"shadow_color\":\"0\",\"shadow_prog\":\"0\",\"bg_drawable\":\"0\",\"bg_color\":\"0\","
                + "\"bg_alpha\":\"255\",\"pos_x\":\"10\",\"pos_y\":\"10\",\"width\":\"300\",\"height\":\"100\",\"rotation\":\"0\","
                + "\"field_three\":\"C\",\"order\":\"1\",\"custom_type\":\"text\"}", app.model.TextInfo.class);
        DynamicFrameListItem design = new DynamicFrameListItem();
        design.setTextInfoJsonArrayList(new ArrayList<>(java.util.List.of(info)));
        design.setComponentInfoJsonArrayList(new ArrayList<>());
        design.setMain_image_width("1080");
        design.setMain_image_height("1080.0"); // as the editor writes it (the canvas's height, a float)
        okhttp3.MediaType plain = okhttp3.MediaType.parse("text/plain");
        okhttp3.RequestBody json = okhttp3.RequestBody.create(new Gson().toJson(java.util.List.of(design)), okhttp3.MediaType.parse("application/json"));
        okhttp3.RequestBody png = okhttp3.RequestBody.create(new byte[]{1, 2, 3}, okhttp3.MediaType.parse("image/png"));
        ApiClient.getRestApis().uploadJson(okhttp3.RequestBody.create(token, plain), okhttp3.RequestBody.create("1080", plain),
                okhttp3.RequestBody.create("1080", plain), okhttp3.MultipartBody.Part.createFormData("json", "uploadJson.json", json),
                okhttp3.MultipartBody.Part.createFormData("thumbnail", "design.png", png)).execute();
    }

    static String fetch(String url) throws Exception {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        }
    }

    /** The saved designs list as the user opens it: Home's Tools tab, its My designs tile. */
    app.business.JsonListFragment designs(int count) throws Exception {
        FragmentSwitcher.instance = null; // a fresh process: an earlier test's HomeActivity is never destroyed
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivity.bottomNavigation.setSelectedItemId(R.id.nav_tools);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.linearMyDesigns).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what Home's start opened (the permission request)
        }
        app.business.JsonListFragment designs = (app.business.JsonListFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        await(() -> designs.recyclerView.getAdapter() != null && designs.recyclerView.getAdapter().getItemCount() == count);
        return designs;
    }

    @Test
    public void aSavedDesignReopensWithItsTextAndIsSavedAgain() throws Exception {
        uploadDesign("Grand Opening");
        app.business.JsonListFragment designs = designs(1);
        clickRow(designs.recyclerView, 0);
        Intent reopen = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomSaveEditorActivity.class.getName(), reopen.getComponent().getClassName());

        CustomSaveEditorActivity editor = Robolectric.buildActivity(CustomSaveEditorActivity.class, reopen).setup().get();
        await(() -> editor.canvasLayout.getChildCount() == 1);
        assertEquals("Grand Opening", ((app.editor.text.TextStickerView) editor.canvasLayout.getChildAt(0)).getTextInfoFrameList().getText());

        // Saved again under the same id: the server holds the re-saved JSON with the same text.
        String before = ApiClient.getRestApis().getJsons(token).execute().body().getData().get(0).getJson();
        editor.findViewById(R.id.saveButton).performClick();
        await(() -> {
            try {
                return !before.equals(ApiClient.getRestApis().getJsons(token).execute().body().getData().get(0).getJson());
            } catch (Exception e) {
                return false;
            }
        });
        java.util.List<app.model.UploadImage> all = ApiClient.getRestApis().getJsons(token).execute().body().getData();
        assertEquals(1, all.size());
        assertTrue(fetch(all.get(0).getJson()).contains("Grand Opening"));
    }

    /** Save design, touched: "Do you want to save this image ?", Ok; the user's new design, as the server keeps it. */
    String designSaved(CustomPhotoFrameEditorActivity editor) throws Exception {
        int before = ApiClient.getRestApis().getJsons(token).execute().body().getData().size();
        touch(editor.findViewById(R.id.ivSaveEditor));
        touch(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        await(() -> {
            try {
                return ApiClient.getRestApis().getJsons(token).execute().body().getData().size() == before + 1;
            } catch (Exception e) {
                return false;
            }
        });
        return fetch(ApiClient.getRestApis().getJsons(token).execute().body().getData().get(before).getJson());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen
    public void aDesignSavedFromTheEditorIsInMyDesigns() throws Exception {
        favouriteFrames("2,1");
        CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
        await(() -> editor.businessFrames.size() > 1);
        addText(editor, "Festive Sale");
        // The text duplicated and its copy dragged down: the design keeps both, each in its place and of its size.
        touch(editor.findViewById(R.id.lay_dupliText));
        app.editor.text.TextStickerView copy = (app.editor.text.TextStickerView) editor.canvasLayout.getChildAt(1);
        drag(copy, 5, 5, 0, 200);
        // Effects: the first overlay (o1), touched.
        pickOverlay(editor);
        touch(editor.findViewById(R.id.btn_bck1));
        String json = designSaved(editor);
        assertTrue(json.contains("Festive Sale"));
        // The design keeps its overlay, opacity and background kind under their own names.
        DynamicFrameListItem saved = CustomSaveEditorActivity.parseDesigns(json).get(0);
        java.util.List<app.model.TextInfo> texts = saved.getTextInfoJsonArrayList();
        assertTrue(texts.toString(), texts.size() == 2 && !texts.get(0).getPos_y().equals(texts.get(1).getPos_y())
                && texts.get(0).getWidth().equals(texts.get(1).getWidth()) && !"0".equals(texts.get(1).getWidth()));
        assertEquals("o1|80|Custom", saved.getOverlay_name() + "|" + saved.getOverlay_opacity() + "|" + saved.getProfile_type());
        designs(1); // listed in Tools, My designs
    }

    @Test
    public void aSavedDesignIsDeletedFromTheList() throws Exception {
        uploadDesign("Old Offer");
        uploadDesign("New Offer");
        RecyclerView list = designs(2).recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDeleteJson).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        java.util.List<app.model.UploadImage> left = ApiClient.getRestApis().getJsons(token).execute().body().getData();
        assertEquals(1, left.size());
        assertTrue(fetch(left.get(0).getJson()).contains("New Offer"));
    }

    /** Taps the picture of a list row (the logo lists take taps on it). */
    private static void clickPhoto(RecyclerView list, int position) {
        clickRow(list, position);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivphoto).performClick();
    }

    /** Home's Create logo tile: the logo categories, the first category's first logo, in the logo editor. */
    CustomLogoFrameEditorActivity logoEditor() throws Exception {
        FragmentSwitcher.instance = null; // a fresh process: an earlier test's HomeActivity is never destroyed
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        while (shadowOf(app).getNextStartedActivity() != null) ; // the dashboard's own starts (its permission request)
        dashboard.createLogoLayout.performClick();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectLogoListActivity.class.getName(), list.getComponent().getClassName());

        SelectLogoListActivity categories = Robolectric.buildActivity(SelectLogoListActivity.class, list).setup().get();
        await(() -> categories.recyclerView.getAdapter() != null && categories.recyclerView.getAdapter().getItemCount() > 0);
        clickPhoto(categories.recyclerView, 0);
        Intent logos = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectLogoCategoryImageActivity.class.getName(), logos.getComponent().getClassName());

        SelectLogoCategoryImageActivity images = Robolectric.buildActivity(SelectLogoCategoryImageActivity.class, logos).setup().get();
        await(() -> images.recyclerView.getAdapter() != null && images.recyclerView.getAdapter().getItemCount() > 0);
        clickPhoto(images.recyclerView, 0);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomLogoFrameEditorActivity.class.getName(), edit.getComponent().getClassName());

        return Robolectric.buildActivity(CustomLogoFrameEditorActivity.class, edit).setup().get();
    }

    @Test
    public void aLogoIsMadeFromTheHomeTileCroppedSavedToPicturesAndShared() throws Exception {
        pickFavouriteFrames(openGreeting()); // the business's frames, which the logo editor lists
        await(() -> prefs.getString("dynamic_frame_list_light") != null && !prefs.getString("dynamic_frame_list_light").isEmpty());
        FragmentSwitcher.instance = null; // a fresh process: an earlier test's HomeActivity is never destroyed
        CustomLogoFrameEditorActivity editor = logoEditor();
        Intent edit = editor.getIntent();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The logo's frame data comes from the server (type Logo); its answer lists the business's light frames (2 on the stand-in).
        await(() -> editor.frameRecycler.getAdapter() != null);
        assertEquals(edit.getStringExtra("photo_id"), new Gson().fromJson(prefs.getString("dynamic_frame_data"), DynamicFrameListItem.class).getTemplate_id());
        assertEquals(2, editor.frameRecycler.getAdapter().getItemCount());
        // Text tab: the text screen's text (the logo's name) goes on the logo.
        editor.addTextLayout.performClick();
        typeText(editor, "Asha Stores");
        assertTrue(texts(editor.canvasLayout).contains("Asha Stores"));
        // Photo tab: the camera or gallery dialog, whose gallery row asks for a picture; Fonts tab: its panel is the selected one.
        editor.addLogoLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(editor).getNextStartedActivityForResult().intent.getAction());
        // Fonts tab: the font dialog lists the fonts; the one picked goes to the tapped text.
        tap(editor.canvasLayout.getChildAt(0), 5, 5);
        editor.fontTab.performClick();
        assertTrue(editor.customDialog.isShowing());
        clickRow(editor.bottomRecycler, 0); // the first font
        assertEquals("fonts/en_roboto_regular.ttf", ((app.editor.text.TextStickerView) editor.canvasLayout.getChildAt(0)).getTextInfo().fontName);
        while (shadowOf(app).getNextStartedActivity() != null) ; // the text and picture screens
        editor.findViewById(R.id.saveButton).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent save = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomChooseFramePhotoActivityNewLogo.class.getName(), save.getComponent().getClassName());
        CustomChooseFramePhotoActivityNewLogo logo = Robolectric.buildActivity(CustomChooseFramePhotoActivityNewLogo.class, save).setup().get();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The logo's save screen hands the logo to the crop screen first; the crop comes back to it and is saved.
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals(com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoNew.class.getName(), crop.getComponent().getClassName());
        com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoNew cropper =
                Robolectric.buildActivity(com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoNew.class, crop).setup().get();
        cropper.ratio2Button.performClick(); // 2:1
        cropper.doneButton.performClick();
        ShareFlowTest.picturesOnDevice();
        shadowOf(logo).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent shareScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(SaveAndShareActivityLogo.class.getName(), shareScreen.getComponent().getClassName());
        assertTrue(logo.isFinishing()); // the save screen closes as the share screen opens (LogoCloseAction)
        android.graphics.Bitmap saved = android.graphics.BitmapFactory.decodeFile(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "ObbeLio/" + logo.outputName + ".jpg").getPath());
        assertEquals(512, saved.getWidth()); // the logo's size (512 by 512 on the stand-in), cropped to 2:1
        assertEquals(256, saved.getHeight(), 2);

        Robolectric.buildActivity(SaveAndShareActivityLogo.class, shareScreen).setup().get().findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(android.net.Uri.parse(shareScreen.getStringExtra("uri")),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen, whose canvas holds the sticker placed at 250 dp
    public void myFramesOpenInTheCustomPhotoEditor() throws Exception {
        ChooseEditorFrameActivityNew editor = customPhotoEditor();
        // The business's favourite frames, the first one over the photo, with the business's name and logo placed on the canvas.
        assertFalse(editor.frames.isEmpty());
        assertEquals(editor.frames.get(0), editor.currentPage);
        assertTrue(texts(editor.canvasLayout).contains("Asha Stores"));
        int placed = editor.canvasLayout.getChildCount();

        // Text tab: its panel's Add text opens the text screen, whose text goes on the canvas.
        editor.bottomBar3.performClick();
        assertEquals(View.VISIBLE, editor.centerPanel.getVisibility());
        editor.findViewById(R.id.addTextButton).performClick();
        typeText(editor, "Grand Opening");
        assertTrue(texts(editor.canvasLayout).contains("Grand Opening"));

        // Stickers tab: the dialog pages the server's sticker groups; a tapped sticker goes on the canvas.
        editor.stickerLayout.performClick();
        await(() -> editor.stickerDialog != null && editor.stickerDialog.isShowing());
        firstOnPage(editor.stickerDialog);
        await(() -> editor.canvasLayout.getChildCount() == placed + 2);
        tap(editor.canvasLayout.getChildAt(placed + 1), 50, 50); // the sticker, selected
        // Tools tab: the graphics dialog with the server's groups; Options tab: the song list.
        editor.bottomToolbar.performClick();
        await(() -> editor.pickerDialog != null && editor.pickerDialog.isShowing());
        assertTrue(editor.graphicsPagerAdapter.getCount() > 0);
        editor.optionsLayout.performClick();
        assertEquals(SongListActivity.class.getName(), shadowOf(editor).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Save: the save screen lays the canvas (photo, texts, stickers) under the business's frame.
        editor.findViewById(R.id.saveButton).performClick();
        Intent compose = BusinessJobsTest.started(CustomChooseFramePhotoActivityNew.class);
        CustomChooseFramePhotoActivityNew save = Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class, compose).setup().get();
        android.view.ViewGroup frame = (android.view.ViewGroup) save.frameLayout;
        assertEquals(R.id.photoImage, frame.getChildAt(0).getId());
        assertTrue(frame.getChildAt(1) instanceof android.widget.ImageView && frame.getChildAt(1).getId() == View.NO_ID);
        assertEquals(R.id.frameImage, frame.getChildAt(2).getId());
        // The saved post holds the canvas (the logo 0xf44336, the sticker 0xe91e63), without the sticker's selection border and handles (the flip handle is 0x1e88e5).
        Bitmap saved = savedPost();
        assertTrue(count(saved, p -> android.graphics.Color.red(p) > 150 && android.graphics.Color.green(p) < 60) > 100);
        assertEquals(0, count(saved, p -> android.graphics.Color.red(p) < 130 && android.graphics.Color.green(p) > 75 && android.graphics.Color.blue(p) > 190));
        // The sticker (0xe91e63) where it was placed: 420 px at 250, 250 of the 1080 px canvas.
        float[] sticker = bounds(saved, p -> android.graphics.Color.red(p) > 200 && android.graphics.Color.green(p) < 60 && android.graphics.Color.blue(p) > 80, 1);
        org.junit.Assert.assertArrayEquals(new float[]{250 / 1080f, 250 / 1080f, 670 / 1080f, 670 / 1080f}, sticker, 0.02f);
    }

    /** The business's favourite frames picked, then Home's Tools tab, "Custom photo", as a business post: the custom photo editor. */
    static ChooseEditorFrameActivityNew customPhotoEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore prefs = new PreferenceStore(app);
        pickFavouriteFrames(openGreeting());
        await(() -> prefs.getString("dynamic_frame_list_light") != null && !prefs.getString("dynamic_frame_list_light").isEmpty());
        FragmentSwitcher.instance = null; // a fresh process: an earlier test's HomeActivity is never destroyed
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ; // the dashboard's own starts (its permission request)
        HomeActivity.bottomNavigation.setSelectedItemId(R.id.nav_tools);
        shadowOf(Looper.getMainLooper()).idle();
        home.getSupportFragmentManager().findFragmentByTag("MoreToolsFragNew").requireView().findViewById(R.id.linearCustomPhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick();
        return Robolectric.buildActivity(ChooseEditorFrameActivityNew.class, BusinessJobsTest.started(ChooseEditorFrameActivityNew.class)).setup().get();
    }

    /** The texts of the text views on a canvas. */
    static ArrayList<String> texts(android.view.ViewGroup canvas) {
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < canvas.getChildCount(); i++) {
            if (canvas.getChildAt(i) instanceof app.editor.text.TextStickerView) {
                texts.add(((app.editor.text.TextStickerView) canvas.getChildAt(i)).getTextInfo().text);
            }
        }
        return texts;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen: the editor's canvas is 1080 px wide, the logo 512
    public void twoLogosWithDifferentNamesGalleryPicturesAndPlacesAreSavedAsTheEditorShowedThem() throws Exception {
        pickFavouriteFrames(openGreeting());
        await(() -> prefs.getString("dynamic_frame_list_light") != null && !prefs.getString("dynamic_frame_list_light").isEmpty());
        java.util.function.IntPredicate green = p -> android.graphics.Color.green(p) > 150 && android.graphics.Color.red(p) < 60 && android.graphics.Color.blue(p) < 130;
        java.util.function.IntPredicate blue = p -> android.graphics.Color.blue(p) > 200 && android.graphics.Color.red(p) < 80 && android.graphics.Color.green(p) < 130;
        // The picture and the name dragged to other places in each logo.
        Bitmap first = savedLogo("Asha Stores", 0xFF00C853, green, 300, 230, 330, 200), second = savedLogo("Ravi Traders", 0xFF2962FF, blue, -130, -150, 480, 700);
        assertFalse(first.sameAs(second));
        // Each logo holds its own gallery picture, and not the other's.
        assertTrue(count(first, green) > 1000 && count(first, blue) == 0);
        assertTrue(count(second, blue) > 1000 && count(second, green) == 0);
        for (Bitmap logo : new Bitmap[]{first, second}) {
            // The logo's picture (0xf44336) under the design.
            assertTrue(count(logo, p -> android.graphics.Color.red(p) > android.graphics.Color.blue(p) + 40) > logo.getWidth() * logo.getHeight() / 4);
        }
    }

    /** A drag on the view from (x, y) by (dx, dy): a finger down, moved and up. */
    static void drag(View view, float x, float y, float dx, float dy) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * The bounds (left, top, right, bottom, as shares of the width and height) of the picture's pixels that match,
     * within a circle round its centre of this share of its width (0.45: inside the logo's disc, where a white name shows).
     */
    private static float[] bounds(Bitmap picture, java.util.function.IntPredicate match, double radius) {
        int w = picture.getWidth(), h = picture.getHeight();
        float[] box = {1, 1, 0, 0};
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Math.hypot(x - w / 2f, y - h / 2f) < radius * w && match.test(picture.getPixel(x, y))) {
                    box = new float[]{Math.min(box[0], x / (float) w), Math.min(box[1], y / (float) h), Math.max(box[2], (x + 1) / (float) w), Math.max(box[3], (y + 1) / (float) h)};
                }
            }
        }
        return box;
    }

    /**
     * A logo named by the Text tab, with a gallery picture of this colour from the Photo tab, the picture dragged by
     * (dx, dy) and the name to (x, y) on the canvas, saved (Save, the crop screen's 1:1 and Done) to Pictures/ObbeLio:
     * the picture saved, which holds the picture and the name at the shares of its width and height the canvas showed.
     */
    private Bitmap savedLogo(String name, int colour, java.util.function.IntPredicate picturePixel, float dx, float dy, float x, float y) throws Exception {
        CustomLogoFrameEditorActivity editor = logoEditor();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        editor.addTextLayout.performClick();
        typeText(editor, name);
        editor.addLogoLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, galleryPicture(name, colour));
        ChooseEditorFrameJobsTest.cropped(editor, R.id.linearUsethis); // the removal preview's Use this, the crop screen's Done
        await(() -> editor.canvasLayout.getChildCount() == 2);
        View text = editor.canvasLayout.getChildAt(0), photo = editor.canvasLayout.getChildAt(1);
        drag(editor.canvasLayout, photo.getX() + photo.getWidth() / 2f, photo.getY() + photo.getHeight() / 2f, dx, dy);
        drag(editor.canvasLayout, text.getX() + text.getWidth() / 2f, text.getY() + text.getHeight() / 2f, x - text.getX(), y - text.getY());
        // The selected name's box fits its words, and a drag on the canvas's corner, off the name and the picture, leaves it.
        shadowOf(Looper.getMainLooper()).idle();
        app.editor.text.TextStickerView named = (app.editor.text.TextStickerView) text;
        assertTrue(named.getBorderVisibility() && named.borderView.getWidth() == named.textView.getWidth());
        assertEquals(named.textView.getWidth() + "x" + named.textView.getHeight(), text.getWidth() + "x" + text.getHeight());
        drag(editor.canvasLayout, editor.canvasLayout.getWidth() - 40, editor.canvasLayout.getHeight() - 40, -300, -300);
        assertTrue(text.getX() == x && text.getY() == y);
        // The canvas's design as shown, drawn over the red of the logo's picture (the frame over it left out).
        View canvas = editor.canvasLayout;
        Bitmap shown = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        shown.eraseColor(0xFFF44336);
        canvas.draw(new android.graphics.Canvas(shown));
        Bitmap saved = saveLogo(editor);
        // The picture's and the name's (white letters) bounds: at the same shares of the logo as on the canvas, whole.
        java.util.function.IntPredicate letter = p -> android.graphics.Color.red(p) > 200 && android.graphics.Color.green(p) > 200 && android.graphics.Color.blue(p) > 200;
        for (float[][] item : new float[][][]{{bounds(shown, picturePixel, 1), bounds(saved, picturePixel, 1)}, {bounds(shown, letter, 0.45), bounds(saved, letter, 0.45)}}) {
            for (int side = 0; side < 4; side++) {
                assertEquals(item[0][side], item[1][side], 0.02);
            }
        }
        return saved;
    }

    /** The logo saved (Save, the crop screen's 1:1 and Done) to Pictures/ObbeLio, at the logo's size (512 by 512 on the stand-in). */
    static Bitmap saveLogo(CustomLogoFrameEditorActivity editor) throws Exception {
        editor.findViewById(R.id.saveButton).performClick();
        CustomChooseFramePhotoActivityNewLogo logo = Robolectric.buildActivity(CustomChooseFramePhotoActivityNewLogo.class,
                BusinessJobsTest.started(CustomChooseFramePhotoActivityNewLogo.class)).setup().get();
        Intent crop = BusinessJobsTest.started(com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoNew.class);
        com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoNew cropper =
                Robolectric.buildActivity(com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoNew.class, crop).setup().get();
        cropper.squareButton.performClick();
        cropper.doneButton.performClick();
        ShareFlowTest.picturesOnDevice();
        shadowOf(logo).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        BusinessJobsTest.started(SaveAndShareActivityLogo.class);
        Thread.sleep(1000); // a second on: the next logo's name (to the second) is another
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "ObbeLio/" + logo.outputName + ".jpg").getPath());
        assertEquals(512, saved.getWidth()); // the logo's size on the stand-in
        assertEquals(512, saved.getHeight());
        return saved;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen
    public void theProfileTabAndTheSaveScreenReadInDark() throws Exception {
        int started = androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode(); // as the splash set it
        try {
            // Profile > Dark: Home again, in Dark; its Profile tab drawn at its top and scrolled to its end.
            ((android.widget.RadioGroup) AccountJobsTest.settings().requireView().findViewById(R.id.radioGroupIcon)).check(R.id.rbDark);
            shadowOf(Looper.getMainLooper()).idle(); // Home recreated in Dark (by day; by night the splash left it Dark)
            View profile = AccountJobsTest.settings().requireView();
            assertTextsRead(profile);
            ((android.widget.ScrollView) profile).fullScroll(View.FOCUS_DOWN);
            assertTextsRead(profile);
            // Business audio, a voice's Generate: the name dialog.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the scroll to the end done
            touch(profile.findViewById(R.id.linearAudio));
            AudioListActivity audio = Robolectric.buildActivity(AudioListActivity.class, BusinessJobsTest.started(AudioListActivity.class)).setup().get();
            RecyclerView voices = BusinessJobsTest.page(audio, app.business.MyAudioListFragment.class).findViewById(R.id.rvdata);
            await(() -> voices.findViewHolderForAdapterPosition(0) != null);
            touch(voices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvGenerate));
            assertTextsRead(audio.dialog.getWindow().getDecorView());
            // The logo editor and the custom photo: Back's arrow, and their tabs' words before and after the Frames tab is touched.
            for (Activity tabs : new Activity[]{logoEditor(), customPhotoEditor()}) {
                assertBackShows(tabs.findViewById(R.id.btnBack));
                assertTextsRead(tabs.findViewById(R.id.lay_controlStkr), 4.5);
                touch(tabs.findViewById(tabs instanceof CustomLogoFrameEditorActivity ? R.id.addFrameLayout : R.id.rightLayout));
                assertTextsRead(tabs.findViewById(R.id.lay_controlStkr), 4.5);
                if (tabs instanceof CustomLogoFrameEditorActivity) for (int word : new int[]{0, R.id.lightButton, R.id.darkButton}) {
                    if (word != 0) touch(tabs.findViewById(word));
                    assertTextsRead((View) tabs.findViewById(R.id.lightButton).getParent(), 4.5); // the frames' Light and Dark words, before and after each is touched
                }
            }
            // A greeting's text, its Fonts tab and a font chosen: the previews; then Download: the save screen and its up arrow.
            favouriteFrames("2,1");
            CustomPhotoFrameEditorActivity editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivity.class, openGreeting()).setup().get();
            await(() -> editor.businessFrames.size() > 1);
            addText(editor, "Sale");
            touch(editor.findViewById(R.id.lay_fonts));
            assertTextsRead(editor.findViewById(R.id.lay_TextMain)); // the tabs and the font previews
            touch(((RecyclerView) editor.findViewById(R.id.font_gridview)).findViewHolderForAdapterPosition(0).itemView);
            assertTextsRead(editor.findViewById(R.id.lay_TextMain)); // the chosen one
            editor.findViewById(R.id.linearDownload).performClick();
            Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class, BusinessJobsTest.started(CustomChooseFramePhotoActivityNew.class)).setup();
            SaveAndShareActivity save = Robolectric.buildActivity(SaveAndShareActivity.class, BusinessJobsTest.started(SaveAndShareActivity.class)).setup().get();
            assertTextsRead(save.findViewById(android.R.id.content));
            androidx.appcompat.widget.Toolbar bar = save.findViewById(R.id.toolbar);
            assertBackShows(bar.getChildAt(java.util.stream.IntStream.range(0, bar.getChildCount()).filter(i -> bar.getChildAt(i) instanceof android.widget.ImageButton).findFirst().getAsInt()));
            // Log out, the log-in screen's Back arrow and its country code: the country list with its search field.
            touch(profile.findViewById(R.id.tvLogout));
            touch(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, BusinessJobsTest.started(LoginActivity.class)).setup().get();
            assertBackShows(login.findViewById(R.id.ivBack));
            touch(login.findViewById(R.id.countryCodeHolder));
            await(() -> login.countryDialog != null);
            assertTextsRead(login.countryDialog.getWindow().getDecorView());
        } finally {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(started);
        }
    }

    private static void assertTextsRead(View view) {
        assertTextsRead(view, 3);
    }

    /** Each text (an empty field's hint) shown in the view, its window drawn, has the least contrast asked (3:1 unless told) on the ground drawn under it (its box's commonest pixel). */
    private static void assertTextsRead(View view, double least) {
        shadowOf(Looper.getMainLooper()).idle();
        View window = view.getRootView();
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(drawn));
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.List.of(view));
        int read = 0;
        while (!views.isEmpty()) {
            View v = views.pop();
            if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.push(((android.view.ViewGroup) v).getChildAt(i));
            if (!(v instanceof android.widget.TextView) || !v.isShown() || ((android.widget.TextView) v).getText().length() == 0 && ((android.widget.TextView) v).getHint() == null) continue;
            int[] at = new int[2];
            v.getLocationInWindow(at);
            if (at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > drawn.getWidth() || at[1] + v.getHeight() > drawn.getHeight()) continue; // off the screen
            java.util.Map<Integer, Integer> pixels = new java.util.HashMap<>();
            for (int y = at[1]; y < at[1] + v.getHeight(); y++) for (int x = at[0]; x < at[0] + v.getWidth(); x++) pixels.merge(drawn.getPixel(x, y), 1, Integer::sum);
            int ground = java.util.Collections.max(pixels.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
            int text = ((android.widget.TextView) v).getText().length() == 0 ? ((android.widget.TextView) v).getCurrentHintTextColor() : ((android.widget.TextView) v).getCurrentTextColor(); // an empty field shows its hint
            float a = android.graphics.Color.alpha(text) / 255f; // the text as drawn over its ground
            int colour = android.graphics.Color.rgb(Math.round(android.graphics.Color.red(text) * a + android.graphics.Color.red(ground) * (1 - a)),
                    Math.round(android.graphics.Color.green(text) * a + android.graphics.Color.green(ground) * (1 - a)),
                    Math.round(android.graphics.Color.blue(text) * a + android.graphics.Color.blue(ground) * (1 - a)));
            assertTrue(String.format("'%s' #%08x on #%08x", ((android.widget.TextView) v).getText(), text, ground), contrast(colour, ground) >= least);
            read++;
        }
        assertTrue(read > 2);
    }

    /** Back's arrow (the placeholder, one solid shape: its middle pixel) stands 3:1 at least on the ground drawn around it (its row's commonest pixel). */
    private static void assertBackShows(View back) {
        shadowOf(Looper.getMainLooper()).idle();
        View window = back.getRootView(), row = (View) back.getParent();
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(drawn));
        int[] at = new int[2], middle = new int[2];
        row.getLocationInWindow(at);
        back.getLocationInWindow(middle);
        java.util.Map<Integer, Integer> pixels = new java.util.HashMap<>();
        for (int y = at[1]; y < at[1] + row.getHeight(); y++) for (int x = at[0]; x < at[0] + row.getWidth(); x++) pixels.merge(drawn.getPixel(x, y), 1, Integer::sum);
        int ground = java.util.Collections.max(pixels.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
        int arrow = drawn.getPixel(middle[0] + back.getWidth() / 2, middle[1] + back.getHeight() / 2);
        assertTrue(String.format("Back #%08x on #%08x", arrow, ground), contrast(arrow, ground) >= 3);
    }

    private static double contrast(int one, int other) {
        double lighter = Math.max(android.graphics.Color.luminance(one), android.graphics.Color.luminance(other));
        double darker = Math.min(android.graphics.Color.luminance(one), android.graphics.Color.luminance(other));
        return (lighter + 0.05) / (darker + 0.05);
    }
}
