package com.obbelio.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.bumptech.glide.Glide;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.potyvideo.library.AndExoPlayerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapter.CategoryAdapter2;
import app.adapter.GraphicListAdapter;
import app.adapter.SubCategoryAdapter;
import app.adapter.SubCategoryAdapter2;
import app.db.ComponentList;
import app.db.TemplateDatabase;
import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.listeners.EditorClickListener5;
import app.listeners.EditorPreparedListener;
import app.listeners.FrameDismissListener;
import app.model.BackgroundListItem;
import app.model.CustomViewClass;
import app.model.DynamicFrameListItem;
import app.model.FontTypeList;
import app.model.GraphicListItem;
import app.model.StickerListItem;
import app.picker.FontRecyclerAdapter;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import v2.LevelValue;

/**
 * The custom video with the user's frame (the second video editor): the user's own video (picked
 * from the gallery, or made from photos by VideoMakerActivity) plays under the current business's
 * frame; texts, a song and the frame go on it. Saving (EditorClickListener5 20 -> VideoEditorRunnable
 * 8, 9) writes the frame layer as video_bitmap.png; the dismissal of its progress dialog
 * (FrameDismissListener 2) renders with a song (SaveVideoTask) or hands the video to
 * VideoCreateActivity.
 */
public final class Custom_VidAct2_Editor extends BaseActivity implements ComponentView.ComponentViewListener,
        TextStickerView.TextComponentListener, v4.ActionListener, v4.BusinessSelectListener, v4.ShadowChangeListener,
        v4.ActivityCallback, v4.BackgroundListener {
    /** Static holders read by the listeners' decompiled class-init reads. */
    public static final class LayerLoadTask {
        public static final int NONE = 0;
    }

    public static final class PlaceholderTask {
        public static final int defaultValue = 0;
    }

    public static Bitmap G5;
    public static Bitmap bitmap;
    public static Bitmap frameBitmap;
    public static Bitmap maskBitmap;
    public static Bitmap previewBitmap;
    public static Bitmap resultBitmap;
    public static Bitmap selectedBitmap;
    public static Bitmap sharedBitmap;
    public static Bitmap stickerBitmap;

    public Boolean adapterReady = false;
    public View adjustmentPanel;
    public AlertDialog alertDialog;
    public ArrayList<DynamicFrameListItem> altPageList;
    public ProgressBar alphaBar2;
    public Typeface appTypeface;
    public String audioDuration = "0";
    public LinearLayout audioPanel;
    public ProgressBar audioProgressBar;
    public Boolean audioReady = false;
    public SubCategoryAdapter2 backgroundAdapter;
    public SubCategoryAdapter backgroundAdapter2;
    public ArrayList<BackgroundListItem> backgroundGroups = new ArrayList<>();
    public String backgroundImage = "";
    public ImageView backgroundImage3;
    public View backgroundLayout;
    public ArrayList<BackgroundListItem> backgroundList = new ArrayList<>();
    public BackgroundPagerAdapter backgroundPagerAdapter;
    public Dialog backgroundRemoveDialog;
    public String backgroundType = "";
    public String backgroundValue = "";
    public LinearLayout bannerLayout;
    public int bgColor = Color.WHITE;
    public int borderColor = Color.WHITE;
    public int borderWidth;
    public View bottomBar;
    public View bottomMenuLayout;
    public LinearLayout bottomPanel2;
    public View bottomPanel3;
    public Dialog builtDialog;
    public LinearLayout buttonRow;
    public File cameraImageFile;
    public boolean canExport;
    public ViewGroup canvasFrame;
    public View canvasFrame3;
    public ViewGroup canvasLayout;
    public View canvasView;
    public ArrayList<CustomViewClass> childViewList = new ArrayList<>();
    public GraphicListAdapter colorAdapter3;
    public String colorHex = "";
    public ArrayList<GraphicListItem> colorItems = new ArrayList<>();
    public ArrayList<StickerListItem> colorList = new ArrayList<>();
    public View colorPanel2;
    public View colorPanelLayout;
    public View componentOptionsLayout;
    public Integer componentOrder = 0;
    public LinearLayout container;
    public ImageView contentSectionView;
    public Runnable controller;
    public LinearLayout controlsLayout;
    public View controlsPanel2;
    public View counterText;
    public View counterText2;
    public View currentBitmap;
    public int currentIndex;
    public int currentMode;
    public View currentSelectedView;
    public String currentVideoPath = "";
    public Typeface customTypeface;
    public View defaultOptionsLayout;
    public Dialog dialog;
    public Dialog dialog2;
    public ProgressBar downloadProgress;
    public Boolean editingExistingText = false;
    public LinearLayout effectsLayout;
    public RecyclerView effectsRecycler;
    public TextView effectsTitle;
    public ArrayList<StickerListItem> elements2 = new ArrayList<>();
    public Animation fadeAnimation;
    public Animation fadeOutAnimation;
    public ImageView fbIcon;
    public RecyclerView.Adapter<?> filterAdapter;
    public View filterPanel;
    public ArrayList<StickerListItem> filteredStickerList = new ArrayList<>();
    public ImageView firstImageView;
    public LinearLayout firstTabLayout;
    public FontRecyclerAdapter fontAdapter2;
    public ArrayList<GraphicListItem> fontItems = new ArrayList<>();
    public RecyclerView fontRecycler;
    public FramePagerAdapter frameAdapter;
    public CategoryAdapter2 frameAdapter2;
    public float frameHeight = 1080f;
    public String frameMode = "normal";
    public String frameName = "";
    public float frameRatio = 1f;
    public RecyclerView frameRecyclerView;
    public float frameWidth = 1080f;
    public ArrayList<DynamicFrameListItem> frames = new ArrayList<>();
    public int glowColor = Color.WHITE;
    public int gradientAngle;
    public int[] gradientColors = new int[]{Color.WHITE, Color.BLACK};
    public int[] gradientColors2;
    public GradientDrawable.Orientation gradientOrientation;
    public GradientDrawable.Orientation gradientOrientation2;
    public int gradientRadius;
    public String gradientType = "";
    public ViewPager graphicsPager;
    public GraphicsPagerAdapter graphicsPagerAdapter;
    public View guidelineView;
    public Handler handler;
    public View headerText;
    public String hex = "";
    public Runnable hideBorderTask;
    public ProgressBar hueSeekBar;
    public ImageView instaIcon;
    public Boolean isAudio = false;
    public Boolean isAudioPlaying = false;
    public Boolean isDirty = false;
    public Boolean isExporting = false;
    public boolean isInputBlocked;
    public boolean isTouchActive;
    public View labelText;
    public LinearLayout labelsPanel;
    public Integer layerOrder = 0;
    public ImageView linkedinIcon;
    public View loaderLayout;
    public Dialog loadingDialog;
    public View logoImage;
    public ImageView mainImage;
    public MediaPlayer mediaPlayer;
    public SeekBar opacityBar;
    public View optionsLayout;
    public ViewPager pager;
    public int pickImageRequestCode = 6001;
    public ImageView playButton;
    public AppCompatImageView playPauseIcon;
    public ArrayList<FontTypeList> politicalFrames = new ArrayList<>();
    public PreferenceStore preferences;
    public PreferenceStore prefs;
    public SharedPreferences.Editor prefsEditor;
    public int prevRequestCode = 6002;
    public View previewImage;
    public LinearLayout previewPanel;
    public String profile = "";
    public Dialog progressDialog;
    public Dialog progressDialog2;
    public int progressRadius;
    public String ratio = "1:1";
    public int reSizeFinalWidth;
    public RecyclerView recyclerView;
    public int requestAudio = 6003;
    public int requestCamera = 6004;
    public int requestCodeMusic = 6005;
    public int requestCodePermission = 6006;
    public int requestCodeSticker = 6007;
    public int requestCodeStorage = 6008;
    public int requestPickImage = 6009;
    /** The user's own video, picked from the gallery. */
    public int requestPickVideo = 6010;
    public int rotationOffset;
    public int screenHeight;
    public int screenOffsetY;
    public int screenWidth;
    public View scrollContainer;
    public String selectedCategory = "";
    public int selectedIndex2;
    public String selectedPicName = "";
    public DynamicFrameListItem selectedTemplate;
    public String selectedValue = "";
    public int shadowColor;
    public int shadowRadius;
    public SharedPreferences sharedPreferences;
    public SeekBar sizeBar;
    public Animation slideUpAnim;
    public TextView statusText;
    public ProgressBar stepProgress;
    public String stickerGroup = "";
    public ViewGroup stickerLayout;
    public RecyclerView stickerList;
    public View stickerPanel;
    public LinearLayout tabColor;
    public LinearLayout tabFont;
    public LinearLayout tabShadow;
    public Bitmap tempBitmap;
    public String tempPath = "";
    public String templateId = "";
    public ArrayList<DynamicFrameListItem> templates;
    public int textColor = Color.WHITE;
    public String textFont = "";
    public int textSize = 24;
    public int textStyle = Typeface.NORMAL;
    public TextView titleText;
    public TextView toggleIconView;
    public View toolbarLayout;
    public LinearLayout toolbarLayout2;
    public ImageView twitterIcon;
    public Handler uiHandler;
    public String userBusinessType = "normal";
    public String userToken = "";
    public String videoPath = "";
    public AndExoPlayerView videoPlayer;
    public AndExoPlayerView videoPlayerView;
    public ViewGroup viewContainer;
    public ArrayList<CustomViewClass> viewItems = new ArrayList<>();
    /** The views the selected frame placed (its texts and logo). */
    public final ArrayList<CustomViewClass> frameViews = new ArrayList<>();
    public ViewPager viewPager;
    public ImageView youtubeIcon;
    /** The layer list of the frame layer (DraggableItemAdapter refreshes it). */
    public ComponentList animationController;
    /** The mp4 made by the last render. */
    public File outputVideo;
    /** The design's save as a template (DispatchTask2 kind 12) reads and sets these. */
    public boolean saveInProgress;
    public String profileType = "";
    public int seekValue;
    public float customWidth;
    public float customHeight;
    public float civWidth;
    public float civHeight;
    public float customX;
    public float customY;
    public String overlayName = "";
    public SeekBar bgAlphaSeekBar;
    public SeekBar blurSeekBar2;
    public Bitmap cameraBitmap;
    public View canvasFrame2;
    public ImageView backgroundImage2;
    /** The text background's drawable names and the last one chosen (ItemClickListener 1). */
    public String[] backgroundNames;
    public int backgroundColor;
    public String backgroundDrawable = "";
    public int backgroundAlpha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_vid_act2_editor);
        preferences = new PreferenceStore(this);
        prefs = preferences;
        sharedPreferences = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE);
        prefsEditor = sharedPreferences.edit();
        userToken = valueOr(preferences.getString("user_token", ""), "");
        Intent intent = getIntent();
        userBusinessType = valueOr(intent.getStringExtra("user_business_type"), "normal");
        frameMode = userBusinessType;
        String frameStyle = valueOr(intent.getStringExtra("user_frame_type"), "light");
        customTypeface = Typeface.DEFAULT;
        appTypeface = customTypeface;
        handler = new Handler(Looper.getMainLooper());
        uiHandler = handler;
        fadeAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        slideUpAnim = fadeOutAnimation;

        videoPlayerView = findViewById(R.id.videoPlayer);
        videoPlayer = videoPlayerView;
        canvasFrame = findViewById(R.id.canvasFrame);
        canvasLayout = findViewById(R.id.overlayLayout);
        canvasView = canvasLayout;
        stickerLayout = canvasLayout;
        viewContainer = canvasLayout;
        mainImage = findViewById(R.id.frameImage);
        previewImage = mainImage;
        currentBitmap = mainImage;
        scrollContainer = findViewById(R.id.scrollContainer);
        titleText = findViewById(R.id.titleText);
        toggleIconView = findViewById(R.id.socialShowView);
        playButton = findViewById(R.id.playButton);
        playPauseIcon = findViewById(R.id.audioPlayButton);
        audioProgressBar = findViewById(R.id.audioProgressBar);
        frameRecyclerView = findViewById(R.id.frameRecycler);
        optionsLayout = findViewById(R.id.optionsLayout);
        bottomBar = findViewById(R.id.layerLayout);
        stickerPanel = findViewById(R.id.bizInfoLayout);
        controlsPanel2 = findViewById(R.id.fontPanel);
        bottomPanel3 = findViewById(R.id.alignPanel);
        toolbarLayout = findViewById(R.id.colorPanel);
        bannerLayout = findViewById(R.id.bannerPanel);
        colorPanel2 = findViewById(R.id.colorPanel2);
        colorPanelLayout = colorPanel2;
        audioPanel = findViewById(R.id.audioPanel);
        loaderLayout = findViewById(R.id.previewLayout);
        adjustmentPanel = findViewById(R.id.actionPanel);
        guidelineView = findViewById(R.id.guideline);
        sizeBar = findViewById(R.id.sizeBar);
        opacityBar = findViewById(R.id.opacityBar);
        // The tool tabs: one is marked selected while its panel shows.
        tabColor = findViewById(R.id.musicTab);
        previewPanel = findViewById(R.id.framesTab);
        container = findViewById(R.id.textTab);
        effectsLayout = findViewById(R.id.logoTab);
        tabShadow = findViewById(R.id.stickerTab);
        tabFont = findViewById(R.id.graphicsTab);
        controlsLayout = findViewById(R.id.backgroundTab);
        toolbarLayout2 = findViewById(R.id.bizInfoTab);
        labelsPanel = findViewById(R.id.designTab);
        bottomPanel2 = findViewById(R.id.alignTab);
        buttonRow = findViewById(R.id.fontTab);
        firstTabLayout = previewPanel;

        animationController = new ComponentList();
        animationController.attach(canvasLayout, findViewById(R.id.backButton), canvasFrame);
        findViewById(R.id.backButton).setOnClickListener(new EditorClickListener5(this, 16));
        findViewById(R.id.saveButton).setOnClickListener(new EditorClickListener5(this, 20));
        playButton.setOnClickListener(new EditorClickListener5(this, 3));
        toggleIconView.setOnClickListener(new EditorClickListener5(this, 5));
        tabColor.setOnClickListener(new EditorClickListener5(this, 7));
        findViewById(R.id.musicOffButton).setOnClickListener(new EditorClickListener5(this, 4));
        effectsLayout.setOnClickListener(new EditorClickListener5(this, 11));
        toolbarLayout2.setOnClickListener(new EditorClickListener5(this, 9));
        labelsPanel.setOnClickListener(new EditorClickListener5(this, 8));
        bottomPanel2.setOnClickListener(new EditorClickListener5(this, 10));
        buttonRow.setOnClickListener(new EditorClickListener5(this, 12));
        tabFont.setOnClickListener(new EditorClickListener5(this, 13));
        container.setOnClickListener(v -> startActivityForResult(
                new Intent(this, com.obbelio.app.customeditor.textmodule.TextActivity.class), requestCodeSticker));
        previewPanel.setOnClickListener(v -> frameRecyclerView.setVisibility(View.VISIBLE));
        findViewById(R.id.rightButton).setOnClickListener(new EditorClickListener5(this, 0));
        findViewById(R.id.downButton).setOnClickListener(new EditorClickListener5(this, 1));

        frames = "political".equals(frameMode)
                ? ("dark".equals(frameStyle) ? SessionUtilsKt.loadPoliticalDarkFrames(this) : SessionUtilsKt.loadPoliticalLightFrames(this))
                : ("dark".equals(frameStyle) ? SessionUtilsKt.loadDarkFrames(this) : SessionUtilsKt.loadLightFrames(this));
        templates = frames.isEmpty() ? null : frames;
        frameRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        frameRecyclerView.setAdapter(new FrameThumbAdapter());
        if (!frames.isEmpty()) {
            selectFrame(frames.get(0));
        }
        isExporting = true;
        currentVideoPath = valueOr(intent.getStringExtra("video_path"), "");
        videoPath = currentVideoPath;
        if (currentVideoPath.isEmpty()) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("video/*");
            startActivityForResult(pick, requestPickVideo);
        } else {
            videoPlayerView.setSource(currentVideoPath);
        }
        canvasLayout.post(() -> {
            screenWidth = canvasLayout.getWidth();
            screenHeight = canvasLayout.getHeight();
        });
    }

    private static String valueOr(String value, String fallback) {
        return value == null ? fallback : value;
    }

    /** Puts the frame image over the video, and the business's texts and logo of the frame in place of the last frame's, and keeps it as the selected frame. */
    public void selectFrame(DynamicFrameListItem frame) {
        selectedTemplate = frame;
        templateId = valueOr(frame.getTemplate_id(), "");
        frameName = valueOr(frame.getFrame_name(), "");
        Glide.with(this).load(frame.getFrame_image()).into(mainImage);
        placeFrameDesign(canvasLayout, frame, frameViews);
    }

    /**
     * The frame's texts and logo on the canvas in place of placed (the last frame's), as the photo
     * editors place them, scaled from the frame's design width (civ_width) to the canvas's.
     */
    public static void placeFrameDesign(ViewGroup canvas, DynamicFrameListItem frame, ArrayList<CustomViewClass> placed) {
        for (CustomViewClass view : placed) {
            canvas.removeView(view.getView());
        }
        placed.clear();
        CustomChooseFramePhotoActivityNew.placeDesign(canvas, frame, placed);
        ArrayList<CustomViewClass> views = new ArrayList<>(placed);
        canvas.post(() -> {
            float scale = canvas.getWidth() / Float.parseFloat(valueOr(frame.getCiv_width(), "1080"));
            for (CustomViewClass item : views) {
                View view = item.getView();
                view.setPivotX(0);
                view.setPivotY(0);
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setX(view.getX() * scale);
                view.setY(view.getY() * scale);
            }
        });
    }

    public class FrameThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView thumb = new ImageView(parent.getContext());
            thumb.setLayoutParams(new RecyclerView.LayoutParams(160, 160));
            return new RecyclerView.ViewHolder(thumb) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DynamicFrameListItem frame = frames.get(position);
            Glide.with(Custom_VidAct2_Editor.this).load(frame.getThumbnail_image()).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> selectFrame(frame));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == requestPickVideo && data != null && data.getData() != null) {
            File copy = copyToFiles(data.getData(), "custom_video.mp4");
            if (copy != null) {
                currentVideoPath = copy.getAbsolutePath();
                videoPath = currentVideoPath;
                videoPlayerView.setSource(currentVideoPath);
            }
        } else if (requestCode == requestCodeSticker && data != null && data.getStringExtra("text") != null) {
            addText(data.getExtras());
        } else if (requestCode == requestAudio) {
            // SongListActivity writes the chosen clip as customaudio.mp3 in the files folder.
            File song = new File(getFilesDir(), "customaudio.mp3");
            if (song.exists()) {
                isAudio = true;
                audioReady = true;
                playAudio(song.getAbsolutePath());
            }
        } else if ((requestCode == requestPickImage || requestCode == requestCodeMusic) && data != null && data.getData() != null) {
            Glide.with(this).load(data.getData()).into(mainImage);
        }
    }

    /** The picked video in the files folder (ffmpeg reads a path, not a content URI). */
    private File copyToFiles(Uri uri, String name) {
        File out = new File(getFilesDir(), name);
        try (InputStream in = "file".equals(uri.getScheme()) ? new java.io.FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A text from TextActivity, as a text view over the video. */
    public TextView addText(Bundle extras) {
        hideAllBorders();
        TextView text = new TextView(this);
        text.setText(extras.getString("text", ""));
        text.setTextColor(extras.getInt("tColor", Color.WHITE));
        text.setShadowLayer(extras.getInt("shadowProg", 0), 0, 0, extras.getInt("shadowColor", 0));
        text.setTextSize(textSize);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) extras.getFloat("X", 40f);
        params.topMargin = (int) extras.getFloat("Y", 40f);
        canvasLayout.addView(text, params);
        layerOrder = layerOrder + 1;
        viewItems.add(new CustomViewClass(text, layerOrder));
        childViewList = viewItems;
        currentSelectedView = text;
        isDirty = true;
        return text;
    }

    /** Plays the song under the video, which is muted while the song plays. */
    public void playAudio(String path) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new EditorPreparedListener(this, 4));
            mediaPlayer.prepareAsync();
            audioPanel.setVisibility(View.VISIBLE);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void updateAudioProgress() {
        if (mediaPlayer == null || audioProgressBar == null) {
            return;
        }
        try {
            audioProgressBar.setProgress(mediaPlayer.getCurrentPosition());
        } catch (IllegalStateException e) {
            return;
        }
        if (Boolean.TRUE.equals(isAudioPlaying)) {
            handler.postDelayed(this::updateAudioProgress, 500);
        }
    }

    /** Moves the selected text one step: incrX, decX, incrY or decY. */
    public void nudgeSticker(String direction) {
        View view = currentSelectedView;
        if (view == null) {
            return;
        }
        switch (direction) {
            case "incrX": view.setX(view.getX() + 2); break;
            case "decX": view.setX(view.getX() - 2); break;
            case "incrY": view.setY(view.getY() + 2); break;
            case "decY": view.setY(view.getY() - 2); break;
            default: break;
        }
    }

    public void highlightToolView(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setBackgroundResource(R.color.background_selected);
        }
    }

    public void centerScrollView() {
        scrollContainer.scrollTo(0, 0);
    }

    public int findActiveViewIndex() {
        return currentSelectedView == null ? -1 : canvasLayout.indexOfChild(currentSelectedView);
    }

    public void hideAllBorders() {
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof TextStickerView) {
                ((TextStickerView) child).setBorderVisibility(false);
            } else if (child instanceof ComponentView) {
                ((ComponentView) child).setBorderVisibility(false);
            }
        }
    }

    public void stickerScrollView(View view) {
        if (scrollContainer != null && view != null) {
            scrollContainer.scrollTo(view.getLeft(), 0);
        }
    }

    public Bitmap captureView(View view) {
        Bitmap result = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(result));
        return result;
    }

    public void createTempBitmap() {
        tempBitmap = captureView(canvasLayout);
    }

    public void onTemplateSaved(long id, TemplateDatabase database) {
        database.close();
        isDirty = false;
    }

    /** The frames of the current business, light ones first. */
    public void selectFirstFrameSet() {
        reloadFrames("political".equals(frameMode) ? SessionUtilsKt.loadPoliticalLightFrames(this) : SessionUtilsKt.loadLightFrames(this));
    }

    /** The dark frames of the current business. */
    public void selectSecondFrameSet() {
        reloadFrames("political".equals(frameMode) ? SessionUtilsKt.loadPoliticalDarkFrames(this) : SessionUtilsKt.loadDarkFrames(this));
    }

    private void reloadFrames(ArrayList<DynamicFrameListItem> list) {
        frames = list;
        templates = frames.isEmpty() ? null : frames;
        frameRecyclerView.getAdapter().notifyDataSetChanged();
        if (!frames.isEmpty()) {
            selectFrame(frames.get(0));
        }
    }

    public void setupBusinessInfoPanel() {
        colorPanel2.setVisibility(View.VISIBLE);
    }

    public void handleOptionClick() {
        optionsLayout.setVisibility(optionsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Gallery chosen in the camera/gallery dialog: a picture for the frame. */
    public void handleDialogAction() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), requestPickImage);
    }

    public void setLoading(boolean loading) {
        setCustomDialogVisible(loading);
    }

    public void setPicResource(int resId) {
        if (resId != 0) {
            mainImage.setImageResource(resId);
        }
    }

    public void setTextFont(String font) {
        textFont = font;
        try {
            customTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + font);
        } catch (RuntimeException e) {
            customTypeface = Typeface.DEFAULT;
        }
        if (currentSelectedView instanceof TextView) {
            ((TextView) currentSelectedView).setTypeface(customTypeface);
        }
    }

    /** The colour of the social icons. */
    public void setToolIconTint(int color) {
        bgColor = color;
        for (ImageView icon : new ImageView[]{fbIcon, instaIcon, twitterIcon, linkedinIcon, youtubeIcon}) {
            if (icon != null) {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /** The colour of the social labels. */
    public void setLabelColor(int color) {
        glowColor = color;
        for (View label : new View[]{counterText, counterText2, statusText, labelText, headerText}) {
            if (label instanceof TextView) {
                ((TextView) label).setTextColor(color);
            }
        }
    }

    public void applyTextColor(int color) {
        textColor = color;
        if (currentSelectedView instanceof TextView) {
            ((TextView) currentSelectedView).setTextColor(color);
        }
    }

    /** The colour behind the frame layer. */
    public void applyBackgroundColor(int color) {
        bgColor = color;
        canvasLayout.setBackgroundColor(color);
    }

    public void applyTextShadowColor(int color) {
        shadowColor = color;
        applyTextShadow(shadowRadius);
    }

    public void applyShadowColor(int color) {
        applyTextShadowColor(color);
    }

    public void applyTextShadow(int radius) {
        shadowRadius = radius;
        if (currentSelectedView instanceof TextView) {
            ((TextView) currentSelectedView).setShadowLayer(radius, 0, 0, shadowColor);
        }
    }

    public static void showBackgroundDialog(Custom_VidAct2_Editor editor) {
        editor.backgroundPagerAdapter = editor.new BackgroundPagerAdapter();
        editor.progressDialog2 = editor.showPagerDialog(editor.backgroundPagerAdapter);
    }

    public static void showGraphicsDialog(Custom_VidAct2_Editor editor) {
        editor.graphicsPagerAdapter = editor.new GraphicsPagerAdapter();
        editor.progressDialog2 = editor.showPagerDialog(editor.graphicsPagerAdapter);
    }

    public static void showStickersDialog(Custom_VidAct2_Editor editor) {
        editor.frameAdapter = editor.new FramePagerAdapter();
        editor.progressDialog2 = editor.showPagerDialog(editor.frameAdapter);
    }

    public static void showPermissionDialog(Custom_VidAct2_Editor editor) {
        new AlertDialog.Builder(editor)
                .setMessage(R.string.permission_required)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private Dialog showPagerDialog(PagerAdapter adapter) {
        setCustomDialogVisible(false);
        Dialog pagerDialog = new Dialog(this);
        ViewPager page = new ViewPager(this);
        page.setId(View.generateViewId());
        page.setAdapter(adapter);
        pagerDialog.setContentView(page);
        pagerDialog.show();
        return pagerDialog;
    }

    /** A filtered picture from the effects list: it is shown as the frame's picture. */
    public static void processBitmap(Custom_VidAct2_Editor editor, String name, String path, Bitmap edited, String previous) {
        frameBitmap = edited;
        editor.mainImage.setImageBitmap(edited);
    }

    /**
     * Saving: the frame layer (frame, texts) is written as video_bitmap.png in the files folder
     * while a progress dialog shows; its dismissal (FrameDismissListener 2) checks the download
     * rules and renders.
     */
    public void showSaveProgress() {
        hideAllBorders();
        ProgressDialog progress = ProgressDialog.show(this, "", getString(R.string.plzwait), true);
        progress.setCancelable(false);
        progress.setOnDismissListener(new FrameDismissListener(this, 2));
        File layerFile = new File(getFilesDir(), "video_bitmap.png");
        try (FileOutputStream stream = new FileOutputStream(layerFile)) {
            captureView(canvasLayout).compress(Bitmap.CompressFormat.PNG, 100, stream);
            canExport = true;
        } catch (IOException e) {
            canExport = false;
            e.printStackTrace();
        }
        progress.dismiss();
    }

    /** Renders the video with the frame layer and the chosen song into Pictures/ObbeLio, then opens it in SaveAndShareActivity. */
    public class SaveVideoTask extends AsyncTask<Void, Void, File> {
        @Override
        protected File doInBackground(Void... params) {
            return renderVideo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio"), currentVideoPath, new File(getFilesDir(), "video_bitmap.png"),
                    new File(getFilesDir(), "customaudio.mp3"));
        }

        @Override
        protected void onPostExecute(File out) {
            setCustomDialogVisible(false);
            if (out == null) {
                ToastUtils.showToast(Custom_VidAct2_Editor.this, 0, getString(R.string.design_error));
                return;
            }
            outputVideo = out;
            Intent intent = new Intent(Custom_VidAct2_Editor.this, SaveAndShareActivity.class);
            intent.putExtra("uri", out.getAbsolutePath());
            intent.putExtra("isAudio", true);
            intent.putExtra("isPolitical", "political".equals(frameMode));
            startActivity(intent);
        }
    }

    /**
     * The ffmpeg run that lays the frame layer over every frame of the video, in the layer's shape
     * as large as the video holds it, centred, with the song as its sound when there is one (again
     * and again until the video ends), else the video's own, as an mp4 in dir; null when it fails.
     */
    public static File renderVideo(File dir, String source, File layerFile, File song) {
        dir.mkdirs();
        File out = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        boolean withSong = song != null && song.exists();
        // The clip's length as ffmpeg reads it: the song, played again and again, ends with the clip.
        Matcher length = Pattern.compile("Duration: ([0-9:.]+)").matcher(withSong ? FFmpegKit.execute("-i '" + source + "'").getOutput() : "");
        String audio = withSong ? " -map [v] -map 2:a" + (length.find() ? " -t " + length.group(1) : " -shortest") : " -map [v] -map 0:a?";
        String command = "-y -i '" + source + "' -i '" + layerFile.getAbsolutePath() + "'"
                + (withSong ? " -stream_loop -1 -i '" + song.getAbsolutePath() + "'" : "")
                + " -filter_complex [1:v][0:v]scale2ref=w=min(iw\\,ih*mdar):h=min(ih\\,iw/mdar)[layer][base];"
                + "[base][layer]overlay=(W-w)/2:(H-h)/2,format=yuv420p[v]"
                + audio + " -c:v mpeg4 -q:v 4 -c:a aac '" + out.getAbsolutePath() + "'";
        LevelValue code = FFmpegKit.execute(command).getReturnCode();
        return code != null && code.value == 0 && out.length() > 0 ? out : null;
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /** Shows the effects of the picture (the list of filters). */
    public class LoadFiltersTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            effectsRecycler = frameRecyclerView;
            filterAdapter = frameRecyclerView.getAdapter();
        }
    }

    /** Shows the background layer again. */
    public class BackgroundLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (backgroundLayout != null) {
                backgroundLayout.setBackgroundColor(bgColor);
            }
        }
    }

    /** Shows the selected frame again. */
    public class TemplateLoadTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (selectedTemplate != null) {
                selectFrame(selectedTemplate);
            }
        }
    }

    /** Keeps the frame layer as it is now. */
    public class TemplateRenderTask extends TemplateLoadTask {
        @Override
        protected void onPostExecute(Void result) {
            frameBitmap = captureView(canvasLayout);
        }
    }

    /** A sticker picked from the lists: loaded by Glide, then put on the frame. */
    public class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        public final String imageUrl;
        public final String label;

        public ImageLoadTask(String imageUrl, String label) {
            this.imageUrl = imageUrl;
            this.label = label;
        }

        @Override
        protected void onPreExecute() {
            setCustomDialogVisible(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            Glide.with(Custom_VidAct2_Editor.this).asBitmap().load(imageUrl)
                    .listener(new VideoBitmapLoadListener(Custom_VidAct2_Editor.this, this)).submit();
            return null;
        }
    }

    /** A graphic picked from the lists: loaded by Glide, then put on the frame. */
    public class ImageDownloadTask extends AsyncTask<Void, Void, Void> {
        public final String imageUrl;
        public final String imageName;

        public ImageDownloadTask(String imageUrl, String imageName) {
            this.imageUrl = imageUrl;
            this.imageName = imageName;
        }

        @Override
        protected void onPreExecute() {
            setCustomDialogVisible(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            Glide.with(Custom_VidAct2_Editor.this).asBitmap().load(imageUrl)
                    .listener(new ImageLoadListener(Custom_VidAct2_Editor.this, this)).submit();
            return null;
        }
    }

    /** One page per sticker group. */
    public class FramePagerAdapter extends ListPagerAdapter {
        @Override
        public int getCount() {
            return colorList.size();
        }
    }

    /** One page per graphics group. */
    public class GraphicsPagerAdapter extends ListPagerAdapter {
        @Override
        public int getCount() {
            return colorItems.size();
        }
    }

    /** One page per background group. */
    public class BackgroundPagerAdapter extends ListPagerAdapter {
        @Override
        public int getCount() {
            return backgroundList.size();
        }
    }

    public abstract class ListPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView page = new RecyclerView(Custom_VidAct2_Editor.this);
            page.setLayoutManager(new LinearLayoutManager(Custom_VidAct2_Editor.this));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
