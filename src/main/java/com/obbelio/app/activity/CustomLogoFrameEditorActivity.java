/*
 * Edits a logo on a canvas. The launching intent supplies the logo picture's path, id and size,
 * and the picture becomes the canvas background. The user can then add texts, stickers, graphics
 * and their own icons, pick a light or dark frame, style a social bar, change the background, and
 * play a song. onCreate reads preferences and the intent, binds the views, and wires each button
 * to a listener class, passing an action number. Results from other screens come back through
 * onActivityResult, routed by the request-code fields. The listener classes share the many public
 * fields as common state. A canvas child counts as selected when its border is visible. Saving
 * runs LogoFrameRunnable 7 on a worker thread.
 */
package com.obbelio.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.adapter.BackgroundListAdapter;
import app.adapter.BackgroundListAdapter2;
import app.adapter.CategoryAdapter2;
import app.adapter.GraphicListAdapter;
import app.adapter.GraphicPostAdapter;
import app.adapter.StickerAdapter2;
import app.adapter.SubCategoryAdapter;
import app.adapter.SubCategoryAdapter2;
import app.db.BitmapUtil;
import app.db.ComponentList;
import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.editor.view.ResizableStickerViewNew;
import app.listeners.CheckedLayoutListener;
import app.listeners.EditorClickListener7;
import app.listeners.EditorHelper;
import app.listeners.UploadClickListener;
import app.listeners.ClickDispatcher;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import app.listeners.FramePageChangeListener7;
import app.listeners.FrameCheckListener;
import app.listeners.FrameSelectionListener;
import app.listeners.FrameSetupAction;
import app.listeners.LogoDialogClickListener;
import app.listeners.LogoEditorDialogClickListener;
import app.listeners.LogoFrameBackgroundListener;
import app.listeners.LogoFrameClickListener;
import app.listeners.LogoFrameRunnable;
import app.listeners.LogoFrameRunnable2;
import app.listeners.LogoFrameSelectListener;
import app.listeners.LogoFrameTintToggleListener;
import app.listeners.LogoImageLoadListener;
import app.listeners.LogoPageChangeListener;
import app.listeners.LogoPageChangeListener2;
import app.listeners.LogoViewRemover;
import app.listeners.MediaPreparedListener;
import app.listeners.SelectedItemHandler;
import app.listeners.ToggleTintClickListener;
import app.model.BackgroundItem;
import app.model.BackgroundListItem;
import app.model.CustomViewClass;
import app.model.DynamicFrameListItem;
import app.model.FileListItem;
import app.model.FontTypeList;
import app.model.GraphicItem;
import app.model.GraphicListItem;
import app.model.StickerItem;
import app.model.StickerListItem;
import app.picker.BackgroundAdapter;
import app.picker.FontRecyclerAdapter;
import app.picker.FrameAdapter;
import app.picker.GridTouchListener;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import kotlin.jvm.internal.Ref;
import uz.shift.colorpicker.LineColorPicker;

/**
 * The logo maker: a logo template (from SelectLogoCategoryImageActivity) in the editor with the
 * current business's frames, text, stickers, graphics and a background; saving goes through the
 * logo's save screen (CustomChooseFramePhotoActivityNewLogo).
 */
