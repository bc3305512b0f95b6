package com.obbelio.app.activity;

import static com.obbelio.app.activity.EditorJobsTest.await;
import static com.obbelio.app.activity.EditorJobsTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.business.HomeFragment;
import app.fragment.FragmentSwitcher;
import app.editor.text.TextStickerView;
import app.model.BusinessInfo;
import app.model.ComponentInfo;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import stubs.server.ServerRule;

/**
 * The post editor (CustomPhotoFrameEditorActivityNew) as a user reaches it: Home's
 * Greetings, a post with its own frame design, its business choice; its tools, panels and sheets.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditorNewJobsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = new PreferenceStore(app);
    private String token;

    /** A phone log-in with a business that has its social names and three favourite frames. */
    @Before
    public void signIn() throws Exception {
        com.bumptech.glide.Glide.tearDown();
        BusinessJobsTest.phone(app);
        token = BusinessJobsTest.signIn(prefs, "").getToken();
        prefs.putString("set_user_language", "1");
        prefs.putBoolean("isLanguages", true);
        ApiClient.getRestApis().addBusinesswithString("", "Asha Stores", "", "9876500000", "", "", "", "1",
                "ashafb", "ashatw", "ashainsta", "ashain", "ashayt", token, "0", "0", "0", "0", "", "", "", "").execute();
        BusinessInfo business = ApiClient.getRestApis().getAllMyBusiness(token, "").execute().body().getData().get(0);
        business = ApiClient.getRestApis().setFavouriteFrames(token, "1", "1,3,2", String.valueOf(business.getBusi_id())).execute().body().getData();
        prefs.putString("current_business", new com.google.gson.Gson().toJson(business)); // as My businesses leaves it
    }

    /** Home ▸ Greetings ▸ Thank You ▸ its post with a frame design ▸ Use this post (its Next) ▸ the business choice: the editor. */
    private CustomPhotoFrameEditorActivityNew openEditor() throws Exception {
        FragmentSwitcher.instance = null; // a fresh process: an earlier test's HomeActivity is never destroyed
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment dashboard = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        await(() -> dashboard.sectionsList.getAdapter() != null && dashboard.sectionsList.getAdapter().getItemCount() > 2);
        dashboard.sectionsList.scrollToPosition(2);
        layOut(dashboard.sectionsList);
        RecyclerView greetings = dashboard.sectionsList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rvdatanew);
        layOut(greetings);
        greetings.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivphoto).performClick();
        HomeTrandingsActivityType posts = Robolectric.buildActivity(HomeTrandingsActivityType.class,
                BusinessJobsTest.started(HomeTrandingsActivityType.class)).setup().get();
        while (!"1".equals(posts.isJson)) posts.skip.performClick();
        await(() -> prefs.getString("dynamic_frame_list_light") != null); // Home's fetch of the business's frames
        TextView next = (TextView) posts.nextLayout.getChildAt(0);
        assertEquals("Use this post|View all", next.getText() + "|" + posts.viewAllView.getText()); // View all a control of its own
        touch(next);
        ShadowDialog.getLatestDialog().findViewById(R.id.linearCamera).performClick();
        CustomPhotoFrameEditorActivityNew editor = Robolectric.buildActivity(CustomPhotoFrameEditorActivityNew.class,
                BusinessJobsTest.started(CustomPhotoFrameEditorActivityNew.class)).setup().get();
        await(() -> editor.framesList.getAdapter() != null);
        return editor;
    }

    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The alert dialog shown last. */
    private static androidx.appcompat.app.AlertDialog alert() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; ; i--) {
            if (shown.get(i) instanceof androidx.appcompat.app.AlertDialog && shown.get(i).isShowing()) return (androidx.appcompat.app.AlertDialog) shown.get(i);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theEditorsToolsDoTheirJobs() throws Exception {
        CustomPhotoFrameEditorActivityNew editor = openEditor();
        // The post's design (DynamicFrameResultHandler): its no-frame entry, then the two light favourites.
        assertEquals(3, editor.framesList.getAdapter().getItemCount());
        // Frames: Dark lists the dark favourite, Light the light ones again; Political, with no political
        // profile, asks for its details, whose Cancel asks to leave.
        touch(editor.darkButton);
        assertEquals(1, editor.framesList.getAdapter().getItemCount());
        touch(editor.lightButton);
        assertEquals(2, editor.framesList.getAdapter().getItemCount());
        touch(editor.findViewById(R.id.politicalFrames));
        assertEquals(0, editor.framesList.getAdapter().getItemCount());
        touch(alert().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("If you are back your data will be lost", ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        touch(alert().getButton(DialogInterface.BUTTON_NEGATIVE));
        touch(editor.findViewById(R.id.businessFrames));
        assertEquals(2, editor.framesList.getAdapter().getItemCount());

        socialBar(editor);
        textTools(editor);
        sheets(editor);
        // Effects: the panel's title; an overlay touched lies over the post.
        touch(editor.ownIconLayout);
        assertEquals("set Effects", editor.effectsTitle.getText().toString());
        touch(editor.overlays.getChildAt(1));
        assertTrue(((android.widget.ImageView) editor.findViewById(R.id.overlayImage)).getDrawable() != null && !"".equals(editor.overlayName));
        // An own icon added from the gallery: its background-removal preview, Use this, cropped: listed among the own icons.
        int icons = editor.ownIcons.size();
        touch(editor.findViewById(R.id.addOwnIcon));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new EditorJobsTest().galleryPicture("icon", 0xff4caf50));
        ChooseEditorFrameJobsTest.cropped(editor, R.id.linearUsethis);
        await(() -> editor.ownIcons.size() == icons + 1);
        // The watermark: its dialog, closed by No thanks.
        touch(editor.watermarkImage);
        Dialog watermark = ShadowDialog.getLatestDialog();
        touch(watermark.findViewById(R.id.no_thanks));
        assertFalse(watermark.isShowing());
        // Image, Gallery: the picture's background-removal preview; with no credit its Remove background is refused (a toast, the preview closed).
        int placed = editor.canvasLayout.getChildCount();
        touch(editor.imageTab);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new EditorJobsTest().galleryPicture("picked", 0xff4caf50));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("Available credits: 0", EditorJobsTest.words(preview.findViewById(R.id.tvbgRemoveCredit))); // as Home's dashboard left it
        touch(preview.findViewById(R.id.linearBgRemove));
        assertEquals("You don't have enough credits to use this bg", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isShowing());
        // Picked again, Use this: the picture, cropped, stands on the post, 300 px square.
        touch(editor.imageTab);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new EditorJobsTest().galleryPicture("picked", 0xff4caf50));
        ChooseEditorFrameJobsTest.cropped(editor, R.id.linearUsethis);
        await(() -> editor.canvasLayout.getChildCount() == placed + 1);
        int width = editor.canvasLayout.getWidth(), height = editor.canvasLayout.getHeight();
        // Save design, Ok: the post, its sticker and picture go to the server as a design, and the editor closes.
        touch(editor.findViewById(R.id.saveDesign));
        touch(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> {
            try {
                return ApiClient.getRestApis().getJsons(token).execute().body().getData().size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        await(editor::isFinishing);
        // The picture's record: uploaded, its size in terms of the 2048 screen, wholly opaque.
        String saved = EditorJobsTest.fetch(ApiClient.getRestApis().getJsons(token).execute().body().getData().get(0).getJson());
        java.util.List<ComponentInfo> components = CustomSaveEditorActivity.parseDesigns(saved).get(0).getComponentInfoJsonArrayList();
        ComponentInfo picture = components.get(components.size() - 1);
        assertTrue(picture.getStkr_path(), picture.getStkr_path().startsWith("http"));
        assertEquals("2048 " + (int) (300f * 2048 / width) + "x" + (int) (300f * 2048 / height) + " 100",
                picture.getScreen_width() + " " + picture.getWidth() + "x" + picture.getHeight() + " " + picture.getStc_opacity());
        // My designs, the design: the picture stands there as large as it stood, drawn.
        EditorJobsTest.clickRow(new EditorJobsTest().designs(1).recyclerView, 0);
        CustomSaveEditorActivity reopened = Robolectric.buildActivity(CustomSaveEditorActivity.class,
                BusinessJobsTest.started(CustomSaveEditorActivity.class)).setup().get();
        await(() -> reopened.canvasLayout.getChildCount() == placed + 1 && reopened.canvasLayout.getChildAt(placed).getWidth() > 0);
        View shown = reopened.canvasLayout.getChildAt(placed);
        assertEquals("300x300 0.0,0.0", shown.getWidth() + "x" + shown.getHeight() + " " + shown.getX() + "," + shown.getY());
        await(() -> EditorJobsTest.count(reopened.captureViewBitmap(shown), c -> c == 0xff4caf50) > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPostIsDownloadedAsAPicture() throws Exception {
        // The business's five links, long ones (its form's save): side by side, too wide for the post.
        BusinessInfo business = new com.google.gson.Gson().fromJson(prefs.getString("current_business"), BusinessInfo.class);
        prefs.putString("current_business", new com.google.gson.Gson().toJson(ApiClient.getRestApis().updateBusinessString(String.valueOf(business.getBusi_id()),
                business.getBusi_name(), "", business.getBusi_mobile(), "", "", "", "1", "fb.com/joshisweets", "tw.com/joshisweets", "@joshisweets.pune",
                "in.com/joshisweets", "yt.com/joshisweets", token, "0", "0", "0", "0", "", "", "", "", "", "", "").execute().body().getBusiness()));
        CustomPhotoFrameEditorActivityNew editor = openEditor();
        // Social: the five platforms on, with their names.
        touch(editor.businessInfoTab);
        for (int toggle : new int[]{R.id.toggleFacebook, R.id.toggleInstagram, R.id.toggleTwitter, R.id.toggleLinkedin, R.id.toggleYoutube}) {
            touch(editor.findViewById(toggle));
        }
        touch(editor.findViewById(R.id.iconWithName));
        Bitmap bare = withoutWatermark(editor.canvasFrame, editor.watermarkImage);
        // Download, Picture: the post written as a picture, the share screen handed it.
        touch(editor.findViewById(R.id.downloadButton));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_image));
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(BusinessJobsTest.started(SaveAndShareActivity.class).getStringExtra("uri"));
        // Each icon and name, within the post (each name on one line, whole or ellipsized), is in the saved post as
        // drawn without the watermark: whole, beside it.
        ViewGroup bar = editor.iconLayout;
        for (int i = 0; i < bar.getChildCount(); i++) {
            View item = bar.getChildAt(i);
            assertTrue(item.isShown() && item.getWidth() > 0 && bar.getLeft() + item.getLeft() >= 0 && bar.getTop() + item.getTop() >= 0
                    && bar.getLeft() + item.getRight() <= Math.min(editor.canvasFrame.getWidth(), saved.getWidth())
                    && bar.getTop() + item.getBottom() <= Math.min(editor.canvasFrame.getHeight(), saved.getHeight()));
            if (item instanceof TextView) assertEquals(1, ((TextView) item).getLayout().getLineCount());
            for (int x = bar.getLeft() + item.getLeft(); x < bar.getLeft() + item.getRight(); x++) {
                for (int y = bar.getTop() + item.getTop(); y < bar.getTop() + item.getBottom(); y++) {
                    assertEquals(bare.getPixel(x, y), saved.getPixel(x, y));
                }
            }
        }
    }

    /** Music: a song picked from the list plays on the post; as on a device, pictures are saved to the public folder. */
    private CustomPhotoFrameEditorActivityNew withSong() throws Exception {
        CustomPhotoFrameEditorActivityNew editor = openEditor();
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(new java.io.File(app.getFilesDir(), "customaudio.mp3").getPath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0)); // Robolectric's player reads nothing: the song's second
        new VideoJobsTest().pickSong(editor, editor.musicTab);
        idle();
        assertTrue(editor.mediaPlayer.isPlaying());
        ShareFlowTest.picturesOnDevice();
        return editor;
    }

    /**
     * Save with a song, a frame picked, a text typed and the social bar shown: the save screen makes the post with it, as long
     * as the song, from the post as the editor showed it; the share screen plays it and shares it as a video.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPostWithASongIsSavedAsAVideo() throws Exception {
        CustomPhotoFrameEditorActivityNew editor = withSong();
        framedWithText(editor, "Sale");
        touch(editor.businessInfoTab); // Social: two platforms on, with their names
        touch(editor.findViewById(R.id.toggleFacebook));
        touch(editor.findViewById(R.id.toggleInstagram));
        touch(editor.findViewById(R.id.iconWithName));
        Bitmap canvas = withoutWatermark(editor.canvasFrame, editor.watermarkImage);
        View text = editor.canvasLayout.getChildAt(0), bar = editor.iconLayout;
        touch(editor.findViewById(R.id.saveButton));
        CustomChooseFramePhotoActivityNewGreetings save = Robolectric.buildActivity(CustomChooseFramePhotoActivityNewGreetings.class,
                BusinessJobsTest.started(CustomChooseFramePhotoActivityNewGreetings.class)).setup().get();
        await(save::isFinishing);
        android.content.Intent shown = BusinessJobsTest.started(SaveAndShareActivityNew.class);
        java.io.File video = new java.io.File(shown.getStringExtra("uri"));
        // Its picture (the square SavePhotoAction makes, drawn back at the canvas's size): the post's picture and the frame's band as the
        // editor showed them, the text's letters in its place.
        Bitmap post = Bitmap.createScaledBitmap(android.graphics.BitmapFactory.decodeFile(new java.io.File(video.getParentFile(), save.imageName + ".jpg").getPath()),
                canvas.getWidth(), canvas.getHeight(), true);
        assertTrue(unlike(canvas, post) < post.getWidth() * post.getHeight() / 100);
        java.util.function.Function<Bitmap, Integer> letters = picture -> EditorJobsTest.count(Bitmap.createBitmap(picture, (int) text.getX(), (int) text.getY(),
                text.getWidth(), text.getHeight()), c -> Color.alpha(c) == 255 && Color.red(c) < 60 && Color.green(c) < 60 && Color.blue(c) < 60);
        assertTrue(letters.apply(canvas) > 100 && letters.apply(post) > letters.apply(canvas) * 3 / 4);
        // The social bar as shown, once: its icons and the business's names at their place.
        java.util.function.Function<Bitmap, Bitmap> atBar = picture -> Bitmap.createBitmap(picture, bar.getLeft(), bar.getTop(), bar.getWidth(), bar.getHeight());
        assertEquals(0, unlike(atBar.apply(canvas), atBar.apply(post)) / (bar.getWidth() * bar.getHeight() / 50));
        assertTrue(VideoJobsTest.probe(video), VideoJobsTest.probe(video).startsWith("video,audio,"));
        assertEquals(1.0, VideoJobsTest.length(VideoJobsTest.probe(video)), 0.2);
        SaveAndShareActivityNew share = Robolectric.buildActivity(SaveAndShareActivityNew.class, shown).setup().get();
        touch(share.findViewById(R.id.btnshare));
        assertEquals("video/*", shadowOf(share).getNextStartedActivity().<android.content.Intent>getParcelableExtra(android.content.Intent.EXTRA_INTENT).getType());
    }

    /**
     * Save on the portrait post (1080x1350), a frame picked, my text moved: the editor shows it in its proportions, and the
     * saved post is as shown at the post's size, my text's letters as tall as there (scaled by the post's width alone).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPortraitPostIsSavedAsShown() throws Exception {
        CustomPhotoFrameEditorActivityNew editor = openEditor();
        View text = framedWithTextMoved(editor);
        Bitmap canvas = withoutWatermark(editor.canvasFrame, editor.watermarkImage);
        touch(editor.findViewById(R.id.saveButton));
        CustomChooseFramePhotoActivityNewGreetings save = Robolectric.buildActivity(CustomChooseFramePhotoActivityNewGreetings.class,
                BusinessJobsTest.started(CustomChooseFramePhotoActivityNewGreetings.class)).setup().get();
        await(save::isFinishing);
        savedAsShown(canvas, text, BusinessJobsTest.started(SaveAndShareActivityNew.class));
    }

    /**
     * The portrait post's design (Save design, a frame picked, my text moved) reopened from My designs: Next saves it at
     * 1080x1350 as the reopened editor shows it, my text's letters at their place and as tall.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPortraitDesignReopenedIsSavedAsShown() throws Exception {
        CustomPhotoFrameEditorActivityNew editor = openEditor();
        framedWithTextMoved(editor);
        touch(editor.findViewById(R.id.saveDesign));
        touch(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        await(editor::isFinishing);
        EditorJobsTest.clickRow(new EditorJobsTest().designs(1).recyclerView, 0);
        CustomSaveEditorActivity reopened = Robolectric.buildActivity(CustomSaveEditorActivity.class,
                BusinessJobsTest.started(CustomSaveEditorActivity.class)).setup().get();
        await(() -> reopened.canvasLayout.getChildCount() > 0 && reopened.canvasLayout.getChildAt(0).getWidth() > 0);
        await(() -> EditorJobsTest.count(reopened.captureViewBitmap(reopened.canvasFrame), c -> Color.blue(c) - Color.red(c) > 80) > 1080 * 1350 / 2); // the post's art drawn
        View text = reopened.canvasLayout.getChildAt(0);
        Bitmap canvas = reopened.captureViewBitmap(reopened.canvasFrame);
        touch(reopened.findViewById(R.id.seNext));
        Robolectric.buildActivity(CustomChooseFramePhotoActivityNew.class, BusinessJobsTest.started(CustomChooseFramePhotoActivityNew.class)).setup();
        savedAsShown(canvas, text, BusinessJobsTest.started(SaveAndShareActivity.class));
    }

    /** Download ▸ Picture with a song, a text's font picked: the post as a video as long as the song, from a picture of its own name in the public folder. */
    @Test
    public void aPostWithASongIsDownloadedAsAVideo() throws Exception {
        CustomPhotoFrameEditorActivityNew editor = withSong();
        touch(editor.textTab);
        EditorJobsTest.typeText(editor, "Sale");
        idle();
        touch(((RecyclerView) editor.findViewById(R.id.fontGrid)).getChildAt(0));
        touch(editor.findViewById(R.id.downloadButton));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_image));
        java.io.File video = new java.io.File(BusinessJobsTest.started(SaveAndShareActivity.class).getStringExtra("uri"));
        assertEquals(1.0, VideoJobsTest.length(VideoJobsTest.probe(video)), 0.2);
        assertTrue(new java.io.File(video.getParentFile(), editor.imageName + ".jpg").isFile() && editor.imageName.startsWith("image_"));
    }

    /** Download ▸ Template: the post's save screen; Back there asks first, and Exit closes it. */
    @Test
    public void theTemplatesSaveScreenAsksOnBackAndExitClosesIt() throws Exception {
        CustomPhotoFrameEditorActivityNew editor = openEditor();
        touch(editor.findViewById(R.id.downloadButton));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_template));
        CustomChooseFramePhotoActivityNewGreetings save = Robolectric.buildActivity(CustomChooseFramePhotoActivityNewGreetings.class,
                BusinessJobsTest.started(CustomChooseFramePhotoActivityNewGreetings.class)).setup().get();
        save.onBackPressed();
        assertFalse(save.isFinishing());
        touch(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(save.isFinishing());
    }

    /** Image, Gallery: the picked picture's preview shows the credits; Remove background takes one, and the picture stands on the post without its ground. */
    @Test
    public void aPicturesBackgroundIsRemovedForACredit() throws Exception {
        long bought = ChooseEditorFrameJobsTest.creditsBought(prefs);
        CustomPhotoFrameEditorActivityNew editor = openEditor();
        await(() -> String.valueOf(bought).equals(prefs.getString("available_credits"))); // Home's dashboard
        int placed = editor.canvasLayout.getChildCount();
        touch(editor.imageTab);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, ChooseEditorFrameJobsTest.groundedPicture());
        assertEquals("Available credits: " + bought, EditorJobsTest.words(ShadowDialog.getLatestDialog().findViewById(R.id.tvbgRemoveCredit)));
        ChooseEditorFrameJobsTest.cropped(editor, R.id.linearBgRemove);
        await(() -> editor.canvasLayout.getChildCount() == placed + 1);
        idle();
        Bitmap post = Bitmap.createBitmap(editor.canvasLayout.getWidth(), editor.canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
        editor.canvasLayout.draw(new android.graphics.Canvas(post));
        assertTrue(ChooseEditorFrameJobsTest.groundGone(post));
        ChooseEditorFrameJobsTest.assertOneCreditSpent(prefs, bought);
    }

    /** Text: a shadow colour picked from its row shows on the text and is in the saved design. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTextsShadowColourShowsAndIsSaved() throws Exception {
        CustomPhotoFrameEditorActivityNew editor = openEditor();
        touch(editor.textTab);
        EditorJobsTest.typeText(editor, "Sale");
        idle();
        TextStickerView text = (TextStickerView) editor.canvasLayout.getChildAt(0);
        uz.shift.colorpicker.LineColorPicker shadows = editor.findViewById(R.id.shadowColours);
        touch(shadows);
        assertEquals(shadows.getColor() + " true", text.textView.getShadowColor() + " " + (text.textView.getShadowRadius() > 0));
        touch(editor.findViewById(R.id.saveDesign));
        touch(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        await(editor::isFinishing);
        String saved = EditorJobsTest.fetch(ApiClient.getRestApis().getJsons(token).execute().body().getData().get(0).getJson());
        assertEquals(String.valueOf(shadows.getColor()), CustomSaveEditorActivity.parseDesigns(saved).get(0).getTextInfoJsonArrayList().stream()
                .filter(t -> "Sale".equals(t.getText())).findFirst().get().getShadow_color());
    }

    /** The second frame of the Frame tab picked and shown, then my words typed in the Text tab. */
    private static void framedWithText(CustomPhotoFrameEditorActivityNew editor, String words) throws InterruptedException {
        touch(editor.frameTab);
        touch(editor.framesList.getChildAt(1));
        await(() -> editor.frameImage.getDrawable() != null);
        touch(editor.textTab);
        EditorJobsTest.typeText(editor, words);
        idle();
    }

    /** A frame picked, my words typed, the panel hidden (the post whole on the screen) and my text moved to 150,400: the text. */
    private static View framedWithTextMoved(CustomPhotoFrameEditorActivityNew editor) throws InterruptedException {
        framedWithText(editor, "Saved as shown - Meera");
        View text = editor.canvasLayout.getChildAt(0);
        touch(editor.closeImage);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        EditorJobsTest.drag(text.getRootView(), at[0] + 5, at[1] + 5, 150 - text.getX(), 400 - text.getY());
        idle();
        return text;
    }

    /** The portrait post handed to the share screen is the canvas as shown at 1080x1350, my text's letters as tall as there (scaled by the width). */
    private static void savedAsShown(Bitmap canvas, View text, android.content.Intent share) {
        Bitmap post = android.graphics.BitmapFactory.decodeFile(share.getStringExtra("uri"));
        float scale = post.getWidth() / (float) canvas.getWidth();
        assertEquals("1080x1350 1080x1350", canvas.getWidth() + "x" + canvas.getHeight() + " " + post.getWidth() + "x" + post.getHeight());
        assertEquals(letterRows(canvas, text, 1) * scale, letterRows(post, text, scale), 2);
        assertTrue(unlike(canvas, post) < post.getWidth() * post.getHeight() / 100);
    }

    /** How many rows of the picture hold dark letters within the text's columns (its place on the canvas, times scale): their height. */
    private static int letterRows(Bitmap picture, View text, float scale) {
        int rows = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = (int) (text.getX() * scale); x < (text.getX() + text.getWidth()) * scale; x++) {
                int c = picture.getPixel(x, y);
                if (Color.alpha(c) == 255 && Color.red(c) < 60 && Color.green(c) < 60 && Color.blue(c) < 60) {
                    rows++;
                    break;
                }
            }
        }
        return rows;
    }

    /** How many pixels of the two pictures (of one size) differ by more than their resampling does. */
    private static int unlike(Bitmap one, Bitmap other) {
        int count = 0;
        for (int x = 0; x < one.getWidth(); x++) {
            for (int y = 0; y < one.getHeight(); y++) {
                int a = one.getPixel(x, y), b = other.getPixel(x, y);
                if (Math.abs(Color.alpha(a) - Color.alpha(b)) + Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                        + Math.abs(Color.blue(a) - Color.blue(b)) > 60) count++;
            }
        }
        return count;
    }

    /** The post's frame drawn as the editor shows it, but for the watermark. */
    private static Bitmap withoutWatermark(ViewGroup frame, View watermark) {
        Bitmap picture = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(picture);
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            if (child != watermark && child.getVisibility() == View.VISIBLE) {
                canvas.save();
                canvas.translate(child.getLeft(), child.getTop());
                child.draw(canvas);
                canvas.restore();
            }
        }
        return picture;
    }

    /** Social: the bar on the post, an icon on, its name with "Icon and name", the bar hidden by its toggle. */
    private void socialBar(CustomPhotoFrameEditorActivityNew editor) {
        touch(editor.businessInfoTab);
        assertTrue(editor.iconLayout.isShown() && editor.dataRecyclerView.isShown());
        touch(editor.findViewById(R.id.toggleInstagram));
        assertTrue(editor.backgroundImage.isShown() && !editor.instagramNameText.isShown());
        touch(editor.findViewById(R.id.iconWithName));
        assertTrue(editor.backgroundImage.isShown() && editor.instagramNameText.isShown());
        assertEquals("ashainsta", ((TextView) editor.instagramNameText).getText().toString());
        touch(editor.findViewById(R.id.toggleFacebook));
        assertTrue(editor.previewImage.isShown() && editor.titleText.isShown());
        touch(editor.findViewById(R.id.toggleInstagram));
        assertFalse(editor.backgroundImage.isShown() || editor.instagramNameText.isShown());
        touch(editor.iconToggleButton);
        assertFalse(editor.iconLayout.isShown());
        assertEquals("Show icon", editor.iconToggleButton.getText().toString());
    }

    /** Text: a text from the text screen, coloured from the row, given a font and a background, moved and taken off. */
    private void textTools(CustomPhotoFrameEditorActivityNew editor) {
        touch(editor.textTab);
        EditorJobsTest.typeText(editor, "Sale");
        idle();
        TextStickerView text = (TextStickerView) editor.canvasLayout.getChildAt(0);
        assertTrue(editor.textPanel.isShown());
        uz.shift.colorpicker.LineColorPicker colours = editor.findViewById(R.id.textColours);
        touch(colours);
        assertEquals(colours.getColor(), text.getTextColor());
        touch(((RecyclerView) editor.findViewById(R.id.fontGrid)).getChildAt(0));
        assertEquals("fonts/" + editor.fontAdapter.fonts[0], text.getFontName());
        touch(editor.textBackgrounds.getChildAt(2));
        assertEquals("btxt2", text.getTextInfo().bgDrawable);
        touch(editor.contentLayout);
        touch(text); // chosen again (the tab leaves none chosen); the panels, out of the way while it is held, are back
        assertTrue(editor.containerLayout.isShown());
        float x = text.getX();
        touch(editor.findViewById(R.id.moveRight));
        assertEquals(x + 2, text.getX(), 0.01);
        touch(editor.findViewById(R.id.deleteSelected));
        assertEquals(0, editor.canvasLayout.getChildCount());
    }

    /** Stickers, backgrounds and graphics: each sheet's search filters its groups, its pages keep the group chosen. */
    private void sheets(CustomPhotoFrameEditorActivityNew editor) throws Exception {
        touch(editor.stickerTab);
        await(() -> editor.stickerDialog != null && editor.stickerDialog.isShowing());
        searchAndPage(editor.stickerDialog, R.id.et_search, R.id.rcvStickers, R.id.vp_stickers, "fest");
        touch(editor.stickerDialog.findViewById(R.id.iv_close));
        assertFalse(editor.stickerDialog.isShowing());
        // A sticker touched: on the post, with its panel.
        touch(editor.stickerTab);
        await(() -> editor.stickerDialog.isShowing());
        ViewPager stickers = editor.stickerDialog.findViewById(R.id.vp_stickers);
        layOut(stickers);
        touch(((RecyclerView) stickers.getChildAt(0).findViewById(R.id.rcvStickersItem)).getChildAt(0));
        await(() -> editor.canvasLayout.getChildCount() == 1);
        assertTrue(editor.colorPanel2.isShown());

        touch(editor.backgroundTab);
        await(() -> editor.backgroundDialog != null && editor.backgroundDialog.isShowing());
        searchAndPage(editor.backgroundDialog, R.id.et_search_background, R.id.rcvBackgrounds, R.id.vp_backgrounds, "grad");
        touch(editor.backgroundDialog.findViewById(R.id.iv_close));
        assertFalse(editor.backgroundDialog.isShowing());
        // Its Colour: the colour picked is the post's background.
        touch(editor.backgroundTab);
        await(() -> editor.backgroundDialog.isShowing());
        touch(editor.backgroundDialog.findViewById(R.id.linearColor));
        app.colorpicker.ColorPickerDialog colours = (app.colorpicker.ColorPickerDialog) ShadowDialog.getLatestDialog();
        colours.pickerView.setColor(0xff2196f3);
        touch(((ViewGroup) colours.pickerView.getParent()).getChildAt(1)); // OK
        await(() -> editor.imageviewBg.getDrawable() instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) editor.imageviewBg.getDrawable()).getColor() == 0xff2196f3);

        touch(editor.graphicsLayout);
        await(() -> editor.detailDialog != null && editor.detailDialog.isShowing());
        searchAndPage(editor.detailDialog, R.id.et_search_graphics, R.id.rcvGraphics, R.id.vp_graphics, "icon");
        touch(editor.detailDialog.findViewById(R.id.iv_close));
        assertFalse(editor.detailDialog.isShowing());
    }

    /** A group's row drawn as the chosen one: its name in yellow. */
    private static boolean marked(View row) {
        if (row instanceof TextView) return ((TextView) row).getCurrentTextColor() == 0xFFF9A825;
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            if (marked(((ViewGroup) row).getChildAt(i))) return true;
        }
        return false;
    }

    /** The second group's page turned to marks it in the groups' list; a search keeps the one group named. */
    private static void searchAndPage(Dialog sheet, int search, int groups, int pages, String words) {
        ViewPager pager = sheet.findViewById(pages);
        RecyclerView list = sheet.findViewById(groups);
        pager.setCurrentItem(1);
        idle();
        layOut(list);
        assertTrue(!marked(list.getChildAt(0)) && marked(list.getChildAt(1)));
        ((EditText) sheet.findViewById(search)).setText(words);
        idle();
        assertEquals(1, pager.getAdapter().getCount());
    }
}
