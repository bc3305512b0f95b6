/*
 * The logo maker's last screen reads the saved designs and the sizes from the intent, then loads
 * the photo with Glide and only composes once it is drawn. Composing, on the main thread in
 * TemplateTask.onPostExecute, places the newest design on stickerLayout, runs
 * WatermarkVisibilityTask, takes sharedBitmap into frameBitmap, names the output and hands over to
 * LogoSelectAction. When the crop screen answers OK under activityRequestCode, its bitmap replaces
 * sharedBitmap and SaveImageTask writes it as a JPEG before opening SaveAndShareActivityLogo. The
 * static bitmaps are the state these steps share.
 */
package com.obbelio.app.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoNew;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.listeners.ActionRunnable;
import app.listeners.FinishActivityClickListener;
import app.listeners.FrameDialogClickListener;
import app.listeners.PhotoReadyListener;
import app.listeners.WatermarkVisibilityTask;
import app.model.CustomViewClass;
import app.model.DynamicFrameListItem;
import app.prefs.PreferenceStore;

/**
 * The last step of the logo maker: the logo with the design the editor saved
 * ("custom_frame_2048") and the plan's watermark (WatermarkVisibilityTask) is captured and, through
 * LogoSelectAction, cropped (CropActivityTwoNew) or, for an audio post, saved at once; the saved
 * logo goes to Pictures/ObbeLio and its share screen.
 */
public final class CustomChooseFramePhotoActivityNewLogo extends BaseActivity {
    /** Static holders read by the listeners' decompiled class-init reads. */
    public static final class Companion {
        public static int defaultIndex = 0;
    }

    public static final class ElementBuildTask {
        public static final int DEFAULT_INDEX = 0;
    }

    /**
     * Static, so these belong to the class rather than the screen and keep their bitmaps after it
     * finishes, until something overwrites them.
     */
    public static Bitmap frameBitmap;
    public static Bitmap pendingBitmap;
    public static Bitmap sharedBitmap;

