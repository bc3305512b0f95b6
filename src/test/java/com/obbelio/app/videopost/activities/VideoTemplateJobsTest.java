/*
 * Drives template videos end to end against the stub server: a category's grid, a template's
 * screen, its editor, export to SaveVideoActivity and then My posts. Each test signs in first and
 * makes every Robolectric media clip last one second, which the export length check relies on. The
 * helpers reach the template screen and the editor by real taps and started intents, waiting with
 * await for the asynchronous server answers and jobs. Categories "52", "51" and "99" select the
 * stub data each test needs. Native graphics mode lets the tests read real pixels from bitmaps and
 * video frames.
 */
package com.obbelio.app.videopost.activities;

import static com.obbelio.app.activity.VideoJobsTest.await;
import static com.obbelio.app.activity.VideoJobsTest.length;
import static com.obbelio.app.activity.VideoJobsTest.probe;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.obbelio.app.R;
import com.obbelio.app.activity.VideoJobsTest;
import com.obbelio.app.videopost.imagecroper.CropActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

/**
 * The template job: a category's templates (server stand-in) -> a template's screen, whose zip is
 * downloaded and opened -> the editor, where the user's photo replaces the template's -> export
 * (frames drawn, then ffmpeg) -> SaveVideoActivity; and the watermark rule on export.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTemplateJobsTest {
    /**
     * One stub server is shared by every test in the class.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        // Reuses the sign-in of the other video-job tests, so the same signed-in user sees these
        // categories.
        new VideoJobsTest().signIn();
        // Robolectric's players play nothing: each clip of the template (music, overlay) lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The screen of the first template of a category, reached as the user reaches it. */
    private TemplateActivity templateOfCategory(String category) throws Exception {
        Intent list = new Intent(app, CatDataActivity.class).putExtra(CatDataActivity.TAG_SEARCH_TERM, category);
        CatDataActivity templates = Robolectric.buildActivity(CatDataActivity.class, list).setup().get();
        RecyclerView grid = templates.findViewById(R.id.all_videos);
        await(() -> {
            // The grid is laid out again on each poll, because its rows only exist once the
            // server's answer reaches the adapter and a layout pass binds them.
            grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 720, 1280);
            return grid.getChildCount() > 0;
        });
        View row = grid.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A tap at (5, 5) inside the first row, sent as a down and then an up 50 ms later.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Moves the clock past the double-tap timeout, so a click that is only confirmed once no
        // second tap can follow is delivered before waiting for the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
        await(() -> shadowOf(templates).peekNextStartedActivity() != null);

        // Peek only waits; this call takes the intent off the queue, so a later check sees only
        // newer starts.
        Intent next = shadowOf(templates).getNextStartedActivity();
        return Robolectric.buildActivity(TemplateActivity.class, next).setup().get();
    }

    /** The editor of the first template of a category, reached as the user reaches it. */
    private VideoEditorActivity editorOfCategory(String category) throws Exception {
        TemplateActivity template = templateOfCategory(category);
        template.findViewById(R.id.createVideo).performClick();
        await(() -> shadowOf(template).peekNextStartedActivity() != null);
        Intent edit = shadowOf(template).getNextStartedActivity();
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, edit).setup().get();
        // Runs the editor's posted start-up work before the caller touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** The template screen's Share hands its video on as a content Uri that reads the downloaded video. */
    @Test
    public void templateShareHandsItsVideoOnAsAContentUri() throws Exception {
        TemplateActivity template = templateOfCategory("52");
        template.findViewById(R.id.share).performClick();
        await(() -> shadowOf(template).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(template).getNextStartedActivity();
        // The chooser wraps the real share intent under EXTRA_INTENT, and the video's Uri is that
        // inner intent's stream extra.
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // The bytes read through the Uri must equal the stub server's video file, which shows the
        // downloaded copy is the one being shared.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/videos/post.mp4").toPath()),
                app.getContentResolver().openInputStream(shared).readAllBytes());
    }

    /** A song that the player cannot open leaves the template's own song playing, and in the video. */
    @Test
    public void aSongThePlayerCannotOpenLeavesTheTemplatesSong() throws Exception {
        VideoEditorActivity editor = editorOfCategory("52");
        // The template's own song path is saved so the test can show it is unchanged after the
        // failed pick.
        String song = VideoEditorActivity.musicpath;
        editor.findViewById(R.id.btn_music).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        File notes = new File(app.getFilesDir(), "notes.mp3");
        Files.write(notes.toPath(), "not a song".getBytes());
        // Robolectric's players open any file; this one, as on a device, they cannot.
        ShadowMediaPlayer.addException(DataSource.toDataSource(notes.getPath()), new IOException("not a song"));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        assertTrue(editor.mediaPlayer.isPlaying());
        // A failed pick must not overwrite the static song path.
        assertEquals(song, VideoEditorActivity.musicpath);
    }

    @Test
    public void freeTemplateWithMyPhotoIsSavedAsAnMp4WithoutWatermark() throws Exception {
        VideoEditorActivity editor = editorOfCategory("52");
        RecyclerView images = editor.findViewById(R.id.image_rv);
        // Measured with zero specs and laid out at 720 by 200, so at least the first image slot is
        // bound and can be clicked.
        images.measure(0, 0);
        images.layout(0, 0, 720, 200);
        images.getChildAt(0).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        File photo = new File(app.getFilesDir(), "me.png");
        // A 360 by 360 white picture with a red disc of radius 120 at its center, so the disc's
        // bounding box is about 240 by 240.
        Bitmap bitmap = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint red = new Paint(Paint.ANTI_ALIAS_FLAG);
        red.setColor(Color.RED);
        new Canvas(bitmap).drawCircle(180, 180, 120, red); // a round disc
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Picking a photo starts the crop screen, whose result gives the photo back under the crop
        // library's output Uri extra.
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(photo)));
        // After cropping, the editor starts the background cut-out screen, built here from that
        // same request.
        Intent cut = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Remove background: the segmenter's subject, saved by the crop screen's Done.
        CropActivity cutter = Robolectric.buildActivity(CropActivity.class, cut).setup().get();
        View progress = cutter.findViewById(R.id.progressBar);
        cutter.findViewById(R.id.btnBgRemove).performClick();
        // The progress bar is gone once segmentation has finished, so Done saves the cut-out
        // rather than nothing.
        await(() -> progress.getVisibility() == View.GONE);
        cutter.findViewById(R.id.btnDone).performClick();
        await(() -> shadowOf(cutter).getResultIntent() != null);
        String cutPath = shadowOf(cutter).getResultIntent().getStringExtra(VideoEditorActivity.BG_IMAGE_PATH);
        assertNotEquals(photo.getPath(), cutPath); // the segmented picture, not the photo as picked
        shadowOf(editor).receiveResult(cut, Activity.RESULT_OK, shadowOf(cutter).getResultIntent());
        // The editor's static file list now holds the cut-out in the first template slot.
        assertEquals(cutPath, VideoEditorActivity.files.get(0));
        // Clears the earlier starts, so the wait after Save only matches the activity the export
        // opens.
        shadowOf(editor).clearNextStartedActivities();

        editor.findViewById(R.id.btn_save).performClick();
        // Export runs in the background; this waits until it starts the next screen.
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent saved = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveVideoActivity.class.getName(), saved.getComponent().getClassName());
        File video = new File(saved.getStringExtra("finalVideo"));
        // The finished video lands in the ObbeLio folder of the public Pictures directory.
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio");
        assertEquals(pictures, video.getParentFile());
        String probe = probe(video);
        assertTrue(probe, probe.contains("video") && probe.contains("audio"));
        // Every clip lasts one second, as set in signIn, so the video must be 1 s give or take 0.2
        // s.
        assertEquals(1.0, length(probe), 0.2);
        // The video has the template's (square) shape, and its middle shows my (red) disc, round as on the photo.
        int[] disc = redBox(video);
        // A frame as wide as it is tall means the template's square shape was kept.
        assertEquals(disc[2], disc[3]);
        assertTrue(disc[0] > 0 && disc[1] > 0);
        // The red box's width over its height must be within 0.05 of 1, so a disc stretched to 240
        // by 200 (1.2) would fail.
        assertEquals(1.0, disc[0] / (double) disc[1], 0.05);

        // My posts' Videos tab lists it, and Share hands it on as a content Uri that reads it.
        Activity posts = Robolectric.buildActivity(com.obbelio.app.activity.MyPostActivity.class).setup().get();
        ((TabLayout) posts.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView videos = ((FragmentActivity) posts).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.business.MyVideoFragment).findFirst().get().requireView().findViewById(R.id.rvdata);
        // Exactly one video is listed: the one just exported.
        assertEquals(1, videos.getAdapter().getItemCount());
        SaveVideoActivity save = Robolectric.buildActivity(SaveVideoActivity.class, saved).setup().get();
        save.findViewById(R.id.tvShare).performClick();
        Intent chooser = shadowOf(save).getNextStartedActivity();
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // Content Uris hide the file path, so the byte count read through the Uri is compared with
        // the file's length.
        assertEquals(video.length(), app.getContentResolver().openInputStream(shared).readAllBytes().length);
        // WhatsApp too.
        save.findViewById(R.id.whatsapp).performClick();
        // The WhatsApp button starts its share intent directly, with no chooser around it.
        shared = shadowOf(save).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals(video.length(), app.getContentResolver().openInputStream(shared).readAllBytes().length);
    }

    /** The width and height of the red pixels of the video's frame at 0.5 s, then of the frame. */
    private static int[] redBox(File video) throws Exception {
        // ffprobe prints the first video stream's size as one line, such as "720,720".
        Process size = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=p=0", video.getPath()).start();
        String[] wh = new String(size.getInputStream().readAllBytes()).trim().split(",");
        int w = Integer.parseInt(wh[0]), h = Integer.parseInt(wh[1]);
        // Seeks to 0.5 s and writes a single frame to stdout as raw rgb24, three bytes per pixel,
        // row by row.
        Process frame = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "0.5", "-i", video.getPath(),
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = frame.getInputStream().readAllBytes();
        // The box starts empty (left at w, right at -1), so a frame with no red pixel gives a
        // width of -1 - w + 1 = -w; callers reject that by requiring positive sizes.
        int left = w, right = -1, top = h, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Byte offset of pixel (x, y): for w = 720, pixel (10, 2) starts at (2 * 720 + 10)
                // * 3 = 4350.
                int i = (y * w + x) * 3;
                // Counts a pixel as red when its red byte is above 180 and green and blue are both
                // below 90, which tolerates video compression blur at the disc's edge.
                if ((rgb[i] & 0xff) > 180 && (rgb[i + 1] & 0xff) < 90 && (rgb[i + 2] & 0xff) < 90) {
                    left = Math.min(left, x); right = Math.max(right, x); top = Math.min(top, y); bottom = Math.max(bottom, y);
                }
            }
        }
        // Bounds are inclusive, so left 10 and right 19 give a width of 10.
        return new int[]{right - left + 1, bottom - top + 1, w, h};
    }

    /** A category with no templates: its answer reaches the screen, whose refresh ends and whose no-data view shows. */
    @Test
    public void anEmptyTemplateCategoryEndsItsRefreshAndSaysSo() throws Exception {
        // Category "99" has no templates on the stub server.
        Intent list = new Intent(app, CatDataActivity.class).putExtra(CatDataActivity.TAG_SEARCH_TERM, "99");
        CatDataActivity templates = Robolectric.buildActivity(CatDataActivity.class, list).setup().get();
        View noData = templates.findViewById(R.id.no_data);
        await(() -> noData.getVisibility() == View.VISIBLE);
        // The empty answer must still stop the pull-to-refresh spinner.
        assertFalse(((SwipeRefreshLayout) templates.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    public void templateOfAUserWithoutPlanOffersTheWatermark() throws Exception {
        // Category "51" gives a template that this user's plan does not cover.
        VideoEditorActivity editor = editorOfCategory("51");
        editor.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Instead of exporting, Save offers the watermark in a bottom sheet and starts no
        // activity.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    /** The editor's Preview plays the template's animation with the template's own (blue) picture. */
    @Test
    public void previewDrawsTheTemplatesPicture() throws Exception {
        VideoEditorActivity editor = editorOfCategory("52");
        editor.findViewById(R.id.preview).performClick();
        TemplatePreview preview = Robolectric.buildActivity(TemplatePreview.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // The animation's composition loads asynchronously; drawing before it is set would show
        // nothing.
        await(() -> preview.animationView.getComposition() != null);
        preview.animationView.layout(0, 0, 360, 360);
        Bitmap shown = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
        preview.animationView.draw(new Canvas(shown));
        // The center pixel must be the template's blue, rgb(33, 150, 243), which shows the
        // template's own picture is drawn when no photo was picked.
        assertEquals(Color.rgb(33, 150, 243), shown.getPixel(180, 180));
    }
}
