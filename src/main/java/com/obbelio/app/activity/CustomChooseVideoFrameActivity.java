/*
 * Edits a video shown under a business or political frame and renders the result as a new video.
 * onCreate binds views and numbered listener objects, loads the light or dark frame list that the
 * intent names, selects the first frame, and starts the video and, for a merged clip, its song.
 * Selecting a frame loads its image and places its texts and logo in overlayLayout, and their
 * touches come back through the ComponentView and TextStickerView callbacks. Texts from the
 * editing screen, stickers, graphics and backgrounds join the same layout, and many fields are
 * alternative names for one view or handler. Saving captures overlayLayout to video_bitmap.png and
 * then dismisses a progress dialog, whose FrameDismissListener goes on to the render.
 * CreateVideoTask passes that file, the video path and any song to renderVideo, and
 * onVideoRendered opens the result and may refresh the free download count.
 */
package com.obbelio.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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

import com.bumptech.glide.Glide;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.potyvideo.library.AndExoPlayerView;
import com.potyvideo.library.globalEnums.EnumMute;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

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
import app.listeners.DialogActionClickListener;
import app.listeners.DialogButtonListener2;
import app.listeners.DialogClickListener;
import app.listeners.DialogClickListener2;
import app.listeners.EditorHelper;
import app.listeners.EditorPreparedListener;
import app.listeners.FrameDismissListener;
import app.listeners.ToggleClickListener;
import app.listeners.ToggleClickListener2;
import app.listeners.ToolbarClickListener;
import app.listeners.UploadClickListener;
import app.listeners.ClickDispatcher;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import app.listeners.VideoCompletionListener;
import app.listeners.VideoDialogListener;
import app.listeners.VideoFrameClickListener;
import app.listeners.VideoFrameImageLoadListener;
import app.listeners.VideoFramePageListener;
import app.listeners.VideoFramePageListener2;
import app.listeners.VideoFramePageListener3;
import app.listeners.VideoFrameRadioListener;
import app.listeners.VideoFrameRunnable;
import app.listeners.VideoFrameSelectCallback;
import app.listeners.VideoFrameSelectionHandler;
import app.listeners.VideoFrameTask;
import app.listeners.ViewRemoveTask;
import app.recycler.touch.RecyclerTouchListener;
import app.model.BackgroundItem;
import app.model.BackgroundListItem;
import app.model.CustomViewClass;
import app.model.DynamicFrameListItem;
import app.model.FontTypeList;
import app.model.GraphicItem;
import app.model.GraphicListItem;
import app.model.StickerItem;
import app.model.StickerListItem;
import app.picker.FontRecyclerAdapter;
import app.prefs.PreferenceStore;
import app.network2.ApiClient;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import kotlin.jvm.internal.Ref;
import uz.shift.colorpicker.LineColorPicker;

/**
 * The festival video with the current business's frame (the video frame editor): the video plays
 * under the frame, texts from TextActivity and a song from SongListActivity go on it; saving
 * (ToolbarClickListener 19 -> VideoFrameTask 7) renders the frame layer onto the video with ffmpeg
 * and opens the mp4 in SaveAndShareActivity.
 */
