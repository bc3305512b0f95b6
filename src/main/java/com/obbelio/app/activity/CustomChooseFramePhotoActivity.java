/*
 * A photo editor that lays the current business's or political profile's frames over one picture
 * and lets the user add text, stickers, graphics, an overlay, a social bar and music. onCreate
 * binds the views, wires each control to a numbered action of the listener classes, loads the
 * photo through Glide and picks the business or political frame set from frameMode, then asks the
 * server whether newer frames exist. Frames flow storedFrames, showFrames, selectFrame, which
 * swaps the frame image and re-lays that frame's items on canvasLayout. Pictures and texts from
 * other screens return through onActivityResult, keyed by the request-code fields, and every photo
 * replacement sets currentPath and frameId together. The many public fields and static helpers are
 * the shared state the listener classes read and write through the activity they hold.
 */
package com.obbelio.app.activity;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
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
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.adapter.BackgroundListAdapter;
import app.adapter.BackgroundListAdapter2;
import app.adapter.CategoryAdapter2;
import app.adapter.FrameAdapter2;
import app.adapter.GraphicListAdapter;
import app.adapter.GraphicPostAdapter;
import app.adapter.StickerAdapter2;
import app.adapter.SubCategoryAdapter;
import app.adapter.SubCategoryAdapter2;
import app.db.BitmapUtil;
import app.db.ComponentList;
import app.db.TemplateDatabase;
import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.editor.view.ResizableStickerViewNew;
import app.listeners.ActionClickListener4;
import app.listeners.ChooseFrameClickListener;
import app.listeners.ChooseFrameClickListener2;
import app.listeners.ChooseFrameRunnable;
import app.listeners.ConditionalResetAction;
import app.listeners.CreditUploadClickListener;
import app.listeners.CustomChooseFrameDialogListener;
import app.listeners.CustomFramePhotoResultHandler;
import app.listeners.DialogClickListener;
import app.listeners.EditorHelper;
import app.listeners.FontClickListener;
import app.listeners.FrameActivityTask;
import app.listeners.FrameBackgroundSelector;
import app.listeners.FrameDrawableSelector;
import app.listeners.FrameListCallback;
import app.listeners.FramePageChangeListener2;
import app.listeners.FramePageChangeListener3;
import app.listeners.FramePageChangeListener4;
import app.listeners.ImageLoadCallback;
import app.listeners.MediaPreparedListener;
import app.listeners.MultiCallback2;
import app.listeners.PhotoChooseDialogListener;
import app.listeners.PhotoFrameDialogClickListener;
import app.listeners.PhotoPickerClickListener;
import app.listeners.RemoveViewTask;
import app.listeners.TintToggleClickListener;
import app.listeners.ToggleTintClickListener2;
import app.model.BackgroundItem;
import app.model.BackgroundListItem;
import app.model.CustomViewClass;
import app.model.ComponentInfo;
import app.model.DynamicFrameListItem;
import app.model.FileListItem;
import app.model.FontTypeList;
import app.model.GraphicItem;
import app.model.GraphicListItem;
import app.model.StickerItem;
import app.model.StickerListItem;
import app.model.TextInfo;
import app.network2.ApiClient;
import app.picker.BackgroundAdapter;
import app.picker.FontRecyclerAdapter;
import app.picker.FrameAdapter;
import app.picker.GridTouchListener;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.api.RestApis;
import kotlin.jvm.internal.Ref;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import uz.shift.colorpicker.LineColorPicker;

/**
 * The user's own photo with the current business's frames (the business-frame photo editor): text,
 * stickers, graphics, background, effects, the social bar and music on it; saving
 * (ChooseFrameClickListener2 22) goes through the frame chooser's save screen
 * (CustomChooseFramePhotoActivityNew).
 */