    public View centerLayout;
    public View frameContainer;
    public ViewGroup stickerLayout;
    public View watermarkLayout;
    public Dialog loadingDialog;
    public MediaPlayer mediaPlayer;
    public PreferenceStore prefsHelper;
    public ArrayList<DynamicFrameListItem> frameItems = new ArrayList<>();
    public ArrayList<CustomViewClass> viewOrderList = new ArrayList<>();
    /**
     * onActivityResult acts only on results that come back with this code; the Integer is unboxed
     * for the comparison.
     */
    public Integer activityRequestCode = 9080;
    /**
     * Empty until TemplateTask stamps it; SaveImageTask adds ".jpg" to it.
     */
    public String outputName = "";
    public String imageHeight = "1080";
    public String imageWidth = "1080";
    /** The editor's canvas size, in whose pixels the design's places and sizes are. */
    public int canvasWidth;
    public int canvasHeight;
    public Integer imageType = 0;
    public Integer isCustom = 0;
    public Boolean isAudio = false;
    public Boolean isPolitical = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_choose_frame_photo_new);
        prefsHelper = new PreferenceStore(this);
        // Taken from the stored preference, not from the intent extras.
        isPolitical = prefsHelper.getBoolean("is_political");
        frameItems = CustomChooseFramePhotoActivityNew.readDesigns(prefsHelper);
        frameContainer = findViewById(R.id.frameLayout);
        centerLayout = findViewById(R.id.centerLayout);
        stickerLayout = findViewById(R.id.stickerLayout);
        watermarkLayout = findViewById(R.id.watermarkLayout);
        findViewById(R.id.backButton).setOnClickListener(new FinishActivityClickListener(this, 0));

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        // Defaults to 1 when the extra is absent.
        imageType = extras.getInt("image_type", 1);
        isAudio = extras.getBoolean("isAudio", false);
        isCustom = extras.getInt("isCustom", 0);
        // sizeOr always returns a positive whole number as text, so the Integer.parseInt calls
        // below cannot fail.
        imageHeight = sizeOr(extras.getString("image_height"));
        imageWidth = sizeOr(extras.getString("image_width"));
        // The editor's width wins when given; for example, with no "actualWidth" and image_width
        // "720", canvasWidth becomes 720.
        canvasWidth = extras.getInt("actualWidth", 0) > 0 ? extras.getInt("actualWidth") : Integer.parseInt(imageWidth);
        canvasHeight = extras.getInt("actualHeight", 0) > 0 ? extras.getInt("actualHeight") : Integer.parseInt(imageHeight);
        // The logo is composed (TemplateTask) once its photo is drawn, not before it arrives.
        Glide.with(this).load(extras.getString("photo_path"))
                .listener(new PhotoReadyListener(() -> frameContainer.post(new ActionRunnable(2, this))))
                .into((ImageView) findViewById(R.id.photoImage));
    }

    /**
     * A null, empty, non-numeric, zero or negative value throws or fails the test, and all of them
     * give "1080"; for example, "0" gives "1080" and "720" gives "720".
     */
    private static String sizeOr(String value) {
        try {
            return Integer.parseInt(value) > 0 ? value : "1080";
        } catch (RuntimeException e) {
            return "1080";
        }
    }

    /**
     * Guarded because the dialog may never have been created or may already be closed.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crop that comes back OK is saved. Any other result for the same code returns to the
        // logo, and results for other codes go only to the superclass.
        if (requestCode == activityRequestCode && resultCode == RESULT_OK) {
            // Read from the crop screen's static field, which must hold the crop before it returns
            // OK.
            sharedBitmap = CropActivityTwoNew.resultBitmap; // the crop
            new SaveImageTask().execute();
        } else if (requestCode == activityRequestCode) {
            new CropReturnAction(this).invoke(); // the crop left: the logo stays, to crop again or go back
        }
    }

    /** Back: asked first, Exit closes the screen (FrameDialogClickListener). */
    @Override
    public void onBackPressed() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.fe_exit)
                .setPositiveButton(R.string.fe_exit, new FrameDialogClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Puts the saved design on the logo, captures it with the plan's watermark and hands it on. */
    public class TemplateTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Only the newest design, the last in the list, is placed, whatever isCustom is.
            if (!frameItems.isEmpty()) {
                CustomChooseFramePhotoActivityNew.placeDesign(stickerLayout, frameItems.get(frameItems.size() - 1), viewOrderList);
            }
            new WatermarkVisibilityTask(CustomChooseFramePhotoActivityNewLogo.this).invoke();
            // Takes whatever sharedBitmap holds once the watermark step has run.
            frameBitmap = sharedBitmap;
            // The name is "logo_" followed by the time to the second with an English month
            // abbreviation, so two saves in the same second get the same name.
            outputName = "logo_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date());
            new LogoSelectAction(CustomChooseFramePhotoActivityNewLogo.this).invoke();
        }
    }

    /** Writes the logo to Pictures/ObbeLio and opens its share screen. */
    public class SaveImageTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            // Read once into a local, so the picture written stays the same even if the static
            // changes during the write; with no bitmap the result is null and the failure path
            // runs.
            Bitmap logo = sharedBitmap;
            if (logo == null) {
                return null;
            }
            String name = outputName + ".jpg";
            try {
                OutputStream out;
                String path;
                // From Android 10 the image goes into MediaStore under Pictures/ObbeLio and the
                // returned path is the content URI's string. Older versions write a file in the
                // public Pictures directory and return its file path, so the share screen's "uri"
                // can be either form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/ObbeLio");
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    out = getContentResolver().openOutputStream(uri);
                    path = uri.toString();
                } else {
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio");
                    dir.mkdirs();
                    File file = new File(dir, name);
                    out = new FileOutputStream(file);
                    path = file.getPath();
                }
                // JPEG at full quality; the stream is closed only when compress returns.
                logo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                return path;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String path) {
            // On failure the screen stays open and only the dialog and a toast respond.
            if (path == null) {
                dismissLoadingDialog();
                Toast.makeText(CustomChooseFramePhotoActivityNewLogo.this, "Could not save the logo", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(CustomChooseFramePhotoActivityNewLogo.this, SaveAndShareActivityLogo.class);
            intent.putExtra("uri", path);
            intent.putExtra("isVideo", false);
            startActivity(intent);
            // Runs after the share screen is started, so the close step follows the launch.
            new LogoCloseAction(CustomChooseFramePhotoActivityNewLogo.this).invoke();
        }
    }
}
