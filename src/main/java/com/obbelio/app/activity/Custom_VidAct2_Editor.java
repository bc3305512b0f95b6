/*
 * Lays a business frame, texts, stickers and a song over a video the user picks, then saves the
 * result as an mp4. onCreate reads the session and the intent, wires each view and tool tab to a
 * numbered listener kind, loads the light or dark frame set for a normal or political business,
 * shows the first frame, and either plays the passed video path or asks the gallery for one.
 * selectFrame swaps the frame picture and the frame's placed texts and logo on the overlay layout;
 * texts and picked assets are added to that same layout. Saving captures the overlay as a PNG, and
 * renderVideo runs ffmpeg to put that PNG over every frame of the video. Many fields are second
 * names for one view or value, so a listener writing either name changes the same object.
 */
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
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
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

import app.adapter.BackgroundListAdapter;
import app.adapter.BackgroundListAdapter2;
import app.adapter.CategoryAdapter2;
import app.adapter.GraphicListAdapter;
import app.adapter.StickerAdapter2;
import app.adapter.SubCategoryAdapter;
import app.adapter.SubCategoryAdapter2;
import app.db.ComponentList;
import app.db.TemplateDatabase;
import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.listeners.CustomVidEditorImageListener;
import app.listeners.DialogClickHandler;
import app.listeners.EditorClickListener3;
import app.listeners.EditorHelper;
import app.listeners.UploadClickListener;
import app.listeners.ClickDispatcher;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import app.listeners.EditorClickListener5;
import app.listeners.EditorItemClickListener;
import app.listeners.EditorPageListener;
import app.listeners.EditorPreparedListener;
import app.listeners.FrameDismissListener;
import app.listeners.FramePageChangeListener6;
import app.listeners.RemoveChildViewRunnable;
import app.listeners.RemoveViewRunnable5;
import app.listeners.SocialIconVisibilityListener;
import app.listeners.SocialToggleListener;
import app.listeners.VidEditorPageChangeListener;
import app.listeners.VidEditorSocialToggleListener;
import app.listeners.VideoEditorCallback;
import app.listeners.VideoEditorClickListener;
import app.listeners.VideoEditorDialogClickListener;
import app.listeners.VideoEditorRunnable;
import app.model.BackgroundItem;
import app.model.BackgroundListItem;
import app.model.BusinessInfo;
import app.model.CustomViewClass;
import app.model.DynamicFrameListItem;
import app.model.FontTypeList;
import app.model.GraphicItem;
import app.model.GraphicListItem;
import app.model.PoliticalBusinessItem;
import app.model.StickerItem;
import app.model.StickerListItem;
import app.picker.FontRecyclerAdapter;
import app.prefs.PreferenceStore;
import app.recycler.touch.RecyclerTouchListener;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import kotlin.jvm.internal.Ref;
import uz.shift.colorpicker.LineColorPicker;
import v2.ReturnCode;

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
        v4.ActivityCallback, v4.BackgroundListener, v4.StickerListener, v4.AlphaChangeListener, v4.FontCallback,
        com.jaredrummler.android.colorpicker.ColorPickerDialogListener {
    /** Static holders read by the listeners' decompiled class-init reads. */
    public static final class LayerLoadTask {
        /**
         * A compile-time constant of zero; nothing in this class reads it.
         */
        public static final int NONE = 0;
    }

    public static final class PlaceholderTask {
        public static final int defaultValue = 0;
    }

    /**
     * Static bitmaps are shared by every instance of this editor and stay reachable after the
     * activity closes, until something overwrites them.
     */
    public static Bitmap G5;
    public static Bitmap bitmap;
    /**
     * The frame picture last shown: processBitmap sets it from a loaded or filtered picture, and
     * TemplateRenderTask sets it to a capture of the whole overlay.
     */
    public static Bitmap frameBitmap;
    /**
     * The picture decoded by showBackgroundRemovePreview just before its preview dialog opens; a
     * failed decode leaves the old value in place.
     */
    public static Bitmap maskBitmap;
    public static Bitmap previewBitmap;
    public static Bitmap resultBitmap;
    public static Bitmap selectedBitmap;
    public static Bitmap sharedBitmap;
    public static Bitmap stickerBitmap;

    /**
     * Boxed flags start as false rather than null, so reading them here never sees null unless
     * another class assigns null.
     */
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
    /**
     * Set before a camera capture; onActivityResult ignores camera and ground-camera results while
     * it is null.
     */
    public File cameraImageFile;
    /**
     * Written by showSaveProgress: true once video_bitmap.png was written, false when the write
     * threw, read after the save progress dialog closes.
     */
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
    public View progressView;
    public int currentIndex;
    public int currentMode;
    /**
     * The single target of the size and opacity bars, the nudge buttons, font, colour and shadow
     * changes; the text-only changes skip it unless it is a TextView.
     */
    public View currentSelectedView;
    /**
     * The video ffmpeg reads as its source; empty means no video yet, and onActivityResult
     * replaces it with the copy in the files folder.
     */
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
    /**
     * Compared with Boolean.TRUE.equals in updateAudioProgress, so a null here ends the progress
     * loop instead of throwing.
     */
    public Boolean isAudioPlaying = false;
    /**
     * Set when a text is added and cleared by onTemplateSaved, so it tracks unsaved changes to the
     * design.
     */
    public Boolean isDirty = false;
    public Boolean isExporting = false;
    public boolean isInputBlocked;
    public boolean isTouchActive;
    public View labelText;
    public LinearLayout labelsPanel;
    /**
     * Incremented before each text is stored, so the first text added gets order 1, the second 2,
     * and so on.
     */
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
    /**
     * Each request code from 6001 to 6010 is distinct, because onActivityResult tells the results
     * apart by these values alone.
     */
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
    /**
     * The base text size in sp: addText applies it, and the Size bar scales from it rather than
     * from a text's current size.
     */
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
    /**
     * The texts addText placed, in the order they were added; deleteSelectedText finds the
     * selection here by identity.
     */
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
    /**
     * Starts as R.color.vidact2_ground in bindSocialBar; applyBackgroundColor and
     * BackgroundLoadTask replace it and repaint the ground.
     */
    public int backgroundColor;
    public String backgroundDrawable = "";
    public int backgroundAlpha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_vid_act2_editor);
        preferences = new PreferenceStore(this);
        prefs = preferences;
        // The session store holds the current business as JSON; bindSocialBar reads its social
        // links from here, so this must be assigned before that call.
        sharedPreferences = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE);
        prefsEditor = sharedPreferences.edit();
        // A missing token becomes an empty string, so later string work on it cannot hit null.
        userToken = valueOr(preferences.getString("user_token", ""), "");
        // The first commit's sticker, background and graphics requests send templateId as the token.
        templateId = userToken;
        Intent intent = getIntent();
        // Only the value political changes behaviour (political frame sets and political social
        // links); any other or missing value acts as a normal business.
        userBusinessType = valueOr(intent.getStringExtra("user_business_type"), "normal");
        frameMode = userBusinessType;
        // Only dark picks the dark frame set; a missing or other value falls back to light.
        String frameStyle = valueOr(intent.getStringExtra("user_frame_type"), "light");
        customTypeface = Typeface.DEFAULT;
        appTypeface = customTypeface;
        // On the main looper, so updateAudioProgress's delayed repeats run on the UI thread where
        // views may be touched.
        handler = new Handler(Looper.getMainLooper());
        uiHandler = handler;
        fadeAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        slideUpAnim = fadeOutAnimation;

        videoPlayerView = findViewById(R.id.videoPlayer);
        videoPlayer = videoPlayerView;
        // canvasLayout is the overlay above the video; canvasView, stickerLayout and viewContainer
        // are the same object, and it is what captureView turns into the saved layer.
        canvasFrame = findViewById(R.id.canvasFrame);
        canvasLayout = findViewById(R.id.overlayLayout);
        canvasView = canvasLayout;
        stickerLayout = canvasLayout;
        viewContainer = canvasLayout;
        // Holds the frame picture; setPicResource and processBitmap draw into it.
        mainImage = findViewById(R.id.frameImage);
        // The Frames tab, opened at the start (VideoEditorRunnable 0), and the frame picture's wait sign (1, 2).
        previewImage = findViewById(R.id.framesTab);
        progressView = findViewById(R.id.progressView);
        scrollContainer = findViewById(R.id.scrollContainer);
        titleText = findViewById(R.id.titleText);
        effectsTitle = titleText;
        toggleIconView = findViewById(R.id.socialShowView);
        playButton = findViewById(R.id.playButton);
        playPauseIcon = findViewById(R.id.audioPlayButton);
        audioProgressBar = findViewById(R.id.audioProgressBar);
        // The horizontal strip of frame thumbnails; bottomMenuLayout is the same view.
        frameRecyclerView = findViewById(R.id.frameRecycler);
        optionsLayout = findViewById(R.id.optionsLayout);
        bottomBar = findViewById(R.id.layerLayout);
        stickerPanel = findViewById(R.id.bizInfoLayout);
        controlsPanel2 = findViewById(R.id.fontPanel);
        bottomPanel3 = findViewById(R.id.alignPanel);
        filterPanel = bottomPanel3;
        toolbarLayout = findViewById(R.id.colorPanel);
        bannerLayout = findViewById(R.id.bannerPanel);
        // A picked sticker, graphic or background shows this panel, with its opacity and hue (VideoStickerSaveTask, StickerImageSaver).
        componentOptionsLayout = bannerLayout;
        defaultOptionsLayout = stickerPanel;
        bottomMenuLayout = frameRecyclerView;
        // One bar under two names: alphaBar2 and downloadProgress; hueSeekBar and stepProgress
        // below work the same way.
        alphaBar2 = findViewById(R.id.alphaBar);
        downloadProgress = alphaBar2;
        hueSeekBar = findViewById(R.id.hueBar);
        stepProgress = hueSeekBar;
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
        tabFont = findViewById(R.id.backgroundTab);
        controlsLayout = findViewById(R.id.alignTab);
        toolbarLayout2 = findViewById(R.id.bizInfoTab);
        labelsPanel = findViewById(R.id.fontTab);
        bottomPanel2 = findViewById(R.id.graphicsTab);
        buttonRow = findViewById(R.id.designTab);
        firstTabLayout = previewPanel;

        // The layer list is bound to the overlay, the back button and the canvas frame before any
        // click listener exists, so the first taps already find it attached.
        animationController = new ComponentList();
        animationController.attach(canvasLayout, findViewById(R.id.backButton), canvasFrame);
        // Each EditorClickListener3 or EditorClickListener5 takes this activity and an integer
        // that picks its action; a number means something only within its own class, so kind 12 of
        // one and kind 12 of the other are different actions.
        findViewById(R.id.backButton).setOnClickListener(new EditorClickListener3(this, 3));
        findViewById(R.id.discardButton).setOnClickListener(new EditorClickListener5(this, 16));
        findViewById(R.id.saveButton).setOnClickListener(new EditorClickListener5(this, 20));
        playButton.setOnClickListener(new EditorClickListener5(this, 3));
        toggleIconView.setOnClickListener(new EditorClickListener5(this, 5));
        tabColor.setOnClickListener(new EditorClickListener5(this, 7));
        findViewById(R.id.musicOffButton).setOnClickListener(new EditorClickListener5(this, 4));
        effectsLayout.setOnClickListener(new EditorClickListener5(this, 11));
        toolbarLayout2.setOnClickListener(new EditorClickListener5(this, 9));
        buttonRow.setOnClickListener(new EditorClickListener5(this, 8));
        controlsLayout.setOnClickListener(new EditorClickListener5(this, 10));
        labelsPanel.setOnClickListener(new EditorClickListener5(this, 12));
        bottomPanel2.setOnClickListener(new EditorClickListener5(this, 13));
        tabFont.setOnClickListener(new EditorClickListener3(this, 14));
        tabShadow.setOnClickListener(new EditorClickListener3(this, 15));
        container.setOnClickListener(new EditorClickListener3(this, 11));
        previewPanel.setOnClickListener(new EditorClickListener3(this, 12));
        findViewById(R.id.rightButton).setOnClickListener(new EditorClickListener5(this, 0));
        findViewById(R.id.downButton).setOnClickListener(new EditorClickListener5(this, 1));
        findViewById(R.id.leftButton).setOnClickListener(new EditorClickListener3(this, 17));
        findViewById(R.id.upButton).setOnClickListener(new EditorClickListener3(this, 1));
        findViewById(R.id.deleteTextButton).setOnClickListener(v -> deleteSelectedText());
        // The selected text's size and opacity; a template save (DispatchTask) stores the bars' progress.
        SeekBar.OnSeekBarChangeListener textStyle = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Stickers, graphics and logos are not TextViews, so moving these bars while one
                // of them is selected changes nothing.
                if (!(currentSelectedView instanceof TextView)) {
                    return;
                }
                // Size example: with textSize 24, progress 0 gives 24 sp and progress 50 gives 24
                // × 150 / 100 = 36 sp; Opacity uses progress / 100, so 100 is fully opaque and 0
                // invisible.
                if (bar == sizeBar) {
                    ((TextView) currentSelectedView).setTextSize(textSize * (100 + progress) / 100f);
                } else {
                    currentSelectedView.setAlpha(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        };
        // One listener serves both bars and tells them apart by the bar it is given.
        sizeBar.setOnSeekBarChangeListener(textStyle);
        opacityBar.setOnSeekBarChangeListener(textStyle);
        // The Frames panel's tools, the Fonts panel, the Business panel (social bar) and the More panel.
        findViewById(R.id.lightFramesButton).setOnClickListener(new EditorClickListener3(this, 2));
        findViewById(R.id.darkFramesButton).setOnClickListener(new EditorClickListener5(this, 2));
        findViewById(R.id.moreFramesButton).setOnClickListener(new EditorClickListener3(this, 4));
        findViewById(R.id.ownPictureButton).setOnClickListener(new EditorClickListener3(this, 10));
        // Builds the font list from the assets before the buttons that depend on the Fonts panel
        // are wired.
        bindFontPanel();
        findViewById(R.id.textColourButton).setOnClickListener(new EditorClickListener3(this, 13));
        findViewById(R.id.fontStylesButton).setOnClickListener(new EditorClickListener3(this, 16));
        findViewById(R.id.fontsDoneButton).setOnClickListener(new EditorClickListener3(this, 0));
        // Must run after frameMode and sharedPreferences are set, since it picks normal or
        // political links from the stored business.
        bindSocialBar();
        findViewById(R.id.iconColourButton).setOnClickListener(new EditorClickListener3(this, 5));
        findViewById(R.id.nameColourButton).setOnClickListener(new EditorClickListener3(this, 6));
        findViewById(R.id.groundToggle).setOnClickListener(new EditorClickListener3(this, 9));
        findViewById(R.id.groundMoreButton).setOnClickListener(v -> showGroundDialog());
        findViewById(R.id.gradientButton).setOnClickListener(new EditorClickListener5(this, 19));
        findViewById(R.id.watermarkButton).setOnClickListener(new EditorClickListener3(this, 25));
        findViewById(R.id.photoButton).setOnClickListener(v -> showPhotoDialog());

        // Four sets chosen by two flags: political and dark loads the political dark frames,
        // normal and light the plain light frames, and so on.
        frames = "political".equals(frameMode)
                ? ("dark".equals(frameStyle) ? SessionUtilsKt.loadPoliticalDarkFrames(this) : SessionUtilsKt.loadPoliticalLightFrames(this))
                : ("dark".equals(frameStyle) ? SessionUtilsKt.loadDarkFrames(this) : SessionUtilsKt.loadLightFrames(this));
        // A null from the loader becomes an empty list, so the thumbnail adapter's size and the
        // isEmpty checks below can run.
        frames = frames == null ? new ArrayList<>() : frames; // a set the app never stored
        // templates is null, not an empty list, when the set has no frames.
        templates = frames.isEmpty() ? null : frames;
        frameRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter reads the frames field each time, so a later reassignment of frames shows
        // only after notifyDataSetChanged, as reloadFrames does.
        frameRecyclerView.setAdapter(new FrameThumbAdapter());
        // The first frame of the set is shown at once; with none, the no-frames dialog offers the
        // business profiles instead.
        if (!frames.isEmpty()) {
            selectFrame(frames.get(0));
        } else {
            showNoFramesDialog("dark".equals(frameStyle));
        }
        isExporting = true;
        // A missing video_path extra leaves the path empty, which sends the user to the gallery;
        // the choice comes back in onActivityResult under requestPickVideo.
        currentVideoPath = valueOr(intent.getStringExtra("video_path"), "");
        videoPath = currentVideoPath;
        if (currentVideoPath.isEmpty()) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("video/*");
            startActivityForResult(pick, requestPickVideo);
        } else {
            videoPlayerView.setSource(currentVideoPath);
        }
        // Width and height are read after the first layout pass; until this runs both stay 0.
        canvasLayout.post(() -> {
            screenWidth = canvasLayout.getWidth();
            screenHeight = canvasLayout.getHeight();
        });
        // Posted on the scroll container so it runs once that view is laid out.
        scrollContainer.post(new VideoEditorRunnable(this, 0));
    }

    /**
     * Intent extras and model getters may give null; callers get the fallback instead.
     */
    private static String valueOr(String value, String fallback) {
        return value == null ? fallback : value;
    }

    /** Puts the frame image over the video, and the business's texts and logo of the frame in place of the last frame's, and keeps it as the selected frame. */
    public void selectFrame(DynamicFrameListItem frame) {
        // Order matters: the frame is stored first, the wait sign shown, the picture requested,
        // then the old frame's views are removed and the new ones placed.
        selectedTemplate = frame;
        frameName = valueOr(frame.getFrame_name(), "");
        progressView.setVisibility(View.VISIBLE);
        if (valueOr(frame.getFrame_image(), "").isEmpty()) {
            // With no picture to load, VideoEditorRunnable kind 1 runs in place of Glide.
            runOnUiThread(new VideoEditorRunnable(this, 1));
        } else {
            loadFramePicture(frame.getFrame_image(), false);
        }
        // The last frame's views leave the canvas as the first commit takes them off, one by one.
        childViewList = new ArrayList<>(frameViews);
        // childViewList is a separate copy, so the clear of frameViews inside placeFrameDesign
        // below does not empty the list these removals are indexed against.
        for (int i = 0; i < childViewList.size(); i++) {
            runOnUiThread(new RemoveViewRunnable5(this, i, 0));
        }
        placeFrameDesign(canvasLayout, frame, frameViews);
    }

    /** The frame's picture (or the user's own, own) loaded as a bitmap, then shown by processBitmap. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void loadFramePicture(Object picture, boolean own) {
        // Mutable holders handed to the listener, which fills them from inside the Glide callback.
        Ref.ObjectRef<Bitmap> loaded = new Ref.ObjectRef<>();
        Ref.ObjectRef<Bitmap> copy = new Ref.ObjectRef<>();
        // own picks the listener for the user's own picture; otherwise the frame listener. picture
        // may be a frame image string or the cropped Bitmap from onActivityResult, and Glide's
        // load takes either.
        RequestListener listener = own ? new BitmapReadyListenerAlt(loaded, copy, this, frameName, String.valueOf(picture), "")
                : new BitmapReadyListener(loaded, copy, this, frameName, String.valueOf(picture), "");
        Glide.with(this).asBitmap().load(picture).listener(listener).submit();
    }

    /**
     * The frame's texts and logo on the canvas in place of placed (the last frame's), as the photo
     * editors place them, scaled from the frame's design width (civ_width) to the canvas's.
     */
    public static void placeFrameDesign(ViewGroup canvas, DynamicFrameListItem frame, ArrayList<CustomViewClass> placed) {
        // Removes the last frame's views from the canvas and empties placed before placeDesign
        // fills placed with the new frame's views.
        for (CustomViewClass view : placed) {
            canvas.removeView(view.getView());
        }
        placed.clear();
        CustomChooseFramePhotoActivityNew.placeDesign(canvas, frame, placed);
        // A copy for the posted block, so a later selectFrame that clears placed before the post
        // runs does not change what this block scales.
        ArrayList<CustomViewClass> views = new ArrayList<>(placed);
        canvas.post(() -> {
            // Example: a canvas 540 wide and civ_width 1080 give scale 0.5, so a view at x 200
            // moves to 100 and draws at half size; a missing civ_width counts as 1080.
            float scale = canvas.getWidth() / Float.parseFloat(valueOr(frame.getCiv_width(), "1080"));
            for (CustomViewClass item : views) {
                View view = item.getView();
                // Pivot at the top-left corner so scaling grows right and down from the view's
                // position, matching the scaled x and y.
                view.setPivotX(0);
                view.setPivotY(0);
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setX(view.getX() * scale);
                view.setY(view.getY() * scale);
            }
        });
    }

    /**
     * Lists the frames of the current set as tappable thumbnails in the strip.
     */
    public class FrameThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView thumb = new ImageView(parent.getContext());
            // Fixed thumbnails of 160 by 160 pixels.
            thumb.setLayoutParams(new RecyclerView.LayoutParams(160, 160));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the image.
            return new RecyclerView.ViewHolder(thumb) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binds from the live frames list, which reloadFrames may swap between the light and
            // dark sets.
            DynamicFrameListItem frame = frames.get(position);
            Glide.with(Custom_VidAct2_Editor.this).load(frame.getThumbnail_image()).into((ImageView) holder.itemView);
            // A frame picked marks the design changed (EditorClickListener3 8), then shows it.
            holder.itemView.setOnClickListener(v -> {
                // Runs kind 8 first, then shows the tapped frame.
                new EditorClickListener3(Custom_VidAct2_Editor.this, 8).onClick(v);
                selectFrame(frame);
            });
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is dropped for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == requestPickVideo && data != null && data.getData() != null) {
            // The video is copied under one fixed name, so each new pick overwrites the last copy;
            // a failed copy leaves the current video playing.
            File copy = copyToFiles(data.getData(), "custom_video.mp4");
            if (copy != null) {
                currentVideoPath = copy.getAbsolutePath();
                videoPath = currentVideoPath;
                videoPlayerView.setSource(currentVideoPath);
            }
        } else if (requestCode == requestCodeSticker && data != null && data.getStringExtra("text") != null) {
            // Only a result carrying a text extra becomes a text view.
            addText(data.getExtras());
        } else if (requestCode == requestAudio) {
            // SongListActivity writes the chosen clip as customaudio.mp3 in the files folder.
            File song = new File(getFilesDir(), "customaudio.mp3");
            // No file means no song was chosen, and the editor stays without audio.
            if (song.exists()) {
                isAudio = true;
                audioReady = true;
                playAudio(song.getAbsolutePath());
            }
        } else if ((requestCode == requestCodeMusic || requestCode == pickImageRequestCode) && data != null && data.getData() != null) {
            // Type 1 marks a gallery picture for the background-removal preview.
            showBackgroundRemovePreview(data.getData(), "1"); // Own picture, or the Photo dialogs' Gallery
        } else if (requestCode == requestCamera && cameraImageFile != null) {
            showBackgroundRemovePreview(Uri.fromFile(cameraImageFile), "2"); // the Photo tab's Camera
        } else if (requestCode == requestCodeStorage || requestCode == requestCodePermission) {
            // The picture comes from CropActivityTwo's static result, not from data, so this
            // branch does not read the intent.
            loadFramePicture(CropActivityTwo.resultBitmap, true); // the crop screen's picture, its ground removed or as picked
        } else if (requestCode == requestPickImage && data != null && data.getData() != null || requestCode == prevRequestCode && cameraImageFile != null) {
            // Ground picture's Gallery or Camera: the social bar's ground.
            Glide.with(this).load(requestCode == prevRequestCode ? cameraImageFile : data.getData())
                    .listener(new CustomVidEditorImageListener(this)).into(backgroundImage3);
        }
    }

    /** The picked video in the files folder (ffmpeg reads a path, not a content URI). */
    private File copyToFiles(Uri uri, String name) {
        // Written to the app's own files folder.
        File out = new File(getFilesDir(), name);
        // A file URI is read directly from its path; any other scheme goes through the
        // ContentResolver.
        try (InputStream in = "file".equals(uri.getScheme()) ? new java.io.FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks; the loop ends when read returns no more bytes.
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out;
        } catch (IOException | RuntimeException e) {
            // On any read or write error the user sees a toast and the caller gets null.
            e.printStackTrace();
            ToastUtils.showToast(this, Toast.LENGTH_SHORT, getString(R.string.read_error));
            return null;
        }
    }

    /**
     * A picked picture's background-removal preview, as the frame editor's: the picture and the available credits;
     * Remove background (UploadClickListener's last kind) or Use this (ClickDispatcher 4), then the crop screen.
     */
    public void showBackgroundRemovePreview(Uri picture, String type) {
        // The picture is decoded before the dialog opens; a read error shows a toast and no
        // dialog.
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            maskBitmap = android.graphics.BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            ToastUtils.showToast(this, Toast.LENGTH_SHORT, getString(R.string.error_pic));
            return;
        }
        // The credits text is shown in the preview and handed to the upload listener.
        String credits = preferences.getString("available_credits");
        // The upload listener is built by the helper once it has the dialog's shimmer and layout;
        // type carries 1 (gallery) or 2 (camera) on to the remove and use actions.
        builtDialog = EditorHelper.showBackgroundRemovePreview(this, picture, credits, new EditorClickListener3(this, 27),
                (shimmer, linearBgRemove) -> new UploadClickListener(credits, this, this, shimmer, linearBgRemove, picture, type, 4), new ClickDispatcher(4, this, type));
    }

    /** A text from TextActivity, as a text view over the video. */
    public TextView addText(Bundle extras) {
        // Other borders are hidden first, so only the new text looks selected.
        hideAllBorders();
        TextView text = new TextView(this);
        text.setText(extras.getString("text", ""));
        // White text with no shadow when TextActivity sends no colour or shadow values.
        text.setTextColor(extras.getInt("tColor", Color.WHITE));
        // A radius of 0, the default, removes the shadow layer.
        text.setShadowLayer(extras.getInt("shadowProg", 0), 0, 0, extras.getInt("shadowColor", 0));
        // The size comes from textSize, not from the extras.
        text.setTextSize(textSize);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // X and Y are floats truncated to whole pixels for the margins; both default to 40.
        params.leftMargin = (int) extras.getFloat("X", 40f);
        params.topMargin = (int) extras.getFloat("Y", 40f);
        canvasLayout.addView(text, params);
        // The new text takes the next layer order.
        layerOrder = layerOrder + 1;
        viewItems.add(new CustomViewClass(text, layerOrder));
        currentSelectedView = text;
        // The Size and Opacity bars start from the new text's own size and opacity.
        sizeBar.setProgress(0);
        opacityBar.setProgress(100);
        isDirty = true;
        // Kind 5 runs after the text is in place and selected.
        runOnUiThread(new VideoEditorRunnable(this, 5));
        return text;
    }

    /** Delete: the selected text leaves the canvas. */
    private void deleteSelectedText() {
        // Matched by identity; when the selection is not one of these texts (a sticker, or
        // nothing), nothing is removed.
        for (int i = 0; i < viewItems.size(); i++) {
            if (viewItems.get(i).getView() == currentSelectedView) {
                // Removal is posted with the index, and the selection is cleared at once so a
                // second tap finds nothing to delete.
                canvasLayout.post(new RemoveChildViewRunnable(this, i, 0));
                currentSelectedView = null;
                return;
            }
        }
    }

    /** Plays the song under the video, which is muted while the song plays. */
    public void playAudio(String path) {
        try {
            // Only one player is kept: the old one is released before a new one is made.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            // What happens once the song is ready is left to EditorPreparedListener kind 4.
            mediaPlayer.setOnPreparedListener(new EditorPreparedListener(this, 4));
            // Prepared off the UI thread, so a long file does not block the screen.
            mediaPlayer.prepareAsync();
            // The audio panel shows only when setup got this far; an error above leaves it as it
            // was.
            audioPanel.setVisibility(View.VISIBLE);
        } catch (IOException | RuntimeException e) {
            // A bad path or player state ends in a toast, not a crash.
            e.printStackTrace();
            ToastUtils.showToast(this, Toast.LENGTH_SHORT, getString(R.string.read_error));
        }
    }

    public void updateAudioProgress() {
        // Nothing to do before a player and its bar exist.
        if (mediaPlayer == null || audioProgressBar == null) {
            return;
        }
        try {
            // Position in milliseconds; a released or unprepared player throws here, which ends
            // the loop.
            audioProgressBar.setProgress(mediaPlayer.getCurrentPosition());
        } catch (IllegalStateException e) {
            return;
        }
        if (Boolean.TRUE.equals(isAudioPlaying)) {
            // Repeats every 500 ms while the song plays; clearing isAudioPlaying stops the loop
            // after its next pass.
            handler.postDelayed(this::updateAudioProgress, 500);
        }
    }

    /** Moves the selected text one step: incrX, decX, incrY or decY. */
    public void nudgeSticker(String direction) {
        // Nothing moves without a selection.
        View view = currentSelectedView;
        if (view == null) {
            return;
        }
        // Each tap moves 2 pixels: incrX on x 100 gives 102; any other direction string is
        // ignored.
        switch (direction) {
            case "incrX": view.setX(view.getX() + 2); break;
            case "decX": view.setX(view.getX() - 2); break;
            case "incrY": view.setY(view.getY() + 2); break;
            case "decY": view.setY(view.getY() - 2); break;
            default: break;
        }
    }

    /**
     * Only marks the given view; it never clears the mark from another.
     */
    public void highlightToolView(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setBackgroundResource(R.color.background_selected);
        }
    }

    /**
     * Scrolls the container back to its start.
     */
    public void centerScrollView() {
        scrollContainer.scrollTo(0, 0);
    }

    /**
     * -1 when nothing is selected, and also when the selected view is not a child of the overlay.
     */
    public int findActiveViewIndex() {
        return currentSelectedView == null ? -1 : canvasLayout.indexOfChild(currentSelectedView);
    }

    /**
     * Only TextStickerView and ComponentView children have borders; plain texts from addText are
     * left as they are.
     */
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

    /**
     * Scrolls horizontally so the view's left edge is at the start; a missing container or view
     * does nothing.
     */
    public void stickerScrollView(View view) {
        if (scrollContainer != null && view != null) {
            scrollContainer.scrollTo(view.getLeft(), 0);
        }
    }

    /**
     * At least 1 by 1, since Bitmap.createBitmap throws on a zero size before layout. It draws
     * what is on screen, borders included, so callers hide borders first.
     */
    public Bitmap captureView(View view) {
        Bitmap result = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(result));
        return result;
    }

    public void createTempBitmap() {
        // A snapshot of the whole overlay at this moment.
        tempBitmap = captureView(canvasLayout);
    }

    /**
     * Closes the database the save used and marks the design as saved.
     */
    public void onTemplateSaved(long id, TemplateDatabase database) {
        database.close();
        isDirty = false;
    }

    /** The frames of the current business, light ones first. */
    public void selectFirstFrameSet() {
        // reloadFrames gets the light set of the current business type.
        reloadFrames("political".equals(frameMode) ? SessionUtilsKt.loadPoliticalLightFrames(this) : SessionUtilsKt.loadLightFrames(this), false);
    }

    /** The dark frames of the current business. */
    public void selectSecondFrameSet() {
        // The same as the light set, but dark, and the dark flag goes on to the runnable and the
        // empty-set dialog.
        reloadFrames("political".equals(frameMode) ? SessionUtilsKt.loadPoliticalDarkFrames(this) : SessionUtilsKt.loadDarkFrames(this), true);
    }

    /**
     * A null list becomes empty, as in onCreate.
     */
    private void reloadFrames(ArrayList<DynamicFrameListItem> list, boolean dark) {
        frames = list == null ? new ArrayList<>() : list;
        templates = frames.isEmpty() ? null : frames;
        // The thumbnail strip refreshes before the empty check, so an empty set also clears the
        // strip.
        frameRecyclerView.getAdapter().notifyDataSetChanged();
        if (frames.isEmpty()) {
            // With no frames, the last selected frame stays as it was and the dialog offers the
            // business profiles.
            showNoFramesDialog(dark);
            return;
        }
        // The first frame becomes selected, and kind 7 (dark) or 3 (light) shows it.
        selectedTemplate = frames.get(0);
        runOnUiThread(dark ? new VideoEditorRunnable(this, 7) : new VideoEditorRunnable(this, 3));
    }

    /**
     * A frame set without frames: Go To Business opens the business (or political) profiles
     * (VideoEditorClickListener 2, 6 or 3, 4), Cancel goes back (DialogClickHandler 0 to 3).
     */
    private void showNoFramesDialog(boolean dark) {
        // Example: a dark political set gives 2 + 1 = 3, so the buttons use
        // VideoEditorClickListener 4 and DialogClickHandler 3.
        int set = (dark ? 2 : 0) + ("political".equals(frameMode) ? 1 : 0); // light, political light, dark, political dark
        VideoEditorClickListener[] business = {new VideoEditorClickListener(this, 2), new VideoEditorClickListener(this, 3),
                new VideoEditorClickListener(this, 6), new VideoEditorClickListener(this, 4)};
        DialogClickHandler[] back = {new DialogClickHandler(this, 0), new DialogClickHandler(this, 1),
                new DialogClickHandler(this, 2), new DialogClickHandler(this, 3)};
        new AlertDialog.Builder(this)
                .setMessage(R.string.vidact2_no_frames)
                .setPositiveButton(R.string.vidact2_go_to_business, business[set])
                .setNegativeButton(R.string.cancel, back[set])
                .show();
    }

    /** Back asks first; Leave closes the editor (and lets the song go). */
    @Override
    public void onBackPressed() {
        // super is never called, so the activity leaves only through the dialog; a live player
        // picks VideoEditorClickListener kind 1 instead of 0, and Stay just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.vidact2_leave_question)
                .setPositiveButton(R.string.vidact2_leave, mediaPlayer != null ? new VideoEditorClickListener(this, 1) : new VideoEditorClickListener(this, 0))
                .setNegativeButton(R.string.vidact2_stay, null)
                .show();
    }

    /** The Fonts panel: the fonts (a tap sets the selected text's, EditorItemClickListener 0) and the shadow colours. */
    private void bindFontPanel() {
        // The fonts are the files in the assets' fonts folder; a read error or null list gives an
        // empty font list.
        String[] fonts;
        try {
            fonts = getAssets().list("fonts");
        } catch (IOException e) {
            fonts = new String[0];
        }
        RecyclerView fontList = findViewById(R.id.fontList);
        // Each font is previewed with the sample text Abc.
        fontAdapter2 = new FontRecyclerAdapter(this, "Abc", fonts == null ? new String[0] : fonts);
        fontList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        fontList.setAdapter(fontAdapter2);
        // Taps are caught by a touch listener on the list, not by the adapter, and handled by
        // EditorItemClickListener kind 0.
        fontList.addOnItemTouchListener(new RecyclerTouchListener(this, new EditorItemClickListener(this, 0)));
        LineColorPicker shadows = findViewById(R.id.shadowColours);
        // Five fixed shadow colours; a pick goes to VideoEditorCallback kind 0.
        shadows.setColors(new int[]{Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.BLUE});
        shadows.setOnColorChangedListener(new VideoEditorCallback(this, 0));
    }

    /**
     * The Business panel: the social bar's icons and names (the current business's links), each
     * network's on/off toggle, icon or icon and name, and the ground's colours.
     */
    private void bindSocialBar() {
        fbIcon = findViewById(R.id.socialFb);
        contentSectionView = fbIcon;
        instaIcon = findViewById(R.id.socialInsta);
        twitterIcon = findViewById(R.id.socialTwitter);
        youtubeIcon = findViewById(R.id.socialYoutube);
        linkedinIcon = findViewById(R.id.socialLinkedin);
        statusText = findViewById(R.id.socialFbName);
        counterText = findViewById(R.id.socialInstaName);
        labelText = findViewById(R.id.socialTwitterName);
        counterText2 = findViewById(R.id.socialYoutubeName);
        headerText = findViewById(R.id.socialLinkedinName);
        backgroundLayout = findViewById(R.id.socialGround);
        // One view under two names.
        backgroundImage2 = backgroundImage3 = findViewById(R.id.socialGroundImage);
        firstImageView = findViewById(R.id.groundIcon);
        // The ground's default colour, also the first colour offered below.
        backgroundColor = getColor(R.color.vidact2_ground);
        String[] links;
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // An empty JSON object is parsed when nothing is stored, so the links are null and show as
        // empty names.
        if ("political".equals(frameMode)) {
            PoliticalBusinessItem item = gson.fromJson(sharedPreferences.getString("current_political_business", "{}"), PoliticalBusinessItem.class);
            links = new String[]{item.getPb_facebook(), item.getPb_instagram(), item.getPb_twitter(), item.getPb_youtube(), item.getPb_linkedin()};
        } else {
            BusinessInfo item = gson.fromJson(sharedPreferences.getString("current_business", "{}"), BusinessInfo.class);
            links = new String[]{item.getBusi_facebook(), item.getBusi_instagram(), item.getBusi_twitter(), item.getBusi_youtube(), item.getBusi_linkedin()};
        }
        // The same order as links: Facebook, Instagram, Twitter, YouTube, LinkedIn.
        View[] names = {statusText, counterText, labelText, counterText2, headerText};
        // Example: a name measuring 30 px weighs 30 and one measuring 60 weighs 60, so the second
        // gets twice the shared width; an empty name weighs 0.
        for (int i = 0; i < names.length; i++) {
            TextView name = (TextView) names[i];
            name.setText(valueOr(links[i], ""));
            // Each name weighs its own width: when the five don't fit the video, each gives up the same part of itself.
            ((LinearLayout.LayoutParams) name.getLayoutParams()).weight = name.getPaint().measureText(name.getText().toString());
        }
        // All flags start on, and the same objects go to the toggles and the radio group, so each
        // listener sees the others' changes.
        Ref.BooleanRef iconWithName = on(), isFacebook = on(), isInstagram = on(), isTwitter = on(), isYoutube = on(), isLinkedIn = on();
        ImageView facebook = findViewById(R.id.toggleFb), linkedIn = findViewById(R.id.toggleLinkedin);
        // Facebook and LinkedIn use SocialToggleListener kinds 0 and 1; Twitter, Instagram and
        // YouTube use VidEditorSocialToggleListener kinds 0 to 2.
        facebook.setOnClickListener(new SocialToggleListener(isFacebook, facebook, this, iconWithName, 0));
        linkedIn.setOnClickListener(new SocialToggleListener(isLinkedIn, linkedIn, this, iconWithName, 1));
        ImageView twitter = findViewById(R.id.toggleTwitter), instagram = findViewById(R.id.toggleInsta), youtube = findViewById(R.id.toggleYoutube);
        twitter.setOnClickListener(new VidEditorSocialToggleListener(isTwitter, twitter, this, iconWithName, 0));
        instagram.setOnClickListener(new VidEditorSocialToggleListener(isInstagram, instagram, this, iconWithName, 1));
        youtube.setOnClickListener(new VidEditorSocialToggleListener(isYoutube, youtube, this, iconWithName, 2));
        RadioGroup iconOrName = findViewById(R.id.socialNameGroup);
        iconOrName.setOnCheckedChangeListener(new SocialIconVisibilityListener(iconWithName, iconOrName, isFacebook, findViewById(R.id.socialIconOnly),
                this, findViewById(R.id.socialIconName), isInstagram, isTwitter, isYoutube, isLinkedIn));
        LineColorPicker grounds = findViewById(R.id.groundColours);
        // The first colour is the default ground; a pick goes to VideoEditorCallback kind 1.
        grounds.setColors(new int[]{backgroundColor, Color.BLACK, Color.WHITE, Color.RED, Color.BLUE});
        grounds.setOnColorChangedListener(new VideoEditorCallback(this, 1));
    }

    /**
     * A BooleanRef starts false, so it is switched on here.
     */
    private static Ref.BooleanRef on() {
        Ref.BooleanRef flag = new Ref.BooleanRef();
        flag.element = true;
        return flag;
    }

    /** Ground picture: the social bar's ground as a colour (EditorClickListener3 22), a photo (23) or a gallery picture (EditorClickListener5 18). */
    private void showGroundDialog() {
        // The dialog lives in loadingDialog, so each call replaces the one stored before.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.vidact2_ground_dialog);
        loadingDialog.findViewById(R.id.groundColour).setOnClickListener(new EditorClickListener3(this, 22));
        loadingDialog.findViewById(R.id.groundCamera).setOnClickListener(new EditorClickListener3(this, 23));
        loadingDialog.findViewById(R.id.groundGallery).setOnClickListener(new EditorClickListener5(this, 18));
        // Cancel is EditorClickListener5 kind 17.
        loadingDialog.findViewById(R.id.groundCancel).setOnClickListener(new EditorClickListener5(this, 17));
        loadingDialog.show();
    }

    /** The More panel's Photo: a gallery picture for the frame, or a photo's background removed. */
    private void showPhotoDialog() {
        // Held in progressDialog, and the gallery listener is given this dialog as well.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.vidact2_photo_dialog);
        progressDialog.findViewById(R.id.photoGallery).setOnClickListener(new VideoEditorDialogClickListener(this, progressDialog, 0));
        // Remove background is kind 27, the same action as the preview dialog's close.
        progressDialog.findViewById(R.id.photoRemoveBackground).setOnClickListener(new EditorClickListener3(this, 27));
        progressDialog.findViewById(R.id.photoCancel).setOnClickListener(new EditorClickListener3(this, 24));
        progressDialog.show();
    }

    /** The Fonts panel's Colour picker (EditorClickListener3 13) colours the selected text. */
    @Override
    public void onColorSelected(int dialogId, int color) {
        // dialogId is ignored, so any colour dialog here colours the selected text.
        applyTextColor(color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /** A group tapped in a list's groups: its page shows (and the page listener keeps the groups' selection in step). */
    @Override
    public void onBackgroundSelected(int position, BackgroundListItem item) {
        // pager is set only by showBackgroundDialog, so this relies on that dialog being open.
        pager.setCurrentItem(position);
    }

    @Override
    public void onGraphicSelected(int position) {
        // graphicsPager is set only by showGraphicsDialog.
        graphicsPager.setCurrentItem(position);
    }

    @Override
    public void onStickerCategorySelected(int position, StickerListItem item) {
        // viewPager is set only by showStickersDialog.
        viewPager.setCurrentItem(position);
    }

    /** A sticker of a page (StickerAdapter2): loaded (ImageLoadTask) and put on the video. */
    @Override
    public void onLogoSelected(Object item) {
        // The item must be a StickerItem; any other type throws on this cast.
        StickerItem sticker = (StickerItem) item;
        // The list dialog closes before loading starts; the label joins sticker_ with the
        // sticker's id.
        progressDialog2.dismiss();
        new ImageLoadTask(sticker.getImage(), "sticker_" + sticker.getId()).execute();
    }

    /** A graphic of a page (BackgroundListAdapter2): loaded (ImageDownloadTask) and put on the video. */
    @Override
    public void graphicItemSelected(GraphicItem item) {
        // Closes the graphics list, then loads the graphic under graphic_ and its id.
        progressDialog2.dismiss();
        new ImageDownloadTask(item.getImage(), "graphic_" + item.getId()).execute();
    }

    /** A background of a page (BackgroundListAdapter): loaded as a graphic is (ImageDownloadTask) and put on the video. */
    @Override
    public void onBackgroundSelected(Object item) {
        // Handled like a graphic, but named background_ and its id.
        BackgroundItem background = (BackgroundItem) item;
        progressDialog2.dismiss();
        new ImageDownloadTask(background.getImage(), "background_" + background.getId()).execute();
    }

    public void setupBusinessInfoPanel() {
        // Only shows the panel; nothing here hides it.
        colorPanel2.setVisibility(View.VISIBLE);
    }

    public void handleOptionClick() {
        // Toggles between VISIBLE and GONE; an INVISIBLE panel becomes VISIBLE.
        optionsLayout.setVisibility(optionsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Gallery chosen in the Photo dialog: a picture for the frame. */
    public void handleDialogAction() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The pick returns under pickImageRequestCode, which leads to the background-removal
        // preview as a gallery picture.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), pickImageRequestCode);
    }

    public void setLoading(boolean loading) {
        // Shows or hides the inherited loading dialog.
        setCustomDialogVisible(loading);
    }

    public void setPicResource(int resId) {
        // 0 is no resource, so the current picture stays.
        if (resId != 0) {
            mainImage.setImageResource(resId);
        }
    }

    /**
     * The font name is kept even when loading fails.
     */
    public void setTextFont(String font) {
        textFont = font;
        try {
            // Read from fonts/ in the assets; a missing or bad file falls back to the default
            // typeface.
            customTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + font);
        } catch (RuntimeException e) {
            customTypeface = Typeface.DEFAULT;
        }
        // Applied only when the selection is a text; otherwise it is kept for later.
        if (currentSelectedView instanceof TextView) {
            ((TextView) currentSelectedView).setTypeface(customTypeface);
        }
    }

    /** The colour of the social icons. */
    public void setToolIconTint(int color) {
        // Stored in bgColor; SRC_IN keeps each icon's shape and replaces its colour. Icons not yet
        // bound are skipped.
        bgColor = color;
        for (ImageView icon : new ImageView[]{fbIcon, instaIcon, twitterIcon, linkedinIcon, youtubeIcon}) {
            if (icon != null) {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /** The colour of the social labels. */
    public void setLabelColor(int color) {
        // Stored in glowColor; only TextView labels are recoloured.
        glowColor = color;
        for (View label : new View[]{counterText, counterText2, statusText, labelText, headerText}) {
            if (label instanceof TextView) {
                ((TextView) label).setTextColor(color);
            }
        }
    }

    public void applyTextColor(int color) {
        // Kept even with no text selected.
        textColor = color;
        if (currentSelectedView instanceof TextView) {
            ((TextView) currentSelectedView).setTextColor(color);
        }
    }

    /** The colour of the social bar's ground (a colour behind the whole layer would hide the video). */
    public void applyBackgroundColor(int color) {
        backgroundColor = color;
        // Only the social bar's ground view is painted.
        backgroundLayout.setBackgroundColor(color);
    }

    /** A shadow colour picked before any shadow width gives the text a shadow of 8. */
    public void applyTextShadowColor(int color) {
        shadowColor = color;
        // Example: with no width set yet, the shadow gets radius 8; with width 4 already set, it
        // keeps 4.
        applyTextShadow(shadowRadius == 0 ? 8 : shadowRadius);
    }

    public void applyShadowColor(int color) {
        // A second name for the same action.
        applyTextShadowColor(color);
    }

    public void applyTextShadow(int radius) {
        // A radius of 0 removes the text's shadow layer.
        shadowRadius = radius;
        if (currentSelectedView instanceof TextView) {
            ((TextView) currentSelectedView).setShadowLayer(radius, 0, 0, shadowColor);
        }
    }

    public static void showBackgroundDialog(Custom_VidAct2_Editor editor) {
        // Pages come from backgroundGroups while the group row lists backgroundList; the dialog's
        // pager and row are stored for the selection callbacks.
        editor.backgroundPagerAdapter = editor.new BackgroundPagerAdapter();
        editor.backgroundAdapter2 = new SubCategoryAdapter(editor, editor.backgroundList);
        editor.progressDialog2 = editor.showPagerDialog(editor.backgroundPagerAdapter, editor.backgroundAdapter2,
                new VideoEditorTextWatcher(editor), new VidEditorPageChangeListener(editor));
        editor.pager = editor.progressDialog2.findViewById(R.id.assetPager);
        editor.recyclerView = editor.progressDialog2.findViewById(R.id.assetGroups);
    }

    public static void showGraphicsDialog(Custom_VidAct2_Editor editor) {
        // Pages and groups both come from colorItems and fontItems; graphicsPager and fontRecycler
        // are stored for the callbacks.
        editor.graphicsPagerAdapter = editor.new GraphicsPagerAdapter();
        editor.colorAdapter3 = new GraphicListAdapter(editor, editor.fontItems);
        editor.progressDialog2 = editor.showPagerDialog(editor.graphicsPagerAdapter, editor.colorAdapter3,
                new EditorSearchWatcher(editor), new EditorPageListener(editor));
        editor.graphicsPager = editor.progressDialog2.findViewById(R.id.assetPager);
        editor.fontRecycler = editor.progressDialog2.findViewById(R.id.assetGroups);
    }

    public static void showStickersDialog(Custom_VidAct2_Editor editor) {
        // Sticker pages come from elements2 and the groups from colorList; viewPager and
        // effectsRecycler are stored for the callbacks.
        editor.frameAdapter = editor.new FramePagerAdapter();
        editor.backgroundAdapter = new SubCategoryAdapter2(editor, editor.colorList);
        editor.progressDialog2 = editor.showPagerDialog(editor.frameAdapter, editor.backgroundAdapter,
                new EditorSearchWatcherAlt(editor), new FramePageChangeListener6(editor));
        editor.viewPager = editor.progressDialog2.findViewById(R.id.assetPager);
        editor.effectsRecycler = editor.progressDialog2.findViewById(R.id.assetGroups);
    }

    public static void showPermissionDialog(Custom_VidAct2_Editor editor) {
        // Settings is VideoEditorClickListener kind 5; Cancel just closes the dialog.
        new AlertDialog.Builder(editor)
                .setMessage(R.string.permission_required)
                .setPositiveButton(R.string.vidact2_settings, new VideoEditorClickListener(editor, 5))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * A list's dialog: its search field filters the groups (the watcher), the groups' row keeps
     * the page's group selected (the page listener), a page per group; Close (EditorClickListener5 21).
     */
    private Dialog showPagerDialog(PagerAdapter pages, RecyclerView.Adapter<?> groups, TextWatcher search, ViewPager.OnPageChangeListener follow) {
        // The loading dialog is hidden before the list dialog opens.
        setCustomDialogVisible(false);
        Dialog pagerDialog = new Dialog(this);
        pagerDialog.setContentView(R.layout.vidact2_assets_dialog);
        RecyclerView groupRow = pagerDialog.findViewById(R.id.assetGroups);
        groupRow.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        groupRow.setAdapter(groups);
        ViewPager page = pagerDialog.findViewById(R.id.assetPager);
        // One page per group, and the page listener follows each swipe.
        page.setAdapter(pages);
        page.addOnPageChangeListener(follow);
        ((EditText) pagerDialog.findViewById(R.id.assetSearch)).addTextChangedListener(search);
        pagerDialog.findViewById(R.id.assetClose).setOnClickListener(new EditorClickListener5(this, 21));
        pagerDialog.show();
        // Returned so the caller can keep it in progressDialog2, which the item callbacks dismiss.
        return pagerDialog;
    }

    /** A filtered picture from the effects list: it is shown as the frame's picture. */
    public static void processBitmap(Custom_VidAct2_Editor editor, String name, String path, Bitmap edited, String previous) {
        // The picture is kept in the static frameBitmap and drawn as the frame; kind 2 follows on
        // the UI thread.
        frameBitmap = edited;
        editor.mainImage.setImageBitmap(edited);
        editor.runOnUiThread(new VideoEditorRunnable(editor, 2));
    }

    /**
     * Saving: the frame layer (frame, texts) is written as video_bitmap.png in the files folder
     * while a progress dialog shows; its dismissal (FrameDismissListener 2) checks the download
     * rules and renders.
     */
    public void showSaveProgress() {
        // Borders are hidden first, or captureView would draw them into the saved layer.
        hideAllBorders();
        ProgressDialog progress = ProgressDialog.show(this, "", getString(R.string.plzwait), true);
        progress.setCancelable(false);
        // The listener is set before dismiss, so the render step runs as the dialog closes.
        progress.setOnDismissListener(new FrameDismissListener(this, 2));
        File layerFile = new File(getFilesDir(), "video_bitmap.png");
        // PNG keeps any transparent areas of the layer, where the overlay lets the video show
        // through. The capture and write run on the UI thread.
        try (FileOutputStream stream = new FileOutputStream(layerFile)) {
            captureView(canvasLayout).compress(Bitmap.CompressFormat.PNG, 100, stream);
            // canExport is set before dismiss below, so the dismiss listener reads this attempt's
            // result.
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
            // Runs ffmpeg off the UI thread; the song file is always passed, and renderVideo uses
            // it only if it exists.
            return renderVideo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio"), currentVideoPath, new File(getFilesDir(), "video_bitmap.png"),
                    new File(getFilesDir(), "customaudio.mp3"));
        }

        @Override
        protected void onPostExecute(File out) {
            // The loading dialog is hidden whether the render worked or not.
            setCustomDialogVisible(false);
            if (out == null) {
                ToastUtils.showToast(Custom_VidAct2_Editor.this, Toast.LENGTH_SHORT, getString(R.string.design_error));
                return;
            }
            // Kept so the last output can be reached after the task ends.
            outputVideo = out;
            Intent intent = new Intent(Custom_VidAct2_Editor.this, SaveAndShareActivity.class);
            intent.putExtra("uri", out.getAbsolutePath());
            // isAudio is sent as true whether or not a song was used.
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
        // The folder is created if needed; the timestamp in the name keeps each render from
        // overwriting the last.
        dir.mkdirs();
        File out = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        // A song counts only when its file exists.
        boolean withSong = song != null && song.exists();
        // The clip's length as ffmpeg reads it: the song, played again and again, ends with the clip.
        Matcher length = Pattern.compile("Duration: ([0-9:.]+)").matcher(withSong ? FFmpegKit.execute("-i '" + source + "'").getOutput() : "");
        // The probe run with only -i prints a line such as Duration: 00:00:12.34, and 00:00:12.34
        // becomes -t. With no match, -shortest stops at the clip's end, since the looped song
        // never ends. Without a song, 0:a? maps the clip's own audio if it has any, so a silent
        // clip still renders.
        String audio = withSong ? " -map [v] -map 2:a" + (length.find() ? " -t " + length.group(1) : " -shortest") : " -map [v] -map 0:a?";
        // -y overwrites; -stream_loop -1 before the song loops it without end. scale2ref sizes the
        // layer against the video, with commas escaped so the filter parser keeps min's arguments
        // together. The overlay centres it: a 1920-wide video and a 1080-wide layer give x = 420.
        // The frame is then converted to yuv420p.
        String command = "-y -i '" + source + "' -i '" + layerFile.getAbsolutePath() + "'"
                + (withSong ? " -stream_loop -1 -i '" + song.getAbsolutePath() + "'" : "")
                + " -filter_complex [1:v][0:v]scale2ref=w=min(iw\\,ih*mdar):h=min(ih\\,iw/mdar)[layer][base];"
                + "[base][layer]overlay=(W-w)/2:(H-h)/2,format=yuv420p[v]"
                + audio + " -c:v mpeg4 -q:v 4 -c:a aac '" + out.getAbsolutePath() + "'";
        // A zero return value and a non-empty output file are both required; anything else gives
        // null, which SaveVideoTask shows as an error toast.
        ReturnCode code = FFmpegKit.execute(command).getReturnCode();
        return code != null && code.value == 0 && out.length() > 0 ? out : null;
    }

    @Override
    protected void onDestroy() {
        // The song player is released before the activity is torn down.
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
            // No background work is done.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Points effectsRecycler and filterAdapter at the frame strip and its adapter.
            effectsRecycler = frameRecyclerView;
            filterAdapter = frameRecyclerView.getAdapter();
        }
    }

    /** Shows the social bar's ground again: the colour picked (ColorPickListener's hex), else the last one. */
    public class BackgroundLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // No background work; all the work is on the UI thread after.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Only a Color profile with a hex string changes the colour; otherwise the last colour
            // is painted again.
            if ("Color".equals(profile) && !hex.isEmpty()) {
                // Parsed as a long, then cut to an int: FF000000 gives opaque black, while a
                // six-digit FF0000 has alpha 0 and gives transparent red.
                backgroundColor = (int) Long.parseLong(hex, 16);
            }
            backgroundLayout.setBackgroundColor(backgroundColor);
        }
    }

    /** Shows the selected frame again. */
    public class TemplateLoadTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            // The Integer arguments are not read.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Reselects the stored frame, which reloads its picture and its placed views.
            if (selectedTemplate != null) {
                selectFrame(selectedTemplate);
            }
        }
    }

    /** Shows the selected frame again and keeps the frame layer as it is then. */
    public class TemplateRenderTask extends TemplateLoadTask {
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Captures the overlay right after selectFrame returns and keeps it in the static
            // frameBitmap.
            frameBitmap = captureView(canvasLayout);
        }
    }

    /** A sticker picked from the lists: loaded by Glide, then put on the frame. */
    public class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * The address to load, and the label the load listener can read from this task.
         */
        public final String imageUrl;
        public final String label;

        public ImageLoadTask(String imageUrl, String label) {
            this.imageUrl = imageUrl;
            this.label = label;
        }

        @Override
        protected void onPreExecute() {
            // The loading dialog shows before the request starts.
            setCustomDialogVisible(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The request is only submitted here; the listener gets both the activity and this
            // task and handles the finished picture.
            Glide.with(Custom_VidAct2_Editor.this).asBitmap().load(imageUrl)
                    .listener(new VideoBitmapLoadListener(Custom_VidAct2_Editor.this, this)).submit();
            return null;
        }
    }

    /** A graphic picked from the lists: loaded by Glide, then put on the frame. */
    public class ImageDownloadTask extends AsyncTask<Void, Void, Void> {
        /**
         * The address to load, and the name the load listener can read from this task.
         */
        public final String imageUrl;
        public final String imageName;

        public ImageDownloadTask(String imageUrl, String imageName) {
            this.imageUrl = imageUrl;
            this.imageName = imageName;
        }

        @Override
        protected void onPreExecute() {
            // The loading dialog shows before the request starts.
            setCustomDialogVisible(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Submitted without a target; ImageLoadListener gets the activity and this task and
            // handles the result.
            Glide.with(Custom_VidAct2_Editor.this).asBitmap().load(imageUrl)
                    .listener(new ImageLoadListener(Custom_VidAct2_Editor.this, this)).submit();
            return null;
        }
    }

    /** One page per sticker group, a grid of its stickers. */
    public class FramePagerAdapter extends ListPagerAdapter {
        @Override
        public int getCount() {
            // One page per entry in elements2.
            return elements2.size();
        }

        @Override
        protected RecyclerView.Adapter<?> items(int position) {
            // The grid shows the stickers of the group at this position.
            return new StickerAdapter2(Custom_VidAct2_Editor.this, elements2.get(position).getStickers());
        }
    }

    /** One page per graphics group, a grid of its graphics. */
    public class GraphicsPagerAdapter extends ListPagerAdapter {
        @Override
        public int getCount() {
            // One page per entry in colorItems.
            return colorItems.size();
        }

        @Override
        protected RecyclerView.Adapter<?> items(int position) {
            // The grid shows the graphics of the group at this position.
            return new BackgroundListAdapter2(Custom_VidAct2_Editor.this, colorItems.get(position).getGraphics());
        }
    }

    /** One page per background group, a grid of its backgrounds. */
    public class BackgroundPagerAdapter extends ListPagerAdapter {
        @Override
        public int getCount() {
            // One page per entry in backgroundGroups.
            return backgroundGroups.size();
        }

        @Override
        protected RecyclerView.Adapter<?> items(int position) {
            // The grid shows the backgrounds of the group at this position.
            return new BackgroundListAdapter(Custom_VidAct2_Editor.this, backgroundGroups.get(position).getBackgrounds());
        }
    }

    /**
     * Gives every list dialog page a three-column grid, with only the item adapter differing
     * between subclasses.
     */
    public abstract class ListPagerAdapter extends PagerAdapter {
        protected abstract RecyclerView.Adapter<?> items(int position);

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new grid is built each time a page is created; nothing is reused between pages.
            RecyclerView page = new RecyclerView(Custom_VidAct2_Editor.this);
            page.setLayoutManager(new GridLayoutManager(Custom_VidAct2_Editor.this, 3));
            page.setAdapter(items(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the view itself, so it is removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matched by identity, since instantiateItem returns the page view as its key.
            return view == object;
        }
    }
}
