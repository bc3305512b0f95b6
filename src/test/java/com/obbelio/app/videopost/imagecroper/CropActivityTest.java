/*
 * Robolectric tests, with native graphics, of the image-cropping screen and the manual background
 * eraser. Each test writes a small all-red PNG into the app's cache directory, opens a screen with
 * its path under "image_path", clicks its buttons and checks the result code and the path handed
 * back. The first test waits for background removal by polling the main looper. The second feeds
 * the editor's answer back by hand. The third touches the eraser and checks the saved file pixel
 * by pixel.
 */
package com.obbelio.app.videopost.imagecroper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.mlkit.common.internal.MlKitInitProvider;
import com.obbelio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class CropActivityTest {

    /**
     * Every call overwrites the same cache file, picked.png, so two calls in one test return equal
     * paths. PNG is lossless and ignores the quality argument, so every pixel of the saved 40×40
     * picture stays exactly Color.RED.
     */
    private static String picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Puts the path under "image_path" and runs the screen through setup(): create, start,
     * postCreate, resume and visible. Its views can then be found and clicked at once.
     */
    private static <T extends Activity> T open(Class<T> screen, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("image_path", path);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void removedBackgroundIsSavedAndHandedBack() throws Exception {
        String path = picture();
        // Android starts ML Kit through its provider before the app's screens; the test does it here.
        Robolectric.setupContentProvider(MlKitInitProvider.class);
        CropActivity activity = open(CropActivity.class, path);
        View progress = activity.findViewById(R.id.progressBar);
        activity.findViewById(R.id.btnBgRemove).performClick();
        // The segmenter works off the main thread; its callback hides the progress bar.
        for (int i = 0; i < 100 && progress.getVisibility() != View.GONE; i++) {
            // This allows up to 100 rounds of 50 ms, about 5 seconds in all. Sleeping gives the
            // worker time to finish, and idling the main looper runs the callback it posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, progress.getVisibility());

        // Done must hand back a new file, not the picked one: the path must differ from the input,
        // the file must decode as an image, and the screen must finish.
        activity.findViewById(R.id.btnDone).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String saved = shadow.getResultIntent().getStringExtra("image_path");
        assertNotEquals(path, saved);
        assertNotNull(BitmapFactory.decodeFile(saved));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void manualEditReturnsItsPictureOrCancels() throws Exception {
        String path = picture();
        CropActivity activity = open(CropActivity.class, path);
        activity.findViewById(R.id.btnEdit).performClick();
        // This reads the request that the Edit button recorded; the editor must receive the same
        // path the crop screen was opened with.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ManualBGRemoverActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(path, edit.getStringExtra("image_path"));

        // The crop screen is expected to pass the editor's OK code and edited path straight
        // through as its own result. The path is never decoded, so it need not exist.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("image_path", "/x/edited.png"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("/x/edited.png", shadowOf(activity).getResultIntent().getStringExtra("image_path"));

        // A second screen gives the cancel case a fresh result state: a CANCELED answer with no
        // data should end it cancelled.
        CropActivity other = open(CropActivity.class, path);
        other.findViewById(R.id.btnEdit).performClick();
        shadowOf(other).receiveResult(shadowOf(other).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        assertTrue(other.isFinishing());
    }

    @Test
    public void manualRemoverErasesWhereTouched() throws Exception {
        ManualBGRemoverActivity activity = open(ManualBGRemoverActivity.class, picture());
        View eraser = activity.eraseView;
        // The eraser is laid out by hand at 80×80, twice the picture's 40×40, and drawn once
        // before the touch, as it would be on screen.
        eraser.layout(0, 0, 80, 80);
        eraser.draw(new android.graphics.Canvas(Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // This is a single ACTION_DOWN at the view's centre (40,40), with no move or up. The
        // assertions below expect it to land on the picture's centre (20,20).
        eraser.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 40, 0));
        ((android.view.ViewGroup) eraser.getParent()).getChildAt(1).performClick();

        // The click on the eraser's sibling at index 1 should end the screen with OK and the saved
        // file's path.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("image_path"));
        // The touched centre must be fully transparent, while the far corner (0,0) keeps the
        // original opaque red.
        assertEquals(0, Color.alpha(saved.getPixel(20, 20)));
        assertEquals(Color.RED, saved.getPixel(0, 0));
    }
}
