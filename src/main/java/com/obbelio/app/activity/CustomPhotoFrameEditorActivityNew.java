/*
 * Runs the post editor. onCreate reads the post's photo, size and frame set from the Intent and
 * loads the photo into imageviewBg through Glide. A frame image is laid over the photo, and texts
 * and stickers are added as children of canvasLayout. Many public fields name the same view or
 * store, so the listener classes built here with this activity and a case number can reach a panel
 * by whichever name they read. The selected element is never stored: each tool looks for the first
 * canvasLayout child whose border is shown. Canvas sizes exist only after the first layout pass,
 * and each save writes a PNG drawn from imageviewBg to the cache before the save listeners or
 * tasks run.
 */
package com.obbelio.app.activity;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView;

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
import app.listeners.ActionClickListener4;
import app.listeners.BackgroundSelectListener2;
import app.listeners.CreditUploadClickListener;
import app.listeners.CustomPhotoFrameEditorClickListener;
import app.listeners.DialogActionListener;
import app.listeners.DialogOptionClickListener;
import app.listeners.DynamicFrameResultHandler;
import app.listeners.EditorHelper;
import app.listeners.EditorRemoveViewRunnable;
import app.listeners.FrameCheckListener;
import app.listeners.FrameDrawableSelectListener;
import app.listeners.FrameEditorRunnable;
import app.listeners.FrameImageLoadListener;
import app.listeners.FramePageChangeListener;
import app.listeners.FrameSizeCallback;
import app.listeners.FrameViewRemover;
import app.listeners.HideLoaderAction2;
import app.listeners.MediaPreparedListener;
import app.listeners.MultiCallback2;
import app.listeners.NewEditorDialogClickListener;
import app.listeners.PageSelectionListener;
import app.listeners.PhotoDialogClickListener;
import app.listeners.PhotoFrameClickHandler;
import app.listeners.PhotoFrameEditorNewCallback;
import app.listeners.PhotoFrameEditorTask;
import app.listeners.PhotoFrameFontSelectionListener;
import app.listeners.PhotoFramePageListener;
import app.listeners.PhotoFrameTintClickListener;
import app.listeners.ToggleTintClickListener3;
import app.model.BackgroundItem;
import app.model.BackgroundListItem;
import app.model.BusinessInfo;
import app.model.CustomViewClass;
import app.model.DynamicFrameListItem;
import app.model.FileListItem;
import app.model.FontTypeList;
import app.model.GraphicItem;
import app.model.GraphicListItem;
import app.model.StickerItem;
import app.model.StickerListItem;
import app.network2.ApiClient;
import app.picker.BackgroundAdapter;
import app.picker.FontRecyclerAdapter;
import app.picker.FrameAdapter;
import app.picker.GridTouchListener;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import kotlin.jvm.internal.Ref;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import uz.shift.colorpicker.LineColorPicker;
import v2.ReturnCode;

/**
 * The post editor: a festival, greeting or category post with the current business's frame,
 * logo, text, stickers, graphics, background and music; saving (CustomPhotoFrameEditorClickListener
 * 23) goes through the greetings save screen (CustomChooseFramePhotoActivityNewGreetings).
 */