public final class CustomLogoFrameEditorActivity extends BaseActivity implements v4.ActionListener, v4.ShadowChangeListener,
        v4.BackgroundListener, v4.ActivityCallback, v4.AlphaChangeListener, v4.FontCallback, v4.StickerListener,
        v4.BorderChangeListener, TextStickerView.TextComponentListener, ColorPickerDialogListener {
    /** Static holders read by the listeners' decompiled class-init reads. */
    public static final class Constants {
        /**
         * Starts at 0; nothing in this class writes it.
         */
        public static int value = 0;
    }

    public static final class DefaultsTask {
        /**
         * The class's only member, a compile-time constant of 0.
         */
        public static final int MAX_ITEMS = 0;
    }

    /**
     * Empty until something else in the editor assigns a tag.
     */
    public String activeTag = "";
    public View addFrameLayout;
    public View addFramePanel;
    public View addLogoLayout;
    public View addTextLayout;
    public Dialog alertDialog;
    public ProgressBar alphaBar;
    public ViewPager applyBitmapFrame;
    public GraphicListAdapter graphicListAdapter;
    public boolean audioInitialized;
    public View audioLayout;
    public View audioPanel;
    public boolean audioReady;
    public View backButtonSecondary;
    public Bitmap backgroundBitmap;
    /**
     * Boxed flag; processBitmap sets it to true whenever a new background is shown under the logo.
     */
    public Boolean backgroundChanged = false;
    public View backgroundColorLayout;
    public ArrayList<BackgroundListItem> backgroundGroups = new ArrayList<>();
    public ImageView backgroundImage;
    public ArrayList<BackgroundListItem> backgroundItems2 = new ArrayList<>();
    public ViewPager backgroundPager;
    public String backgroundProfile = "";
    public RecyclerView backgroundRecycler;
    public boolean backgroundSet;
    /**
     * Four names, one page each in the text background list built by BackgroundAdapter in
     * onCreate.
     */
    public String[] backgroundTexts = {"btxt0", "btxt1", "btxt2", "btxt3"}; // the text backgrounds of the element's tools
    public String backgroundType = "";
    public String backgroundValue = "";
    public SubCategoryAdapter backgroundsAdapter;
    public BackgroundsPagerAdapter backgroundsPagerAdapter;
    public int bgAlpha;
    public SeekBar bgAlphaSeekBar;
    public int bgColor;
    /**
     * Boxed and starts at 0, so it never reads as null unless it is later assigned null.
     */
    public Integer bgColorValue = 0;
    public String bgDrawable = "";
    public View bgRecycler;
    /**
     * Static, so it belongs to the class and outlives any single editor instance; every open
     * editor sees the same value.
     */
    public static Bitmap bitmap;
    public View bitmapFrame;
    /**
     * Defaults to 1080 but is replaced in onCreate by the intent's image_height, or 1080 if that
     * is missing or not a number. FontLoadTask uses it as the height of a colour background.
     */
    public Integer bitmapHeight = 1080;
    public Integer bitmapWidth = 1080;
    public LinearLayout bizInfoLayout;
    public SeekBar blurSeekBar;
    public int borderColor;
    public ArrayList<StickerListItem> borderItems = new ArrayList<>();
    public int borderWidth;
    public LinearLayout bottomBar;
    public View bottomDivider;
    public LinearLayout bottomLayout;
    public View bottomLayout2;
    public RelativeLayout bottomPanel;
    public View bottomPanelLayout;
    public RecyclerView bottomRecycler;
    public View bottomToolbar;
    public View businessInfoLayout;
    public String businessType = "";
    /**
     * Static and shared across instances; showBackgroundRemovePreview stores the decoded picked
     * picture here before opening the preview.
     */
    public static Bitmap cachedBitmap1;
    public static Bitmap cachedBitmap2;
    public static Bitmap cachedBitmap4;
    public View cancelPanel;
    public View canvasContainer;
    public String canvasHeightText = "";
    public ViewGroup canvasLayout;
    public String canvasWidthText = "";
    public View captionTextView;
    public View checkImage;
    public float civHeight;
    public float civWidth;
    public CategoryAdapter2 colorAdapter2;
    public String colorHex = "";
    public ArrayList<GraphicListItem> colorList = new ArrayList<>();
    public String colorMode = "";
    public View colorPanel2;
    /**
     * Checked in onActivityResult: the crop result is written to the cache and then copied into
     * the own-icon folder.
     */
    public int colorRequestCode = 9081; // the crop screen's answer for My icons' picture
    public int[] colorSwatches;
    public int cornerRadius;
    /**
     * Points to the same PreferenceStore object as prefs (set in onCreate); the preview reads
     * available_credits from it.
     */
    public PreferenceStore creditsStore;
    public float cropBottom;
    public float cropHeight;
    public float cropRight;
    public float cropScale;
    public String currentImageUrl = "";
    public String currentOrder = "";
    public String currentPath = "";
    /**
     * Replaced by selectFrame each time a frame is chosen; pageModel points to the same item.
     */
    public DynamicFrameListItem currentTemplate = new DynamicFrameListItem();
    public String currentText = "";
    public String currentValue = "";
    public Dialog customDialog;
    public View darkButton;
    public View darkFrameView;
    public View dateTextView;
    public Integer downloadCategory = 0;
    public Integer downloadType = 0;
    public String duration = "";
    public View effectsLayout;
    public boolean facebookEnabled;
    public ImageView facebookIcon;
    public ImageView facebookIconView;
    public View facebookNameView;
    public boolean facebookToggled;
    public int finalHeight;
    public int finalWidth;
    public int fixedValue;
    public SubCategoryAdapter2 fontAdapter;
    public FontRecyclerAdapter fontAdapter2;
    public ArrayList<StickerListItem> fontList = new ArrayList<>();
    public ArrayList<GraphicListItem> fontList2 = new ArrayList<>();
    public View fontTab;
    public Typeface fontTypeface;
    public View footerTextView;
    public static Bitmap frameBitmap;
    public String frameCategory = "";
    public int frameHeight;
    public Integer frameIndex = 0;
    /**
     * Filled by refreshFrames from the stored light or dark frames; templates refers to this same
     * list object.
     */
    public ArrayList<DynamicFrameListItem> frameList = new ArrayList<>();
    public String frameMode = "";
    public String frameName = "";
    public View framePanelLayout;
    public String frameRatio = "1:1";
    public RecyclerView frameRecycler;
    public RecyclerView frameRecycler2;
    public boolean frameSelected;
    public View frameTextB;
    /**
     * refreshFrames loads dark frames only for the exact value "dark"; any other value loads the
     * light ones.
     */
    public String frameTheme = "light";
    /**
     * Set in onCreate to LogoFrameRunnable 5; onTouchUp removes any pending run of it from
     * handler, so it must be the same object that was posted.
     */
    public Runnable frameTouchListener;
    public String frameType = "light";
    public int frameWidth;
    public boolean framesLoading;
    /**
     * The gallery pick from the Background dialog; its returned URI string is loaded as the
     * background.
     */
    public int galleryRequestCode = 9075;
    public ArrayList<FontTypeList> getTextSizeScale = new ArrayList<>();
    public int gradientAngle;
    public int[] gradientColors;
    public GradientDrawable.Orientation gradientOrientation;
    public GradientDrawable.Orientation gradientOrientation2;
    public int gradientRadius;
    public String gradientType = "";
    public RecyclerView.Adapter graphicAdapter;
    public ArrayList<FileListItem> graphicList = new ArrayList<>();
    public RecyclerView graphicsList;
    public GraphicsPagerAdapter graphicsPagerAdapter;
    public GuidelineImageView guidelineView;
    /**
     * Null until updatePlaybackTime first runs; it then points to handler, so the ticker runs on
     * the main looper.
     */
    public Handler handler2;
    public Boolean hasChanges = false;
    public boolean hasChanges2;
    public boolean hasCustomBackground;
    public View headerText;
    /**
     * FontLoadTask puts "#" in front of this value and parses it, so it must hold 6 or 8 hex
     * digits without the "#". Anything else makes Color.parseColor throw IllegalArgumentException.
     */
    public String hexColor = "";
    public ProgressBar hueSeekBar;
    public RadioButton iconWithNameButton;
    /**
     * The camera's output file; a camera result is used only when this is non-null, because that
     * result carries no intent data.
     */
    public File imageFile;
    public String imagePath = "";
    public Dialog imagePickerDialog;
    public int imageRequestCode;
    public Integer imageType = 0;
    public boolean instagramEnabled;
    public ImageView instagramIcon;
    public ImageView instagramIconView;
    public View instagramNameView;
    public boolean instagramSelected;
    public boolean isDirty;
    public boolean isEditingExisting;
    public String jsonType = "";
    public LinearLayout leftLayout;
    public View lightFrameView;
    public boolean linkedinEnabled;
    public ImageView linkedinIcon;
    public ImageView linkedinIconView;
    public View linkedinNameView;
    public boolean linkedinToggled;
    public StickersPagerAdapter loadTask;
    /**
     * Attached in onCreate to the canvas, the logo view and the container; save() deactivates it
     * before starting the save thread.
     */
    public ComponentList loader;
    public Dialog loadingDialog;
    public Dialog loadingDialog2;
    public View loadingOverlay;
    public AppCompatImageView logoImage;
    public View logoImage2;
    public int textRequestCode = 9077; // TextActivity's request code (the Text tab)
    public int maxStickers = 9079; // the Background dialog's camera picture
    public int photoPickRequestCode = 9078; // the Photo tab's gallery pick
    public MediaPlayer mediaPlayer;
    public int midProgress;
    public int minScale;
    public int minSize = 9080; // the crop screen's answer for the Photo tab's picture
    public int minSize2;
    public View movableView;
    public ProgressBar musicSeekBar;
    /** The song's time in its panel. */
    public TextView audioTimeText;
    public Integer nextOrder = 0;
    public SeekBar opacityBar;
    public SeekBar opacitySeekBar;
    public View optionsLayout;
    public float originalY;
    public String outputUri = "";
    /**
     * Rebuilt in onResume with each frame part whose order is 100 or more; LogoViewRemover is
     * given indexes into this list.
     */
    public ArrayList<CustomViewClass> overlayItems = new ArrayList<>();
    public RecyclerView.Adapter ownIconsAdapter;
    public DynamicFrameListItem pageModel;
    public ViewPager pager;
    public int pendingIndex;
    /**
     * A gallery pick for My icons; the background-removal preview opens with type "3".
     */
    public int pickImageRequestCode = 9076;
    public PreferenceStore prefs;
    public SharedPreferences.Editor prefsEditor;
    public static Bitmap previewBitmap;
    public String profile = "";
    public Dialog progressDialog;
    public String ratio = "";
    public int requestCodeAudio = 9082; // the song list (the Music tab)
    public int requestCodeSaveStart;
    public int requestCodeSaveText;
    public int savedOffsetY;
    public String savedPath = "";
    public int screenHeight;
    public int screenOffsetY;
    public float screenWidth;
    public ScrollView scrollView;
    public static Bitmap selectedBitmap;
    public int shadowColor;
    public int shadowRadius;
    public static Bitmap sharedBitmap;
    /**
     * Starts true; nothing in this class sets it to false.
     */
    public boolean shouldFetchFrames = true;
    public SeekBar sizeBar;
    public Animation slideAnimation;
    public Animation slideAnimation2;
    public int socialColor;
    public TextView socialShowIconText;
    public int socialTextColor;
    public ArrayList<DynamicFrameListItem> stickerItems = new ArrayList<>();
    public View stickerPanel;
    public Bitmap tempBitmap;
    public String tempPath = "";
    /**
     * Points to the same list object as frameList after each refreshFrames, so a change through
     * either name shows in both.
     */
    public ArrayList<DynamicFrameListItem> templates = new ArrayList<>();
    public int textColor;
    public String textFont = "";
    public int textSize;
    public String textStyle = "";
    public String thumbnailPath = "";
    public Runnable timeUpdater;
    public View titleText;
    public TextView titleText2;
    public View toolPanel;
    public boolean twitterEnabled;
    public ImageView twitterIcon;
    public ImageView twitterIconView;
    public View twitterNameView;
    public boolean twitterSelected;
    public String userId = "";
    public ViewGroup viewContainer;
    public ArrayList<CustomViewClass> viewItems = new ArrayList<>();
    public boolean youtubeEnabled;
    public ImageView youtubeIcon;
    public ImageView youtubeIconView;
    public View youtubeNameView;
    public boolean youtubeSelected;
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread, even when the
     * post comes from elsewhere.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared in onTouchUp.
     */
    public boolean touchActive;
    /** The Effects tab's overlay over the logo's picture. */
    public ImageView overlayImage;
    /** Whether the social bar shows the names beside its icons (the social toggles read it when tapped). */
    public final Ref.BooleanRef iconWithName = new Ref.BooleanRef();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_logo_frame_editor);
        // prefs and creditsStore are both this one store.
        prefs = new PreferenceStore(this);
        creditsStore = prefs;
        // An editor over the private "MY_PREFS_NAME" file; this is separate from the
        // PreferenceStore above.
        prefsEditor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        // The user token; an empty string if none is stored.
        currentOrder = prefs.getString("user_token", "");
        // Only the exact stored value "political" gives political. Any other value, or a missing
        // key (default "normal"), gives normal.
        businessType = "political".equals(prefs.getString("business_type", "normal")) ? "political" : "normal";
        Intent intent = getIntent();
        // valueOr replaces a missing extra with the fallback. The thumbnail path falls back to the
        // photo path, so a missing thumbnail still shows the photo.
        currentPath = valueOr(intent.getStringExtra("photo_path"), "");
        thumbnailPath = valueOr(intent.getStringExtra("photo_thumbnail_path"), currentPath);
        currentImageUrl = valueOr(intent.getStringExtra("photo_id"), "");
        userId = currentOrder; // the logo's frame data is asked for with the token and the logo's id
        // The frame category is the logo's id, the same value as currentImageUrl.
        frameCategory = currentImageUrl;
        frameMode = valueOr(intent.getStringExtra("isJson"), "");
        imageType = intent.getIntExtra("image_type", 0);
        // parseOr turns a missing or non-numeric extra into 1080. For example, "720" gives 720,
        // while null makes Integer.parseInt throw NumberFormatException, which is caught, giving
        // 1080.
        bitmapHeight = parseOr(intent.getStringExtra("image_height"), 1080);
        bitmapWidth = parseOr(intent.getStringExtra("image_width"), 1080);
        canvasHeightText = String.valueOf(bitmapHeight); // the logo's size, as the save screen and the stickers read it
        canvasWidthText = String.valueOf(bitmapWidth);

        canvasContainer = findViewById(R.id.canvasContainer);
        // bitmapFrame and canvasContainer are the same view under two names.
        bitmapFrame = canvasContainer;
        canvasLayout = findViewById(R.id.canvasLayout);
        backgroundImage = findViewById(R.id.backgroundImage);
        guidelineView = findViewById(R.id.guidelineView);
        scrollView = findViewById(R.id.scrollView);
        bottomDivider = findViewById(R.id.bottomDivider);
        frameRecycler = findViewById(R.id.frameRecycler);
        frameTextB = findViewById(R.id.lightButton); // the light and dark frame buttons, the shown one highlighted
        darkButton = findViewById(R.id.darkButton);
        // The light and dark view fields are the same two buttons under second names.
        lightFrameView = frameTextB;
        darkFrameView = darkButton;
        logoImage = findViewById(R.id.logoImage);
        logoImage2 = findViewById(R.id.logoImage2);
        titleText2 = findViewById(R.id.titleText2);
        // The social bar on the logo: each icon and its name, as the social toggles, the colours and the side options pair them.
        facebookIcon = findViewById(R.id.facebookIcon);
        instagramIcon = findViewById(R.id.instagramIcon);
        linkedinIcon = findViewById(R.id.linkedinIcon);
        twitterIcon = findViewById(R.id.twitterIcon);
        youtubeIcon = findViewById(R.id.youtubeIcon);
        // titleText, headerText, dateTextView, footerTextView and captionTextView hold the five
        // platform name views, in the same platform order as the icons above.
        titleText = findViewById(R.id.facebookName);
        headerText = findViewById(R.id.instagramName);
        dateTextView = findViewById(R.id.linkedinName);
        footerTextView = findViewById(R.id.twitterName);
        captionTextView = findViewById(R.id.youtubeName);
        // The *IconView and *NameView fields are second references to the same icon and name
        // views.
        facebookIconView = facebookIcon;
        instagramIconView = instagramIcon;
        linkedinIconView = linkedinIcon;
        twitterIconView = twitterIcon;
        youtubeIconView = youtubeIcon;
        facebookNameView = titleText;
        instagramNameView = headerText;
        linkedinNameView = dateTextView;
        twitterNameView = footerTextView;
        youtubeNameView = captionTextView;
        bizInfoLayout = findViewById(R.id.bizInfoLayout);
        leftLayout = findViewById(R.id.leftLayout);
        bottomBar = findViewById(R.id.bottomBar);
        bottomLayout = findViewById(R.id.bottomLayout);
        bottomPanel = findViewById(R.id.bottomPanel);
        stickerPanel = findViewById(R.id.stickerPanel);
        bottomPanelLayout = findViewById(R.id.bottomPanelLayout);
        audioPanel = findViewById(R.id.audioPanel);
        musicSeekBar = findViewById(R.id.musicSeekBar);
        audioTimeText = findViewById(R.id.audioTime);
        checkImage = findViewById(R.id.checkImage);
        backButtonSecondary = findViewById(R.id.panelBackButton); // the element's tools' Back
        socialShowIconText = findViewById(R.id.socialShowIconText);
        opacitySeekBar = findViewById(R.id.opacitySeekBar);
        // bgAlphaSeekBar and opacitySeekBar are the same seek bar.
        bgAlphaSeekBar = opacitySeekBar;
        hueSeekBar = findViewById(R.id.hueBar);
        alphaBar = findViewById(R.id.alphaBar);
        // The tool tabs of the bottom bar.
        addFrameLayout = findViewById(R.id.addFrameLayout);
        addTextLayout = findViewById(R.id.addTextLayout);
        addLogoLayout = findViewById(R.id.addLogoLayout);
        audioLayout = findViewById(R.id.audioLayout);
        bottomToolbar = findViewById(R.id.bottomToolbar);
        backgroundColorLayout = findViewById(R.id.backgroundColorLayout);
        businessInfoLayout = findViewById(R.id.businessInfoLayout);
        optionsLayout = findViewById(R.id.optionsLayout);
        bottomLayout2 = findViewById(R.id.bottomLayout2);
        fontTab = findViewById(R.id.fontTab);
        effectsLayout = findViewById(R.id.effectsLayout);
        bgRecycler = findViewById(R.id.bgRecycler);
        framePanelLayout = findViewById(R.id.framePanelLayout);
        colorPanel2 = findViewById(R.id.colorPanel2);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        overlayImage = findViewById(R.id.overlayImage);
        // The panels that the tabs close under these names.
        addFramePanel = framePanelLayout;
        // toolPanel is the loading overlay and cancelPanel is the bottom tools panel, under these
        // other names.
        toolPanel = loadingOverlay;
        cancelPanel = bottomPanel;
        // Slide-out-to-right and slide-in-from-left animations from the platform's own resources.
        slideAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        slideAnimation2 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        loader = new ComponentList();
        // ComponentList gets the canvas, the logo view and the container before any listener can
        // reach it.
        loader.attach(canvasLayout, logoImage, canvasContainer);

        // Each listener class picks its action from the number passed in. The numbers belong to
        // each class, so EditorClickListener7 2 (Light) and LogoFrameClickListener 2 (Dark) are
        // different buttons.
        findViewById(R.id.btnBack).setOnClickListener(new EditorClickListener7(this, 10));
        findViewById(R.id.moreFramesButton).setOnClickListener(new EditorClickListener7(this, 3));
        addFrameLayout.setOnClickListener(new LogoFrameClickListener(this, 9));
        frameTextB.setOnClickListener(new EditorClickListener7(this, 2));
        darkButton.setOnClickListener(new LogoFrameClickListener(this, 2));
        audioLayout.setOnClickListener(new EditorClickListener7(this, 7));
        findViewById(R.id.audioCloseButton).setOnClickListener(new LogoFrameClickListener(this, 6));
        bottomLayout2.setOnClickListener(new LogoFrameClickListener(this, 12)); // Graphics
        optionsLayout.setOnClickListener(new EditorClickListener7(this, 8)); // Social
        businessInfoLayout.setOnClickListener(new EditorClickListener7(this, 9));
        backgroundColorLayout.setOnClickListener(new EditorClickListener7(this, 12));
        bottomToolbar.setOnClickListener(new EditorClickListener7(this, 13));
        effectsLayout.setOnClickListener(new LogoFrameClickListener(this, 11));
        findViewById(R.id.ownIconsTab).setOnClickListener(new LogoFrameClickListener(this, 7));
        findViewById(R.id.addOwnIconButton).setOnClickListener(new LogoFrameClickListener(this, 5));
        addTextLayout.setOnClickListener(new LogoFrameClickListener(this, 8));
        addLogoLayout.setOnClickListener(new LogoFrameClickListener(this, 10));
        fontTab.setOnClickListener(new LogoFrameClickListener(this, 13)); // the font dialog
        logoImage.setOnClickListener(new EditorClickListener7(this, 6));
        logoImage2.setOnClickListener(new EditorClickListener7(this, 20)); // the watermark: the remove-watermark dialog
        findViewById(R.id.saveButton).setOnClickListener(new EditorClickListener7(this, 18));
        // The Social tab's options: the show/hide word, the colours and each platform's toggle.
        socialShowIconText.setOnClickListener(new LogoFrameClickListener(this, 3));
        findViewById(R.id.iconColourButton).setOnClickListener(new LogoFrameClickListener(this, 4));
        findViewById(R.id.nameColourButton).setOnClickListener(new EditorClickListener7(this, 4));
        // One toggle variable is reused for each platform. Two listener classes share the five
        // toggles, each with its own index (0–1 and 0–2), and all get the same iconWithName
        // holder.
        ImageView toggle = findViewById(R.id.facebookToggle);
        toggle.setOnClickListener(new LogoFrameTintToggleListener(this, toggle, iconWithName, 0));
        toggle = findViewById(R.id.linkedinToggle);
        toggle.setOnClickListener(new LogoFrameTintToggleListener(this, toggle, iconWithName, 1));
        toggle = findViewById(R.id.twitterToggle);
        toggle.setOnClickListener(new ToggleTintClickListener(this, toggle, iconWithName, 0));
        toggle = findViewById(R.id.instagramToggle);
        toggle.setOnClickListener(new ToggleTintClickListener(this, toggle, iconWithName, 1));
        toggle = findViewById(R.id.youtubeToggle);
        toggle.setOnClickListener(new ToggleTintClickListener(this, toggle, iconWithName, 2));
        // Its icon-or-name choice (names beside the icons on) and the bar's place on the logo.
        RadioGroup iconOrName = findViewById(R.id.iconRadioGroup);
        iconWithNameButton = findViewById(R.id.iconWithName);
        // The icon-only button is passed in so the listener can compare it with the checked
        // button.
        iconOrName.setOnCheckedChangeListener(new FrameCheckListener(iconWithName, iconOrName, this, findViewById(R.id.iconOnly), 2));
        ((RadioGroup) findViewById(R.id.radioGroupSide)).setOnCheckedChangeListener(new CheckedLayoutListener(this, findViewById(R.id.rbSideLeft),
                iconOrName, findViewById(R.id.rbSideRight), findViewById(R.id.rbSideTopLeft), iconWithName, findViewById(R.id.rbSideTopRight), 2));
        // The tapped text's or picture's tools: Back, Done (the ✓ brings them back), the moves, the colours, the fonts,
        // the text backgrounds and the background remover.
        backButtonSecondary.setOnClickListener(v -> handler.post(new LogoFrameRunnable(this, 1)));
        // Done waits 200 ms before LogoFrameRunnable 2 runs.
        findViewById(R.id.panelDoneButton).setOnClickListener(v -> handler.postDelayed(new LogoFrameRunnable(this, 2), 200L));
        // The ✓ reopens the tools panel and hides itself; onTouchUp does the same.
        checkImage.setOnClickListener(v -> {
            bottomPanel.setVisibility(View.VISIBLE);
            checkImage.setVisibility(View.GONE);
        });
        // Move buttons: left is 15, up is 16, right is 0 and down is 1, all in
        // EditorClickListener7.
        findViewById(R.id.moveLeftButton).setOnClickListener(new EditorClickListener7(this, 15));
        findViewById(R.id.moveUpButton).setOnClickListener(new EditorClickListener7(this, 16));
        findViewById(R.id.moveRightButton).setOnClickListener(new EditorClickListener7(this, 0));
        findViewById(R.id.moveDownButton).setOnClickListener(new EditorClickListener7(this, 1));
        LineColorPicker colorLine = findViewById(R.id.colorLine);
        // Seven fixed colours for the colour row; a pick goes to FrameSelectionListener 0.
        colorLine.setColors(new int[]{Color.BLACK, Color.WHITE, 0xFFF44336, 0xFFFFC107, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0});
        colorLine.setOnColorChangedListener(new FrameSelectionListener(this, 0));
        findViewById(R.id.moreColoursButton).setOnClickListener(new EditorClickListener7(this, 11));
        findViewById(R.id.removeBackgroundButton).setOnClickListener(new EditorClickListener7(this, 19));
        String[] fonts;
        try {
            // Lists the file names in the assets folder "fonts"; if reading fails, the array is
            // empty and the font list shows nothing.
            fonts = getAssets().list("fonts");
        } catch (java.io.IOException e) {
            fonts = new String[0];
        }
        // Each font is previewed with the sample text "Abc".
        fontAdapter2 = new FontRecyclerAdapter(this, "Abc", fonts);
        // horizontalList returns the list so a touch listener can be added; a tap goes to
        // SelectedItemHandler.
        horizontalList(R.id.fontList, fontAdapter2).addOnItemTouchListener(new GridTouchListener(this, new SelectedItemHandler(this)));
        horizontalList(R.id.textBackgroundList, new BackgroundAdapter(this, backgroundTexts))
                .addOnItemTouchListener(new GridTouchListener(this, new LogoFrameBackgroundListener(this)));
        // The overlay thumbnails come from BitmapUtil.groupW; a tap goes to
        // LogoFrameSelectListener.
        horizontalList(R.id.overlayList, new FrameAdapter(this, BitmapUtil.groupW))
                .addOnItemTouchListener(new GridTouchListener(this, new LogoFrameSelectListener(this)));
        // The list starts with no adapter; LoadOwnIconsTask sets one after an icon is saved.
        horizontalList(R.id.ownIconsRecycler, null);
        // Each text and picture put on the logo tells the editor of its touches.
        canvasLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof TextStickerView) {
                    ((TextStickerView) child).setListener(CustomLogoFrameEditorActivity.this);
                } else if (child instanceof ComponentView) {
                    ((ComponentView) child).listener = CustomLogoFrameEditorActivity.this;
                } else if (child instanceof ResizableStickerViewNew) {
                    ((ResizableStickerViewNew) child).listener = CustomLogoFrameEditorActivity.this;
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // Created once so that onTouchUp can remove exactly this instance from the handler.
        frameTouchListener = new LogoFrameRunnable(this, 5);
        hasCustomBackground = !currentPath.isEmpty(); // the logo's own picture

        Glide.with(this).load(currentPath).into(backgroundImage);
        // Runs after the first layout pass; before then the canvas reports 0 for both width and
        // height.
        canvasLayout.post(() -> {
            screenWidth = canvasLayout.getWidth();
            screenHeight = canvasLayout.getHeight();
            frameWidth = canvasLayout.getWidth();
            frameHeight = canvasLayout.getHeight();
        });
        scrollView.post(new LogoFrameRunnable(this, 0)); // the scroll view's place on the screen, once laid out
        // The logo shown whole while the editor sets up its frames.
        showFullScreenLoader(currentPath, thumbnailPath);
        // The 500 ms and 600 ms delays make FrameSetupAction run before LogoFrameReload.
        ToastUtils.runDelayed(500L, new FrameSetupAction(this));
        ToastUtils.runDelayed(600L, new LogoFrameReload(this));
    }

    /**
     * A left-to-right, non-reversed horizontal list with the given adapter; a null adapter leaves
     * the list empty.
     */
    private RecyclerView horizontalList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        return list;
    }

    /** Back with the tapped element's tools open closes them (its Back); otherwise the editor asks before leaving. */
    @Override
    public void onBackPressed() {
        if (bottomPanel.getVisibility() == View.VISIBLE) {
            // Runs LogoFrameRunnable 3 and stops here, so the exit dialog is not shown while the
            // tools are open.
            handler.post(new LogoFrameRunnable(this, 3));
            return;
        }
        // OK runs LogoDialogClickListener 0; Cancel has no listener and only closes the dialog.
        new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogThemeDate)
                .setTitle(R.string.exit_title)
                .setMessage(R.string.logo_exit_message)
                .setPositiveButton(R.string.ok, new LogoDialogClickListener(this, 0))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Back from More frames with the frames changed: the frame's parts (orders from 100) leave the logo, and the
     * business's frames are listed again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read from the store; nothing here clears it.
        if (prefs.getBoolean("is_change_frame")) {
            overlayItems.clear();
            // Only text and component children carry an order. Any other child, or a missing or
            // non-numeric order, counts as 0 and stays. For example, order "120" is collected and
            // "5" is kept.
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View child = canvasLayout.getChildAt(i);
                String order = child instanceof TextStickerView ? ((TextStickerView) child).order
                        : child instanceof ComponentView ? ((ComponentView) child).order : null;
                if (parseOr(order, 0) >= 100) {
                    overlayItems.add(new CustomViewClass(child, parseOr(order, 0)));
                }
            }
            // onResume runs on the UI thread, so runOnUiThread runs each LogoViewRemover at once,
            // in index order.
            for (int i = 0; i < overlayItems.size(); i++) {
                runOnUiThread(new LogoViewRemover(this, i, 0));
            }
            // 500 ms later, LogoFrameRunnable2 3 runs to bring in the new frame's parts.
            handler.postDelayed(new LogoFrameRunnable2(this, 3), 500L);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources; the field is nulled so nothing uses the released
        // player afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onTouchDown(View view) {
        // Runs synchronously within the touch-down callback, while a move is only posted.
        new LogoFrameRunnable(this, 4).run();
    }

    @Override
    public void onTouchMove(View view) {
        handler.post(new LogoFrameRunnable(this, 6));
    }

    /** A text or picture let go: its tools show. */
    @Override
    public void onTouchUp(View view) {
        touchActive = false;
        // Cancels a pending frameTouchListener run queued on handler.
        handler.removeCallbacks(frameTouchListener);
        bottomPanel.setVisibility(View.VISIBLE);
        checkImage.setVisibility(View.GONE);
    }

    /** More colours (the colour dialog): the tapped text's or picture's colour. */
    @Override
    public void onColorSelected(int dialogId, int color) {
        applyColorToSelected(color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /**
     * A text from TextActivity (the Text tab), such as the logo's name, or a gallery picture (the Photo tab), goes on
     * the logo; a gallery or camera picture or a made background (the Background dialog) is the logo's background; a
     * picture added to My icons joins them. The Photo tab's and My icons' pictures go through the background-removal
     * preview and the crop screen first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera and song results are checked before the null-data check because neither of
        // them returns data.
        if (requestCode == maxStickers && resultCode == RESULT_OK && imageFile != null) {
            loadBackground(Uri.fromFile(imageFile).toString()); // the Background dialog's camera picture (its answer has no data)
            return;
        }
        if (requestCode == requestCodeAudio && resultCode == RESULT_OK) {
            playSong(); // the song list's answer has no data
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The text's colour falls back to the last textColor when no tColor extra is sent.
        if (requestCode == textRequestCode && data.getStringExtra("text") != null) {
            TextStickerView text = new TextStickerView(this);
            text.setText(data.getStringExtra("text"));
            text.setTextColor(data.getIntExtra("tColor", textColor));
            canvasLayout.addView(text);
        } else if (requestCode == photoPickRequestCode && data.getData() != null) {
            // Type "1" marks the Photo tab's picture in the preview's listeners.
            showBackgroundRemovePreview(data.getData(), "1");
        } else if (requestCode == minSize) {
            // Writes the crop result to the cache, then ImageLoadTask loads that file onto the
            // canvas under the name photo_ plus the current time in milliseconds.
            new ImageLoadTask(saveBackground(CropActivityTwo.resultBitmap), "photo_" + System.currentTimeMillis()).execute();
        } else if (requestCode == colorRequestCode) {
            // The crop result goes to the cache first, then its file URI is copied into My icons.
            saveOwnIcon(Uri.fromFile(new File(saveBackground(CropActivityTwo.resultBitmap))));
        } else if (requestCode == galleryRequestCode && data.getData() != null) {
            loadBackground(data.getData().toString());
        } else if (requestCode == 4 && CropActivity.currentBitmap != null) {
            processBitmap(valueOr(data.getStringExtra("profile"), ""), saveBackground(CropActivity.currentBitmap), CropActivity.currentBitmap, "");
        } else if (requestCode == pickImageRequestCode && data.getData() != null) {
            showBackgroundRemovePreview(data.getData(), "3");
        }
    }

    /**
     * A picked picture's background-removal preview, as the frame editor's: the picture and the available credits;
     * Remove background (UploadClickListener 2) or Use this (ClickDispatcher 2), then the crop screen, which reads a
     * "greetingsnew" picture from CustomPhotoFrameEditorActivityNew.cachedFrame.
     */
    public void showBackgroundRemovePreview(Uri picture, String type) {
        // Decodes the whole picture into memory; if the stream can't be opened, the method returns
        // without showing a dialog.
        try (java.io.InputStream in = getContentResolver().openInputStream(picture)) {
            cachedBitmap2 = android.graphics.BitmapFactory.decodeStream(in);
            CustomPhotoFrameEditorActivityNew.cachedFrame = cachedBitmap2;
        } catch (java.io.IOException e) {
            return;
        }
        String credits = creditsStore.getString("available_credits");
        // The lambda builds UploadClickListener from the dialog's shimmer and remove views,
        // passing the credits, the picture and the type; ClickDispatcher 2 handles Use this.
        imagePickerDialog = EditorHelper.showBackgroundRemovePreview(this, picture, credits, new EditorClickListener7(this, 19),
                (shimmer, linearBgRemove) -> new UploadClickListener(credits, this, this, shimmer, linearBgRemove, picture, type, 2), new ClickDispatcher(2, this, type));
        // The same dialog is held under three field names, so dismissing through any of them
        // closes it.
        loadingDialog = imagePickerDialog;
        progressDialog = imagePickerDialog;
    }

    /** The song the song list left (customaudio.mp3): played (MediaPreparedListener 1), its panel shown. */
    private void playSong() {
        try {
            // An earlier player is released first so that two songs never play at once.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // If the file is missing, setDataSource throws before audioInitialized is set, so the
            // flag stays false and the panel stays hidden.
            mediaPlayer.setDataSource(new File(getFilesDir(), "customaudio.mp3").getPath());
            mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this, 1));
            // Prepares without blocking the UI thread; MediaPreparedListener 1 is called once it
            // is ready.
            mediaPlayer.prepareAsync();
            audioInitialized = true;
            audioPanel.setVisibility(View.VISIBLE);
        } catch (java.io.IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** A gallery or camera picture as the logo's background (PhotoLoadListenerAlt hands it to processBitmap). */
    public void loadBackground(String path) {
        // Shows the progress dialog first; the submitted load finishes later and
        // PhotoLoadListenerAlt receives the result.
        setCustomDialogVisible(true);
        Glide.with(this).asBitmap().load(path)
                .listener(new PhotoLoadListenerAlt(new Ref.ObjectRef<>(), new Ref.ObjectRef<>(), this, "Temp_Path", path, "")).submit();
    }

    /** Writes a background to the app's cache, where the save screen reads it; its path, or "" if it can't be written. */
    public String saveBackground(Bitmap background) {
        // A time-stamped name gives each save its own file in the cache directory.
        File file = new File(getCacheDir(), "logo_background_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            background.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** My icons' Add: the picked picture joins the user's own icons. */
    public void saveOwnIcon(Uri picture) {
        // getDir creates the private own-icon folder if it does not exist. The picture is
        // re-encoded as PNG under the name icon_ plus the current time in milliseconds.
        try (java.io.InputStream in = getContentResolver().openInputStream(picture);
             FileOutputStream out = new FileOutputStream(new File(getDir("imageOwnicon", MODE_PRIVATE), "icon_" + System.currentTimeMillis() + ".png"))) {
            android.graphics.BitmapFactory.decodeStream(in).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException | RuntimeException e) {
            return;
        }
        // Reloads the list so the new icon appears.
        new LoadOwnIconsTask().execute();
    }

    private static String valueOr(String value, String fallback) {
        return value == null ? fallback : value;
    }

    /**
     * Any failure to parse, including a null value, gives the fallback.
     */
    private static int parseOr(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Saves the logo off the UI thread (LogoFrameRunnable 7), which opens the logo's save screen. */
    public void save() {
        // The loader is deactivated on the UI thread before the save thread starts.
        loader.setActive(false);
        // LogoFrameRunnable 7 runs on a new plain thread, not the UI thread.
        new Thread(new LogoFrameRunnable(this, 7)).start();
    }

    /** Shows the frames of the current business in the frame list. */
    public void refreshFrames() {
        // Loads either the dark or the light stored frame list, following frameTheme.
        frameList = "dark".equals(frameTheme) ? SessionUtilsKt.loadDarkFrames(this) : SessionUtilsKt.loadLightFrames(this);
        if (frameList == null) {
            frameList = new ArrayList<>(); // no frames stored for the business yet
        }
        templates = frameList;
        // A new adapter is set on every call, so the list always shows the current frameList.
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        frameRecycler.setAdapter(new FrameThumbAdapter(frameList));
        // The first frame is applied at once; with an empty list, the frame image shown before is
        // left as it was.
        if (!frameList.isEmpty()) {
            selectFrame(frameList.get(0));
        }
    }

    public void applyLightFrames() {
        frameTheme = "light";
        refreshFrames();
    }

    public void applyDarkFrames() {
        frameTheme = "dark";
        refreshFrames();
    }

    /** Puts the frame image over the logo and keeps it as the current template. */
    public void selectFrame(DynamicFrameListItem frame) {
        currentTemplate = frame;
        pageModel = frame;
        // A frame with no name is stored as "".
        frameName = frame.getFrame_name() == null ? "" : frame.getFrame_name();
        // Glide loads the frame's image into the frameImage view over the logo.
        Glide.with(this).load(frame.getFrame_image()).into((ImageView) findViewById(R.id.frameImage));
    }

    /** The Light button: it is highlighted and the business's light frames are listed. */
    public void selectFrameA() {
        // Light is highlighted and Dark is cleared before the frames reload.
        frameTextB.setBackgroundResource(R.drawable.bg_frame_selected);
        darkButton.setBackgroundResource(R.drawable.bg_frame_deselected);
        applyLightFrames();
    }

    /** The Dark button: it is highlighted and the business's dark frames are listed. */
    public void selectFrameB() {
        frameTextB.setBackgroundResource(R.drawable.bg_frame_deselected);
        darkButton.setBackgroundResource(R.drawable.bg_frame_selected);
        applyDarkFrames();
    }

    /**
     * Shows frame thumbnails; a tap applies the frame under it.
     */
    public class FrameThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<DynamicFrameListItem> frames;

        public FrameThumbAdapter(ArrayList<DynamicFrameListItem> frames) {
            this.frames = frames;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView thumb = new ImageView(parent.getContext());
            // Each thumbnail is 160 by 160 pixels; layout params are in raw pixels, not dp.
            thumb.setLayoutParams(new RecyclerView.LayoutParams(160, 160));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the thumbnail.
            return new RecyclerView.ViewHolder(thumb) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DynamicFrameListItem frame = frames.get(position);
            Glide.with(CustomLogoFrameEditorActivity.this).load(frame.getThumbnail_image()).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                // EditorClickListener7 14 runs before selectFrame applies the tapped frame.
                new EditorClickListener7(CustomLogoFrameEditorActivity.this, 14).onClick(v); // a frame is chosen
                selectFrame(frame);
            });
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }

    /** Scrolls the editor so the canvas is back at its saved offset. */
    public void adjustScrollView() {
        if (scrollView != null) {
            // Scrolls to x 0, y 0, the top of the editor.
            scrollView.scrollTo(0, 0);
        }
    }

    public void applyBackgroundColor(int color) {
        bgColor = color;
        backgroundType = "Color";
        // The colour is set on the canvas view itself, not on the background picture, and
        // backgroundType becomes "Color".
        canvasLayout.setBackgroundColor(color);
    }

    /** Applies the colour to the selected sticker or text. */
    public void applyColorToSelected(int color) {
        // Every child with a visible border gets the colour, not only the first. Component views
        // are not recoloured, and textColor changes only when a text is recoloured.
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof TextStickerView && ((TextStickerView) child).getBorderVisibility()) {
                ((TextStickerView) child).setTextColor(color);
                textColor = color;
            } else if (child instanceof ResizableStickerViewNew && ((ResizableStickerViewNew) child).getBorderVisibility()) {
                ((ResizableStickerViewNew) child).setColor(color);
            }
        }
    }

    /** A font picked in the font dialog (CategoryAdapter2) goes to the selected text. */
    @Override
    public void onFontSelected(Object item) {
        customDialog.dismiss();
        // The item's name must start with "fonts/"; the prefix is removed. For example,
        // "fonts/Sample.ttf" becomes "Sample.ttf", and applyFont adds the prefix back.
        applyFont(((FontTypeList) item).getName().substring("fonts/".length()));
    }

    public void applyFont(String fontName) {
        textFont = fontName;
        try {
            // A font that can't be loaded from the assets falls back to the default typeface.
            fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
        } catch (RuntimeException e) {
            fontTypeface = Typeface.DEFAULT;
        }
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            // Only texts with a visible border get the font; each one is given the full asset
            // path.
            if (child instanceof TextStickerView && ((TextStickerView) child).getBorderVisibility()) {
                ((TextStickerView) child).setTextFont("fonts/" + fontName);
            }
        }
    }

    /** The colour of the social icons. */
    public static void applyPickedColor(CustomLogoFrameEditorActivity activity, int color) {
        activity.socialColor = color;
        // Missing icons are skipped. SRC_IN paints the colour only where the icon is opaque, so
        // its shape is kept.
        for (ImageView icon : new ImageView[]{activity.facebookIcon, activity.instagramIcon, activity.linkedinIcon, activity.twitterIcon, activity.youtubeIcon}) {
            if (icon != null) {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /** The colour of the social names. */
    public static void applySecondPickedColor(CustomLogoFrameEditorActivity activity, int color) {
        activity.socialTextColor = color;
        for (View label : new View[]{activity.facebookNameView, activity.instagramNameView, activity.linkedinNameView, activity.twitterNameView, activity.youtubeNameView}) {
            // The instanceof check also skips null views.
            if (label instanceof TextView) {
                ((TextView) label).setTextColor(color);
            }
        }
    }

    public void applyTextShadowColor(int color) {
        shadowColor = color;
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            // Only texts with a visible border take the shadow colour; the colour is kept in
            // shadowColor either way.
            if (child instanceof TextStickerView && ((TextStickerView) child).getBorderVisibility()) {
                ((TextStickerView) child).setTextShadowColor(color);
            }
        }
    }

    public Bitmap captureView(View view) {
        // Bitmap.createBitmap throws on a zero size, so a view not yet laid out yields a blank 1
        // by 1 bitmap.
        Bitmap result = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(result));
        return result;
    }

    /** The background of the "Temp_Path" profile, as a bitmap of the canvas size. */
    public void createTempBitmap() {
        // Draws the background view as it is on screen at the time of the call.
        tempBitmap = captureView(backgroundImage);
    }

    /** Index of the selected element on the canvas, or -1. */
    public int findSelectedIndex() {
        // Searches children in the canvas's drawing order and returns the first one with a visible
        // border.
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

    public void hideColorPanel() {
        if (bottomPanelLayout != null) {
            bottomPanelLayout.setVisibility(View.GONE);
        }
    }

    /** The Social tab: its options (bottomLayout, which the other tools' tabs close) show. */
    public void initSocialIconOptions() {
        // Colour 0 stands for "not set", so a fully transparent colour is never reapplied here.
        if (socialColor != 0) {
            applyPickedColor(this, socialColor);
        }
        if (socialTextColor != 0) {
            applySecondPickedColor(this, socialTextColor);
        }
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /** Moves the selected element one step: incrX, decX, incrY or decY. */
    public void nudgeSelected(String direction) {
        // With nothing selected the method returns without moving anything.
        int index = findSelectedIndex();
        if (index < 0) {
            return;
        }
        View child = canvasLayout.getChildAt(index);
        switch (direction) {
            // Each step is 2 pixels; for example, a child at x 100 moves to 102 with incrX. Any
            // other direction string is ignored.
            case "incrX": child.setX(child.getX() + 2); break;
            case "decX": child.setX(child.getX() - 2); break;
            case "incrY": child.setY(child.getY() + 2); break;
            case "decY": child.setY(child.getY() - 2); break;
            default: break;
        }
    }

    /** A design saved to the template database: the editor is done. */
    public void onTemplateSaved(long id, Object database) {
        // Marks the editor as unchanged and hides the progress dialog.
        isDirty = false;
        setCustomDialogVisible(false);
    }

    /** Shows the picked background under the logo; the saved logo has it (its path). */
    public void processBitmap(String name, String path, Bitmap bitmap, String tag) {
        // The bitmap is shown at once; path becomes both the logo path and the thumbnail path, and
        // name becomes the profile. The method also hides the progress dialog.
        backgroundBitmap = bitmap;
        backgroundImage.setImageBitmap(bitmap);
        profile = name;
        currentPath = path;
        thumbnailPath = path;
        hasCustomBackground = true;
        backgroundChanged = true;
        setCustomDialogVisible(false);
    }

    /** Saves again after the background was replaced. */
    public void reSaveFrame() {
        // Runs the save runnable on the calling thread, unlike save(), which uses a new thread and
        // deactivates the loader first.
        new LogoFrameRunnable(this, 7).run();
    }

    /** Saves a logo without a background of its own (Save clears it first). */
    public void restoreFrame() {
        // The profile is cleared before LogoFrameRunnable2 5 runs.
        profile = "";
        new LogoFrameRunnable2(this, 5).run();
    }

    public void selectBottomTab(int id) {
        // All ten tabs are compared by view id: the matching one is marked selected and the others
        // deselected. An unknown id leaves them all deselected.
        for (View tab : new View[]{addFrameLayout, addTextLayout, addLogoLayout, audioLayout, bottomToolbar, backgroundColorLayout, businessInfoLayout, optionsLayout, bottomLayout2, fontTab}) {
            tab.setBackgroundResource(tab.getId() == id ? R.color.background_selected : R.color.background_deselected);
        }
    }

    public void showControlLayout(int id) {
        selectBottomTab(id);
        // The panel is shown after the tab highlight changes.
        bottomPanelLayout.setVisibility(View.VISIBLE);
    }

    public void showLoading(boolean visible) {
        setCustomDialogVisible(visible);
    }

    /** An Effects overlay over the logo's picture. */
    public static void showResourceImage(CustomLogoFrameEditorActivity activity, int resId) {
        // The overlay view takes the resource, and backgroundType becomes "Drawable".
        activity.overlayImage.setImageResource(resId);
        activity.backgroundType = "Drawable";
    }

    /** The Background tab's dialog: the background groups (searched by name), their pages, a gallery or camera picture, a colour, a made one. */
    public static void showBackgroundsDialog(CustomLogoFrameEditorActivity activity) {
        // listDialog stores the new dialog in imagePickerDialog. It is then copied to
        // loadingDialog, which onBackgroundSelected dismisses.
        View layout = activity.listDialog(R.layout.layout_background_list);
        activity.loadingDialog = activity.imagePickerDialog;
        activity.backgroundRecycler = layout.findViewById(R.id.rcvBackgrounds);
        activity.backgroundPager = layout.findViewById(R.id.vp_backgrounds);
        ((EditText) layout.findViewById(R.id.et_search_background)).addTextChangedListener(new LogoEditorSearchWatcher(activity));
        layout.findViewById(R.id.iv_close).setOnClickListener(new LogoFrameClickListener(activity, 19));
        layout.findViewById(R.id.linearGallery).setOnClickListener(new LogoFrameClickListener(activity, 20));
        layout.findViewById(R.id.linearGradient).setOnClickListener(new LogoFrameClickListener(activity, 21));
        layout.findViewById(R.id.linearCamera).setOnClickListener(new EditorClickListener7(activity, 22));
        layout.findViewById(R.id.linearColor).setOnClickListener(new EditorClickListener7(activity, 21));
        // The tab strip lists backgroundItems2, while the pager's pages come from
        // backgroundGroups.
        activity.backgroundsAdapter = new SubCategoryAdapter(activity, activity.backgroundItems2);
        activity.backgroundRecycler.setAdapter(activity.backgroundsAdapter);
        activity.backgroundsPagerAdapter = activity.new BackgroundsPagerAdapter();
        activity.backgroundPager.setAdapter(activity.backgroundsPagerAdapter);
        // The page-change listener can keep the tab strip in step when the user swipes pages.
        activity.backgroundPager.addOnPageChangeListener(new LogoPageChangeListener(activity));
        activity.loadingDialog.show();
    }

    /** The Graphics tab's dialog: the graphics groups (searched by name) and their pages. */
    public static void showGraphicsDialog(CustomLogoFrameEditorActivity activity) {
        View layout = activity.listDialog(R.layout.layout_graphics_list);
        // Kept in progressDialog so that graphicItemSelected can dismiss it.
        activity.progressDialog = activity.imagePickerDialog;
        activity.graphicsList = layout.findViewById(R.id.rcvGraphics);
        activity.applyBitmapFrame = layout.findViewById(R.id.vp_graphics);
        ((EditText) layout.findViewById(R.id.et_search_graphics)).addTextChangedListener(new LogoFrameSearchWatcher(activity));
        layout.findViewById(R.id.iv_close).setOnClickListener(new EditorClickListener7(activity, 23));
        // The tab strip lists fontList2, while the pages come from colorList.
        activity.graphicListAdapter = new GraphicListAdapter(activity, activity.fontList2);
        activity.graphicAdapter = activity.graphicListAdapter;
        activity.graphicsList.setAdapter(activity.graphicListAdapter);
        activity.graphicsPagerAdapter = activity.new GraphicsPagerAdapter();
        activity.applyBitmapFrame.setAdapter(activity.graphicsPagerAdapter);
        activity.applyBitmapFrame.addOnPageChangeListener(new LogoPageChangeListener2(activity));
        activity.progressDialog.show();
    }

    /** The Stickers tab's dialog: the sticker groups (searched by name) and their pages. */
    public static void showStickersDialog(CustomLogoFrameEditorActivity activity) {
        View layout = activity.listDialog(R.layout.layout_stickers_list);
        // Kept in loadingDialog2 so that onLogoSelected can dismiss it.
        activity.loadingDialog2 = activity.imagePickerDialog;
        activity.frameRecycler2 = layout.findViewById(R.id.rcvStickers);
        activity.pager = layout.findViewById(R.id.vp_stickers);
        ((EditText) layout.findViewById(R.id.et_search)).addTextChangedListener(new LogoEditorTextWatcher(activity));
        layout.findViewById(R.id.iv_close).setOnClickListener(new LogoFrameClickListener(activity, 18));
        // The tab strip lists borderItems, while the pages come from fontList.
        activity.fontAdapter = new SubCategoryAdapter2(activity, activity.borderItems);
        activity.frameRecycler2.setAdapter(activity.fontAdapter);
        activity.loadTask = activity.new StickersPagerAdapter();
        activity.pager.setAdapter(activity.loadTask);
        activity.pager.addOnPageChangeListener(new FramePageChangeListener7(activity));
        activity.loadingDialog2.show();
    }

    /** A full-screen dialog (kept in imagePickerDialog) holding this list layout; the layout. */
    private View listDialog(int layoutId) {
        // Each call replaces the imagePickerDialog reference with a new translucent dialog.
        imagePickerDialog = new Dialog(this, R.style.Theme_AppCompat_Translucent);
        View layout = LayoutInflater.from(this).inflate(layoutId, null);
        imagePickerDialog.setContentView(layout);
        // The window size is set after the content so the dialog fills the screen.
        imagePickerDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return layout;
    }

    /** A background group's tab: its page. */
    @Override
    public void onBackgroundSelected(int position, BackgroundListItem item) {
        // The tab's position is the page index, so tabs and pages must be in the same order.
        backgroundPager.setCurrentItem(position);
    }

    /** A background of a page: it loads (LogoImageLoadListener) under the logo. */
    @Override
    public void onBackgroundSelected(Object item) {
        BackgroundItem background = (BackgroundItem) item;
        // The list dialog closes and the progress dialog shows before the load starts;
        // LogoImageLoadListener gets the result along with the item.
        loadingDialog.dismiss();
        setCustomDialogVisible(true);
        Glide.with(this).load(background.getImage()).listener(new LogoImageLoadListener(this, background)).submit();
    }

    /** A graphics group's tab: its page. */
    @Override
    public void onGraphicSelected(int position) {
        applyBitmapFrame.setCurrentItem(position);
    }

    /** A graphic of a page goes on the logo. */
    @Override
    public void graphicItemSelected(GraphicItem item) {
        progressDialog.dismiss();
        // The graphic is stored under graphic_ plus its id.
        new ImageLoadTask(item.getImage(), "graphic_" + item.getId()).execute();
    }

    /** A sticker group's tab: its page. */
    @Override
    public void onStickerCategorySelected(int position, StickerListItem item) {
        pager.setCurrentItem(position);
    }

    /** A sticker of a page goes on the logo. */
    @Override
    public void onLogoSelected(Object item) {
        StickerItem sticker = (StickerItem) item;
        loadingDialog2.dismiss();
        // The sticker is stored under sticker_ plus its id.
        new GlideDownloadTask(sticker.getImage(), "sticker_" + sticker.getId()).execute();
    }

    /** One of My icons goes on the logo. */
    @Override
    public void onOwnIconPicked(FileListItem file) {
        // The icon's file is found by name inside the private own-icon folder and added to the
        // canvas under own_ plus the current time.
        new ImageLoadTask(new File(getDir("imageOwnicon", MODE_PRIVATE), file.getPath()).getPath(), "own_" + System.currentTimeMillis()).execute();
    }

    /** The camera's permission refused: the app's settings, or the editor closes. */
    public static void showPermissionDialog(CustomLogoFrameEditorActivity activity) {
        // Go to settings runs LogoEditorDialogClickListener 1; Cancel runs 0.
        new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.logo_need_permissions)
                .setMessage(R.string.permission_required)
                .setPositiveButton(R.string.logo_goto_settings, new LogoEditorDialogClickListener(activity, 1))
                .setNegativeButton(R.string.cancel, new LogoEditorDialogClickListener(activity, 0))
                .show();
    }

    /** Scrolls the editor just enough to show this view (the canvas's foot while an element moves). */
    public void stickerScrollView(View view) {
        if (scrollView != null && view != null) {
            // Asks the view's parents, the scroll view among them, to bring the whole view into
            // sight; true means the scroll happens at once, without animation.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
    }

    /** The song's bar and time, again each second while a song is on, until Close (LogoFrameClickListener 6) removes the ticker. */
    public void updatePlaybackTime() {
        if (mediaPlayer != null && musicSeekBar != null) {
            int position = mediaPlayer.getCurrentPosition();
            musicSeekBar.setMax(mediaPlayer.getDuration());
            musicSeekBar.setProgress(position);
            // Shown as minutes:seconds. For example, 125000 ms gives 125000/60000 = 2 and 125 % 60
            // = 5, so "02:05". The minutes are not wrapped at 60, so 3725000 ms gives "62:05".
            audioTimeText.setText(String.format(java.util.Locale.ENGLISH, "%02d:%02d", position / 60000, position / 1000 % 60));
        }
        // Set up lazily the first time: the ticker is a method reference back to this method.
        if (handler2 == null) {
            handler2 = handler;
            timeUpdater = this::updatePlaybackTime;
        }
        // Removing the callback before posting keeps at most one tick pending, however often this
        // is called.
        handler2.removeCallbacks(timeUpdater);
        // Ticking stops once audioInitialized is false or the activity is finishing.
        if (audioInitialized && !isFinishing()) {
            handler2.postDelayed(timeUpdater, 1000);
        }
    }

    /** A sticker picked from the lists: loaded by Glide, then saved under cacheKey.png. */
    public class GlideDownloadTask extends AsyncTask<Void, Void, Void> {
        public final String imageUrl;
        public final String cacheKey;

        public GlideDownloadTask(String imageUrl, String cacheKey) {
            this.imageUrl = imageUrl;
            this.cacheKey = cacheKey;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // submit() returns at once and the load goes on in Glide. LogoFrameLoadListener gets
            // this task so it can read the URL and cache key.
            Glide.with(CustomLogoFrameEditorActivity.this).asBitmap().load(imageUrl)
                    .listener(new LogoFrameLoadListener(CustomLogoFrameEditorActivity.this, this)).submit();
            return null;
        }
    }

    /** A graphic picked from the lists, or the Photo tab's gallery picture: loaded by Glide, then saved and added to the canvas. */
    public class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        public final String imageUrl;
        public final String fileName;

        public ImageLoadTask(String imageUrl, String fileName) {
            this.imageUrl = imageUrl;
            this.fileName = fileName;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the load, showing the progress dialog.
            setCustomDialogVisible(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The load only starts here; LogoLoadListener receives this task, including its file
            // name, when the bitmap arrives.
            Glide.with(CustomLogoFrameEditorActivity.this).asBitmap().load(imageUrl)
                    .listener(new LogoLoadListener(CustomLogoFrameEditorActivity.this, this)).submit();
            return null;
        }
    }

    /** The Background dialog's colour (ColorPickedListener's hexColor) as the logo's background, at the logo's size. */
    public class FontLoadTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs these two steps one
         * after the other, so the path is ready.
         */
        private String path = "";

        @Override
        protected Bitmap doInBackground(Void... params) {
            // The bitmap is bitmapWidth by bitmapHeight at 4 bytes a pixel; for 1080 by 1080 that
            // is 4,665,600 bytes.
            Bitmap background = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            // For example, hexColor "1A2B3C" is parsed as "#1A2B3C", and every pixel is filled
            // with it.
            background.eraseColor(Color.parseColor("#" + hexColor));
            path = saveBackground(background);
            return background;
        }

        @Override
        protected void onPostExecute(Bitmap background) {
            // Runs on the UI thread, so processBitmap can update the views; backgroundProfile
            // becomes the background's name.
            processBitmap(backgroundProfile, path, background, "");
        }
    }

    /** Lists My icons, the pictures saved in the app's own-icon folder (the names GraphicPostAdapter reads there). */
    public class LoadOwnIconsTask extends AsyncTask<Void, Void, ArrayList<FileListItem>> {
        @Override
        protected ArrayList<FileListItem> doInBackground(Void... params) {
            ArrayList<FileListItem> icons = new ArrayList<>();
            // listFiles returns null if the folder can't be read, which gives an empty list; the
            // order of files is not fixed.
            File[] files = getDir("imageOwnicon", MODE_PRIVATE).listFiles();
            if (files != null) {
                for (File file : files) {
                    // Only regular files ending in .png are listed, and each is stored by name
                    // alone.
                    if (file.isFile() && file.getName().endsWith(".png")) {
                        icons.add(new FileListItem(file.getName()));
                    }
                }
            }
            return icons;
        }

        @Override
        protected void onPostExecute(ArrayList<FileListItem> icons) {
            graphicList = icons;
            // A new adapter is set on every run, so the list always shows the current files.
            ownIconsAdapter = new GraphicPostAdapter(CustomLogoFrameEditorActivity.this, graphicList);
            ((RecyclerView) findViewById(R.id.ownIconsRecycler)).setAdapter(ownIconsAdapter);
        }
    }

    /** Saves the captured logo to Pictures/ObbeLio and opens the logo's share screen. */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // The background step does nothing; all the work is in onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // save() starts its own thread, so this UI-thread step returns at once.
            save();
        }
    }

    /** Reloads the frames of the current business. */
    public class TemplateTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            // The Integer parameters are not used.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread, where the adapter can be replaced.
            refreshFrames();
        }
    }

    /** One page per background group (as searched), each a grid of its backgrounds. */
    public class BackgroundsPagerAdapter extends GraphicsPagerAdapter {
        @Override
        public int getCount() {
            // The pager must be told of changes whenever backgroundGroups changes size.
            return backgroundGroups.size();
        }

        @Override
        protected View page(ViewGroup container, int position) {
            return page(container, R.layout.layout_background_list_item, R.id.rcvBackgroundsItem,
                    new BackgroundListAdapter(CustomLogoFrameEditorActivity.this, backgroundGroups.get(position).getBackgrounds()));
        }
    }

    /** One page per sticker group (as searched), each a grid of its stickers. */
    public class StickersPagerAdapter extends GraphicsPagerAdapter {
        @Override
        public int getCount() {
            // The pages come from fontList, not from the tab strip's borderItems.
            return fontList.size();
        }

        @Override
        protected View page(ViewGroup container, int position) {
            return page(container, R.layout.layout_stickers_list_item, R.id.rcvStickersItem,
                    new StickerAdapter2(CustomLogoFrameEditorActivity.this, fontList.get(position).getStickers()));
        }
    }

    /** One page per graphics group (as searched), each a grid of its graphics. */
    public class GraphicsPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return colorList.size();
        }

        protected View page(ViewGroup container, int position) {
            return page(container, R.layout.layout_graphics_list_item, R.id.rcvGraphicsItem,
                    new BackgroundListAdapter2(CustomLogoFrameEditorActivity.this, colorList.get(position).getGraphics()));
        }

        protected final View page(ViewGroup container, int layoutId, int listId, RecyclerView.Adapter<?> adapter) {
            // Inflated without attaching, because instantiateItem adds the page to the container
            // itself.
            View page = LayoutInflater.from(CustomLogoFrameEditorActivity.this).inflate(layoutId, container, false);
            ((RecyclerView) page.findViewById(listId)).setAdapter(adapter);
            return page;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = page(container, position);
            // The page view itself is the key returned for this position.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem returned for this position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key is the page view, so a plain identity check matches them.
            return view == object;
        }
    }
}
