package com.obbelio.app.activity;

import static com.obbelio.app.activity.EditorJobsTest.await;
import static com.obbelio.app.activity.EditorJobsTest.clickRow;
import static com.obbelio.app.activity.EditorJobsTest.tap;
import static com.obbelio.app.activity.EditorJobsTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.editor.text.TextStickerView;
import stubs.server.ServerRule;

/**
 * The logo maker's tools: Home's Create logo tile, a logo, then each tool the editor joins, through the
 * server stand-in (two groups each of backgrounds, graphics and stickers).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen
public class LogoEditorJobsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final EditorJobsTest jobs = new EditorJobsTest();
    private CustomLogoFrameEditorActivity editor;

    /** The business's frames picked (3 and 1 light, 2 dark), then a logo of the first category in the logo editor. */
    @Before
    public void openALogo() throws Exception {
        jobs.signIn();
        jobs.pickFavouriteFrames(jobs.openGreeting());
        editor = jobs.logoEditor();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> editor.frameRecycler.getAdapter() != null);
    }

    /** A swipe from right to left across the pager: its next page. */
    private static void swipe(ViewPager pager) {
        float y = pager.getHeight() / 2f, from = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, from - i * pager.getWidth() / 10f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 90, MotionEvent.ACTION_UP, from - pager.getWidth() * 0.8f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A group list's search finds one group, and the pages follow; emptied, both are back. */
    private static void searched(Dialog dialog, int searchId, String words, RecyclerView groups, ViewPager pages) {
        EditText search = dialog.findViewById(searchId);
        search.setText(words);
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals(1, pages.getAdapter().getCount());
        search.setText("");
        assertEquals(2, pages.getAdapter().getCount());
    }

    /** The first item of the page on show. */
    private static void pickFirst(ViewPager pages, int listId) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                clickRow(pages.getChildAt(i).findViewById(listId), 0);
            }
        }
    }

    /** The Background tab's dialog, opened again. */
    private Dialog backgrounds() throws Exception {
        touch(editor.backgroundColorLayout);
        await(() -> editor.loadingDialog != null && editor.loadingDialog.isShowing());
        return editor.loadingDialog;
    }

    /** The background's colour now, once it is green or blue as picked. */
    private void backgroundIs(int colour) throws Exception {
        await(() -> editor.backgroundBitmap != null && editor.backgroundBitmap.getPixel(1, 1) == colour);
        String saved = android.net.Uri.parse(editor.currentPath).getPath(); // what the save screen draws
        assertEquals(colour, android.graphics.BitmapFactory.decodeFile(saved).getPixel(1, 1));
    }

    /** Each name on the logo, beside its icon, whole. */
    private static void namesWhole(TextView[] names, ImageView[] icons) {
        for (int i = 0; i < names.length; i++) {
            assertTrue(names[i].isShown() && names[i].getLeft() == icons[i].getRight() && names[i].getLayout().getEllipsisCount(0) == 0);
        }
    }

    @Test
    public void framesBackgroundsGraphicsAndStickersAreSearchedPagedAndPicked() throws Exception {
        // The logo shown whole while the editor set up, no longer.
        assertFalse(editor.getLoaderDialog().isShowing());
        // Frames: Dark lists the business's dark frame, Light its light ones; More frames opens the business's frame list.
        touch(editor.darkButton);
        assertEquals(1, editor.frameRecycler.getAdapter().getItemCount());
        touch(editor.frameTextB);
        assertEquals(2, editor.frameRecycler.getAdapter().getItemCount());
        touch(editor.findViewById(R.id.moreFramesButton));
        BusinessJobsTest.started(ChooseFrameListActivity.class);

        // Background: its groups searched and swiped through (the group's tab follows), a background of a page under the logo.
        Dialog dialog = backgrounds();
        searched(dialog, R.id.et_search_background, "Gra", editor.backgroundRecycler, editor.backgroundPager);
        swipe(editor.backgroundPager);
        assertTrue(editor.backgroundItems2.get(1).is_selected() && !editor.backgroundItems2.get(0).is_selected());
        pickFirst(editor.backgroundPager, R.id.rcvBackgroundsItem);
        await(() -> editor.backgroundSet);
        assertTrue(editor.currentPath.endsWith("background.png") && !dialog.isShowing());
        // Its Colour, Gallery and Camera: the logo's background, as the save screen reads it; Gradient opens the background maker.
        touch(backgrounds().findViewById(R.id.linearColor));
        app.colorpicker.ColorPickerDialog colours = (app.colorpicker.ColorPickerDialog) ShadowDialog.getLatestDialog();
        colours.pickerView.setColor(0xff2196f3);
        touch(((ViewGroup) colours.pickerView.getParent()).getChildAt(1)); // OK
        backgroundIs(0xff2196f3);
        touch(backgrounds().findViewById(R.id.linearGallery));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, jobs.galleryPicture("green", 0xff4caf50));
        backgroundIs(0xff4caf50);
        touch(backgrounds().findViewById(R.id.linearCamera));
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("obbelio", ((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        editor.imageFile.getParentFile().mkdirs(); // the camera writes its picture there
        try (FileOutputStream out = new FileOutputStream(editor.imageFile)) {
            Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xff2196f3);
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        await(() -> editor.currentPath.endsWith("temp.jpg") && editor.backgroundBitmap.getPixel(1, 1) == 0xff2196f3);
        dialog = backgrounds();
        touch(dialog.findViewById(R.id.linearGradient));
        assertEquals(com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageTwoActivity.class.getName(),
                shadowOf(editor).getNextStartedActivityForResult().intent.getComponent().getClassName());
        touch(dialog.findViewById(R.id.iv_close));
        assertFalse(dialog.isShowing());

        // Graphics: searched, swiped, closed; a graphic of a page on the logo.
        touch(editor.bottomLayout2);
        await(() -> editor.progressDialog != null && editor.progressDialog.isShowing());
        searched(editor.progressDialog, R.id.et_search_graphics, "Ico", editor.graphicsList, editor.applyBitmapFrame);
        swipe(editor.applyBitmapFrame);
        assertTrue(editor.fontList2.get(1).is_selected() && !editor.fontList2.get(0).is_selected());
        touch(editor.progressDialog.findViewById(R.id.iv_close));
        assertFalse(editor.progressDialog.isShowing());
        touch(editor.bottomLayout2);
        await(() -> editor.progressDialog.isShowing());
        pickFirst(editor.applyBitmapFrame, R.id.rcvGraphicsItem);
        await(() -> editor.canvasLayout.getChildCount() == 1);
        // Stickers: searched, swiped, closed.
        touch(editor.bottomToolbar);
        await(() -> editor.loadingDialog2 != null && editor.loadingDialog2.isShowing());
        ChooseFramePhotoJobsTest.drawsFound(editor.loadingDialog2); // the groups drawn are those found, each tapped shows its page
        swipe(editor.pager);
        assertTrue(editor.borderItems.get(1).is_selected() && !editor.borderItems.get(0).is_selected());
        touch(editor.loadingDialog2.findViewById(R.id.iv_close));
        assertFalse(editor.loadingDialog2.isShowing());
        // A sticker of a page: on the logo, and in the saved logo (its pink, 0xe91e63), over the background picked (the camera's 0x2196f3).
        touch(editor.bottomToolbar);
        await(() -> editor.loadingDialog2.isShowing());
        pickFirst(editor.pager, R.id.rcvStickersItem);
        await(() -> editor.canvasLayout.getChildCount() == 2);
        Bitmap saved = EditorJobsTest.saveLogo(editor);
        assertTrue(EditorJobsTest.count(saved, p -> android.graphics.Color.red(p) > 200 && android.graphics.Color.green(p) < 60 && android.graphics.Color.blue(p) > 80) > 1000);
        assertTrue(EditorJobsTest.count(saved, p -> Math.abs(android.graphics.Color.red(p) - 0x21) + Math.abs(android.graphics.Color.green(p) - 0x96)
                + Math.abs(android.graphics.Color.blue(p) - 0xf3) < 30) > saved.getWidth() * saved.getHeight() / 2);
    }

    @Test
    public void aTappedTextIsMovedRecolouredAndStyledByItsToolsAndBackClosesThemThenTheEditor() throws Exception {
        editor.addTextLayout.performClick();
        EditorJobsTest.typeText(editor, "Asha Stores");
        TextStickerView text = (TextStickerView) editor.canvasLayout.getChildAt(0);
        tap(text, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.bottomPanel.isShown()); // its tools
        // Right, Down, Left and Up move it two pixels each.
        float x = text.getX(), y = text.getY();
        touch(editor.findViewById(R.id.moveRightButton));
        touch(editor.findViewById(R.id.moveDownButton));
        assertTrue(text.getX() == x + 2 && text.getY() == y + 2);
        touch(editor.findViewById(R.id.moveLeftButton));
        touch(editor.findViewById(R.id.moveUpButton));
        assertTrue(text.getX() == x && text.getY() == y);
        // A colour of the row, a font, a text background.
        View colours = editor.findViewById(R.id.colorLine);
        tap(colours, colours.getWidth() * 2.5f / 7, colours.getHeight() / 2f); // the third colour
        assertEquals(0xFFF44336, text.getTextInfo().textColor);
        RecyclerView fonts = editor.findViewById(R.id.fontList);
        RecyclerView backgrounds = (RecyclerView) ((ViewGroup) fonts.getParent()).getChildAt(3); // (its adapter numbers it)
        touch(fonts.getChildAt(0));
        assertEquals("fonts/" + editor.fontAdapter2.fonts[0], text.getTextInfo().fontName);
        touch(backgrounds.getChildAt(1));
        assertEquals("btxt1", text.getTextInfo().bgDrawable);
        // More colours opens the colour dialog; Remove background the background remover.
        touch(editor.findViewById(R.id.moreColoursButton));
        assertTrue(editor.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.jaredrummler.android.colorpicker.ColorPickerDialog));
        touch(editor.findViewById(R.id.removeBackgroundButton));
        BusinessJobsTest.started(PremiumBgRemoverActivity.class);
        // Done puts the tools away behind the ✓, which brings them back; Back puts them away, then asks before leaving.
        touch(editor.findViewById(R.id.panelDoneButton));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(editor.bottomPanel.isShown());
        touch(editor.checkImage);
        assertTrue(editor.bottomPanel.isShown());
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.bottomPanel.isShown());
        touch(editor.findViewById(R.id.btnBack));
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        touch(exit.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void theSocialBarEffectsMyIconsMusicAndWatermarkToolsDoTheirJobs() throws Exception {
        // Social: its options and the bar on the logo; each platform's toggle shows its icon, again hides it.
        touch(editor.optionsLayout);
        assertTrue(editor.bottomLayout.isShown() && editor.leftLayout.isShown());
        int[] toggles = {R.id.facebookToggle, R.id.instagramToggle, R.id.linkedinToggle, R.id.twitterToggle, R.id.youtubeToggle};
        ImageView[] icons = {editor.facebookIcon, editor.instagramIcon, editor.linkedinIcon, editor.twitterIcon, editor.youtubeIcon};
        for (int i = 0; i < toggles.length; i++) {
            touch(editor.findViewById(toggles[i]));
            assertTrue(icons[i].isShown());
        }
        touch(editor.findViewById(R.id.youtubeToggle));
        assertFalse(editor.youtubeIcon.isShown());
        // "Icon and name": each platform on shows its name beside its icon, YouTube's (off) none; Top right moves the bar there.
        touch(editor.findViewById(R.id.iconWithName));
        TextView[] names = {(TextView) editor.facebookNameView, (TextView) editor.instagramNameView, (TextView) editor.linkedinNameView, (TextView) editor.twitterNameView};
        namesWhole(names, icons);
        assertFalse(editor.youtubeNameView.isShown());
        touch(editor.findViewById(R.id.rbSideTopRight));
        assertTrue(editor.leftLayout.getTop() == 0 && editor.leftLayout.getRight() == editor.canvasContainer.getWidth());
        namesWhole(names, icons);
        // The icons' and the names' colours.
        touch(editor.findViewById(R.id.iconColourButton));
        app.colorpicker.ColorPickerDialog colours = (app.colorpicker.ColorPickerDialog) ShadowDialog.getLatestDialog();
        colours.pickerView.setColor(0xffe91e63);
        touch(((ViewGroup) colours.pickerView.getParent()).getChildAt(1)); // OK
        assertEquals(0xffe91e63, editor.socialColor);
        assertTrue(editor.facebookIcon.getColorFilter() != null);
        touch(editor.findViewById(R.id.nameColourButton));
        colours = (app.colorpicker.ColorPickerDialog) ShadowDialog.getLatestDialog();
        colours.pickerView.setColor(0xff3f51b5);
        touch(((ViewGroup) colours.pickerView.getParent()).getChildAt(1));
        assertEquals(0xff3f51b5, ((TextView) editor.facebookNameView).getCurrentTextColor());
        // Hide icon takes the bar off the logo; Show icon puts it back.
        touch(editor.socialShowIconText);
        assertTrue(!editor.leftLayout.isShown() && "Show icon".equals(editor.socialShowIconText.getText().toString()));
        touch(editor.socialShowIconText);
        assertTrue(editor.leftLayout.isShown());

        // Effects: an overlay over the logo's picture.
        touch(editor.effectsLayout);
        RecyclerView overlays = (RecyclerView) ((ViewGroup) editor.colorPanel2).getChildAt(0); // (its adapter numbers it)
        touch(overlays.getChildAt(0));
        assertTrue(editor.overlayImage.getDrawable() != null);
        // My icons: a picture added (used as it is, through the crop screen) is listed, and tapped goes on the logo.
        touch(editor.findViewById(R.id.ownIconsTab));
        touch(editor.findViewById(R.id.addOwnIconButton));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, jobs.galleryPicture("icon", 0xff4caf50));
        ChooseEditorFrameJobsTest.cropped(editor, R.id.linearUsethis);
        RecyclerView mine = editor.findViewById(R.id.ownIconsRecycler);
        await(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        clickRow(mine, 0);
        await(() -> editor.canvasLayout.getChildCount() == 1);
        // Music: its panel, whose Close puts it away.
        touch(editor.audioLayout);
        assertTrue(editor.audioPanel.isShown());
        touch(editor.findViewById(R.id.audioCloseButton));
        assertFalse(editor.audioPanel.isShown());
        // The watermark: the remove-watermark dialog, which No thanks closes.
        touch(editor.logoImage2);
        Dialog watermark = ShadowDialog.getLatestDialog();
        touch(watermark.findViewById(R.id.no_thanks));
        assertFalse(watermark.isShowing());
    }

    /** Music: a picked song plays, its bar and time run; the play icon pauses it, and Close stops it and puts the panel away. */
    @Test
    public void aPickedSongPlaysInTheLogoEditor() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(editor.getFilesDir(), "customaudio.mp3").getPath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0)); // Robolectric's player plays nothing: a minute's song
        new VideoJobsTest().pickSong(editor, editor.audioLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        MediaPlayer player = editor.mediaPlayer;
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as a phone's: a released one throws
        assertTrue(player.isPlaying() && editor.audioPanel.isShown());
        assertEquals("00:03", EditorJobsTest.words(editor.audioTimeText));
        assertEquals(3000, editor.musicSeekBar.getProgress(), 1000);
        touch(editor.logoImage); // Pause
        assertFalse(player.isPlaying());
        touch(editor.logoImage); // Play
        assertTrue(player.isPlaying());
        touch(editor.findViewById(R.id.audioCloseButton));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(editor.audioPanel.isShown());
        touch(editor.logoImage); // the top bar's play/pause icon after Close: nothing to pause
        touch(editor.logoImage); // nor to play
        assertTrue(editor.mediaPlayer == null || !editor.mediaPlayer.isPlaying());
    }

    /** A fresh logo saved: its picture's see-through corner holds the ground the editor shows there, not black. */
    /** Logo ▸ Gallery: with no credits Remove background only says so; with credits bought, the picture goes on the logo without its ground for one. */
    @Test
    public void aGalleryPictureGoesOnTheLogoWithoutItsBackgroundForACredit() throws Exception {
        app.prefs.PreferenceStore prefs = new app.prefs.PreferenceStore(editor);
        await(() -> "0".equals(prefs.getString("available_credits"))); // Home's dashboard
        while (shadowOf(editor).getNextStartedActivityForResult() != null) {
            // the screens started before (the editor itself)
        }
        touch(editor.addLogoLayout);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, ChooseEditorFrameJobsTest.groundedPicture());
        touch(editor.imagePickerDialog.findViewById(R.id.linearBgRemove));
        assertEquals("You don't have enough credits to use this bg", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!editor.imagePickerDialog.isShowing() && shadowOf(editor).peekNextStartedActivityForResult() == null);

        long credits = ChooseEditorFrameJobsTest.creditsBought(prefs);
        editor = jobs.logoEditor(); // opened from Home again, whose dashboard records them
        await(() -> String.valueOf(credits).equals(prefs.getString("available_credits")));
        while (shadowOf(editor).getNextStartedActivityForResult() != null) ; // the screens started before (the editor itself)
        touch(editor.addLogoLayout);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, ChooseEditorFrameJobsTest.groundedPicture());
        assertEquals("Available credits: " + credits, EditorJobsTest.words(editor.imagePickerDialog.findViewById(R.id.tvbgRemoveCredit)));
        ChooseEditorFrameJobsTest.cropped(editor, R.id.linearBgRemove);
        await(() -> editor.canvasLayout.getChildCount() == 1);
        assertTrue(ChooseEditorFrameJobsTest.groundGone(android.graphics.BitmapFactory.decodeFile(((app.editor.view.ComponentView) editor.canvasLayout.getChildAt(0)).stickerPath)));
        ChooseEditorFrameJobsTest.assertOneCreditSpent(prefs, credits);
    }

    /** Logo ▸ Camera, the camera refused once before (Android then asks for a reason first): the camera is asked for again, and allowed, it opens. */
    @Test
    public void aCameraRefusedOnceIsAskedForAgainAndOpensWhenAllowed() throws Exception {
        java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null); // Home's permission request answered (Dexter serves one at a time)
        shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA, true);
        while (shadowOf(editor).getNextStartedActivityForResult() != null) ; // the screens started before (the editor itself)
        touch(editor.addLogoLayout);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera));
        com.karumi.dexter.DexterActivity permissions = org.robolectric.Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(permissions).getLastRequestedPermission();
        assertTrue(asked != null && java.util.Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.CAMERA));
        permissions.onRequestPermissionsResult(asked.requestCode, new String[]{android.Manifest.permission.CAMERA}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(editor).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aSeeThroughCornerIsSavedAsTheEditorShowsIt() throws Exception {
        View screen = editor.getWindow().getDecorView();
        Bitmap shown = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(shown));
        int[] at = new int[2];
        editor.canvasContainer.getLocationInWindow(at);
        int ground = shown.getPixel(at[0] + 2, at[1] + 2), corner = EditorJobsTest.saveLogo(editor).getPixel(1, 1);
        android.util.TypedValue theme = new android.util.TypedValue();
        editor.getTheme().resolveAttribute(android.R.attr.colorBackground, theme, true);
        assertEquals(theme.data & 0xffffff, ground & 0xffffff); // the screen's ground (light or dark by the hour), through the stand-in logo art's corner
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(ground >> shift & 0xff, corner >> shift & 0xff, 4);
        }
    }
}
