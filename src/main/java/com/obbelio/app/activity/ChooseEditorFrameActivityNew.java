package com.obbelio.app.activity;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.adapter.GraphicListAdapter;
import app.adapter.SubCategoryAdapter;
import app.adapter.SubCategoryAdapter2;
import app.db.BitmapUtil;
import app.db.ComponentList;
import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.editor.view.ResizableStickerViewNew;
import app.listeners.ActionClickListener4;
import app.listeners.BackgroundPickListener;
import app.listeners.BackgroundSelectListener;
import app.listeners.ChooseEditorFrameListener;
import app.listeners.ChooseEditorRunnable;
import app.listeners.DialogChoiceListener;
import app.listeners.DialogClickListener;
import app.listeners.EditorActionRunnable;
import app.listeners.EditorClickListener2;
import app.listeners.EditorClickListener4;
import app.listeners.EditorDialogClickListener;
import app.listeners.EditorFrameClickListener;
import app.listeners.EditorFramePageListener;
import app.listeners.EditorHelper;
import app.listeners.EditorPreparedListener;
import app.listeners.EditorPageChangeListener;
import app.listeners.FrameCheckListener;
import app.listeners.FrameSelectionPageListener;
import app.listeners.FrameToggleClickListener;
import app.listeners.ImageLoadCallback2;
import app.listeners.RunnableRemoveView;
import app.listeners.UploadClickListener;
import app.model.BackgroundItem;
import app.model.BackgroundListItem;
import app.model.BusinessInfo;
import app.model.ComponentInfo;
import app.model.CustomViewClass;
import app.model.DynamicFrameListItem;
import app.model.FontTypeList;
import app.model.GraphicItem;
import app.model.GraphicListItem;
import app.model.PoliticalBusinessItem;
import app.model.StickerItem;
import app.model.StickerListItem;
import app.network2.ApiClient;
import app.picker.BackgroundAdapter;
import app.picker.FrameAdapter;
import app.prefs.PreferenceStore;
import app.recycler.touch.RecyclerTouchListener;
import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import uz.shift.colorpicker.LineColorPicker;

/**
 * "Custom photo with my frames": the user's own photo in the editor with the frames of his current
 * business (or political profile), text, stickers, graphics and a background, saved through the
 * frame chooser's save screen.
 */
