package com.obbelio.app.activity;

import android.app.Dialog;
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
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.adapter.CategoryAdapter2;
import app.adapter.GraphicListAdapter;
import app.adapter.GraphicPostAdapter;
import app.adapter.SubCategoryAdapter;
import app.adapter.SubCategoryAdapter2;
import app.db.ComponentList;
import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.editor.view.ResizableStickerViewNew;
import app.model.ComponentInfo;
import app.model.TextInfo;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.model.BackgroundListItem;
import app.model.CustomViewClass;
import app.model.DynamicFrameListItem;
import app.model.FontLanguageItem;
import app.model.FontTypeList;
import app.model.GraphicListItem;
import app.model.StickerListItem;
import app.picker.FontRecyclerAdapter;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import app.db.BitmapUtil;
import app.listeners.ConditionalDismissCallback;
import app.listeners.ConditionalHideAction;
import app.listeners.CustomSaveEditorClickListener;
import app.listeners.DeferredViewRemover;
import app.listeners.DrawableSelectListener;
import app.listeners.EditorClickListener6;
import app.listeners.EditorHelper;
import app.listeners.UploadClickListener;
import app.listeners.ClickDispatcher;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import app.listeners.EditorPreparedListener;
import app.listeners.EditorTask;
import app.listeners.FontSelectListener;
import app.listeners.FrameCheckListener;
import app.listeners.FrameDataLoadCallback;
import app.listeners.MultiCallback2;
import app.listeners.PageSelectionListener2;
import app.listeners.PagerSelectionListener;
import app.listeners.RemoveViewRunnable2;
import app.listeners.SaveEditorBgListener;
import app.listeners.SaveEditorCallback3;
import app.listeners.SaveEditorClickListener;
import app.listeners.SaveEditorClickListener2;
import app.listeners.SaveEditorDismissCallback;
import app.listeners.SaveEditorHideTask;
import app.listeners.SaveEditorIndexListener;
import app.listeners.SaveEditorResultHandler;
import app.listeners.SaveEditorRunnable;
import app.listeners.SaveEditorToggleClickListener;
import app.listeners.SaveFrameListsCallback;
import app.listeners.SaveOptionClickListener;
import app.listeners.ToggleVisibilityClickListener;
import app.listeners.ViewPagerSelectionListener;
import app.network2.ApiClient;
import app.picker.BackgroundAdapter;
import app.picker.FrameAdapter;
import app.picker.GridTouchListener;
import kotlin.jvm.internal.Ref;
import uz.shift.colorpicker.LineColorPicker;

/**
 * A saved design (JsonListFragment) reopened: the design's JSON is read back into the same
 * components over its image, edited, and saved again (updateJson through SaveAndUploadAction).
 */
