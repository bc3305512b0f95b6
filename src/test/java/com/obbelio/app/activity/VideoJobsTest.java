package com.obbelio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.R;
import com.obbelio.app.customeditor.textmodule.TextActivity;
import com.obbelio.app.photo.VideoMakerActivity;
import com.obbelio.app.photo.ZaldeRiaActivity;
import com.obbelio.app.photo.swap.SwapperActivity;

import org.junit.Before;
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

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.business.HomeFragment;
import app.business.SelectVideoFragment2;
import app.editor.text.TextStickerView;
import app.fragment.FragmentSwitcher;
import app.model.LoginResponse;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

/**
 * The video jobs from a signed-in session with a business and its frames, through the screens the
 * app opens, the server stand-in (songs) and the machine's ffmpeg: each made mp4 is read by ffprobe.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoJobsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = new PreferenceStore(app);

    /** Runs the main looper (and its clock) until the condition holds: ffmpeg and downloads run on threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** ffprobe's "duration,streams" of a video: its length in seconds and whether it has sound. */
    public static String probe(File video) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type",
                "-of", "csv=p=0", video.getPath()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim().replace('\n', ',');
        p.waitFor();
        return out;
    }

    public static double length(String probe) {
        String[] parts = probe.split(",");
        return Double.parseDouble(parts[parts.length - 1]);
    }

    /** The session a phone log-in leaves, with a business whose frames the app has stored. */
    @Before
    public void signIn() throws Exception {
        BusinessJobsTest.phone(app);
        String mobile = "98765" + (System.nanoTime() % 100000 + 100000);
        ApiClient.getRestApis().sendLoginOTP("+91", mobile, "1", "test-device", "Android", "t").execute();
        LoginResponse login = ApiClient.getRestApis()
                .login(mobile, "test-device", "Android", "+91", ServerRule.otp(mobile), "t", "1").execute().body();
        prefs.putString("user_token", login.getToken());
        prefs.putString("user_country", "1");
        String frame = "[{\"frame_name\":\"Classic\",\"frame_image\":\"" + ServerRule.url() + "/files/images/frame.png\"}]";
        prefs.putString("dynamic_frame_list_light", frame);
        prefs.putString("dynamic_political_frame_list_light", frame);
        prefs.putString("current_business", "{\"busi_name\":\"Asha Stores\",\"favourite_frames\":\"1\"}");
        prefs.putString("current_political_business", "{\"pb_name\":\"Asha\",\"favourite_frames\":\"4\"}");
    }

    /** My own clip: 2 s, 480x270, white (the frame's dark texts show on it). */
    File clip() throws Exception {
        File clip = new File(app.getFilesDir(), "wide.mp4");
        new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=white:size=480x270:rate=25:duration=2",
                "-c:v", "mpeg4", clip.getPath()).start().waitFor();
        return clip;
    }

    /** Whether the canvas holds a text view of the frame with that text. */
    public static boolean hasText(ViewGroup canvas, String text) {
        for (int i = 0; i < canvas.getChildCount(); i++) {
            View child = canvas.getChildAt(i);
            if (child instanceof TextStickerView && text.equals(((TextStickerView) child).getTextInfo().text)) return true;
        }
        return false;
    }

    /** Width over height of the box round the dark (text) pixels of a picture, or of a video's frame at 1 s. */
    public static double darkAspect(File media) throws Exception {
        Process size = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=p=0", media.getPath()).start();
        String[] wh = new String(size.getInputStream().readAllBytes()).trim().split(",");
        int w = Integer.parseInt(wh[0]), h = Integer.parseInt(wh[1]);
        Process frame = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", media.getName().endsWith(".mp4") ? "1" : "0", "-i", media.getPath(),
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgba", "-").start();
        byte[] px = frame.getInputStream().readAllBytes();
        int left = w, right = -1, top = h, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = (y * w + x) * 4;
                if ((px[i + 3] & 0xff) > 128 && (px[i] & 0xff) + (px[i + 1] & 0xff) + (px[i + 2] & 0xff) < 450) {
                    left = Math.min(left, x); right = Math.max(right, x); top = Math.min(top, y); bottom = Math.max(bottom, y);
                }
            }
        }
        assertTrue("no text on " + media, right >= 0);
        return (right - left + 1.0) / (bottom - top + 1.0);
    }

    /** Share on the save screen hands the video on as a content Uri of the app's FileProvider that reads the file. */
    private void assertShares(Intent saveScreen, File video) throws Exception {
        Activity save = start(saveScreen);
        save.findViewById(R.id.btnshare).performClick();
        Intent chooser = shadowOf(save).getNextStartedActivity();
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals(video.length(), app.getContentResolver().openInputStream(shared).readAllBytes().length);
    }

    /** Left, Up, Right and Down each stand whole on one line, and the Size and Opacity bars beside them keep a share of the row. */
    private static void assertMoveWordsWhole(Activity editor) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.leftButton, R.id.upButton, R.id.rightButton, R.id.downButton}) {
            TextView word = editor.findViewById(id);
            assertEquals(word.getText() + " is broken", 1, word.getLayout().getLineCount());
        }
        View row = (View) editor.findViewById(R.id.sizeBar).getParent();
        for (int id : new int[] {R.id.sizeBar, R.id.opacityBar}) assertTrue(editor.findViewById(id).getWidth() >= row.getWidth() / 6);
    }

    /** Each social icon and name within the video, the name on one line, whole or shortened at its end; LinkedIn's icon's middle on the video. */
    private static int[] socialBarWithinTheVideo(Custom_VidAct2_Editor editor) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] video = new int[2], at = new int[2];
        editor.canvasLayout.getLocationInWindow(video);
        for (int id : new int[] {R.id.socialFbName, R.id.socialInstaName, R.id.socialTwitterName, R.id.socialYoutubeName, R.id.socialLinkedinName}) {
            TextView name = editor.findViewById(id);
            ViewGroup bar = (ViewGroup) name.getParent();
            for (View shown : new View[] {bar.getChildAt(bar.indexOfChild(name) - 1), name}) {
                shown.getLocationInWindow(at);
                assertTrue(name.getText() + " lies past the video", shown.isShown() && shown.getWidth() > 0 && at[0] >= video[0]
                        && at[0] + shown.getWidth() <= video[0] + editor.canvasLayout.getWidth());
            }
            assertEquals(name.getText() + " is cut", name.length(), name.getLayout().getLineEnd(0)); // whole, or its end ellipsized
        }
        View icon = editor.findViewById(R.id.socialLinkedin);
        icon.getLocationInWindow(at);
        return new int[] {at[0] - video[0] + icon.getWidth() / 2, at[1] - video[1] + icon.getHeight() / 2};
    }

    /** The colour (r, g, b) of a video's frame at 1 s at a point. */
    private static int[] pixel(File video, int x, int y) throws Exception {
        Process frame = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "1", "-i", video.getPath(), "-frames:v", "1",
                "-vf", "format=rgb24,crop=1:1:" + x + ":" + y, "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] px = frame.getInputStream().readAllBytes();
        return new int[] {px[0] & 0xff, px[1] & 0xff, px[2] & 0xff};
    }

    private File video() throws Exception {
        File video = new File(app.getFilesDir(), "post.mp4");
        Files.copy(new File("stubs/server/data/videos/post.mp4").toPath(), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return video;
    }

    Activity start(Intent intent) {
        return (Activity) Robolectric.buildActivity(intentClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private Intent festivalVideo(String videoType) throws Exception {
        return new Intent(app, CustomChooseVideoFrameActivity.class).putExtra("video_path", video().getPath())
                .putExtra("video_type", videoType).putExtra("normal_business_limit", 1)
                .putExtra("user_frame_type", "light").putExtra("user_business_type", "normal");
    }

    /** Home ▸ a festival day ▸ its Video tab ▸ a (free) video ▸ Next ▸ business ▸ the video frame editor, with the frame's texts. */
    CustomChooseVideoFrameActivity festivalEditor() throws Exception {
        HomeFragment dashboard = (HomeFragment) home().getSupportFragmentManager().findFragmentByTag("HomeFragment");
        await(() -> dashboard.festivalList.getAdapter() != null && dashboard.festivalList.getAdapter().getItemCount() > 0);
        BusinessJobsTest.row(dashboard.festivalList, 0).performClick();
        ChoosePhotoActivity posts = (ChoosePhotoActivity) start(BusinessJobsTest.started(ChoosePhotoActivity.class));
        await(() -> ChoosePhotoActivity.pagerAdapter.getCount() > 1);
        posts.findViewById(R.id.linearVideo).performClick();
        await(() -> SelectVideoFragment2.adapter != null && SelectVideoFragment2.adapter.getItemCount() > 0);
        View clip = BusinessJobsTest.row(SelectVideoFragment2.recyclerView, 0);
        assertEquals(View.VISIBLE, clip.findViewById(R.id.tvPlan).getVisibility()); // a free video, marked Free
        clip.performClick();
        posts.findViewById(R.id.btn_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick(); // as a business video
        CustomChooseVideoFrameActivity editor = (CustomChooseVideoFrameActivity) start(BusinessJobsTest.started(CustomChooseVideoFrameActivity.class));
        assertTrue(hasText(editor.overlayLayout, "Asha Stores")); // the frame's own texts
        return editor;
    }

    /** The editor's Text tab: the words come back from the text screen as the selected text on the video. */
    private static TextView addText(CustomChooseVideoFrameActivity editor, String words) {
        EditorJobsTest.touch(editor.findViewById(R.id.textTab));
        Intent text = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        shadowOf(editor).receiveResult(text, Activity.RESULT_OK, new Intent().putExtra("text", words));
        assertEquals(words, ((TextView) editor.activeStickerView).getText().toString());
        return (TextView) editor.activeStickerView;
    }

    /** The festival video's editor: a sticker, a text made larger and see-through by Size and Opacity, a song, Save (the layer put on the video holds the text so, the video the sticker where it stands). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen
    public void festivalVideoWithFrameTextAndSongIsSavedAsMp4() throws Exception {
        CustomChooseVideoFrameActivity editor = festivalEditor();
        assertMoveWordsWhole(editor);
        EditorJobsTest.touch(editor.findViewById(R.id.stickerTab));
        await(() -> editor.dialog != null && editor.dialog.isShowing());
        View sticker = placeSticker(editor.stickerPager, editor.overlayLayout);
        TextView text = addText(editor, "Happy Diwali");
        float size = text.getTextSize();
        EditorJobsTest.drag(editor.sizeBar, 1, 10, editor.sizeBar.getWidth() * 0.8f, 0);
        assertTrue(text.getTextSize() > 2 * size);
        EditorJobsTest.drag(editor.opacityBar, editor.opacityBar.getWidth() - 1, 10, -editor.opacityBar.getWidth() * 0.6f, 0);
        assertTrue(text.getAlpha() < 0.5f && text.getAlpha() == editor.opacityBar.getProgress() / 100f);

        pickSong(editor, editor.findViewById(R.id.musicTab));

        editor.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the save runs after its delay
        Intent saveScreen = BusinessJobsTest.started(SaveAndShareActivity.class);
        File video = new File(saveScreen.getStringExtra("uri"));
        assertEquals(new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "ObbeLio"),
                video.getParentFile());
        String probe = probe(video);
        assertTrue(probe, probe.contains("video") && probe.contains("audio"));
        assertEquals(1.0, length(probe), 0.2);
        // In the layer laid over the video, the text's white (off the sticker) is as see-through as set, and as tall as its new size.
        Bitmap layer = android.graphics.BitmapFactory.decodeFile(new File(app.getFilesDir(), "video_bitmap.png").getPath());
        android.graphics.RectF onSticker = new android.graphics.RectF(sticker.getX(), sticker.getY(), sticker.getX() + sticker.getWidth(), sticker.getY() + sticker.getHeight());
        int alpha = 0, top = layer.getHeight(), bottom = 0;
        for (int y = text.getTop(); y < text.getBottom(); y++) {
            for (int x = text.getLeft(); x < text.getRight(); x++) {
                int pixel = layer.getPixel(x, y);
                if (!onSticker.contains(x, y) && Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) > 200 && Color.alpha(pixel) > 20) {
                    alpha = Math.max(alpha, Color.alpha(pixel));
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        assertEquals(text.getAlpha() * 255, alpha, 25);
        assertTrue(bottom - top > 1.5 * size);
        assertStickerInVideo(video, sticker);
        assertShares(saveScreen, video);
    }

    /**
     * The festival video's editor: the social panel's toggles and Icon and name, Hide icon; a text's colour from the row and
     * Delete; the stickers, graphics and backgrounds sheets (a swipe selects the next group, the search filters, Close), a background placed;
     * the watermark's dialog; Save design keeps Size's and Opacity's progress; Dark with no dark frames leads to the business.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen
    public void festivalVideoEditorsPanelsSheetsAndDialogsDoTheirJobs() throws Exception {
        CustomChooseVideoFrameActivity editor = festivalEditor();
        EditorJobsTest.touch(editor.findViewById(R.id.bizInfoTab));
        EditorJobsTest.touch(editor.findViewById(R.id.twitterToggle));
        EditorJobsTest.touch(editor.findViewById(R.id.radioIconName));
        assertEquals(View.GONE, editor.twitterIcon.getVisibility());
        assertTrue(editor.facebookIcon.isShown() && editor.facebookLabel.isShown() && editor.footerText.getVisibility() == View.GONE);
        EditorJobsTest.touch(editor.socialShowView); // Hide icon
        assertEquals(View.GONE, editor.optionsLayout.getVisibility());

        TextView text = addText(editor, "Sale");
        EditorJobsTest.touch(editor.findViewById(R.id.fontTab));
        View colours = editor.findViewById(R.id.textColors);
        EditorJobsTest.tap(colours, colours.getWidth() - 2, colours.getHeight() / 2f);
        assertEquals(0xFF9C27B0, text.getCurrentTextColor());
        EditorJobsTest.touch(editor.findViewById(R.id.deleteButton));
        assertEquals(-1, editor.overlayLayout.indexOfChild(text));

        EditorJobsTest.touch(editor.findViewById(R.id.stickerTab));
        await(() -> editor.dialog != null && editor.dialog.isShowing());
        assertSheet(editor.dialog, editor.stickerPager, () -> editor.textItems.get(1).is_selected(), R.id.et_search, "fest", () -> editor.textItems2.size());
        EditorJobsTest.touch(editor.findViewById(R.id.graphicsTab));
        await(() -> editor.graphicDialog != null && editor.graphicDialog.isShowing());
        assertSheet(editor.graphicDialog, editor.framePager2, () -> editor.frameItems.get(1).is_selected(), R.id.et_search_graphics, "ico", () -> editor.backgroundItems.size());
        EditorJobsTest.touch(editor.findViewById(R.id.backgroundTab));
        await(() -> editor.loadingDialog != null && editor.loadingDialog.isShowing());
        assertSheet(editor.loadingDialog, editor.framePager, () -> editor.stickerItems.get(1).is_selected(), R.id.et_search_background, "grad", () -> editor.categoryList.size());
        EditorJobsTest.touch(editor.findViewById(R.id.backgroundTab)); // a background goes on the video as a sticker does
        await(() -> editor.loadingDialog.isShowing());
        placeSticker(editor.framePager, editor.overlayLayout);

        EditorJobsTest.touch(editor.frameIconImageView); // the watermark: No thanks closes its dialog
        EditorJobsTest.touch(ShadowDialog.getLatestDialog().findViewById(R.id.no_thanks));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        EditorJobsTest.drag(editor.sizeBar, 1, 10, editor.sizeBar.getWidth() * 0.5f, 0);
        EditorJobsTest.touch(editor.findViewById(R.id.saveDesignButton));
        EditorJobsTest.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null); // saved
        app.db.OverlayStyle design = new app.db.TemplateDatabase(app).loadUserTemplates().get(0);
        assertTrue(design.zOrder > 20 && design.zOrder == editor.sizeBar.getProgress() && design.flipState == editor.opacityBar.getProgress());
        assertEquals(View.VISIBLE, editor.frameIconImageView.getVisibility()); // hidden for the design's picture only

        EditorJobsTest.touch(editor.findViewById(R.id.framesTab));
        EditorJobsTest.touch(editor.findViewById(R.id.darkFramesButton));
        EditorJobsTest.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)); // Go to business
        assertEquals(0, BusinessJobsTest.started(MyBusinessActivity.class).getIntExtra("currentItem", -1));
        assertTrue(editor.isFinishing());
    }

    /** The festival video's Frames ▸ Gallery: the picture, its background removed for a credit, is the frame's picture without its ground. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen
    public void festivalVideosGalleryPictureIsPlacedWithoutItsBackgroundForACredit() throws Exception {
        long credits = ChooseEditorFrameJobsTest.creditsBought(prefs);
        CustomChooseVideoFrameActivity editor = festivalEditor();
        await(() -> String.valueOf(credits).equals(prefs.getString("available_credits"))); // Home's dashboard
        while (shadowOf(editor).getNextStartedActivityForResult() != null) {
            // the screens started before (the editor itself)
        }
        EditorJobsTest.touch(editor.findViewById(R.id.framesTab));
        EditorJobsTest.touch(editor.findViewById(R.id.frameGalleryButton));
        placedWithoutItsGround(editor, () -> editor.dialog2, editor.previewImageView, credits);
    }

    /**
     * The picture the editor's gallery asked for, given: its preview shows the credits, Remove background crops it, and
     * image then shows it without its ground, for one credit.
     */
    private void placedWithoutItsGround(Activity editor, java.util.function.Supplier<Dialog> preview, android.widget.ImageView image, long credits) throws Exception {
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, ChooseEditorFrameJobsTest.groundedPicture());
        assertEquals("Available credits: " + credits, EditorJobsTest.words(preview.get().findViewById(R.id.tvbgRemoveCredit)));
        ChooseEditorFrameJobsTest.cropped(editor, R.id.linearBgRemove);
        await(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ChooseEditorFrameJobsTest.groundGone(((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap()));
        ChooseEditorFrameJobsTest.assertOneCreditSpent(prefs, credits);
    }

    /**
     * The sheet's page in view: its first item, touched, goes on the video (a picture over it, shown), placed as its task
     * gives it, 140 dp at 250,250, wholly on the video.
     */
    private static View placeSticker(androidx.viewpager.widget.ViewPager pager, ViewGroup video) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page turned
        RecyclerView page = null;
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = (RecyclerView) pager.getChildAt(i);
        RecyclerView stickers = page;
        await(() -> stickers.getChildCount() > 0);
        EditorJobsTest.touch(stickers.getChildAt(0));
        await(() -> video.getChildAt(video.getChildCount() - 1) instanceof app.editor.view.ComponentView);
        View sticker = video.getChildAt(video.getChildCount() - 1);
        assertTrue(sticker.isShown());
        int side = (int) (140 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        assertEquals(side + "x" + side + " at 250,250", sticker.getWidth() + "x" + sticker.getHeight() + " at " + Math.round(sticker.getX()) + "," + Math.round(sticker.getY()));
        assertTrue(sticker.getX() + sticker.getWidth() <= video.getWidth() && sticker.getY() + sticker.getHeight() <= video.getHeight());
        return sticker;
    }

    /**
     * The sticker's pink (233, 30, 99) in the video's frame at 0.5 s, around where it should be (the social bar's Instagram
     * is pink too), stands where the sticker stands on the layer laid over the video (fitted to the frame, centred).
     */
    private void assertStickerInVideo(File video, View sticker) throws Exception {
        Process size = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=p=0", video.getPath()).start();
        String[] wh = new String(size.getInputStream().readAllBytes()).trim().split(",");
        int w = Integer.parseInt(wh[0]), h = Integer.parseInt(wh[1]);
        Bitmap layer = android.graphics.BitmapFactory.decodeFile(new File(app.getFilesDir(), "video_bitmap.png").getPath());
        float scale = Math.min(w / (float) layer.getWidth(), h / (float) layer.getHeight()), x = (w - layer.getWidth() * scale) / 2 + sticker.getX() * scale,
                y = (h - layer.getHeight() * scale) / 2 + sticker.getY() * scale, side = sticker.getWidth() * scale;
        android.graphics.RectF near = new android.graphics.RectF(x - side / 4, y - side / 4, x + side * 5 / 4, y + side * 5 / 4);
        float left = w, top = h, right = 0, bottom = 0;
        Process frame = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "0.5", "-i", video.getPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] px = frame.getInputStream().readAllBytes();
        for (int i = 0; i + 2 < px.length; i += 3) {
            if (near.contains(i / 3 % w, i / 3 / w) && (px[i] & 0xff) > 190 && (px[i + 1] & 0xff) < 80 && Math.abs((px[i + 2] & 0xff) - 99) < 40) {
                left = Math.min(left, i / 3 % w); top = Math.min(top, i / 3 / w); right = Math.max(right, i / 3 % w + 1); bottom = Math.max(bottom, i / 3 / w + 1);
            }
        }
        org.junit.Assert.assertArrayEquals(new float[] {x, y, x + side, y + side}, new float[] {left, top, right, bottom}, 3);
    }

    /** A sheet: a swipe to its second page selects its second group, the search keeps one group, Close closes it. */
    private static void assertSheet(android.app.Dialog sheet, androidx.viewpager.widget.ViewPager pager,
                                    java.util.function.Supplier<Boolean> secondSelected, int search, String word, java.util.function.IntSupplier groups) {
        shadowOf(Looper.getMainLooper()).idle();
        EditorJobsTest.drag(pager, pager.getWidth() * 0.9f, pager.getHeight() / 2f, -pager.getWidth() * 0.8f, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pager.getCurrentItem() == 1 && Boolean.TRUE.equals(secondSelected.get()));
        ((TextView) sheet.findViewById(search)).setText(word);
        assertEquals(1, groups.getAsInt());
        EditorJobsTest.touch(sheet.findViewById(R.id.iv_close));
        assertFalse(sheet.isShowing());
    }

    /**
     * Home ▸ Tools ▸ Custom video ▸ business (five links, too long for the video at once) ▸ my own 2 s wide clip, with the
     * frame's texts, the social bar within the video, a sticker and a 1 s song; Save, then Share.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the video 720 px wide
    public void customVideoWithASongFromTheToolsTabIsSavedInPictures() throws Exception {
        HomeActivity home = home();
        app.model.BusinessInfo business = new com.google.gson.Gson().fromJson(prefs.getString("current_business"), app.model.BusinessInfo.class);
        prefs.putString("current_business", new com.google.gson.Gson().toJson(ApiClient.getRestApis().updateBusinessString(String.valueOf(business.getBusi_id()),
                business.getBusi_name(), "", business.getBusi_mobile(), "", "", "", "1", "fb.com/meerabakery", "@meerabakery", "@meera.bakes",
                "in/meera", "yt/meerabakery", prefs.getString("user_token"), "0", "0", "0", "0", "", "", "", "", "", "", "").execute().body().getBusiness())); // its form's save
        toolsTile(home, R.id.linearCustomVideo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick(); // as a business video
        Custom_VidAct2_Editor editor = (Custom_VidAct2_Editor) start(BusinessJobsTest.started(Custom_VidAct2_Editor.class));
        assertTrue(hasText(editor.canvasLayout, "Asha Stores")); // the frame's own texts
        assertMoveWordsWhole(editor);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip())));
        int[] linkedIn = socialBarWithinTheVideo(editor);
        pickSong(editor, editor.findViewById(R.id.musicTab));
        shadowOf(editor).clearNextStartedActivities();
        // Stickers: the second group touched shows its page, whose first sticker goes on the video.
        EditorJobsTest.touch(editor.findViewById(R.id.stickerTab));
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.assetPager) != null);
        androidx.viewpager.widget.ViewPager stickers = ShadowDialog.getLatestDialog().findViewById(R.id.assetPager);
        EditorJobsTest.touch(((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.assetGroups)).getChildAt(1));
        assertEquals(1, stickers.getCurrentItem());
        View sticker = placeSticker(stickers, editor.canvasLayout);

        editor.findViewById(R.id.saveButton).performClick();
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent saveScreen = shadowOf(editor).getNextStartedActivity();
        File saved = new File(saveScreen.getStringExtra("uri"));
        assertEquals(new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "ObbeLio"),
                saved.getParentFile());
        String probe = probe(saved);
        assertTrue(probe.contains("audio"));
        assertEquals(2.0, length(probe), 0.1); // the clip's length, though the song lasts 1 s
        // The frame's texts are on the clip in the shape they have on the canvas (the layer the editor saved).
        double canvas = darkAspect(new File(app.getFilesDir(), "video_bitmap.png"));
        assertEquals(canvas, darkAspect(saved), 0.15 * canvas);
        assertStickerInVideo(saved, sticker);
        // The bar's last icon, LinkedIn's, stands in the saved video where the editor shows it (the layer fits the clip's height).
        Bitmap layer = android.graphics.BitmapFactory.decodeFile(new File(app.getFilesDir(), "video_bitmap.png").getPath());
        float scale = 270f / layer.getHeight();
        int[] ink = pixel(saved, (int) ((480 - layer.getWidth() * scale) / 2 + linkedIn[0] * scale), (int) (linkedIn[1] * scale));
        int icon = layer.getPixel(linkedIn[0], linkedIn[1]);
        assertTrue(Color.alpha(icon) == 255 && Math.abs(ink[0] - Color.red(icon)) + Math.abs(ink[1] - Color.green(icon)) + Math.abs(ink[2] - Color.blue(icon)) < 45);
        assertShares(saveScreen, saved);
    }

    /**
     * Home ▸ Tools ▸ Custom video: a text sized, faded and moved left and up; the Business panel's
     * social bar toggles, icon or name and colours; the sticker and graphics lists' search and pages, a graphic placed;
     * Dark frames' dialog; Back's Leave.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen
    public void customVideoEditorStylesTheTextAndTheSocialBar() throws Exception {
        toolsTile(home(), R.id.linearCustomVideo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick();
        Intent opened = BusinessJobsTest.started(Custom_VidAct2_Editor.class);
        Custom_VidAct2_Editor editor = (Custom_VidAct2_Editor) start(opened);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip())));
        EditorJobsTest.touch(editor.findViewById(R.id.textTab));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("text", "Sale"));
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = (TextView) editor.currentSelectedView;
        float size = text.getTextSize(), x = text.getX(), y = text.getY();
        View sizeBar = editor.findViewById(R.id.sizeBar), opacityBar = editor.findViewById(R.id.opacityBar);
        EditorJobsTest.drag(sizeBar, sizeBar.getPaddingLeft(), sizeBar.getHeight() / 2f, 0.8f * (sizeBar.getWidth() - 2 * sizeBar.getPaddingLeft()), 0);
        EditorJobsTest.drag(opacityBar, opacityBar.getWidth() - opacityBar.getPaddingRight(), opacityBar.getHeight() / 2f, -0.7f * (opacityBar.getWidth() - 2 * opacityBar.getPaddingLeft()), 0);
        assertTrue(text.getTextSize() > 1.7 * size && text.getAlpha() < 0.4);
        EditorJobsTest.touch(editor.findViewById(R.id.leftButton));
        EditorJobsTest.touch(editor.findViewById(R.id.upButton));
        assertEquals(x - 2, text.getX(), 0.01);
        assertEquals(y - 2, text.getY(), 0.01);

        // The social bar: Facebook and Twitter off, then icons without names, the icons red, the ground on.
        EditorJobsTest.touch(editor.findViewById(R.id.bizInfoTab));
        EditorJobsTest.touch(editor.findViewById(R.id.toggleFb));
        EditorJobsTest.touch(editor.findViewById(R.id.toggleTwitter));
        assertTrue(editor.fbIcon.getVisibility() == View.GONE && editor.statusText.getVisibility() == View.GONE && editor.twitterIcon.getVisibility() == View.GONE);
        EditorJobsTest.touch(editor.findViewById(R.id.socialIconOnly));
        assertTrue(editor.instaIcon.getVisibility() == View.VISIBLE && editor.counterText.getVisibility() == View.GONE && editor.fbIcon.getVisibility() == View.GONE);
        EditorJobsTest.touch(editor.findViewById(R.id.iconColourButton));
        app.colorpicker.ColorPickerDialog picker = (app.colorpicker.ColorPickerDialog) ShadowDialog.getLatestDialog();
        picker.pickerView.setColor(Color.RED);
        EditorJobsTest.touch(((ViewGroup) picker.pickerView.getParent()).getChildAt(1)); // OK
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), editor.instaIcon.getColorFilter());
        EditorJobsTest.touch(editor.findViewById(R.id.groundToggle));
        await(() -> editor.backgroundLayout.getBackground() != null);
        assertEquals(app.getColor(R.color.vidact2_ground), ((ColorDrawable) editor.backgroundLayout.getBackground()).getColor());

        // Stickers: the groups' selection follows the page swiped to; the search keeps the matching group.
        EditorJobsTest.touch(editor.findViewById(R.id.stickerTab));
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.assetPager) != null);
        Dialog stickers = ShadowDialog.getLatestDialog();
        RecyclerView groups = stickers.findViewById(R.id.assetGroups);
        View pager = stickers.findViewById(R.id.assetPager);
        float w = pager.getWidth(), h = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0.9f * w, h, 0));
        for (int step = 1; step <= 8; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 10 * step, MotionEvent.ACTION_MOVE, (0.9f - 0.1f * step) * w, h, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 90, MotionEvent.ACTION_UP, 0.1f * w, h, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getColor(R.color.textcoloryellow), ((TextView) BusinessJobsTest.row(groups, 1).findViewById(R.id.tvsubcatName)).getCurrentTextColor());
        ((TextView) stickers.findViewById(R.id.assetSearch)).setText("fest");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals("Festive", ((TextView) BusinessJobsTest.row(groups, 0).findViewById(R.id.tvsubcatName)).getText().toString());
        EditorJobsTest.touch(stickers.findViewById(R.id.assetClose));
        assertTrue(!stickers.isShowing());
        // Graphics: a search emptied again brings every group back.
        EditorJobsTest.touch(editor.findViewById(R.id.graphicsTab));
        await(() -> ShadowDialog.getLatestDialog() != stickers && ShadowDialog.getLatestDialog().findViewById(R.id.assetPager) != null);
        Dialog graphics = ShadowDialog.getLatestDialog();
        TextView search = graphics.findViewById(R.id.assetSearch);
        search.setText("ico");
        assertEquals(1, ((RecyclerView) graphics.findViewById(R.id.assetGroups)).getAdapter().getItemCount());
        search.setText("");
        assertEquals(2, ((RecyclerView) graphics.findViewById(R.id.assetGroups)).getAdapter().getItemCount());
        placeSticker(graphics.findViewById(R.id.assetPager), editor.canvasLayout); // a graphic goes on the video as a sticker does

        // Dark frames, none stored: Go To Business opens the businesses; Back asks, Leave closes.
        EditorJobsTest.touch(editor.findViewById(R.id.framesTab));
        EditorJobsTest.touch(editor.findViewById(R.id.darkFramesButton));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(0, BusinessJobsTest.started(MyBusinessActivity.class).getIntExtra("currentItem", -1));
        assertTrue(editor.isFinishing());
        Activity again = start(opened);
        EditorJobsTest.touch(again.findViewById(R.id.backButton));
        EditorJobsTest.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(again.isFinishing());
    }

    /**
     * Custom video ▸ Frames ▸ Own picture: Use this, then Back out of the crop screen, places nothing; picked again, its
     * background removed for a credit, it is the frame's picture without its ground.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen
    public void customVideosOwnPictureIsPlacedWithoutItsBackgroundForACredit() throws Exception {
        long credits = ChooseEditorFrameJobsTest.creditsBought(prefs);
        toolsTile(home(), R.id.linearCustomVideo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick();
        Custom_VidAct2_Editor editor = (Custom_VidAct2_Editor) start(BusinessJobsTest.started(Custom_VidAct2_Editor.class));
        await(() -> String.valueOf(credits).equals(prefs.getString("available_credits"))); // Home's dashboard
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip())));
        await(() -> editor.mainImage.getDrawable() != null); // the frame's picture
        android.graphics.drawable.Drawable frame = editor.mainImage.getDrawable();
        while (shadowOf(editor).getNextStartedActivityForResult() != null) {
            // the screens started before (the editor itself)
        }
        EditorJobsTest.touch(editor.findViewById(R.id.framesTab));
        EditorJobsTest.touch(editor.findViewById(R.id.ownPictureButton));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, ChooseEditorFrameJobsTest.groundedPicture());
        EditorJobsTest.touch(editor.builtDialog.findViewById(R.id.linearUsethis));
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        Activity cropScreen = start(crop);
        cropScreen.findViewById(R.id.btn_bck).performClick();
        shadowOf(editor).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(cropScreen.isFinishing() && editor.mainImage.getDrawable() == frame);

        EditorJobsTest.touch(editor.findViewById(R.id.ownPictureButton));
        placedWithoutItsGround(editor, () -> editor.builtDialog, editor.mainImage, credits);
    }

    @Test
    public void premiumVideoWithoutFreeDownloadsAsksToBuyPremium() throws Exception {
        prefs.putInt(0, "free_limit");
        CustomChooseVideoFrameActivity editor = Robolectric.buildActivity(CustomChooseVideoFrameActivity.class,
                festivalVideo("1")).setup().get();
        editor.findViewById(R.id.saveButton).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please buy premium plan and save video.", message.getText().toString());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    /** Home answers the free downloads left; each premium video saved without a plan uses one; the 6th save asks to buy. */
    @Test
    public void aFreeUsersSixthPremiumVideoSaveAsksToBuyPremium() throws Exception {
        prefs.putBoolean("isLoggedIn", true);
        prefs.putBoolean("isLanguages", true);
        prefs.putString("device_id", "test-device");
        prefs.putString("device_type", "Android");
        FragmentSwitcher.instance = null;
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> prefs.getInt("free_limit") == 5);
        for (int save = 1; save <= 5; save++) {
            CustomChooseVideoFrameActivity editor = Robolectric.buildActivity(CustomChooseVideoFrameActivity.class,
                    festivalVideo("1")).setup().get();
            editor.findViewById(R.id.saveButton).performClick();
            await(() -> shadowOf(editor).peekNextStartedActivity() != null);
            int left = 5 - save;
            await(() -> prefs.getInt("free_limit") == left);
        }
        shadowOf(app).clearNextStartedActivities();
        CustomChooseVideoFrameActivity sixth = Robolectric.buildActivity(CustomChooseVideoFrameActivity.class,
                festivalVideo("1")).setup().get();
        sixth.findViewById(R.id.saveButton).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Please buy premium plan and save video.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        FragmentSwitcher.instance = null;
        prefs.putInt(5, "free_limit");
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> prefs.getInt("free_limit") == 0);
    }

    @Test
    public void customVideoFromTheGalleryIsMadeAndSaved() throws Exception {
        prefs.putInt(5, "free_limit");
        // A political profile and its frames, as the political profile and frame screens leave them.
        String token = prefs.getString("user_token");
        ApiClient.getRestApis().addPoliticalBusinessWatermarkString("", "Asha Rao", "MLA", "9876500000", "", "1",
                "", "", "", "", "", token, "0", "0", "0", "0", "0", "0", "", "", "", "", "", "").execute();
        app.model.DynamicFrameListResponse frames = ApiClient.getRestApis().getFrames(token, "0", "Photo", null, "1").execute().body();
        prefs.putString("dynamic_political_frame_list_light", new com.google.gson.Gson().toJson(frames.getLight_frames()));
        Intent intent = new Intent(app, Custom_VidAct2_Editor.class).putExtra("user_frame_type", "light")
                .putExtra("user_business_type", "political");
        ActivityController<Custom_VidAct2_Editor> controller = Robolectric.buildActivity(Custom_VidAct2_Editor.class, intent);
        Custom_VidAct2_Editor editor = controller.setup().get();
        assertTrue(hasText(editor.canvasLayout, "Asha Rao") && hasText(editor.canvasLayout, "MLA")); // the frame's own texts
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video())));
        shadowOf(editor).clearNextStartedActivities();

        editor.findViewById(R.id.saveButton).performClick();
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent create = shadowOf(editor).getNextStartedActivity();
        VideoCreateActivity maker = (VideoCreateActivity) start(create);
        await(() -> !maker.isCreating);
        assertEquals(1.0, length(probe(new File(maker.filePath))), 0.2);

        maker.findViewById(R.id.createSave).performClick();
        await(() -> shadowOf(maker).peekNextStartedActivity() != null);
        assertEquals(SharePostSocialActivity.class.getName(),
                shadowOf(maker).getNextStartedActivity().getComponent().getClassName());
        File saved = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), "ObbeLio/" + maker.fileName);
        assertEquals(1.0, length(probe(saved)), 0.2);
    }

    /** Home as the splash and log-in screens leave it, with the user's business (its frames picked). */
    /** The editor's Music control: the song list's first song picked, its result back in the editor. */
    void pickSong(Activity editor, View musicControl) throws Exception {
        musicControl.performClick();
        Intent music = shadowOf(editor).getNextStartedActivityForResult().intent;
        SongListActivity songs = (SongListActivity) start(music);
        await(() -> !songs.songList.isEmpty());
        songs.onSongSelected(songs.songList.get(0).getMusics().get(0));
        await(songs::isFinishing);
        shadowOf(editor).receiveResult(music, Activity.RESULT_OK, null);
    }

    HomeActivity home() throws Exception {
        prefs.putString("device_id", "test-device");
        prefs.putString("device_type", "Android");
        String token = prefs.getString("user_token");
        app.model.BusinessInfo business = BusinessJobsTest.currentBusiness(prefs, token);
        ApiClient.getRestApis().setFavouriteFrames(token, "1", "1", String.valueOf(business.getBusi_id())).execute();
        // The business's frames (its texts with them), as the frame list screen stores them after the pick.
        app.model.DynamicFrameListResponse frames = ApiClient.getRestApis()
                .getFrames(token, "0", "Business", prefs.getString("current_business"), "1").execute().body();
        prefs.putString("dynamic_frame_list_light", new com.google.gson.Gson().toJson(frames.getLight_frames()));
        FragmentSwitcher.instance = null; // a fresh process
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    View toolsTile(HomeActivity home, int tile) {
        HomeActivity.bottomNavigation.setSelectedItemId(R.id.nav_tools);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentByTag("MoreToolsFragNew").requireView().findViewById(tile);
    }

    /** Home ▸ Tools ▸ Image to video: three gallery photos (red, green, blue) picked, in the screen that orders them. */
    Activity threePhotosInTheSwapper() throws Exception {
        toolsTile(home(), R.id.linearImageToVideo).performClick();
        CustomPhotoSelectionActivity picker = (CustomPhotoSelectionActivity) start(BusinessJobsTest.started(CustomPhotoSelectionActivity.class));
        picker.findViewById(R.id.tvAddImages).performClick();
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        for (int color : new int[]{Color.RED, Color.GREEN, Color.BLUE}) {
            File photo = new File(app.getFilesDir(), "photo_" + Integer.toHexString(color) + ".png");
            Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(photo));
            if (clip == null) clip = new ClipData("photos", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, picked);

        Activity swapper = start(shadowOf(picker).getNextStartedActivity());
        assertTrue(swapper instanceof SwapperActivity);
        return swapper;
    }

    /** The swapper's Next ▸ 3 s ▸ Next: the intent of the screen that makes the video. */
    Intent threeSecondsEach(Activity swapper) {
        swapper.findViewById(R.id.swapNext).performClick();
        Activity lengths = start(shadowOf(swapper).getNextStartedActivity());
        lengths.findViewById(R.id.duration4).performClick(); // 3 s
        lengths.findViewById(R.id.zalderiaNext).performClick();
        Intent make = shadowOf(lengths).getNextStartedActivity();
        assertEquals(VideoMakerActivity.class.getName(), make.getComponent().getClassName());
        return make;
    }

    @Test
    public void threeGalleryPhotosInTheirOrderMakeA3sSlideVideoForTheFrameEditor() throws Exception {
        Activity swapper = threePhotosInTheSwapper();
        ViewGroup grid = swapper.findViewById(R.id.photoGrid);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertTrue(grid.getChildAt(2).findViewById(R.id.item_img).getHeight() > 0); // the photos show, in their order
        ZaldeRiaActivity.videoPath = "";
        VideoMakerActivity maker = (VideoMakerActivity) start(threeSecondsEach(swapper));
        await(() -> !ZaldeRiaActivity.videoPath.isEmpty());
        assertEquals(3 * 3.0, length(probe(new File(ZaldeRiaActivity.videoPath))), 0.2);
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick();
        Intent frameEditor = shadowOf(maker).getNextStartedActivity();
        assertEquals(Custom_VidAct2_Editor.class.getName(), frameEditor.getComponent().getClassName());
        assertEquals(ZaldeRiaActivity.videoPath, frameEditor.getStringExtra("video_path"));
    }

    @Test
    public void backWhileTheSlideVideoIsMadeShowsNoFramePickOnTheClosedScreen() throws Exception {
        ZaldeRiaActivity.videoPath = "";
        ActivityController<VideoMakerActivity> maker = Robolectric.buildActivity(VideoMakerActivity.class,
                threeSecondsEach(threePhotosInTheSwapper())).setup();
        Dialog shown = ShadowDialog.getLatestDialog(); // the earlier screens'
        maker.get().getOnBackPressedDispatcher().onBackPressed(); // before ffmpeg is done
        assertTrue(maker.get().isFinishing() && ZaldeRiaActivity.videoPath.isEmpty());
        maker.pause().stop().destroy();
        await(() -> !ZaldeRiaActivity.videoPath.isEmpty());
        assertEquals(shown, ShadowDialog.getLatestDialog()); // no frame pick on the closed screen
    }
}