public final class CustomChooseVideoFrameActivity extends BaseActivity implements ComponentView.ComponentViewListener,
        TextStickerView.TextComponentListener, v4.ActionListener, v4.BusinessSelectListener, v4.ShadowChangeListener,
        v4.ActivityCallback, v4.BackgroundListener, v4.StickerListener, v4.AlphaChangeListener, v4.FontCallback, ColorPickerDialogListener {
    /** Static holders read by the listeners' decompiled class-init reads. */
    public static final class BlankPreExecuteTask {
        public static final int DEFAULT_FLAG = 0;
    }

    public static final class ComponentLoadTask {
        public static final int MAX_PROGRESS = 100;
    }

    public static final class FrameSetupTask {
        public static final int INITIAL_INDEX = 0;
    }

    /**
     * These statics are shared with other classes and outlive any one activity instance. In this
     * class, frameBitmap is written by applyOverlays and processBitmap, and framePreviewBitmap by
     * showBackgroundRemovePreview.
     */
    public static Bitmap H5;
    public static Bitmap bitmap;
    public static Bitmap frameBitmap;
    public static Bitmap framePreviewBitmap;
    public static Bitmap loadedBitmap;
    public static Bitmap previewBitmap;
    public static Bitmap selectedBitmap;
    public static Bitmap sharedBitmap;
    public static Bitmap videoThumbnailBitmap;

    public View actionBar;
    public View actionBarLayout;
    public View actionPanel;
    public View activeStickerView;
    public View addFrameLayout;
    public View addLogoLayout;
    public View alignPanel;
    public ProgressBar alphaProgressBar;
    public SharedPreferences appPrefs;
    public String audioDuration = "0";
    public View audioLayout;
    public View audioLayout2;
    public MediaPlayer audioPlayer;
    public ProgressBar audioProgressBar;
    public Handler auxHandler;
    public RecyclerView auxRecyclerView;
    public SubCategoryAdapter backgroundAdapter;
    public View backgroundColorLayout;
    public String backgroundImage = "";
    /** The background's image view (BackgroundTask 5 puts a loaded background in it). */
    public ImageView backgroundImageView;
    public ArrayList<GraphicListItem> backgroundItems = new ArrayList<>();
    public View backgroundPanel2;
    public RecyclerView backgroundRecycler;
    public Dialog backgroundRemoveDialog;
    public String backgroundType = "";
    public String backgroundValue = "";
    public View bizInfoButton;
    public View bizInfoLayout;
    public int borderColor = Color.WHITE;
    public int borderWidth;
    public View bottomBar2;
    public View bottomLayout2;
    public View bottomPanel;
    public Dialog builtDialog;
    public RecyclerView businessFrameRecyclerView;
    public File cameraImageFile;
    public ViewGroup canvasLayout;
    public View canvasView;
    public View captionText;
    public String categoryId = "";
    public ArrayList<BackgroundListItem> categoryList = new ArrayList<>();
    public ImageView closeImage;
    public SubCategoryAdapter2 colorAdapter;
    public CategoryAdapter2 colorAdapter2;
    public FramePagerAdapter2 colorAdapter3;
    public String colorHex = "";
    public View colorPanel;
    public View colorPanel2;
    public View colorPanelLayout;
    /**
     * The request codes run from 5001 to 5009 and are all distinct, so onActivityResult can tell
     * the results apart. There, permissionRequest marks the song list's result, and
     * fontPickRequest and colorPickRequest both mark the crop screen's result, whatever the names
     * suggest.
     */
    public int colorPickRequest = 5001;
    public StickerPagerAdapter colorPickerSheet;
    /**
     * Incremented before each addText stores its text, so the texts are numbered 1, 2, 3 in the
     * order they were added.
     */
    public Integer componentOrder = 0;
    public int cropRequest = 5002;
    public int currentColor = Color.WHITE;
    public Typeface customTypeface;
    public RecyclerView dataRecyclerView;
    public Dialog dialog;
    public Dialog dialog2;
    public Runnable dynamicFrameHolder;
    public View editOptionsPanel;
    public Boolean editingExistingText = false;
    /**
     * Holds each text made by addText together with its order number. deleteSelectedText searches
     * this list by view identity and gives ViewRemoveTask the index it finds here, not an index
     * among the layout's children.
     */
    public ArrayList<CustomViewClass> elementSnapshots = new ArrayList<>();
    /** The views the selected frame placed (its texts and logo). */
    public final ArrayList<CustomViewClass> frameViews = new ArrayList<>();
    public ImageView facebookIcon;
    public View facebookLabel;
    public RecyclerView.Adapter<?> fileAdapter;
    public int finalHeight;
    public int finalWidth;
    public View firstLayout;
    public FontRecyclerAdapter fontAdapter;
    public RecyclerView fontRecycler;
    public GraphicListAdapter fontController;
    public Dialog fontDialog;
    public ArrayList<FontTypeList> fontList = new ArrayList<>();
    /**
     * Besides any font use, ApplyColorTask reads this as a hexadecimal colour for the background.
     */
    public String fontName = "";
    public int fontPickRequest = 5003;
    public RecyclerView fontTypeRecycler;
    public View footerText;
    public ViewGroup frameContainer;
    public float frameHeight = 1080f;
    public ImageView frameIconImageView;
    public ArrayList<GraphicListItem> frameItems = new ArrayList<>();
    /**
     * Compared only with the exact strings normal and political. mergedSong picks the political
     * song file for any value other than normal, and the two business loaders switch this value
     * between normal and political.
     */
    public String frameMode = "normal";
    public String frameName = "";
    public ViewPager framePager;
    public ViewPager framePager2;
    public FramePagerAdapter framePagerAdapter;
    public float frameRatio = 1f;
    public float frameWidth = 1080f;
    public ArrayList<DynamicFrameListItem> frames = new ArrayList<>();
    public int galleryPickRequest = 5004;
    public int gradientAngle;
    public int[] gradientColors = new int[]{Color.WHITE, Color.BLACK};
    public int[] gradientColors2;
    public GradientDrawable.Orientation gradientOrientation;
    public GradientDrawable.Orientation gradientOrientation2;
    public int gradientRadius;
    public String gradientType = "";
    public Dialog graphicDialog;
    public View graphicsLayout;
    public View guidelineView;
    public ImageView handleImage;
    public Handler handler;
    /**
     * Set to false by addText and back to true by onTemplateSaved, so it tracks whether texts were
     * added since the last template save.
     */
    public boolean hasNoChanges = true;
    public View headerLayout;
    public Animation hideAnimation;
    public Runnable hideRunnable;
    public View hintText;
    public ProgressBar hueProgressBar;
    public ImageView instagramIcon;
    public View instagramLabel;
    public View instagramName;
    /**
     * Becomes true when a song is set up, either the merged clip in onCreate or the chosen clip in
     * onActivityResult. While it is not true, CreateVideoTask renders with no song.
     */
    public Boolean isAudio = false;
    public Boolean isAudioPlaying = false;
    public Boolean isEditMode = false;
    public Boolean isFrameChanged = false;
    /**
     * Picks the sound that CreateVideoTask uses. When true it is the merged song from mergedSong;
     * when false it is customaudio.mp3. Choosing a song from the list sets it to false.
     */
    public Boolean isMerge = false;
    /**
     * Set from the intent's business type and switched by loadBusinessFrames and
     * loadPoliticalBusinessFrames. It chooses the frame lists, the pb_ or busi_ link prefix, the
     * business stored in preferences, the target of the no-frames dialog and the premium
     * preference key in onVideoRendered.
     */
    public boolean isPolitical;
    /** The frame layer was saved: FrameDismissListener 1 may render. */
    public boolean canSaveVideo;
    public Boolean isTextBold = false;
    public boolean isTouching;
    public String lastFontUrl = "";
    public String lastShapeId = "";
    public View layerLayout;
    public ImageView linkedInIcon;
    public View linkedInLabel;
    public ImageView linkedinIcon;
    public ProgressBar loadProgressBar;
    public Dialog loadingDialog;
    public Integer maxDurationMs = 0;
    public MediaPlayer mediaPlayer;
    public View movableView;
    public Integer normalBusinessLimit = 1;
    public SeekBar opacityBar;
    public View optionsLayout;
    public float originalY;
    public ViewGroup overlayContainer;
    public View overlayFrame;
    public ViewGroup overlayLayout;
    public Animation panelAnimation;
    public String pendingOrder = "";
    public int permissionRequest = 5005;
    public int photoPickRequest = 5006;
    public AppCompatImageView playPauseIcon;
    public AndExoPlayerView playerView;
    public Integer politicalBusinessLimit = 1;
    public View politicalNameText;
    public int portraitOffset;
    /**
     * prefs and preferences are assigned the same PreferenceStore in onCreate, so either name
     * reads the same values.
     */
    public PreferenceStore preferences;
    public PreferenceStore prefs;
    public SharedPreferences.Editor prefsEditor;
    public ImageView previewImageView;
    public View previewLayout;
    public int progressRadius;
    public View progressView;
    public String ratio = "1:1";
    public int requestCamera = 5007;
    public int requestGalleryBg = 5008;
    public int requestTextEdit = 5009;
    public int screenHeight;
    public int screenWidth;
    public View scrollView;
    public DynamicFrameListItem selectedFrame;
    public int shadowColor;
    public int shadowRadius;
    public SeekBar sizeBar;
    public Animation slideAnimation;
    public TextView socialShowView;
    public ProgressBar stepProgressBar;
    public ViewGroup stickerContainer;
    public View stickerEditPanel;
    public String stickerId = "";
    public ArrayList<BackgroundListItem> stickerItems = new ArrayList<>();
    public ViewPager stickerPager;
    public int stickerY;
    public Bitmap tempBitmap;
    public String tempPath = "";
    public int textColor = Color.WHITE;
    public String textFont = "";
    public ArrayList<StickerListItem> textItems = new ArrayList<>();
    public ArrayList<StickerListItem> textItems2 = new ArrayList<>();
    /**
     * The base size in sp for new texts and the base that the Size bar multiplies. Because every
     * size is worked out again from this value, slider moves never build on each other.
     */
    public int textSize = 24;
    public int textStyle = Typeface.NORMAL;
    public TextView titleTextView;
    public ImageView toggleIcon;
    public View toggleOverlay;
    public View toolsPanel;
    public View triggerView;
    public ImageView twitterIcon;
    public String userToken = "";
    public String userType = "normal";
    /**
     * Comes from the intent. An empty path gives the player no source, and CreateVideoTask renders
     * from whatever this holds when it runs.
     */
    public String videoPath = "";
    /** "0" for a free video: no download limit applies. */
    public String videoType = "0";
    public AndExoPlayerView videoPlayer;
    public ImageView youtubeIcon;
    public View youtubeName;
    /** The layer list of the frame layer (DraggableItemAdapter refreshes it). */
    public ComponentList frameAdapterHolder;
    /** The mp4 made by the last render. */
    public File outputVideo;
    /** The design's save as a template (DispatchTask2 kind 4) reads and sets these. */
    public boolean saveInProgress;
    public String profileName = "";
    public String imageUri;
    public int curveProgress;
    public float cropLeft;
    public float cropTopOffset;
    public float civWidth;
    public float civHeight;
    public float cropBottom;
    public float cropOffsetY;
    public SeekBar bgAlphaSeekBar;
    public SeekBar blurSeekBar;
    public Bitmap cameraBitmap;
    public View canvasFrame;
    /** The text background's drawable names, its alpha bar and the last one chosen (BackgroundSelectListener 1). */
    public String[] buttonTextIds;
    public int bgColor;
    public String backgroundDrawable = "";
    public int bgAlpha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_choose_video_frame);
        preferences = new PreferenceStore(this);
        prefs = preferences;
        appPrefs = getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE);
        prefsEditor = appPrefs.edit();
        // A missing token becomes an empty string rather than null, as valueOr does for every
        // intent string below, so later equals and isEmpty calls need no null checks.
        userToken = valueOr(preferences.getString("user_token", ""), "");
        Intent intent = getIntent();
        videoPath = valueOr(intent.getStringExtra("video_path"), "");
        videoType = valueOr(intent.getStringExtra("video_type"), "0");
        normalBusinessLimit = intent.getIntExtra("normal_business_limit", 1);
        politicalBusinessLimit = intent.getIntExtra("political_business_limit", 1);
        frameMode = valueOr(intent.getStringExtra("user_business_type"), "normal");
        userType = frameMode;
        // Only the exact value political counts; any other or missing type is treated as a normal
        // business.
        isPolitical = "political".equals(frameMode);
        // Only dark selects the dark lists below. Any other value, including the light default,
        // gives the light ones.
        String frameStyle = valueOr(intent.getStringExtra("user_frame_type"), "light");
        categoryId = valueOr(intent.getStringExtra("category_id"), "");
        isMerge = intent.getBooleanExtra("mergeAudio", false);
        customTypeface = Typeface.DEFAULT;
        // Every name for this handler posts to the main looper, so runnables sent through it from
        // background callbacks run on the UI thread, where views may be changed.
        handler = new Handler(Looper.getMainLooper());
        auxHandler = handler;
        hideAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        slideAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        panelAnimation = slideAnimation;

        // Several fields below name one view. overlayLayout alone is also overlayContainer,
        // frameContainer, stickerContainer, toggleOverlay and movableView, so a change made
        // through any of these names reaches the same layout.
        videoPlayer = findViewById(R.id.videoPlayer);
        playerView = videoPlayer;
        overlayLayout = findViewById(R.id.overlayLayout);
        overlayContainer = overlayLayout;
        frameContainer = overlayLayout;
        stickerContainer = overlayLayout;
        canvasLayout = findViewById(R.id.canvasLayout);
        canvasView = canvasLayout;
        previewImageView = findViewById(R.id.frameImage);
        scrollView = findViewById(R.id.scrollContainer);
        titleTextView = findViewById(R.id.titleText);
        socialShowView = findViewById(R.id.socialShowView);
        politicalNameText = findViewById(R.id.politicalNameText);
        bizInfoButton = findViewById(R.id.socialButton);
        closeImage = findViewById(R.id.playButton);
        playPauseIcon = findViewById(R.id.audioPlayButton);
        audioProgressBar = findViewById(R.id.audioProgressBar);
        toggleIcon = findViewById(R.id.toggleIcon);
        toggleOverlay = overlayLayout;
        dataRecyclerView = findViewById(R.id.frameRecycler);
        optionsLayout = findViewById(R.id.optionsLayout);
        layerLayout = findViewById(R.id.layerLayout);
        bizInfoLayout = findViewById(R.id.bizInfoLayout);
        bottomPanel = findViewById(R.id.fontPanel);
        fontRecycler = findViewById(R.id.fontRecycler);
        alignPanel = findViewById(R.id.alignPanel);
        colorPanel = findViewById(R.id.colorPanel);
        colorPanel2 = findViewById(R.id.colorPanel2);
        colorPanelLayout = colorPanel2;
        // A picked sticker, graphic or background shows this panel, with its opacity and hue (ImageStickerTask, BusinessFragment).
        stickerEditPanel = colorPanel2;
        editOptionsPanel = layerLayout;
        toolsPanel = colorPanel;
        // Each of the two bars has several names: alphaBar is loadProgressBar and hueProgressBar,
        // while hueBar is stepProgressBar and alphaProgressBar.
        loadProgressBar = findViewById(R.id.alphaBar);
        hueProgressBar = loadProgressBar;
        stepProgressBar = findViewById(R.id.hueBar);
        alphaProgressBar = stepProgressBar;
        audioLayout2 = findViewById(R.id.audioPanel);
        previewLayout = findViewById(R.id.previewLayout);
        actionPanel = findViewById(R.id.actionPanel);
        guidelineView = findViewById(R.id.guideline);
        progressView = findViewById(R.id.progressView);
        movableView = overlayLayout;
        triggerView = findViewById(R.id.saveButton);
        backgroundImageView = findViewById(R.id.backgroundImage);
        frameIconImageView = findViewById(R.id.watermarkIcon);
        // While a text is touched the centre line shows; the watermark shows again after a design's capture (VideoFrameTask 1, 2).
        overlayFrame = guidelineView;
        handleImage = frameIconImageView;
        sizeBar = findViewById(R.id.sizeBar);
        opacityBar = findViewById(R.id.opacityBar);
        // The Opacity bar starts at its maximum, so it shows full opacity. With the default
        // maximum of 100, textBarListener maps that to alpha 1.0.
        opacityBar.setProgress(opacityBar.getMax());
        // One listener serves both bars and tells them apart by identity, comparing the bar it is
        // given with sizeBar and opacityBar.
        sizeBar.setOnSeekBarChangeListener(textBarListener);
        opacityBar.setOnSeekBarChangeListener(textBarListener);
        // The social bar on the video: the toggles and the radio name each platform's views under these names.
        facebookIcon = findViewById(R.id.facebookIcon);
        facebookLabel = findViewById(R.id.facebookName);
        instagramIcon = findViewById(R.id.instagramIcon);
        instagramName = findViewById(R.id.instagramName);
        instagramLabel = instagramName;
        twitterIcon = findViewById(R.id.twitterIcon);
        footerText = findViewById(R.id.twitterName);
        youtubeIcon = findViewById(R.id.youtubeIcon);
        youtubeName = findViewById(R.id.youtubeName);
        captionText = youtubeName;
        linkedinIcon = findViewById(R.id.linkedinIcon);
        linkedInIcon = linkedinIcon;
        hintText = findViewById(R.id.linkedinName);
        linkedInLabel = hintText;
        // The tool tabs: one is marked selected while its panel shows.
        audioLayout = findViewById(R.id.musicTab);
        addFrameLayout = findViewById(R.id.framesTab);
        headerLayout = findViewById(R.id.textTab);
        addLogoLayout = findViewById(R.id.logoTab);
        firstLayout = findViewById(R.id.stickerTab);
        backgroundColorLayout = findViewById(R.id.backgroundTab);
        actionBar = findViewById(R.id.bizInfoTab);
        actionBarLayout = actionBar;
        backgroundPanel2 = findViewById(R.id.designTab);
        bottomLayout2 = findViewById(R.id.alignTab);
        bottomBar2 = findViewById(R.id.fontTab);
        graphicsLayout = findViewById(R.id.graphicsTab);

        // The layer list receives the overlay, the back button and the canvas before any listener
        // below can reach it through frameAdapterHolder.
        frameAdapterHolder = new ComponentList();
        frameAdapterHolder.attach(overlayLayout, findViewById(R.id.backButton), canvasLayout);
        // Each button gets a listener class and an action number. The class together with the
        // number decides what a tap does, so VideoFrameClickListener 3 and ToolbarClickListener 3
        // are separate actions.
        findViewById(R.id.backButton).setOnClickListener(new VideoFrameClickListener(this, 3));
        triggerView.setOnClickListener(new ToolbarClickListener(this, 19));
        findViewById(R.id.saveDesignButton).setOnClickListener(v -> showSaveDesignDialog());
        addFrameLayout.setOnClickListener(new VideoFrameClickListener(this, 12));
        headerLayout.setOnClickListener(new VideoFrameClickListener(this, 11));
        audioLayout.setOnClickListener(new ToolbarClickListener(this, 9));
        findViewById(R.id.musicOffButton).setOnClickListener(new ToolbarClickListener(this, 5));
        actionBar.setOnClickListener(new ToolbarClickListener(this, 11));
        socialShowView.setOnClickListener(new ToolbarClickListener(this, 7));
        politicalNameText.setOnClickListener(new ToolbarClickListener(this, 8));
        bottomLayout2.setOnClickListener(new ToolbarClickListener(this, 13));
        bottomBar2.setOnClickListener(new ToolbarClickListener(this, 10));
        graphicsLayout.setOnClickListener(new ToolbarClickListener(this, 14));
        firstLayout.setOnClickListener(new VideoFrameClickListener(this, 15));
        backgroundColorLayout.setOnClickListener(new VideoFrameClickListener(this, 14));
        backgroundPanel2.setOnClickListener(new VideoFrameClickListener(this, 10));
        addLogoLayout.setOnClickListener(new ToolbarClickListener(this, 12));
        closeImage.setOnClickListener(new VideoFrameClickListener(this, 4));
        toggleIcon.setOnClickListener(new VideoFrameClickListener(this, 8));
        findViewById(R.id.leftButton).setOnClickListener(new ToolbarClickListener(this, 16));
        findViewById(R.id.upButton).setOnClickListener(new ToolbarClickListener(this, 17));
        findViewById(R.id.rightButton).setOnClickListener(new VideoFrameClickListener(this, 16));
        findViewById(R.id.downButton).setOnClickListener(new ToolbarClickListener(this, 2));
        bizInfoButton.setOnClickListener(new VideoFrameClickListener(this, 7));
        frameIconImageView.setOnClickListener(new VideoFrameClickListener(this, 21));
        findViewById(R.id.bgRemoverTab).setOnClickListener(new ToolbarClickListener(this, 20));
        // The frames panel: light or dark frames, more frames, a picture of my own for the frame, the frame again.
        findViewById(R.id.lightFramesButton).setOnClickListener(new ToolbarClickListener(this, 3));
        findViewById(R.id.darkFramesButton).setOnClickListener(new VideoFrameClickListener(this, 2));
        findViewById(R.id.moreFramesButton).setOnClickListener(new ToolbarClickListener(this, 4));
        findViewById(R.id.frameGalleryButton).setOnClickListener(new VideoFrameClickListener(this, 9));
        findViewById(R.id.framePhotoButton).setOnClickListener(v -> showPhotoDialog());
        // Does nothing until a frame has been selected. Otherwise VideoFrameRunnable 4 is queued
        // on the main handler and runs after this tap returns.
        findViewById(R.id.frameResetButton).setOnClickListener(v -> {
            if (selectedFrame != null) {
                handler.post(new VideoFrameRunnable(this, 4));
            }
        });
        // The font panel: the text's colour from the row or the two pickers, the font types, the text's removal.
        LineColorPicker textColors = findViewById(R.id.textColors);
        // Eight swatches. Each literal carries an 0xFF alpha byte, so every colour is fully
        // opaque, like the Color constants next to them.
        textColors.setColors(new int[]{Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW, 0xFF4CAF50, Color.BLUE, 0xFF9C27B0});
        textColors.setOnColorChangedListener(new VideoFrameSelectCallback(this, 0));
        findViewById(R.id.textColorButton).setOnClickListener(new ToolbarClickListener(this, 6));
        findViewById(R.id.moreColorsButton).setOnClickListener(new VideoFrameClickListener(this, 13));
        findViewById(R.id.fontTypeButton).setOnClickListener(new ToolbarClickListener(this, 15));
        findViewById(R.id.deleteButton).setOnClickListener(v -> deleteSelectedText());
        bindSocialToggles();
        // Hides the six tool panels in one pass. onTouchUp removes any queued post of this
        // runnable, so a hide still waiting when the finger lifts does not run.
        hideRunnable = () -> {
            for (View panel : new View[]{bizInfoLayout, bottomPanel, alignPanel, colorPanel, colorPanel2, layerLayout}) {
                panel.setVisibility(View.GONE);
            }
        };

        // Two choices give four lists: the business type picks political or not, and the frame
        // style picks dark or light. For example, a political business with style dark gets
        // loadPoliticalDarkFrames.
        frames = isPolitical
                ? ("dark".equals(frameStyle) ? SessionUtilsKt.loadPoliticalDarkFrames(this) : SessionUtilsKt.loadPoliticalLightFrames(this))
                : ("dark".equals(frameStyle) ? SessionUtilsKt.loadDarkFrames(this) : SessionUtilsKt.loadLightFrames(this));
        // The adapter has to be set before reloadFrames, which calls notifyDataSetChanged on
        // getAdapter() and needs an adapter there.
        dataRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        dataRecyclerView.setAdapter(new FrameThumbAdapter());
        // Selects the first frame straight away, or shows the no-frames dialog when the list is
        // empty.
        reloadFrames(frames);
        setupDesignOptions();
        // onCreate already runs on the UI thread, so runOnUiThread runs VideoFrameRunnable 1 at
        // once, before the video source is set below.
        runOnUiThread(new VideoFrameRunnable(this, 1));
        if (!videoPath.isEmpty()) {
            videoPlayer.setSource(videoPath);
        }
        if (isMerge) {
            // A personalized video: the names song that the festival screen joined (AudioMergeCallback) plays and is saved with it.
            isAudio = true;
            playAudio(mergedSong().getPath());
        }
        isTextBold = true;
        // The canvas has no size before layout, so its width and height are read in a post queued
        // behind the first layout pass. Until that post runs, screenWidth and screenHeight stay 0.
        canvasLayout.post(() -> {
            screenWidth = canvasLayout.getWidth();
            screenHeight = canvasLayout.getHeight();
        });
    }

    /**
     * Only null is replaced. Any other value is returned exactly as given.
     */
    private static String valueOr(String value, String fallback) {
        return value == null ? fallback : value;
    }

    /**
     * Puts the frame image over the video (loaded as a bitmap, VideoFrameBitmapListener hands it to processBitmap while
     * the progress shows), and the business's texts and logo of the frame in place of the last frame's, each reporting
     * its touches here, and keeps it as the selected frame.
     */
    public void selectFrame(DynamicFrameListItem frame) {
        // Stored first, so FrameTask and the reset button can select this frame again later.
        selectedFrame = frame;
        frameName = valueOr(frame.getFrame_name(), "");
        // The progress view is shown here, and nothing in this method hides it again.
        progressView.setVisibility(View.VISIBLE);
        // submit() starts the load with no target view, so the bitmap arrives only through
        // VideoFrameBitmapListener. That listener also gets the video path, the files folder, the
        // frame name and two empty references.
        Glide.with(this).asBitmap().load(frame.getFrame_image()).listener(new VideoFrameBitmapListener(new Ref.ObjectRef<>(),
                new Ref.ObjectRef<>(), this, videoPath, getFilesDir().getPath(), frameName)).submit();
        // placeFrameDesign fills frameViews, so the loop below must come after it. Each placed
        // text or component then reports its touches to this activity.
        Custom_VidAct2_Editor.placeFrameDesign(overlayLayout, frame, frameViews);
        for (CustomViewClass placed : frameViews) {
            if (placed.getView() instanceof TextStickerView) {
                ((TextStickerView) placed.getView()).setListener(this);
            } else if (placed.getView() instanceof ComponentView) {
                ((ComponentView) placed.getView()).listener = this;
            }
        }
    }

    /** Size and Opacity: the selected text's size (its first size times 1 + progress / 50) and opacity (progress in hundredths). */
    public final SeekBar.OnSeekBarChangeListener textBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // The selection is read once, so both branches see the same view. With nothing
            // selected, the opacity branch does nothing and the size branch finds no text.
            View view = activeStickerView;
            if (bar == opacityBar && view != null) {
                // Progress 50 gives alpha 0.5, and progress 0 makes the view fully transparent.
                view.setAlpha(progress / 100f);
            } else if (bar == sizeBar) {
                // Size applies to a TextStickerView's inner text or to a plain TextView. Any other
                // selected view, such as a sticker image, keeps its size.
                TextView text = view instanceof TextStickerView ? ((TextStickerView) view).textView : view instanceof TextView ? (TextView) view : null;
                if (text != null) {
                    // With textSize 24, progress 0 gives 24sp, progress 25 gives 36sp and progress
                    // 100 gives 72sp. The 50f keeps the division in floating point, so progress 25
                    // adds 0.5 rather than 0.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * (1 + progress / 50f));
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        /** The frame layer is kept as it now is (VideoFrameRunnable 5). */
        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Nothing is kept while no frame is selected. Otherwise VideoFrameRunnable 5 is posted
            // to run after this touch ends.
            if (selectedFrame != null) {
                canvasLayout.post(new VideoFrameRunnable(CustomChooseVideoFrameActivity.this, 5));
            }
        }
    };

    /**
     * The social panel: each platform's toggle shows or hides its icon (and name) on the video, and Icon or Icon and
     * name shows the names of the platforms shown; all start shown, as icons.
     */
    private void bindSocialToggles() {
        // iconWithName starts false, meaning icons only. It and the five shown flags are shared
        // objects, so a toggle's change is seen by the radio listener, and the radio's choice is
        // seen by each toggle.
        Ref.BooleanRef iconWithName = new Ref.BooleanRef();
        Ref.BooleanRef isTwitter = shownRef(), isInstagram = shownRef(), isYoutube = shownRef(), isFacebook = shownRef(), isLinkedIn = shownRef();
        ImageView twitter = shownToggle(R.id.twitterToggle), instagram = shownToggle(R.id.instagramToggle), youtube = shownToggle(R.id.youtubeToggle),
                facebook = shownToggle(R.id.facebookToggle), linkedIn = shownToggle(R.id.linkedinToggle);
        // The numbers tell each class which platform it controls: ToggleClickListener 0, 1 and 2
        // are twitter, instagram and youtube, and ToggleClickListener2 0 and 1 are facebook and
        // linkedin.
        twitter.setOnClickListener(new ToggleClickListener(isTwitter, twitter, this, iconWithName, 0));
        instagram.setOnClickListener(new ToggleClickListener(isInstagram, instagram, this, iconWithName, 1));
        youtube.setOnClickListener(new ToggleClickListener(isYoutube, youtube, this, iconWithName, 2));
        facebook.setOnClickListener(new ToggleClickListener2(isFacebook, facebook, this, iconWithName, 0));
        linkedIn.setOnClickListener(new ToggleClickListener2(isLinkedIn, linkedIn, this, iconWithName, 1));
        RadioGroup group = findViewById(R.id.iconRadioGroup);
        RadioButton icon = findViewById(R.id.radioIcon);
        RadioButton iconAndName = findViewById(R.id.radioIconName);
        group.setOnCheckedChangeListener(new VideoFrameRadioListener(group, iconWithName, isFacebook, icon, this, iconAndName, isInstagram, isTwitter, isYoutube, isLinkedIn));
        findViewById(R.id.iconColorButton).setOnClickListener(new VideoFrameClickListener(this, 5));
    }

    /**
     * Each platform gets its own flag, set to true because every platform starts shown.
     */
    private static Ref.BooleanRef shownRef() {
        Ref.BooleanRef shown = new Ref.BooleanRef();
        shown.element = true;
        return shown;
    }

    /** A platform's toggle, in the on colour (selection_border) its listener gives it. */
    private ImageView shownToggle(int id) {
        ImageView toggle = findViewById(id);
        toggle.setImageTintList(android.content.res.ColorStateList.valueOf(getColor(R.color.selection_border)));
        return toggle;
    }

    /** Save design asks first; its Save keeps the design in My designs (DialogClickListener2 0). */
    public void showSaveDesignDialog() {
        // The positive button is created with no listener and gets its real one after show(),
        // because getButton returns null before the dialog is shown. A click listener set on the
        // button this way also stops the dialog from closing on that tap by itself.
        AlertDialog ask = new AlertDialog.Builder(this).setMessage(R.string.vf_save_design_question)
                .setPositiveButton(R.string.save, null).setNegativeButton(R.string.cancel, null).show();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener2(this, ask, 0));
    }

    /** The frame's own picture from the camera or the gallery (DialogActionClickListener 1, 0). */
    public void showPhotoDialog() {
        Dialog photo = new Dialog(this, R.style.Theme_Dialog);
        photo.setContentView(R.layout.dialog_camera_gallery);
        photo.findViewById(R.id.linearCamera).setOnClickListener(new DialogActionClickListener(this, photo, 1));
        photo.findViewById(R.id.linearGallery).setOnClickListener(new DialogActionClickListener(this, photo, 0));
        photo.show();
    }

    /** Delete takes the selected text off the video (ViewRemoveTask). */
    public void deleteSelectedText() {
        // Matches by view identity. If the selected view is not in elementSnapshots, nothing is
        // removed and it stays selected.
        for (int i = 0; i < elementSnapshots.size(); i++) {
            if (elementSnapshots.get(i).getView() == activeStickerView) {
                // Removal is posted, so it happens after this tap returns. The index passed is the
                // position in elementSnapshots.
                overlayLayout.post(new ViewRemoveTask(this, i, 0));
                // Cleared at once, so a second Delete before the post runs finds no selection and
                // does nothing.
                activeStickerView = null;
                return;
            }
        }
    }

    /** No frames for this business: Go to business opens its details (the political profile's for a political one), Cancel goes back. */
    public void showNoFramesDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.vf_no_frames)
                .setPositiveButton(R.string.vf_go_to_business, isPolitical ? new VideoDialogListener(this, 2) : new VideoDialogListener(this, 1))
                .setNegativeButton(R.string.cancel, new VideoDialogListener(this, 0)).show();
    }

    /** Back asks first: OK leaves (releasing the song when there is one), Save saves the video, Cancel stays. */
    @Override
    public void onBackPressed() {
        // The OK listener is chosen when the dialog is built, not when OK is tapped: variant 1
        // while a song player exists, variant 0 otherwise. Save queues VideoFrameRunnable 2 on the
        // main handler.
        new AlertDialog.Builder(this).setTitle(R.string.vf_exit).setMessage(R.string.vf_exit_message)
                .setPositiveButton(R.string.ok, mediaPlayer != null ? new DialogButtonListener2(this, 1) : new DialogButtonListener2(this, 0))
                .setNeutralButton(R.string.save, (d, which) -> handler.post(new VideoFrameRunnable(this, 2)))
                .setNegativeButton(R.string.cancel, new DialogClickListener(9)).show();
    }

    /** A frame text touched: it is selected and the centre line shows; the panels make way while it moves (VideoFrameTask 0). */
    @Override
    public void onTouchDown(View view) {
        // The centre line shows on every touch. VideoFrameTask 0 is posted only while isTouching
        // is false, and onTouchUp sets the flag back to false.
        activeStickerView = view;
        overlayFrame.setVisibility(View.VISIBLE);
        if (!isTouching) {
            canvasLayout.post(new VideoFrameTask(this, 0));
        }
    }

    @Override
    public void onTouchMove(View view) {
        // Every move, rotate and scale event posts its own VideoFrameTask 3, so the task runs once
        // per event after that event is handled.
        canvasLayout.post(new VideoFrameTask(this, 3));
    }

    @Override
    public void onRotateMove(View view) {
        canvasLayout.post(new VideoFrameTask(this, 3));
    }

    @Override
    public void onScaleMove(View view) {
        canvasLayout.post(new VideoFrameTask(this, 3));
    }

    /** Let go: the centre line goes (VideoFrameTask 1) and the tools scroll back (VideoFrameRunnable 3). */
    @Override
    public void onTouchUp(View view) {
        // Queued hideRunnable posts are dropped first. The two tasks then run in the order posted:
        // the line task first, then the tools.
        isTouching = false;
        handler.removeCallbacks(hideRunnable);
        canvasLayout.post(new VideoFrameTask(this, 1));
        canvasLayout.post(new VideoFrameRunnable(this, 3));
    }

    /** More colours' Select (VideoFrameClickListener 13): the selected text's colour. */
    @Override
    public void onColorSelected(int dialogId, int color) {
        // dialogId is not checked, so any colour picker dialog that reports to this activity
        // colours the selected text.
        applyTextColor(color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /** A group tapped in a sheet's list: its page shows (and the page listener keeps the list's selection in step). */
    @Override
    public void onBackgroundSelected(int position, BackgroundListItem item) {
        // framePager exists only after bindFrameLists has built the backgrounds sheet, so this
        // callback relies on that sheet being open.
        framePager.setCurrentItem(position);
    }

    @Override
    public void onGraphicSelected(int position) {
        // framePager2 is set by refreshSelection, which builds the graphics sheet.
        framePager2.setCurrentItem(position);
    }

    @Override
    public void onStickerCategorySelected(int position, StickerListItem item) {
        // stickerPager is set by showStickersDialog, which builds the stickers sheet.
        stickerPager.setCurrentItem(position);
    }

    /** A sticker of a page (StickerAdapter2): loaded (ImageLoadTask) and put on the video. */
    @Override
    public void onLogoSelected(Object item) {
        // The item must be a StickerItem. dialog is the stickers sheet and is closed before the
        // load starts, and an id of 12, for example, names the image sticker_12.
        StickerItem sticker = (StickerItem) item;
        dialog.dismiss();
        new ImageLoadTask(sticker.getImage(), "sticker_" + sticker.getId()).execute();
    }

    /** A graphic of a page (BackgroundListAdapter2): loaded (ImageDownloadTask) and put on the video. */
    @Override
    public void graphicItemSelected(GraphicItem item) {
        // graphicDialog is the sheet from refreshSelection, so that sheet must have been shown
        // before a graphic can be picked here.
        graphicDialog.dismiss();
        new ImageDownloadTask(item.getImage(), "graphic_" + item.getId()).execute();
    }

    /** A background of a page (BackgroundListAdapter): loaded (VideoFrameDownloadTask) and put on the video. */
    @Override
    public void onBackgroundSelected(Object item) {
        BackgroundItem background = (BackgroundItem) item;
        // loadingDialog is the sheet from bindFrameLists. The background is named background_
        // followed by its id.
        loadingDialog.dismiss();
        new VideoFrameDownloadTask(background.getImage(), "background_" + background.getId()).execute();
    }

    /**
     * Reads the frames field on every bind and count, so it shows whatever list reloadFrames set
     * last. A tap selects the frame of that thumbnail.
     */
    public class FrameThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView thumb = new ImageView(parent.getContext());
            // 160 by 160 pixels, because RecyclerView.LayoutParams takes pixels, not
            // density-independent units.
            thumb.setLayoutParams(new RecyclerView.LayoutParams(160, 160));
            // An empty anonymous holder is enough, because the item view is the ImageView itself
            // and is cast back in onBindViewHolder.
            return new RecyclerView.ViewHolder(thumb) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DynamicFrameListItem frame = frames.get(position);
            Glide.with(CustomChooseVideoFrameActivity.this).load(frame.getThumbnail_image()).into((ImageView) holder.itemView);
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
        // Any cancelled or failed result is ignored before the request code is even looked at.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A text edit result with no text extra matches none of the branches below and is ignored.
        if (requestCode == requestTextEdit && data != null && data.getStringExtra("text") != null) {
            addText(data.getExtras());
        } else if (requestCode == permissionRequest) {
            // SongListActivity writes the chosen clip as customaudio.mp3 in the files folder.
            File song = new File(getFilesDir(), "customaudio.mp3");
            if (song.exists()) {
                isAudio = true;
                isMerge = false; // the chosen song in place of the names song
                playAudio(song.getAbsolutePath());
                // When the song ends, the business's name is played (VideoCompletionListener 0).
                mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this, 0));
            }
        } else if (requestCode == galleryPickRequest && data != null && data.getData() != null) {
            // Type 1 marks a gallery picture and type 2 a camera picture when the type is passed
            // on to the upload and crop listeners.
            showBackgroundRemovePreview(data.getData(), "1");
        } else if (requestCode == requestCamera && cameraImageFile != null) {
            // cameraImageFile must have been set when the camera was started. Without it, this
            // result is ignored.
            showBackgroundRemovePreview(Uri.fromFile(cameraImageFile), "2");
        } else if (requestCode == fontPickRequest || requestCode == colorPickRequest) {
            // The crop screen's picture, its ground removed or as picked, is the frame's picture.
            Glide.with(this).load(CropActivityTwo.resultBitmap).into(previewImageView);
        } else if ((requestCode == requestGalleryBg && data != null && data.getData() != null) || (requestCode == photoPickRequest && cameraImageFile != null)) {
            // A background from the gallery or the camera, behind the frame (VideoFrameImageLoadListener -> BackgroundTask 5).
            setCustomDialogVisible(true);
            // For photoPickRequest the picture is read from cameraImageFile; for the gallery it
            // comes from the returned data URI. The progress dialog shown just before is not
            // hidden in this method.
            Glide.with(this).load(requestCode == photoPickRequest ? Uri.fromFile(cameraImageFile) : data.getData())
                    .listener(new VideoFrameImageLoadListener(this)).submit();
        }
    }

    /**
     * A picked picture's background-removal preview, as the frame editor's: the picture and the available credits;
     * Remove background (UploadClickListener 1) or Use this (ClickDispatcher 1), then the crop screen.
     */
    public void showBackgroundRemovePreview(Uri picture, String type) {
        // try-with-resources closes the stream. If the picture cannot be opened, the method
        // returns before any dialog shows.
        try (java.io.InputStream in = getContentResolver().openInputStream(picture)) {
            framePreviewBitmap = android.graphics.BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return;
        }
        String credits = preferences.getString("available_credits");
        // The upload listener is made by a factory that receives the dialog's shimmer and
        // remove-button views, so each listener gets the views of this dialog. The dialog itself
        // is kept in dialog2.
        dialog2 = EditorHelper.showBackgroundRemovePreview(this, picture, credits, new ToolbarClickListener(this, 20),
                (shimmer, linearBgRemove) -> new UploadClickListener(credits, this, this, shimmer, linearBgRemove, picture, type, 1), new ClickDispatcher(1, this, type));
    }

    /** A text from TextActivity, as a text view over the video. */
    public TextView addText(Bundle extras) {
        // Every border is cleared first, and the new text is a plain TextView with no border of
        // its own.
        clearSelectionBorders();
        TextView text = new TextView(this);
        text.setText(extras.getString("text", ""));
        text.setTextColor(extras.getInt("tColor", Color.WHITE));
        // The shadow radius comes from shadowProg with no offset. A radius of 0, the default,
        // draws no shadow.
        text.setShadowLayer(extras.getInt("shadowProg", 0), 0, 0, extras.getInt("shadowColor", 0));
        text.setTextSize(textSize);
        text.setTypeface(customTypeface, textStyle);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // X and Y arrive as floats and become whole-pixel margins by truncation, so 40.9 becomes
        // 40. Both default to 40.
        params.leftMargin = (int) extras.getFloat("X", 40f);
        params.topMargin = (int) extras.getFloat("Y", 40f);
        overlayLayout.addView(text, params);
        // componentOrder is increased before it is stored, so the first text added gets order 1.
        componentOrder = componentOrder + 1;
        elementSnapshots.add(new CustomViewClass(text, componentOrder));
        activeStickerView = text;
        hasNoChanges = false;
        return text;
    }

    /** Plays the song under the video, which is muted while the song plays. */
    public void playAudio(String path) {
        try {
            // Any earlier player is released before a new one is made. prepareAsync returns at
            // once, and EditorPreparedListener 1 is told when the song is ready.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new EditorPreparedListener(this, 1));
            mediaPlayer.prepareAsync();
            audioLayout2.setVisibility(View.VISIBLE);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Shows the song's position every half second while it plays. */
    public void updateAudioProgress() {
        // If either the player or the bar is missing, there is no update and no next run.
        if (mediaPlayer == null || audioProgressBar == null) {
            return;
        }
        try {
            // getCurrentPosition on a released player throws IllegalStateException, which ends the
            // updates.
            audioProgressBar.setProgress(mediaPlayer.getCurrentPosition());
        } catch (IllegalStateException e) {
            return;
        }
        // Reschedules itself every 500 ms only while isAudioPlaying is true. When it is false, the
        // chain ends after this update.
        if (Boolean.TRUE.equals(isAudioPlaying)) {
            handler.postDelayed(this::updateAudioProgress, 500);
        }
    }

    /** Moves the selected text one step: incrX, decX, incrY or decY. */
    public void nudgeView(String direction) {
        View view = activeStickerView;
        if (view == null) {
            return;
        }
        switch (direction) {
            // Each tap moves the view 2 pixels; for example, incrX moves x from 100 to 102. Any
            // other direction string does nothing.
            case "incrX": view.setX(view.getX() + 2); break;
            case "decX": view.setX(view.getX() - 2); break;
            case "incrY": view.setY(view.getY() + 2); break;
            case "decY": view.setY(view.getY() - 2); break;
            default: break;
        }
    }

    public void showProgress(boolean show) {
        setCustomDialogVisible(show);
    }

    public void highlightSelectedView(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setBackgroundResource(R.color.background_selected);
        }
    }

    public void centerScrollView() {
        // Scrolls to the very start, with both offsets at 0.
        scrollView.scrollTo(0, 0);
    }

    /** Index of the selected text or sticker on the frame, or -1. */
    public int findActiveViewIndex() {
        // Also returns -1 when the selected view is no longer a child of overlayLayout, since
        // indexOfChild returns -1 then.
        return activeStickerView == null ? -1 : overlayLayout.indexOfChild(activeStickerView);
    }

    public void clearSelectionBorders() {
        // Only TextStickerView and ComponentView children have borders to hide. Plain TextViews
        // from addText are left alone.
        for (int i = 0; i < overlayLayout.getChildCount(); i++) {
            View child = overlayLayout.getChildAt(i);
            if (child instanceof TextStickerView) {
                ((TextStickerView) child).setBorderVisibility(false);
            } else if (child instanceof ComponentView) {
                ((ComponentView) child).setBorderVisibility(false);
            }
        }
    }

    public void unselectOverlays() {
        clearSelectionBorders();
        activeStickerView = null;
    }

    public void refreshOverlays() {
        overlayLayout.invalidate();
    }

    /** Keeps the frame layer as it will be put on the video. */
    public void applyOverlays() {
        // Stored in the static frameBitmap, so it outlives this activity instance. FrameSaveTask
        // calls this on the main thread.
        frameBitmap = captureView(overlayLayout);
    }

    public void stickerScrollView(View view) {
        if (scrollView != null && view != null) {
            scrollView.scrollTo(view.getLeft(), 0);
        }
    }

    public Bitmap captureView(View view) {
        // Each side is at least 1 because createBitmap rejects a zero size, so a view not yet laid
        // out gives a 1 by 1 bitmap instead of an exception.
        Bitmap result = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // draw paints the view and its children as they look now, selection borders included.
        // startProcessingWithDialog clears the borders before its own capture.
        view.draw(new Canvas(result));
        return result;
    }

    public void createTempBitmap() {
        tempBitmap = captureView(overlayLayout);
    }

    /** A design saved to the template database (on the save's thread): the watermark, hidden for its capture, shows again. */
    public void onTemplateSaved(long id, TemplateDatabase database) {
        // The database is closed here, so the caller must not use it afterwards. runOnUiThread
        // moves VideoFrameTask 2 from the save thread to the UI thread.
        database.close();
        hasNoChanges = true;
        runOnUiThread(new VideoFrameTask(this, 2));
    }

    public void selectBizInfo() {
        bizInfoButton.setBackgroundResource(R.drawable.bizinfo_selected);
        bizInfoLayout.setVisibility(View.VISIBLE);
    }

    public void deselectBizInfo() {
        bizInfoButton.setBackgroundResource(R.drawable.bizinfo_deselected);
        bizInfoLayout.setVisibility(View.GONE);
    }

    /** The frames of the current business. */
    public void loadBusinessFrames() {
        // Always loads the light list, whatever frame style the screen opened with.
        politicalNameText.setBackgroundResource(R.drawable.bizinfo_deselected);
        frameMode = "normal";
        isPolitical = false;
        reloadFrames(SessionUtilsKt.loadLightFrames(this));
    }

    /** The frames of the current political profile. */
    public void loadPoliticalBusinessFrames() {
        politicalNameText.setBackgroundResource(R.drawable.bizinfo_selected);
        frameMode = "political";
        isPolitical = true;
        reloadFrames(SessionUtilsKt.loadPoliticalLightFrames(this));
    }

    public void selectNormalFrames() {
        // Light frames of the current mode; selectColoredFrames below loads the dark ones.
        reloadFrames(isPolitical ? SessionUtilsKt.loadPoliticalLightFrames(this) : SessionUtilsKt.loadLightFrames(this));
    }

    public void selectColoredFrames() {
        reloadFrames(isPolitical ? SessionUtilsKt.loadPoliticalDarkFrames(this) : SessionUtilsKt.loadDarkFrames(this));
    }

    /** The frames in the list (none when none are stored), the first one selected. */
    private void reloadFrames(ArrayList<DynamicFrameListItem> list) {
        // A null list becomes empty. The adapter is notified before the first frame is selected,
        // so the thumbnails already match the new list.
        frames = list != null ? list : new ArrayList<>();
        dataRecyclerView.getAdapter().notifyDataSetChanged();
        if (!frames.isEmpty()) {
            selectFrame(frames.get(0));
        } else {
            showNoFramesDialog();
        }
    }

    /** The social bar shows on the video, with the business's (or political profile's) links as its names. */
    public void setupDesignOptions() {
        optionsLayout.setVisibility(View.VISIBLE);
        socialShowView.setText(R.string.hide_icon);
        // For example, a political business reads keys such as pb_facebook from
        // current_political_business, and a normal one reads busi_facebook from current_business.
        String prefix = isPolitical ? "pb_" : "busi_";
        JSONObject business;
        try {
            // A missing entry becomes {}, and malformed JSON falls back to an empty object, so in
            // both cases every name ends up empty.
            business = new JSONObject(valueOr(preferences.getString(isPolitical ? "current_political_business" : "current_business", "{}"), "{}"));
        } catch (JSONException e) {
            business = new JSONObject();
        }
        String[] platforms = {"facebook", "instagram", "twitter", "youtube", "linkedin"};
        // This array has the same order as platforms: footerText shows the twitter link and
        // hintText the linkedin link. Each of these views must be a TextView for the cast below.
        View[] names = {facebookLabel, instagramName, footerText, youtubeName, hintText};
        // optString returns an empty string for a missing key, so an absent link clears its name.
        for (int i = 0; i < names.length; i++) {
            ((TextView) names[i]).setText(business.optString(prefix + platforms[i]));
        }
    }

    public void setPreviewResource(int resId) {
        // 0 is not a valid resource id, so it is ignored and the current image stays.
        if (resId != 0) {
            previewImageView.setImageResource(resId);
        }
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Any image type is accepted. The result comes back as galleryPickRequest and goes to the
        // background-removal preview with type 1.
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), galleryPickRequest);
    }

    public void applyColorToViews(int color) {
        // currentColor is kept even when no text is selected. applyIconTint also writes it, and
        // ToggleTask reads it for the overlay.
        currentColor = color;
        View view = activeStickerView;
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    public void applySecondaryColor(int color) {
        borderColor = color;
    }

    public void applyTextColor(int color) {
        textColor = color;
        applyColorToViews(color);
    }

    /**
     * A static form for callers that hold only the activity; it forwards to the instance method.
     */
    public static void applyTextColor(CustomChooseVideoFrameActivity activity, int color) {
        activity.applyTextColor(color);
    }

    /** The colour of the social icons. */
    public static void applyIconTint(CustomChooseVideoFrameActivity activity, int color) {
        activity.currentColor = color;
        for (ImageView icon : new ImageView[]{activity.facebookIcon, activity.instagramIcon, activity.twitterIcon, activity.linkedinIcon, activity.youtubeIcon}) {
            if (icon != null) {
                // SRC_IN paints each icon's shape in the colour and keeps its transparency. Null
                // icons are skipped.
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public void applyTextShadowColor(int color) {
        shadowColor = color;
        // Applies the shadow again with the current radius, so only its colour changes.
        applyTextShadow(shadowRadius);
    }

    public void applyShadowColor(int color) {
        applyTextShadowColor(color);
    }

    public void applyTextShadow(int radius) {
        shadowRadius = radius;
        // The radius and colour are kept in any case, but they are applied only when the selected
        // view is a TextView.
        if (activeStickerView instanceof TextView) {
            ((TextView) activeStickerView).setShadowLayer(radius, 0, 0, shadowColor);
        }
    }

    public void applyTextFont(String font) {
        textFont = font;
        try {
            // Fonts are looked up under assets/fonts by file name. A missing or unreadable file
            // makes createFromAsset throw a RuntimeException, and the default typeface is used
            // instead. addText also uses this typeface for later texts.
            customTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + font);
        } catch (RuntimeException e) {
            customTypeface = Typeface.DEFAULT;
        }
        if (activeStickerView instanceof TextView) {
            ((TextView) activeStickerView).setTypeface(customTypeface);
        }
    }

    /**
     * The backgrounds sheet: Close, a search of the groups (ChooseVideoFrameSearchWatcher), the groups' list and their
     * pages (the page shown is the list's selection, VideoFramePageListener), Gallery, Gradient, Camera and Colour.
     */
    public static void bindFrameLists(CustomChooseVideoFrameActivity activity) {
        // Inflated with no parent, because the sheet becomes a dialog's content in showSheet.
        View sheet = activity.getLayoutInflater().inflate(R.layout.layout_background_list, null);
        activity.businessFrameRecyclerView = sheet.findViewById(R.id.rcvBackgrounds);
        activity.framePager = sheet.findViewById(R.id.vp_backgrounds);
        sheet.findViewById(R.id.iv_close).setOnClickListener(new ToolbarClickListener(activity, 21));
        ((EditText) sheet.findViewById(R.id.et_search_background)).addTextChangedListener(new ChooseVideoFrameSearchWatcher(activity));
        sheet.findViewById(R.id.linearGallery).setOnClickListener(new ToolbarClickListener(activity, 22));
        sheet.findViewById(R.id.linearGradient).setOnClickListener(new ToolbarClickListener(activity, 23));
        sheet.findViewById(R.id.linearCamera).setOnClickListener(new VideoFrameClickListener(activity, 23));
        sheet.findViewById(R.id.linearColor).setOnClickListener(new VideoFrameClickListener(activity, 22));
        // The group list reads stickerItems while the pages read categoryList. Both must hold the
        // groups in the same order, so that tapping group n shows page n.
        activity.backgroundAdapter = new SubCategoryAdapter(activity, activity.stickerItems);
        activity.businessFrameRecyclerView.setAdapter(activity.backgroundAdapter);
        activity.framePagerAdapter = activity.new FramePagerAdapter();
        activity.framePager.setAdapter(activity.framePagerAdapter);
        activity.framePager.addOnPageChangeListener(new VideoFramePageListener(activity));
        // Kept in loadingDialog, which onBackgroundSelected(Object) dismisses when a background is
        // picked.
        activity.loadingDialog = activity.showSheet(sheet);
    }

    /** The graphics sheet: Close, a search (ChooseVideoFrameFilterWatcher), the groups and their pages (VideoFramePageListener2). */
    public static void refreshSelection(CustomChooseVideoFrameActivity activity) {
        View sheet = activity.getLayoutInflater().inflate(R.layout.layout_graphics_list, null);
        activity.auxRecyclerView = sheet.findViewById(R.id.rcvGraphics);
        activity.framePager2 = sheet.findViewById(R.id.vp_graphics);
        sheet.findViewById(R.id.iv_close).setOnClickListener(new VideoFrameClickListener(activity, 20));
        ((EditText) sheet.findViewById(R.id.et_search_graphics)).addTextChangedListener(new ChooseVideoFrameFilterWatcher(activity));
        // The group list reads frameItems while the pages read backgroundItems, and both must list
        // the groups in the same order.
        activity.fontController = new GraphicListAdapter(activity, activity.frameItems);
        activity.auxRecyclerView.setAdapter(activity.fontController);
        activity.colorAdapter3 = activity.new FramePagerAdapter2();
        activity.framePager2.setAdapter(activity.colorAdapter3);
        activity.framePager2.addOnPageChangeListener(new VideoFramePageListener2(activity));
        // Kept in graphicDialog, which graphicItemSelected dismisses.
        activity.graphicDialog = activity.showSheet(sheet);
    }

    /** The stickers sheet: Close, a search (CustomChooseVideoFrameSearchWatcher), the groups and their pages (VideoFramePageListener3). */
    public static void showStickersDialog(CustomChooseVideoFrameActivity activity) {
        View sheet = activity.getLayoutInflater().inflate(R.layout.layout_stickers_list, null);
        activity.backgroundRecycler = sheet.findViewById(R.id.rcvStickers);
        activity.stickerPager = sheet.findViewById(R.id.vp_stickers);
        sheet.findViewById(R.id.iv_close).setOnClickListener(new VideoFrameClickListener(activity, 24));
        ((EditText) sheet.findViewById(R.id.et_search)).addTextChangedListener(new CustomChooseVideoFrameSearchWatcher(activity));
        // The group list reads textItems while the pages read textItems2, and both must list the
        // groups in the same order.
        activity.colorAdapter = new SubCategoryAdapter2(activity, activity.textItems);
        activity.backgroundRecycler.setAdapter(activity.colorAdapter);
        activity.colorPickerSheet = activity.new StickerPagerAdapter();
        activity.stickerPager.setAdapter(activity.colorPickerSheet);
        activity.stickerPager.addOnPageChangeListener(new VideoFramePageListener3(activity));
        // Kept in dialog, which onLogoSelected dismisses when a sticker is picked.
        activity.dialog = activity.showSheet(sheet);
    }

    private Dialog showSheet(View sheet) {
        // The progress dialog is hidden before the sheet opens. The window is set to fill the
        // screen in both directions.
        setCustomDialogVisible(false);
        Dialog sheetDialog = new Dialog(this);
        sheetDialog.setContentView(sheet);
        sheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sheetDialog.show();
        return sheetDialog;
    }

    /** The frame layer saved by VideoFrameSaveSuspend: it becomes the layer put on the video. */
    public void processBitmap(String videoPath, String folderPath, Bitmap edited, String caption) {
        // Both the static frameBitmap and the preview take the edited bitmap. VideoFrameRunnable 0
        // then runs, straight away when this is called on the UI thread.
        frameBitmap = edited;
        previewImageView.setImageBitmap(edited);
        runOnUiThread(new VideoFrameRunnable(this, 0));
    }

    /** Saving a political post: the same render. */
    public void finishEditing() {
        // A political post goes through the same capture and dismissal as any other save.
        startProcessingWithDialog();
    }

    /**
     * Saving: the frame layer (frame, texts) is written as video_bitmap.png in the files folder
     * while a progress dialog shows; its dismissal (FrameDismissListener 1) checks the download
     * rules and starts CreateVideoTask.
     */
    public void startProcessingWithDialog() {
        // Borders are cleared first, so captureView does not paint selection frames into the
        // layer.
        clearSelectionBorders();
        ProgressDialog progress = ProgressDialog.show(this, "", getString(R.string.plzwait), true);
        progress.setCancelable(false);
        // The listener is set before dismiss() at the end, so that dismissal reaches it.
        progress.setOnDismissListener(new FrameDismissListener(this, 1));
        File layerFile = new File(getFilesDir(), "video_bitmap.png");
        try (FileOutputStream stream = new FileOutputStream(layerFile)) {
            // PNG ignores the quality value of 100. The lossless file keeps the layer's
            // transparency, so the video shows through the empty parts of the frame.
            captureView(overlayLayout).compress(Bitmap.CompressFormat.PNG, 100, stream);
            // canSaveVideo is set in both branches before dismiss(), so the dismiss listener sees
            // the result of this save and not an earlier one.
            canSaveVideo = true;
        } catch (IOException e) {
            canSaveVideo = false;
            e.printStackTrace();
        }
        // Dismissed in the same call in which it was shown, after the write, and the write itself
        // runs on the main thread.
        progress.dismiss();
    }

    /**
     * Renders the video: the saved frame layer is laid over every frame of the video by ffmpeg,
     * with the chosen song as its sound when there is one, into Pictures/ObbeLio; the mp4 then
     * opens in SaveAndShareActivity.
     */
    public class CreateVideoTask extends AsyncTask<Void, Void, File> {
        /**
         * Worked out when the task is created, not when it runs: no song when isAudio is not true,
         * the merged clip when isMerge is true, and otherwise customaudio.mp3.
         */
        private final File song = !Boolean.TRUE.equals(isAudio) ? null : isMerge ? mergedSong() : new File(getFilesDir(), "customaudio.mp3");

        @Override
        protected File doInBackground(Void... params) {
            // Runs off the main thread and reads the layer file that startProcessingWithDialog
            // wrote, so that write must finish before this task starts.
            return renderVideo(videoPath, new File(getFilesDir(), "video_bitmap.png"), song);
        }

        @Override
        protected void onPostExecute(File out) {
            // onPostExecute runs on the main thread, so onVideoRendered may touch views.
            onVideoRendered(out);
        }
    }

    /** The names song joined for a personalized video: the business's or the politician's. */
    public File mergedSong() {
        // Any mode other than exactly normal picks the political file.
        return new File(getFilesDir(), "normal".equals(frameMode) ? "outputmainBusiness.mp3" : "outputmainPolitical.mp3");
    }

    /** The ffmpeg run of a render; null when it fails. */
    public File renderVideo(String source, File layerFile, File song) {
        // The output folder sits under the shared Pictures directory. renderVideo returns null on
        // failure, and onVideoRendered handles that case.
        return Custom_VidAct2_Editor.renderVideo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio"),
                source, layerFile, song);
    }

    private void onVideoRendered(File out) {
        setCustomDialogVisible(false);
        // A failed render shows an error toast and opens no screen. The progress dialog is hidden
        // in either case.
        if (out == null) {
            ToastUtils.showToast(this, Toast.LENGTH_SHORT, getString(R.string.design_error));
            return;
        }
        outputVideo = out;
        // A premium video saved without a plan uses one of the free downloads (FrameDismissListener checks them).
        if (!"0".equals(videoType) && !preferences.getBoolean(isPolitical ? "is_political" : "is_premium")) {
            // The answer arrives later. Only a true status with a non-null count is stored under
            // free_limit, and the lambda returns Unit because it implements a Kotlin function
            // type.
            ApiClient.enqueue(ApiClient.getRestApis().getUpdatedLimit(userToken), limit -> {
                if (Boolean.TRUE.equals(limit.getStatus()) && limit.getRemaining_suvichar_limit() != null) {
                    preferences.putInt(limit.getRemaining_suvichar_limit(), "free_limit");
                }
                return kotlin.Unit.INSTANCE;
            });
        }
        // The song is paused before the share screen opens, but only if it is playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        Intent intent = new Intent(this, SaveAndShareActivity.class);
        intent.putExtra("uri", out.getAbsolutePath());
        intent.putExtra("isAudio", true);
        intent.putExtra("isPolitical", isPolitical);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy and then set to null, so a queued
        // updateAudioProgress run finds no player and stops.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /** The fonts of assets/fonts in the font panel; a tap sets the selected text's font (VideoFrameSelectionHandler 0). */
    public class FontLoadTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            try {
                // list returns bare file names, which applyTextFont later prefixes with fonts/. A
                // null result or an IOException gives an empty font list.
                String[] names = getAssets().list("fonts");
                return names == null ? new String[0] : names;
            } catch (IOException e) {
                return new String[0];
            }
        }

        @Override
        protected void onPostExecute(String[] names) {
            // Runs on the main thread, so the adapter and the touch listener are attached to the
            // font panel here.
            fontAdapter = new FontRecyclerAdapter(CustomChooseVideoFrameActivity.this, "Abc", names);
            fileAdapter = fontAdapter;
            fontRecycler.setLayoutManager(new LinearLayoutManager(CustomChooseVideoFrameActivity.this, RecyclerView.HORIZONTAL, false));
            fontRecycler.setAdapter(fontAdapter);
            fontRecycler.addOnItemTouchListener(new RecyclerTouchListener(CustomChooseVideoFrameActivity.this,
                    new VideoFrameSelectionHandler(CustomChooseVideoFrameActivity.this, 0)));
        }
    }

    /** Turns on the frame's colour overlay (the yellow toggle). */
    public class ToggleTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The mask keeps the colour channels and caps the alpha byte at 0x55. For example,
            // white 0xFFFFFFFF becomes 0x55FFFFFF, about one third opaque.
            toggleOverlay.setBackgroundColor(currentColor & 0x55FFFFFF);
        }
    }

    /** The background's Colour: the colour VideoFrameColorPickListener keeps (as hex in fontName) behind the frame. */
    public class ApplyColorTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The image is cleared first, so the colour behind it shows.
            backgroundImageView.setImageDrawable(null);
            // Parsed as a long so that values with a high alpha byte fit. For example, FF00FF00 is
            // 4278255360, above the int range, and the cast keeps its low 32 bits, giving opaque
            // green.
            backgroundImageView.setBackgroundColor((int) Long.parseLong(fontName, 16));
        }
    }

    /** Shows the selected frame again. */
    public class FrameTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after an empty background step, and does nothing while no
            // frame is selected.
            if (selectedFrame != null) {
                selectFrame(selectedFrame);
            }
        }
    }

    /** Keeps the frame layer as it is now. */
    public class FrameSaveTask extends FrameTask {
        @Override
        protected void onPostExecute(Void result) {
            // Replaces the reselection with a capture of the frame layer into frameBitmap.
            applyOverlays();
        }
    }

    /** A sticker picked from the lists: loaded by Glide, then put on the frame. */
    public class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        public final String imageUrl;
        public final String imageName;

        public ImageLoadTask(String imageUrl, String imageName) {
            this.imageUrl = imageUrl;
            this.imageName = imageName;
        }

        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the load starts; nothing in this task hides it.
            setCustomDialogVisible(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // submit() only queues the load and returns, so doInBackground ends at once. The
            // bitmap reaches BitmapLoadListener, which also receives this task with its URL and
            // name.
            Glide.with(CustomChooseVideoFrameActivity.this).asBitmap().load(imageUrl)
                    .listener(new BitmapLoadListener(CustomChooseVideoFrameActivity.this, this)).submit();
            return null;
        }
    }

    /** A graphic picked from the lists: loaded by Glide, then put on the frame. */
    public class ImageDownloadTask extends ImageLoadTask {
        /**
         * Runs the same load as ImageLoadTask, under its own type.
         */
        public ImageDownloadTask(String imageUrl, String imageName) {
            super(imageUrl, imageName);
        }
    }

    /** A background picked from the lists: loaded by Glide as the video's thumbnail layer. */
    public class VideoFrameDownloadTask extends ImageDownloadTask {
        public VideoFrameDownloadTask(String imageUrl, String imageName) {
            super(imageUrl, imageName);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Same queued load, but the bitmap goes to VideoFrameLoadListener instead of
            // BitmapLoadListener.
            Glide.with(CustomChooseVideoFrameActivity.this).asBitmap().load(imageUrl)
                    .listener(new VideoFrameLoadListener(CustomChooseVideoFrameActivity.this, this)).submit();
            return null;
        }
    }

    /** One page per background group, a grid of its backgrounds. */
    public class FramePagerAdapter extends ListPagerAdapter {
        @Override
        public int getCount() {
            // One page per entry in categoryList, which must match the group list's order.
            return categoryList.size();
        }

        @Override
        protected RecyclerView.Adapter<?> items(int position) {
            return new BackgroundListAdapter(CustomChooseVideoFrameActivity.this, categoryList.get(position).getBackgrounds());
        }
    }

    /** One page per graphics group, a grid of its graphics. */
    public class FramePagerAdapter2 extends ListPagerAdapter {
        @Override
        public int getCount() {
            return backgroundItems.size();
        }

        @Override
        protected RecyclerView.Adapter<?> items(int position) {
            return new BackgroundListAdapter2(CustomChooseVideoFrameActivity.this, backgroundItems.get(position).getGraphics());
        }
    }

    /** One page per sticker group, a grid of its stickers. */
    public class StickerPagerAdapter extends ListPagerAdapter {
        @Override
        public int getCount() {
            return textItems2.size();
        }

        @Override
        protected RecyclerView.Adapter<?> items(int position) {
            return new StickerAdapter2(CustomChooseVideoFrameActivity.this, textItems2.get(position).getStickers());
        }
    }

    public abstract class ListPagerAdapter extends PagerAdapter {
        /**
         * Supplies the grid adapter for the page at a position. Each subclass reads the group at
         * that index from its own list.
         */
        protected abstract RecyclerView.Adapter<?> items(int position);

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Every page is a new RecyclerView with a 3-column grid, added to the pager's
            // container here.
            RecyclerView page = new RecyclerView(CustomChooseVideoFrameActivity.this);
            page.setLayoutManager(new GridLayoutManager(CustomChooseVideoFrameActivity.this, 3));
            page.setAdapter(items(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the right test.
            return view == object;
        }
    }
}
