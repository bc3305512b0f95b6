/*
 * Robolectric tests that drive the thumbnail maker's screens: the background picker, the crop
 * screens, the colour picker, the poster editor, saved designs and saved history. Each test checks
 * results through result codes, result intents, pixels of drawn or saved bitmaps, and the template
 * database. The helpers chain together: backgroundScreen opens the background screen from the
 * launcher, backgroundOfColour picks a colour there, and coverPoster opens the 2:1 poster editor
 * from it. Then savedPicture and drawn turn the saved PNG or the on-screen layout into bitmaps.
 * Bitmaps pass between screens through static fields such as CropActivity.currentBitmap and
 * CustomPhotoFrameEditorActivity.frameBitmap, so some tests set or read those fields directly.
 * await polls a condition while draining the main looper, for work that finishes on other threads.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatDelegate;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import app.colorpicker.ColorPickerDialog;
import app.db.DeleteImageListener;
import app.db.TemplatesActivity;
import app.editor.text.TextStickerView;
import app.db.OverlayStyle;
import app.db.SavedHistoryActivity;
import app.db.TemplateDatabase;
import app.media.StorageUtils;

/** The thumbnail maker's jobs, each from its screen as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThumbnailJobsTest {
    /**
     * The test's application context, used to build intents, to locate the files directory and to
     * decode drawable resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 200 times, sleeping 50 ms and then draining the main looper each time, so
     * results posted back from worker threads get run; that is about 10 s at most.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        // The condition is checked before any sleep, so a condition that already holds returns at
        // once.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(done.call());
    }

    /**
     * The gallery path goes from the picker to the crop and back to the picker, and the test
     * answers each started-for-result intent as the system would.
     */
    @Test
    public void galleryPictureIsCroppedToTheRatioAndReturned() throws Exception {
        // The picker's extras: a 1:1 ratio, a final resize width and height of 0, and an empty
        // colorsetpicker.
        Intent intent = new Intent(app, SelectImageTwoActivity.class).putExtra("colorsetpicker", "")
                .putExtra("ratio", "1:1").putExtra("reSizeFinalWidth", 0).putExtra("reSizeFinalHeight", 0);
        SelectImageTwoActivity picker = Robolectric.buildActivity(SelectImageTwoActivity.class, intent).setup().get();
        picker.findViewById(R.id.btn_gallery).performClick();
        // A 200 by 100 photo, so a square crop has to cut it.
        File photo = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the gallery request that the Gallery button started, using the photo's file Uri.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        // The picker then starts the crop for a result, and that intent is opened as a real
        // CropActivity.
        Intent cropIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        crop.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop keeps its output in the static currentBitmap; a width equal to the height
        // within 1 px is the 1:1 ratio.
        assertEquals(CropActivity.currentBitmap.getWidth(), CropActivity.currentBitmap.getHeight(), 1);
        // The crop's result intent is handed back to the picker, which then finishes with OK and
        // "Temp_Path" under "profile".
        shadowOf(picker).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Temp_Path", shadowOf(picker).getResultIntent().getStringExtra("profile"));
    }

    @Test
    public void editorsCropReturnsThePictureAtTheEditorsRatio() {
        // The crop reads its picture from the editor's static overlayBitmap, not from the intent;
        // the source is 300 by 100.
        CustomPhotoFrameEditorActivity.overlayBitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(app, CropActivityTwo.class).putExtra("value", "sticker").putExtra("type", "greetings");
        CropActivityTwo activity = Robolectric.buildActivity(CropActivityTwo.class, intent).setup().get();
        activity.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result, held in the static resultBitmap, is 100 by 100: a square the full height of
        // the 300 by 100 source.
        assertEquals(100, CropActivityTwo.resultBitmap.getWidth(), 1);
        assertEquals(100, CropActivityTwo.resultBitmap.getHeight(), 1);
    }

    @Test
    public void pickColourReturnsThePixelTouched() {
        // A 50 by 50 all-red picture, set as the editor's static frameBitmap, which the colour
        // picker shows in img_base.
        Bitmap picture = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        CustomPhotoFrameEditorActivity.frameBitmap = picture;
        Intent intent = new Intent(app, PickColorImageActivity.class).putExtra("type", "greetings").putExtra("way", "text");
        PickColorImageActivity activity = Robolectric.buildActivity(PickColorImageActivity.class, intent).setup().get();
        // The touch listener is called directly with a down event at (5, 5) instead of a
        // dispatched event; the same time serves as both down time and event time.
        long now = SystemClock.uptimeMillis();
        shadowOf((android.view.View) activity.findViewById(R.id.img_base)).getOnTouchListener()
                .onTouch(activity.findViewById(R.id.img_base), MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Done returns the touched pixel under "pixel" and passes "way" back unchanged.
        activity.findViewById(R.id.img_done).performClick();
        assertEquals(Color.RED, shadowOf(activity).getResultIntent().getIntExtra("pixel", 0));
        assertEquals("text", shadowOf(activity).getResultIntent().getStringExtra("way"));
    }

    @Test
    public void pickedColourOpensTheCropWithThatBackground() throws Exception {
        // Picking red in the colour dialog makes the background screen start the crop with a
        // bitmap filled with that colour.
        SelectImageActivity activity = backgroundOfColour(Color.RED);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Color.RED, CropActivity.currentBitmap.getPixel(0, 0));
    }

    /** The background screen, opened from the launcher's Thumbnail Maker by its new-poster tile. */
    private SelectImageActivity backgroundScreen() {
        // Opens the launcher screen and clicks its new-poster tile. It then builds
        // SelectImageActivity from the intent that the click started, so the extras are the app's
        // own.
        app.db.MainActivity home = Robolectric.buildActivity(app.db.MainActivity.class).setup().get();
        home.findViewById(R.id.lay_poster).performClick();
        return Robolectric.buildActivity(SelectImageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Runs two cases through the same path: a square photo kept at Free style, and a 4:3 photo
     * cropped to 3:2.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void galleryPhotosAreCroppedAndFillTheSavedCover() throws Exception {
        // A square photo left at Free style, and a 4:3 one cropped to 3:2 (Other size): the 2:1 cover
        // shows each over its whole surface, and so does the saved picture (no empty band).
        for (String ratio : new String[]{null, "3:2"}) {
            // A fresh background screen on each pass, so starts queued in the previous pass are
            // not read.
            SelectImageActivity background = backgroundScreen();
            background.findViewById(R.id.btn_gallery).performClick();
            File photo = new File(app.getFilesDir(), "blue.png");
            // The photo is 300 by 300 for Free style and 400 by 300 (4:3) for the 3:2 case.
            Bitmap blue = Bitmap.createBitmap(ratio == null ? 300 : 400, 300, Bitmap.Config.ARGB_8888);
            blue.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                blue.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The gallery result is answered with the photo; the screen then starts the crop with
            // a plain start, read through getNextStartedActivity.
            shadowOf(background).receiveResult(shadowOf(background).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
            CropActivity crop = Robolectric.buildActivity(CropActivity.class, shadowOf(background).getNextStartedActivity()).setup().get();
            if (ratio != null) {
                // Other size opens the ratio list, and the ratio's button is found there by its
                // tag.
                crop.findViewById(R.id.othersizebtn).performClick();
                crop.findViewById(R.id.ratio_list).findViewWithTag(ratio).performClick();
            }
            crop.findViewById(R.id.done).performClick();
            assertTrue(crop.isFinishing());
            // The width-to-height ratio is 1 for the square case. For 3:2 it is 1.5: a 400 by 300
            // source gives about 400 by 267.
            assertEquals(ratio == null ? 1 : 1.5, CropActivity.currentBitmap.getWidth() / (double) CropActivity.currentBitmap.getHeight(), 0.02);
            // No toast was shown at all.
            assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); // no "Pick an image"
            PosterActivity poster = coverPoster(background);
            Bitmap shown = drawn(poster.posterLayout), saved = savedPicture(poster);
            // At 360dp and xxhdpi (3x), the screen is 1080 px wide, so the 2:1 cover is 1080 by
            // 540.
            assertEquals(1080, saved.getWidth());
            assertEquals(540, saved.getHeight());
            // Columns near the left edge, the middle and the right edge, on the middle row 270.
            // Blue at all three, on screen and in the file, means the photo fills the whole width.
            for (int x : new int[]{5, 540, 1075}) {
                assertEquals(Color.BLUE, shown.getPixel(x, 270));
                assertEquals(Color.BLUE, saved.getPixel(x, 270));
            }
        }
    }

    /** The poster editor that the background screen's Cover size (2:1) opens, laid out. */
    public static PosterActivity coverPoster(SelectImageActivity background) {
        // Drops the crop start that the background screen already queued, so the next started
        // activity is the poster editor.
        shadowOf(background).clearNextStartedActivities();
        background.findViewById(R.id.btn_coverSize).performClick();
        // Idles after setup so the poster's posted layout work runs before the caller reads its
        // views.
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class, shadowOf(background).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return poster;
    }

    /** Save, Picture: the PNG that the save screen shows. */
    private static Bitmap savedPicture(PosterActivity poster) throws Exception {
        // Save opens a dialog whose Picture button writes a PNG and starts ShareImageActivity; the
        // file's path is read from that intent's "uri" and decoded.
        poster.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_image).performClick();
        return android.graphics.BitmapFactory.decodeFile(
                com.obbelio.app.activity.BusinessJobsTest.started(ShareImageActivity.class).getStringExtra("uri"));
    }

    /** What the screen shows of a view. */
    private static Bitmap drawn(android.view.View view) {
        // Idles first so pending layout and drawing run, then draws the view into a bitmap of its
        // current size. A view of size zero would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /** A tap on a row of the list in an editor's panel (BackgroundAdapter gives the list another id). */
    public static void tapRow(android.view.View panel, int position) {
        // Takes the last RecyclerView among the panel's direct children, since later matches
        // overwrite earlier ones; nested lists are not searched.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView rows = null;
        for (int i = 0; i < ((android.view.ViewGroup) panel).getChildCount(); i++) {
            android.view.View child = ((android.view.ViewGroup) panel).getChildAt(i);
            rows = child instanceof androidx.recyclerview.widget.RecyclerView ? (androidx.recyclerview.widget.RecyclerView) child : rows;
        }
        // The row at the given position must already have a view holder, meaning it is laid out.
        android.view.View row = rows.findViewHolderForAdapterPosition(position).itemView;
        // The centre of the row in the list's own coordinates, because a child's left, right, top
        // and bottom are relative to its parent.
        float x = (row.getLeft() + row.getRight()) / 2f, y = (row.getTop() + row.getBottom()) / 2f;
        // A down and an up sent through the list, so its item touch handling sees a tap instead of
        // a performClick.
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void removeWatermarkLeavesTheTools() throws Exception {
        PosterActivity poster = coverPoster(backgroundOfColour(Color.RED));
        android.widget.TextView remove = poster.findViewById(R.id.btn_remove_watermark);
        // Every line except the last must end with a space, so breaks fall only between words;
        // getLineEnd counts the trailing space.
        for (int line = 0; line < remove.getLayout().getLineCount(); line++) { // its words whole: lines break between words, none cut
            assertTrue(line == remove.getLayout().getLineCount() - 1 || remove.getText().charAt(remove.getLayout().getLineEnd(line) - 1) == ' ');
            assertEquals(0, remove.getLayout().getEllipsisCount(line));
        }
        // The laid-out text fits in the view's height minus its padding, so no line is clipped.
        assertTrue(remove.getLayout().getHeight() <= remove.getHeight() - remove.getTotalPaddingTop() - remove.getTotalPaddingBottom());
        remove.performClick();
        // Declines the offer; afterwards all five tools, including the remove button itself, must
        // still be shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.no_thanks).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int tool : new int[]{R.id.btn_add_text, R.id.btn_sticker, R.id.btn_font, R.id.btn_adjust, R.id.btn_remove_watermark}) {
            assertTrue(poster.findViewById(tool).isShown());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePosterEditorsPanelLabelsReadInDark() throws Exception {
        // The default night mode is static and global, so it is saved here and restored in
        // finally; otherwise it would carry into later tests.
        int started = AppCompatDelegate.getDefaultNightMode();
        com.obbelio.app.activity.BusinessJobsTest.noScreensLeft();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); // as the app's Dark (Profile, or the splash at night) leaves it
        try {
            PosterActivity poster = coverPoster(backgroundOfColour(Color.RED));
            // The bottom bar's background colour is the reference that each label is compared
            // against.
            int white = ((android.graphics.drawable.ColorDrawable) poster.findViewById(R.id.bottom).getBackground()).getColor();
            int labels = 0;
            for (int tool : new int[]{R.id.btn_font, R.id.btn_adjust}) {
                poster.findViewById(tool).performClick();
                // Font shows editPanel and Adjust shows adjustPanel; only their direct TextView
                // children are checked.
                android.view.ViewGroup panel = (android.view.ViewGroup) (tool == R.id.btn_font ? poster.editPanel : poster.adjustPanel);
                for (int i = 0; i < panel.getChildCount(); i++) {
                    // Skips children that are not TextViews or are not currently shown.
                    if (!(panel.getChildAt(i) instanceof android.widget.TextView) || !panel.getChildAt(i).isShown()) continue;
                    labels++;
                    int text = ((android.widget.TextView) panel.getChildAt(i)).getCurrentTextColor();
                    // Readable means grey levels differ by more than 100 of 255. Black text on
                    // white differs by 255 and passes; white on white differs by 0 and fails.
                    assertTrue(String.format("#%08x on #%08x", text, white), Math.abs(grey(text) - grey(white)) > 100);
                }
            }
            // Exactly four labels across both panels, so a panel whose labels vanished cannot pass
            // with nothing checked.
            assertEquals(4, labels);
        } finally {
            AppCompatDelegate.setDefaultNightMode(started);
        }
    }

    /**
     * Integer luminance with weights of 30, 59 and 11 percent; for example, pure red gives
     * 255*30/100 = 76 and white gives 255.
     */
    private static int grey(int colour) {
        return (Color.red(colour) * 30 + Color.green(colour) * 59 + Color.blue(colour) * 11) / 100;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aStickerATextureAndATextBackgroundAreSavedAndReopened() throws Exception {
        PosterActivity poster = coverPoster(backgroundOfColour(Color.RED));
        poster.findViewById(R.id.btn_adjust).performClick();
        // Picks the first texture in the adjust panel.
        tapRow(poster.adjustPanel, 0);
        poster.addText("Sale"); // selected: its panel, with the backgrounds, opens
        // Picks the first background in the text's panel.
        tapRow(poster.editPanel, 0);
        poster.findViewById(R.id.btn_sticker).performClick();
        tapRow(poster.optionsLayout, 0);
        // The expected colours come from the drawables themselves: the corner pixels of the
        // texture and the background, and pixel (32, 32) of the sticker.
        int texture = android.graphics.BitmapFactory.decodeResource(app.getResources(), R.drawable.o1).getPixel(0, 0);
        int background = android.graphics.BitmapFactory.decodeResource(app.getResources(), R.drawable.a_1).getPixel(0, 0);
        int sticker = android.graphics.BitmapFactory.decodeResource(app.getResources(), R.drawable.e_1).getPixel(32, 32);
        // The texture in a corner, the text's background (its half alpha over the texture) in its box
        // off its letters, the sticker in the middle: in the saved picture and in the design reopened.
        assertPoster(savedPicture(poster), texture, background, sticker);
        // Saves as a template; a non-empty savedName marks the write as finished.
        poster.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_template).performClick();
        await(() -> !poster.savedName.isEmpty());
        // My designs fills its grid on its own, so the test waits for at least one entry.
        TemplatesActivity designs = Robolectric.buildActivity(TemplatesActivity.class).setup().get();
        await(() -> {
            GridView grid = designs.findViewById(R.id.template_grid);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
        });
        ((GridView) designs.findViewById(R.id.template_grid)).performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.open).performClick();
        PosterActivity reopened = Robolectric.buildActivity(PosterActivity.class, shadowOf(designs).getNextStartedActivity()).setup().get();
        // The reopened design, as drawn on screen, must show the same three colours at the same
        // points.
        assertPoster(drawn(reopened.posterLayout), texture, background, sticker);
    }

    private static void assertPoster(Bitmap poster, int texture, int background, int sticker) {
        // Point (20, 20) is a corner, where only the texture shows.
        assertColour(texture, poster.getPixel(20, 20));
        // A half alpha as 127 of 255, so each channel is (bg*127 + tex*128)/255; for example, 200
        // over 100 gives 38200/255 = 149.
        int half = 127;
        assertColour(Color.rgb((Color.red(background) * half + Color.red(texture) * (255 - half)) / 255,
                (Color.green(background) * half + Color.green(texture) * (255 - half)) / 255,
                (Color.blue(background) * half + Color.blue(texture) * (255 - half)) / 255), poster.getPixel(115, 210));
        // The centre of the 1080 by 540 cover, where the sticker sits.
        assertColour(sticker, poster.getPixel(540, 270));
    }

    /** The colour drawn within 3 units of the one expected in each channel. */
    public static void assertColour(int expected, int actual) {
        // Alpha is not compared; each colour channel may differ by up to 3.
        assertTrue(String.format("#%08x for #%08x", actual, expected), Math.abs(Color.red(expected) - Color.red(actual)) <= 3
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 3 && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 3);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theSavedTextHasTheSizeAndPlaceShown() throws Exception {
        PosterActivity poster = coverPoster(backgroundOfColour(Color.WHITE));
        TextStickerView text = poster.addText("Monsoon Bike Tour");
        Bitmap saved = savedPicture(poster); // the save takes the selection away
        // The text view's position and size relative to its parent give a box that is used in both
        // pictures, so the comparison needs both to share coordinates.
        android.graphics.Rect box = new android.graphics.Rect((int) text.getX(), (int) text.getY(),
                (int) text.getX() + text.getWidth(), (int) text.getY() + text.getHeight());
        // The bounds of the letters are measured in the on-screen drawing and in the saved file,
        // within the same box.
        android.graphics.Rect shown = ink(drawn(poster.posterLayout), box), written = ink(saved, box);
        assertTrue(shown.height() > 40); // fitted to its box, not a plain small text
        // Every edge of the two letter bounds must agree within 3 px.
        assertTrue(shown + " shown, " + written + " saved", Math.abs(shown.left - written.left) <= 3 && Math.abs(shown.top - written.top) <= 3
                && Math.abs(shown.right - written.right) <= 3 && Math.abs(shown.bottom - written.bottom) <= 3);
    }

    /** The bounds of the dark pixels (the text's letters) inside a box. */
    private static android.graphics.Rect ink(Bitmap picture, android.graphics.Rect box) {
        // The union of every pixel with red below 128; on a white poster only the letters are that
        // dark. With no such pixel the result stays empty, with a height of 0.
        android.graphics.Rect ink = new android.graphics.Rect();
        for (int y = box.top; y < box.bottom; y++) {
            for (int x = box.left; x < box.right; x++) {
                if (Color.red(picture.getPixel(x, y)) < 128) ink.union(x, y, x + 1, y + 1);
            }
        }
        // The bounds are in the picture's coordinates, not relative to the box.
        return ink;
    }

    /** The thumbnail maker's background screen after the user picked a colour in its colour dialog. */
    public SelectImageActivity backgroundOfColour(int colour) throws Exception {
        // Opens the background screen, sets the colour dialog's picker to the colour, and clicks
        // the child at index 1 of the picker's parent, which confirms the dialog.
        SelectImageActivity activity = backgroundScreen();
        activity.findViewById(R.id.btn_color).performClick();
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        dialog.pickerView.setColor(colour);
        ((android.view.ViewGroup) dialog.pickerView.getParent()).getChildAt(1).performClick();
        // Uses peek so the queued start stays there: pickedColourOpensTheCrop reads it, and
        // coverPoster clears it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void posterSavesTemplateAndPicture() throws Exception {
        PosterActivity activity = coverPoster(backgroundOfColour(Color.RED));
        // A text is added so the template has a text layer to store.
        activity.addText("Hello");

        activity.findViewById(R.id.btn_save).performClick();
        // Save's dialog offers two buttons, Template and Picture.
        assertEquals("Template", ((android.widget.Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_template)).getText().toString());
        assertEquals("Picture", ((android.widget.Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_image)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_template).performClick();
        await(() -> !activity.savedName.isEmpty());
        TemplateDatabase database = new TemplateDatabase(app);
        // The first user template. The count checks below rely on the store starting empty in each
        // test.
        OverlayStyle template = database.loadUserTemplates().get(0);
        // The template keeps "Color" in its text field and the cover ratio "2:1" in imagePath, and
        // its layerType is the key for its stored texts.
        assertEquals("Color", template.text);
        assertEquals("2:1", template.imagePath);
        assertEquals("Hello", database.loadTexts(template.layerType).get(0).getText());
        // My designs lists it; "open" reopens it in the poster editor with its text.
        TemplatesActivity designs = Robolectric.buildActivity(TemplatesActivity.class).setup().get();
        await(() -> {
            GridView grid = designs.findViewById(R.id.template_grid);
            // Exactly one design is listed: the one just saved.
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() == 1;
        });
        ((GridView) designs.findViewById(R.id.template_grid)).performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.open).performClick();
        PosterActivity reopened = Robolectric.buildActivity(PosterActivity.class,
                shadowOf(designs).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The reopened editor's first sticker child is the text restored from the database.
        assertEquals("Hello", ((TextStickerView) reopened.stickerContainer.getChildAt(0)).getTextInfoFrameList().getText());

        // The original editor saves again, this time as a picture.
        activity.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_image).performClick();
        File folder = new File(StorageUtils.getBaseDir(), "Thumbnail Maker");
        // The save screen, once the picture is written (another screen's leftover start, such as a
        // share chooser, is passed over).
        Intent share = com.obbelio.app.activity.BusinessJobsTest.started(ShareImageActivity.class);
        // The picture is written directly into the "Thumbnail Maker" folder under the storage base
        // directory.
        assertEquals(folder.getPath(), new File(share.getStringExtra("uri")).getParent());
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(share.getStringExtra("uri"));
        assertEquals(1080, saved.getWidth()); // the 2:1 cover in a 1080 px wide screen
        assertEquals(540, saved.getHeight());
        // Point (115, 210) lies inside the text's box but off its letters, and there it must keep
        // the red background.
        assertEquals(Color.RED, saved.getPixel(115, 210)); // inside the text's box, off its letters: no black bar
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void savingATemplateLeavesTheWatermarkShown() throws Exception {
        PosterActivity poster = coverPoster(backgroundOfColour(Color.RED));
        assertTrue(poster.overlayView.isShown()); // the watermark, not removed
        poster.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_template).performClick();
        // Waits for the template write to finish before the watermark is checked again.
        await(() -> !poster.savedName.isEmpty());
        assertTrue(poster.overlayView.isShown()); // back over the poster once it is captured
    }

    @Test
    public void savedHistoryListsAndDeletesThePictures() throws Exception {
        File folder = new File(StorageUtils.getBaseDir(), "Thumbnail Maker");
        // The folder is created and emptied first, so the one picture written here is the only one
        // listed.
        folder.mkdirs();
        for (File old : folder.listFiles()) old.delete();
        File picture = new File(folder, "Photo_1.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The history screen loads its grid on its own, so the adapter is awaited.
        SavedHistoryActivity activity = Robolectric.buildActivity(SavedHistoryActivity.class).setup().get();
        await(() -> activity.gridView.getAdapter() != null);
        assertEquals(1, activity.gridView.getAdapter().getCount());
        // The delete listener is called directly for position 0, with a new Dialog and a null
        // clicked view.
        new DeleteImageListener(activity, 0, new android.app.Dialog(activity)).onClick(null);
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the reloaded gallery's dialog, dismissed off the main thread
        // The file itself is removed from the folder, not just its grid entry.
        assertFalse(picture.exists());
    }
}
