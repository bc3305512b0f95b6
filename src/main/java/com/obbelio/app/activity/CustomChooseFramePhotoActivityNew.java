package com.obbelio.app.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;

import java.io.File;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.editor.view.ResizableStickerViewNew;
import app.listeners.ActionRunnable;
import app.listeners.DialogClickListener;
import app.listeners.DialogCloseListener;
import app.listeners.EditorHelper;
import app.listeners.FinishActivityClickListener2;
import app.listeners.PhotoReadyListener;
import app.listeners.ViewSnapshotTask;
import app.model.ComponentInfo;
import app.model.CustomViewClass;
import app.model.DynamicFrameListItem;
import app.model.TextInfo;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;

/**
 * The last step of the frame editor: it lays the photo, the chosen frame, the editor's own layer
 * (custom.png) and the watermark over each other at the editor canvas's size (1080 x 1080 for a square post), sets the watermark for the plan
 * (ViewSnapshotTask), captures the result and saves it (CustomChooseFramePhotoSaveTask), which
 * opens the share screen.
 */
public final class CustomChooseFramePhotoActivityNew extends BaseActivity {
    public static int zero = 0;
    public static int requestCode = 0;

    public Bitmap cachedBackground;
    public View centerLayout;
    public View frameLayout;
    public ViewGroup stickerLayout;
    public View watermarkLayout;
    public Dialog loadingDialog;
    public MediaPlayer mediaPlayer;
    public PreferenceStore prefs;
    public ArrayList<DynamicFrameListItem> frameItems = new ArrayList<>();
    public ArrayList<CustomViewClass> frameTextInfo = new ArrayList<>();
    public String frameName;
    public String imageBaseName;
    public Integer imageType = 0;
    public Integer isCustom = 0;
    public Integer downloadType = 0;
    public Integer downloadCategory = 0;
    public Boolean isAudio = false;
    public Boolean isPolitical = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_choose_frame_photo_new);
        prefs = new PreferenceStore(this);
        // The wait dialog while the post is composed; the exit step dismisses it as it closes the screen.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(new android.widget.ProgressBar(this));
        loadingDialog.show();
        frameItems = readDesigns(prefs);
        frameLayout = findViewById(R.id.frameLayout);
        centerLayout = findViewById(R.id.centerLayout);
        stickerLayout = findViewById(R.id.stickerLayout);
        watermarkLayout = findViewById(R.id.watermarkLayout);
        findViewById(R.id.backButton).setOnClickListener(new FinishActivityClickListener2(this, 0));

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        imageType = extras.getInt("image_type", 0);
        isAudio = extras.getBoolean("isAudio", false);
        isPolitical = extras.getBoolean("isPolitical", false);
        isCustom = extras.getInt("isCustom", 0);
        if (extras.getInt("actualHeight", 0) > 0) {
            // In the editor canvas's proportion (its width "actualWidth" where not 360dp as this one), so a portrait design is
            // composed whole, as it was shown.
            int shownWidth = extras.getInt("actualWidth", 0);
            frameLayout.getLayoutParams().height = shownWidth > 0 ? extras.getInt("actualHeight") * frameLayout.getLayoutParams().width / shownWidth
                    : extras.getInt("actualHeight");
        }
        PostSocialBar.lay((ViewGroup) frameLayout, extras); // the editor's social bar, as it showed it
        downloadType = extras.getInt("user_download_type", 0);
        downloadCategory = extras.getInt("user_download_category", 0);

        // The post is composed (TemplateTask) once its photo is drawn, not before it arrives.
        Glide.with(this).load(extras.getString("photo_path"))
                .listener(new PhotoReadyListener(() -> frameLayout.post(new ActionRunnable(0, this))))
                .into((ImageView) findViewById(R.id.photoImage));
        // The frame of the business: its dark version when the light one is not chosen.
        String frame = extras.getBoolean("isLight", true) ? extras.getString("watermark") : extras.getString("watermark_dark");
        Glide.with(this).load(frame).into((ImageView) findViewById(R.id.frameImage));
        if (isCustom == 3) {
            // The editor's own layer (the capture of its whole canvas: the post with its frame, texts and stickers, written to
            // custom.png) covers the post as the editor shows it, under the business's watermark.
            addLayer((ViewGroup) frameLayout, 1, new File(getFilesDir(), "custom.png"), frameTextInfo);
        }
        if (extras.getBoolean("isWatermark", false)) {
            addLayer(stickerLayout, -1, new File(getFilesDir(), "watermark.png"), frameTextInfo);
        }
    }

    /** Back while the post is composed: asked first, Exit closes the screen (DialogCloseListener). */
    @Override
    public void onBackPressed() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.fe_exit)
                .setPositiveButton(R.string.fe_exit, new DialogCloseListener(this, 0))
                .setNegativeButton(android.R.string.cancel, new DialogClickListener(6))
                .show();
    }

    /** The designs the editor saved under "custom_frame_2048", the newest last. */
    public static ArrayList<DynamicFrameListItem> readDesigns(PreferenceStore prefs) {
        String json = prefs.getString("custom_frame_2048", null);
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<DynamicFrameListItem> designs = new Gson().fromJson(json, new TypeToken<ArrayList<DynamicFrameListItem>>() {
        }.getType());
        return designs == null ? new ArrayList<>() : designs;
    }

    /**
     * Puts a design's components and texts back on the layout from their JSON form, lowest order
     * first, and lists each view in placed.
     */
    public static void placeDesign(ViewGroup layout, DynamicFrameListItem design, ArrayList<CustomViewClass> placed) {
        placeDesign(layout, design, placed, 0, 0);
    }

    /** The same, each item laid from the canvas its record names (screen_width x screen_height) onto one of width x height, the canvas shown. */
    public static void placeDesign(ViewGroup layout, DynamicFrameListItem design, ArrayList<CustomViewClass> placed, float width, float height) {
        java.util.TreeMap<Integer, Object> byOrder = new java.util.TreeMap<>();
        int next = 10000;
        if (design.getComponentInfoJsonArrayList() != null) {
            for (ComponentInfo info : design.getComponentInfoJsonArrayList()) {
                byOrder.put(orderOf(info.getOrder(), next++), info);
            }
        }
        if (design.getTextInfoJsonArrayList() != null) {
            for (TextInfo info : design.getTextInfoJsonArrayList()) {
                byOrder.put(orderOf(info.getOrder(), next++), info);
            }
        }
        for (Object item : byOrder.values()) {
            View view;
            if (item instanceof ComponentInfo) {
                ComponentInfo info = (ComponentInfo) item;
                float across = TextStickerView.parseFloat(info.getScreen_width()), down = TextStickerView.parseFloat(info.getScreen_height());
                if (width > 0 && across > 0 && down > 0) { // a copy: the record stays in its canvas's terms
                    info = CustomSaveEditorActivity.scaled(new Gson().fromJson(new Gson().toJson(info), ComponentInfo.class), width / across, height / down);
                }
                if (Integer.valueOf(1).equals(info.is_bg())) {
                    ResizableStickerViewNew shape = new ResizableStickerViewNew(layout.getContext());
                    shape.setComponentInfo(info);
                    view = shape;
                } else {
                    ComponentView sticker = new ComponentView(layout.getContext());
                    sticker.setComponentInfoNew(info);
                    view = sticker;
                }
            } else {
                TextStickerView text = new TextStickerView(layout.getContext());
                text.setTextInfo((TextInfo) item);
                view = text;
            }
            layout.addView(view);
            if (width > 0 && view instanceof TextStickerView) {
                ((TextStickerView) view).layOn(width, height);
            }
            placed.add(new CustomViewClass(view, placed.size()));
        }
    }

    private static int orderOf(String order, int fallback) {
        try {
            return Integer.parseInt(order);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A picture the editor wrote (custom.png, watermark.png) over the whole post, where it was written, listed in placed. */
    public static void addLayer(ViewGroup parent, int index, File file, ArrayList<CustomViewClass> placed) {
        if (!file.exists()) {
            return;
        }
        ImageView layer = new ImageView(parent.getContext());
        layer.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        parent.addView(layer, index, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        placed.add(new CustomViewClass(layer, placed.size()));
    }

    /** Scales the bitmap to the given canvas size. */
    public Bitmap scaleBitmapToCanvas(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Captures the composed frame with the plan's watermark and saves it. */
    public class TemplateTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (isCustom != 3 && !frameItems.isEmpty()) {
                placeDesign(stickerLayout, frameItems.get(frameItems.size() - 1), frameTextInfo);
            }
            new ViewSnapshotTask(CustomChooseFramePhotoActivityNew.this).invoke();
            new CustomChooseFramePhotoSaveTask(CustomChooseFramePhotoActivityNew.this).invoke();
        }
    }

    /**
     * The post with its song: the image saved as Pictures/ObbeLio/imageBaseName.jpg and the picked
     * song (files/customaudio.mp3) become one mp4 beside it, as long as the editor's "durationTime",
     * which the share screen then gets.
     */
    public class LoadFramesTask extends AsyncTask<Void, Void, File> {
        @Override
        protected File doInBackground(Void... params) {
            return EditorHelper.songPost(CustomChooseFramePhotoActivityNew.this, imageBaseName, getIntent().getStringExtra("durationTime"));
        }

        @Override
        protected void onPostExecute(File out) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (out == null) {
                ToastUtils.showToast(CustomChooseFramePhotoActivityNew.this, Toast.LENGTH_SHORT, getString(R.string.design_error));
                finish();
                return;
            }
            android.content.Intent shareIntent = new android.content.Intent(CustomChooseFramePhotoActivityNew.this, SaveAndShareActivity.class);
            shareIntent.putExtra("uri", out.getAbsolutePath());
            shareIntent.putExtra("way", "cover");
            shareIntent.putExtra("image_type", String.valueOf(imageType));
            shareIntent.putExtra("isAudio", isAudio.booleanValue());
            shareIntent.putExtra("isPolitical", isPolitical);
            startActivity(shareIntent);
            finish();
        }
    }
}