public final class CustomChooseFramePhotoActivity extends BaseActivity implements ComponentView.ComponentViewListener,
        TextStickerView.TextComponentListener, v4.ActionListener, v4.BusinessSelectListener, v4.ResizeListener,
        v4.ShadowChangeListener, v4.ActivityCallback, v4.BackgroundListener, v4.BorderChangeListener, v4.AlphaChangeListener,
        v4.FontCallback, v4.StickerListener, com.jaredrummler.android.colorpicker.ColorPickerDialogListener {
    /** Static holders read by the listeners' decompiled class-init reads. */
    /** The canvas the colour picker picks from (PickColorImageActivity, the default type). */
    public static Bitmap k6;
    /**
     * Constant holders with no methods; every constant in them is 0.
     */
    public static final class PlaceholderTask {
        public static final int MAX_ITEMS = 0;
    }

    public static final class PlaceholderTask2 {
        public static final int initMarker = 0;
        public static final int LIMIT = 0;
    }

    public static final class RenderPosterLayoutTask {
        public static final int initMarker = 0;
    }

    public static final class RenderPosterTask {
        public static final int defaultValue = 0;
    }


    public View actionPanel;
    public View addFrameLayout;
    public View addLogoLayout;
    public Dialog alertDialog;
    public ProgressBar alphaSeekBar;
    public SeekBar alphaSeekBar2;
    public View animatedPanel;
    /**
     * Static ratio defaults of 1, shared by every instance and kept across openings of this screen
     * because they live on the class.
     */
    public static int aspectRatioX = 1;
    public static int aspectRatioY = 1;
    public View audioLayout;
    /**
     * The audio path starts as the string "0" rather than empty or null.
     */
    public String audioPath = "0";
    public AppCompatImageView backButton;
    public SubCategoryAdapter backgroundAdapter;
    public boolean backgroundChanged;
    public View backgroundColorLayout;
    public Dialog backgroundDialog;
    public String backgroundDrawable = "";
    public ImageView backgroundImage;
    public ImageView backgroundImageView;
    public ArrayList<BackgroundListItem> backgroundItems = new ArrayList<>();
    public int backgroundRadius;
    /** The request codes of the pictures, the song and the text the tools ask other screens for. */
    public int requestOwnIconCamera = 9204;
    public float baseWidth;
    /**
     * Despite its name this is a request code: onActivityResult treats 9209 like the other crop
     * results and, not being a sticker crop, puts the cropped picture in the post's photo place.
     */
    public int baseWidth2 = 9209;
    public int bgAlpha;
    public SeekBar bgAlphaSeekBar;
    public int bgColor;
    public static Bitmap bitmap;
    public View bizInfoLayout;
    public View bizInfoPanel;
    public SeekBar blurSeekBar;
    public View bodyView;
    public LinearLayout borderLayout;
    public View bottomLayout;
    public View bottomPanel;
    public View bottomPanel2;
    /**
     * businessFrames holds the business's frames and colorFrames the political profile's;
     * hasChanged says which one is on screen, and onRestart compares that one with the stored
     * frames.
     */
    public ArrayList<DynamicFrameListItem> businessFrames = new ArrayList<>();
    public TextView businessNameText;
    public File cacheImageFile;
    public static int cachedIndex = 1;
    public FrameLayout canvasFrame;
    public ViewGroup canvasLayout;
    public View canvasLayout2;
    public View centerPanel;
    /**
     * Both limits default to 1 here and are overwritten in onCreate from the intent: defaultLimit
     * takes the normal business limit and changedLimit the political one.
     */
    public Integer changedLimit = 1;
    public ArrayList<CustomViewClass> childViewEntries = new ArrayList<>();
    public float civHeight;
    public float civWidth;
    public CategoryAdapter2 colorAdapter;
    public boolean colorChanged;
    public ArrayList<DynamicFrameListItem> colorFrames = new ArrayList<>();
    public ArrayList<BackgroundListItem> colorItems = new ArrayList<>();
    public View colorLayout;
    public String colorMode = "";
    public RecyclerView colorRecycler;
    public String colorValue = "";
    public ComponentList componentList;
    public View controlsButton;
    public View controlsLayout;
    public static Bitmap cropBitmap;
    public String currentBackgroundUrl = "";
    public DynamicFrameListItem currentDynamicFrame;
    public String currentPath = "";
    public View customAudioLayout;
    public View customBackgroundLayout;
    public float customHeight;
    public float customWidth;
    public float customX;
    public float customY;
    public View darkButton;
    public String defaultFrameName = "";
    public Integer defaultLimit = 1;
    public PreferenceStore defaultPrefs;
    /**
     * Request code 9206: a result under it makes onActivityResult call playSong, which plays
     * customaudio.mp3 from the files folder.
     */
    public int defaultSize = 9206;
    public Dialog dialog;
    public AlertDialog dialogBuilder;
    public Integer expectedUploads = 0;
    public static Bitmap extraBitmap;
    public ImageView facebookIcon;
    public View facebookName;
    public int fieldOne;
    public int fieldTwo;
    public FontRecyclerAdapter fontAdapter;
    public ArrayList<FontTypeList> fontItems = new ArrayList<>();
    public String[] fontNames;
    public PreferenceStore framePrefs;
    public RadioButton fontRadioButton;
    public SubCategoryAdapter2 fontSheet;
    public Typeface fontTypeface;
    public ComponentList frameAdapter3;
    public static Bitmap frameBitmap;
    public boolean frameChanged;
    public ImageView frameChangedIconView;
    public View frameChangedNameView;
    public Dialog frameDialog;
    public String frameId = "";
    public ArrayList<StickerListItem> frameItems = new ArrayList<>();
    public View frameLayout;
    public RecyclerView frameList;
    public RecyclerView frameListView;
    public String frameMode = "";
    public String frameName = "";
    public String frameName2 = "";
    public String frameName3 = "";
    public ViewPager framePager;
    public ViewPager framePager2;
    public ViewPager framePager3;
    public RecyclerView frameRecyclerView;
    public boolean frameSelected;
    public String frameStyle = "light";
    public View frameTabTwo;
    public int[] gradientColors;
    public int[] gradientColors2;
    public GradientDrawable.Orientation gradientOrientation;
    public GradientDrawable.Orientation gradientOrientation2;
    public String gradientType = "";
    public ArrayList<GraphicListItem> graphicsGroups = new ArrayList<>();
    public GraphicsPagerAdapter graphicsPagerAdapter;
    public RecyclerView graphicsRecycler;
    public GuidelineImageView guidelineView;
    /** The post's frame and the effect's overlay over the photo. */
    public ImageView frameImage;
    public ImageView overlayImage;
    public boolean hasChanged;
    public boolean hasItems;
    public static int heightRatio2 = 1;
    public String hexColor = "";
    public Animation hideAnim;
    public Runnable hideRunnable;
    public View hintView;
    public ProgressBar hueSeekBar;
    public RadioButton iconWithNameButton;
    public View imageLayout;
    /**
     * The height cap in pixels; 1080 matches the size every picked or drawn picture is scaled or
     * drawn to in this class.
     */
    public float imageMaxHeight = 1080f;
    public String imagePath = "";
    public Integer imageType = 0;
    public TextView infoText;
    public boolean instagramEnabled;
    public ImageView instagramIconView;
    public View instagramName;
    public View instagramNameView;
    public Boolean isAudioPrepared = false;
    public boolean isBackgroundImageShown;
    public boolean isBusy;
    public boolean isImageReady;
    public boolean isLoading;
    public boolean isPlaying;
    public boolean isPreviewImageShown;
    public boolean isStickerDialogShown;
    public boolean isTwitterIconShown;
    public TextView labelText;
    public boolean linkedinEnabled;
    public ImageView linkedinIcon;
    public ImageView linkedinIconView;
    public View linkedinNameView;
    public boolean linkedinSelected;
    public static Bitmap loadedBitmap;
    public Dialog loadingDialog;
    public View lockImageView;
    public View logoLayout;
    public View mainPanel;
    public static Bitmap maskBitmap;
    public int maxOrder;
    public MediaPlayer mediaPlayer;
    public SeekBar musicSeekBar;
    /**
     * Falls back to 1 when the intent carries no normal_business_limit extra.
     */
    public Integer normalBusinessLimit = 1;
    public View optionsLayout;
    public LinearLayout optionsPanel;
    public View optionsScroll;
    public Integer orderCounter = 0;
    public View otherTab;
    public int overlayBlur;
    public View overlayFrame;
    public View overlayLayout;
    public String overlayName = "";
    public int overlayOpacity;
    public FramePagerAdapter pagerAdapter;
    public boolean panelsHidden;
    public static Bitmap pendingBitmap;
    public PagerAdapter pendingTask;
    public Integer pendingUploads = 0;
    public View pendingView;
    public String photoThumbnailPath = "";
    /**
     * Request code 9205: a gallery pick under it is saved into the own-icons folder by addOwnIcon.
     */
    public int pickImageRequestCode = 9205;
    public AppCompatImageView playButton;
    public Integer politicalBusinessLimit = 1;
    public SharedPreferences.Editor prefsEditor;
    public static Bitmap previewBitmap;
    public Dialog previewDialog;
    public boolean previewEnabled;
    public ImageView previewIconView;
    public ImageView previewImage;
    public View previewNameView;
    public String profileKey = "";
    public String profileType = "";
    public String profileType2 = "";
    public Typeface progressMessage;
    public String ratio = "";
    /**
     * The request codes onActivityResult matches: 9201 camera shot and 9103 gallery pick replace
     * the photo, 9101 gallery pick opens the photo preview, 9202 gallery and 9203 camera open the
     * logo preview, 9207 brings a text, 9208 and 9210 crops become stickers, 9209 and 9211 crops
     * replace the photo, 9204 and 9205 add own icons, 9206 plays the song.
     */
    public int requestCamera = 9201;
    public int requestCropImage = 9207;
    public int requestGalleryPick = 9202;
    public int requestGalleryPickAlt = 9101;
    public int requestStickerCamera = 9203;
    public int requestStickerCrop = 9208;
    public View rootLayout;
    public ImageView rotateButton;
    public float rotationOffset;
    public int saveImageHeight;
    public int saveImageWidth;
    public View saveLayout;
    public int savedScrollOffset;
    public LinearLayout scaleView;
    public int screenHeight;
    public float screenWidth;
    public View scrollContainer;
    public int scrollOffsetY;
    public ArrayList<DynamicFrameListItem> secondaryItems = new ArrayList<>();
    public int seekValue;
    public static Bitmap selectedBitmap;
    public String selectedColor = "";
    public int selectedColorOne;
    public int selectedColorTwo;
    public int selectedIndex;
    public int selectedIndex2;
    public DynamicFrameListItem selectedTemplate;
    public boolean shadowChanged;
    public static Bitmap sharedBitmap;
    public Animation showAnim;
    public int socialColorValue;
    public Bitmap sourceBitmap;
    public Dialog stickerDialog;
    public ArrayList<StickerListItem> stickerGroups = new ArrayList<>();
    public View stickerLayout;
    public ArrayList<GraphicListItem> stickerList = new ArrayList<>();
    /**
     * Request codes 9211 and 9210 are crop results too: 9210 goes on the post as a sticker and
     * 9211 replaces the photo.
     */
    public int stickerRequestCodeDefault = 9211;
    public int stickerRequestCodeOne = 9210;
    public File tempCameraFile;
    public GraphicListAdapter textAdapter;
    public boolean textChanged;
    public int textColorAlt;
    public View textLayout;
    public View titleText2;
    public TextView titleText3;
    public boolean twitterEnabled;
    public ImageView twitterIcon;
    public ImageView twitterIconView;
    public View twitterNameView;
    /**
     * uiHandler and delayHandler are the same main-looper Handler (set together in onCreate), so
     * posts through either run in one queue.
     */
    public Handler uiHandler;
    public Integer uploadedCount = 0;
    public Integer userDownloadType = 0;
    public String userToken = "";

    public PreferenceStore preferenceStore;
    /** The frame set's text and sticker lists, emptied before a frame list reloads (ChooseFrameClickListener 8). */
    public ArrayList<TextInfo> allTextInfos = new ArrayList<>();
    public ArrayList<ComponentInfo> allComponents = new ArrayList<>();
    public ArrayList<TextInfo> newTexts = new ArrayList<>();
    public ArrayList<ComponentInfo> components = new ArrayList<>();
    /** The custom audio's progress updates (stopped with the audio, ChooseFrameClickListener 9). */
    public Handler delayHandler;
    public Runnable progressRunnable;
    /** The user's own icons (the "imageOwnicon" folder) and their list. */
    public GraphicPostAdapter ownFramesAdapter;
    public RecyclerView ownIconsRecycler;
    /** Request code of the gallery pick of ChooseFrameClickListener 22. */
    public int requestBackgroundGalleryPick = 9103;

    /** The pages of the open list dialog are the stickers' groups (else the backgrounds'). */
    public boolean stickerPages;
    /** Whether the shown icons of the social bar have their names beside them. */
    public final Ref.BooleanRef iconWithName = new Ref.BooleanRef();

    /** Lists the user's own icons (PNGs in the private "imageOwnicon" folder) into ownFramesAdapter. */
    public class AsyncTasksAdapter4 extends AsyncTask<String, Void, ArrayList<FileListItem>> {
        @Override
        protected ArrayList<FileListItem> doInBackground(String... params) {
            // Runs on a background thread so the folder listing doesn't block the UI; only the
            // file names are kept, and onOwnIconPicked resolves them again against the same
            // folder.
            ArrayList<FileListItem> icons = new ArrayList<>();
            // getDir creates the private folder when it is missing, so a first run gets an empty
            // listing rather than an error; listFiles can still return null, which is checked
            // next.
            File[] files = getDir("imageOwnicon", MODE_PRIVATE).listFiles();
            if (files != null) {
                for (File file : files) {
                    // Subfolders and non-PNG files are skipped; a file named icon.png is listed,
                    // icon.jpg is not.
                    if (file.isFile() && file.getPath().endsWith(".png")) icons.add(new FileListItem(file.getName()));
                }
            }
            return icons;
        }

        @Override
        protected void onPostExecute(ArrayList<FileListItem> icons) {
            // Runs back on the main thread; a new adapter is built on every listing, so adding an
            // icon relists the whole folder rather than appending.
            ownFramesAdapter = new GraphicPostAdapter(CustomChooseFramePhotoActivity.this, icons);
            // The recycler may not be bound yet when this finishes, so the adapter is kept in
            // ownFramesAdapter and attached only when the view exists.
            if (ownIconsRecycler != null) ownIconsRecycler.setAdapter(ownFramesAdapter);
        }
    }

    /**
     * Shows the social panel (ChooseFrameClickListener 12): each network's toggle tinted as its icon
     * shows on the bar, the bar's names the business's links.
     */
    public void setupSocialIconOptions() {
        optionsPanel.setVisibility(View.VISIBLE);
        // All three arrays below share one order (Facebook, Instagram, Twitter, YouTube,
        // LinkedIn), so index i pairs a name view, a toggle, a shown flag and a link.
        String[] links = businessLinks();
        View[] names = {facebookName, instagramName, bodyView, titleText2, hintView};
        ImageView[] toggles = {findViewById(R.id.facebookToggle), findViewById(R.id.instagramToggle), findViewById(R.id.twitterToggle),
                findViewById(R.id.youtubeToggle), findViewById(R.id.linkedinToggle)};
        // The Facebook flag is frameChanged; the others use the fields the getters below expose.
        // All five start true in onCreate.
        boolean[] shown = {frameChanged, isBackgroundImageShown, isTwitterIconShown, isPreviewImageShown, linkedinSelected};
        for (int i = 0; i < names.length; i++) {
            ((TextView) names[i]).setText(links[i]);
            // A shown network's toggle takes the selection colour, a hidden one white: with
            // linkedinSelected false, index 4 gets colorwhite while the rest stay highlighted.
            toggles[i].setImageTintList(ColorStateList.valueOf(getColor(shown[i] ? R.color.selection_border : R.color.colorwhite)));
        }
    }

    /** The networks the bar shows (its toggles' flags), under the names the intent builders read. */
    public boolean getInstagramChanged() {
        // The flags live in fields with unrelated names; these getters give the names the intent
        // builders read, so a change to a toggle's field must keep its getter in step.
        return isBackgroundImageShown;
    }

    public boolean getTwitterChanged() {
        return isTwitterIconShown;
    }

    public boolean getYoutubeChanged() {
        return isPreviewImageShown;
    }

    public boolean getLinkedInChanged() {
        return linkedinSelected;
    }

    /** The current business's Facebook, Instagram, Twitter, YouTube and LinkedIn, as its form saved them. */
    private String[] businessLinks() {
        // Every link starts empty, so a missing key, no stored business or unparseable JSON all
        // leave empty strings rather than nulls for setText.
        String[] links = {"", "", "", "", ""};
        try {
            // With no current_business stored, valueOr substitutes "{}", which parses to an empty
            // object and gives five empty links.
            org.json.JSONObject business = new org.json.JSONObject(valueOr(preferenceStore.getString("current_business", null), "{}"));
            String[] keys = {"busi_facebook", "busi_instagram", "busi_twitter", "busi_youtube", "busi_linkedin"};
            // optString returns the given "" for a key the object lacks, so a business with only
            // busi_facebook yields one link and four empty strings.
            for (int i = 0; i < keys.length; i++) links[i] = business.optString(keys[i], "");
        } catch (org.json.JSONException e) {
            // A malformed JSON string throws in the constructor before the loop, so all five links
            // stay empty.
            e.printStackTrace();
        }
        return links;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_choose_frame_photo);
        // One PreferenceStore instance serves under three field names, so writes through any of
        // them are seen by the others.
        framePrefs = preferenceStore = defaultPrefs = new PreferenceStore(this);
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        userToken = preferenceStore.getString("user_token", "");
        Intent intent = getIntent();
        currentPath = valueOr(intent.getStringExtra("photo_path"), "");
        // Kept equal to currentPath here and at every later photo change (applyBackgroundDrawable,
        // processBitmap).
        frameId = currentPath; // the photo the save screen lays under the frame
        // Without a thumbnail extra the photo itself serves as the loader's thumbnail.
        photoThumbnailPath = valueOr(intent.getStringExtra("photo_thumbnail_path"), currentPath);
        imageType = intent.getIntExtra("image_type", 0);
        normalBusinessLimit = intent.getIntExtra("normal_business_limit", 1);
        politicalBusinessLimit = intent.getIntExtra("political_business_limit", 1);
        // defaultLimit mirrors the normal limit and changedLimit the political one; both fall back
        // to 1 when the extras are absent.
        defaultLimit = normalBusinessLimit;
        changedLimit = politicalBusinessLimit;
        // Absent extras fall back to the light frame style and the normal business type, so a bare
        // intent shows the business's light frames.
        frameStyle = valueOr(intent.getStringExtra("user_frame_type"), "light");
        frameMode = valueOr(intent.getStringExtra("user_business_type"), "normal");

        // The post.
        canvasFrame = findViewById(R.id.canvasFrame);
        canvasLayout = findViewById(R.id.canvasLayout);
        canvasLayout2 = canvasFrame;
        backgroundImage = findViewById(R.id.photoImage);
        imageLayout = findViewById(R.id.photoLayout);
        // The chained assignment stores one view under two fields; overlayLayout and overlayImage,
        // like frameLayout and frameImage below, always point at the same ImageView.
        overlayLayout = overlayImage = findViewById(R.id.overlayImage);
        textLayout = canvasLayout;
        frameLayout = frameImage = findViewById(R.id.frameImage);
        guidelineView = findViewById(R.id.guidelineView);
        lockImageView = findViewById(R.id.watermarkImage);
        scaleView = findViewById(R.id.scaleView);
        logoLayout = findViewById(R.id.socialLayer);
        // Runs on every layout of the layer and stretches its first child to fill it: a layer 540
        // px wide over a bar 1080 px wide gives scaleX 0.5, and the same ratio of heights sets
        // scaleY.
        logoLayout.addOnLayoutChangeListener((layer, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            View bar = ((ViewGroup) layer).getChildAt(0); // the bar's frame (the post as shown), scaled to the layer: with the post at HD size
            bar.setScaleX(layer.getWidth() / (float) bar.getWidth());
            bar.setScaleY(layer.getHeight() / (float) bar.getHeight());
        });
        // The social icons and names land in fields with unrelated names: backgroundImageView is
        // the Instagram icon, previewImage the YouTube icon, bodyView, titleText2 and hintView the
        // Twitter, YouTube and LinkedIn names.
        facebookIcon = findViewById(R.id.socialFacebookIcon);
        backgroundImageView = findViewById(R.id.socialInstagramIcon);
        twitterIcon = findViewById(R.id.socialTwitterIcon);
        previewImage = findViewById(R.id.socialYoutubeIcon);
        linkedinIcon = findViewById(R.id.socialLinkedinIcon);
        facebookName = findViewById(R.id.socialFacebookName);
        instagramName = findViewById(R.id.socialInstagramName);
        bodyView = findViewById(R.id.socialTwitterName);
        titleText2 = findViewById(R.id.socialYoutubeName);
        hintView = findViewById(R.id.socialLinkedinName);
        saveLayout = findViewById(R.id.saveButton);
        overlayFrame = findViewById(R.id.overlayFrame);
        // The tools: the tabs, the frames' strip and the panels.
        optionsScroll = findViewById(R.id.optionsScroll);
        scrollContainer = findViewById(R.id.scrollContainer);
        backButton = findViewById(R.id.backButton);
        controlsButton = findViewById(R.id.lay_controls);
        addFrameLayout = findViewById(R.id.framesTab);
        // rootLayout holds the Text tab, the same view the Text listener is set on further down.
        rootLayout = findViewById(R.id.textTab);
        addLogoLayout = findViewById(R.id.logoTab);
        stickerLayout = findViewById(R.id.stickersTab);
        colorLayout = findViewById(R.id.graphicsTab);
        backgroundColorLayout = findViewById(R.id.backgroundTab);
        bizInfoLayout = findViewById(R.id.businessTab);
        controlsLayout = findViewById(R.id.socialTab);
        optionsLayout = findViewById(R.id.effectsTab);
        mainPanel = findViewById(R.id.ownIconsTab);
        audioLayout = findViewById(R.id.musicTab);
        frameRecyclerView = findViewById(R.id.frameRecycler);
        bottomLayout = findViewById(R.id.bottomLayout);
        frameTabTwo = findViewById(R.id.lightTab);
        darkButton = findViewById(R.id.darkTab);
        animatedPanel = findViewById(R.id.animatedPanel);
        bgAlphaSeekBar = findViewById(R.id.textBackgroundAlpha);
        bizInfoPanel = findViewById(R.id.bizInfoPanel);
        businessNameText = findViewById(R.id.businessFramesTab);
        otherTab = findViewById(R.id.politicalFramesTab);
        optionsPanel = findViewById(R.id.optionsPanel);
        infoText = findViewById(R.id.socialShowButton);
        // The chained assignment stores the same radio button as fontRadioButton and
        // iconWithNameButton.
        fontRadioButton = iconWithNameButton = findViewById(R.id.socialNameRadio);
        centerPanel = findViewById(R.id.centerPanel);
        titleText3 = findViewById(R.id.titleText3);
        alphaSeekBar2 = findViewById(R.id.overlayOpacityBar);
        blurSeekBar = findViewById(R.id.overlayBlurBar);
        actionPanel = findViewById(R.id.watermarkPanel);
        rotateButton = findViewById(R.id.watermarkToggle);
        bottomPanel2 = findViewById(R.id.bottomPanel2);
        ownIconsRecycler = findViewById(R.id.ownIconsRecycler);
        customAudioLayout = findViewById(R.id.customAudioLayout);
        playButton = findViewById(R.id.playButton);
        labelText = findViewById(R.id.musicTime);
        musicSeekBar = findViewById(R.id.musicSeekBar);
        bottomPanel = findViewById(R.id.bottomPanel);
        customBackgroundLayout = findViewById(R.id.customBackgroundLayout);
        borderLayout = findViewById(R.id.borderLayout);
        alphaSeekBar = findViewById(R.id.alphaSeekBar);
        hueSeekBar = findViewById(R.id.hueSeekBar);
        showAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        hideAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        uiHandler = delayHandler = new Handler(Looper.getMainLooper());
        // Action 2 of ChooseFrameRunnable updates the song's progress; startProgressUpdates
        // reposts this one instance every second.
        progressRunnable = new ChooseFrameRunnable(this, 2);
        frameAdapter3 = new ComponentList();
        // One ComponentList is attached to the canvas, the back button and the frame, and is
        // reachable as both frameAdapter3 and componentList.
        frameAdapter3.attach(canvasLayout, backButton, canvasFrame);
        componentList = frameAdapter3;
        rotateButton.setImageTintList(ColorStateList.valueOf(getColor(R.color.black)));
        // The bar starts with names beside its icons and, on the next line, with all five networks
        // shown.
        iconWithName.element = true; // the bar's icons show with their names (socialNameRadio)
        frameChanged = isBackgroundImageShown = isTwitterIconShown = isPreviewImageShown = linkedinSelected = true;

        // ChooseFrameClickListener and ChooseFrameClickListener2 each pick their action from the
        // number passed; the same number means different actions in the two classes, so 5 in the
        // first closes a panel while 5 in the second belongs to the social show button.
        backButton.setOnClickListener(new ChooseFrameClickListener2(this, 24));
        findViewById(R.id.downloadButton).setOnClickListener(new ChooseFrameClickListener2(this, 11));
        saveLayout.setOnClickListener(new ChooseFrameClickListener2(this, 22));
        findViewById(R.id.saveAsButton).setOnClickListener(v -> showSaveOptions());
        // Posting defers the runnable until the current touch event has been handled.
        overlayFrame.setOnClickListener(v -> v.post(new ChooseFrameRunnable(this, 0)));
        controlsButton.setVisibility(View.GONE);
        // The button starts hidden; when panelsHidden is set the click clears it and shows the
        // tools, otherwise FrameActivityTask 0 takes over.
        controlsButton.setOnClickListener(v -> {
            if (panelsHidden) {
                panelsHidden = false;
                setToolsShown(true);
            } else {
                new FrameActivityTask(this, 0).run();
            }
        });
        // Kept as one Runnable instance so it can be posted and removed again by identity.
        hideRunnable = () -> setToolsShown(false);
        // Tabs.
        addFrameLayout.setOnClickListener(new ChooseFrameClickListener2(this, 12));
        findViewById(R.id.photoTab).setOnClickListener(new ChooseFrameClickListener(this, 9));
        findViewById(R.id.textTab).setOnClickListener(new ChooseFrameClickListener2(this, 10));
        addLogoLayout.setOnClickListener(new ChooseFrameClickListener(this, 15));
        stickerLayout.setOnClickListener(new ChooseFrameClickListener(this, 17));
        colorLayout.setOnClickListener(new ChooseFrameClickListener2(this, 15));
        backgroundColorLayout.setOnClickListener(new ChooseFrameClickListener2(this, 14));
        bizInfoLayout.setOnClickListener(new ChooseFrameClickListener(this, 14));
        controlsLayout.setOnClickListener(new ChooseFrameClickListener(this, 12));
        optionsLayout.setOnClickListener(new ChooseFrameClickListener(this, 16));
        mainPanel.setOnClickListener(new ChooseFrameClickListener(this, 11));
        audioLayout.setOnClickListener(new ChooseFrameClickListener2(this, 9));
        // The selected text's or sticker's colour and place.
        LineColorPicker textColors = findViewById(R.id.textColorPicker);
        // Six fixed swatches for the selected text or sticker; MultiCallback2 0 receives the one
        // tapped.
        textColors.setColors(new int[]{Color.WHITE, Color.BLACK, 0xffffd700, 0xff32cd32, 0xff2196f3, 0xffe65100});
        textColors.setOnColorChangedListener(new MultiCallback2(0, this));
        findViewById(R.id.moreColoursButton).setOnClickListener(new ChooseFrameClickListener2(this, 13));
        findViewById(R.id.moveLeftButton).setOnClickListener(new ChooseFrameClickListener2(this, 17));
        findViewById(R.id.moveUpButton).setOnClickListener(new ChooseFrameClickListener2(this, 1));
        findViewById(R.id.moveDownButton).setOnClickListener(new ChooseFrameClickListener(this, 3));
        findViewById(R.id.moveRightButton).setOnClickListener(new ChooseFrameClickListener(this, 2));
        // Frames.
        frameTabTwo.setOnClickListener(v -> {
            frameStyle = "light";
            refreshFrames();
        });
        darkButton.setOnClickListener(new ChooseFrameClickListener2(this, 2));
        findViewById(R.id.moreFramesButton).setOnClickListener(new ChooseFrameClickListener2(this, 3));
        findViewById(R.id.refreshFramesButton).setOnClickListener(new ChooseFrameClickListener(this, 4));
        findViewById(R.id.reloadFramesButton).setOnClickListener(new ChooseFrameClickListener(this, 8));
        // The selected text: font, background.
        findViewById(R.id.fontStyleButton).setOnClickListener(new ChooseFrameClickListener2(this, 16));
        // The font list starts with the English fonts; a tapped font reaches setTextFont through
        // FontClickListener.
        fontAdapter = new FontRecyclerAdapter(this, "English", getResources().getStringArray(R.array.txtfont_english_all));
        RecyclerView fonts = findViewById(R.id.fontRecycler);
        fonts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        fonts.setAdapter(fontAdapter);
        fonts.addOnItemTouchListener(new GridTouchListener(this, new FontClickListener(this)));
        // The text background names the adapter below shows, in list order;
        // FrameBackgroundSelector handles a tap on one.
        fontNames = new String[]{"btxt0", "btxt1", "btxt2", "btxt3", "btxt4", "btxt5"};
        RecyclerView textBackgrounds = findViewById(R.id.textBackgroundRecycler);
        textBackgrounds.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        textBackgrounds.setAdapter(new BackgroundAdapter(this, fontNames));
        textBackgrounds.addOnItemTouchListener(new GridTouchListener(this, new FrameBackgroundSelector(this)));
        findViewById(R.id.textDoneButton).setOnClickListener(new ChooseFrameClickListener(this, 5));
        // Business: the business's or the political profile's frames.
        businessNameText.setOnClickListener(new ChooseFrameClickListener(this, 7));
        otherTab.setOnClickListener(new ChooseFrameClickListener2(this, 6));
        // Social: each network's icon on the bar and off (the toggles), the colours, the bar.
        ImageView facebook = findViewById(R.id.facebookToggle), linkedin = findViewById(R.id.linkedinToggle),
                twitter = findViewById(R.id.twitterToggle), instagram = findViewById(R.id.instagramToggle), youtube = findViewById(R.id.youtubeToggle);
        // Two listener classes split the five toggles, with the index choosing the network within
        // each; all share iconWithName.
        facebook.setOnClickListener(new TintToggleClickListener(this, facebook, iconWithName, 0));
        linkedin.setOnClickListener(new TintToggleClickListener(this, linkedin, iconWithName, 1));
        twitter.setOnClickListener(new ToggleTintClickListener2(this, twitter, iconWithName, 0));
        instagram.setOnClickListener(new ToggleTintClickListener2(this, instagram, iconWithName, 1));
        youtube.setOnClickListener(new ToggleTintClickListener2(this, youtube, iconWithName, 2));
        findViewById(R.id.socialIconColourButton).setOnClickListener(new ChooseFrameClickListener2(this, 4));
        findViewById(R.id.socialTextColourButton).setOnClickListener(new ChooseFrameClickListener(this, 6));
        infoText.setOnClickListener(new ChooseFrameClickListener2(this, 5));
        // Effects: an overlay over the photo, its opacity and blur, the watermark, the background removed.
        RecyclerView overlays = findViewById(R.id.overlayRecycler);
        overlays.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        overlays.setAdapter(new FrameAdapter(this, BitmapUtil.groupW));
        overlays.addOnItemTouchListener(new GridTouchListener(this, new FrameDrawableSelector(this)));
        // One listener serves both bars and tells them apart by identity: the opacity bar's value
        // goes straight into setImageAlpha (0 to 255), while the blur bar's value is only stored
        // in overlayBlur.
        SeekBar.OnSeekBarChangeListener overlayBars = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (bar == alphaSeekBar2) {
                    overlayOpacity = progress;
                    overlayImage.setImageAlpha(progress);
                } else {
                    overlayBlur = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        };
        alphaSeekBar2.setOnSeekBarChangeListener(overlayBars);
        blurSeekBar.setOnSeekBarChangeListener(overlayBars);
        rotateButton.setOnClickListener(new ChooseFrameClickListener2(this, 7));
        findViewById(R.id.removeWatermarkButton).setOnClickListener(new ChooseFrameClickListener2(this, 21));
        findViewById(R.id.removeBackgroundButton).setOnClickListener(new ChooseFrameClickListener2(this, 23));
        findViewById(R.id.effectsDoneButton).setOnClickListener(new ChooseFrameClickListener(this, 5));
        // Own icons: one more added from the camera or the gallery.
        ownIconsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        findViewById(R.id.addOwnIconButton).setOnClickListener(v -> {
            Dialog choice = pictureChoice();
            // Both choices carry action 2, the own-icon case; the picture returns under request
            // code 9204 or 9205 and is saved by addOwnIcon.
            choice.findViewById(R.id.linearCamera).setOnClickListener(new PhotoFrameDialogClickListener(this, choice, 2));
            choice.findViewById(R.id.linearGallery).setOnClickListener(new PhotoPickerClickListener(this, choice, 2));
            choice.show();
        });
        // Music.
        playButton.setOnClickListener(new ChooseFrameClickListener2(this, 8));
        findViewById(R.id.removeMusicButton).setOnClickListener(new ChooseFrameClickListener(this, 10));

        // The post as it loads, full screen, until its picture is drawn in the editor.
        showFullScreenLoader(currentPath, photoThumbnailPath);
        // ChooseFrameReload runs on failure as well as success, so the loader is handed on either
        // way; returning false lets Glide still put the result or error drawable into
        // backgroundImage.
        Glide.with(this).load(currentPath).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                                        com.bumptech.glide.request.target.Target<Drawable> target, boolean first) {
                new ChooseFrameReload(CustomChooseFramePhotoActivity.this).invoke();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                                           com.bumptech.glide.load.DataSource source, boolean first) {
                new ChooseFrameReload(CustomChooseFramePhotoActivity.this).invoke();
                return false;
            }
        }).into(backgroundImage);
        // Posted so it runs after the first layout, when getWidth and getHeight return measured
        // sizes instead of 0.
        canvasLayout.post(() -> {
            screenWidth = baseWidth = canvasLayout.getWidth();
            screenHeight = canvasLayout.getHeight();
        });
        // The tools' place on the screen (FrameActivityTask 3, 5); the hint over the post goes after a while (FrameActivityTask 2).
        optionsScroll.post(new FrameActivityTask(this, 3));
        // After 4000 ms FrameActivityTask 2 runs; its handler is the main one, so it waits behind
        // any earlier posts.
        uiHandler.postDelayed(new FrameActivityTask(this, 2), 4000);
        // Only the exact value "political" picks the political set; any other frameMode, including
        // the default "normal", shows the business's frames.
        if ("political".equals(frameMode)) {
            loadPoliticalFrames();
        } else {
            showBusinessFrames();
        }
        checkLatestFrames();
    }

    /** The frames of the business or the political profile again from the server when it has newer ones. */
    private void checkLatestFrames() {
        // The check sends the stored user_date, or "" when none is stored; only a TRUE status
        // starts a frame reload.
        ApiClient.enqueue(ApiClient.getRestApis().checkLatestFrame(userToken, valueOr(preferenceStore.getString("user_date", null), "")), response -> {
            if (Boolean.TRUE.equals(response.getStatus())) {
                // The stored default image size, "1" when none is stored, goes with either reload.
                String size = valueOr(preferenceStore.getString("default_image_size_id", null), "1");
                setCustomDialogVisible(true);
                // A political reload needs a stored political profile and a business reload a
                // stored business; with neither match, the loader shown just before is hidden
                // again.
                if ("political".equals(frameMode) && preferenceStore.getString("current_political_business", null) != null) {
                    ApiClient.enqueue(RestApis.Defaults.getFramesWithDefaults(ApiClient.getRestApis(), userToken, "Photo",
                                    preferenceStore.getString("current_political_business", null), size, 2),
                            new CustomFramePhotoResultHandler(this, true), new ConditionalResetAction(this, true), new CustomFramePhotoResultHandler(this, true));
                } else if (!"political".equals(frameMode) && preferenceStore.getString("current_business", null) != null) {
                    ApiClient.enqueue(RestApis.Defaults.getFramesWithDefaults(ApiClient.getRestApis(), userToken, null,
                                    preferenceStore.getString("current_business", null), size, 6),
                            new FrameListCallback(this, true), new ConditionalResetAction(this, true), new CustomFramePhotoResultHandler(this, true));
                } else {
                    setCustomDialogVisible(false);
                }
            }
            // The lambdas return null for Kotlin's Unit; the failure and error handlers do
            // nothing, so a failed check leaves the frames as they are.
            return null;
        }, message -> null, () -> null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the frame list with other favourites: the frames as stored now.
        ArrayList<DynamicFrameListItem> shown = hasChanged ? colorFrames : businessFrames, stored = storedFrames();
        // The ids are compared as ordered lists, so shown [3, 5] and stored [5, 3] count as
        // different and trigger a reload, as does any added or removed frame; nothing happens
        // before a first frame is selected.
        if (selectedTemplate != null && !shown.stream().map(DynamicFrameListItem::getId).collect(java.util.stream.Collectors.toList())
                .equals(stored.stream().map(DynamicFrameListItem::getId).collect(java.util.stream.Collectors.toList()))) {
            runOnUiThread(new ChooseFrameRunnable(this, 6));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen returns nothing to use; data may still be null on RESULT_OK (the
        // camera writes to tempCameraFile), so each branch checks what it needs.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri picked = data != null ? data.getData() : null;
        // The camera branches rely on tempCameraFile having been set before the camera was
        // started; without it shot is null and those branches don't match.
        Uri shot = tempCameraFile != null ? Uri.fromFile(tempCameraFile) : null;
        // The branches are tried in order and the first match wins; 9207 counts as a text only
        // when the result has a text extra.
        if (requestCode == requestCropImage && data != null && data.getStringExtra("text") != null) {
            // A text from TextActivity (the Text tab) goes on the canvas.
            TextStickerView text = new TextStickerView(this);
            text.setText(data.getStringExtra("text"));
            text.setTextColor(data.getIntExtra("tColor", Color.WHITE));
            text.setListener(this);
            canvasLayout.addView(text);
        } else if (requestCode == requestGalleryPickAlt && picked != null) {
            showBackgroundRemovePreview(picked, "2"); // Photo's gallery: the preview, then the crop screen
        } else if (requestCode == requestBackgroundGalleryPick && picked != null) {
            newPhoto(picked); // Background's gallery
        } else if (requestCode == requestCamera && shot != null) {
            newPhoto(shot); // Background's camera
        } else if (requestCode == requestGalleryPick && picked != null || requestCode == requestStickerCamera && shot != null) {
            // Logo's gallery or camera: the preview, then the crop screen; the picture goes on the post as a sticker.
            showBackgroundRemovePreview(requestCode == requestGalleryPick ? picked : shot, "1");
        } else if (requestCode == requestStickerCrop || requestCode == stickerRequestCodeOne || requestCode == baseWidth2 || requestCode == stickerRequestCodeDefault) {
            // The crop screen's picture (its ground removed, or as picked), kept: the logo on the post as a sticker, or the photo in its place.
            File cropped = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(cropped)) {
                CropActivityTwo.resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
            // Sticker crops (9208, 9210) go on the post as a logo sticker named by the time; the
            // other two codes replace the photo.
            if (requestCode == requestStickerCrop || requestCode == stickerRequestCodeOne) {
                new LoadImageProgressTask(Uri.fromFile(cropped).toString(), "logo_" + System.currentTimeMillis()).execute();
            } else {
                newPhoto(Uri.fromFile(cropped));
            }
        } else if (requestCode == pickImageRequestCode && picked != null || requestCode == requestOwnIconCamera && shot != null) {
            addOwnIcon(requestCode == pickImageRequestCode ? picked : shot);
        } else if (requestCode == defaultSize) {
            playSong();
        } else if (requestCode == 4 && data != null) {
            backgroundPicked(data);
        }
    }

    /**
     * A picked picture's background-removal preview (as the frame editor's): the picture and the credits; Remove
     * background (CreditUploadClickListener 0) or Use this (ActionClickListener4 2) lead to the crop screen. Type "1"
     * is the logo's picture, any other the photo.
     */
    public void showBackgroundRemovePreview(Uri uri, String type) {
        try {
            // Decoded at most 1080 by 1080; if decoding throws, cropBitmap keeps whatever it held
            // before.
            cropBitmap = BitmapUtil.decodeScaledBitmap(this, uri, 1080, 1080);
        } catch (java.io.IOException | RuntimeException e) {
            e.printStackTrace();
        }
        // The credit string is passed into the listeners, which decide between the no-credit path
        // and the paid removal.
        String credit = preferenceStore.getString("available_credits");
        // Its classes close it as backgroundDialog (no credits), previewDialog (sent) and stickerDialog (Use this).
        backgroundDialog = previewDialog = stickerDialog = EditorHelper.showBackgroundRemovePreview(this, uri, credit, v -> startActivity(new Intent(this, PremiumBgRemoverActivity.class)),
                (shimmer, remove) -> new CreditUploadClickListener(credit, this, this, shimmer, remove, uri, type, 0), new ActionClickListener4(2, this, type));
    }

    /** A photo from the gallery or the camera in the post's photo place (BitmapResultCallback). */
    private void newPhoto(Uri uri) {
        Bitmap picture = null;
        try {
            // A failed decode leaves picture null, and that null is what the callback receives.
            picture = BitmapUtil.decodeScaledBitmap(this, uri, 1080, 1080);
        } catch (java.io.IOException | RuntimeException e) {
            e.printStackTrace();
        }
        Ref.ObjectRef<Bitmap> held = new Ref.ObjectRef<>();
        // The same holder is passed in two argument places, so whatever the callback stores in one
        // is seen through the other.
        new BitmapResultCallback(held, picture, held, this, "photo", uri.toString(), "photo").invoke();
    }

    /** A picture kept among the user's own icons, listed again. */
    private void addOwnIcon(Uri uri) {
        try {
            // Own icons are kept at most 512 px per side, smaller than the 1080 used for photos.
            Bitmap icon = BitmapUtil.decodeScaledBitmap(this, uri, 512, 512);
            try (FileOutputStream out = new FileOutputStream(new File(getDir("imageOwnicon", MODE_PRIVATE), "icon_" + System.currentTimeMillis() + ".png"))) {
                icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (java.io.IOException | RuntimeException e) {
            e.printStackTrace();
        }
        // The folder is listed again whether or not the save succeeded, so the strip always shows
        // what is on disk.
        new AsyncTasksAdapter4().execute();
    }

    /** The background screen's colour or gradient (ChooseFrameClickListener 23) in the post's photo place. */
    private void backgroundPicked(Intent data) {
        profileType = valueOr(data.getStringExtra("profile"), "");
        int[] colors = data.getIntArrayExtra("colorArr");
        // A gradient needs at least two colours; a Gradient result with one colour falls through
        // to the plain-colour test and does nothing without a color extra.
        if ("Gradient".equals(profileType) && colors != null && colors.length > 1) {
            gradientColors = colors;
            gradientType = valueOr(data.getStringExtra("typeGradient"), "");
            Object orientation = data.getSerializableExtra("orintation");
            // A missing or wrongly typed orientation extra falls back to top-to-bottom; both
            // orientation fields take the same value.
            gradientOrientation = gradientOrientation2 = orientation instanceof GradientDrawable.Orientation
                    ? (GradientDrawable.Orientation) orientation : GradientDrawable.Orientation.TOP_BOTTOM;
            backgroundRadius = data.getIntExtra("prog_radious", 0);
            applyBackgroundDrawable(new GradientDrawable(gradientOrientation, colors));
        } else if (data.getStringExtra("color") != null && !data.getStringExtra("color").isEmpty()) {
            hexColor = colorValue = data.getStringExtra("color");
            new ApplyBackgroundTask().execute();
        }
    }

    /** The song the song list left (customaudio.mp3): played (MediaPreparedListener), its time shown. */
    private void playSong() {
        // Any earlier player is released first, so only one song plays at a time.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(new File(getFilesDir(), "customaudio.mp3").getPath());
            mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this, 0));
            // Preparation is asynchronous; playback and the time display start in
            // MediaPreparedListener once it is ready.
            mediaPlayer.prepareAsync();
            // Set as soon as preparation starts, so from here on Back asks before leaving and
            // startProgressUpdates keeps polling.
            isAudioPrepared = true;
            customAudioLayout.setVisibility(View.VISIBLE);
        } catch (java.io.IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The progress runnable is removed before the player is released so a queued update can't
        // reach a released player.
        isAudioPrepared = false;
        if (delayHandler != null) {
            delayHandler.removeCallbacks(progressRunnable);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /** Back: an open panel closes; else the editor goes, asked first when it plays music (FrameActivityTask 1). */
    @Override
    public void onBackPressed() {
        // Every panel is hidden whatever its state; open records whether at least one was visible,
        // so Back with the font panel open only closes panels.
        View[] panels = {animatedPanel, bizInfoPanel, optionsPanel, centerPanel, bottomPanel2};
        boolean open = false;
        for (View panel : panels) {
            open |= panel.getVisibility() == View.VISIBLE;
            panel.setVisibility(View.GONE);
        }
        if (open) {
            frameRecyclerView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            hideChildBorders();
        } else if (Boolean.TRUE.equals(isAudioPrepared)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.fe_exit)
                    .setMessage(R.string.cp_exit_message)
                    .setPositiveButton(R.string.fe_exit, new CustomChooseFrameDialogListener(this, 1))
                    .setNegativeButton(android.R.string.cancel, new DialogClickListener(3))
                    .show();
        } else {
            uiHandler.post(new FrameActivityTask(this, 1));
        }
    }

    /** Hides the tools under the tabs (FrameActivityTask 0's hideRunnable), or shows them again. */
    private void setToolsShown(boolean shown) {
        int visibility = shown ? View.VISIBLE : View.GONE;
        // The colour picker and the row holding the move buttons are shown or hidden with the
        // frame strip and the bottom tabs; the button text switches to match.
        findViewById(R.id.textColorPicker).setVisibility(visibility);
        ((View) findViewById(R.id.moveLeftButton).getParent()).setVisibility(visibility);
        frameRecyclerView.setVisibility(visibility);
        bottomLayout.setVisibility(visibility);
        ((TextView) controlsButton).setText(shown ? R.string.cp_hide_tools : R.string.cp_show_tools);
    }

    /** Save as: the post kept as a template (PhotoFrameDialogClickListener 1), at HD size (PhotoPickerClickListener 1), or as a design on the server. */
    private void showSaveOptions() {
        Dialog options = new Dialog(this);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        // The words and actions arrays are paired by index, so row 2 (Save design) dismisses the
        // dialog and uploads.
        int[] words = {R.string.cp_save_template, R.string.cp_save_hd, R.string.fe_save_design};
        View.OnClickListener[] actions = {new PhotoFrameDialogClickListener(this, options, 1), new PhotoPickerClickListener(this, options, 1), v -> {
            options.dismiss();
            uploadDesign();
        }};
        for (int i = 0; i < words.length; i++) {
            TextView row = new TextView(this);
            row.setText(words[i]);
            // Padding in raw pixels, not dp, so rows look larger on low-density screens.
            row.setPadding(48, 36, 48, 36);
            row.setOnClickListener(actions[i]);
            rows.addView(row);
        }
        options.setContentView(rows);
        options.show();
    }

    /** The camera-or-gallery choice of a picture. */
    private Dialog pictureChoice() {
        Dialog choice = new Dialog(this, R.style.Theme_Dialog);
        choice.requestWindowFeature(Window.FEATURE_NO_TITLE);
        choice.setContentView(R.layout.dialog_camera_gallery);
        return choice;
    }

    private static String valueOr(String value, String fallback) {
        // Turns a null extra or preference into the given fallback; an empty string is kept as it
        // is.
        return value == null ? fallback : value;
    }

    /** The static preview, for Kotlin readers that reach it through the activity. */
    public Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    /** The frames of the current business, light or dark by frameStyle; without a business, the way to add one. */
    public void showBusinessFrames() {
        // A stored business that is missing or doesn't parse (fromJson returns null) offers the
        // way to add one instead of frames.
        if (androidx.activity.result.d_2.fromJson(app.model.BusinessInfo.class, preferenceStore.getString("current_business", null)) == null) {
            showNoProfile(3);
            return;
        }
        // hasChanged must be set before storedFrames, which reads it to choose the business or
        // political lists.
        hasChanged = false;
        businessFrames = storedFrames();
        showFrames(businessFrames);
    }

    /** The frames of the current political profile, light or dark by frameStyle; without one, the way to add one. */
    public void loadPoliticalFrames() {
        if (androidx.activity.result.d_2.fromJson(app.model.PoliticalBusinessItem.class, preferenceStore.getString("current_political_business", null)) == null) {
            showNoProfile(0);
            return;
        }
        hasChanged = true;
        colorFrames = storedFrames();
        showFrames(colorFrames);
    }

    /** The stored frames of the business (or the political profile) in the light or dark style, none while none are stored. */
    private ArrayList<DynamicFrameListItem> storedFrames() {
        boolean dark = "dark".equals(frameStyle);
        // Four stored lists, chosen by hasChanged and frameStyle: political dark, political light,
        // business dark, business light.
        ArrayList<DynamicFrameListItem> frames = hasChanged ? (dark ? SessionUtilsKt.loadPoliticalDarkFrames(this) : SessionUtilsKt.loadPoliticalLightFrames(this))
                : (dark ? SessionUtilsKt.loadDarkFrames(this) : SessionUtilsKt.loadLightFrames(this));
        return frames == null ? new ArrayList<>() : frames;
    }

    /** No business (or political profile) to frame the post: My businesses' page for it, or leave. */
    private void showNoProfile(int page) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.cp_no_profile)
                .setPositiveButton(android.R.string.ok, page == 0 ? new PhotoChooseDialogListener(this, 0) : new PhotoChooseDialogListener(this, 3))
                .setNegativeButton(R.string.fe_exit, new CustomChooseFrameDialogListener(this, 0))
                .show();
    }

    public void refreshFrames() {
        if (hasChanged) {
            loadPoliticalFrames();
        } else {
            showBusinessFrames();
        }
    }

    /** The frames of the style after a frame list's answer (FrameListCallback). */
    public void toggleLightDarkFrames() {
        refreshFrames();
    }

    public void updateLightDarkFrames() {
        refreshFrames();
    }

    /** Dark (ChooseFrameClickListener2 2): the second tab's frames. */
    public void selectSecondFrameTab() {
        frameStyle = "dark";
        refreshFrames();
    }

    /** The frames' strip (FrameAdapter2), the selected frame kept when it is still among them. */
    private void showFrames(ArrayList<DynamicFrameListItem> frames) {
        // frameSelected is true for the light style and drives which tab looks selected.
        frameSelected = !"dark".equals(frameStyle);
        frameTabTwo.setBackgroundResource(frameSelected ? R.drawable.bg_frame_selected : R.drawable.bg_frame_deselected);
        darkButton.setBackgroundResource(frameSelected ? R.drawable.bg_frame_deselected : R.drawable.bg_frame_selected);
        // The first frame is the default; the loop replaces it with the frame whose id equals the
        // selected template's. With ids [7, 9, 12] and template id 9, frame 9 is picked; with
        // template id 4, frame 7.
        DynamicFrameListItem selected = frames.isEmpty() ? null : frames.get(0);
        for (DynamicFrameListItem frame : frames) {
            if (selectedTemplate != null && selectedTemplate.getId() != null && selectedTemplate.getId().equals(frame.getId())) {
                selected = frame;
            }
        }
        for (DynamicFrameListItem frame : frames) {
            // Exactly one frame is marked selected, or none for an empty list.
            frame.set_selected(frame == selected);
        }
        frameRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        frameRecyclerView.setAdapter(new FrameAdapter2(this, frames));
        // An empty list selects nothing and leaves the previous frame image and items on the
        // canvas.
        if (selected != null) {
            selectFrame(selected);
        }
    }

    /** A frame tapped in the strip (FrameAdapter2). */
    @Override
    public void onFrameSelected(int position, DynamicFrameListItem frame) {
        selectFrame(frame);
    }

    /** Puts the frame image over the photo, and the business's texts and logo of the frame in place of the last frame's (RemoveViewTask), and keeps it as the selected template. */
    public void selectFrame(DynamicFrameListItem frame) {
        selectedTemplate = frame;
        currentDynamicFrame = frame;
        // A frame without a name gets "", so later string use needs no null check.
        frameName = frame.getFrame_name() == null ? "" : frame.getFrame_name();
        imagePath = frameName3 = frame.getFrame_image(); // the frame the save screen lays over the photo
        Glide.with(this).load(frame.getFrame_image()).into(frameImage);
        // Each RemoveViewTask removes the item at index i of the previous frame; the list is then
        // emptied so placeDesign can fill it with the new frame's items.
        for (int i = 0; i < childViewEntries.size(); i++) {
            new RemoveViewTask(this, i, 0).run();
        }
        childViewEntries.clear();
        // Laid from the canvas the frame's items name onto this one, as its layout sizes it (before it is first laid out too).
        CustomChooseFramePhotoActivityNew.placeDesign(canvasLayout, frame, childViewEntries, canvasFrame.getLayoutParams().width, canvasFrame.getLayoutParams().height);
    }

    /** Scrolls the tools back to the start. */
    public void alignScrollView() {
        scrollContainer.scrollTo(0, 0);
    }

    /** The post's photo place in one colour (ColorPickerCallback's ApplyBackgroundTask), saved with the post. */
    public void applyBackgroundColor(int color) {
        bgColor = color;
        applyBackgroundDrawable(new ColorDrawable(color));
    }

    /** A colour or gradient drawn at 1080 px as the post's photo, which the save screen lays under the frame. */
    private void applyBackgroundDrawable(Drawable background) {
        // Any colour or gradient becomes a 1080 by 1080 bitmap, the size photos are scaled to, so
        // the save path treats it like a picked photo.
        Bitmap picture = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
        background.setBounds(0, 0, 1080, 1080);
        background.draw(new Canvas(picture));
        File file = new File(getCacheDir(), "background_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        backgroundImage.setImageBitmap(picture);
        // The cache file becomes the photo path even when writing it failed.
        currentPath = frameId = file.getPath();
    }

    /** Applies the colour to the selected text or sticker. */
    public void applyColor(int color) {
        // Only the first bordered child is coloured; a ResizableStickerViewNew is found but gets
        // no colour.
        int index = getActiveBorderIndex();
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

    /** More colours (ChooseFrameClickListener2 13): the picked one for the selected text or sticker. */
    @Override
    public void onColorSelected(int dialogId, int color) {
        applyColor(color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /** The effect's overlay (FrameDrawableSelector) over the photo, at 80 while its Opacity is 0. */
    public static void applyOverlayResource(CustomChooseFramePhotoActivity activity, int resId) {
        // An overlay at opacity 0 would be invisible, so the bar is raised to 80 (of 255) first; a
        // user-set value above 0 stays.
        if (activity.alphaSeekBar2.getProgress() == 0) {
            activity.alphaSeekBar2.setProgress(80);
        }
        activity.overlayImage.setImageResource(resId);
    }

    /** The colour of the social icons. */
    public static void applySelectedColorOne(CustomChooseFramePhotoActivity activity, int color) {
        activity.fieldOne = color;
        // SRC_IN keeps each icon's shape and paints it fully in the colour, so multicolour icons
        // become one colour.
        for (ImageView icon : new ImageView[]{activity.facebookIcon, activity.backgroundImageView, activity.twitterIcon, activity.previewImage, activity.linkedinIcon}) {
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /** The colour of the social names. */
    public static void applySelectedColorTwo(CustomChooseFramePhotoActivity activity, int color) {
        activity.fieldTwo = color;
        for (View label : new View[]{activity.facebookName, activity.instagramName, activity.bodyView, activity.titleText2, activity.hintView}) {
            ((TextView) label).setTextColor(color);
        }
    }

    public void applyShadowColor(int color) {
        int index = getActiveBorderIndex();
        if (index >= 0 && canvasLayout.getChildAt(index) instanceof TextStickerView) {
            ((TextStickerView) canvasLayout.getChildAt(index)).setTextShadowColor(color);
        }
    }

    public Bitmap captureView(View view) {
        // Sizes are raised to at least 1 because createBitmap throws for a zero width or height,
        // as for a view not yet laid out.
        Bitmap result = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(result));
        return result;
    }

    /** A template saved to the template database (PhotoFrameDialogClickListener 1): its texts and stickers under its id. */
    public void collectComponentInfo(long id, Object database) {
        // The child's index is passed as its place, so the stored order follows canvasLayout's
        // child order.
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            try {
                // Stored as the thumbnail maker stores its poster's (PosterActivity), which its templates' list reopens.
                if (child instanceof TextStickerView) {
                    TextInfo text = com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity.textInfoOf((TextStickerView) child, i);
                    text.setTemplate_id(String.valueOf(id));
                    ((TemplateDatabase) database).insertText(text);
                } else if (child instanceof ComponentView) {
                    ComponentInfo sticker = com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity.componentInfoOf((ComponentView) child, i);
                    sticker.setTemplate_id(String.valueOf(id));
                    ((TemplateDatabase) database).insertSticker(sticker);
                }
            } catch (RuntimeException e) {
                // One failing layer is skipped and the others are still stored.
                e.printStackTrace(); // a layer with a value the table can't take is left out
            }
        }
        frameAdapter3.refresh(false);
    }

    /** Index of the selected element on the canvas, or -1. */
    public int getActiveBorderIndex() {
        // The first child with a visible border counts as selected; with none, -1 makes every
        // caller return early.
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

    public static void handlePermissionDenied(CustomChooseFramePhotoActivity activity) {
        showPermissionDeniedDialog(activity);
    }

    /** The camera refused: the app's settings, or back (CustomChooseFrameDialogListener 2). */
    public static void showPermissionDeniedDialog(CustomChooseFramePhotoActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_required)
                .setPositiveButton(R.string.cp_settings, new PhotoChooseDialogListener(activity, 1))
                .setNegativeButton(android.R.string.cancel, new CustomChooseFrameDialogListener(activity, 2))
                .show();
    }

    public void hideChildBorders() {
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

    /** The Frames, Text and Graphics tabs: the tab of the id marked, the others plain. */
    public void highlightView(int id) {
        // Only these four tabs are restyled; an id outside them leaves all four plain.
        for (int tab : new int[]{R.id.framesTab, R.id.photoTab, R.id.textTab, R.id.musicTab}) {
            findViewById(tab).setBackgroundResource(tab == id ? R.color.background_selected : R.color.background_deselected);
        }
    }

    /** Moves the selected element one step: incrX, decX, incrY or decY. */
    public void moveSelected(String direction) {
        int index = getActiveBorderIndex();
        if (index < 0) {
            return;
        }
        View child = canvasLayout.getChildAt(index);
        switch (direction) {
            // Each step moves the child 2 px on screen; an unknown direction does nothing.
            case "incrX": child.setX(child.getX() + 2); break;
            case "decX": child.setX(child.getX() - 2); break;
            case "incrY": child.setY(child.getY() + 2); break;
            case "decY": child.setY(child.getY() - 2); break;
            default: break;
        }
    }

    /** After the save dialog: the save runs (ChooseFrameClickListener2 22). */
    public void proceedAfterDialog() {
        // performClick runs the save listener at once, on this thread.
        saveLayout.performClick();
    }

    /** Shows the new photo (BitmapResultCallback), which the save screen lays under the frame. */
    public void processBitmap(String name, String path, Bitmap edited, String tag) {
        backgroundImage.setImageBitmap(edited);
        // The new photo's path becomes both currentPath and frameId, and the loader started for it
        // is hidden.
        currentPath = frameId = path;
        setCustomDialogVisible(false);
    }

    /** Writes the bitmap to the cache as uploadImage.png. */
    public static void saveUploadImage(CustomChooseFramePhotoActivity activity, Bitmap image) {
        // A fixed file name, so each call overwrites the last upload picture.
        activity.cacheImageFile = new File(activity.getCacheDir(), "uploadImage.png");
        try (FileOutputStream out = new FileOutputStream(activity.cacheImageFile)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    public Bitmap scaleBitmap(Bitmap image, int width, int height) {
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public void setTextFont(String fontName) {
        try {
            // The font is read from the assets' fonts folder; a missing or unreadable file falls
            // back to the default typeface, while the text view itself gets the font name.
            fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
        } catch (RuntimeException e) {
            fontTypeface = Typeface.DEFAULT;
        }
        int index = getActiveBorderIndex();
        if (index >= 0 && canvasLayout.getChildAt(index) instanceof TextStickerView) {
            ((TextStickerView) canvasLayout.getChildAt(index)).setTextFont(fontName);
        }
    }

    /** A text tapped: its tools (font, background) show and the tabs scroll to Text (FrameActivityTask 4). */
    @Override
    public void onTouchDown(View view) {
        // Only texts open the text panel; FrameActivityTask 4 then scrolls the tabs to
        // pendingView.
        if (view instanceof TextStickerView) {
            animatedPanel.setVisibility(View.VISIBLE);
            pendingView = findViewById(R.id.textTab);
            uiHandler.post(new FrameActivityTask(this, 4));
        }
    }

    /** The server's backgrounds (FrameStatusHandler): searched, paged by group, a tapped one the post's photo. */
    public static void showBackgroundLists(CustomChooseFramePhotoActivity activity) {
        // The backgrounds' dialog is kept in loadingDialog, which onBackgroundSelected(Object)
        // dismisses after a tap.
        activity.loadingDialog = activity.showListDialog(R.layout.layout_background_list, false);
    }

    /** The server's stickers (FrameListLoadCallback): searched, paged by group, a tapped one on the post. */
    public static void updateFrames(CustomChooseFramePhotoActivity activity) {
        activity.alertDialog = activity.showListDialog(R.layout.layout_stickers_list, true);
    }

    /** The server's graphics (PhotoListCallback): searched, paged by group, a tapped one on the post. */
    public static void updateGraphicsList(CustomChooseFramePhotoActivity activity) {
        // The graphics dialog is kept in dialog, which graphicItemSelected dismisses after a tap.
        Dialog graphics = activity.listDialog(R.layout.layout_graphics_list);
        activity.graphicsRecycler = graphics.findViewById(R.id.rcvGraphics);
        activity.framePager3 = graphics.findViewById(R.id.vp_graphics);
        ((EditText) graphics.findViewById(R.id.et_search_graphics)).addTextChangedListener(new FrameSearchWatcher(activity));
        graphics.findViewById(R.id.iv_close).setOnClickListener(new ChooseFrameClickListener2(activity, 20));
        activity.textAdapter = new GraphicListAdapter(activity, activity.stickerList);
        activity.graphicsRecycler.setAdapter(activity.textAdapter);
        // The pager adapter is an inner class and needs its activity, hence the activity.new form.
        activity.graphicsPagerAdapter = activity.new GraphicsPagerAdapter();
        activity.framePager3.setAdapter(activity.graphicsPagerAdapter);
        activity.framePager3.addOnPageChangeListener(new FramePageChangeListener3(activity));
        activity.dialog = graphics;
        graphics.show();
    }

    /** The backgrounds' or stickers' dialog: its search field, groups' list and pages. */
    private Dialog showListDialog(int layout, boolean stickers) {
        // Must be set before the FramePagerAdapter is built, because the adapter copies
        // stickerPages once when created.
        stickerPages = stickers;
        Dialog lists = listDialog(layout);
        if (stickers) {
            colorRecycler = lists.findViewById(R.id.rcvStickers);
            framePager = lists.findViewById(R.id.vp_stickers);
            ((EditText) lists.findViewById(R.id.et_search)).addTextChangedListener(new ChooseFrameSearchWatcher(this));
            lists.findViewById(R.id.iv_close).setOnClickListener(new ChooseFrameClickListener(this, 20));
            fontSheet = new SubCategoryAdapter2(this, frameItems);
            colorRecycler.setAdapter(fontSheet);
            // Stickers and backgrounds keep separate pager adapters (pendingTask and pagerAdapter)
            // and separate pagers.
            pendingTask = new FramePagerAdapter();
            framePager.setAdapter(pendingTask);
            framePager.addOnPageChangeListener(new FramePageChangeListener4(this));
        } else {
            frameListView = lists.findViewById(R.id.rcvBackgrounds);
            framePager2 = lists.findViewById(R.id.vp_backgrounds);
            ((EditText) lists.findViewById(R.id.et_search_background)).addTextChangedListener(new PhotoSearchWatcher(this));
            lists.findViewById(R.id.iv_close).setOnClickListener(new ChooseFrameClickListener(this, 21));
            lists.findViewById(R.id.linearColor).setOnClickListener(new ChooseFrameClickListener2(this, 25));
            lists.findViewById(R.id.linearGallery).setOnClickListener(new ChooseFrameClickListener(this, 22));
            lists.findViewById(R.id.linearCamera).setOnClickListener(new ChooseFrameClickListener2(this, 26));
            lists.findViewById(R.id.linearGradient).setOnClickListener(new ChooseFrameClickListener(this, 23));
            backgroundAdapter = new SubCategoryAdapter(this, colorItems);
            frameListView.setAdapter(backgroundAdapter);
            pagerAdapter = new FramePagerAdapter();
            framePager2.setAdapter(pagerAdapter);
            framePager2.addOnPageChangeListener(new FramePageChangeListener2(this));
        }
        lists.show();
        return lists;
    }

    private Dialog listDialog(int layout) {
        Dialog lists = new Dialog(this, R.style.Theme_AppCompat_Translucent);
        lists.setContentView(LayoutInflater.from(this).inflate(layout, null));
        // The dialog fills the whole window over a transparent sticker background.
        lists.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lists.getWindow().setBackgroundDrawable(getDrawable(R.drawable.sticker_transparent_bg));
        return lists;
    }

    /** A backgrounds' group tapped (SubCategoryAdapter): its page. */
    @Override
    public void onBackgroundSelected(int position, BackgroundListItem item) {
        // Group positions and page indices match, so the tapped group's position opens its page.
        framePager2.setCurrentItem(position);
    }

    /** A stickers' group tapped (SubCategoryAdapter2): its page. */
    @Override
    public void onStickerCategorySelected(int position, StickerListItem item) {
        framePager.setCurrentItem(position);
    }

    /** A graphics' group tapped (GraphicListAdapter): its page. */
    @Override
    public void onGraphicSelected(int position) {
        framePager3.setCurrentItem(position);
    }

    /** A background tapped (BackgroundListAdapter): loaded (ImageLoadCallback) as the post's photo. */
    @Override
    public void onBackgroundSelected(Object item) {
        setCustomDialogVisible(true);
        // submit starts the load without a target; ImageLoadCallback receives the result, while
        // the list dialog closes at once.
        Glide.with(this).load(((BackgroundItem) item).getImage()).listener(new ImageLoadCallback(this, (BackgroundItem) item)).submit();
        loadingDialog.dismiss();
    }

    /** A graphic tapped (BackgroundListAdapter2): on the post. */
    @Override
    public void graphicItemSelected(GraphicItem item) {
        // The label holds the time in milliseconds so each added graphic gets its own name.
        new ImageLoadTask(item.getImage(), "graphic_" + System.currentTimeMillis()).execute();
        dialog.dismiss();
    }

    /** A sticker tapped (StickerAdapter2): on the post. */
    @Override
    public void onLogoSelected(Object item) {
        new ImageLoadTask(((StickerItem) item).getImage(), "sticker_" + System.currentTimeMillis()).execute();
        alertDialog.dismiss();
    }

    /** An own icon tapped (GraphicPostAdapter): on the post. */
    @Override
    public void onOwnIconPicked(FileListItem file) {
        // The list keeps only file names, so the full path is rebuilt against the same private
        // folder.
        new LoadImageProgressTask(Uri.fromFile(new File(getDir("imageOwnicon", MODE_PRIVATE), file.getPath())).toString(), "own_" + System.currentTimeMillis()).execute();
    }

    /** The song's time (ChooseFrameRunnable 2) every second while it is on the post. */
    public void startProgressUpdates() {
        // Stops the loop once the song is gone, since every run reposts itself.
        if (!Boolean.TRUE.equals(isAudioPrepared)) {
            return;
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            musicSeekBar.setProgress(mediaPlayer.getCurrentPosition());
        }
        // Removing first keeps a single pending update: two calls in the same second leave one
        // post, not two.
        delayHandler.removeCallbacks(progressRunnable);
        delayHandler.postDelayed(progressRunnable, 1000);
    }

    public void stickerScrollView(View view) {
        if (scrollContainer != null && view != null) {
            scrollContainer.scrollTo(view.getLeft(), 0);
        }
    }

    /** Sends the photo with its frame as the user's design: the same as the save button. */
    public static void submitTemplate(CustomChooseFramePhotoActivity activity) {
        activity.saveLayout.performClick();
    }

    /**
     * Save design: the post's photo, overlay and frame go to the server (UploadResultHandler), then the
     * design (its texts and stickers, the local pictures uploaded first) as the user's design.
     */
    public void uploadDesign() {
        // Borders are hidden first so selection frames don't appear in the captured picture.
        hideChildBorders();
        setCustomDialogVisible(true);
        File photo = new File(getCacheDir(), "design_photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The photo layer is captured, then the overlay and the frame are drawn onto the same
            // bitmap at its origin, in that order, so the frame lies on top.
            Bitmap under = captureView(imageLayout); // under the items: the photo or post art, the overlay, the frame with its band
            overlayImage.draw(new Canvas(under));
            frameImage.draw(new Canvas(under));
            under.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        // The user token goes as a plain-text part and the picture as the "file" part;
        // UploadResultHandler receives the answer.
        ApiClient.enqueue(ApiClient.getRestApis().uploadImage(RequestBody.create(userToken, MediaType.parse("text/plain")),
                        MultipartBody.Part.createFormData("file", photo.getName(), RequestBody.create(photo, MediaType.parse("image/*")))),
                new UploadResultHandler(this), new ConditionalResetAction(this, true), new ChoosePhotoHideLoading(this));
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
            // submit only starts Glide's own asynchronous load; the bitmap arrives in
            // FramePhotoLoadListener, not here.
            Glide.with(CustomChooseFramePhotoActivity.this).asBitmap().load(imageUrl)
                    .listener(new FramePhotoLoadListener(CustomChooseFramePhotoActivity.this, this)).submit();
            return null;
        }
    }

    /** A picture picked for the post (a logo, an own icon): loaded, then kept under imageName and put on the post. */
    public class LoadImageProgressTask extends AsyncTask<Void, Void, Void> {
        public final String imageUrl;
        public final String imageName;
        public final String cacheKey;
        public final String tag;

        public LoadImageProgressTask(String imageUrl, String imageName) {
            this.imageUrl = imageUrl;
            this.imageName = imageName;
            // The cache key and tag are the same string as the image name.
            this.cacheKey = imageName;
            this.tag = imageName;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Glide.with(CustomChooseFramePhotoActivity.this).asBitmap().load(imageUrl)
                    .listener(new CustomFrameBitmapListener(CustomChooseFramePhotoActivity.this, this)).submit();
            return null;
        }
    }

    /** One picture of the design uploaded to the server (ApiResponseHandler puts its address in the design). */
    public class UploadImageTask extends AsyncTask<Void, Void, Void> {
        public final File file;
        public final String imageFileName;

        public UploadImageTask(File file, String imageFileName) {
            this.file = file;
            this.imageFileName = imageFileName;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The token body is passed on to ApiResponseHandler, which can reuse it for the
            // request that follows.
            RequestBody token = RequestBody.create(userToken, MediaType.parse("text/plain"));
            ApiClient.enqueue(ApiClient.getRestApis().uploadImage(token,
                            MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")))),
                    new ApiResponseHandler(CustomChooseFramePhotoActivity.this, this, token), new ConditionalResetAction(CustomChooseFramePhotoActivity.this, true),
                    new ChoosePhotoHideLoading(CustomChooseFramePhotoActivity.this));
            return null;
        }
    }

    public class StickerUploadTask extends UploadImageTask {
        /**
         * The order is passed as the upload's image file name.
         */
        public StickerUploadTask(File file, String order) {
            super(file, order);
        }
    }

    /** Applies the colour picked (ColorPickerCallback's hexColor) to the post's photo place. */
    public class ApplyBackgroundTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The hex string without its # is read as a long and cast to int, keeping the low 32
            // bits: "#FF112233" gives 0xFF112233, an opaque ARGB colour.
            applyBackgroundColor((int) Long.parseLong(hexColor.replace("#", ""), 16));
        }
    }

    /** The watermark on (ChooseFrameClickListener2 7): its picture (watermark.png) goes on the saved post. */
    public class ImageTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The watermark is decoded on the main thread after an empty background step;
            // isImageReady marks it ready for the saved post.
            previewBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.water_mark_new);
            isImageReady = true;
            actionPanel.setBackgroundResource(R.color.background_selected);
        }
    }

    /** Reloads the frames of the current business or political profile. */
    public class TemplateLoadTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after an empty background step and reloads the set
            // hasChanged points at.
            refreshFrames();
        }
    }

    /** Shows the selected frame's thumbnail again. */
    public class ThumbnailLoadTask extends TemplateLoadTask {
    }

    /** One page per backgrounds' or stickers' group (ChooseFrameSearchWatcher, PhotoSearchWatcher build them again). */
    public class FramePagerAdapter extends PagerAdapter {
        /**
         * Captured when the adapter is created, so a later change to stickerPages doesn't switch
         * an existing adapter.
         */
        private final boolean stickers = stickerPages;

        @Override
        public int getCount() {
            // One page per group: the stickers' groups or the backgrounds' groups.
            return stickers ? stickerGroups.size() : backgroundItems.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView page = new RecyclerView(CustomChooseFramePhotoActivity.this);
            // Each page is a fresh three-column grid of its group's items.
            page.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(CustomChooseFramePhotoActivity.this, 3));
            page.setAdapter(stickers ? new StickerAdapter2(CustomChooseFramePhotoActivity.this, stickerGroups.get(position).getStickers())
                    : new BackgroundListAdapter(CustomChooseFramePhotoActivity.this, backgroundItems.get(position).getBackgrounds()));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page view is its own key, so removing that object removes the page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /** One page per graphics group, each a list of its graphics (BackgroundListAdapter2). */
    public class GraphicsPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per graphics group; the pages are built like the sticker pages, three
            // columns each.
            return graphicsGroups.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView page = new RecyclerView(CustomChooseFramePhotoActivity.this);
            page.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(CustomChooseFramePhotoActivity.this, 3));
            page.setAdapter(new BackgroundListAdapter2(CustomChooseFramePhotoActivity.this, graphicsGroups.get(position).getGraphics()));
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
