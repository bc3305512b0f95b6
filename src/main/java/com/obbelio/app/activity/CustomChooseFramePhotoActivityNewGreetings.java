package com.obbelio.app.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;

import java.io.File;
import java.util.ArrayList;

import app.listeners.ActionRunnable;
import app.listeners.DialogClickHandler2;
import app.listeners.EditorHelper;
import app.listeners.GreetingsCloseClickListener;
import app.listeners.GreetingsWatermarkTask;
import app.listeners.PhotoReadyListener;
import app.model.CustomViewClass;
import app.model.DynamicFrameListItem;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;

/**
 * The last step of the greetings editor: the post's photo and frame with the design the editor saved
 * ("custom_frame_2048") and the plan's watermark (GreetingsWatermarkTask) is laid out at the editor
 * canvas's size, captured at imageWidth x imageHeight and saved (SavePhotoAction), which opens the
 * share screen.
 */
public final class CustomChooseFramePhotoActivityNewGreetings extends BaseActivity {
    /** Static holders read by the listeners' decompiled class-init reads. */
    public static final class Companion {
        public static int defaultIndex = 0;
    }

    public static final class TemplateLoadTask {
        public static final int DEFAULT_INDEX = 0;
    }

    public static int zero = 0;
    public static int initialValue = 0;
    public static int sharedValue = 0;
    public static int staticCode = 0;

