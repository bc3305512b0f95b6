package com.obbelio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.ObbeLio;
import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoNew;
import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.ThumbnailJobsTest;
import com.obbelio.app.photo.ZaldeRiaActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

import app.business.BusinessListFragment;
import app.business.HomeFragment;
import app.business.SelectVideoFragment;
import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

/**
 * The first commit's parts that the screens written here create: the song list's own
 * song and its cut, the business edit's category picture and top-bar Save, the poster editor's
 * touched text or sticker, a festival's personalized video song, the slide-length screen's
 * clearing, the logo's share screen offering a plan; each from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen
public class WrittenScreensJobsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = new PreferenceStore(app);

    /** A drag of the view, from its middle by dx, as a finger makes it on the screen. */
    private static void drag(View view, float dx) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first text field in a view. */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Signed in, Home ▸ Tools ▸ Custom video as a business video: the editor, its clip given. */
    private static Activity customVideoEditor(VideoJobsTest video) throws Exception {
        video.signIn();
        video.toolsTile(video.home(), R.id.linearCustomVideo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick(); // as a business video
        Activity editor = video.start(BusinessJobsTest.started(Custom_VidAct2_Editor.class));
        Intent clip = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(clip, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video.clip())));
        return editor;
    }

    /**
     * Home ▸ Tools ▸ Custom video ▸ the editor's Music: with no connection the song list says so; then My audio's
     * 10 s song, cut from 3 s to 7 s with its markers (Rewind and Forward, nothing playing, give them the focus), plays
     * from 3 s and stops at 7 s, Rewind goes back no further
     * than 3 s, Forward no further than 7 s, and Save hands the 4 s cut to the editor.
     */
    @Test
    public void mySongIsCutBetweenItsMarkersPlaysFromTheStartMarkerAndIsSaved() throws Exception {
        VideoJobsTest video = new VideoJobsTest();
        Activity editor = customVideoEditor(video);

        String address = System.getProperty("obbelio.server");
        System.setProperty("obbelio.server", "http://127.0.0.1:9"); // no connection
        ObbeLio.dialog = null; // a fresh process
        editor.findViewById(R.id.musicTab).performClick();
        Intent music = shadowOf(editor).getNextStartedActivityForResult().intent;
        SongListActivity offline = (SongListActivity) video.start(music);
        VideoJobsTest.await(() -> ObbeLio.dialog != null && ObbeLio.dialog.isShowing());
        System.setProperty("obbelio.server", address);
        ObbeLio.dialog.findViewById(R.id.rlLottie).performClick();
        ObbeLio.dialog = null;
        EditorJobsTest.touch(offline.findViewById(R.id.songBack));
        assertTrue(offline.isFinishing());

        SongListActivity songs = (SongListActivity) video.start(music);
        VideoJobsTest.await(() -> !songs.songList.isEmpty());
        File mp3 = new File(app.getCacheDir(), "tone.mp3");
        new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=10", mp3.getPath()).start().waitFor();
        Uri picked = Uri.parse("content://picker.test/audio/7");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new java.io.FileInputStream(mp3);
            } catch (java.io.FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0)); // Robolectric's player reads nothing
        EditorJobsTest.touch(songs.findViewById(R.id.songPickAudio));
        Intent pick = shadowOf(songs).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT + " audio/*", pick.getAction() + " " + pick.getType());
        shadowOf(songs).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        drag(songs.startMarker, 300); // a pixel a hundredth of a second: to 3 s
        drag(songs.endMarker, -300); // to 7 s
        EditorJobsTest.touch(songs.findViewById(R.id.songRewind)); // nothing plays: the start marker takes the focus, then the end marker
        assertTrue(songs.startMarker.isFocused());
        EditorJobsTest.touch(songs.findViewById(R.id.songForward));
        assertTrue(songs.endMarker.isFocused());

        EditorJobsTest.touch(songs.findViewById(R.id.songPlay));
        assertEquals(3000, songs.player.getCurrentPosition(), 100); // as the player's clock runs on
        assertEquals(255, songs.statusImage.getImageAlpha()); // the playing icon
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(songs.isPlaying);
        assertEquals(7000, songs.player.getCurrentPosition(), 100);
        assertEquals(0, songs.statusImage.getImageAlpha());
        EditorJobsTest.touch(songs.findViewById(R.id.songPlay));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        EditorJobsTest.touch(songs.findViewById(R.id.songRewind));
        assertEquals(3000, songs.player.getCurrentPosition(), 100); // 5 s back from 4.5 s: the start marker
        EditorJobsTest.touch(songs.findViewById(R.id.songForward));
        assertEquals(7000, songs.player.getCurrentPosition(), 100); // 5 s on: the end marker

        EditorJobsTest.touch(songs.findViewById(R.id.songSave));
        VideoJobsTest.await(songs::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(songs).getResultCode());
        assertEquals(4.0, VideoJobsTest.length(VideoJobsTest.probe(new File(app.getFilesDir(), "customaudio.mp3"))), 0.15);
    }

    /** The song list's My audio: a song of the phone that cannot be read: its failure's OK closes the list. */
    @Test
    public void aSongThatCannotBeReadClosesTheSongListOnOk() throws Exception {
        VideoJobsTest video = new VideoJobsTest();
        Activity editor = customVideoEditor(video);
        editor.findViewById(R.id.musicTab).performClick();
        SongListActivity songs = (SongListActivity) video.start(shadowOf(editor).getNextStartedActivityForResult().intent);
        EditorJobsTest.touch(songs.findViewById(R.id.songPickAudio));
        shadowOf(songs).receiveResult(shadowOf(songs).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picker.test/audio/8"))); // nothing to read there
        AlertDialog failure = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.read_error), ((TextView) failure.findViewById(android.R.id.message)).getText().toString());
        EditorJobsTest.touch(failure.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(songs.isFinishing());
    }

    /** Profile ▸ My businesses ▸ Edit: the category's picture opens the category picker; the pick shows, and Save on the top bar keeps it. */
    @Test
    public void theBusinessCategoryPictureOpensThePickerAndTheTopBarsSaveKeepsThePick() throws Exception {
        BusinessJobsTest.phone(app);
        String token = BusinessJobsTest.signIn(prefs, "").getToken();
        BusinessJobsTest.currentBusiness(prefs, token);
        MyBusinessActivity mine = Robolectric.buildActivity(MyBusinessActivity.class,
                PaymentJobsTest.fromHome(R.id.nav_profile, "AccountFragment", R.id.linearBusinessList, MyBusinessActivity.class)).setup().get();
        RecyclerView list = BusinessJobsTest.page(mine, BusinessListFragment.class).findViewById(R.id.lvdata);
        BusinessJobsTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        BusinessJobsTest.row(list, 0).findViewById(R.id.profileEdit).performClick();
        ActivityController<UpdateBusinessActivity> live = Robolectric.buildActivity(UpdateBusinessActivity.class,
                BusinessJobsTest.started(UpdateBusinessActivity.class)).setup();
        UpdateBusinessActivity edit = live.get();

        EditorJobsTest.touch(edit.findViewById(R.id.ivBusinessCategory));
        Intent picker = BusinessJobsTest.started(SelectBusinessCategoryActivitty.class);
        assertEquals(2, picker.getIntExtra("category_type", 0)); // picked for the edit screen
        live.pause();
        SelectBusinessCategoryActivitty categories = Robolectric.buildActivity(SelectBusinessCategoryActivitty.class, picker).setup().get();
        RecyclerView rows = categories.findViewById(R.id.lvdata);
        BusinessJobsTest.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2);
        BusinessJobsTest.row(rows, 2).findViewById(R.id.linearmain).performClick();
        BusinessJobsTest.await(categories::isFinishing);
        live.resume();
        assertEquals("Education", ((TextView) edit.findViewById(R.id.tvCategory)).getText().toString());
        android.widget.ImageView picture = edit.findViewById(R.id.ivBusinessCategory);
        BusinessJobsTest.await(() -> { // the category's picture (the stand-in's red disc), not the grey placeholder
            Bitmap shown = ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap();
            int[] pixels = new int[shown.getWidth() * shown.getHeight()];
            shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
            return java.util.Arrays.stream(pixels).anyMatch(p -> Color.red(p) > 200 && Color.green(p) < 120 && Color.alpha(p) > 200);
        });

        EditorJobsTest.touch(edit.findViewById(R.id.tvSave));
        BusinessJobsTest.await(() -> {
            try {
                return "Education".equals(ApiClient.getRestApis().getAllMyBusiness(token, "").execute().body().getData().get(0).getBusiness_category());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }

    /** Thumbnail maker ▸ a poster with a text and a sticker: the one touched is the one selected, the text with its panel. */
    @Test
    public void theTextOrStickerTouchedOnThePosterIsSelectedWithItsPanel() throws Exception {
        PosterActivity poster = ThumbnailJobsTest.coverPoster(new ThumbnailJobsTest().backgroundOfColour(Color.WHITE));
        EditorJobsTest.touch(poster.findViewById(R.id.btn_add_text));
        AlertDialog words = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(words.getWindow().getDecorView()).setText("Sale");
        words.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditorJobsTest.touch(poster.findViewById(R.id.btn_sticker));
        ThumbnailJobsTest.tapRow(poster.optionsLayout, 0);
        TextStickerView text = null;
        ComponentView sticker = null;
        for (int i = 0; i < poster.stickerContainer.getChildCount(); i++) {
            View child = poster.stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) text = (TextStickerView) child;
            if (child instanceof ComponentView) sticker = (ComponentView) child;
        }
        assertEquals(View.GONE, poster.editPanel.getVisibility()); // the new sticker is the selected one

        EditorJobsTest.tap(text, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text.getBorderVisibility() && !sticker.getBorderVisibility());
        assertEquals(View.VISIBLE, poster.editPanel.getVisibility());
        EditorJobsTest.tap(sticker, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sticker.getBorderVisibility() && !text.getBorderVisibility());
        assertEquals(View.GONE, poster.editPanel.getVisibility());
    }

    /**
     * Home ▸ a festival ▸ Personalized ▸ my business: a video's song parts are joined, in the order of their numbers (2 before 10), into one song
     * that plays; Next opens the video frame editor for the business, which plays that song and saves the video with it.
     */
    @Test
    public void aPersonalizedVideosSongPartsAreJoinedPlayedAndHandedToTheFrameEditor() throws Exception {
        VideoJobsTest video = new VideoJobsTest();
        video.signIn();
        HomeActivity home = video.home();
        // A political profile too, and both names spoken (Profile ▸ Business audio), as the personalized videos ask.
        String token = prefs.getString("user_token");
        ApiClient.getRestApis().addPoliticalBusinessWatermarkString("", "Asha Rao", "MLA", "9876500000", "", "1",
                "", "", "", "", "", token, "0", "0", "0", "0", "0", "0", "", "", "", "", "", "").execute();
        ApiClient.getRestApis().generateBusinessNameAudio(token, "1", "1", "Asha Stores",
                String.valueOf(new com.google.gson.Gson().fromJson(prefs.getString("current_business"), app.model.BusinessInfo.class).getBusi_id())).execute();
        ApiClient.getRestApis().generateBusinessNameAudio(token, "1", "2", "Asha Rao",
                ApiClient.getRestApis().getmyAllPoliticalBusinessList(token, "").execute().body().getBusiness_list().get(0).getPb_id()).execute();
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        VideoJobsTest.await(() -> dashboard.festivalList.getAdapter() != null && dashboard.festivalList.getAdapter().getItemCount() > 0);
        BusinessJobsTest.row(dashboard.festivalList, 0).performClick();
        ChoosePhotoActivity posts = (ChoosePhotoActivity) video.start(BusinessJobsTest.started(ChoosePhotoActivity.class));
        VideoJobsTest.await(() -> ChoosePhotoActivity.pagerAdapter.getCount() > 2);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        EditorJobsTest.touch(posts.findViewById(R.id.linearPersonalizedVideo));
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick(); // my business
        VideoJobsTest.await(() -> SelectVideoFragment.adapter != null && SelectVideoFragment.adapter.getItemCount() > 0);
        assertEquals(ChoosePhotoActivity.pagerAdapter.getCount() - 1, posts.viewPager.getCurrentItem()); // the personalized page
        BusinessJobsTest.row(SelectVideoFragment.recyclerView, 0).performClick();
        File song = new File(app.getFilesDir(), "outputmainBusiness.mp3");
        VideoJobsTest.await(() -> ChoosePhotoActivity.isCustomAudio);
        assertEquals("[2, 10]", String.valueOf(ChoosePhotoActivity.audioList.stream().map(part -> part.getOrder_number()).collect(java.util.stream.Collectors.toList()))); // by their numbers
        assertEquals(2.1, VideoJobsTest.length(VideoJobsTest.probe(song)), 0.15); // the two 1 s parts
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(song.getPath()), shadowOf(ChoosePhotoActivity.mediaPlayer).getDataSource());

        EditorJobsTest.touch(posts.findViewById(R.id.btn_next));
        Intent frameEditor = BusinessJobsTest.started(CustomChooseVideoFrameActivity.class);
        assertTrue(frameEditor.getBooleanExtra("mergeAudio", false));
        assertEquals("normal", frameEditor.getStringExtra("user_business_type"));
        // The editor plays the joined song, and the saved video carries it (the clip's own sound is silent).
        CustomChooseVideoFrameActivity editor = (CustomChooseVideoFrameActivity) video.start(frameEditor);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(song.getPath()), shadowOf(editor.mediaPlayer).getDataSource());
        assertTrue(editor.mediaPlayer.isPlaying());
        EditorJobsTest.touch(editor.findViewById(R.id.saveButton));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the save runs after its delay
        File saved = new File(BusinessJobsTest.started(SaveAndShareActivity.class).getStringExtra("uri"));
        assertEquals(loudness(song), loudness(saved), 3);
    }

    /** The mean loudness of a file's sound, in dB, as ffmpeg's volumedetect reads it. */
    private static double loudness(File media) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-i", media.getPath(), "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        java.util.regex.Matcher mean = java.util.regex.Pattern.compile("mean_volume: (\\S+) dB").matcher(new String(p.getInputStream().readAllBytes()));
        assertTrue(mean.find());
        return Double.parseDouble(mean.group(1));
    }

    /** Home ▸ Tools ▸ Image to video ▸ three photos ▸ Next: the slide-length screen clears the videos made before. */
    @Test
    public void theSlideLengthScreenClearsTheVideosMadeBefore() throws Exception {
        VideoJobsTest video = new VideoJobsTest();
        video.signIn();
        File earlier = new File(app.getFilesDir(), "videos/photos_1.mp4"); // as an earlier video's making left it
        earlier.getParentFile().mkdirs();
        java.nio.file.Files.write(earlier.toPath(), new byte[]{1, 2, 3});
        Activity swapper = video.threePhotosInTheSwapper();
        swapper.findViewById(R.id.swapNext).performClick();
        assertTrue(video.start(shadowOf(swapper).getNextStartedActivity()) instanceof ZaldeRiaActivity);
        VideoJobsTest.await(() -> !earlier.exists());
    }

    /** Home ▸ Create logo ▸ a logo ▸ Save, with no plan and the free posts used: the share screen offers the plan. */
    @Test
    public void theLogosShareScreenOffersThePlanOnceTheFreePostsAreUsed() throws Exception {
        EditorJobsTest logos = new EditorJobsTest();
        logos.signIn();
        for (int post = 0; post < 5; post++) {
            ApiClient.getRestApis().getUpdatedLimit(prefs.getString("user_token")).execute();
        }
        CustomLogoFrameEditorActivity editor = logos.logoEditor();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.saveButton).performClick();
        CustomChooseFramePhotoActivityNewLogo logo = Robolectric.buildActivity(CustomChooseFramePhotoActivityNewLogo.class,
                BusinessJobsTest.started(CustomChooseFramePhotoActivityNewLogo.class)).setup().get();
        Intent crop = BusinessJobsTest.started(CropActivityTwoNew.class);
        CropActivityTwoNew cropper = Robolectric.buildActivity(CropActivityTwoNew.class, crop).setup().get();
        cropper.squareButton.performClick();
        cropper.doneButton.performClick();
        ShareFlowTest.picturesOnDevice();
        shadowOf(logo).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(0, prefs.getInt("free_limit")); // as Home stored it
        SaveAndShareActivityLogo share = Robolectric.buildActivity(SaveAndShareActivityLogo.class,
                BusinessJobsTest.started(SaveAndShareActivityLogo.class)).setup().get();

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.buy_premium_message), ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent plans = BusinessJobsTest.started(PremiumActivity.class);
        assertEquals("1", plans.getStringExtra("plan_id")); // the business's plan
        assertTrue(share.isFinishing());
    }
}
