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
import android.os.Environment;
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

import com.arthenica.ffmpegkit.FFmpegKit;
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
import app.listeners.CustomPhotoFrameEditorClickListener;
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
 * The post editor: a festival, greeting or category post with the current business's frame,
 * logo, text, stickers, graphics, background and music; saving (CustomPhotoFrameEditorClickListener
 * 23) goes through the greetings save screen (CustomChooseFramePhotoActivityNewGreetings).
 */
public final class CustomPhotoFrameEditorActivityNew extends BaseActivity implements ComponentView.ComponentViewListener,
        TextStickerView.TextComponentListener, v4.ActionListener, v4.BusinessSelectListener {
    /** Static holders read by the listeners' decompiled class-init reads. */
    /** The canvas the colour picker picks from (PickColorImageActivity, type "greetingsnew"). */
    public static Bitmap A6;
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
    public int backgroundRequest;
    public LinearLayout backgroundTab;
    public String backgroundType = "";
    public ArrayList<BackgroundListItem> backgrounds = new ArrayList<>();
    public int baseDimension;
    public int bgColor;
    public String bgDrawable = "";
    public static Bitmap bitmap;
    public Integer bitmapSizeX = 0;
    public LinearLayout bizInfoContainer;
    public LinearLayout bizInfoLayout;
    public ProgressBar blurSeekBar;
    public ArrayList<GraphicListItem> borderList = new ArrayList<>();
    public LinearLayout borderTab;
    public LinearLayout bottomBar;
    public LinearLayout bottomBar2;
    public LinearLayout bottomLayout;
    public RelativeLayout bottomLayout3;
    public Integer bottomMarginValue = 0;
    public ArrayList<DynamicFrameListItem> businessFrames = new ArrayList<>();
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
    public ArrayList<CustomViewClass> childItems = new ArrayList<>();
    public float civHeight;
    public float civWidth;
    public View closeImage;
    public GraphicPostAdapter colorAdapter;
    public ComponentList colorController;
    public String colorMode = "";
    public String[] colorNames = new String[0];
    public SubCategoryAdapter2 colorPalette2;
    public View colorPanel2;
    public int colorRequest;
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
    public int defaultColor2 = 9093;
    public int defaultWidth;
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
    public int frameSize;
    public LinearLayout frameTab;
    public String frameType = "";
    public int galleryPickRequest = 9094;
    public int[] gradientColors;
    public int[] gradientColors2;
    public int gradientEnd;
    public GradientDrawable.Orientation gradientOrientation;
    public GradientDrawable.Orientation gradientOrientation2;
    public String gradientType = "";
    public View graphicsLayout;
    public GuidelineImageView guidelineView;
    public RelativeLayout handleTailsLayout;
    public View handler;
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
    public Boolean isPlaying = false;
    public boolean isReady;
    public boolean isSaving;
    public boolean isStickerDialogShown;
    public boolean isTextEditing;
    public String label = "";
    public String lastColorName = "";
    public ArrayList<CustomViewClass> layerItems = new ArrayList<>();
    public Integer layerOrder = 0;
    public View lightButton;
    public Dialog loadingDialog;
    public AppCompatImageView logoImage;
    public LinearLayout logoTab;
    public MediaPlayer mediaPlayer;
    public String mediaTitle = "";
    public int menuIdDelete = 9095;
    public int minHeight;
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
    public int stickerRequestCodeFive;
    public int stickerRequestCodeFour;
    public int stickerRequestCodeOne;
    public int stickerRequestCodeThree;
    public LinearLayout stickerTab;
    public RecyclerView stickersRecycler;
    public File tempFile;
    public String tempPath = "";
    public ArrayList<DynamicFrameListItem> templates = new ArrayList<>();
    public RelativeLayout textLayout;
    public View textPanel;
    public int textRequestCode = 9097;
    public LinearLayout textTab;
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
    /** The watermark image sent to the save screen (CompactIntentExtrasBuilder, FullIntentExtrasBuilder). */
    public String watermarkText = "";
    public static int widthRatio = 1;
    public Integer widthValue = 0;
    public PreferenceStore preferenceStore;
    public String userToken = "";
    public Integer imageType = 0;
    public ImageView frameImage;
    public ImageView facebookIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_photo_frame_editor_new);
        preferenceStore = new PreferenceStore(this);
        preferences2 = preferenceStore;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        userToken = preferenceStore.getString("user_token", "");
        businessId2 = userToken;
        Intent intent = getIntent();
        currentImagePath = valueOr(intent.getStringExtra("photo_path"), "");
        tempPath = valueOr(intent.getStringExtra("photo_thumbnail_path"), currentImagePath);
        imageType = intent.getIntExtra("image_type", 0);
        userDownloadType = intent.getIntExtra("user_download_type", 0);
        defaultCategory = valueOr(intent.getStringExtra("json_type"), "");
        frameType = valueOr(intent.getStringExtra("user_business_type"), "normal");
        themeMode = valueOr(intent.getStringExtra("user_frame_type"), "light");
        widthValue = intent.getIntExtra("normal_business_limit", 1);
        heightValue = intent.getIntExtra("political_business_limit", 1);
        businessFramesLoaded = !"political".equals(frameType);

        canvasFrame = findViewById(R.id.canvasFrame);
        canvasLayout = findViewById(R.id.canvasLayout);
        canvasView2 = canvasFrame;
        previewFrame = canvasFrame;
        previewImage = findViewById(R.id.previewImage);
        frameImage = findViewById(R.id.frameImage);
        guidelineView = findViewById(R.id.guidelineView);
        scrollView = findViewById(R.id.scrollView);
        overlayView = findViewById(R.id.overlayView);
        frameRecycler = findViewById(R.id.frameRecycler);
        dataRecyclerView = findViewById(R.id.dataRecyclerView);
        logoImage = findViewById(R.id.logoImage);
        textLayout = findViewById(R.id.textLayout);
        bizInfoLayout = findViewById(R.id.bizInfoLayout);
        frameLayout = findViewById(R.id.frameLayout);
        ownIconContainer = findViewById(R.id.ownIconContainer);
        secondaryPanel = findViewById(R.id.secondaryPanel);
        bottomBar2 = findViewById(R.id.bottomBar2);
        watermarkImage = findViewById(R.id.watermarkImage);
        alphaSeekBar = findViewById(R.id.alphaSeekBar);
        fadeAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        slideAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        // The tool tabs of the bottom bar.
        audioLayout = findViewById(R.id.audioLayout);
        backgroundColorLayout = findViewById(R.id.backgroundColorLayout);
        contentLayout = findViewById(R.id.contentLayout);
        graphicsLayout = findViewById(R.id.graphicsLayout);
        colorController = new ComponentList();
        colorController.attach(canvasLayout, logoImage, canvasFrame);

        findViewById(R.id.btnBack).setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 10));
        findViewById(R.id.saveButton).setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 23));
        findViewById(R.id.framesTab).setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 4));
        findViewById(R.id.photoTab).setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 7));
        findViewById(R.id.textTab).setOnClickListener(v -> startActivityForResult(new Intent(this, com.obbelio.app.customeditor.textmodule.TextActivity.class), textRequestCode));
        contentLayout.setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 11));
        graphicsLayout.setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 14));
        backgroundColorLayout.setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 22));
        audioLayout.setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 9));
        logoImage.setOnClickListener(new CustomPhotoFrameEditorClickListener(this, 5));

        Glide.with(this).load(currentImagePath).into(previewImage);
        canvasLayout.post(() -> {
            screenWidth = (float) canvasLayout.getWidth();
            screenWidth2 = canvasLayout.getWidth();
            screenHeight = canvasLayout.getHeight();
            screenHeight2 = (float) canvasLayout.getHeight();
            finalWidth = canvasLayout.getWidth();
            finalHeight = canvasLayout.getHeight();
        });
        if (businessFramesLoaded) {
            showBusinessFrames();
        } else {
            showPoliticalFrames();
        }
    }

    private static String valueOr(String value, String fallback) {
        return value == null ? fallback : value;
    }

    /** The frames of the current business, light or dark by themeMode. */
    public void showBusinessFrames() {
        templates = "dark".equals(themeMode) ? SessionUtilsKt.loadDarkFrames(this) : SessionUtilsKt.loadLightFrames(this);
        showFrames();
    }

    /** The frames of the current political profile, light or dark by themeMode. */
    public void showPoliticalFrames() {
        templates = "dark".equals(themeMode) ? SessionUtilsKt.loadPoliticalDarkFrames(this) : SessionUtilsKt.loadPoliticalLightFrames(this);
        showFrames();
    }

    public void loadNormalFrames() {
        themeMode = "light";
        if (businessFramesLoaded) {
            showBusinessFrames();
        } else {
            showPoliticalFrames();
        }
    }

    private void showFrames() {
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        frameRecycler.setAdapter(new FrameThumbAdapter(templates));
        if (!templates.isEmpty()) {
            selectFrame(templates.get(0));
        }
    }

    /** Puts the frame image over the post and keeps it as the selected template. */
    public void selectFrame(DynamicFrameListItem frame) {
        selectedTemplate = frame;
        frameName = frame.getFrame_name() == null ? "" : frame.getFrame_name();
        Glide.with(this).load(frame.getFrame_image()).into(frameImage);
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
            Glide.with(CustomPhotoFrameEditorActivityNew.this).load(frame.getThumbnail_image()).into((ImageView) holder.itemView);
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
        if (resultCode == RESULT_OK && requestCode == defaultColor2 && tempFile != null) {
            // The camera wrote the photo into tempFile (CameraPermissionListener8); like a gallery
            // pick it replaces the post.
            currentImagePath = Uri.fromFile(tempFile).toString();
            Glide.with(this).load(tempFile).into(previewImage);
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == galleryPickRequest && data.getData() != null) {
            // The user's own photo replaces the post.
            currentImagePath = data.getData().toString();
            Glide.with(this).load(data.getData()).into(previewImage);
        } else if (requestCode == textRequestCode && data.getStringExtra("text") != null) {
            addText(data.getStringExtra("text"));
        }
    }

    /** Puts a new text on the canvas, selected. */
    public TextStickerView addText(String text) {
        hideAllBorders();
        TextStickerView sticker = new TextStickerView(this);
        sticker.setTextComponentListener(this);
        sticker.setText(text);
        layerOrder = layerOrder + 1;
        sticker.setOrder(String.valueOf(layerOrder));
        sticker.setCanvasSize(canvasLayout.getWidth(), canvasLayout.getHeight());
        canvasLayout.addView(sticker);
        sticker.setBorderVisibility(true);
        colorController.refresh(false);
        return sticker;
    }

    /** Puts a sticker image on the canvas, selected. */
    public ComponentView addSticker(Bitmap image) {
        hideAllBorders();
        ComponentView sticker = new ComponentView(this);
        sticker.listener = this;
        sticker.bitmap = image;
        sticker.contentView.setImageBitmap(image);
        layerOrder = layerOrder + 1;
        sticker.setOrder(String.valueOf(layerOrder));
        sticker.setCanvasSize(canvasLayout.getWidth(), canvasLayout.getHeight());
        canvasLayout.addView(sticker, new RelativeLayout.LayoutParams(300, 300));
        sticker.setBorderVisibility(true);
        colorController.refresh(false);
        return sticker;
    }

    /** Moves the selected element one step: incrX, decX, incrY or decY. */
    public void adjustPosition(String direction) {
        nudgeSelected(direction);
    }

    public void nudgeSelected(String direction) {
        int index = findSelectedViewIndex();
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

    /** Index of the selected element on the canvas, or -1. */
    public int findSelectedViewIndex() {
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

    public void applyBackgroundColor(int color) {
        bgColor = color;
        canvasLayout.setBackgroundColor(color);
    }

    /** The edited picture becomes the post. */
    public void applyBitmap(Bitmap bitmap) {
        photoBitmap = bitmap;
        previewImage.setImageBitmap(bitmap);
    }

    public void applyFont(String fontName) {
        try {
            fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
        } catch (RuntimeException e) {
            fontTypeface = Typeface.DEFAULT;
        }
        int index = findSelectedViewIndex();
        if (index >= 0 && canvasLayout.getChildAt(index) instanceof TextStickerView) {
            ((TextStickerView) canvasLayout.getChildAt(index)).setTextFont(fontName);
        }
    }

    public static void applyIconTint(CustomPhotoFrameEditorActivityNew activity, int color) {
        for (ImageView icon : new ImageView[]{activity.facebookIcon, activity.instagramIcon, activity.titleIcon, activity.footerIcon}) {
            if (icon != null) {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public static void applyLabelColor(CustomPhotoFrameEditorActivityNew activity, int color) {
        for (View label : new View[]{activity.instagramNameText, activity.titleText, activity.footerText}) {
            if (label instanceof TextView) {
                ((TextView) label).setTextColor(color);
            }
        }
    }

    public void applyShadowColor(int color) {
        int index = findSelectedViewIndex();
        if (index >= 0 && canvasLayout.getChildAt(index) instanceof TextStickerView) {
            ((TextStickerView) canvasLayout.getChildAt(index)).setTextShadowColor(color);
        }
    }

    public void applyTextColor(int color) {
        int index = findSelectedViewIndex();
        if (index >= 0 && canvasLayout.getChildAt(index) instanceof TextStickerView) {
            ((TextStickerView) canvasLayout.getChildAt(index)).setTextColor(color);
        } else if (index >= 0 && canvasLayout.getChildAt(index) instanceof ComponentView) {
            ((ComponentView) canvasLayout.getChildAt(index)).setColor(color);
        }
    }

    public Bitmap captureView(View view) {
        Bitmap result = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(result));
        return result;
    }

    /** Scales the bitmap into width x height, keeping its aspect ratio. */
    public Bitmap fitBitmapToSize(Bitmap bitmap, int width, int height) {
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** The user confirmed leaving: the editor closes. */
    public void handleConfirm() {
        finish();
    }

    public void hideAllBorders() {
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
        for (View panel : new View[]{textLayout, bizInfoLayout, dataRecyclerView, ownIconContainer, secondaryPanel, bottomBar2}) {
            if (panel != null) {
                panel.setVisibility(View.GONE);
            }
        }
    }

    public void highlightSelectedView(int id) {
        for (View tab : new View[]{audioLayout, backgroundColorLayout, contentLayout, graphicsLayout}) {
            tab.setBackgroundResource(tab.getId() == id ? R.color.background_selected : R.color.background_deselected);
        }
    }

    public void selectControlLayout(int id) {
        highlightSelectedView(id);
    }

    /** The font names of the assets' fonts folder. */
    public void loadFonts() {
        try {
            String[] names = getAssets().list("fonts");
            colorNames = names == null ? new String[0] : names;
        } catch (java.io.IOException e) {
            colorNames = new String[0];
        }
    }

    /** The business details show on the post. */
    public void onBusinessInfoSelected() {
        bizInfoLayout.setVisibility(View.VISIBLE);
    }

    /** Writes the post's own images to files, ready to upload with the design. */
    public void prepareUploadFiles() {
        if (photoBitmap != null) {
            saveBitmap(photoBitmap);
        }
    }

    /** Shows the edited post picture. */
    public void processBitmap(String name, String path, Bitmap bitmap, String tag) {
        applyBitmap(bitmap);
        currentImagePath = path;
        setCustomDialogVisible(false);
    }

    public void refreshStickers() {
        colorController.refresh(false);
    }

    /** Writes the bitmap to the cache as uploadImage.png and keeps the file. */
    public void saveBitmap(Bitmap bitmap) {
        imageFile = new File(getCacheDir(), "uploadImage.png");
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    public void setPreviewBitmap(Bitmap bitmap) {
        previewBitmap = bitmap;
        previewImage.setImageBitmap(bitmap);
    }

    public void showLoading(boolean visible) {
        setCustomDialogVisible(visible);
    }

    public static void showPreviewResource(CustomPhotoFrameEditorActivityNew activity, int resId) {
        activity.previewImage.setImageResource(resId);
    }

    public static void showBackgroundDialog(CustomPhotoFrameEditorActivityNew activity) {
        activity.backgroundPagerAdapter = activity.new BackgroundPagerAdapter();
        activity.backgroundDialog = activity.showPagerDialog(activity.backgroundPagerAdapter);
    }

    public static void showGraphicsDialog(CustomPhotoFrameEditorActivityNew activity) {
        activity.framePagerAdapter = activity.new FramePagerAdapter();
        activity.previewDialog = activity.showPagerDialog(activity.framePagerAdapter);
    }

    public static void showStickersDialog(CustomPhotoFrameEditorActivityNew activity) {
        activity.pagerAdapter = activity.new StickerPagerAdapter();
        activity.stickerDialog = activity.showPagerDialog(activity.pagerAdapter);
    }

    private Dialog showPagerDialog(PagerAdapter adapter) {
        Dialog pagerDialog = new Dialog(this);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        pagerDialog.setContentView(pager);
        pagerDialog.show();
        return pagerDialog;
    }

    public static void showPermissionDialog(CustomPhotoFrameEditorActivityNew activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_required)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void stickerScrollView(View view) {
        if (scrollView != null && view != null) {
            scrollView.scrollTo(0, view.getTop());
        }
    }

    /** Sends the post with its frame as the user's design (SaveTemplateTask). */
    public static void submitFrame(CustomPhotoFrameEditorActivityNew activity) {
        activity.new SaveTemplateTask().execute(1);
    }

    /** Applies the chosen effect (filterName, a drawable) over the post. */
    public void updateEffects() {
        if (!"".equals(filterName)) {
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
        overlay.setAlpha(overlayOpacity / 100f);
    }

    /** A design saved to the template database: the layer orders are read again. */
    public void updateLayerIndices(long id, Object database) {
        colorController.refresh(false);
    }

    public void updatePlaybackProgress() {
        if (mediaPlayer != null && musicSeekBar != null) {
            musicSeekBar.setMax(mediaPlayer.getDuration());
            musicSeekBar.setProgress(mediaPlayer.getCurrentPosition());
        }
    }

    /**
     * The save as PhotoSaveDismissListener reads it: whether the edited photo is to be written, its
     * name in Pictures/ObbeLio, the saved file handed to the share screen and the download category.
     */
    public boolean canSave;
    public String imageName = "";
    public String shareUri = "";
    public int userDownloadCategory;

    /**
     * The post with its song (audioReady): the image PhotoSaveDismissListener wrote as
     * Pictures/ObbeLio/imageName.jpg and the custom song (files/customaudio.mp3) become one mp4
     * beside it, which the share screen then gets.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, File> {
        @Override
        protected void onPreExecute() {
            setCustomDialogVisible(true);
        }

        @Override
        protected File doInBackground(Void... params) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio");
            File out = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
            String command = "-y -loop 1 -i '" + new File(dir, imageName + ".jpg").getAbsolutePath() + "' -i '"
                    + new File(getFilesDir(), "customaudio.mp3").getAbsolutePath() + "' -c:v libx264 -tune stillimage"
                    + " -c:a aac -b:a 192k -pix_fmt yuv420p -shortest '" + out.getAbsolutePath() + "'";
            LevelValue code = FFmpegKit.execute(command).getReturnCode();
            return code != null && code.value == 0 && out.length() > 0 ? out : null;
        }

        @Override
        protected void onPostExecute(File out) {
            setCustomDialogVisible(false);
            if (out == null) {
                ToastUtils.showToast(CustomPhotoFrameEditorActivityNew.this, 0, getString(R.string.design_error));
                return;
            }
            shareUri = out.getAbsolutePath();
            mediaPlayer = null;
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
            Glide.with(CustomPhotoFrameEditorActivityNew.this).asBitmap().load(imageUrl)
                    .listener(new PhotoFrameImageLoadListener(CustomPhotoFrameEditorActivityNew.this, this)).submit();
            return null;
        }
    }

    /** One image of the design uploaded to the server; label is the component's order. */
    public class FileUploadTask extends AsyncTask<Void, Void, Void> {
        public final File file;
        public final String label;

        public FileUploadTask(File file, String label) {
            this.file = file;
            this.label = label;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }

    public class StickerUploadTask extends FileUploadTask {
        public StickerUploadTask(File file, String label) {
            super(file, label);
        }
    }

    /** Applies the chosen background colour to the canvas. */
    public class BackgroundTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            applyBackgroundColor(bgColor);
        }
    }

    /** Shows the colour list of the background tab. */
    public class ColorLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            setCustomDialogVisible(false);
        }
    }

    /** Shows the business logo on the post. */
    public class LogoTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Glide.with(CustomPhotoFrameEditorActivityNew.this).load(preferenceStore.getString("business_logo", null)).into(logoImage);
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
            new Thread(new app.listeners.PhotoFrameEditorTask(CustomPhotoFrameEditorActivityNew.this, 9)).start();
        }
    }

    /** One page per background group. */
    public class BackgroundPagerAdapter extends StickerPagerAdapter {
        @Override
        public int getCount() {
            return backgroundItems.size();
        }
    }

    /** One page per frame group. */
    public class FramePagerAdapter extends StickerPagerAdapter {
        @Override
        public int getCount() {
            return borderList.size();
        }
    }

    /** One page per sticker group, each a list of its stickers. */
    public class StickerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return stickerItems2.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView page = new RecyclerView(CustomPhotoFrameEditorActivityNew.this);
            page.setLayoutManager(new LinearLayoutManager(CustomPhotoFrameEditorActivityNew.this));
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