    public View centerLayout;
    public View frameLayout;
    public ViewGroup stickerLayout;
    public View watermarkLayout;
    public Dialog loadingDialog;
    public MediaPlayer mediaPlayer;
    public PreferenceStore sessionManager;
    public ArrayList<DynamicFrameListItem> frameItems = new ArrayList<>();
    public ArrayList<CustomViewClass> frameElements = new ArrayList<>();
    public Bitmap frameBitmap;
    public Bitmap resultBitmap;
    public Bitmap sourceBitmap;
    public String fileName;
    public String imageName;
    public String imageHeight = "1080";
    public String imageWidth = "1080";
    /** The editor canvas's size, in whose pixels the design's places and sizes are. */
    public int canvasWidth;
    public int canvasHeight;
    public Integer imageType = 0;
    public Integer isCustom = 0;
    public Integer userDownloadType = 0;
    public Integer userDownloadCategory = 0;
    public Boolean isAudio = false;
    public Boolean isPolitical = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_choose_frame_photo_new);
        sessionManager = new PreferenceStore(this);
        // The wait dialog while the post is composed; the exit step dismisses it as it closes the screen.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(new android.widget.ProgressBar(this));
        loadingDialog.show();
        frameItems = CustomChooseFramePhotoActivityNew.readDesigns(sessionManager);
        frameLayout = findViewById(R.id.frameLayout);
        centerLayout = findViewById(R.id.centerLayout);
        stickerLayout = findViewById(R.id.stickerLayout);
        watermarkLayout = findViewById(R.id.watermarkLayout);
        findViewById(R.id.backButton).setOnClickListener(new GreetingsCloseClickListener(this, 0));

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        imageType = extras.getInt("image_type", 0);
        isAudio = extras.getBoolean("isAudio", false);
        isPolitical = extras.getBoolean("isPolitical", false);
        isCustom = extras.getInt("isCustom", 0);
        PostSocialBar.lay((ViewGroup) frameLayout, extras); // the editor's social bar, as it showed it
        userDownloadType = extras.getInt("user_download_type", 0);
        userDownloadCategory = extras.getInt("user_download_category", 0);
        imageHeight = valueOr(extras.getString("image_height"), "1080");
        imageWidth = valueOr(extras.getString("image_width"), "1080");
        Object shownWidth = extras.get("image_width_screen"); // a float from the post editor, a whole number from the saved-design editor
        canvasWidth = shownWidth instanceof Number && ((Number) shownWidth).intValue() > 0 ? ((Number) shownWidth).intValue() : Integer.parseInt(imageWidth);
        canvasHeight = extras.getInt("actualHeight", 0) > 0 ? extras.getInt("actualHeight") : Integer.parseInt(imageHeight);
        // Laid at the editor canvas's size from the start, so its photo is fitted to the post's proportions as the editor's.
        frameLayout.getLayoutParams().width = canvasWidth;
        frameLayout.getLayoutParams().height = canvasHeight;
        // The post is composed (TemplateTask) once its photo and its frame (its dark one where the light one is not
        // chosen) are drawn, not before they arrive; over them the editor's own layer (custom.png, isCustom 3) and the
        // watermark picture, as CustomChooseFramePhotoActivityNew lays them.
        int[] loading = {2};
        Runnable drawn = () -> {
            if (--loading[0] == 0) {
                frameLayout.post(new ActionRunnable(1, this));
            }
        };
        Glide.with(this).load(extras.getString("photo_path")).listener(new PhotoReadyListener(drawn)).into((ImageView) findViewById(R.id.photoImage));
        String frame = extras.getBoolean("isLight", true) ? extras.getString("watermark") : extras.getString("watermark_dark");
        Glide.with(this).load(frame).listener(new PhotoReadyListener(drawn)).into((ImageView) findViewById(R.id.frameImage));
        if (isCustom == 3) {
            CustomChooseFramePhotoActivityNew.addLayer((ViewGroup) frameLayout, 1, new File(getFilesDir(), "custom.png"), frameElements);
        }
        if (extras.getBoolean("isWatermark", false)) {
            CustomChooseFramePhotoActivityNew.addLayer(stickerLayout, -1, new File(getFilesDir(), "watermark.png"), frameElements);
        }
    }

    /** Back: asked first, Exit closes the screen (DialogClickHandler2). */
    @Override
    public void onBackPressed() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.fe_exit)
                .setPositiveButton(R.string.fe_exit, new DialogClickHandler2(0, this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static String valueOr(String value, String fallback) {
        return value == null || value.isEmpty() || "0".equals(value) ? fallback : value;
    }

    public Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Puts the saved design on the post, captures it with the plan's watermark and saves it. */
    public class TemplateTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (isCustom != 3 && !frameItems.isEmpty()) {
                CustomChooseFramePhotoActivityNew.placeDesign(stickerLayout, frameItems.get(frameItems.size() - 1), frameElements);
            }
            new GreetingsWatermarkTask(CustomChooseFramePhotoActivityNewGreetings.this).invoke();
            // The capture is what SavePhotoAction writes (frameBitmap) and scales (sourceBitmap).
            frameBitmap = resultBitmap;
            sourceBitmap = resultBitmap;
            new SavePhotoAction(CustomChooseFramePhotoActivityNewGreetings.this).invoke();
        }
    }

    /**
     * The audio post: the image SavePhotoAction saved as Pictures/ObbeLio/imageName.jpg and the picked
     * song become one mp4 (EditorHelper.songPost), as long as the editor's "durationTime", which the
     * share screen then gets with the picture's extras.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, File> {
        @Override
        protected File doInBackground(Void... params) {
            return EditorHelper.songPost(CustomChooseFramePhotoActivityNewGreetings.this, imageName, getIntent().getStringExtra("durationTime"));
        }

        @Override
        protected void onPostExecute(File out) {
            if (out == null) {
                ToastUtils.showToast(CustomChooseFramePhotoActivityNewGreetings.this, Toast.LENGTH_SHORT, getString(R.string.design_error));
                loadingDialog.dismiss();
                finish();
                return;
            }
            android.content.Intent intent = new android.content.Intent(CustomChooseFramePhotoActivityNewGreetings.this, SaveAndShareActivityNew.class);
            intent.putExtra("uri", out.getAbsolutePath());
            intent.putExtra("way", "cover");
            intent.putExtra("image_type", String.valueOf(imageType));
            intent.putExtra("isAudio", isAudio.booleanValue());
            intent.putExtra("user_download_category", userDownloadCategory);
            intent.putExtra("user_download_type", userDownloadType);
            intent.putExtra("isPolitical", isPolitical);
            intent.putExtra("isCustom", false);
            intent.putExtra("image_height", imageHeight);
            intent.putExtra("image_width", imageWidth);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        }
    }
}