public final class CustomSaveEditorActivity extends BaseActivity implements ComponentView.ComponentViewListener,
        TextStickerView.TextComponentListener, v4.ActionListener, v4.BusinessSelectListener, v4.ShadowChangeListener,
        v4.AlphaChangeListener, v4.ActivityCallback, v4.StickerListener, v4.BackgroundListener, v4.FontCallback,
        v4.ResizeListener, com.jaredrummler.android.colorpicker.ColorPickerDialogListener {
    /** Static holders read by the listeners' decompiled class-init reads. */
    /** The canvas the colour picker picks from (PickColorImageActivity, type "editor"). */
    public static Bitmap s6;
    public ArrayList<GraphicListItem> categoryList = new ArrayList<>();
    public ImageView secondaryIcon;
    public TextView secondaryText;
    public static final class ApplyStickersTask {
        public static final int DEFAULT_TIMEOUT = 0;
    }

    public static final class ExportImageTask {
        public static final int DEFAULT_FLAG = 0;
    }

    public final int REQUEST_AUDIO = 9113;
    public final int REQUEST_CAMERA = 9114;
    public final int REQUEST_COLOR = 9115;
    public final int REQUEST_CROP_STICKER = 9116;
    public final int REQUEST_GALLERY = 9117;
    public final int REQUEST_TEXT = 9118;
    public final int REQUEST_TEXT_EDIT = 9119;


    public int DEFAULT_SIZE = 1080;
    public int REQUEST_CROP_IMAGE = 9111;
    public int REQUEST_PICK_IMAGE = 9112;
    /** The audio progress update that the player posts (EditorClickListener6 7 removes it). */
    public Runnable adapter;
    public LinearLayout addLogoLayout;
    public LinearLayout addTextLayout;
    public Dialog alertDialog;
    public String alignName = "";
    public View alignPanel;
    public int alpha;
    public ProgressBar alphaSeekBar;
    public View anchorView;
    public int angle;
    public String audioDuration = "0";
    public LinearLayout audioLayout;
    public View audioLayout2;
    public ProgressBar audioProgressBar;
    public View backButtonAlt;
    public int backdropColor;
    public LinearLayout backgroundColorLayout;
    public ImageView backgroundImage;
    public View backgroundImage1;
    public ImageView backgroundImage2;
    public ImageView backgroundImage3;
    public ArrayList<BackgroundListItem> backgroundItemsList = new ArrayList<>();
    public ArrayList<BackgroundListItem> backgroundList = new ArrayList<>();
    public ArrayList<GraphicListItem> backgroundList2 = new ArrayList<>();
    public Dialog backgroundRemoveDialog;
    public String backgroundType = "";
    public String backgroundValue = "";
    public RecyclerView backgroundsList;
    public BackgroundsPagerAdapter backgroundsPagerAdapter;
    public String baseFrame = "";
    public float baseSize;
    public int bgAlpha;
    public SeekBar bgAlphaSeekBar;
    public int bgColor;
    public String bgDrawable = "";
    public static Bitmap bitmap;
    public LinearLayout bizInfoLayout;
    public View bizInfoPanel;
    public int borderColor;
    public int borderWidth;
    public boolean bordersHidden;
    public LinearLayout bottomBar;
    public LinearLayout bottomLayout;
    public View bottomPanel;
    public View bottomPanel3;
    public LinearLayout bottomPanel4;
    public View bottomSheetFrame;
    public View businessRecycler;
    public String[] buttonTextIds = new String[0];
    public File cacheImageFile;
    public static Bitmap cachedBitmap2;
    public static Bitmap cachedBitmap3;
    public static Bitmap cachedBitmap4;
    public View cameraLayout;
    public boolean canDrag;
    public boolean canDraw;
    public boolean canEdit;
    public boolean canRotate;
    public boolean canScale;
    public FrameLayout canvasFrame;
    public RelativeLayout canvasLayout;
    public ViewGroup canvasLayout2;
    public RelativeLayout canvasLayout3;
    public String canvasRatio = "";
    /** The frame's custom size and place and the photo's size, saved with a design as a template (DispatchTask 4). */
    public float customWidth;
    public float customHeight;
    public float civWidth;
    public float civHeight;
    public float customX;
    public float customY;
    public View captionText;
    public int categoryId;
    public RelativeLayout centerLayout;
    public ArrayList<CustomViewClass> childViewInfos = new ArrayList<>();
    public AppCompatImageView closeIcon;
    public SubCategoryAdapter2 colorAdapter;
    public LinearLayout colorContainer;
    public String colorHex = "";
    public ArrayList<StickerListItem> colorItems2 = new ArrayList<>();
    public View colorPanel2;
    public RecyclerView colorRecyclerView;
    public String colorType = "";
    /** Brings the panels back once hidden (EditorTask 1). */
    public View controlsButton;
    public View controlsLayout;
    public View cropPanel;
    public String currentFilter = "";
    public DynamicFrameListItem currentPageInfo;
    public String currentText = "";
    public View darkButton;
    public String defaultFrameImage = "";
    public ImageView dragIconView;
    public View dragNameView;
    public ImageView drawIconView;
    public View drawNameView;
    public ImageView editIconView;
    public View editNameView;
    public Bitmap editedBitmap;
    public TextView effectsLabel;
    public LinearLayout effectsLayout;
    public ComponentList elementAdapter;
    public ImageView facebookIcon;
    public Animation fadeAnimation;
    public FontRecyclerAdapter fontAdapter;
    public FontRecyclerAdapter fontAdapter2;
    public CategoryAdapter2 fontAdapter3;
    public int fontIndex;
    public ArrayList<FontTypeList> fontList = new ArrayList<>();
    public RecyclerView fontRecycler;
    public Typeface fontTypeface;
    public Typeface fontTypeface2;
    public GraphicListAdapter fontTypefaceHolder;
    public View footerText;
    public View footerText1;
    public View footerText3;
    public SubCategoryAdapter frameAdapter;
    public ArrayList<StickerListItem> frameCategories = new ArrayList<>();
    public String frameColor = "";
    public String frameDescription = "";
    public int frameHeight;
    public Integer frameIndex = 0;
    public View frameLayout;
    public String frameMode = "";
    public String frameName = "";
    public String frameRatio = "1:1";
    public int frameWidth;
    public ArrayList<DynamicFrameListItem> frames = new ArrayList<>();
    public int gradientAngle;
    public int[] gradientColors;
    public int[] gradientColors2;
    public GradientDrawable.Orientation gradientOrientation;
    public GradientDrawable.Orientation gradientOrientation2;
    public int gradientRadius;
    public String gradientType = "";
    public Dialog graphicsDialog;
    public Dialog backgroundDialog;
    public LinearLayout graphicsLayout;
    public ViewPager graphicsPager;
    public GuidelineImageView guidelineView;
    public View handler;
    public boolean hasChanged;
    public boolean hasUnsavedChanges;
    public View headerText;
    public String heightParam = "";
    public String heightText = "";
    public ArrayList<BackgroundListItem> helperItemsList = new ArrayList<>();
    public Runnable hideRunnable;
    public int highlightColor;
    public ProgressBar hueSeekBar;
    public RadioButton iconWithNameButton;
    public ArrayList<BackgroundListItem> imageItems = new ArrayList<>();
    public int insertIndex;
    public ImageView instagramIcon;
    public Boolean isAltMode = false;
    public boolean isAudioPlaying;
    public boolean isCropping;
    public boolean isEdited;
    public boolean isEditingText;
    public Boolean isLoaded = false;
    public boolean isSaved;
    public boolean isUserTemplate;
    public PreferenceStore framePrefs;
    public View labelTwo;
    public int landscapeOffset;
    public int layerIndex;
    public ArrayList<GraphicListItem> layerList = new ArrayList<>();
    public LinearLayout layoutBottom;
    public View lightButton;
    public ImageView linkedinIcon;
    public StickerPagerAdapter loadTask;
    public Dialog loadingDialog;
    public View lockPanel;
    public Integer maxTextSize = 0;
    public MediaPlayer mediaPlayer;
    public int minFontSize;
    public Integer minTextSize = 0;
    public View movableView;
    public SeekBar opacityBar;
    public Integer orderCounter = 0;
    public float originalY;
    public File outputFile;
    public int overlayBlur;
    public View overlayLayout;
    public String overlayName = "";
    public int overlayOpacity;
    public Integer pendingUploadCount = 0;
    public AppCompatImageView playButton;
    public AppCompatImageView playPauseIcon;
    public ArrayList<DynamicFrameListItem> politicalFrameList = new ArrayList<>();
    public PreferenceStore preferenceStore;
    public SharedPreferences.Editor preferencesEditor;
    public String prefixText = "";
    public static Bitmap previewBitmap;
    public ImageView previewImage;
    public View primaryTab;
    public String printHeight = "";
    public String printWidth = "";
    public String profileKey = "";
    public String profileType = "";
    public Dialog progressDialog;
    public Dialog progressDialog2;
    public int progressRadius;
    public int progressRadius2;
    public String ratio = "";
    public ArrayList<DynamicFrameListItem> recentFrames = new ArrayList<>();
    public RecyclerView recyclerViewA;
    public ImageView rotateIconView;
    public View rotateNameView;
    public int saveImageHeight = 1080;
    public int saveImageWidth = 1080;
    public String savedPath = "";
    public static int scaleHeight = 1;
    public ImageView scaleIconView;
    public View scaleNameView;
    public static int scaleWidth = 1;
    public Integer screenHeight = 0;
    public int screenHeight2;
    public int screenTop;
    public float screenWidth;
    public View scrollContainer;
    public View secondaryPanel;
    public View secondaryTab;
    public int seekValue;
    public int shadowColor;
    public int shadowRadius;
    public int shapeColor;
    public String shapeName = "";
    public int shapeOpacity;
    public static Bitmap sharedBitmap;
    public SeekBar sizeBar;
    public Animation slideAnimation;
    public TextView socialShowIconView;
    public ViewPager stickerPager;
    public View subtitleText;
    public Bitmap tempBitmap;
    public String tempPath = "";
    public DynamicFrameListItem template;
    public ArrayList<DynamicFrameListItem> templateList = new ArrayList<>();
    public String templateRatio = "1:1";
    public String templateType = "";
    public int textColor;
    public String textFont = "";
    public int textSize;
    public String textStyle = "";
    public String textureName = "";
    public int textureOpacity;
    public float textureScale;
    public String themeMode = "light";
    public TextView titleText;
    public String token = "";
    public Handler uiHandler;
    public String userToken = "";
    public ViewPager viewPager;
    public View watermarkContainer;

    /** The design's JSON file on the server, its image and its id. */
    public String jsonUrl = "";
    public String imageUrl = "";
    public String jsonId = "";

    /** Save-screen extras as ThumbnailIntentBuilder and OriginalIntentBuilder send them. */
    public int selectedIndex;
    public Integer frameSpacing = 0;
    public String templateName = "";
    public String darkWatermarkImage = "";
    public String colorMode = "";
    public int defaultFontSize;

    /** The effects' overlay over the picture (DrawableSelectListener's pick, its opacity bar). */
    public ImageView overlayImage;
    /** Shared by the social toggles and the icon-or-name radio: the names show with their icons. */
    public final kotlin.jvm.internal.Ref.BooleanRef iconWithName = new kotlin.jvm.internal.Ref.BooleanRef();
    /** Which pick list the sticker pager shows: the graphics (true) or the stickers. */
    public boolean graphicsOpen;
    /** The frames of the business or political profile that the frames list shows. */
    public ArrayList<DynamicFrameListItem> frameList = new ArrayList<>();
    /** The fonts of the Controls panel (FontSelectListener picks from fontAdapter2's). */
    public RecyclerView fontGrid;
    /** The views of the frame applied from the list, or of the design's own frame. */
    public ArrayList<Integer> frameViews = new ArrayList<>();
    /** The picture of the frame applied from the list. */
    public ImageView frameImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_save_editor);
        preferenceStore = new PreferenceStore(this);
        framePrefs = preferenceStore;
        preferencesEditor = preferenceStore.getSharedPreferences().edit();
        token = preferenceStore.getString("user_token", "");
        userToken = token;
        frameMode = "normal";
        uiHandler = new Handler(Looper.getMainLooper());
        loadingDialog = getCustomDialog();
        jsonUrl = valueOr(getIntent().getStringExtra("json_url"), "");
        imageUrl = valueOr(getIntent().getStringExtra("image_url"), "");
        jsonId = valueOr(getIntent().getStringExtra("json_id"), "");
        bindViews();
        joinControls();
        elementAdapter = new ComponentList();
        elementAdapter.attach(canvasLayout, previewImage, canvasFrame);
        new LoadTask().execute(1);
        // Once laid out, the canvas's place on the screen (EditorTask 6, posted by 2).
        uiHandler.post(new EditorTask(this, 2));
    }

    /** The screen's views under the names that the first commit's listeners read. */
    private void bindViews() {
        canvasFrame = findViewById(R.id.canvasFrame);
        canvasLayout = findViewById(R.id.canvasLayout);
        canvasLayout2 = canvasLayout;
        canvasLayout3 = canvasLayout;
        centerLayout = canvasLayout;
        overlayLayout = canvasLayout;
        cropPanel = canvasLayout;
        handler = canvasLayout;
        hideRunnable = this::hideEditBorders;
        anchorView = canvasLayout;
        previewImage = findViewById(R.id.previewImage);
        backgroundImage = previewImage;
        overlayImage = findViewById(R.id.seOverlay);
        frameImage = findViewById(R.id.seFrame);
        guidelineView = findViewById(R.id.seGuidelines);
        cameraLayout = findViewById(R.id.seWatermark);
        bottomLayout = findViewById(R.id.seSocialBar);
        // The social bar's five icons and names: Facebook, Instagram, Twitter, YouTube, LinkedIn.
        facebookIcon = dragIconView = findViewById(R.id.seFbIcon);
        headerText = dragNameView = findViewById(R.id.seFbName);
        backgroundImage1 = scaleIconView = instagramIcon = findViewById(R.id.seInstaIcon);
        footerText1 = scaleNameView = findViewById(R.id.seInstaName);
        backgroundImage2 = editIconView = findViewById(R.id.seTwitterIcon);
        footerText = editNameView = findViewById(R.id.seTwitterName);
        backgroundImage3 = rotateIconView = findViewById(R.id.seYoutubeIcon);
        footerText3 = rotateNameView = findViewById(R.id.seYoutubeName);
        secondaryIcon = drawIconView = linkedinIcon = findViewById(R.id.seLinkedinIcon);
        drawNameView = secondaryText = findViewById(R.id.seLinkedinName);
        canDrag = canScale = canEdit = canRotate = canDraw = true;
        iconWithName.element = true;
        scrollContainer = findViewById(R.id.scrollContainer);
        bottomSheetFrame = findViewById(R.id.sePanels);
        controlsButton = findViewById(R.id.seTools);
        titleText = findViewById(R.id.seTitle);
        backButtonAlt = findViewById(R.id.seExit);
        frameLayout = findViewById(R.id.seFramesPanel);
        businessRecycler = findViewById(R.id.seFrameList);
        primaryTab = findViewById(R.id.seBusinessFrames);
        secondaryTab = findViewById(R.id.sePoliticalFrames);
        lightButton = findViewById(R.id.lightButton);
        darkButton = findViewById(R.id.darkButton);
        bizInfoPanel = findViewById(R.id.seBusinessPanel);
        controlsLayout = findViewById(R.id.seControlsPanel);
        effectsLabel = findViewById(R.id.seControlsLabel);
        secondaryPanel = findViewById(R.id.seTextPanel);
        lockPanel = secondaryPanel;
        alignPanel = secondaryPanel;
        watermarkContainer = secondaryPanel;
        bgAlphaSeekBar = findViewById(R.id.seTextBackgroundOpacity);
        sizeBar = bgAlphaSeekBar;
        bottomPanel3 = findViewById(R.id.seStickerPanel);
        alphaSeekBar = findViewById(R.id.seStickerOpacity);
        hueSeekBar = findViewById(R.id.seStickerHue);
        colorPanel2 = findViewById(R.id.seEffectsPanel);
        opacityBar = findViewById(R.id.seOverlayOpacity);
        bottomPanel = findViewById(R.id.seSocialPanel);
        socialShowIconView = findViewById(R.id.seShowIcon);
        iconWithNameButton = findViewById(R.id.seIconWithName);
        audioLayout2 = findViewById(R.id.seMusicPanel);
        playButton = playPauseIcon = findViewById(R.id.sePlayIcon); // the play icon that EditorPreparedListener 3 sets
        audioProgressBar = findViewById(R.id.seMusicProgress);
        closeIcon = findViewById(R.id.seWatermarkIcon);
        // The tools (tabs): each marks itself selected and the others deselected.
        audioLayout = findViewById(R.id.seToolMusic);
        bottomBar = findViewById(R.id.seToolFrames);
        addTextLayout = findViewById(R.id.seToolText);
        addLogoLayout = findViewById(R.id.seToolLogo);
        layoutBottom = findViewById(R.id.seToolStickers);
        backgroundColorLayout = findViewById(R.id.seToolBackground);
        bizInfoLayout = findViewById(R.id.seToolBusiness);
        colorContainer = findViewById(R.id.seToolSocial);
        effectsLayout = findViewById(R.id.seToolEffects);
        graphicsLayout = findViewById(R.id.seToolGraphics);
        bottomPanel4 = findViewById(R.id.seToolControls);
        fadeAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        slideAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        (frameMode.equals("normal") ? primaryTab : secondaryTab).setBackgroundResource(R.drawable.bizinfo_selected);
        (frameMode.equals("normal") ? secondaryTab : primaryTab).setBackgroundResource(R.drawable.bizinfo_deselected);
    }

    /** The first commit's listeners, each on the control or event it serves. */
    private void joinControls() {
        findViewById(R.id.backButton).setOnClickListener(new CustomSaveEditorClickListener(this, 2));
        backButtonAlt.setOnClickListener(new EditorClickListener6(this, 5));
        findViewById(R.id.seNext).setOnClickListener(new EditorClickListener6(this, 24));
        findViewById(R.id.saveButton).setOnClickListener(v -> saveDesign());
        findViewById(R.id.seDownload).setOnClickListener(v -> showDownloadDialog());
        controlsButton.setOnClickListener(v -> {
            bottomSheetFrame.setVisibility(View.VISIBLE);
            controlsButton.setVisibility(View.GONE);
        });
        findViewById(R.id.seHidePanel).setOnClickListener(v -> uiHandler.post(new EditorTask(this, 1)));
        // The tools.
        findViewById(R.id.seToolPhoto).setOnClickListener(v -> showPhotoDialog());
        addTextLayout.setOnClickListener(new CustomSaveEditorClickListener(this, 10));
        layoutBottom.setOnClickListener(new CustomSaveEditorClickListener(this, 14));
        backgroundColorLayout.setOnClickListener(new CustomSaveEditorClickListener(this, 13));
        bottomBar.setOnClickListener(new CustomSaveEditorClickListener(this, 11));
        addLogoLayout.setOnClickListener(new EditorClickListener6(this, 10));
        graphicsLayout.setOnClickListener(new EditorClickListener6(this, 12));
        bottomPanel4.setOnClickListener(new EditorClickListener6(this, 8));
        effectsLayout.setOnClickListener(new EditorClickListener6(this, 11));
        audioLayout.setOnClickListener(new CustomSaveEditorClickListener(this, 8));
        bizInfoLayout.setOnClickListener(new EditorClickListener6(this, 9));
        colorContainer.setOnClickListener(new CustomSaveEditorClickListener(this, 9));
        findViewById(R.id.seToolWatermark).setOnClickListener(new CustomSaveEditorClickListener(this, 6));
        findViewById(R.id.seToolNoWatermark).setOnClickListener(new EditorClickListener6(this, 21));
        findViewById(R.id.seToolReset).setOnClickListener(v -> uiHandler.post(new SaveEditorRunnable(this, 3)));
        // Frames: the profile's kind, light or dark, more frames.
        primaryTab.setOnClickListener(new CustomSaveEditorClickListener(this, 4));
        secondaryTab.setOnClickListener(new EditorClickListener6(this, 4));
        lightButton.setOnClickListener(v -> showTheme("light"));
        darkButton.setOnClickListener(v -> showTheme("dark"));
        findViewById(R.id.seMoreFrames).setOnClickListener(new EditorClickListener6(this, 1));
        // Business.
        findViewById(R.id.seOwnIcon).setOnClickListener(new EditorClickListener6(this, 6));
        findViewById(R.id.seRemoveBackground).setOnClickListener(new EditorClickListener6(this, 23));
        // Controls: the arrows move the chosen element, the fonts and the font styles.
        findViewById(R.id.seLeft).setOnClickListener(new CustomSaveEditorClickListener(this, 15));
        findViewById(R.id.seUp).setOnClickListener(new CustomSaveEditorClickListener(this, 16));
        findViewById(R.id.seDown).setOnClickListener(new CustomSaveEditorClickListener(this, 1));
        findViewById(R.id.seRight).setOnClickListener(new CustomSaveEditorClickListener(this, 0));
        findViewById(R.id.seFontStyle).setOnClickListener(new EditorClickListener6(this, 13));
        fontGrid = findViewById(R.id.seFonts);
        fontGrid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontGrid.addOnItemTouchListener(new GridTouchListener(this, new FontSelectListener(this)));
        // A text: its colour, its background, that background's opacity.
        int[] colours = new int[COLOURS.length];
        for (int i = 0; i < colours.length; i++) {
            colours[i] = Color.parseColor(COLOURS[i]);
        }
        LineColorPicker textColours = findViewById(R.id.seTextColours);
        textColours.setColors(colours);
        textColours.setOnColorChangedListener(new SaveEditorIndexListener(this, 0));
        findViewById(R.id.seMoreColours).setOnClickListener(new CustomSaveEditorClickListener(this, 12));
        LineColorPicker shadowColours = findViewById(R.id.seShadowColours);
        shadowColours.setColors(colours);
        shadowColours.setOnColorChangedListener(new MultiCallback2(3, this));
        buttonTextIds = new String[25];
        for (int i = 0; i < buttonTextIds.length; i++) {
            buttonTextIds[i] = "btxt" + i;
        }
        RecyclerView textBackgrounds = findViewById(R.id.seTextBackgrounds);
        textBackgrounds.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        textBackgrounds.setAdapter(new BackgroundAdapter(this, buttonTextIds));
        textBackgrounds.addOnItemTouchListener(new GridTouchListener(this, new SaveEditorBgListener(this)));
        // A sticker: its colour, opacity and hue.
        LineColorPicker stickerColours = findViewById(R.id.seStickerColours);
        stickerColours.setColors(colours);
        stickerColours.setOnColorChangedListener(new SaveEditorIndexListener(this, 0));
        ((SeekBar) alphaSeekBar).setOnSeekBarChangeListener(new BarListener(progress -> selectedSticker(sticker -> sticker.setAlphaProg(progress))));
        ((SeekBar) hueSeekBar).setOnSeekBarChangeListener(new BarListener(progress -> selectedSticker(sticker -> sticker.setHueProg(progress))));
        // Effects: the overlays, their opacity, the canvas's colour.
        RecyclerView overlays = findViewById(R.id.seOverlays);
        overlays.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        overlays.setAdapter(new FrameAdapter(this, BitmapUtil.groupW));
        overlays.addOnItemTouchListener(new GridTouchListener(this, new DrawableSelectListener(this)));
        opacityBar.setProgress(255);
        opacityBar.setOnSeekBarChangeListener(new BarListener(progress -> uiHandler.post(new SaveEditorRunnable(this, 7))));
        LineColorPicker backgroundColours = findViewById(R.id.seBackgroundColours);
        backgroundColours.setColors(colours);
        backgroundColours.setOnColorChangedListener(new SaveEditorIndexListener(this, 1));
        // Social: the bar shown or hidden, each icon on or off, icons with or without names, colours.
        socialShowIconView.setOnClickListener(new EditorClickListener6(this, 3));
        ImageView toggle = findViewById(R.id.seToggleFacebook);
        toggle.setOnClickListener(new SaveEditorToggleClickListener(this, toggle, iconWithName, 0));
        toggle = findViewById(R.id.seToggleInstagram);
        toggle.setOnClickListener(new ToggleVisibilityClickListener(this, toggle, iconWithName, 1));
        toggle = findViewById(R.id.seToggleTwitter);
        toggle.setOnClickListener(new ToggleVisibilityClickListener(this, toggle, iconWithName, 0));
        toggle = findViewById(R.id.seToggleYoutube);
        toggle.setOnClickListener(new ToggleVisibilityClickListener(this, toggle, iconWithName, 2));
        toggle = findViewById(R.id.seToggleLinkedin);
        toggle.setOnClickListener(new SaveEditorToggleClickListener(this, toggle, iconWithName, 1));
        android.widget.RadioGroup iconOrName = findViewById(R.id.seIconOrName);
        iconOrName.setOnCheckedChangeListener(new FrameCheckListener(iconWithName, iconOrName, this, findViewById(R.id.seIconOnly), 4));
        findViewById(R.id.seIconColour).setOnClickListener(new EditorClickListener6(this, 2));
        findViewById(R.id.seNameColour).setOnClickListener(new CustomSaveEditorClickListener(this, 3));
        // Music.
        findViewById(R.id.sePlay).setOnClickListener(new CustomSaveEditorClickListener(this, 7));
        findViewById(R.id.seMusicDelete).setOnClickListener(new EditorClickListener6(this, 7));
    }

    /** The palette of the colour rows. */
    private static final String[] COLOURS = {"#ffffff", "#333333", "#000000", "#ffee90", "#ffd700", "#daa520", "#b8860b",
            "#adff2f", "#00ff7f", "#32cd32", "#3cb371", "#66cccc", "#669999", "#006666", "#336666", "#ffcccc", "#AB47BC",
            "#8E24AA", "#4A148C", "#2196F3", "#1976D2", "#0D47A1", "#607D8B", "#455A64", "#263238", "#8D6E63", "#4E342E",
            "#3E2723", "#E65100"};

    /** A bar's value handed on as the user moves it. */
    private static final class BarListener implements SeekBar.OnSeekBarChangeListener {
        private final java.util.function.IntConsumer action;

        BarListener(java.util.function.IntConsumer action) {
            this.action = action;
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (fromUser) {
                action.accept(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
        }
    }

    private void selectedSticker(java.util.function.Consumer<ComponentView> action) {
        int index = findSelectedIndex();
        if (index >= 0 && canvasLayout.getChildAt(index) instanceof ComponentView) {
            action.accept((ComponentView) canvasLayout.getChildAt(index));
        }
    }

    /** Light or dark frames: the list is read again for the chosen look (EditorTask 8). */
    private void showTheme(String theme) {
        themeMode = theme;
        selectThemeButton();
        uiHandler.post(new EditorTask(this, 8));
    }

    /** Back: the canvas's scroll put right and the exit question asked (EditorTask 0, the Exit control). */
    @Override
    public void onBackPressed() {
        uiHandler.post(new EditorTask(this, 0));
    }

    private static String valueOr(String value, String fallback) {
        return value == null ? fallback : value;
    }

    /** Reads the design's JSON: the list of saved designs, the newest last. */
    public static ArrayList<DynamicFrameListItem> parseDesigns(String json) {
        ArrayList<DynamicFrameListItem> designs = new Gson().fromJson(json, new TypeToken<ArrayList<DynamicFrameListItem>>() {
        }.getType());
        return designs == null ? new ArrayList<>() : designs;
    }

    /** A component's place and size, multiplied by x across and y down (from the canvas's pixels to its screen_width's terms, or back). */
    static ComponentInfo scaled(ComponentInfo info, float x, float y) {
        info.setPos_x(String.valueOf(Float.parseFloat(info.getPos_x()) * x));
        info.setPos_y(String.valueOf(Float.parseFloat(info.getPos_y()) * y));
        info.setWidth(String.valueOf(Math.round(Float.parseFloat(info.getWidth()) * x)));
        info.setHeight(String.valueOf(Math.round(Float.parseFloat(info.getHeight()) * y)));
        return info;
    }

    /** The canvas's elements in the design's JSON form, lowest layer first; the components in their screen_width's terms, as the frame editor's Save design writes them. */
    public DynamicFrameListItem collectDesign() {
        ArrayList<ComponentInfo> components = new ArrayList<>();
        ArrayList<TextInfo> texts = new ArrayList<>();
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof ComponentView) {
                ComponentInfo info = ((ComponentView) child).getComponentInfo1();
                info.setPos_x(String.valueOf(child.getX()));
                info.setPos_y(String.valueOf(child.getY()));
                info.setOrder(String.valueOf(i + 1));
                components.add(scaled(info, Float.parseFloat(info.getScreen_width()) / canvasLayout.getWidth(), Float.parseFloat(info.getScreen_height()) / canvasLayout.getHeight()));
            } else if (child instanceof ResizableStickerViewNew) {
                ComponentInfo info = ((ResizableStickerViewNew) child).getComponentInfo1();
                info.setOrder(String.valueOf(i + 1));
                components.add(scaled(info, Float.parseFloat(info.getScreen_width()) / canvasLayout.getWidth(), Float.parseFloat(info.getScreen_height()) / canvasLayout.getHeight()));
            } else if (child instanceof TextStickerView) {
                TextInfo info = ((TextStickerView) child).getTextInfoFrameList();
                info.setOrder(String.valueOf(i + 1));
                texts.add(info);
            }
        }
        DynamicFrameListItem design = template != null ? template : new DynamicFrameListItem();
        design.setComponentInfoJsonArrayList(components);
        design.setTextInfoJsonArrayList(texts);
        // Its ground laid here, as the first commit's records keep it (SaveLayoutFunction): a colour's hex, a gradient's JSON.
        if ("Gradient".equals(backgroundType)) {
            com.google.gson.JsonObject gradient = new com.google.gson.JsonObject();
            gradient.addProperty("Type", gradientType);
            gradient.addProperty("Orient", gradientOrientation.name());
            gradient.addProperty("Color1", gradientColors[0]);
            gradient.addProperty("Color2", gradientColors[1]);
            gradient.addProperty("Prog_radius", gradientRadius);
            design.setTempcolor(gradient.toString());
        } else if (!backgroundType.isEmpty()) {
            design.setTempcolor(backgroundValue);
        }
        if (!backgroundType.isEmpty()) {
            design.setProfile_type(backgroundType);
        }
        return design;
    }

    /** Saves the edited design again: its JSON and image go back to the server under its id. */
    public void saveDesign() {
        // The elements' borders hidden before the capture (SaveEditorRunnable 2), the panels closed (0).
        uiHandler.post(new SaveEditorRunnable(this, 2));
        uiHandler.post(new SaveEditorRunnable(this, 0));
        recentFrames.clear();
        recentFrames.add(collectDesign());
        setCustomDialogVisible(true);
        // updateJson(token, id = frameDescription, json, image).
        frameDescription = jsonId;
        RequestBody tokenBody = RequestBody.Companion.create(token, MediaType.Companion.parse("text/plain"));
        // The design's picture under its items goes first, as the first commit's save (SaveLayoutFunction) starts from
        // uploadImage's answer: the record's frame and thumbnail picture, which the reopen lays under the items it places
        // again (the frame shown is in it, so none is laid over it).
        if (!saveBitmapToCache(this, pictureUnderItems())) {
            setCustomDialogVisible(false);
            return;
        }
        okhttp3.MultipartBody.Part picture = okhttp3.MultipartBody.Part.createFormData("file", cacheImageFile.getName(),
                RequestBody.create(cacheImageFile, MediaType.parse("image/*")));
        ApiClient.enqueue(ApiClient.getRestApis().uploadImage(tokenBody, picture), answer -> {
            defaultFrameImage = answer.getData().getImage();
            recentFrames.get(0).setFrame_image(defaultFrameImage);
            recentFrames.get(0).setThumbnail_image(defaultFrameImage);
            uploadDesign(tokenBody);
            return null;
        }, new ConditionalHideAction(this, true), new SaveEditorHideTask(this, true));
    }

    /**
     * The canvas under its items and the bars over them (this editor draws those): the ground picture, overlay and
     * frame as shown. A colour or gradient ground (frameImage's background, over the ground picture) stays out: the
     * record keeps it (tempcolor) and the reopen lays it under this picture.
     */
    private Bitmap pictureUnderItems() {
        android.graphics.drawable.Drawable ground = frameImage.getBackground();
        int frame = canvasFrame.indexOfChild(frameImage);
        int[] shown = new int[canvasFrame.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = canvasFrame.getChildAt(i).getVisibility();
            if (i > frame || (i < frame && ground != null)) {
                canvasFrame.getChildAt(i).setVisibility(View.INVISIBLE);
            }
        }
        frameImage.setBackground(null);
        Bitmap picture = captureViewBitmap(canvasFrame);
        frameImage.setBackground(ground);
        for (int i = 0; i < shown.length; i++) {
            canvasFrame.getChildAt(i).setVisibility(shown[i]);
        }
        return picture;
    }

    /** The design's JSON and its list picture sent, once its pictures that live on this device are uploaded. */
    private void uploadDesign(RequestBody tokenBody) {
        // The pictures that live on this device (photos, stickers, graphics) go to the server first,
        // each under its order; StickerUpdateHandler points its component at the upload, and once
        // the last is in (maxTextSize == minTextSize) SaveAndUploadAction sends the design.
        ArrayList<ComponentInfo> local = new ArrayList<>();
        for (ComponentInfo component : recentFrames.get(0).getComponentInfoJsonArrayList()) {
            String path = component.getStkr_path();
            if (path != null && !path.isEmpty() && !path.startsWith("http")) {
                local.add(component);
            }
        }
        maxTextSize = 0;
        minTextSize = local.size();
        if (!local.isEmpty()) {
            for (ComponentInfo component : local) {
                new ImageUploadTask(new File(component.getStkr_path()), component.getOrder()).execute();
            }
            return;
        }
        File file = new File(getFilesDir(), "uploadJson.json");
        try (java.io.FileWriter writer = new java.io.FileWriter(file)) {
            writer.write(new Gson().toJson(recentFrames));
        } catch (java.io.IOException e) {
            setCustomDialogVisible(false);
            return;
        }
        // 100 ms after the file is written it goes to the server with the design's picture.
        app.session.helpers.ToastUtils.scheduleRun(100L, () -> {
            new RenderAndUploadTask(this, file, tokenBody).invoke();
            return null;
        });
    }

    /** Downloads the design's JSON and puts its components back on the canvas. */
    public class LoadTask extends AsyncTask<Integer, Void, String> {
        @Override
        protected void onPreExecute() {
            // The design's picture stands full screen until its elements are placed (SaveEditorAction).
            showFullScreenLoader(imageUrl, imageUrl);
        }

        @Override
        protected String doInBackground(Integer... params) {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(jsonUrl).build()).execute()) {
                return response.body() == null ? null : response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String json) {
            new SaveEditorAction(CustomSaveEditorActivity.this).invoke();
            try {
                frames = parseDesigns(json);
            } catch (RuntimeException e) {
                frames = new ArrayList<>();
            }
            if (json == null || frames.isEmpty()) {
                showDesignError();
                return;
            }
            templateList = frames;
            template = frames.get(frames.size() - 1);
            // The print size the save scales the capture for (as DownloadCompleteHandler reads it).
            heightParam = valueOr(frames.get(0).getMain_image_width(), "");
            heightText = valueOr(frames.get(0).getMain_image_height(), "");
            printWidth = heightParam;
            printHeight = heightText;
            // The canvas in the design's proportions (its print size: a 1080x1350 post is 360x450dp), as wide as the layout lays it.
            int shownHeight = heightParam.isEmpty() || heightText.isEmpty() ? canvasLayout.getHeight()
                    : Math.round(canvasLayout.getWidth() * Float.parseFloat(heightText) / Float.parseFloat(heightParam));
            canvasFrame.getLayoutParams().height = shownHeight;
            canvasFrame.setMinimumHeight(shownHeight);
            // The canvas's size in pixels, as the sticker tasks and the picture fits read it.
            angle = alpha = frameWidth = saveImageWidth = canvasLayout.getWidth();
            screenHeight = layerIndex = frameHeight = saveImageHeight = screenHeight2 = shownHeight;
            screenWidth = canvasLayout.getWidth();
            canvasLayout.removeAllViews();
            childViewInfos.clear();
            frameViews.clear();
            CustomChooseFramePhotoActivityNew.placeDesign(canvasLayout, template, childViewInfos, canvasLayout.getWidth(), shownHeight);
            for (int i = 0; i < childViewInfos.size(); i++) {
                View placed = childViewInfos.get(i).getView();
                listenTo(placed);
                // The kept frame's texts and logo (they carry its id) are taken off with it when another frame is picked.
                Integer frameId = placed instanceof TextStickerView ? ((TextStickerView) placed).getTextInfoFrameList().getFrame_id()
                        : placed instanceof ComponentView ? ((ComponentView) placed).componentInfo.getFrame_id() : null;
                if (frameId != null && frameId != 0) {
                    frameViews.add(i);
                }
            }
            if (valueOr(template.getThumbnail_image(), "").isEmpty()) {
                template.setThumbnail_image(imageUrl);
            }
            // The picture under its items that Next hands on: the record's thumbnail (ThumbnailIntentBuilder) and
            // defaultFrameImage (OriginalIntentBuilder), which the first commit's load sets from the record (DownloadCompleteHandler).
            defaultFrameImage = template.getThumbnail_image();
            if (imageUrl.equals(template.getThumbnail_image())) {
                // The design's list picture (taken with its items) is its ground only where no picture of its own holds it.
                Glide.with(CustomSaveEditorActivity.this).load(imageUrl).into(previewImage);
            } else {
                // The custom photo's and festival's own picture, and a design's saved here (their records keep it as frame and thumbnail picture).
                Glide.with(CustomSaveEditorActivity.this).load(template.getThumbnail_image()).into(frameImage);
            }
            showFrame();
            String ground = valueOr(template.getTempcolor(), "");
            if ("Gradient".equals(template.getProfile_type()) && !ground.isEmpty()) {
                com.google.gson.JsonObject gradient = new Gson().fromJson(ground, com.google.gson.JsonObject.class);
                layGradient(gradient.get("Type").getAsString(), gradient.has("Orient") ? GradientDrawable.Orientation.valueOf(gradient.get("Orient").getAsString())
                        : GradientDrawable.Orientation.TOP_BOTTOM, new int[]{gradient.get("Color1").getAsInt(), gradient.get("Color2").getAsInt()}, gradient.get("Prog_radius").getAsInt());
            } else if (!ground.isEmpty()) {
                applyBackgroundColor((int) Long.parseLong(ground, 16)); // the ground its record keeps (the custom photo's, left out of its frame picture)
            } else if (Integer.valueOf(0).equals(template.is_custom())) {
                applyBackgroundColor(Color.WHITE); // its ground as the custom photo editor stood untouched
            }
            orderCounter = canvasLayout.getChildCount();
            elementAdapter.refresh(false);
            loadFrameLists();
        }
    }

    /** A design that can't be read: its error, and OK closes the editor. */
    private void showDesignError() {
        Dialog error = new Dialog(this, R.style.AlertDialogTheme);
        error.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        error.setContentView(R.layout.design_error_dialog);
        error.findViewById(R.id.btn_ok).setOnClickListener(new CustomSaveEditorClickListener(this, 18));
        error.show();
    }

    /** An element on the canvas tells the editor when it is touched. */
    private void listenTo(View element) {
        if (element instanceof TextStickerView) {
            ((TextStickerView) element).setTextComponentListener(this);
        } else if (element instanceof ComponentView) {
            ((ComponentView) element).listener = this;
        } else if (element instanceof ResizableStickerViewNew) {
            ((ResizableStickerViewNew) element).listener = this;
        }
    }

    /** A touched element is the only one selected, and its panel shows (a text's or a sticker's). */
    @Override
    public void onTouchDown(View view) {
        anchorView = view;
        hideEditBorders(view);
        secondaryPanel.setVisibility(view instanceof TextStickerView ? View.VISIBLE : View.GONE);
        bottomPanel3.setVisibility(view instanceof ComponentView ? View.VISIBLE : View.GONE);
    }

    /**
     * Results of the screens this editor opens: a text (TextActivity) goes on the canvas; a logo or
     * own icon, picked or taken, goes on it as a sticker (through the background-removal preview and
     * the crop screen); a photo or background, picked or taken,
     * becomes the design's picture; a colour or gradient its background; a song its music.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri picked = data == null ? null : data.getData();
        if (requestCode == REQUEST_TEXT && data != null && data.getStringExtra("text") != null) {
            TextStickerView text = new TextStickerView(this);
            text.setText(data.getStringExtra("text"));
            text.setTextColor(data.getIntExtra("tColor", textColor));
            text.setTextComponentListener(this);
            canvasLayout.addView(text);
            elementAdapter.refresh(false);
            anchorView = text;
            uiHandler.post(new EditorTask(this, 3));
        } else if ((requestCode == REQUEST_PICK_IMAGE || requestCode == DEFAULT_SIZE) && picked != null) {
            showBackgroundRemovePreview(picked, "1");
        } else if (requestCode == REQUEST_CAMERA && outputFile != null) {
            showBackgroundRemovePreview(Uri.fromFile(outputFile), "2");
        } else if (requestCode == REQUEST_COLOR || requestCode == REQUEST_TEXT_EDIT) {
            addPhotoSticker(CropActivityTwo.resultBitmap); // the crop screen's picture, its ground removed or as picked
        } else if (requestCode == REQUEST_GALLERY && picked != null) {
            Bitmap picture = readBitmap(picked);
            new SaveBitmapSuspend(picture, this, "Background", picked.toString(), "", new Ref.ObjectRef<>(), new Ref.ObjectRef<>()).invoke();
        } else if (requestCode == REQUEST_CROP_IMAGE && picked != null) {
            Bitmap picture = readBitmap(picked);
            if (picture != null) {
                new SaveEditedBitmapSuspend(picture, this, "Photo", picked.toString(), "", new Ref.ObjectRef<>(), new Ref.ObjectRef<>()).invoke();
            }
        } else if (requestCode == REQUEST_CROP_STICKER && outputFile != null) {
            Glide.with(this).clear(previewImage);
            new ApplyBitmapFilterAction(this, readBitmap(Uri.fromFile(outputFile))).invoke();
        } else if (requestCode == 4 && data != null) {
            applyGradient(data.getIntArrayExtra("colorArr"), data.getStringExtra("color"), data.getStringExtra("typeGradient"),
                    data.getSerializableExtra("orintation"), data.getIntExtra("prog_radious", 0));
        } else if (requestCode == REQUEST_AUDIO) {
            playSong(new File(getFilesDir(), "customaudio.mp3"));
        }
    }

    private Bitmap readBitmap(Uri picture) {
        try (java.io.InputStream in = getContentResolver().openInputStream(picture)) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * A picked picture's background-removal preview, as the frame editor's: the picture and the available credits;
     * Remove background (UploadClickListener 3) or Use this (ClickDispatcher 3), then the crop screen.
     */
    public void showBackgroundRemovePreview(Uri picture, String type) {
        cachedBitmap2 = readBitmap(picture);
        if (cachedBitmap2 == null) {
            return;
        }
        String credits = preferenceStore.getString("available_credits");
        backgroundRemoveDialog = EditorHelper.showBackgroundRemovePreview(this, picture, credits, new EditorClickListener6(this, 23),
                (shimmer, linearBgRemove) -> new UploadClickListener(credits, this, this, shimmer, linearBgRemove, picture, type, 3), new ClickDispatcher(3, this, type));
    }

    /** A picture put on the canvas as a sticker: kept as a file, which the save uploads. */
    private void addPhotoSticker(Bitmap picture) {
        if (picture == null) {
            return;
        }
        File file = new File(getDir("imageDir", MODE_PRIVATE), "photo_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            return;
        }
        ComponentInfo info = new ComponentInfo();
        info.setPos_x("0");
        info.setPos_y("0");
        info.setWidth(String.valueOf(Math.max(1, canvasLayout.getWidth() / 3)));
        info.setHeight(String.valueOf(Math.max(1, canvasLayout.getWidth() / 3)));
        info.setRotation("0.0");
        info.setStc_color("0");
        info.setStc_hue("0");
        info.setStc_opacity("100");
        info.setXrotateprog("45");
        info.setYrotateprog("45");
        info.setZrotateprog("180");
        info.setScale_prog("10");
        info.setStkr_path(file.getAbsolutePath());
        orderCounter = orderCounter + 1;
        info.setOrder(String.valueOf(orderCounter));
        ComponentView sticker = new ComponentView(this);
        sticker.listener = this;
        sticker.placeComponent(info, canvasLayout.getWidth(), canvasLayout.getHeight(), 0, 0);
        canvasLayout.addView(sticker);
        elementAdapter.refresh(false);
        onTouchDown(sticker); // the picture just placed is the selected element, as a tapped one is
        sticker.setBorderVisibility(true);
        uiHandler.post(new EditorTask(this, 3));
    }

    /** The background that the colour and gradient screen (SelectImageTwoActivity) gives back. */
    private void applyGradient(int[] colours, String colour, String type, Object orientation, int radius) {
        if (colours != null && colours.length > 1) {
            layGradient(valueOr(type, ""), orientation instanceof GradientDrawable.Orientation ? (GradientDrawable.Orientation) orientation
                    : GradientDrawable.Orientation.TOP_BOTTOM, colours, radius);
        } else if (colour != null && !colour.isEmpty()) {
            applyBackgroundColor(Color.parseColor(colour.startsWith("#") ? colour : "#" + colour));
        }
    }

    /** The song that the song list downloaded: it plays in the music panel (EditorPreparedListener 3), its time in the title. */
    private void playSong(File song) {
        if (!song.exists()) {
            return;
        }
        releaseSong();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(song.getPath());
            mediaPlayer.setOnPreparedListener(new EditorPreparedListener(this, 3));
            mediaPlayer.prepareAsync();
        } catch (java.io.IOException | RuntimeException e) {
            mediaPlayer = null;
            return;
        }
        hasChanged = true;
        isLoaded = true; // playing: Play (CustomSaveEditorClickListener 7) pauses it
        audioLayout2.setVisibility(View.VISIBLE);
        adapter = new Runnable() {
            @Override
            public void run() {
                new EditorTask(CustomSaveEditorActivity.this, 5).run();
                uiHandler.postDelayed(this, 1000L);
            }
        };
        uiHandler.post(adapter);
    }

    /** The song loaded before, stopped and let go, and its progress updates with it. */
    private void releaseSong() {
        uiHandler.removeCallbacks(adapter);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseSong();
        super.onDestroy();
    }

    /** A gradient ground as the first commit's editors lay it: linear, else radial with its radius a share of the shorter side. */
    private void layGradient(String type, GradientDrawable.Orientation orientation, int[] colours, int radius) {
        backgroundType = "Gradient";
        gradientColors = colours;
        gradientType = type;
        gradientOrientation = gradientOrientation2 = orientation;
        gradientRadius = progressRadius = radius;
        GradientDrawable gradient = new GradientDrawable(orientation, colours);
        if (!"LINEAR".equals(type)) {
            gradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            gradient.setGradientRadius(Math.min(frameImage.getWidth(), frameImage.getHeight()) * radius / 100f);
        }
        frameImage.setBackground(gradient);
    }

    public void applyBackgroundColor(int color) {
        bgColor = color;
        backgroundType = "Color";
        backgroundValue = Integer.toHexString(color);
        frameImage.setBackgroundColor(color); // under the frame's picture and the items
    }

    public void applyColorToSelected(int color) {
        int index = findSelectedIndex();
        if (index < 0) {
            return;
        }
        View child = canvasLayout.getChildAt(index);
        if (child instanceof TextStickerView) {
            ((TextStickerView) child).setTextColor(color);
        } else if (child instanceof ComponentView) {
            ((ComponentView) child).setColor(color);
        }
    }

    public void applyFont(String fontName) {
        textFont = fontName;
        int index = findSelectedIndex();
        if (index >= 0 && canvasLayout.getChildAt(index) instanceof TextStickerView) {
            ((TextStickerView) canvasLayout.getChildAt(index)).setTextFont(fontName);
        }
    }

    public Bitmap captureViewBitmap(View view) {
        Bitmap result = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(result));
        return result;
    }

    public Bitmap getBitmapFromView(View view) {
        return captureViewBitmap(view);
    }

    /** The canvas's size in pixels (angle x screenHeight, as DownloadCompleteHandler sets it); SaveLayoutFunction scales the design's positions by it. */
    public Integer getCanvasWidth() {
        return angle;
    }

    public Integer getCanvasHeight() {
        return screenHeight;
    }

    /** The same values under the names the intent builders read. */
    public String getProfile() {
        return profileType;
    }

    public String getCachedPath() {
        return audioDuration;
    }

    public RadioButton getSelectedRadio() {
        return iconWithNameButton;
    }

    public Bitmap getBackgroundBitmap() {
        return previewBitmap;
    }

    /** The image hidden before the canvas is captured (SaveOptionClickListener). */
    public ImageView getPreviewImage2() {
        return backgroundImage2;
    }

    public SharedPreferences getPrefs() {
        return preferenceStore.getSharedPreferences();
    }

    public void centerScrollView() {
        View scroll = findViewById(R.id.scrollContainer);
        scroll.scrollTo(0, 0);
    }

    /** The background of the "Temp_Path" design, as a bitmap of the canvas. */
    public void createTempBitmap() {
        tempBitmap = captureViewBitmap(previewImage);
    }

    /** Index of the selected element on the canvas, or -1. */
    public int findSelectedIndex() {
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if ((child instanceof TextStickerView && ((TextStickerView) child).getBorderVisibility())
                    || (child instanceof ComponentView && ((ComponentView) child).getBorderVisibility())
                    || (child instanceof ResizableStickerViewNew && ((ResizableStickerViewNew) child).getBorderVisibility())) {
                return i;
            }
        }
        return -1;
    }

    /** Scales the bitmap into width x height, keeping its aspect ratio. */
    public Bitmap fitBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The user confirmed leaving: the editor closes. */
    public void handleDialogAction() {
        finish();
    }

    public void hideEditBorders() {
        hideEditBorders(null);
    }

    /** Each element's selection box is hidden, but for {@code keep}'s. */
    private void hideEditBorders(View keep) {
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child == keep) {
                continue;
            }
            if (child instanceof TextStickerView) {
                ((TextStickerView) child).setBorderVisibility(false);
            } else if (child instanceof ComponentView) {
                ((ComponentView) child).setBorderVisibility(false);
            } else if (child instanceof ResizableStickerViewNew) {
                ((ResizableStickerViewNew) child).setBorderVisibility(false);
            }
        }
    }

    public void highlightTab(int id) {
        selectThemeButton();
    }

    public static void loadBusinessFrames(CustomSaveEditorActivity activity) {
        activity.frameList = "dark".equals(activity.themeMode) ? SessionUtilsKt.loadDarkFrames(activity) : SessionUtilsKt.loadLightFrames(activity);
    }

    public static void loadPoliticalFrames(CustomSaveEditorActivity activity) {
        activity.politicalFrameList = "dark".equals(activity.themeMode) ? SessionUtilsKt.loadPoliticalDarkFrames(activity) : SessionUtilsKt.loadPoliticalLightFrames(activity);
    }

    /** No stored frame list: the profile's frames are asked for again. */
    public void loadCustomFrames() {
        requestFrames(true);
    }

    public void showBusinessFrames() {
        loadBusinessFrames(this);
        showFrameList(frameList, false, true);
    }

    public void showPoliticalFrames() {
        loadPoliticalFrames(this);
        showFrameList(politicalFrameList, true, true);
    }

    /**
     * The frames of the profile, stored or asked for: with a stored list the design's frame data
     * is read (FrameDataLoadCallback shows the list), else the profile's frames are fetched and
     * stored (SaveFrameListsCallback, political: SaveEditorResultHandler).
     */
    public void loadFrameLists() {
        String stored = preferenceStore.getString("normal".equals(frameMode) ? "dynamic_frame_list_light" : "dynamic_political_frame_list_light", null);
        String frameId = template == null || template.getTemplate_id() == null ? "" : String.valueOf(template.getTemplate_id());
        if (stored != null && !stored.isEmpty() && !frameId.isEmpty() && !"null".equals(frameId)) {
            SaveEditorDismissCallback done = new SaveEditorDismissCallback(this);
            ApiClient.enqueue(ApiClient.getRestApis().testFramejson(token, "Custom", frameId), new FrameDataLoadCallback(this), done, done);
        } else {
            requestFrames(false);
        }
    }

    private void requestFrames(boolean loader) {
        String business = preferenceStore.getString("normal".equals(frameMode) ? "current_business" : "current_political_business", null);
        String size = preferenceStore.getString("default_image_size_id", null);
        if (business == null || size == null) {
            return;
        }
        if (loader) {
            setCustomDialogVisible(true);
        }
        if ("normal".equals(frameMode)) {
            ApiClient.enqueue((retrofit2.Call<app.model.DynamicFrameListResponse>) com.obbelio.app.api.RestApis.Defaults.getFramesWithDefaults(
                            ApiClient.getRestApis(), token, null, business, size, 6),
                    new SaveFrameListsCallback(this, loader), new ConditionalDismissCallback(this, loader), new SaveEditorCallback3(this, loader));
        } else {
            ApiClient.enqueue((retrofit2.Call<app.model.DynamicFrameListResponse>) com.obbelio.app.api.RestApis.Defaults.getFramesWithDefaults(
                            ApiClient.getRestApis(), token, "Photo", business, size, 2),
                    new SaveEditorResultHandler(this, loader), new ConditionalHideAction(this, loader), new SaveEditorHideTask(this, loader));
        }
    }

    /** The frames list; with none, the user asked for them is sent to add business details. */
    private void showFrameList(ArrayList<DynamicFrameListItem> list, boolean political, boolean asked) {
        RecyclerView recycler = (RecyclerView) businessRecycler;
        if (list == null || list.isEmpty()) {
            recycler.setAdapter(null);
            if (!asked) {
                return;
            }
            new AlertDialog.Builder(this, R.style.AlertDialogTheme).setMessage(R.string.se_frames_missing)
                    .setPositiveButton(R.string.se_go_to_business, political ? new SaveEditorClickListener2(this, 3) : new SaveEditorClickListener2(this, 0))
                    .setNegativeButton(android.R.string.cancel, null).show();
            return;
        }
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(new app.adapter.FrameAdapter2(this, list));
    }

    /**
     * A frame picked from the list goes on the design: the frame applied before is taken off (its
     * views removed after this pass, DeferredViewRemover for a business's, RemoveViewRunnable2 for
     * a political profile's), and the new frame's picture and elements are placed (the design keeps
     * its picture).
     */
    @Override
    public void onFrameSelected(int position, DynamicFrameListItem frame) {
        boolean political = !"normal".equals(frameMode);
        for (int index : frameViews) {
            runOnUiThread(political ? new RemoveViewRunnable2(this, index, 0) : new DeferredViewRemover(this, index, 0));
        }
        frameViews.clear();
        int first = childViewInfos.size();
        CustomChooseFramePhotoActivityNew.placeDesign(canvasLayout, frame, childViewInfos, canvasLayout.getWidth(), canvasFrame.getLayoutParams().height);
        for (int i = first; i < childViewInfos.size(); i++) {
            frameViews.add(i);
            listenTo(childViewInfos.get(i).getView());
        }
        template.setFrame_image(frame.getFrame_image());
        showFrame();
        elementAdapter.refresh(false);
    }

    /** The frame picked here over the design's own picture where it has one (frameImage's foreground), else over its list picture. */
    private void showFrame() {
        String frame = valueOr(template.getFrame_image(), "");
        if (imageUrl.equals(template.getThumbnail_image())) {
            Glide.with(this).load(frame).into(frameImage);
        } else if (!frame.equals(template.getThumbnail_image())) {
            Glide.with(this).load(frame).into(frameOver);
        }
    }

    /** The frame picked here, drawn over the design's own picture. */
    private final com.bumptech.glide.request.target.CustomTarget<android.graphics.drawable.Drawable> frameOver = new com.bumptech.glide.request.target.CustomTarget<android.graphics.drawable.Drawable>() {
        @Override
        public void onResourceReady(android.graphics.drawable.Drawable frame, com.bumptech.glide.request.transition.Transition<? super android.graphics.drawable.Drawable> transition) {
            frameImage.setForeground(frame);
        }

        @Override
        public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
            frameImage.setForeground(placeholder);
        }
    };

    /** Moves the selected element one step: incrX, decX, incrY or decY. */
    public void nudgeSelectedView(String direction) {
        int index = findSelectedIndex();
        if (index < 0) {
            return;
        }
        View child = canvasLayout.getChildAt(index);
        switch (direction) {
            case "incrX": child.setX(child.getX() + 2); break;
            case "decX": child.setX(child.getX() - 2); break;
            case "incrY": child.setY(child.getY() + 2); break;
            case "decY": child.setY(child.getY() - 2); break;
            default: break;
        }
    }

    /** A design saved to the template database: the layer list is read again. */
    public void onTemplateSaved(long id, Object database) {
        elementAdapter.refresh(false);
        setCustomDialogVisible(false);
    }

    /** Shows the edited picture under the design. */
    public void processBitmap(String name, String path, Bitmap bitmap, String tag) {
        Glide.with(this).clear(previewImage);
        editedBitmap = bitmap;
        previewImage.setImageBitmap(bitmap);
        frameImage.setBackground(null); // the picture is the ground now, in place of a colour over it
        savedPath = path;
        setCustomDialogVisible(false);
    }

    /** False when the picture could not be written whole. */
    public static boolean saveBitmapToCache(CustomSaveEditorActivity activity, Bitmap bitmap) {
        activity.cacheImageFile = new File(activity.getCacheDir(), "uploadImage.jpg");
        try (FileOutputStream out = new FileOutputStream(activity.cacheImageFile)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The light or dark theme button shows which one is chosen. */
    public void selectThemeButton() {
        View light = findViewById(R.id.lightButton);
        View dark = findViewById(R.id.darkButton);
        light.setBackgroundResource("light".equals(themeMode) ? R.color.background_selected : R.color.background_deselected);
        dark.setBackgroundResource("dark".equals(themeMode) ? R.color.background_selected : R.color.background_deselected);
    }

    public void setLoading(boolean visible) {
        setCustomDialogVisible(visible);
    }

    public void setSelectedShadowColor(int color) {
        shadowColor = color;
        int index = findSelectedIndex();
        if (index >= 0 && canvasLayout.getChildAt(index) instanceof TextStickerView) {
            TextStickerView text = (TextStickerView) canvasLayout.getChildAt(index);
            if (text.getTextShadowProg() == 0) {
                text.setTextShadowProg(5); // as the first commit's shadow bar, moved to 5 by a colour picked at 0
            }
            text.setTextShadowColor(color);
        }
    }

    public void setViewMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    /** The social panel: the bar's icons on or off, with or without names, their colours. */
    public void setupOptionViews() {
        bottomPanel.setVisibility(View.VISIBLE);
    }

    /** The profile's frames are stored (SaveFrameListsCallback): the frames list holds them. */
    public void showBusinessPrompt() {
        selectThemeButton();
        loadBusinessFrames(this);
        showFrameList(frameList, false, false);
    }

    /** The overlay over the design's picture (an effect), at the opacity its bar gives. */
    public static void showPreviewImage(CustomSaveEditorActivity activity, int resId) {
        activity.overlayImage.setImageResource(resId);
        activity.overlayImage.setImageAlpha(activity.opacityBar.getProgress());
    }

    /** The backgrounds (progressDialog2): search, categories, pages; gallery, camera, colour, gradient. */
    public static void showBackgroundDialog(CustomSaveEditorActivity activity) {
        activity.imageItems = activity.helperItemsList;
        activity.backgroundList = activity.backgroundItemsList;
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_background_list, null);
        activity.backgroundsList = layout.findViewById(R.id.rcvBackgrounds);
        activity.viewPager = layout.findViewById(R.id.vp_backgrounds);
        layout.findViewById(R.id.iv_close).setOnClickListener(new CustomSaveEditorClickListener(activity, 20));
        layout.findViewById(R.id.linearColor).setOnClickListener(new EditorClickListener6(activity, 18));
        layout.findViewById(R.id.linearGallery).setOnClickListener(new CustomSaveEditorClickListener(activity, 21));
        layout.findViewById(R.id.linearCamera).setOnClickListener(new EditorClickListener6(activity, 19));
        layout.findViewById(R.id.linearGradient).setOnClickListener(new CustomSaveEditorClickListener(activity, 22));
        ((android.widget.EditText) layout.findViewById(R.id.et_search_background)).addTextChangedListener(new SaveEditorSearchWatcher(activity));
        activity.frameAdapter = new SubCategoryAdapter(activity, activity.imageItems);
        activity.backgroundsList.setAdapter(activity.frameAdapter);
        activity.backgroundsPagerAdapter = activity.new BackgroundsPagerAdapter();
        activity.viewPager.setAdapter(activity.backgroundsPagerAdapter);
        activity.viewPager.addOnPageChangeListener(new ViewPagerSelectionListener(activity));
        activity.progressDialog2 = activity.showListDialog(layout);
    }

    /** The graphics (graphicsDialog): search, categories, pages. */
    public static void showGraphicsDialog(CustomSaveEditorActivity activity) {
        activity.graphicsOpen = true;
        activity.backgroundList2 = activity.categoryList;
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_graphics_list, null);
        activity.fontRecycler = layout.findViewById(R.id.rcvGraphics);
        activity.graphicsPager = layout.findViewById(R.id.vp_graphics);
        layout.findViewById(R.id.iv_close).setOnClickListener(new EditorClickListener6(activity, 20));
        ((android.widget.EditText) layout.findViewById(R.id.et_search_graphics)).addTextChangedListener(new SaveEditorSearchWatcher2(activity));
        activity.fontTypefaceHolder = new GraphicListAdapter(activity, activity.layerList);
        activity.fontRecycler.setAdapter(activity.fontTypefaceHolder);
        activity.loadTask = activity.new StickerPagerAdapter();
        activity.graphicsPager.setAdapter(activity.loadTask);
        activity.graphicsPager.addOnPageChangeListener(new PageSelectionListener2(activity));
        activity.graphicsDialog = activity.showListDialog(layout);
    }

    /** The stickers (progressDialog): search, categories, pages. */
    public static void showStickersDialog(CustomSaveEditorActivity activity) {
        activity.graphicsOpen = false;
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_stickers_list, null);
        activity.colorRecyclerView = layout.findViewById(R.id.rcvStickers);
        activity.stickerPager = layout.findViewById(R.id.vp_stickers);
        layout.findViewById(R.id.iv_close).setOnClickListener(new EditorClickListener6(activity, 17));
        ((android.widget.EditText) layout.findViewById(R.id.et_search)).addTextChangedListener(new SearchTextWatcher3(activity));
        activity.colorAdapter = new SubCategoryAdapter2(activity, activity.frameCategories);
        activity.colorRecyclerView.setAdapter(activity.colorAdapter);
        activity.loadTask = activity.new StickerPagerAdapter();
        activity.stickerPager.setAdapter(activity.loadTask);
        activity.stickerPager.addOnPageChangeListener(new PagerSelectionListener(activity));
        activity.progressDialog = activity.showListDialog(layout);
    }

    private Dialog showListDialog(View layout) {
        Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_Translucent);
        dialog.setContentView(layout);
        android.view.WindowManager.LayoutParams size = new android.view.WindowManager.LayoutParams();
        size.copyFrom(dialog.getWindow().getAttributes());
        size.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        size.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(size);
        dialog.show();
        return dialog;
    }

    /** A picture for the design's photo: camera or gallery. */
    private void showPhotoDialog() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_camera_gallery);
        dialog.findViewById(R.id.linearCamera).setOnClickListener(new SaveOptionClickListener(this, dialog, 1));
        dialog.findViewById(R.id.linearGallery).setOnClickListener(new SaveEditorClickListener(this, dialog, 1));
        dialog.show();
    }

    /** Download: the design as a template (kept on this device) or as a large picture. */
    private void showDownloadDialog() {
        hideEditBorders();
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.save_dialog);
        dialog.findViewById(R.id.btn_template).setOnClickListener(new SaveOptionClickListener(this, dialog, 2));
        dialog.findViewById(R.id.btn_image).setOnClickListener(new SaveEditorClickListener(this, dialog, 2));
        dialog.show();
    }

    /** A background category tapped: its page shows. */
    @Override
    public void onBackgroundSelected(int position, BackgroundListItem item) {
        viewPager.setCurrentItem(position);
    }

    /** A background picked: the dialog closes and the picture becomes the design's. */
    @Override
    public void onBackgroundSelected(Object item) {
        app.model.BackgroundItem background = (app.model.BackgroundItem) item;
        progressDialog2.dismiss();
        setCustomDialogVisible(true);
        Glide.with(this).asBitmap().load(background.getImage()).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap picture, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                new SaveBitmapSuspend(picture, CustomSaveEditorActivity.this, "Background", background.getImage(), "",
                        new Ref.ObjectRef<>(), new Ref.ObjectRef<>()).invoke();
            }

            @Override
            public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
            }
        });
    }

    /** A sticker category tapped: its page shows. */
    @Override
    public void onStickerCategorySelected(int position, StickerListItem item) {
        stickerPager.setCurrentItem(position);
    }

    /** A sticker picked: the dialog closes and the sticker is loaded onto the design. */
    @Override
    public void onLogoSelected(Object item) {
        app.model.StickerItem sticker = (app.model.StickerItem) item;
        progressDialog.dismiss();
        new ImageLoadTask(sticker.getImage(), "sticker" + sticker.getId()).execute();
    }

    /** A graphic category tapped: its page shows. */
    @Override
    public void onGraphicSelected(int position) {
        graphicsPager.setCurrentItem(position);
    }

    /** A graphic picked: the dialog closes and the graphic is loaded onto the design. */
    @Override
    public void graphicItemSelected(app.model.GraphicItem item) {
        graphicsDialog.dismiss();
        new GlideProgressTask(item.getImage(), "graphic" + item.getId()).execute();
    }

    /** A font style picked (the font style dialog): the chosen text takes it. */
    @Override
    public void onFontSelected(Object item) {
        applyFont(((FontTypeList) item).getName());
        alertDialog.dismiss();
    }

    /** The colour picker's colour (CustomSaveEditorClickListener 12): the chosen element takes it. */
    @Override
    public void onColorSelected(int dialogId, int color) {
        applyColorToSelected(color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    public static void showPermissionDialog(CustomSaveEditorActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_required)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void stickerScrollView(View view) {
        View scroll = findViewById(R.id.scrollContainer);
        if (view != null) {
            scroll.scrollTo(view.getLeft(), 0);
        }
    }

    /** The colour of the social bar's icons (the picker opens on it next time). */
    public static void tintToolIcons(CustomSaveEditorActivity activity, int color) {
        activity.backdropColor = color;
        for (ImageView icon : new ImageView[]{activity.facebookIcon, activity.instagramIcon, activity.backgroundImage2, activity.backgroundImage3, activity.linkedinIcon}) {
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /** The opacity of the effects' overlay, from its bar. */
    public static void updateBrightness(CustomSaveEditorActivity activity) {
        activity.overlayImage.setImageAlpha(activity.opacityBar.getProgress());
    }

    /** The colour of the social bar's names (the picker opens on it next time). */
    public static void updateInsertIndex(CustomSaveEditorActivity activity, int color) {
        activity.highlightColor = color;
        for (View name : new View[]{activity.headerText, activity.footerText1, activity.footerText, activity.footerText3, activity.secondaryText}) {
            ((TextView) name).setTextColor(color);
        }
    }

    public void updateAudioProgress() {
        updatePlaybackProgress();
    }

    public void updatePlaybackProgress() {
        if (mediaPlayer != null && audioProgressBar != null) {
            audioProgressBar.setMax(mediaPlayer.getDuration());
            audioProgressBar.setProgress(mediaPlayer.getCurrentPosition());
        }
    }

    /** A sticker picked from the lists: loaded by Glide, then saved under cacheKey.png. */
    public class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        public final String imageUrl;
        public final String cacheKey;

        public ImageLoadTask(String imageUrl, String cacheKey) {
            this.imageUrl = imageUrl;
            this.cacheKey = cacheKey;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Glide.with(CustomSaveEditorActivity.this).asBitmap().load(imageUrl)
                    .listener(new SaveEditorLoadListener(CustomSaveEditorActivity.this, this)).submit();
            return null;
        }
    }

    /** A graphic picked from the lists: loaded with the progress dialog, then saved under tag.png. */
    public class GlideProgressTask extends AsyncTask<Void, Void, Void> {
        public final String imageUrl;
        public final String tag;

        public GlideProgressTask(String imageUrl, String tag) {
            this.imageUrl = imageUrl;
            this.tag = tag;
        }

        @Override
        protected void onPreExecute() {
            setCustomDialogVisible(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            Glide.with(CustomSaveEditorActivity.this).asBitmap().load(imageUrl)
                    .listener(new SaveBitmapLoadListener(CustomSaveEditorActivity.this, this)).submit();
            return null;
        }
    }

    /** One image of the design uploaded to the server; fileLabel is the component's order. */
    public class ImageUploadTask extends AsyncTask<Void, Void, Void> {
        public final File file;
        public final String fileLabel;

        public ImageUploadTask(File file, String fileLabel) {
            this.file = file;
            this.fileLabel = fileLabel;
        }

        @Override
        protected Void doInBackground(Void... params) {
            RequestBody tokenBody = RequestBody.Companion.create(token, MediaType.Companion.parse("text/plain"));
            okhttp3.MultipartBody.Part filePart = okhttp3.MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(file, MediaType.parse("image/*")));
            ApiClient.enqueue(ApiClient.getRestApis().uploadImage(tokenBody, filePart),
                    new StickerUpdateHandler(CustomSaveEditorActivity.this, this, tokenBody),
                    new ConditionalHideAction(CustomSaveEditorActivity.this, true),
                    new SaveEditorHideTask(CustomSaveEditorActivity.this, true));
            return null;
        }
    }

    public class SaveBitmapTask extends ImageUploadTask {
        public SaveBitmapTask(File file, String fileLabel) {
            super(file, fileLabel);
        }
    }

    /** Applies the background colour that ColorPickHandler keeps (as hex in colorType). */
    public class ApplyColorTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            applyBackgroundColor((int) Long.parseLong(colorType, 16));
        }
    }

    /** The fonts of the Controls panel, read once (EditorClickListener6 8); a pick applies one (FontSelectListener). */
    public class FontLoadTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            return getResources().getStringArray(R.array.txtfont_english_all);
        }

        @Override
        protected void onPostExecute(String[] fonts) {
            fontAdapter = new FontRecyclerAdapter(CustomSaveEditorActivity.this, "Abc", fonts);
            fontAdapter2 = fontAdapter;
            fontGrid.setAdapter(fontAdapter);
        }
    }

    /** The watermark on the design (CustomSaveEditorClickListener 6 turns it on; off clears it). */
    public class WatermarkTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            isSaved = true;
            cameraLayout.setBackgroundResource(R.drawable.thumb_watermark);
        }
    }

    /** Reloads the frames of the current business or political profile, in the chosen look. */
    public class TemplateTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if ("normal".equals(frameMode)) {
                showBusinessFrames();
            } else {
                showPoliticalFrames();
            }
        }
    }

    /** One page per background category, each a list of its backgrounds. */
    public class BackgroundsPagerAdapter extends ListPagerAdapter {
        @Override
        public int getCount() {
            return backgroundList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return page(container, R.layout.layout_background_list_item, R.id.rcvBackgroundsItem,
                    new app.adapter.BackgroundListAdapter(CustomSaveEditorActivity.this, backgroundList.get(position).getBackgrounds()));
        }
    }

    /** One page per sticker category (or, with the graphics open, graphic category), each a list of its pictures. */
    public class StickerPagerAdapter extends ListPagerAdapter {
        private final boolean graphics = graphicsOpen;

        @Override
        public int getCount() {
            return graphics ? backgroundList2.size() : colorItems2.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (graphics) {
                return page(container, R.layout.layout_graphics_list_item, R.id.rcvGraphicsItem,
                        new app.adapter.BackgroundListAdapter2(CustomSaveEditorActivity.this, backgroundList2.get(position).getGraphics()));
            }
            return page(container, R.layout.layout_stickers_list_item, R.id.rcvStickersItem,
                    new app.adapter.StickerAdapter2(CustomSaveEditorActivity.this, colorItems2.get(position).getStickers()));
        }
    }

    public abstract class ListPagerAdapter extends PagerAdapter {
        Object page(ViewGroup container, int layoutId, int listId, RecyclerView.Adapter<?> adapter) {
            View page = getLayoutInflater().inflate(layoutId, container, false);
            RecyclerView list = page.findViewById(listId);
            list.setAdapter(adapter);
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