public final class ChooseEditorFrameActivityNew extends BaseActivity implements ComponentView.ComponentViewListener,
        v4.ActivityCallback, v4.BackgroundListener, v4.ShadowChangeListener, v4.ActionListener, ColorPickerDialogListener {
    /** Static holders read by the listeners' decompiled class-init reads. */
    public static final class Constants {
        public static int value = 0;
    }

    public static final class EmptyTask {
        public static final int ZERO = 0;
    }

    public static Bitmap Q5;
    public static Bitmap backgroundBitmap;
    public static Bitmap bitmap;
    public static Bitmap colorPickBitmap;
    public static Bitmap frameBitmap;
    public static Bitmap lastBitmap;
    public static Bitmap overlayBitmap;
    public static Bitmap previewBitmap;
    public static Bitmap selectedBitmap;
    public static Bitmap sharedBitmap;
    public static Bitmap sourceBitmap;
    public static Bitmap stickerBitmap;

    public View actionButton;
    public View addLogoLayout;
    public ImageView addressImage;
    public Dialog alertDialog;
    public ArrayList<GraphicListItem> allGraphics = new ArrayList<>();
    public ProgressBar alphaBar;
    public SeekBar alphaSeekBar;
    public String audioDuration = "0";
    public View audioLayout;
    public ProgressBar audioProgressBar;
    /** The song's time in its panel. */
    public TextView audioTimeText;
    public boolean audioReady;
    public AppCompatImageView backIcon;
    public RecyclerView.Adapter backgroundAdapter;
    public Bitmap backgroundBitmap2;
    public View backgroundBlurView;
    public View backgroundColorLayout;
    public View backgroundContainer;
    public Dialog backgroundDialog;
    public ArrayList<BackgroundListItem> backgroundGroups = new ArrayList<>();
    public LinearLayout backgroundLayout;
    public SubCategoryAdapter2 backgroundModel;
    public int backgroundY;
    public int bgAlpha;
    public int bgColor;
    public String bgDrawable = "";
    public LinearLayout bizInfoLayout;
    public int blurRadius;
    public ArrayList<BackgroundListItem> borderItems = new ArrayList<>();
    public View bottomBar;
    public LinearLayout bottomBar2;
    public View bottomBar3;
    public LinearLayout bottomBar4;
    public View bottomBar6;
    public View bottomBarLayout;
    public View bottomLayout2;
    public View bottomToolbar;
    public File cachedImageFile;
    public FrameLayout canvasFrame;
    public FrameLayout canvasFrame2;
    public RelativeLayout canvasLayout;
    public boolean captionEnabled;
    public ImageView captionIconView;
    public View captionNameView;
    public TextView captionText;
    public View captionTextView;
    public View centerPanel;
    public float civHeight;
    public float civWidth;
    public Dialog colorDialog;
    public PagerAdapter colorListener;
    public View colorOpacityLayout;
    public int[] colorValues;
    public ArrayList<DynamicFrameListItem> componentInfos = new ArrayList<>();
    public int containerY;
    public View contentLayout;
    public View contentView;
    public String currentBackgroundType = "";
    public DynamicFrameListItem currentPage;
    public String currentTheme = "light";
    public float customHeight;
    public float customWidth;
    public float customX;
    public float customY;
    public View dataRecyclerView;
    public Dialog dialog;
    public View effectPanel;
    public ComponentList elementManager;
    public ImageView emailImage;
    public Boolean facebook = true;
    public boolean facebookEnabled;
    public ImageView facebookIcon;
    public boolean facebookIconEnabled;
    public ImageView facebookIconView;
    public TextView facebookName;
    public View facebookNameView;
    public Animation fadeAnimation;
    public String fallbackPath;
    public int finalHeight = 1080;
    public int finalWidth = 1080;
    public ImageView firstIcon;
    public View firstLabel;
    public boolean firstToggleOn;
    public RecyclerView.Adapter fontAdapter;
    public RecyclerView fontLanguageRecycler;
    public LinearLayout fontLayout;
    public GraphicListAdapter fontModel;
    /** The texts' backgrounds (drawables), for BackgroundPickListener. */
    public String[] fontNames2 = {"btxt0", "btxt1", "btxt2", "btxt3", "btxt4"};
    public Typeface fontTypeface;
    public boolean footerEnabled;
    public ImageView footerIconView;
    public View footerNameView;
    public View footerTextView;
    public String frameMode = "light";
    public String frameName = "";
    public ViewPager framePager;
    public int[] gradientColors;
    public GradientDrawable.Orientation gradientOrientation;
    public GradientDrawable.Orientation gradientOrientation2;
    public int gradientRadius;
    public String gradientType = "";
    public ArrayList<Object> graphicItems = new ArrayList<>();
    public ArrayList<GraphicListItem> graphicList = new ArrayList<>();
    public ArrayList<GraphicListItem> graphicsGroups = new ArrayList<>();
    public GraphicsPagerAdapter graphicsPagerAdapter;
    public RecyclerView graphicsRecycler;
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean hasChanges;
    public boolean hasStickers;
    public String hexColor = "";
    public String hexColor2 = "";
    public ArrayList<StickerListItem> historyList = new ArrayList<>();
    public ProgressBar hueBar;
    public ImageView iconImage1;
    public boolean iconImage1Enabled;
    public ImageView iconImage2;
    public boolean iconImage2Enabled;
    public ImageView iconImage3;
    public boolean iconImage3Enabled;
    public ImageView iconImage5;
    public boolean iconImage5Enabled;
    public RadioButton iconNameRadio;
    public RadioButton iconWithNameButton;
    public Integer imageType = 1;
    public String imageUrl = "";
    public ImageView instaImage;
    public Boolean instagram = true;
    public boolean instagramEnabled;
    public ImageView instagramIconView;
    public TextView instagramName;
    public View instagramNameView;
    public boolean isAddressVisible;
    public boolean isAudioPlaying;
    public boolean isEmailVisible;
    public boolean isInstagramVisible;
    public Boolean isLightTheme = true;
    public boolean isLoading;
    public Boolean isPoliticalMode = false;
    public boolean isStickerDialogShown;
    public String lastFrameName = "";
    public Boolean linkedIn = true;
    public LinearLayout loadingLayout;
    public int maxOrder;
    public MediaPlayer mediaPlayer;
    public int minSize = 9072; // the crop screen's answer for the photo (4 is the background screen's)
    public View movableView;
    public Integer nextOrderNumber = 1;
    public View optionsLayout;
    public float originalY;
    public File outputFile;
    public View overlayLayout;
    public String overlayName = "";
    public RecyclerView.Adapter ownIconAdapter;
    public int pendingIndex;
    public String pendingUnused = "";
    public Dialog pickerDialog;
    public AppCompatImageView playPauseIcon;
    public Handler playbackHandler;
    public Runnable playbackTicker;
    public PreferenceStore prefs;
    public ImageView previewImage;
    public String profile = "";
    public String profileKey = "";
    public String profileName = "";
    public int radiusProgress;
    public String ratio = "1:1";
    public Integer remoteStickerCount = 0;
    public int requestCameraStickerCrop = 9063;
    public int requestStickerCrop = 9064;
    public int requestStickerGallery = 9065;
    public View rightLayout;
    public View rootLayout;
    public int screenHeight;
    public float screenWidth;
    public float screenWidth2;
    public View scrollContainer;
    public boolean scrollPending;
    public Runnable scrollRunnable;
    public ImageView secondIcon;
    public View secondLabel;
    public boolean secondToggleOn;
    public boolean sectionFiveEnabled;
    public ImageView sectionFiveIconView;
    public View sectionFiveNameView;
    public int seekValue;
    public int selectedPosition;
    public Animation slideAnimation;
    public int socialColor = Color.BLACK;
    public int socialColorDefault = Color.BLACK;
    public int socialIndex;
    public int socialTextColor = Color.BLACK;
    public ViewGroup stickerContainer;
    public Dialog stickerDialog;
    public ArrayList<StickerListItem> stickerItems = new ArrayList<>();
    public View stickerLayout;
    public ArrayList<StickerListItem> stickerList = new ArrayList<>();
    public int stickerRequestCodeDefault = 9066;
    public int stickerRequestCodeOne = 9067;
    public View textPanel;
    public TextView titleText2;
    public TextView titleText3;
    public Boolean twitter = true;
    public String userId = "";
    public String userToken = "";
    public ViewGroup viewContainer;
    public ArrayList<CustomViewClass> viewItems = new ArrayList<>();
    public ViewPager viewPager;
    public Boolean youtube = true;
    public boolean editingExisting;
    /** The user's photo, under the frame. */
    private String photoPath = "";
    /** The business's (or political profile's) frames, in the frame list. */
    public ArrayList<DynamicFrameListItem> frames = new ArrayList<>();
    /** The backgrounds dialog's pager. */
    public ViewPager backgroundPager;
    /** The colours of the text colour line. */
    private static final int[] TEXT_COLOURS = {Color.BLACK, Color.WHITE, 0xFFF44336, 0xFF4CAF50, 0xFF2196F3, 0xFFFFC107, 0xFFE65100};
    public androidx.appcompat.app.AlertDialog fontDialog;
    public ArrayList<app.model.FontTypeList> fontList = new ArrayList<>();
    public RecyclerView fontRecyclerView;
    public String fontSampleText = "";
    public View guidelineView;
    public ImageView headerImage;
    public Boolean isCustom = false;
    public int requestAudioPick = 9068;
    public int requestCameraCapture = 9069;
    public int requestGalleryPick = 9070;
    public int requestTextEdit = 9071;
    public int textColorDefault = Color.BLACK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_editor_frame_new);
        prefs = new PreferenceStore(this);
        userToken = prefs.getString("user_token", "");
        isPoliticalMode = "political".equals(getIntent().getStringExtra("user_business_type"));
        String frameType = getIntent().getStringExtra("user_frame_type");
        if (frameType != null) {
            currentTheme = frameType;
            frameMode = frameType;
        }
        isLightTheme = !"dark".equals(currentTheme);

        canvasLayout = findViewById(R.id.canvasLayout);
        // canvasFrame2 is the canvas (with its frame) that the uploads capture; canvasFrame the layers list.
        canvasFrame2 = findViewById(R.id.canvasFrame);
        canvasFrame = findViewById(R.id.layersContainer);
        backgroundBlurView = findViewById(R.id.backgroundBlurView);
        contentView = canvasLayout;
        stickerContainer = canvasLayout;
        previewImage = findViewById(R.id.previewImage);
        overlayLayout = findViewById(R.id.overlayLayout);
        scrollContainer = findViewById(R.id.scrollContainer);
        dataRecyclerView = findViewById(R.id.dataRecyclerView);
        guidelineView = findViewById(R.id.guidelineView);
        textPanel = findViewById(R.id.textPanel);
        centerPanel = findViewById(R.id.centerPanel);
        colorOpacityLayout = findViewById(R.id.colorOpacityLayout);
        effectPanel = findViewById(R.id.effectPanel);
        backgroundContainer = findViewById(R.id.backgroundContainer);
        backgroundLayout = findViewById(R.id.backgroundLayout);
        bizInfoLayout = findViewById(R.id.bizInfoLayout);
        audioLayout = findViewById(R.id.audioLayout);
        loadingLayout = findViewById(R.id.loadingLayout);
        bottomBar = findViewById(R.id.bottomBar);
        bottomBar2 = findViewById(R.id.bottomBar2);
        bottomBar4 = findViewById(R.id.bottomBar4);
        bottomBar6 = findViewById(R.id.bottomBar6);
        // The song panel's play icon, which EditorPreparedListener 0 sets, its bar and time.
        headerImage = playPauseIcon = findViewById(R.id.headerImage);
        audioProgressBar = findViewById(R.id.audioProgressBar);
        audioTimeText = findViewById(R.id.audioTime);
        backIcon = findViewById(R.id.backIcon);
        alphaSeekBar = findViewById(R.id.alphaSeekBar);
        alphaBar = findViewById(R.id.alphaBar);
        hueBar = findViewById(R.id.hueBar);
        titleText2 = findViewById(R.id.titleText2);
        titleText3 = findViewById(R.id.titleText3);
        // The tool tabs of the bottom bar.
        rightLayout = findViewById(R.id.rightLayout);
        optionsLayout = findViewById(R.id.optionsLayout);
        rootLayout = findViewById(R.id.rootLayout);
        addLogoLayout = findViewById(R.id.addLogoLayout);
        stickerLayout = findViewById(R.id.stickerLayout);
        backgroundColorLayout = findViewById(R.id.backgroundColorLayout);
        bottomBar3 = findViewById(R.id.bottomBar3);
        contentLayout = findViewById(R.id.contentLayout);
        bottomLayout2 = findViewById(R.id.bottomLayout2);
        bottomToolbar = findViewById(R.id.bottomToolbar);
        bottomBarLayout = findViewById(R.id.bottomBarLayout);
        actionButton = findViewById(R.id.saveButton);
        fadeAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        slideAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        elementManager = new ComponentList();
        elementManager.attach(canvasLayout, backgroundBlurView, canvasFrame);
        getSupportFragmentManager().beginTransaction().replace(R.id.layersContainer, elementManager).commit();

        findViewById(R.id.btnBack).setOnClickListener(new EditorClickListener2(this, 3));
        findViewById(R.id.saveDesignButton).setOnClickListener(new EditorClickListener4(this, 7));
        findViewById(R.id.closeButton).setOnClickListener(new EditorClickListener2(this, 19));
        actionButton.setOnClickListener(new EditorClickListener2(this, 24));
        backIcon.setOnClickListener(new EditorClickListener4(this, 6));
        titleText3.setOnClickListener(new EditorClickListener4(this, 3));
        bottomBarLayout.setOnClickListener(new EditorClickListener4(this, 8));
        bottomLayout2.setOnClickListener(new EditorClickListener4(this, 10));
        contentLayout.setOnClickListener(new EditorClickListener4(this, 11));
        addLogoLayout.setOnClickListener(new EditorClickListener4(this, 12));
        bottomBar3.setOnClickListener(new EditorClickListener4(this, 13));
        backgroundColorLayout.setOnClickListener(new EditorClickListener4(this, 14));
        stickerLayout.setOnClickListener(new EditorClickListener4(this, 15));
        rootLayout.setOnClickListener(new EditorClickListener2(this, 1));
        rightLayout.setOnClickListener(new EditorClickListener2(this, 12));
        optionsLayout.setOnClickListener(new EditorClickListener2(this, 10));
        bottomToolbar.setOnClickListener(new EditorClickListener2(this, 14));
        findViewById(R.id.layersTab).setOnClickListener(v -> toggleLayers());
        // The Frames panel.
        findViewById(R.id.firstFrameButton).setOnClickListener(new EditorClickListener4(this, 1));
        findViewById(R.id.secondFrameButton).setOnClickListener(new EditorClickListener2(this, 2));
        findViewById(R.id.moreFramesButton).setOnClickListener(new EditorClickListener2(this, 9));
        // The Text panel: the text screen, the fonts, the shadow colour, the text colour line and the texts' backgrounds.
        findViewById(R.id.addTextButton).setOnClickListener(new EditorClickListener2(this, 11));
        findViewById(R.id.fontButton).setOnClickListener(v -> {
            new EditorClickListener2(this, 15).onClick(v);
            listFonts();
        });
        findViewById(R.id.shadowButton).setOnClickListener(new EditorClickListener2(this, 13));
        LineColorPicker textColours = findViewById(R.id.textColorLine);
        textColours.setColors(TEXT_COLOURS);
        textColours.setOnColorChangedListener(new ChooseEditorFrameListener(this, 0));
        RecyclerView textBackgrounds = findViewById(R.id.textBgList);
        textBackgrounds.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        textBackgrounds.setAdapter(new BackgroundAdapter(this, fontNames2));
        textBackgrounds.addOnItemTouchListener(new RecyclerTouchListener(this, new BackgroundPickListener(this)));
        // The sticker panel: the selected element moved a step, and a gallery picture as a sticker.
        findViewById(R.id.moveUpButton).setOnClickListener(new EditorClickListener2(this, 0));
        findViewById(R.id.moveDownButton).setOnClickListener(new EditorClickListener2(this, 17));
        findViewById(R.id.moveLeftButton).setOnClickListener(new EditorClickListener4(this, 16));
        findViewById(R.id.moveRightButton).setOnClickListener(new EditorClickListener2(this, 16));
        findViewById(R.id.pictureButton).setOnClickListener(new EditorClickListener2(this, 7));
        // The song's panel, and the Effects panel.
        headerImage.setOnClickListener(new EditorClickListener2(this, 8));
        findViewById(R.id.audioCloseButton).setOnClickListener(new EditorClickListener4(this, 9));
        findViewById(R.id.removeBackgroundButton).setOnClickListener(new EditorClickListener4(this, 25));
        findViewById(R.id.removeWatermarkButton).setOnClickListener(new EditorClickListener2(this, 23));
        setupSocialBar();

        canvasLayout.post(() -> {
            screenWidth = canvasLayout.getWidth();
            screenWidth2 = screenWidth;
        });
        overlayLayout.post(new ChooseEditorRunnable(this, 1));
        // The tool strip's place on the screen, once laid out; a closed panel lets it scroll back.
        handler.post(new EditorActionRunnable(this, 0));
        scrollRunnable = () -> {
            if (scrollPending) {
                scrollPending = false;
                scrollContainer.scrollTo(0, 0);
            }
        };
        loadFrames();
    }

    /** The business's links on the post (bottomBar4) under each name the first commit's listeners read them by, and their toggles, icon-or-name choice and colours in the Business panel. */
    private void setupSocialBar() {
        facebookIcon = firstIcon = facebookIconView = findViewById(R.id.barFacebookIcon);
        facebookName = findViewById(R.id.barFacebookName);
        firstLabel = facebookNameView = facebookName;
        instaImage = iconImage5 = instagramIconView = findViewById(R.id.barInstagramIcon);
        instagramName = findViewById(R.id.barInstagramName);
        instagramNameView = instagramName;
        emailImage = iconImage1 = footerIconView = findViewById(R.id.barEmailIcon);
        footerTextView = footerNameView = findViewById(R.id.barEmailName);
        addressImage = iconImage2 = captionIconView = findViewById(R.id.barAddressIcon);
        captionTextView = captionNameView = findViewById(R.id.barAddressName);
        secondIcon = iconImage3 = sectionFiveIconView = findViewById(R.id.barMobileIcon);
        captionText = findViewById(R.id.barMobileName);
        secondLabel = sectionFiveNameView = captionText;
        String[] links = new String[5];
        if (isPoliticalMode) {
            PoliticalBusinessItem profile = new Gson().fromJson(prefs.getString("current_political_business", null), PoliticalBusinessItem.class);
            if (profile != null) {
                links = new String[]{profile.getPb_facebook(), profile.getPb_instagram(), null, null, profile.getPb_mobile()};
            }
        } else {
            BusinessInfo business = new Gson().fromJson(prefs.getString("current_business", null), BusinessInfo.class);
            if (business != null) {
                links = new String[]{business.getBusi_facebook(), business.getBusi_instagram(), business.getBusi_email(),
                        business.getBusi_address(), business.getBusi_mobile()};
            }
        }
        TextView[] names = {facebookName, instagramName, (TextView) footerTextView, (TextView) captionTextView, captionText};
        for (int i = 0; i < names.length; i++) {
            names[i].setText(links[i]);
            // Each name weighs its own width: when the five don't fit the post, each gives up the same
            // part of itself (the bar's layout ellipsizes them), and no short name is squeezed out.
            ((LinearLayout.LayoutParams) names[i].getLayoutParams()).weight = names[i].getPaint().measureText(names[i].getText().toString());
        }
        applyIconTint(this, socialColor);
        applyTextColor(this, socialTextColor);
        facebookEnabled = instagramEnabled = footerEnabled = captionEnabled = sectionFiveEnabled = true;
        // The bar starts with each name beside its icon.
        Ref.BooleanRef iconWithName = new Ref.BooleanRef();
        iconWithName.element = true;
        ImageView toggle = findViewById(R.id.toggleFacebook);
        ((View) toggle.getParent()).setOnClickListener(new EditorFrameClickListener(this, toggle, iconWithName, 0));
        toggle = findViewById(R.id.toggleMobile);
        ((View) toggle.getParent()).setOnClickListener(new EditorFrameClickListener(this, toggle, iconWithName, 1));
        toggle = findViewById(R.id.toggleEmail);
        ((View) toggle.getParent()).setOnClickListener(new FrameToggleClickListener(this, toggle, iconWithName, 0));
        toggle = findViewById(R.id.toggleInstagram);
        ((View) toggle.getParent()).setOnClickListener(new FrameToggleClickListener(this, toggle, iconWithName, 1));
        toggle = findViewById(R.id.toggleAddress);
        ((View) toggle.getParent()).setOnClickListener(new FrameToggleClickListener(this, toggle, iconWithName, 2));
        RadioGroup iconOrName = findViewById(R.id.iconRadioGroup);
        iconNameRadio = iconWithNameButton = findViewById(R.id.rbIconName);
        RadioButton iconOnly = findViewById(R.id.rbIcon);
        iconOrName.setOnCheckedChangeListener(new FrameCheckListener(iconWithName, iconOrName, this, iconOnly, 0));
        findViewById(R.id.iconColourButton).setOnClickListener(new EditorClickListener4(this, 2));
        findViewById(R.id.nameColourButton).setOnClickListener(new EditorClickListener2(this, 4));
    }

    /** Layers tab: the list of the canvas's elements shown, or closed once the tab's 200 ms slide is over. */
    private void toggleLayers() {
        if (canvasFrame.getVisibility() == View.GONE) {
            elementManager.setActive(true);
            canvasFrame.setVisibility(View.VISIBLE);
        } else {
            handler.postDelayed(new EditorActionRunnable(this, 3), 200);
        }
    }

    /** The fonts of the app (its assets) in the font dialog that the Font tool (EditorClickListener2 15) opens empty. */
    private void listFonts() {
        try {
            for (String name : getAssets().list("fonts")) {
                fontList.add(new FontTypeList("fonts/" + name, false));
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        fontAdapter.notifyDataSetChanged();
    }

    /** A font picked in the font dialog: the selected text takes it. */
    @Override
    public void onFontSelected(Object item) {
        setFontFamily(((FontTypeList) item).getName());
    }

    /** A sticker group tapped in the stickers dialog: its page. */
    @Override
    public void onStickerCategorySelected(int position, StickerListItem item) {
        viewPager.setCurrentItem(position);
    }

    /** A graphics group tapped in the graphics dialog: its page. */
    @Override
    public void onGraphicSelected(int position) {
        framePager.setCurrentItem(position);
    }

    /** A backgrounds group tapped in the backgrounds dialog: its page. */
    @Override
    public void onBackgroundSelected(int position, BackgroundListItem item) {
        backgroundPager.setCurrentItem(position);
    }

    /** The Shadow tool's colour (EditorClickListener2 13): the selected text's shadow. */
    @Override
    public void onColorSelected(int dialogId, int color) {
        applyShadowColor(color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /** Back: the design is left only once the user says so (the Save button saves it first). */
    @Override
    public void onBackPressed() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.fe_exit)
                .setMessage(R.string.ce_exit_message)
                .setPositiveButton(R.string.ok, new DialogChoiceListener(this, 0))
                .setNeutralButton(R.string.save, (d, which) -> scrollContainer.post(new ChooseEditorRunnable(this, 0)))
                .setNegativeButton(R.string.cancel, new DialogClickListener(0))
                .show();
    }

    /** Shows the frames of the current business (or political profile) in the frame list. */
    /** The social-icon flags under the names IntentExtrasSetter reads. */
    public boolean isFacebook() {
        return facebook;
    }

    public boolean isLinkedIn() {
        return linkedIn;
    }

    public boolean isInstagram() {
        return instagram;
    }

    public boolean isTwitter() {
        return twitter;
    }

    public boolean isYoutube() {
        return youtube;
    }

    public void loadFrames() {
        ArrayList<DynamicFrameListItem> frames;
        if (isPoliticalMode) {
            frames = isLightTheme ? SessionUtilsKt.loadPoliticalLightFrames(this) : SessionUtilsKt.loadPoliticalDarkFrames(this);
        } else {
            frames = isLightTheme ? SessionUtilsKt.loadLightFrames(this) : SessionUtilsKt.loadDarkFrames(this);
        }
        if (frames == null) {
            frames = new ArrayList<>(); // no frames stored for the business yet
        }
        this.frames = frames;
        RecyclerView frameList = (RecyclerView) dataRecyclerView;
        frameList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        frameList.setAdapter(new FrameThumbAdapter(frames));
        if (!frames.isEmpty()) {
            selectFrame(frames.get(0));
        } else {
            // Without frames there is nothing to put the photo in: the business's details first, or leave.
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setMessage(R.string.ce_no_frames)
                    .setPositiveButton(R.string.ce_go_to_business, isPoliticalMode ? new DialogChoiceListener(this, 3) : new DialogChoiceListener(this, 2))
                    .setNegativeButton(R.string.cancel, new EditorDialogClickListener(this, 0))
                    .show();
        }
    }

    /** Puts the frame image over the photo, and the business's texts and logo of the frame in place of the last frame's, and keeps it as the current page. */
    public void selectFrame(DynamicFrameListItem frame) {
        currentPage = frame;
        imageUrl = frame.getFrame_image();
        frameName = frame.getFrame_name() == null ? "" : frame.getFrame_name();
        Glide.with(this).load(imageUrl).into((ImageView) findViewById(R.id.frameImage));
        for (int i = 0; i < viewItems.size(); i++) {
            runOnUiThread(new RunnableRemoveView(this, i, 0));
        }
        viewItems.clear();
        // Laid from the canvas the frame's items name onto this one, as its layout sizes it (before it is first laid out too).
        CustomChooseFramePhotoActivityNew.placeDesign(canvasLayout, frame, viewItems, canvasFrame2.getLayoutParams().width, canvasFrame2.getLayoutParams().height);
    }

    /** The second frame of the list becomes the current one. */
    public void selectSecondFrame() {
        if (frames.size() > 1) {
            selectFrame(frames.get(1));
        }
    }

    /** The first frame of the list becomes the current one. */
    public void selectFirstFrame() {
        if (!frames.isEmpty()) {
            selectFrame(frames.get(0));
        }
    }

    /** A page of images: a tap hands the image to its pager (onto the canvas, or under the frame) and closes the pager's dialog. */
    public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<String> images;
        public final GraphicsPagerAdapter pager;
        public final int page;

        public ImageGridAdapter(ArrayList<String> images, GraphicsPagerAdapter pager, int page) {
            this.images = images;
            this.pager = pager;
            this.page = page;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(160, 160));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String image = images.get(position);
            Glide.with(ChooseEditorFrameActivityNew.this).load(image).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                pager.picked(page, holder.getAdapterPosition());
                if (pager.sheet() != null) {
                    pager.sheet().dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    public class FrameThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<DynamicFrameListItem> frames;

        public FrameThumbAdapter(ArrayList<DynamicFrameListItem> frames) {
            this.frames = frames;
        }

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
            Glide.with(ChooseEditorFrameActivityNew.this).load(frame.getThumbnail_image()).into((ImageView) holder.itemView);
            // A frame picked marks the design's frame as changed, as the Frame 1 and Frame 2 choices do.
            holder.itemView.setOnClickListener(v -> {
                new EditorClickListener2(ChooseEditorFrameActivityNew.this, 5).onClick(v);
                selectFrame(frame);
            });
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }

    public void applyBackgroundColor(int color) {
        bgColor = color;
        canvasLayout.setBackgroundColor(color);
    }

    public static void applyIconTint(ChooseEditorFrameActivityNew activity, int color) {
        for (ImageView icon : new ImageView[]{activity.facebookIcon, activity.instaImage, activity.iconImage1, activity.iconImage2, activity.iconImage3, activity.iconImage5}) {
            if (icon != null) {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public static void applyTextColor(ChooseEditorFrameActivityNew activity, int color) {
        for (View name : new View[]{activity.facebookName, activity.instagramName, activity.footerTextView, activity.captionTextView, activity.captionText}) {
            TextView label = (TextView) name;
            if (label != null) {
                label.setTextColor(color);
            }
        }
    }

    /** Applies the colour to the selected text's shadow. */
    public void applyShadowColor(int color) {
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof TextStickerView && ((TextStickerView) child).getBorderVisibility()) {
                ((TextStickerView) child).setTextShadowColor(color);
            }
        }
    }

    /** Applies the colour to the selected text. */
    public void applyTextColorToStickers(int color) {
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof TextStickerView && ((TextStickerView) child).getBorderVisibility()) {
                ((TextStickerView) child).setTextColor(color);
            }
        }
    }

    public Bitmap captureViewBitmap(View view) {
        Bitmap result = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(result));
        return result;
    }

    /** Hides the selection border of every element on the canvas; an open layers list closes after its slide. */
    public void clearBorders() {
        if (canvasFrame.getVisibility() == View.VISIBLE) {
            handler.postDelayed(new EditorActionRunnable(this, 2), 200);
        }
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

    /**
     * Save design (the Ok of its dialog, DialogChoiceListener): the last upload's files go, and the design is
     * uploaded off the main thread (its photo, its own stickers, then its JSON).
     */
    public void clearCachedFiles() {
        setCustomDialogVisible(true);
        new File(getFilesDir(), "uploadJson.json").delete();
        new File(getCacheDir(), "uploadImage.jpg").delete();
        new Thread(isPoliticalMode ? new ChooseEditorRunnable(this, 6) : new EditorActionRunnable(this, 6)).start();
    }

    /** Closes the edit panels; the tool strip then scrolls back to its start. */
    public void hideEditPanels() {
        textPanel.setVisibility(View.GONE);
        handler.post(new EditorActionRunnable(this, 1));
    }

    /** Moves the selected element one step: incrX, decX, incrY or decY. */
    public void nudgeSelectedView(String direction) {
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            boolean selected = (child instanceof TextStickerView && ((TextStickerView) child).getBorderVisibility())
                    || (child instanceof ComponentView && ((ComponentView) child).getBorderVisibility())
                    || (child instanceof ResizableStickerViewNew && ((ResizableStickerViewNew) child).getBorderVisibility());
            if (!selected) {
                continue;
            }
            switch (direction) {
                case "incrX": child.setX(child.getX() + 2); break;
                case "decX": child.setX(child.getX() - 2); break;
                case "incrY": child.setY(child.getY() + 2); break;
                case "decY": child.setY(child.getY() - 2); break;
                default: break;
            }
        }
    }

    public void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), requestStickerGallery);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null && requestCode == requestStickerGallery) {
            // The picked photo: the background-removal preview, then the crop screen; it goes under the frame.
            Uri uri = data.getData();
            photoPath = uri.toString();
            showBackgroundRemovePreview(uri, "2");
        } else if (resultCode == RESULT_OK && data != null && data.getData() != null && requestCode == requestGalleryPick) {
            // The sticker panel's Picture: the preview, then the crop screen; it goes on the canvas as a sticker.
            showBackgroundRemovePreview(data.getData(), "1");
        } else if (resultCode == RESULT_OK && outputFile != null && (requestCode == requestCameraCapture || requestCode == requestCameraStickerCrop)) {
            // The camera's photo goes under the frame (through the preview); a photo that can't be read shows the error dialog.
            Ref.ObjectRef<Bitmap> taken = new Ref.ObjectRef<>();
            taken.element = BitmapFactory.decodeFile(outputFile.getPath());
            photoPath = outputFile.getPath();
            if (taken.element == null) {
                new EditorFrameSaveSuspend(taken, this, "Custom", outputFile.getPath(), "").invoke();
            } else {
                showBackgroundRemovePreview(Uri.fromFile(outputFile), "2");
            }
        } else if (resultCode == RESULT_OK && (requestCode == requestStickerCrop || requestCode == stickerRequestCodeOne)) {
            // The crop screen's picture (its ground removed, or as picked) on the canvas as a sticker.
            stickerBitmap = CropActivityTwo.resultBitmap;
            new ChooseEditorStickerSaveTask(this, new ImageDownloadTask("", "sticker_" + System.currentTimeMillis())).invoke();
        } else if (resultCode == RESULT_OK && (requestCode == minSize || requestCode == stickerRequestCodeDefault)) {
            // The crop screen's photo, loaded, goes under the frame (ShareBitmapListener, then processBitmap).
            Glide.with(this).asBitmap().load(CropActivityTwo.resultBitmap).listener(new ShareBitmapListener(new Ref.ObjectRef<>(), this, "Custom", photoPath, "")).submit();
        } else if (resultCode == RESULT_OK && data != null && requestCode == requestTextEdit && data.getStringExtra("text") != null) {
            // A text from TextActivity (the Text panel's Add text) goes on the canvas, scrolled into view.
            TextStickerView text = new TextStickerView(this);
            text.setText(data.getStringExtra("text"));
            text.setTextColor(data.getIntExtra("tColor", textColorDefault));
            canvasLayout.addView(text);
            contentView = text;
            scrollContainer.post(new EditorActionRunnable(this, 4));
        } else if (resultCode == RESULT_OK && data != null && requestCode == 4) {
            backgroundPicked(data);
        } else if (resultCode == RESULT_OK && requestCode == requestAudioPick) {
            playSong();
        }
    }

    /**
     * The background screen's choice (EditorClickListener4 24): a gradient or a colour is the ground, in place of the photo; a
     * picture (cropped, in CropActivity.currentBitmap) is the photo. Save design keeps a gradient's fields (SaveFrameJsonLambda).
     */
    private void backgroundPicked(Intent data) {
        String profile = data.getStringExtra("profile");
        int[] colors = data.getIntArrayExtra("colorArr");
        if ("Gradient".equals(profile) && colors != null && colors.length > 1) {
            Object orientation = data.getSerializableExtra("orintation");
            gradientOrientation = gradientOrientation2 = orientation instanceof GradientDrawable.Orientation
                    ? (GradientDrawable.Orientation) orientation : GradientDrawable.Orientation.TOP_BOTTOM;
            gradientColors = colors;
            gradientType = data.getStringExtra("typeGradient") == null ? "" : data.getStringExtra("typeGradient");
            gradientRadius = radiusProgress = data.getIntExtra("prog_radious", 0);
            profileName = profile;
            previewImage.setImageDrawable(null);
            sourceBitmap = null;
            canvasLayout.setBackground(new GradientDrawable(gradientOrientation, colors));
        } else if ("Color".equals(profile) && data.getStringExtra("color") != null && !data.getStringExtra("color").isEmpty()) {
            hexColor = data.getStringExtra("color");
            new FontLoadTask().execute();
        } else if (CropActivity.currentBitmap != null) {
            Ref.ObjectRef<Bitmap> picture = new Ref.ObjectRef<>();
            picture.element = CropActivity.currentBitmap;
            new EditorFrameSaveSuspend(picture, this, "Custom", "", "").invoke();
        }
    }

    @Override
    protected void onDestroy() {
        audioReady = false;
        if (playbackHandler != null) {
            playbackHandler.removeCallbacks(playbackTicker);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /** The song the song list left (customaudio.mp3): played (EditorPreparedListener 0), its panel shown. */
    private void playSong() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(new File(getFilesDir(), "customaudio.mp3").getPath());
            mediaPlayer.setOnPreparedListener(new EditorPreparedListener(this, 0));
            mediaPlayer.prepareAsync();
            audioReady = true;
            isCustom = true; // playing: the panel's play icon (EditorClickListener2 8) pauses it
            audioLayout.setVisibility(View.VISIBLE);
        } catch (java.io.IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * A picked picture's background-removal preview (as the frame editor's): the picture and the credits; Remove
     * background (UploadClickListener 0) or Use this (ActionClickListener4 1) lead to the crop screen. Type "1" is the
     * sticker panel's picture, any other the photo.
     */
    public void showBackgroundRemovePreview(Uri uri, String type) {
        try {
            overlayBitmap = BitmapUtil.decodeScaledBitmap(this, uri, 1080, 1080);
        } catch (java.io.IOException | RuntimeException e) {
            e.printStackTrace();
        }
        String credit = prefs.getString("available_credits");
        // Its classes close it as dialog (Remove background) and as stickerDialog (Use this).
        dialog = stickerDialog = EditorHelper.showBackgroundRemovePreview(this, uri, credit, v -> startActivity(new Intent(this, PremiumBgRemoverActivity.class)),
                (shimmer, remove) -> new UploadClickListener(credit, this, this, shimmer, remove, uri, type, 0), new ActionClickListener4(1, this, type));
    }

    /** Shows the edited photo under the frame. */
    public static void processBitmap(ChooseEditorFrameActivityNew activity, String title, String path, Bitmap bitmap, String tag) {
        sourceBitmap = bitmap;
        activity.previewImage.setImageBitmap(bitmap);
        activity.profileName = title;
        activity.setCustomDialogVisible(false);
    }

    public Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Saves the design on the server: the canvas under its items and links bar (photo or background, frame and band;
     * without either, the ground stays out: the record keeps it) is uploaded, and its answer (SaveFrameJsonLambda)
     * saves the design with it.
     */
    public static void saveAndUpload(ChooseEditorFrameActivityNew activity) {
        activity.runOnUiThread(() -> {
            activity.clearBorders();
            int links = activity.bottomBar4.getVisibility(); // the links bar stays out too: the saved-design editor draws its own
            android.graphics.drawable.Drawable ground = activity.canvasLayout.getBackground();
            activity.showItems(false); // the texts, logo and stickers are saved as items, placed again on reopen
            activity.bottomBar4.setVisibility(View.INVISIBLE);
            if (activity.previewImage.getDrawable() == null) {
                activity.canvasLayout.setBackground(null); // the saved-design editor lays it under the frame picture
            }
            writeBitmapToCache(activity, activity.captureViewBitmap(activity.canvasFrame2));
            activity.canvasLayout.setBackground(ground);
            activity.showItems(true);
            activity.bottomBar4.setVisibility(links);
            RequestBody token = RequestBody.create(activity.userToken, MediaType.parse("text/plain"));
            MultipartBody.Part photo = MultipartBody.Part.createFormData("file", activity.cachedImageFile.getName(),
                    RequestBody.create(activity.cachedImageFile, MediaType.parse("image/*")));
            ApiClient.enqueue(ApiClient.getRestApis().uploadImage(token, photo), new SaveFrameJsonLambda(activity),
                    new ChooseEditorResultHandler(activity), new ChooseEditorHideProgress(activity));
        });
    }

    /** Shows or hides the canvas's items (texts, logo and stickers). */
    private void showItems(boolean shown) {
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof TextStickerView || child instanceof ComponentView || child instanceof ResizableStickerViewNew) {
                child.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /** Highlights the tab with the given id. */
    public void selectTab(int id) {
        for (View tab : new View[]{rightLayout, optionsLayout, rootLayout, addLogoLayout, stickerLayout, backgroundColorLayout, bottomBar3, contentLayout, bottomLayout2, bottomToolbar, bottomBarLayout}) {
            tab.setBackgroundResource(tab.getId() == id ? R.color.background_selected : R.color.background_deselected);
        }
    }

    public void setBackgroundImage(int resId) {
        previewImage.setImageResource(resId);
    }

    /** The font (its path in the assets) goes to the selected text. */
    public void setFontFamily(String fontName) {
        try {
            fontTypeface = Typeface.createFromAsset(getAssets(), fontName);
        } catch (RuntimeException e) {
            fontTypeface = Typeface.DEFAULT;
        }
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof TextStickerView && ((TextStickerView) child).getBorderVisibility()) {
                ((TextStickerView) child).setTextFont(fontName);
            }
        }
    }

    public void setupSocialPanel() {
        applyIconTint(this, socialColor);
        applyTextColor(this, socialTextColor);
    }

    /** The backgrounds dialog: close, the groups and their pages, and the colour, camera, gallery and gradient sources. */
    public static void showBackgroundDialog(ChooseEditorFrameActivityNew activity) {
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_background_list, null);
        layout.findViewById(R.id.et_search_background).setVisibility(View.GONE); // the backgrounds have no search
        layout.findViewById(R.id.iv_close).setOnClickListener(new EditorClickListener4(activity, 22));
        layout.findViewById(R.id.linearColor).setOnClickListener(new EditorClickListener2(activity, 21));
        layout.findViewById(R.id.linearCamera).setOnClickListener(new EditorClickListener2(activity, 22));
        layout.findViewById(R.id.linearGallery).setOnClickListener(new EditorClickListener4(activity, 23));
        layout.findViewById(R.id.linearGradient).setOnClickListener(new EditorClickListener4(activity, 24));
        activity.backgroundAdapter = new SubCategoryAdapter(activity, activity.backgroundGroups);
        ((RecyclerView) layout.findViewById(R.id.rcvBackgrounds)).setAdapter(activity.backgroundAdapter);
        activity.backgroundPager = layout.findViewById(R.id.vp_backgrounds);
        activity.backgroundPager.setAdapter(activity.new BackgroundPagerAdapter());
        activity.backgroundPager.addOnPageChangeListener(new FrameSelectionPageListener(activity));
        activity.backgroundDialog = activity.showSheet(layout);
    }

    /** The graphics dialog: close and search, the groups and their pages. */
    public static void showGraphicsDialog(ChooseEditorFrameActivityNew activity) {
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_graphics_list, null);
        layout.findViewById(R.id.iv_close).setOnClickListener(new EditorClickListener4(activity, 20));
        ((EditText) layout.findViewById(R.id.et_search_graphics)).addTextChangedListener(new ChooseEditorTextWatcher(activity));
        // The search narrows allGraphics; the page listener marks the groups of graphicItems (the same groups).
        activity.allGraphics = activity.graphicList;
        activity.graphicItems = new ArrayList<>(activity.allGraphics);
        activity.graphicsRecycler = layout.findViewById(R.id.rcvGraphics);
        activity.fontModel = new GraphicListAdapter(activity, activity.allGraphics);
        activity.graphicsRecycler.setAdapter(activity.fontModel);
        activity.framePager = layout.findViewById(R.id.vp_graphics);
        activity.graphicsPagerAdapter = activity.new GraphicsPagerAdapter();
        activity.framePager.setAdapter(activity.graphicsPagerAdapter);
        activity.framePager.addOnPageChangeListener(new EditorPageChangeListener(activity));
        activity.pickerDialog = activity.showSheet(layout);
    }

    /** The stickers dialog: close and search, the groups and their pages. */
    public static void showStickersDialog(ChooseEditorFrameActivityNew activity) {
        activity.isStickerDialogShown = true;
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_stickers_list, null);
        layout.findViewById(R.id.iv_close).setOnClickListener(new EditorClickListener4(activity, 21));
        ((EditText) layout.findViewById(R.id.et_search)).addTextChangedListener(new SearchTextWatcher(activity));
        // The search narrows stickerItems; the page listener marks the groups of stickerList (the same list).
        activity.stickerItems = activity.stickerList;
        activity.fontLanguageRecycler = layout.findViewById(R.id.rcvStickers);
        activity.backgroundModel = new SubCategoryAdapter2(activity, activity.stickerItems);
        activity.fontLanguageRecycler.setAdapter(activity.backgroundModel);
        activity.viewPager = layout.findViewById(R.id.vp_stickers);
        activity.colorListener = activity.new EditorPagerAdapter();
        activity.viewPager.setAdapter(activity.colorListener);
        activity.viewPager.addOnPageChangeListener(new EditorFramePageListener(activity));
        activity.stickerDialog = activity.showSheet(layout);
        activity.colorDialog = activity.stickerDialog; // its close (EditorClickListener4 21) reads it as colorDialog
    }

    private static <T> ArrayList<String> imagesOf(List<T> items, Function<T, String> image) {
        ArrayList<String> images = new ArrayList<>();
        for (T item : items) {
            images.add(image.apply(item));
        }
        return images;
    }

    /** A dialog over the whole editor with the given sheet. */
    private Dialog showSheet(View layout) {
        Dialog sheet = new Dialog(this);
        sheet.setContentView(layout);
        sheet.show();
        sheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return sheet;
    }

    /** A permission refused: the app's settings, or back. */
    public static void showPermissionDialog(ChooseEditorFrameActivityNew activity) {
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(R.string.ce_need_permissions)
                .setMessage(R.string.permission_required)
                .setPositiveButton(R.string.ce_go_to_settings, new EditorDialogClickListener(activity, 4))
                .setNegativeButton(R.string.cancel, new EditorDialogClickListener(activity, 1))
                .show();
    }

    /** Scrolls the tool bar to the given tool. */
    public void stickerScrollView(View view) {
        if (scrollContainer != null && view != null) {
            scrollContainer.scrollTo(view.getLeft(), 0);
        }
    }

    /** The song's bar and time, again each second while a song is on, until Close (EditorClickListener4 9) removes the ticker. */
    public void updateAudioProgress() {
        if (mediaPlayer != null && audioProgressBar != null) {
            int position = mediaPlayer.getCurrentPosition();
            audioProgressBar.setProgress(position);
            audioTimeText.setText(String.format(java.util.Locale.ENGLISH, "%02d:%02d", position / 60000, position / 1000 % 60));
        }
        if (playbackHandler == null) {
            playbackHandler = handler;
            playbackTicker = this::updateAudioProgress;
        }
        playbackHandler.removeCallbacks(playbackTicker);
        if (audioReady && !isFinishing()) {
            playbackHandler.postDelayed(playbackTicker, 1000);
        }
    }

    public static void writeBitmapToCache(ChooseEditorFrameActivityNew activity, Bitmap bitmap) {
        activity.cachedImageFile = new File(activity.getCacheDir(), "uploadImage.jpg");
        try (FileOutputStream out = new FileOutputStream(activity.cachedImageFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /** Extras of the save screen, from the editor's state. */
    public static final class PhotoIntentExtras extends Lambda<Unit> implements Function1<Intent, Unit> {
        public final ChooseEditorFrameActivityNew activity;

        public PhotoIntentExtras(ChooseEditorFrameActivityNew activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Unit invoke(Intent intent) {
            new LaunchEditorExtrasLambda(activity).invoke(intent);
            // The canvas with the user's photo and elements goes to the save screen as custom.png.
            sharedBitmap = activity.captureViewBitmap(activity.canvasLayout);
            try (FileOutputStream out = activity.openFileOutput("custom.png", MODE_PRIVATE)) {
                sharedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
            intent.putExtra("isCustom", 3);
            intent.putExtra("isCustomWidth", activity.canvasLayout.getWidth());
            intent.putExtra("isCustomheight", activity.canvasLayout.getHeight());
            intent.putExtra("isCustomposx", 0f);
            intent.putExtra("isCustomposy", 0f);
            return Unit.INSTANCE;
        }
    }

    /** A sticker picked from the lists: loaded by Glide, then saved under label.png. */
    public class ImageDownloadTask extends AsyncTask<Void, Void, Void> {
        public final String imageUrl;
        public final String label;

        public ImageDownloadTask(String imageUrl, String label) {
            this.imageUrl = imageUrl;
            this.label = label;
        }

        @Override
        protected void onPreExecute() {
            setCustomDialogVisible(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            Glide.with(ChooseEditorFrameActivityNew.this).asBitmap().load(imageUrl)
                    .listener(new ThumbnailLoadListener(ChooseEditorFrameActivityNew.this, this)).submit();
            return null;
        }
    }

    /** A background picked from the lists: loaded, then saved under label.png. */
    public class ImageDownloadWithProgressTask extends AsyncTask<Void, Void, Void> {
        public final String imageUrl;
        public final String label;

        public ImageDownloadWithProgressTask(String imageUrl, String label) {
            this.imageUrl = imageUrl;
            this.label = label;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Glide.with(ChooseEditorFrameActivityNew.this).asBitmap().load(imageUrl)
                    .listener(new StickerLoadListener(ChooseEditorFrameActivityNew.this, this)).submit();
            return null;
        }
    }

    /** One image of the design uploaded to the server; tag is the component's order. */
    public class UploadImageTask extends AsyncTask<Void, Void, Void> {
        public final File file;
        public final String tag;

        public UploadImageTask(File file, String tag) {
            this.file = file;
            this.tag = tag;
        }

        @Override
        protected Void doInBackground(Void... params) {
            RequestBody token = RequestBody.create(userToken, MediaType.parse("text/plain"));
            MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
            ApiClient.enqueue(ApiClient.getRestApis().uploadImage(token, image), new ChooseEditorStickerUpdate(ChooseEditorFrameActivityNew.this, this, token),
                    new ChooseEditorResponseHandler(ChooseEditorFrameActivityNew.this), new ChooseEditorHideProgressCallback(ChooseEditorFrameActivityNew.this));
            return null;
        }
    }

    public class FileUploadTask extends UploadImageTask {
        public FileUploadTask(File file, String tag) {
            super(file, tag);
        }
    }

    /** Applies the chosen background colour to the canvas. */
    public class ColorTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            applyBackgroundColor(bgColor);
        }
    }

    /** The Effects tab's overlays (BitmapUtil.groupW): a tapped one on the photo (BackgroundSelectListener 0). */
    public class EffectsTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            RecyclerView effects = findViewById(R.id.effectList);
            effects.setLayoutManager(new LinearLayoutManager(ChooseEditorFrameActivityNew.this, RecyclerView.HORIZONTAL, false));
            ownIconAdapter = new FrameAdapter(ChooseEditorFrameActivityNew.this, BitmapUtil.groupW);
            effects.setAdapter(ownIconAdapter);
            effects.addOnItemTouchListener(new RecyclerTouchListener(ChooseEditorFrameActivityNew.this, new BackgroundSelectListener(ChooseEditorFrameActivityNew.this, 0)));
        }
    }

    /** The colour picked for the background (ColorPickedListener2's hexColor) becomes the background, in place of the picture. */
    public class FontLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            previewImage.setImageDrawable(null);
            sourceBitmap = null;
            profileName = "Color"; // in place of a gradient too: Save design keeps the colour
            hexColor2 = hexColor;
            applyBackgroundColor((int) Long.parseLong(hexColor, 16));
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
            loadFrames();
        }
    }

    /** Saves the design: the canvas goes to the save screen. */
    public class SaveTemplateTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            saveAndUpload(ChooseEditorFrameActivityNew.this);
        }
    }

    /** The stickers dialog's pages: one per sticker group shown (historyList). */
    public class EditorPagerAdapter extends GraphicsPagerAdapter {
        public EditorPagerAdapter() {
            super(new ArrayList<>());
            for (StickerListItem group : historyList) {
                pages.add(imagesOf(group.getStickers(), StickerItem::getImage));
            }
        }

        @Override
        public Dialog sheet() {
            return stickerDialog;
        }
    }

    /** The backgrounds dialog's pages: a tapped background goes under the frame in place of the photo. */
    public class BackgroundPagerAdapter extends GraphicsPagerAdapter {
        public BackgroundPagerAdapter() {
            super(new ArrayList<>());
            for (BackgroundListItem group : borderItems) {
                pages.add(imagesOf(group.getBackgrounds(), BackgroundItem::getImage));
            }
        }

        @Override
        public void picked(int page, int position) {
            BackgroundItem background = borderItems.get(page).getBackgrounds().get(position);
            setCustomDialogVisible(true);
            Glide.with(ChooseEditorFrameActivityNew.this).load(background.getImage()).listener(new ImageLoadCallback2(ChooseEditorFrameActivityNew.this, background)).submit();
        }

        @Override
        public Dialog sheet() {
            return backgroundDialog;
        }
    }

    /** One page per group (the graphics groups shown unless given), each a grid of its images; a tapped one goes on the canvas. */
    public class GraphicsPagerAdapter extends PagerAdapter {
        public final ArrayList<ArrayList<String>> pages;

        public GraphicsPagerAdapter() {
            this(new ArrayList<>());
            for (GraphicListItem group : graphicsGroups) {
                pages.add(imagesOf(group.getGraphics(), GraphicItem::getImage));
            }
        }

        public GraphicsPagerAdapter(ArrayList<ArrayList<String>> pages) {
            this.pages = pages;
        }

        /** The image at position of the page, tapped: it goes on the canvas as a sticker. */
        public void picked(int page, int position) {
            new ImageDownloadTask(pages.get(page).get(position), "sticker_" + System.currentTimeMillis()).execute();
        }

        /** The dialog that the pages are in. */
        public Dialog sheet() {
            return pickerDialog;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView page = new RecyclerView(ChooseEditorFrameActivityNew.this);
            page.setLayoutManager(new GridLayoutManager(ChooseEditorFrameActivityNew.this, 3));
            page.setAdapter(new ImageGridAdapter(pages.get(position), this, position));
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