public final class CustomPhotoFrameEditorActivityNew extends BaseActivity implements ComponentView.ComponentViewListener,
        TextStickerView.TextComponentListener, v4.ActionListener, v4.BusinessSelectListener, v4.ShadowChangeListener,
        v4.ActivityCallback, v4.BackgroundListener, v4.AlphaChangeListener, v4.FontCallback, v4.StickerListener,
        v4.BorderChangeListener, ColorPickerDialogListener {
    /** Static holders read by the listeners' decompiled class-init reads. */
    /** The canvas the colour picker picks from (PickColorImageActivity, type "greetingsnew"). */
    public static Bitmap A6;
    /**
     * This class and the next two each hold a single int constant, 0, and carry no state or
     * behaviour.
     */
    public static final class ApplyItemsTask {
        public static final int DEFAULT_ORDER = 0;
    }

    public static final class ApplyTemplateDataTask {
        public static final int REQUEST_CODE = 0;
    }

    public static final class PosterRenderTask {
        public static final int DEFAULT_INDEX = 0;
    }

    public CategoryAdapter2 adapter;
    public LinearLayout addLogoLayout;
    public LinearLayout addTextLayout;
    public View adjustPanel;
    public ProgressBar alphaBar;
    public SeekBar alphaSeekBar;
    /**
     * Static, so the value is shared by every instance of this screen; both parts start at 1,
     * which gives a square ratio.
     */
    public static int aspectRatioX = 1;
    public static int aspectRatioY = 1;
    public View audioLayout;
    public boolean audioReady;
    public boolean autoSave;
    public ImageView autoSaveIconView;
    public View autoSaveNameView;
    public View backImageButton;
    public SubCategoryAdapter backgroundAdapter;
    public GraphicListAdapter backgroundAdapter2;
    public int backgroundAlpha;
    public static Bitmap backgroundBitmap;
    public View backgroundColorLayout;
    public Dialog backgroundDialog;
    public ImageView backgroundImage;
    public ImageView backgroundImage2;
    public ArrayList<BackgroundListItem> backgroundItems = new ArrayList<>();
    public LinearLayout backgroundLayout;
    public String backgroundName2 = "";
    public ViewPager backgroundPager;
    public BackgroundPagerAdapter backgroundPagerAdapter;
    public RecyclerView backgroundRecycler;
    /**
     * Request code 9108. In onActivityResult it shares a branch with stickerRequestCodeFive, and
     * that branch saves CropActivityTwo.resultBitmap as an own icon.
     */
    public int backgroundRequest = 9108;
    public LinearLayout backgroundTab;
    public String backgroundType = "";
    /**
     * The background pager's pages: the pager's count is this list's size, and each page lists one
     * entry's backgrounds. backgroundItems feeds the group row instead.
     */
    public ArrayList<BackgroundListItem> backgrounds = new ArrayList<>();
    public int baseDimension;
    public int bgColor;
    public String bgDrawable = "";
    public static Bitmap bitmap;
    public Integer bitmapSizeX = 0;
    public LinearLayout bizInfoContainer;
    public LinearLayout bizInfoLayout;
    public ProgressBar blurSeekBar;
    /**
     * The graphics pager's pages, one per entry. categoryList feeds the group row above the pages.
     */
    public ArrayList<GraphicListItem> borderList = new ArrayList<>();
    public LinearLayout borderTab;
    public LinearLayout bottomBar;
    public LinearLayout bottomBar2;
    public LinearLayout bottomLayout;
    public LinearLayout bottomLayout3;
    public Integer bottomMarginValue = 0;
    /**
     * The political profile's frames, filled by loadFrames when businessFramesLoaded is false and
     * never null after it.
     */
    public ArrayList<DynamicFrameListItem> businessFrames = new ArrayList<>();
    /**
     * True shows the business frames (templates) and false shows the political ones
     * (businessFrames). onCreate sets it, and the two frame-set buttons flip it before reloading.
     */
    public boolean businessFramesLoaded;
    public String businessId = "";
    public String businessId2 = "";
    public LinearLayout businessInfoTab;
    public static Bitmap cachedFrame;
    public static Bitmap cachedOverlay;
    public int cameraCropRequest;
    public File cameraFile;
    public int cameraRequestCode;
    public FrameLayout canvasFrame;
    public float canvasHeight;
    public ViewGroup canvasLayout;
    public View canvasView2;
    public ImageView captionIcon;
    public View captionText;
    public ArrayList<GraphicListItem> categoryList = new ArrayList<>();
    public boolean changeFrameFlag;
    /**
     * removeAll's snapshot of the texts and stickers, each with the child index it had when it was
     * collected.
     */
    public ArrayList<CustomViewClass> childItems = new ArrayList<>();
    public float civHeight;
    public float civWidth;
    public View closeImage;
    public GraphicPostAdapter colorAdapter;
    /**
     * The ComponentList bound in onCreate to the canvas, the logo and the frame. addText,
     * addSticker, refreshStickers and updateLayerIndices call refresh(false) on it.
     */
    public ComponentList colorController;
    public String colorMode = "";
    public String[] colorNames = new String[0];
    public SubCategoryAdapter2 colorPalette2;
    public View colorPanel2;
    public int colorRequest;
    /**
     * The request codes 9091 to 9108 set on these fields and in onCreate are all distinct.
     * onActivityResult compares a result against them in a fixed order and acts only on the first
     * match.
     */
    public int colorRequest2 = 9091;
    public String colorValue = "";
    public int colorValue2;
    public LinearLayout containerLayout;
    public View contentLayout;
    public View controlsImage;
    public int cornerRadius;
    public int cornerRadius2;
    public static Bitmap cropBitmap;
    public Integer cropIndex = 0;
    public int cropRequest = 9092;
    public Bitmap currentBitmap;
    public String currentImagePath = "";
    public DynamicFrameListItem currentTemplate;
    public String currentText = "";
    public ImageView customAudioIconView;
    public View customAudioNameView;
    public float customHeight;
    public float customWidth;
    public float customX;
    public View darkButton;
    public View dataRecyclerView;
    public String defaultCategory = "";
    public int defaultColor;
    /**
     * Camera photo for the Image tab: its result opens the preview as type "4" on tempFile.
     */
    public int cameraImageRequestCode = 9093;
    /**
     * Used here only as request code 9101: its crop result is added to the canvas as a sticker.
     */
    public int defaultWidth = 9101;
    public Handler delayHandler;
    public Dialog detailDialog;
    public LinearLayout effectTab;
    public View effectsListPanel;
    public View effectsOptionsPanel;
    public TextView effectsTitle;
    public String facebookUrl = "";
    public Animation fadeAnimation;
    public String filterName = "";
    public LinearLayout filterPanel;
    public int finalHeight;
    public int finalWidth;
    public FontRecyclerAdapter fontAdapter;
    public AlertDialog fontDialog;
    public ArrayList<FontTypeList> fontItems = new ArrayList<>();
    public RecyclerView fontList;
    public Typeface fontTypeface;
    public ImageView footerIcon;
    public View footerText;
    public static Bitmap frameBitmap;
    public boolean frameChanging;
    public View frameControlsPanel;
    public ArrayList<StickerListItem> frameItems = new ArrayList<>();
    public View frameLayout;
    public View frameLayout2;
    public String frameName = "";
    public String frameName2 = "";
    public View frameOptionsPanel;
    public ViewPager framePager;
    public FramePagerAdapter framePagerAdapter;
    public RecyclerView frameRecycler;
    public String frameResolution = "";
    /**
     * Used here only as request code 9103, handled together with defaultWidth.
     */
    public int frameSize = 9103;
    public LinearLayout frameTab;
    public String frameType = "";
    /**
     * Request code for the user's own photo from the gallery: its result becomes currentImagePath
     * and opens the preview as type "3".
     */
    public int galleryPickRequest = 9094;
    public int[] gradientColors;
    public int[] gradientColors2;
    public int gradientEnd;
    public GradientDrawable.Orientation gradientOrientation;
    public GradientDrawable.Orientation gradientOrientation2;
    public String gradientType = "";
    public View graphicsLayout;
    public GuidelineImageView guidelineView;
    public View handleTailsLayout;
    public View handler;
    /**
     * Set to true by LogoTask when the logo is put on the post.
     */
    public boolean hasChanges;
    public TextView headerText;
    public static int heightRatio = 1;
    public Integer heightValue = 0;
    public Bitmap hideToolbar;
    public ProgressBar hueBar;
    public int iconColor;
    public LinearLayout iconContainer;
    public LinearLayout iconLayout;
    public TextView iconToggleButton;
    public RadioButton iconWithNameButton;
    public File imageFile;
    public LinearLayout imageTab;
    public ImageView imageviewBg;
    public ImageView instagramIcon;
    public View instagramNameText;
    public boolean isAnimating;
    public boolean isConfirmed;
    public boolean isCustomAudio;
    public boolean isCustomDialogVisible;
    public boolean isFirstRun;
    public boolean isLoading;
    /**
     * A boxed Boolean. playSong sets it true as soon as preparation starts, before the player is
     * ready.
     */
    public Boolean isPlaying = false;
    public boolean isReady;
    public boolean isSaving;
    public boolean isStickerDialogShown;
    public boolean isTextEditing;
    public String label = "";
    public String lastColorName = "";
    /**
     * removeSelected's list: it is cleared and given just the one view to remove, at position 0.
     */
    public ArrayList<CustomViewClass> layerItems = new ArrayList<>();
    /**
     * The running order counter for new elements. addText and addSticker raise it before use, so
     * the first element gets order "1". Nothing in this class lowers it, so removed elements leave
     * gaps.
     */
    public Integer layerOrder = 0;
    public View lightButton;
    public Dialog loadingDialog;
    public AppCompatImageView logoImage;
    public LinearLayout logoTab;
    public MediaPlayer mediaPlayer;
    public String mediaTitle = "";
    public int menuIdDelete = 9095;
    /**
     * Used here only as request code 9102: its crop result replaces the post's picture.
     */
    public int minHeight = 9102;
    public LinearLayout moreTab;
    public View musicPanel;
    public ProgressBar musicSeekBar;
    public LinearLayout musicTab;
    public ProgressBar opacitySeekBar;
    public View optionsPanel;
    public String outputPath = "";
    public int overlayBlur;
    public String overlayName = "";
    public int overlayOpacity;
    public View overlayView;
    public View ownIconContainer;
    public LinearLayout ownIconLayout;
    public ViewPager pager;
    public StickerPagerAdapter pagerAdapter;
    public Bitmap photoBitmap;
    /**
     * Request code for a gallery picture from the Image tab; its result opens the preview as type
     * "1".
     */
    public int pickImageRequestCode = 9096;
    public Dialog pickerDialog;
    public AppCompatImageView playIcon;
    public AppCompatImageView playPauseButton;
    public View positionPanel;
    public PreferenceStore preferenceHelper;
    public SharedPreferences preferences;
    public PreferenceStore preferences2;
    public SharedPreferences.Editor prefsEditor;
    public static Bitmap previewBitmap;
    public Dialog previewDialog;
    public View previewFrame;
    public ImageView previewImage;
    public ImageView previewImage2;
    public String profileType = "";
    public String progressMessage = "";
    public Runnable progressRunnable;
    public RadioButton radioButton;
    public String ratio = "";
    public Integer redoIndex = 0;
    public float rotationOffset;
    public ImageView rulersIconView;
    public View rulersNameView;
    public boolean saveInProgress;
    public String saveWithDefaultName = "";
    public float scaleFactor;
    public int scaleY;
    public int screenHeight;
    public Float screenHeight2 = 0f;
    /**
     * screenWidth (a boxed Float) and screenWidth2 both hold the canvas width. Both stay 0 until
     * the runnable posted in onCreate reads the laid-out size.
     */
    public Float screenWidth = 0f;
    public float screenWidth2;
    public View scrollContainer;
    public Runnable scrollRunnable;
    public ScrollView scrollView;
    public View secondaryPanel;
    public int seekValue;
    public static Bitmap selectedBitmap;
    public String selectedFontName = "";
    public String selectedImage = "";
    /** The picked background image's address (DispatchTask 3). */
    public String backgroundImageUrl = "";
    public DynamicFrameListItem selectedTemplate;
    public static Bitmap sharedBitmap;
    public boolean showRulers;
    public boolean showToolbar;
    public Animation slideAnimation;
    public Animation slideDownAnimation;
    public View slidingPanel;
    public boolean snapEnabled;
    public ImageView snapIconView;
    public View snapNameView;
    public View socialView;
    public int songRequestCode;
    public static Bitmap sourceBitmap;
    public int startY;
    public Dialog stickerDialog;
    public ImageView stickerImage;
    public ArrayList<DynamicFrameListItem> stickerItems = new ArrayList<>();
    public ArrayList<StickerListItem> stickerItems2 = new ArrayList<>();
    public View stickerPanel;
    public int stickerRequestCodeDefault;
    /**
     * For crop results, codes One and Four add a sticker, Three replaces the post's picture, and
     * Five saves an own icon.
     */
    public int stickerRequestCodeFive = 9107;
    public int stickerRequestCodeFour = 9106;
    public int stickerRequestCodeOne = 9104;
    public int stickerRequestCodeThree = 9105;
    public LinearLayout stickerTab;
    public RecyclerView stickersRecycler;
    public File tempFile;
    public String tempPath = "";
    public ArrayList<DynamicFrameListItem> templates = new ArrayList<>();
    public View textLayout;
    public View textPanel;
    /**
     * Request code whose result's "text" extra becomes a new text on the canvas; a result without
     * that extra is ignored.
     */
    public int textRequestCode = 9097;
    public LinearLayout textTab;
    /**
     * Only "dark" picks the dark frame sets. Every other value, including the default "light",
     * picks the light ones.
     */
    public String themeMode = "light";
    public ImageView titleIcon;
    public ImageView titleIcon2;
    public View titleText;
    public View titleText2;
    public TextView titleText3;
    public ImageView toolbarIconView;
    public View toolbarNameView;
    public int undoIndex;
    public String userBusinessType = "";
    public Integer userDownloadType = 0;
    public String userId = "";
    public String waitingMessage = "";
    public ImageView watermarkImage;
    /** The frame shown (selectFrame), sent to the save screen as "watermark" and, as mediaTitle, "watermark_dark" (CompactIntentExtrasBuilder, FullIntentExtrasBuilder). */
    public String watermarkText = "";
    public static int widthRatio = 1;
    public Integer widthValue = 0;
    public PreferenceStore preferenceStore;
    public String userToken = "";
    public Integer imageType = 0;
    public ImageView frameImage;
    public ImageView facebookIcon;
    /** The post's frames (the frames tab's list) and the frame set's words. */
    public RecyclerView framesList;
    /**
     * Any value but "0" makes onCreate load the frame design from the server instead of the stored
     * frame lists.
     */
    public String isJson = "0";
    public String photoId = "";
    /** The social bar's icon-or-name choice, shared by its toggles and its radio group. */
    public final Ref.BooleanRef iconWithName = new Ref.BooleanRef();
    /** The picked own icons (imageOwnicon), listed by the effects panel. */
    public ArrayList<FileListItem> ownIcons = new ArrayList<>();

    /**
     * Order matters in onCreate. Every field the listeners read is set before a listener is
     * attached, the photo load starts before layout, and canvas sizes are read only in the
     * runnable posted after the first layout pass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_photo_frame_editor_new);
        // One PreferenceStore is held under three names, so a value written through any one of
        // them is seen through the others.
        preferenceStore = new PreferenceStore(this);
        preferences2 = preferenceStore;
        preferenceHelper = preferenceStore;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // This editor writes to the private "MY_PREFS_NAME" file, which is separate from the
        // default shared preferences held in preferences.
        prefsEditor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        // The stored user_token, "" when absent, is also copied into businessId2 and userId. Each
        // API call in this class sends it as the token.
        userToken = preferenceStore.getString("user_token", "");
        businessId2 = userToken;
        userId = userToken;
        fontTypeface = Typeface.DEFAULT;
        Intent intent = getIntent();
        currentImagePath = valueOr(intent.getStringExtra("photo_path"), "");
        // The thumbnail path falls back to the full photo path. With neither extra present, both
        // paths are "" and never null.
        tempPath = valueOr(intent.getStringExtra("photo_thumbnail_path"), currentImagePath);
        imageType = intent.getIntExtra("image_type", 0);
        userDownloadType = intent.getIntExtra("user_download_type", 0);
        userDownloadCategory = intent.getIntExtra("user_download_category", 0);
        defaultCategory = valueOr(intent.getStringExtra("json_type"), "");
        frameType = valueOr(intent.getStringExtra("user_business_type"), "normal");
        userBusinessType = frameType;
        themeMode = valueOr(intent.getStringExtra("user_frame_type"), "light");
        // widthValue and heightValue take the normal and political business limits; each is 1 when
        // the extra is missing.
        widthValue = intent.getIntExtra("normal_business_limit", 1);
        heightValue = intent.getIntExtra("political_business_limit", 1);
        isJson = valueOr(intent.getStringExtra("isJson"), "0");
        photoId = valueOr(intent.getStringExtra("photo_id"), "");
        // The post's size in pixels (sent as text): the design upload fits its thumbnail by them.
        frameResolution = numberOr(intent.getStringExtra("image_width"));
        lastColorName = numberOr(intent.getStringExtra("image_height"));
        // Only user_business_type "political" starts on the political frames. Any other value,
        // including the default "normal", starts on the business frames.
        businessFramesLoaded = !"political".equals(frameType);
        // These three request codes (9098, 9099, 9100) are set here rather than in the field
        // declarations.
        songRequestCode = 9098;
        cameraRequestCode = 9099;
        cameraCropRequest = 9100;

        canvasFrame = findViewById(R.id.canvasFrame);
        // The post in its own proportions (image_width x image_height), as wide as the layout lays it.
        canvasFrame.getLayoutParams().height = canvasFrame.getLayoutParams().width * Integer.parseInt(lastColorName) / Integer.parseInt(frameResolution);
        canvasLayout = findViewById(R.id.canvasLayout);
        // canvasView2 and previewFrame are two more names for canvasFrame.
        canvasView2 = canvasFrame;
        previewFrame = canvasFrame;
        imageviewBg = findViewById(R.id.imageviewBg);
        frameImage = findViewById(R.id.frameImage);
        guidelineView = findViewById(R.id.guidelineView);
        scrollView = findViewById(R.id.scrollView);
        // handler is a View field naming the scroll view, not an android.os.Handler.
        handler = scrollView;
        overlayView = findViewById(R.id.overlayView);
        logoImage = findViewById(R.id.logoImage);
        // The logo's place on the post. LogoTask sets the business logo as this layout's
        // background.
        backgroundLayout = findViewById(R.id.logoOnPost);
        watermarkImage = findViewById(R.id.watermarkImage);
        containerLayout = findViewById(R.id.containerLayout);
        controlsImage = findViewById(R.id.controlsImage);
        closeImage = findViewById(R.id.closeImage);
        backImageButton = findViewById(R.id.btnBack);
        // Platform fade-in, slide-in and fade-out animations, loaded once here.
        fadeAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        slideAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        slideDownAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Each panel stands under the names its listeners read it by.
        framesList = findViewById(R.id.framesList);
        // The frames panel is held as frameLayout and frameOptionsPanel; hideAllTools hides it by
        // the first of these names.
        frameLayout = frameOptionsPanel = findViewById(R.id.framesPanel);
        frameLayout2 = frameControlsPanel = findViewById(R.id.frameControls);
        bottomBar2 = bottomLayout = findViewById(R.id.movePanel);
        adjustPanel = bottomBar2;
        secondaryPanel = textPanel = findViewById(R.id.textPanel);
        // The sticker panel under three names. addSticker shows it as colorPanel2 and addText
        // hides it by that same name.
        colorPanel2 = slidingPanel = handleTailsLayout = findViewById(R.id.stickerPanel);
        // The effects panel under four names; hideAllTools reaches it as ownIconContainer.
        ownIconContainer = stickerPanel = effectsOptionsPanel = effectsListPanel = findViewById(R.id.effectsPanel);
        bizInfoLayout = findViewById(R.id.businessPanel);
        optionsPanel = bizInfoLayout;
        dataRecyclerView = positionPanel = findViewById(R.id.socialPanel);
        textLayout = musicPanel = findViewById(R.id.musicPanel);
        effectsTitle = findViewById(R.id.effectsTitle);
        titleText3 = effectsTitle;
        alphaSeekBar = findViewById(R.id.alphaSeekBar);
        // alphaBar and hueBar are declared as ProgressBar, but the listener setup below casts them
        // to SeekBar, so these layout views must be SeekBars.
        alphaBar = opacitySeekBar = findViewById(R.id.stickerOpacity);
        hueBar = blurSeekBar = findViewById(R.id.stickerHue);
        playPauseButton = playIcon = findViewById(R.id.playPauseButton);
        musicSeekBar = findViewById(R.id.musicSeekBar);
        socialView = iconLayout = findViewById(R.id.iconLayout); // the bar on the post, whose place Save hands on
        iconToggleButton = findViewById(R.id.iconToggleButton);
        lightButton = findViewById(R.id.lightButton);
        darkButton = findViewById(R.id.darkButton);
        // The tabs, each under its two listeners' names.
        frameTab = bottomBar = findViewById(R.id.framesTab);
        textTab = addTextLayout = findViewById(R.id.textTab);
        imageTab = addLogoLayout = findViewById(R.id.imageTab);
        borderTab = findViewById(R.id.graphicsTab);
        graphicsLayout = borderTab;
        stickerTab = bottomLayout3 = findViewById(R.id.stickersTab);
        backgroundTab = findViewById(R.id.backgroundTab);
        backgroundColorLayout = backgroundTab;
        logoTab = bizInfoContainer = findViewById(R.id.businessTab);
        businessInfoTab = filterPanel = findViewById(R.id.socialTab);
        musicTab = findViewById(R.id.musicTab);
        audioLayout = musicTab;
        effectTab = ownIconLayout = findViewById(R.id.effectsTab);
        moreTab = findViewById(R.id.positionTab);
        contentLayout = moreTab;
        // The social bar on the post: icon and name of each, under the names its toggles read.
        previewImage = rulersIconView = facebookIcon = findViewById(R.id.postFacebookIcon);
        titleText = rulersNameView = findViewById(R.id.postFacebookName);
        previewImage2 = customAudioIconView = titleIcon2 = findViewById(R.id.postLinkedinIcon);
        titleText2 = customAudioNameView = findViewById(R.id.postLinkedinName);
        stickerImage = toolbarIconView = titleIcon = findViewById(R.id.postTwitterIcon);
        footerText = toolbarNameView = findViewById(R.id.postTwitterName);
        backgroundImage = snapIconView = instagramIcon = findViewById(R.id.postInstagramIcon);
        instagramNameText = snapNameView = findViewById(R.id.postInstagramName);
        backgroundImage2 = autoSaveIconView = footerIcon = findViewById(R.id.postYoutubeIcon);
        captionText = autoSaveNameView = findViewById(R.id.postYoutubeName);
        // It is attached once here, and every later refresh(false) works on these three views.
        colorController = new ComponentList();
        colorController.attach(canvasLayout, logoImage, canvasFrame);
        // colorNames must be set before the text-background adapter below reads it; it holds 25
        // entries.
        colorNames = TEXT_BACKGROUNDS;

        // The on-screen back arrow uses listener case 10, while the system back key goes through
        // onBackPressed's dialog.
        backImageButton.setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 10));
        findViewById(R.id.saveButton).setOnClickListener(v -> {
            // The picture is written first so that currentText already holds its cache path when
            // case 23 runs. A failed write leaves "" in currentText, and case 23 still runs. Each
            // save takes a new name from the clock.
            currentText = postPicture("post_" + System.currentTimeMillis() + ".png");
            new CustomPhotoFrameEditorClickListener(this, 23).onClick(v);
        });
        findViewById(R.id.saveDesign).setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 3));
        findViewById(R.id.downloadButton).setOnClickListener(v -> showSaveDialog());
        logoImage.setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 5));
        watermarkImage.setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 24));
        // The close and exit buttons post their runnables to a view, so the work runs after the
        // current click has finished on the UI thread.
        closeImage.setOnClickListener(v -> containerLayout.post(new FrameEditorRunnable(this, 1)));
        // Brings the tool panels back and hides the control that reopens them.
        controlsImage.setOnClickListener(v -> {
            containerLayout.setVisibility(View.VISIBLE);
            controlsImage.setVisibility(View.GONE);
            scrollView.post(new FrameEditorRunnable(this, 3));
        });
        findViewById(R.id.exitButton).setOnClickListener(v -> scrollView.post(new FrameEditorRunnable(this, 2)));
        // Frames: light and dark, the business's or the political profile's, more frames.
        lightButton.setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 2));
        darkButton.setOnClickListener(new PhotoFrameClickHandler(this, 2));
        findViewById(R.id.businessFrames).setOnClickListener(v -> {
            // Case 16 runs first, then the flag is set and the frames reload, so the list shown
            // matches the chosen frame set.
            new CustomPhotoFrameEditorClickListener(this, 16).onClick(v);
            businessFramesLoaded = true;
            loadFrames();
        });
        findViewById(R.id.politicalFrames).setOnClickListener(v -> {
            // This mirrors the business button: case 15, then the flag set to false, then the
            // reload.
            new PhotoFrameClickHandler(this, 15).onClick(v);
            businessFramesLoaded = false;
            loadFrames();
        });
        findViewById(R.id.moreFrames).setOnClickListener(v -> {
            // The flag is set before case 4 runs, so it is already true by the time onRestart can
            // check it.
            moreFramesOpened = true;
            new CustomPhotoFrameEditorClickListener(this, 4).onClick(v);
        });
        findViewById(R.id.changePhoto).setOnClickListener(v -> showPhotoDialog());
        findViewById(R.id.removeBackground).setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 26));
        // The chosen text or sticker: a step each way, its removal, and all of them taken off.
        findViewById(R.id.moveLeft).setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 17));
        findViewById(R.id.moveUp).setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 18));
        findViewById(R.id.moveRight).setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 0));
        findViewById(R.id.moveDown).setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 1));
        // Delete acts on the one selected element, while reset collects every text and sticker
        // child of the canvas.
        findViewById(R.id.deleteSelected).setOnClickListener(v -> removeSelected());
        findViewById(R.id.resetCanvas).setOnClickListener(v -> removeAll());
        // The tabs.
        frameTab.setOnClickListener(new PhotoFrameClickHandler(this, 11));
        textTab.setOnClickListener(new PhotoFrameClickHandler(this, 10));
        imageTab.setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 12));
        graphicsLayout.setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 14));
        stickerTab.setOnClickListener(new PhotoFrameClickHandler(this, 14));
        backgroundTab.setOnClickListener(new PhotoFrameClickHandler(this, 13));
        bizInfoContainer.setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 11));
        businessInfoTab.setOnClickListener(new PhotoFrameClickHandler(this, 9));
        musicTab.setOnClickListener(new PhotoFrameClickHandler(this, 8));
        ownIconLayout.setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 9));
        contentLayout.setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 13));
        // Text: its colour (the row and the dialog), its font and its background.
        LineColorPicker textColours = findViewById(R.id.textColours);
        textColours.setColors(PALETTE);
        // FrameSizeCallback case 0 serves the text colour row; case 1 below serves the background
        // colour row.
        textColours.setOnColorChangedListener(new FrameSizeCallback(this, 0));
        findViewById(R.id.textColour).setOnClickListener(new PhotoFrameClickHandler(this, 12));
        LineColorPicker shadowColours = findViewById(R.id.shadowColours);
        shadowColours.setColors(PALETTE);
        shadowColours.setOnColorChangedListener(new MultiCallback2(2, this));
        // Each font in the txtfont_english_all array is previewed with the sample text "Abc".
        fontAdapter = new FontRecyclerAdapter(this, "Abc", getResources().getStringArray(R.array.txtfont_english_all));
        fontList = findViewById(R.id.fontGrid);
        fontList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        fontList.setAdapter(fontAdapter);
        // GridTouchListener turns taps on list rows into selections passed to the font listener.
        fontList.addOnItemTouchListener(new GridTouchListener(this, new PhotoFrameFontSelectionListener(this)));
        textBackgrounds = findViewById(R.id.textBackgrounds);
        textBackgrounds.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // One row per colorNames entry, 25 in all.
        textBackgrounds.setAdapter(new BackgroundAdapter(this, colorNames));
        textBackgrounds.addOnItemTouchListener(new GridTouchListener(this, new BackgroundSelectListener2(this)));
        // Sticker: its opacity and hue.
        ((SeekBar) alphaBar).setOnSeekBarChangeListener(new StickerBarListener(true));
        ((SeekBar) hueBar).setOnSeekBarChangeListener(new StickerBarListener(false));
        // Effects: the overlays over the post and the user's own icons.
        overlays = findViewById(R.id.overlayGrid);
        overlays.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The overlay list shows the drawables in BitmapUtil.groupW.
        overlays.setAdapter(new FrameAdapter(this, BitmapUtil.groupW));
        overlays.addOnItemTouchListener(new GridTouchListener(this, new FrameDrawableSelectListener(this)));
        ownIconRecycler = findViewById(R.id.ownIconsList);
        // No adapter is set here; the list stays empty until ColorLoadTask sets one.
        ownIconRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        findViewById(R.id.addOwnIcon).setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 7));
        // Business: its font, and the post's background colour.
        findViewById(R.id.businessFont).setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 15));
        LineColorPicker backgroundColours = findViewById(R.id.backgroundColours);
        backgroundColours.setColors(PALETTE);
        backgroundColours.setOnColorChangedListener(new FrameSizeCallback(this, 1));
        // Social: the bar shown or hidden, and its colours.
        iconToggleButton.setOnClickListener(new PhotoFrameClickHandler(this, 3));
        findViewById(R.id.iconColour).setOnClickListener(new PhotoFrameClickHandler(this, 5));
        findViewById(R.id.nameColour).setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 6));
        // Music: pause or play, and the song taken off.
        playPauseButton.setOnClickListener(new PhotoFrameClickHandler(this, 7));
        findViewById(R.id.removeMusic).setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 8));
        // Paints the frames tab with the selected colour, because the frames list is the one shown
        // first.
        EditorHelper.applyPhotoEditorNewBackground(this, getResources(), R.color.background_selected, frameTab);

        // The photo load starts before layout, and the photo lands on imageviewBg whenever Glide
        // finishes.
        loadPostPhoto(currentImagePath);
        // Once laid out: the canvas's size, then where the scroll view starts (PhotoFrameEditorTask 2, 7).
        scrollRunnable = new PhotoFrameEditorTask(this, 2);
        // Posting to canvasLayout makes this run after the first layout pass, when getWidth and
        // getHeight are no longer 0. Every size field is filled from those same two readings
        // before case 0 runs.
        canvasLayout.post(() -> {
            screenWidth = (float) canvasLayout.getWidth();
            screenWidth2 = canvasLayout.getWidth();
            screenHeight = canvasLayout.getHeight();
            screenHeight2 = (float) canvasLayout.getHeight();
            finalWidth = canvasLayout.getWidth();
            finalHeight = canvasLayout.getHeight();
            new PhotoFrameEditorTask(this, 0).run();
        });
        // Runs only after the name views are found above, because it writes to them.
        fillSocialNames();
        // With isJson "0" the frames come from the stored lists; any other value fetches the
        // design by photo_id.
        if (!"0".equals(isJson)) {
            loadFrameJson();
        } else {
            loadFrames();
        }
    }

    /** The text backgrounds (drawables btxt0 to btxt24) of the text panel. */
    public static final String[] TEXT_BACKGROUNDS = new String[25];

    static {
        // Filled once when the class loads; the array's length, 25, fixes how many names there
        // are.
        for (int i = 0; i < TEXT_BACKGROUNDS.length; i++) {
            TEXT_BACKGROUNDS[i] = "btxt" + i;
        }
    }

    /**
     * Eight fully opaque ARGB colours shared by the three colour rows.
     */
    private static final int[] PALETTE = {Color.BLACK, Color.WHITE, Color.RED, 0xFFFF9800, Color.YELLOW, 0xFF4CAF50,
            0xFF2196F3, 0xFF9C27B0};

    /**
     * Set in onCreate; ColorLoadTask later gives it its adapter.
     */
    public RecyclerView ownIconRecycler;
    /** The text backgrounds' and the overlays' lists (their adapters give them their rows' ids). */
    public RecyclerView textBackgrounds, overlays;

    private static String valueOr(String value, String fallback) {
        // Only null is replaced, so an empty extra stays "".
        return value == null ? fallback : value;
    }

    /** A size sent as text, or 1080 where none or no number came. */
    private static String numberOr(String value) {
        // Examples: "720" stays "720". null, "", "0" and "12px" all give "1080". "007" passes
        // unchanged, and parseInt later reads it as 7.
        return value != null && value.matches("[0-9]+") && !"0".equals(value) ? value : "1080";
    }

    /** The post's picture, as a bitmap (BitmapLoadListenerSecond hands it to processBitmap). */
    public void loadPostPhoto(Object source) {
        // The source may be a path, Uri, File or Bitmap, because Glide takes any model. submit()
        // starts the load without a view target, so the result reaches this activity only through
        // the listener.
        Ref.ObjectRef<Bitmap> loaded = new Ref.ObjectRef<>();
        Glide.with(this).asBitmap().load(source)
                .listener(new BitmapLoadListenerSecond(loaded, new Ref.ObjectRef<>(), this, currentImagePath, "post", frameType))
                .submit();
    }

    /** The post's saved frame design (isJson): DynamicFrameResultHandler fills the frame lists from it. */
    public void loadFrameJson() {
        // The loader is shown before the request is queued. Of the three handlers passed on,
        // HideLoaderAction2 is the one named for closing it.
        setCustomDialogVisible(true);
        ApiClient.enqueue(ApiClient.getRestApis().testFramejson(userToken, "Custom", photoId),
                new DynamicFrameResultHandler(this), new PhotoFrameEditorNewCallback(this), new HideLoaderAction2(this));
    }

    /** The frames of the current business (templates) or political profile (businessFrames), light or dark by themeMode. */
    public void loadFrames() {
        ArrayList<DynamicFrameListItem> frames;
        // The flag picks business or political frames, and themeMode picks dark or light within
        // that set.
        if (businessFramesLoaded) {
            frames = "dark".equals(themeMode) ? SessionUtilsKt.loadDarkFrames(this) : SessionUtilsKt.loadLightFrames(this);
            // A null list from the session helper becomes an empty one, so the show methods never
            // receive null.
            templates = frames == null ? new ArrayList<>() : frames;
            showBusinessFrames();
        } else {
            frames = "dark".equals(themeMode) ? SessionUtilsKt.loadPoliticalDarkFrames(this) : SessionUtilsKt.loadPoliticalLightFrames(this);
            businessFrames = frames == null ? new ArrayList<>() : frames;
            showPoliticalFrames();
        }
    }

    /** Shows the business's frames (templates), the first chosen. */
    public void showBusinessFrames() {
        // Fewer than two frames with no stored business brings up the prompt. The frames that do
        // exist are still shown behind it.
        if (templates.size() < 2 && currentBusiness() == null) {
            askForBusinessDetails(new NewEditorDialogClickListener(this, 8), new DialogActionListener(this, 9));
        }
        showFrames(templates);
    }

    /** Shows the political profile's frames (businessFrames), the first chosen. */
    public void showPoliticalFrames() {
        // Gson returns null for a null string, so a missing current_political_business key counts
        // as no profile.
        if (businessFrames.size() < 2 && new Gson().fromJson(getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE)
                .getString("current_political_business", null), app.model.PoliticalBusinessItem.class) == null) {
            askForBusinessDetails(new DialogActionListener(this, 3), new NewEditorDialogClickListener(this, 1));
        }
        showFrames(businessFrames);
    }

    /** With no business (or political profile) stored, its frames are few: the user is sent to add its details. */
    private void askForBusinessDetails(DialogInterface.OnClickListener goToBusiness, DialogInterface.OnClickListener cancel) {
        // The caller supplies both buttons, so the business and political cases each send the user
        // to their own place.
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setMessage("Kindly Add Some More Business Details to Get New Frames")
                .setPositiveButton("Go To Business", goToBusiness)
                .setNegativeButton("Cancel", cancel)
                .show();
    }

    public void loadNormalFrames() {
        // Forces light frames, then reloads whichever set businessFramesLoaded chooses.
        themeMode = "light";
        loadFrames();
    }

    private void showFrames(ArrayList<DynamicFrameListItem> frames) {
        // A new layout manager and adapter on each call, so the list returns to its start whenever
        // frames reload.
        framesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        framesList.setAdapter(new FrameThumbAdapter(frames));
        // The light and dark buttons always show opposite backgrounds; the dark one is selected
        // only for "dark".
        lightButton.setBackgroundResource("dark".equals(themeMode) ? R.drawable.bg_frame_deselected : R.drawable.bg_frame_selected);
        darkButton.setBackgroundResource("dark".equals(themeMode) ? R.drawable.bg_frame_selected : R.drawable.bg_frame_deselected);
        // An empty list leaves the frame shown and selectedTemplate from before unchanged.
        if (!frames.isEmpty()) {
            selectFrame(frames.get(0));
        }
    }

    /** Puts the frame image over the post and keeps it as the selected template. */
    public void selectFrame(DynamicFrameListItem frame) {
        selectedTemplate = frame;
        // A null frame name is stored as "", so frameName is never null after a selection.
        frameName = frame.getFrame_name() == null ? "" : frame.getFrame_name();
        watermarkText = mediaTitle = frame.getFrame_image(); // the save screen reads one of the two by isLight
        // Glide replaces any earlier request on frameImage, so fast taps end with the last frame
        // picked.
        Glide.with(this).load(frame.getFrame_image()).into(frameImage);
    }

    public class FrameThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<DynamicFrameListItem> frames;

        public FrameThumbAdapter(ArrayList<DynamicFrameListItem> frames) {
            this.frames = frames;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each thumbnail is a plain 160 x 160 px ImageView built in code, with no layout file.
            ImageView thumb = new ImageView(parent.getContext());
            thumb.setLayoutParams(new RecyclerView.LayoutParams(160, 160));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(thumb) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DynamicFrameListItem frame = frames.get(position);
            Glide.with(CustomPhotoFrameEditorActivityNew.this).load(frame.getThumbnail_image()).into((ImageView) holder.itemView);
            // The click handler is set on every bind, so a reused view always selects the frame it
            // currently shows.
            holder.itemView.setOnClickListener(v -> selectFrame(frame));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }

    /** The current business (current_business), or null. */
    public BusinessInfo currentBusiness() {
        // Each call reads and parses the preference again. A missing key gives fromJson(null),
        // which returns null.
        return new Gson().fromJson(getSharedPreferences("com.obbelio.app.session", MODE_PRIVATE).getString("current_business", null), BusinessInfo.class);
    }

    /** The business's social names, on the bar's name views. */
    private void fillSocialNames() {
        BusinessInfo business = currentBusiness();
        // With no stored business, the name views keep the text they were laid out with and keep
        // their weights.
        if (business != null) {
            ((TextView) titleText).setText(business.getBusi_facebook());
            ((TextView) instagramNameText).setText(business.getBusi_instagram());
            ((TextView) footerText).setText(business.getBusi_twitter());
            ((TextView) titleText2).setText(business.getBusi_linkedin());
            ((TextView) captionText).setText(business.getBusi_youtube());
            // Each name weighs its own width: when the shown ones don't fit the post, each gives up the same part of itself.
            for (View name : new View[]{titleText, instagramNameText, footerText, titleText2, captionText}) {
                ((LinearLayout.LayoutParams) name.getLayoutParams()).weight = ((TextView) name).getPaint().measureText(((TextView) name).getText().toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back leaves the screen only through the dialog's
        // Ok.
        new AlertDialog.Builder(this, R.style.AlertDialogThemeDate).setTitle("Exit").setMessage("If you are back your data will be lost")
                .setPositiveButton("Ok", new DialogActionListener(this, 1))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** The frame list (More frames) was opened: on the way back its frames are read again. */
    private boolean moreFramesOpened;

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared before case 5 runs, so a second onRestart does not reload again.
        // Nothing happens while no frame has been selected yet.
        if (moreFramesOpened && selectedTemplate != null) {
            moreFramesOpened = false;
            new PhotoFrameEditorTask(this, 5).run();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored here, whatever its request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // data may be null, for example from the camera, so picked is null-checked in each branch
        // that reads it.
        Uri picked = data == null ? null : data.getData();
        // The branches below are tested in order, and only the first whose request code and data
        // match runs.
        if (requestCode == songRequestCode) {
            playSong();
        } else if (requestCode == cameraImageRequestCode && tempFile != null) {
            // The camera wrote the photo into tempFile (CameraPermissionListener8): the preview, then on the post as an image.
            showBackgroundRemovePreview(Uri.fromFile(tempFile), "4");
        } else if (requestCode == pickImageRequestCode && picked != null) {
            showBackgroundRemovePreview(picked, "1");
        } else if (requestCode == defaultWidth || requestCode == stickerRequestCodeOne || requestCode == frameSize || requestCode == stickerRequestCodeFour) {
            // The crop screen's picture (its ground removed, or as picked) on the post as an image.
            addSticker(CropActivityTwo.resultBitmap);
        } else if (requestCode == minHeight || requestCode == stickerRequestCodeThree) {
            loadPostPhoto(CropActivityTwo.resultBitmap); // the crop screen's photo replaces the post's picture
        } else if ((requestCode == cameraRequestCode || requestCode == cameraCropRequest) && (cameraFile != null || tempFile != null)) {
            // cameraFile is used when it exists and holds bytes; otherwise tempFile is used. The
            // chosen file becomes currentImagePath, as a file Uri string, before it loads.
            File photo = cameraFile != null && cameraFile.length() > 0 ? cameraFile : tempFile;
            currentImagePath = Uri.fromFile(photo).toString();
            loadPostPhoto(photo);
        } else if (requestCode == galleryPickRequest && picked != null) {
            // The user's own photo: the preview, then the crop screen; it replaces the post's picture.
            currentImagePath = picked.toString();
            showBackgroundRemovePreview(picked, "3");
        } else if (requestCode == cropRequest && picked != null) {
            // A background from the gallery replaces the post's picture.
            currentImagePath = picked.toString();
            loadPostPhoto(picked);
        } else if (requestCode == colorRequest2 && picked != null) {
            showBackgroundRemovePreview(picked, "5"); // an own icon: the preview, then the crop screen
        } else if (requestCode == backgroundRequest || requestCode == stickerRequestCodeFive) {
            saveOwnIcon(CropActivityTwo.resultBitmap);
        } else if (requestCode == textRequestCode && data != null && data.getStringExtra("text") != null) {
            addText(data.getStringExtra("text"));
        } else if (requestCode == 4 && data != null && data.getExtras() != null) {
            // The gradient screen's background: its cropped picture, or its colours.
            Bundle extras = data.getExtras();
            profileType = valueOr(extras.getString("profile"), "");
            // "Temp_Path" takes CropActivity's static currentBitmap. The other case needs a colour
            // array; without one, nothing changes.
            if ("Temp_Path".equals(profileType)) {
                imageviewBg.setImageBitmap(com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity.currentBitmap);
            } else if (extras.getIntArray("colorArr") != null) {
                gradientColors2 = extras.getIntArray("colorArr");
                gradientType = valueOr(extras.getString("typeGradient"), "");
                // Missing extras give null and 0. A null orientation is drawn top to bottom below.
                gradientOrientation2 = (GradientDrawable.Orientation) extras.getSerializable("orintation");
                cornerRadius = extras.getInt("prog_radious");
                colorValue = valueOr(extras.getString("color"), "");
                backgroundType = "Gradient";
                // The gradient replaces whatever picture or colour imageviewBg showed.
                imageviewBg.setImageDrawable(new GradientDrawable(gradientOrientation2 == null
                        ? GradientDrawable.Orientation.TOP_BOTTOM : gradientOrientation2, gradientColors2));
            }
        }
    }

    /**
     * A picked picture's background-removal preview (as the frame editor's): the picture and the credits; Remove
     * background (CreditUploadClickListener's last branch) or Use this (ActionClickListener4 4) lead to the crop
     * screen. Type "1" is the Image tab's gallery picture, "4" its camera's, "3" the own photo, "5" an own icon.
     */
    public void showBackgroundRemovePreview(Uri uri, String type) {
        try {
            // The picture is scaled to fit 1080 x 1080 into the static cachedFrame. If decoding
            // fails, the error is logged and cachedFrame keeps its old value.
            cachedFrame = BitmapUtil.decodeScaledBitmap(this, uri, 1080, 1080);
        } catch (java.io.IOException | RuntimeException e) {
            e.printStackTrace();
        }
        // The credit count is read as stored text and handed unchanged to the preview and its
        // Remove action.
        String credit = preferenceHelper.getString("available_credits");
        // Its classes close it as backgroundDialog (no credits), previewDialog (sent) and stickerDialog (Use this).
        backgroundDialog = previewDialog = stickerDialog = EditorHelper.showBackgroundRemovePreview(this, uri, credit, v -> startActivity(new Intent(this, PremiumBgRemoverActivity.class)),
                (shimmer, remove) -> new CreditUploadClickListener(credit, this, this, shimmer, remove, uri, type, 2), new ActionClickListener4(4, this, type));
    }

    /** The picked own icon, cropped, kept in imageOwnicon; the effects panel lists it. */
    private void saveOwnIcon(Bitmap bitmap) {
        // Icons go to the app-private imageOwnicon folder. Each file name takes the clock's
        // millis, so picks do not overwrite one another.
        File dir = new ContextWrapper(this).getDir("imageOwnicon", MODE_PRIVATE);
        File icon = new File(dir, "ownicon_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The folder is listed again even when the write failed, so the panel shows whatever files
        // are there.
        new ColorLoadTask().execute();
    }

    @Override
    public void onOwnIconPicked(FileListItem file) {
        // The listed name is joined to the imageOwnicon folder path and decoded back into a bitmap
        // before it becomes a sticker.
        addSticker(BitmapFactory.decodeFile(new ContextWrapper(this).getDir("imageOwnicon", MODE_PRIVATE) + "/" + file.getPath()));
    }

    /** The song SongListActivity wrote (files/customaudio.mp3) plays; MediaPreparedListener starts it. */
    private void playSong() {
        File song = new File(getFilesDir(), "customaudio.mp3");
        // With no custom audio file present, nothing changes and the music panel stays as it was.
        if (!song.exists()) {
            return;
        }
        textLayout.setVisibility(View.VISIBLE);
        try {
            // The earlier player is released before a new one is made, so only one player holds
            // the audio at a time.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(song.getAbsolutePath());
            mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this, 2));
            // Preparation is asynchronous, so playback waits for MediaPreparedListener. isPlaying
            // and audioReady are already true during that wait.
            mediaPlayer.prepareAsync();
            isPlaying = true;
            audioReady = true;
        } catch (java.io.IOException e) {
            e.printStackTrace();
            // mediaPlayer was just created, so it is non-null here. It is released and cleared so
            // no half-set player is left behind.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** The save dialog (Download): the picture into Pictures, or the post as a template. */
    private void showSaveDialog() {
        // Borders are cleared first, so no element stays marked as selected while the post is
        // saved.
        hideAllBorders();
        Dialog dialog = new Dialog(this, R.style.AlertDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.save_dialog);
        // Image goes to DialogOptionClickListener case 1. Template closes the dialog first and
        // then runs task case 8 on this thread.
        dialog.findViewById(R.id.btn_image).setOnClickListener(new DialogOptionClickListener(this, dialog, 1));
        dialog.findViewById(R.id.btn_template).setOnClickListener(v -> {
            dialog.dismiss();
            new PhotoFrameEditorTask(this, 8).run();
        });
        dialog.show();
    }

    /** The photo's source: the camera, or the gallery (PhotoDialogClickListener 2: galleryPickRequest). */
    private void showPhotoDialog() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_camera_gallery);
        // Camera goes to DialogOptionClickListener case 2 and gallery to PhotoDialogClickListener
        // case 2; each is given the dialog so it can close it.
        dialog.findViewById(R.id.linearCamera).setOnClickListener(new DialogOptionClickListener(this, dialog, 2));
        dialog.findViewById(R.id.linearGallery).setOnClickListener(new PhotoDialogClickListener(this, dialog, 2));
        dialog.show();
    }

    /** The chosen text or sticker comes off the post (FrameViewRemover). */
    private void removeSelected() {
        // With nothing selected, the index is -1 and nothing happens, and the panels stay as they
        // were.
        int index = findSelectedViewIndex();
        if (index >= 0) {
            View view = canvasLayout.getChildAt(index);
            // layerItems is cleared and given just this view and its index before FrameViewRemover
            // runs with 0, 0.
            layerItems.clear();
            layerItems.add(new CustomViewClass(view, index));
            runOnUiThread(new FrameViewRemover(this, 0, 0));
            colorPanel2.setVisibility(View.GONE);
            secondaryPanel.setVisibility(View.GONE);
        }
    }

    /** Every text and sticker comes off the post (EditorRemoveViewRunnable, one each). */
    private void removeAll() {
        // The children are collected first and removed afterwards through runnables, because
        // removing while walking canvasLayout would shift the indices still to be read.
        childItems.clear();
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof TextStickerView || child instanceof ComponentView || child instanceof ResizableStickerViewNew) {
                childItems.add(new CustomViewClass(child, i));
            }
        }
        // Called on the UI thread, runOnUiThread runs each runnable at once, one per collected
        // index from 0 up.
        for (int i = 0; i < childItems.size(); i++) {
            runOnUiThread(new EditorRemoveViewRunnable(this, i, 0));
        }
    }

    /** The chosen sticker's opacity or hue. */
    private class StickerBarListener implements SeekBar.OnSeekBarChangeListener {
        private final boolean opacity;

        StickerBarListener(boolean opacity) {
            this.opacity = opacity;
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Only changes made by the user act, so setting the bar from code leaves the sticker
            // alone. Texts and the other view types are skipped.
            int index = findSelectedViewIndex();
            if (fromUser && index >= 0 && canvasLayout.getChildAt(index) instanceof ComponentView) {
                ComponentView sticker = (ComponentView) canvasLayout.getChildAt(index);
                if (opacity) {
                    sticker.setAlphaProg(progress);
                } else {
                    sticker.setHueProg(progress);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
        }
    }

    // A text or sticker held: the panels give the post room until it is let go.
    @Override
    public void onTouchDown(View view) {
        // FrameEditorRunnable case 0 runs at once here, not posted.
        new FrameEditorRunnable(this, 0).run();
    }

    @Override
    public void onTouchUp(View view) {
        // Letting go reopens the panels and hides the reopen control, as its click handler does.
        containerLayout.setVisibility(View.VISIBLE);
        controlsImage.setVisibility(View.GONE);
    }

    // The lists' picks: a group's page, a background, a graphic, a sticker, a font.
    @Override
    public void onBackgroundSelected(int position, BackgroundListItem item) {
        // Each row click moves its pager to the same position, so the rows and pages must keep the
        // same order.
        backgroundPager.setCurrentItem(position);
    }

    @Override
    public void onGraphicSelected(int position) {
        framePager.setCurrentItem(position);
    }

    @Override
    public void onStickerCategorySelected(int position, StickerListItem item) {
        pager.setCurrentItem(position);
    }

    @Override
    public void onBackgroundSelected(Object item) {
        // The background sheet closes and the loader shows before Glide starts.
        // FrameImageLoadListener receives the loaded image along with the item.
        backgroundDialog.dismiss();
        setCustomDialogVisible(true);
        Glide.with(this).load(((BackgroundItem) item).getImage()).listener(new FrameImageLoadListener(this, (BackgroundItem) item)).submit();
    }

    @Override
    public void graphicItemSelected(GraphicItem item) {
        detailDialog.dismiss();
        setCustomDialogVisible(true);
        // The label is "graphic_" plus the item id. The loader was shown just above, because
        // ImageLoadTask2 shows none itself.
        new ImageLoadTask2(item.getImage(), "graphic_" + item.getId()).execute();
    }

    @Override
    public void onLogoSelected(Object item) {
        stickerDialog.dismiss();
        // The sticker sheet closes first, and the task labels the image "sticker_" plus its id.
        new ImageLoadTask(((StickerItem) item).getImage(), "sticker_" + ((StickerItem) item).getId()).execute();
    }

    @Override
    public void onFontSelected(Object item) {
        fontDialog.dismiss();
        // The stored name is a path: "fonts/Roboto.ttf" becomes "Roboto.ttf", and applyFont adds
        // "fonts/" back.
        String path = ((FontTypeList) item).getName();
        applyFont(path.substring(path.lastIndexOf('/') + 1));
    }

    // The text colour dialog's (PhotoFrameClickHandler 12) Select.
    @Override
    public void onColorSelected(int dialogId, int color) {
        // dialogId is not checked, so every colour dialog on this screen colours the selected
        // element.
        applyTextColor(color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /** Puts a new text on the canvas, selected. */
    public TextStickerView addText(String text) {
        // Other borders are hidden first, so the new text is the only selected element and
        // findSelectedViewIndex finds it.
        hideAllBorders();
        TextStickerView sticker = new TextStickerView(this);
        sticker.setTextComponentListener(this);
        sticker.setText(text);
        // The counter is raised before setOrder, so each new element's order is one above the one
        // before.
        layerOrder = layerOrder + 1;
        sticker.setOrder(String.valueOf(layerOrder));
        // The canvas size is read at the moment of adding; before the first layout pass it is 0 x
        // 0.
        sticker.setCanvasSize(canvasLayout.getWidth(), canvasLayout.getHeight());
        canvasLayout.addView(sticker);
        sticker.setBorderVisibility(true);
        // The ComponentList refreshes after the view is in canvasLayout, so it sees the new child.
        colorController.refresh(false);
        colorPanel2.setVisibility(View.GONE);
        secondaryPanel.setVisibility(View.VISIBLE);
        return sticker;
    }

    /** Puts a sticker image on the canvas, selected. */
    public ComponentView addSticker(Bitmap image) {
        // As in addText, hiding the others makes the new sticker the sole selection.
        hideAllBorders();
        ComponentView sticker = new ComponentView(this);
        sticker.listener = this;
        sticker.bitmap = image;
        sticker.contentView.setImageBitmap(image);
        // Its record for Save design: its size, full opacity and the 2048 screen it is scaled by, as a listed sticker's.
        sticker.width = sticker.height = 300;
        sticker.screenWidth = sticker.screenHeight = 2048;
        sticker.alphaProg = 100;
        layerOrder = layerOrder + 1;
        sticker.setOrder(String.valueOf(layerOrder));
        sticker.setCanvasSize(canvasLayout.getWidth(), canvasLayout.getHeight());
        // It is added at 300 x 300 px, matching the 300 recorded in width and height above.
        canvasLayout.addView(sticker, new RelativeLayout.LayoutParams(300, 300));
        sticker.setBorderVisibility(true);
        colorController.refresh(false);
        secondaryPanel.setVisibility(View.GONE);
        colorPanel2.setVisibility(View.VISIBLE);
        return sticker;
    }

    /** Moves the selected element one step: incrX, decX, incrY or decY. */
    public void adjustPosition(String direction) {
        nudgeSelected(direction);
    }

    public void nudgeSelected(String direction) {
        // Only the first bordered child moves; with none selected, every direction does nothing.
        int index = findSelectedViewIndex();
        if (index < 0) {
            return;
        }
        View child = canvasLayout.getChildAt(index);
        switch (direction) {
            // Each step is 2 px, so five taps of "incrX" move an element 10 px right. Unknown
            // direction names fall through to nothing.
            case "incrX": child.setX(child.getX() + 2); break;
            case "decX": child.setX(child.getX() - 2); break;
            case "incrY": child.setY(child.getY() + 2); break;
            case "decY": child.setY(child.getY() - 2); break;
            default: break;
        }
    }

    /** Index of the selected element on the canvas, or -1. */
    public int findSelectedViewIndex() {
        // Children are checked from index 0 up, so if several have borders the lowest index wins.
        // Other view types never count as selected.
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

    /** The post's background becomes this colour. */
    public void applyBackgroundColor(int color) {
        // A background colour or gradient set later replaces this one on the same view.
        bgColor = color;
        backgroundType = "Color";
        imageviewBg.setImageDrawable(new ColorDrawable(color));
    }

    /** The design's picture for the upload (ImageUploadResponseHandler): written as uploadImage.png. */
    public void applyBitmap(Bitmap bitmap) {
        // Every call writes the same uploadImage.png, overwriting the previous picture.
        saveBitmap(bitmap);
    }

    public void applyFont(String fontName) {
        // createFromAsset throws for a missing font file, which falls back to the default
        // typeface. The selected text still receives the "fonts/" path either way.
        try {
            fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
        } catch (RuntimeException e) {
            fontTypeface = Typeface.DEFAULT;
        }
        int index = findSelectedViewIndex();
        // Only a selected text takes the font; a selected sticker ignores it.
        if (index >= 0 && canvasLayout.getChildAt(index) instanceof TextStickerView) {
            ((TextStickerView) canvasLayout.getChildAt(index)).setTextFont("fonts/" + fontName);
        }
    }

    public static void applyIconTint(CustomPhotoFrameEditorActivityNew activity, int color) {
        for (ImageView icon : new ImageView[]{activity.facebookIcon, activity.instagramIcon, activity.titleIcon, activity.titleIcon2, activity.footerIcon}) {
            // SRC_IN keeps each icon's shape and alpha but paints it fully in the given colour.
            // Each of the five icon views is tinted in turn.
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static void applyLabelColor(CustomPhotoFrameEditorActivityNew activity, int color) {
        // The five name views take the colour one by one, in the same order as the icons.
        for (View label : new View[]{activity.titleText, activity.instagramNameText, activity.footerText, activity.titleText2, activity.captionText}) {
            ((TextView) label).setTextColor(color);
        }
    }

    public void applyShadowColor(int color) {
        int index = findSelectedViewIndex();
        if (index >= 0 && canvasLayout.getChildAt(index) instanceof TextStickerView) {
            TextStickerView text = (TextStickerView) canvasLayout.getChildAt(index);
            // The shadow strength is raised only when it is 0, so a shadow the user has set keeps
            // its strength when only its colour changes.
            if (text.getTextShadowProg() == 0) {
                text.setTextShadowProg(5); // as the first commit's shadow bar, moved to 5 by a colour picked at 0
            }
            text.setTextShadowColor(color);
        }
    }

    public void applyTextColor(int color) {
        int index = findSelectedViewIndex();
        // A text takes the colour as its text colour and a sticker through setColor; with nothing
        // selected, nothing changes.
        if (index >= 0 && canvasLayout.getChildAt(index) instanceof TextStickerView) {
            ((TextStickerView) canvasLayout.getChildAt(index)).setTextColor(color);
        } else if (index >= 0 && canvasLayout.getChildAt(index) instanceof ComponentView) {
            ((ComponentView) canvasLayout.getChildAt(index)).setColor(color);
        }
    }

    public Bitmap captureView(View view) {
        // Width and height are raised to at least 1, because createBitmap throws on 0. draw then
        // paints the view and its children as they are now.
        Bitmap result = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(result));
        return result;
    }

    /** Scales the bitmap into width x height, keeping its aspect ratio. */
    public Bitmap fitBitmapToSize(Bitmap bitmap, int width, int height) {
        // The smaller scale keeps the image within both bounds. For example, 2000 x 1000 into 500
        // x 500 gives scale min(0.25, 0.5) = 0.25 and a 500 x 250 result.
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** The dark frames (PhotoFrameClickHandler 2, the frame set's Dark). */
    public void handleConfirm() {
        // Dark frames are loaded for whichever set businessFramesLoaded picks.
        themeMode = "dark";
        loadFrames();
    }

    public void hideAllBorders() {
        // Every text, sticker and resizable sticker child loses its border, so afterwards
        // findSelectedViewIndex returns -1.
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof TextStickerView) {
                ((TextStickerView) child).setBorderVisibility(false);
            } else if (child instanceof ComponentView) {
                ((ComponentView) child).setBorderVisibility(false);
            } else if (child instanceof ResizableStickerViewNew) {
                ((ResizableStickerViewNew) child).setBorderVisibility(false);
            }
        }
    }

    public void hideAllTools() {
        // Hides eight distinct panels. The frame controls panel is not among them and keeps its
        // visibility.
        for (View panel : new View[]{frameLayout, textLayout, bizInfoLayout, dataRecyclerView, ownIconContainer, secondaryPanel, colorPanel2, bottomBar2}) {
            panel.setVisibility(View.GONE);
        }
    }

    /** The tab row (id) as a tab is chosen: the listeners colour the tabs themselves, so nothing more. */
    public void highlightSelectedView(int id) {
    }

    public void selectControlLayout(int id) {
        // Any tab id is accepted; the call has no effect.
        highlightSelectedView(id);
    }

    /** The asset fonts (fonts/), for the business font dialog. */
    public void loadFonts() {
        // The list is cleared first, so reloading does not duplicate fonts. If the assets cannot
        // be listed, it ends empty.
        fontItems.clear();
        try {
            // Each entry is stored with its "fonts/" prefix and with its flag set to false.
            for (String name : getAssets().list("fonts")) {
                fontItems.add(new FontTypeList("fonts/" + name, false));
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The social panel (PhotoFrameClickHandler 9): each icon's toggle and the icon-or-name choice, as
     * the first commit's listeners take them (PhotoFrameTintClickListener, ToggleTintClickListener3,
     * FrameCheckListener type 3).
     */
    public void onBusinessInfoSelected() {
        dataRecyclerView.setVisibility(View.VISIBLE);
        ImageView facebook = findViewById(R.id.toggleFacebook);
        ImageView linkedin = findViewById(R.id.toggleLinkedin);
        ImageView twitter = findViewById(R.id.toggleTwitter);
        ImageView instagram = findViewById(R.id.toggleInstagram);
        ImageView youtube = findViewById(R.id.toggleYoutube);
        // Each call puts new listeners on the toggles and radio group, replacing the old ones; all
        // of them share the one iconWithName.
        facebook.setOnClickListener(new PhotoFrameTintClickListener(this, facebook, iconWithName, 0));
        linkedin.setOnClickListener(new PhotoFrameTintClickListener(this, linkedin, iconWithName, 1));
        twitter.setOnClickListener(new ToggleTintClickListener3(this, twitter, iconWithName, 0));
        instagram.setOnClickListener(new ToggleTintClickListener3(this, instagram, iconWithName, 1));
        youtube.setOnClickListener(new ToggleTintClickListener3(this, youtube, iconWithName, 2));
        radioButton = iconWithNameButton = findViewById(R.id.iconWithName); // Save hands on whether the names show
        RadioGroup group = findViewById(R.id.iconRadioGroup);
        // FrameCheckListener case 3 gets the shared choice, the group, this activity and the
        // icon-only button.
        group.setOnCheckedChangeListener(new FrameCheckListener(iconWithName, group, this, findViewById(R.id.iconOnly), 3));
    }

    /**
     * Save design (CustomPhotoFrameEditorClickListener 3, its Ok): the post's picture goes to the
     * server first; ImageUploadResponseHandler then sends the stickers' pictures and the design.
     */
    public void prepareUploadFiles() {
        // Borders are hidden before the capture, and both index counters go back to 0 for this
        // upload round.
        hideAllBorders();
        cropIndex = 0;
        redoIndex = 0;
        File picture = new File(getCacheDir(), "designImage.png");
        // postPicture writes designImage.png to the same cache folder, so picture names the file
        // just written. On failure it returns "", and the upload stops before the loader shows.
        if (postPicture(picture.getName()).isEmpty()) {
            return;
        }
        showFullScreenLoader(currentImagePath, tempPath);
        // The token goes as a text/plain part and the picture as the multipart field "file", with
        // a generic image type.
        RequestBody token = RequestBody.create(userToken, MediaType.parse("text/plain"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", picture.getName(), RequestBody.create(picture, MediaType.parse("image/*")));
        ApiClient.enqueue(ApiClient.getRestApis().uploadImage(token, part), new ImageUploadResponseHandler(this),
                new EditorSaveHandler2(this), new PhotoFrameRefreshAction(this));
    }

    /**
     * The post's picture as shown under its frame and items, written to the cache (its path, or "" where it can't be):
     * Save design uploads it (its answer is currentText), Save and Template hand it to the save screen as currentText.
     */
    public String postPicture(String name) {
        File picture = new File(getCacheDir(), name);
        // try-with-resources closes the stream on both paths. An exception thrown while opening or
        // writing returns "".
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality value 100 has no effect.
            captureView(imageviewBg).compress(Bitmap.CompressFormat.PNG, 100, out);
            return picture.getPath();
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The post's picture (BitmapLoadListenerSecond, by CustomPhotoFrameApplyAction). */
    public void processBitmap(String name, String path, Bitmap bitmap, String tag) {
        // Only the bitmap is kept: it becomes photoBitmap and imageviewBg's picture, and the
        // loader closes.
        photoBitmap = bitmap;
        imageviewBg.setImageBitmap(bitmap);
        setCustomDialogVisible(false);
    }

    public void refreshStickers() {
        colorController.refresh(false);
    }

    /** Writes the bitmap to the cache as uploadImage.png and keeps the file. */
    public void saveBitmap(Bitmap bitmap) {
        // There is one fixed name, so each call replaces the last upload picture. imageFile points
        // at it even if the write failed.
        imageFile = new File(getCacheDir(), "uploadImage.png");
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /** The design's thumbnail (PhotoEditorUploadTask): kept and written as the upload's image. */
    public void setPreviewBitmap(Bitmap bitmap) {
        // The static previewBitmap keeps a reference to the bitmap as well as the written file.
        previewBitmap = bitmap;
        saveBitmap(bitmap);
    }

    public void showLoading(boolean visible) {
        setCustomDialogVisible(visible);
    }

    /** The picked overlay (FrameDrawableSelectListener) over the post. */
    public static void showPreviewResource(CustomPhotoFrameEditorActivityNew activity, int resId) {
        // The overlay name is copied into filterName so updateEffects can later look it up again
        // by name.
        activity.filterName = activity.overlayName;
        // An opacity of 0 becomes 80, so the first overlay shows at 80 / 100 = 0.8 alpha instead
        // of staying invisible.
        if (activity.overlayOpacity == 0) {
            activity.overlayOpacity = 80;
        }
        activity.overlayImage(resId);
    }

    /** A sheet over the whole screen: the backgrounds, graphics or stickers list. */
    private Dialog sheet(View layout) {
        // The layout is set before the window is resized to fill the screen, and the sheet shows
        // at once.
        Dialog sheet = new Dialog(this, R.style.Theme_AppCompat_Translucent);
        sheet.setContentView(layout);
        sheet.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        sheet.show();
        return sheet;
    }

    /** The backgrounds (FrameDataResultHandler): close, search, groups and pages, and the other sources. */
    public static void showBackgroundDialog(CustomPhotoFrameEditorActivityNew activity) {
        // Recycler and pager fields come from the newly inflated sheet, so each opening replaces
        // the ones from the last sheet.
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_background_list, null);
        activity.backgroundRecycler = layout.findViewById(R.id.rcvBackgrounds);
        activity.backgroundPager = layout.findViewById(R.id.vp_backgrounds);
        layout.findViewById(R.id.iv_close).setOnClickListener(new CustomPhotoFrameEditorClickListener(activity, 20));
        layout.findViewById(R.id.linearColor).setOnClickListener(new PhotoFrameClickHandler(activity, 19));
        layout.findViewById(R.id.linearGallery).setOnClickListener(new CustomPhotoFrameEditorClickListener(activity, 21));
        layout.findViewById(R.id.linearCamera).setOnClickListener(new PhotoFrameClickHandler(activity, 20));
        layout.findViewById(R.id.linearGradient).setOnClickListener(new CustomPhotoFrameEditorClickListener(activity, 22));
        ((TextView) layout.findViewById(R.id.et_search_background)).addTextChangedListener(new CustomPhotoFrameSearchWatcher(activity));
        activity.backgroundAdapter = new SubCategoryAdapter(activity, activity.backgroundItems);
        activity.backgroundRecycler.setAdapter(activity.backgroundAdapter);
        activity.backgroundPagerAdapter = activity.new BackgroundPagerAdapter();
        activity.backgroundPager.setAdapter(activity.backgroundPagerAdapter);
        activity.backgroundPager.addOnPageChangeListener(new FramePageChangeListener(activity));
        // Both fields name the same sheet.
        activity.backgroundDialog = activity.pickerDialog = activity.sheet(layout);
    }

    /** The graphics (FrameListResultAction): close, search, groups and pages. */
    public static void showGraphicsDialog(CustomPhotoFrameEditorActivityNew activity) {
        // Same build as the background sheet, using the graphics layout, borderList pages and
        // categoryList groups.
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_graphics_list, null);
        activity.frameRecycler = layout.findViewById(R.id.rcvGraphics);
        activity.framePager = layout.findViewById(R.id.vp_graphics);
        layout.findViewById(R.id.iv_close).setOnClickListener(new PhotoFrameClickHandler(activity, 18));
        ((TextView) layout.findViewById(R.id.et_search_graphics)).addTextChangedListener(new PhotoFrameSearchWatcher(activity));
        activity.backgroundAdapter2 = new GraphicListAdapter(activity, activity.categoryList);
        activity.frameRecycler.setAdapter(activity.backgroundAdapter2);
        activity.framePagerAdapter = activity.new FramePagerAdapter();
        activity.framePager.setAdapter(activity.framePagerAdapter);
        activity.framePager.addOnPageChangeListener(new PhotoFramePageListener(activity));
        // Both fields name the same sheet.
        activity.detailDialog = activity.previewDialog = activity.sheet(layout);
    }

    /** The stickers (PhotoFrameLoadHandler): close, search, groups and pages. */
    public static void showStickersDialog(CustomPhotoFrameEditorActivityNew activity) {
        // Stickers use frameItems for the group row and stickerItems2 for the pages.
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_stickers_list, null);
        activity.stickersRecycler = layout.findViewById(R.id.rcvStickers);
        activity.pager = layout.findViewById(R.id.vp_stickers);
        layout.findViewById(R.id.iv_close).setOnClickListener(new CustomPhotoFrameEditorClickListener(activity, 19));
        ((TextView) layout.findViewById(R.id.et_search)).addTextChangedListener(new PhotoFrameFilterWatcher(activity));
        activity.colorPalette2 = new SubCategoryAdapter2(activity, activity.frameItems);
        activity.stickersRecycler.setAdapter(activity.colorPalette2);
        activity.pagerAdapter = activity.new StickerPagerAdapter();
        activity.pager.setAdapter(activity.pagerAdapter);
        activity.pager.addOnPageChangeListener(new PageSelectionListener(activity));
        // Only stickerDialog holds this sheet; showBackgroundRemovePreview overwrites the same
        // field.
        activity.stickerDialog = activity.sheet(layout);
    }

    /** A permission refused: its Settings opens the app's settings (NewEditorDialogClickListener 0). */
    public static void showPermissionDialog(CustomPhotoFrameEditorActivityNew activity) {
        // Settings goes to NewEditorDialogClickListener case 0, and Cancel only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_required)
                .setPositiveButton(R.string.fen_settings, new NewEditorDialogClickListener(activity, 0))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void stickerScrollView(View view) {
        // A null view or scroll view does nothing. Otherwise the scroll goes to the view's top
        // edge within its parent.
        if (scrollView != null && view != null) {
            scrollView.scrollTo(0, view.getTop());
        }
    }

    /** Sends the post with its frame as the user's design (SaveTemplateTask). */
    public static void submitFrame(CustomPhotoFrameEditorActivityNew activity) {
        // The Integer argument reaches doInBackground, which returns at once; the work happens in
        // onPostExecute.
        activity.new SaveTemplateTask().execute(1);
    }

    /** Applies the chosen effect (filterName, a drawable) over the post. */
    public void updateEffects() {
        if (!"".equals(filterName)) {
            // getIdentifier returns 0 for an unknown name, and then nothing changes. An empty
            // filterName skips the lookup.
            int resId = getResources().getIdentifier(filterName, "drawable", getPackageName());
            if (resId != 0) {
                overlayImage(resId);
            }
        }
    }

    public void updateFilters() {
        updateEffects();
    }

    private void overlayImage(int resId) {
        ImageView overlay = findViewById(R.id.overlayImage);
        overlay.setImageResource(resId);
        // Opacity is a 0 to 100 value: 80 gives alpha 0.8 and 0 makes the overlay invisible.
        overlay.setAlpha(overlayOpacity / 100f);
    }

    /** A design saved to the template database: the layer orders are read again. */
    public void updateLayerIndices(long id, Object database) {
        // The id and database arguments are not read here; only the ComponentList refresh runs.
        colorController.refresh(false);
    }

    public void updatePlaybackProgress() {
        // The maximum is set again on each call, so the bar follows the track's duration in ms. A
        // missing player or bar does nothing.
        if (mediaPlayer != null && musicSeekBar != null) {
            musicSeekBar.setMax(mediaPlayer.getDuration());
            musicSeekBar.setProgress(mediaPlayer.getCurrentPosition());
        }
    }

    /**
     * The save as PhotoSaveDismissListener reads it: the edited photo's name in Pictures/ObbeLio, the
     * saved file handed to the share screen and the download category.
     */
    public String imageName = "";
    /**
     * The saved file's absolute path, set by SaveImageTask before it opens the share screen.
     */
    public String shareUri = "";
    /**
     * Set from the user_download_category extra in onCreate; 0 when missing.
     */
    public int userDownloadCategory;

    /**
     * The post with its song (audioReady): the image PhotoSaveDismissListener wrote as
     * Pictures/ObbeLio/imageName.jpg and the custom song (files/customaudio.mp3) become one mp4
     * beside it, which the share screen then gets.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, File> {
        @Override
        protected void onPreExecute() {
            // The loader shows on the UI thread before the background work begins.
            setCustomDialogVisible(true);
        }

        @Override
        protected File doInBackground(Void... params) {
            // Runs off the UI thread, so it must not touch views. A null result means the file
            // could not be made.
            return EditorHelper.songPost(CustomPhotoFrameEditorActivityNew.this, imageName, selectedFontName);
        }

        @Override
        protected void onPostExecute(File out) {
            setCustomDialogVisible(false);
            // On failure the loader closes, a toast shows, and the user stays in the editor.
            if (out == null) {
                ToastUtils.showToast(CustomPhotoFrameEditorActivityNew.this, Toast.LENGTH_SHORT, getString(R.string.design_error));
                return;
            }
            shareUri = out.getAbsolutePath();
            // The player is released before leaving, so the song stops once the file is made.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;
            // The share screen is told this is an audio post and receives the download type and
            // category passed in at start.
            Intent intent = new Intent(CustomPhotoFrameEditorActivityNew.this, SaveAndShareActivity.class);
            intent.putExtra("uri", shareUri);
            intent.putExtra("way", "cover");
            intent.putExtra("image_type", "0");
            intent.putExtra("isAudio", true);
            intent.putExtra("user_download_category", userDownloadCategory);
            intent.putExtra("user_download_type", userDownloadType);
            intent.putExtra("isPolitical", businessFramesLoaded);
            intent.putExtra("isCustom", false);
            startActivity(intent);
            // finish() closes the editor, so back from the share screen does not return here.
            finish();
        }
    }

    /** A sticker picked from the lists: loaded by Glide, then saved under label.png. */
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
            // doInBackground only queues the load and returns at once. The loaded bitmap reaches
            // StickerBitmapLoadListener, which gets this task and therefore its label.
            Glide.with(CustomPhotoFrameEditorActivityNew.this).asBitmap().load(imageUrl)
                    .listener(new StickerBitmapLoadListener(CustomPhotoFrameEditorActivityNew.this, this)).submit();
            return null;
        }
    }

    /** A graphic with its caption: loaded by Glide, then added to the canvas. */
    public class ImageLoadTask2 extends AsyncTask<Void, Void, Void> {
        public final String imageUrl;
        public final String caption;

        public ImageLoadTask2(String imageUrl, String caption) {
            this.imageUrl = imageUrl;
            this.caption = caption;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // There is no onPreExecute here: graphicItemSelected shows the loader itself. The
            // loaded image reaches PhotoFrameImageLoadListener together with this task.
            Glide.with(CustomPhotoFrameEditorActivityNew.this).asBitmap().load(imageUrl)
                    .listener(new PhotoFrameImageLoadListener(CustomPhotoFrameEditorActivityNew.this, this)).submit();
            return null;
        }
    }

    /**
     * One picture of the design uploaded to the server; label is the component's order.
     * PhotoFrameApiResponseHandler keeps the answer's address on that component, then the design
     * follows once every picture is up (UploadEditorTask).
     */
    public class FileUploadTask extends AsyncTask<Void, Void, Void> {
        public final File file;
        public final String label;

        public FileUploadTask(File file, String label) {
            this.file = file;
            this.label = label;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The upload request is built the same way as prepareUploadFiles. The response handler
            // also receives this task and the token part.
            RequestBody token = RequestBody.create(userToken, MediaType.parse("text/plain"));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
            ApiClient.enqueue(ApiClient.getRestApis().uploadImage(token, part), new PhotoFrameApiResponseHandler(CustomPhotoFrameEditorActivityNew.this, this, token),
                    new PhotoFrameEditorNewCallback(CustomPhotoFrameEditorActivityNew.this), new CustomPhotoFrameEditorCallback(CustomPhotoFrameEditorActivityNew.this));
            return null;
        }
    }

    /**
     * Behaves exactly as FileUploadTask; only the type differs.
     */
    public class StickerUploadTask extends FileUploadTask {
        public StickerUploadTask(File file, String label) {
            super(file, label);
        }
    }

    /** The picked colour (ColorPickCallback's backgroundName2, as hex) becomes the post's background. */
    public class BackgroundTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Long.parseLong takes hex values above 0x7FFFFFFF, and the cast keeps the low 32
            // bits: "FF000000" gives 4278190080, cast to -16777216, which is opaque black.
            applyBackgroundColor((int) Long.parseLong(backgroundName2, 16));
        }
    }

    /** Lists the user's own icons (imageOwnicon) in the effects panel. */
    public class ColorLoadTask extends AsyncTask<Void, Void, ArrayList<FileListItem>> {
        @Override
        protected ArrayList<FileListItem> doInBackground(Void... params) {
            ArrayList<FileListItem> icons = new ArrayList<>();
            // listFiles returns null when the folder cannot be read; that becomes an empty array,
            // so the loop and the list stay safe to use.
            File[] files = new ContextWrapper(CustomPhotoFrameEditorActivityNew.this).getDir("imageOwnicon", MODE_PRIVATE).listFiles();
            for (File file : files == null ? new File[0] : files) {
                icons.add(new FileListItem(file.getName()));
            }
            return icons;
        }

        @Override
        protected void onPostExecute(ArrayList<FileListItem> icons) {
            // The list, the adapter and the recycler's adapter are all replaced together, and then
            // the loader closes.
            ownIcons = icons;
            colorAdapter = new GraphicPostAdapter(CustomPhotoFrameEditorActivityNew.this, ownIcons);
            ownIconRecycler.setAdapter(colorAdapter);
            setCustomDialogVisible(false);
        }
    }

    /** Shows the business logo on the post (its place, backgroundLayout). */
    public class LogoTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The business is read when the task finishes. With none stored, Glide is given no
            // address to load.
            BusinessInfo business = currentBusiness();
            hasChanges = true;
            Glide.with(CustomPhotoFrameEditorActivityNew.this).load(business == null ? null : business.getBusi_logo()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable logo, Transition<? super Drawable> transition) {
                    // The logo becomes the logo layout's background, stretched to that view's
                    // size.
                    backgroundLayout.setBackground(logo);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }

    /** Reloads the frames of the current business. */
    public class LoadTemplateTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Forces light frames and reloads them.
            loadNormalFrames();
        }
    }

    /** Saves the post: the same as the save button. */
    public class SaveTemplateTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The capture runs on the UI thread, so currentText is set before task case 9 starts
            // on its new thread.
            currentText = postPicture("post_" + System.currentTimeMillis() + ".png");
            new Thread(new app.listeners.PhotoFrameEditorTask(CustomPhotoFrameEditorActivityNew.this, 9)).start();
        }
    }

    /** One page per background group (backgrounds, the search's result), each a list of its backgrounds. */
    public class BackgroundPagerAdapter extends StickerPagerAdapter {
        @Override
        public int getCount() {
            // The count follows backgrounds on each call, so a search that refills the list
            // changes the page count.
            return backgrounds.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = getLayoutInflater().inflate(R.layout.layout_background_list_item, container, false);
            RecyclerView list = page.findViewById(R.id.rcvBackgroundsItem);
            // Each page gets its own adapter over one group's backgrounds.
            list.setAdapter(new BackgroundListAdapter(CustomPhotoFrameEditorActivityNew.this, backgrounds.get(position).getBackgrounds()));
            container.addView(page);
            return page;
        }
    }

    /** One page per graphics group (borderList, the search's result), each a list of its graphics. */
    public class FramePagerAdapter extends StickerPagerAdapter {
        @Override
        public int getCount() {
            return borderList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = getLayoutInflater().inflate(R.layout.layout_graphics_list_item, container, false);
            RecyclerView list = page.findViewById(R.id.rcvGraphicsItem);
            list.setAdapter(new BackgroundListAdapter2(CustomPhotoFrameEditorActivityNew.this, borderList.get(position).getGraphics()));
            container.addView(page);
            return page;
        }
    }

    /** One page per sticker group (stickerItems2, the search's result), each a list of its stickers. */
    public class StickerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Shared by the two subclasses above, which swap in their own list's size.
            return stickerItems2.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = getLayoutInflater().inflate(R.layout.layout_stickers_list_item, container, false);
            RecyclerView list = page.findViewById(R.id.rcvStickersItem);
            list.setAdapter(new StickerAdapter2(CustomPhotoFrameEditorActivityNew.this, stickerItems2.get(position).getStickers()));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are removed by view, as instantiateItem returns the page view itself as the
            // key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // A search gives a new list: the pages are made again.
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, including in
            // the two subclasses.
            return POSITION_NONE;
        }
    }
}
