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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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
import com.obbelio.app.customeditor.thumbnailmaker.main.GuidelineImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.adapter.CategoryAdapter2;
import app.adapter.GraphicListAdapter;
import app.adapter.SubCategoryAdapter;
import app.adapter.SubCategoryAdapter2;
import app.db.ComponentList;
import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.editor.view.ResizableStickerViewNew;
import app.listeners.EditorClickListener7;
import app.listeners.FrameSetupAction;
import app.listeners.LogoFrameClickListener;
import app.listeners.LogoFrameRunnable;
import app.model.BackgroundListItem;
import app.model.CustomViewClass;
import app.model.DynamicFrameListItem;
import app.model.FileListItem;
import app.model.FontTypeList;
import app.model.GraphicListItem;
import app.model.StickerListItem;
import app.picker.FontRecyclerAdapter;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;

/**
 * The logo maker: a logo template (from SelectLogoCategoryImageActivity) in the editor with the
 * current business's frames, text, stickers, graphics and a background; saving goes through the
 * logo's save screen (CustomChooseFramePhotoActivityNewLogo).
 */
public final class CustomLogoFrameEditorActivity extends BaseActivity implements v4.ActionListener {
    /** Static holders read by the listeners' decompiled class-init reads. */
    public static final class Constants {
        public static int value = 0;
    }

    public static final class DefaultsTask {
        public static final int MAX_ITEMS = 0;
    }

    public String activeTag = "";
    public View addFrameLayout;
    public View addFramePanel;
    public View addLogoLayout;
    public View addTextLayout;
    public Dialog alertDialog;
    public ProgressBar alphaBar;
    public ViewPager applyBitmapFrame;
    public GraphicListAdapter applyTextGravity;
    public boolean audioInitialized;
    public View audioLayout;
    public View audioPanel;
    public boolean audioReady;
    public View backButtonSecondary;
    public Bitmap backgroundBitmap;
    public Boolean backgroundChanged = false;
    public View backgroundColorLayout;
    public ArrayList<BackgroundListItem> backgroundGroups = new ArrayList<>();
    public ImageView backgroundImage;
    public ArrayList<BackgroundListItem> backgroundItems2 = new ArrayList<>();
    public ViewPager backgroundPager;
    public String backgroundProfile = "";
    public RecyclerView backgroundRecycler;
    public boolean backgroundSet;
    public String[] backgroundTexts = new String[0];
    public String backgroundType = "";
    public String backgroundValue = "";
    public SubCategoryAdapter backgroundsAdapter;
    public BackgroundsPagerAdapter backgroundsPagerAdapter;
    public int bgAlpha;
    public SeekBar bgAlphaSeekBar;
    public int bgColor;
    public Integer bgColorValue = 0;
    public String bgDrawable = "";
    public View bgRecycler;
    public static Bitmap bitmap;
    public View bitmapFrame;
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
    public int colorRequestCode;
    public int[] colorSwatches;
    public int cornerRadius;
    public PreferenceStore creditsStore;
    public float cropBottom;
    public float cropHeight;
    public float cropRight;
    public float cropScale;
    public String currentImageUrl = "";
    public String currentOrder = "";
    public String currentPath = "";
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
    public ArrayList<DynamicFrameListItem> frameList = new ArrayList<>();
    public String frameMode = "";
    public String frameName = "";
    public View framePanelLayout;
    public String frameRatio = "1:1";
    public RecyclerView frameRecycler;
    public RecyclerView frameRecycler2;
    public boolean frameSelected;
    public View frameTextB;
    public String frameTheme = "light";
    public Runnable frameTouchListener;
    public String frameType = "light";
    public int frameWidth;
    public boolean framesLoading;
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
    public Handler handler2;
    public Boolean hasChanges = false;
    public boolean hasChanges2;
    public boolean hasCustomBackground;
    public View headerText;
    public String hexColor = "";
    public ProgressBar hueSeekBar;
    public RadioButton iconWithNameButton;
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
    public BackgroundsPagerAdapter loadTask;
    public ComponentList loader;
    public Dialog loadingDialog;
    public Dialog loadingDialog2;
    public View loadingOverlay;
    public AppCompatImageView logoImage;
    public View logoImage2;
    public int maxSize = 9077; // TextActivity's request code (the Text tab)
    public int maxStickers;
    public int maxWidth = 9078; // the Photo tab's gallery pick
    public MediaPlayer mediaPlayer;
    public int midProgress;
    public int minScale;
    public int minSize;
    public int minSize2;
    public View movableView;
    public ProgressBar musicSeekBar;
    public Integer nextOrder = 0;
    public SeekBar opacityBar;
    public SeekBar opacitySeekBar;
    public View optionsLayout;
    public float originalY;
    public String outputUri = "";
    public ArrayList<CustomViewClass> overlayItems = new ArrayList<>();
    public RecyclerView.Adapter ownIconsAdapter;
    public DynamicFrameListItem pageModel;
    public ViewPager pager;
    public int pendingIndex;
    public int pickImageRequestCode = 9076;
    public PreferenceStore prefs;
    public SharedPreferences.Editor prefsEditor;
    public static Bitmap previewBitmap;
    public String profile = "";
    public Dialog progressDialog;
    public String ratio = "";
    public int requestCodeAudio;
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
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean touchActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_logo_frame_editor);
        prefs = new PreferenceStore(this);
        creditsStore = prefs;
        prefsEditor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        currentOrder = prefs.getString("user_token", "");
        businessType = "political".equals(prefs.getString("business_type", "normal")) ? "political" : "normal";
        Intent intent = getIntent();
        currentPath = valueOr(intent.getStringExtra("photo_path"), "");
        thumbnailPath = valueOr(intent.getStringExtra("photo_thumbnail_path"), currentPath);
        currentImageUrl = valueOr(intent.getStringExtra("photo_id"), "");
        userId = currentOrder; // the logo's frame data is asked for with the token and the logo's id
        frameCategory = currentImageUrl;
        frameMode = valueOr(intent.getStringExtra("isJson"), "");
        imageType = intent.getIntExtra("image_type", 0);
        bitmapHeight = parseOr(intent.getStringExtra("image_height"), 1080);
        bitmapWidth = parseOr(intent.getStringExtra("image_width"), 1080);
        canvasHeightText = String.valueOf(bitmapHeight); // the logo's size, as the save screen and the stickers read it
        canvasWidthText = String.valueOf(bitmapWidth);

        canvasContainer = findViewById(R.id.canvasContainer);
        bitmapFrame = canvasContainer;
        canvasLayout = findViewById(R.id.canvasLayout);
        backgroundImage = findViewById(R.id.backgroundImage);
        guidelineView = findViewById(R.id.guidelineView);
        scrollView = findViewById(R.id.scrollView);
        bottomDivider = findViewById(R.id.bottomDivider);
        frameRecycler = findViewById(R.id.frameRecycler);
        frameTextB = findViewById(R.id.lightButton); // the light and dark frame buttons, the shown one highlighted
        darkButton = findViewById(R.id.darkButton);
        lightFrameView = frameTextB;
        darkFrameView = darkButton;
        logoImage = findViewById(R.id.logoImage);
        logoImage2 = findViewById(R.id.logoImage2);
        titleText = findViewById(R.id.titleText);
        titleText2 = findViewById(R.id.titleText2);
        headerText = titleText;
        bizInfoLayout = findViewById(R.id.bizInfoLayout);
        leftLayout = findViewById(R.id.leftLayout);
        bottomBar = findViewById(R.id.bottomBar);
        bottomLayout = findViewById(R.id.bottomLayout);
        bottomPanel = findViewById(R.id.bottomPanel);
        stickerPanel = findViewById(R.id.stickerPanel);
        bottomPanelLayout = findViewById(R.id.bottomPanelLayout);
        audioPanel = findViewById(R.id.audioPanel);
        checkImage = findViewById(R.id.checkImage);
        backButtonSecondary = findViewById(R.id.btnBack);
        socialShowIconText = findViewById(R.id.socialShowIconText);
        opacitySeekBar = findViewById(R.id.opacitySeekBar);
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
        slideAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        slideAnimation2 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        loader = new ComponentList();
        loader.attach(canvasLayout, logoImage, canvasContainer);

        backButtonSecondary.setOnClickListener(new EditorClickListener7(this, 17));
        addFrameLayout.setOnClickListener(new EditorClickListener7(this, 3));
        audioLayout.setOnClickListener(new EditorClickListener7(this, 7));
        bottomLayout2.setOnClickListener(new EditorClickListener7(this, 8));
        businessInfoLayout.setOnClickListener(new EditorClickListener7(this, 9));
        backgroundColorLayout.setOnClickListener(new EditorClickListener7(this, 12));
        bottomToolbar.setOnClickListener(new EditorClickListener7(this, 13));
        optionsLayout.setOnClickListener(new EditorClickListener7(this, 18));
        addTextLayout.setOnClickListener(new LogoFrameClickListener(this, 8));
        addLogoLayout.setOnClickListener(new LogoFrameClickListener(this, 10));
        fontTab.setOnClickListener(new LogoFrameClickListener(this, 13)); // the font dialog
        logoImage.setOnClickListener(new EditorClickListener7(this, 6));
        findViewById(R.id.saveButton).setOnClickListener(v -> save());

        Glide.with(this).load(currentPath).into(backgroundImage);
        canvasLayout.post(() -> {
            screenWidth = canvasLayout.getWidth();
            screenHeight = canvasLayout.getHeight();
            frameWidth = canvasLayout.getWidth();
            frameHeight = canvasLayout.getHeight();
        });
        ToastUtils.runDelayed(500L, new FrameSetupAction(this));
    }

    /** A text from TextActivity (the Text tab), such as the logo's name, or a gallery picture (the Photo tab), goes on the logo. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == maxSize && data.getStringExtra("text") != null) {
            TextStickerView text = new TextStickerView(this);
            text.setText(data.getStringExtra("text"));
            text.setTextColor(data.getIntExtra("tColor", textColor));
            canvasLayout.addView(text);
        } else if (requestCode == maxWidth && data.getData() != null) {
            new ImageLoadTask(data.getData().toString(), "photo_" + System.currentTimeMillis()).execute();
        }
    }

    private static String valueOr(String value, String fallback) {
        return value == null ? fallback : value;
    }

    private static int parseOr(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Saves the logo off the UI thread (LogoFrameRunnable 7), which opens the logo's save screen. */
    public void save() {
        loader.setActive(false);
        new Thread(new LogoFrameRunnable(this, 7)).start();
    }

    /** Shows the frames of the current business in the frame list. */
    public void refreshFrames() {
        frameList = "dark".equals(frameTheme) ? SessionUtilsKt.loadDarkFrames(this) : SessionUtilsKt.loadLightFrames(this);
        if (frameList == null) {
            frameList = new ArrayList<>(); // no frames stored for the business yet
        }
        templates = frameList;
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        frameRecycler.setAdapter(new FrameThumbAdapter(frameList));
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
        frameName = frame.getFrame_name() == null ? "" : frame.getFrame_name();
        Glide.with(this).load(frame.getFrame_image()).into((ImageView) findViewById(R.id.frameImage));
    }

    public void selectFrameA() {
        if (!frameList.isEmpty()) {
            selectFrame(frameList.get(0));
        }
    }

    public void selectFrameB() {
        if (frameList.size() > 1) {
            selectFrame(frameList.get(1));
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
            Glide.with(CustomLogoFrameEditorActivity.this).load(frame.getThumbnail_image()).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> selectFrame(frame));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }

    /** Scrolls the editor so the canvas is back at its saved offset. */
    public void adjustScrollView() {
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    public void applyBackgroundColor(int color) {
        bgColor = color;
        backgroundType = "Color";
        canvasLayout.setBackgroundColor(color);
    }

    /** Applies the colour to the selected sticker or text. */
    public void applyColorToSelected(int color) {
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
        applyFont(((FontTypeList) item).getName().substring("fonts/".length()));
    }

    public void applyFont(String fontName) {
        textFont = fontName;
        try {
            fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
        } catch (RuntimeException e) {
            fontTypeface = Typeface.DEFAULT;
        }
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof TextStickerView && ((TextStickerView) child).getBorderVisibility()) {
                ((TextStickerView) child).setTextFont("fonts/" + fontName);
            }
        }
    }

    /** The colour of the social icons. */
    public static void applyPickedColor(CustomLogoFrameEditorActivity activity, int color) {
        activity.socialColor = color;
        for (ImageView icon : new ImageView[]{activity.facebookIcon, activity.instagramIcon, activity.linkedinIcon}) {
            if (icon != null) {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /** The colour of the social names. */
    public static void applySecondPickedColor(CustomLogoFrameEditorActivity activity, int color) {
        activity.socialTextColor = color;
        for (View label : new View[]{activity.facebookNameView, activity.instagramNameView, activity.linkedinNameView}) {
            if (label instanceof TextView) {
                ((TextView) label).setTextColor(color);
            }
        }
    }

    public void applyTextShadowColor(int color) {
        shadowColor = color;
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof TextStickerView && ((TextStickerView) child).getBorderVisibility()) {
                ((TextStickerView) child).setTextShadowColor(color);
            }
        }
    }

    public Bitmap captureView(View view) {
        Bitmap result = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(result));
        return result;
    }

    /** The background of the "Temp_Path" profile, as a bitmap of the canvas size. */
    public void createTempBitmap() {
        tempBitmap = captureView(backgroundImage);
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

    public void hideColorPanel() {
        if (bottomPanelLayout != null) {
            bottomPanelLayout.setVisibility(View.GONE);
        }
    }

    public void initSocialIconOptions() {
        applyPickedColor(this, socialColor);
        applySecondPickedColor(this, socialTextColor);
    }

    /** Moves the selected element one step: incrX, decX, incrY or decY. */
    public void nudgeSelected(String direction) {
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

    /** A design saved to the template database: the editor is done. */
    public void onTemplateSaved(long id, Object database) {
        isDirty = false;
        setCustomDialogVisible(false);
    }

    /** Shows the edited background under the logo. */
    public void processBitmap(String name, String path, Bitmap bitmap, String tag) {
        backgroundBitmap = bitmap;
        backgroundImage.setImageBitmap(bitmap);
        profile = name;
        currentPath = path;
        setCustomDialogVisible(false);
    }

    /** Saves again after the background was replaced. */
    public void reSaveFrame() {
        new LogoFrameRunnable(this, 7).run();
    }

    /** Puts back the template's own background and saves. */
    public void restoreFrame() {
        profile = "";
        new LogoFrameRunnable(this, 7).run();
    }

    public void selectBottomTab(int id) {
        for (View tab : new View[]{addFrameLayout, addTextLayout, addLogoLayout, audioLayout, bottomToolbar, backgroundColorLayout, businessInfoLayout, optionsLayout, bottomLayout2, fontTab}) {
            tab.setBackgroundResource(tab.getId() == id ? R.color.background_selected : R.color.background_deselected);
        }
    }

    public void showControlLayout(int id) {
        selectBottomTab(id);
        bottomPanelLayout.setVisibility(View.VISIBLE);
    }

    public void showLoading(boolean visible) {
        setCustomDialogVisible(visible);
    }

    public static void showResourceImage(CustomLogoFrameEditorActivity activity, int resId) {
        activity.backgroundImage.setImageResource(resId);
        activity.backgroundType = "Drawable";
    }

    public static void showBackgroundsDialog(CustomLogoFrameEditorActivity activity) {
        activity.backgroundsPagerAdapter = activity.new BackgroundsPagerAdapter();
        activity.customDialog = activity.showPagerDialog(activity.backgroundsPagerAdapter);
    }

    public static void showGraphicsDialog(CustomLogoFrameEditorActivity activity) {
        activity.graphicsPagerAdapter = activity.new GraphicsPagerAdapter();
        activity.imagePickerDialog = activity.showPagerDialog(activity.graphicsPagerAdapter);
    }

    public static void showStickersDialog(CustomLogoFrameEditorActivity activity) {
        activity.loadingDialog2 = activity.showPagerDialog(activity.new GraphicsPagerAdapter());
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

    public static void showPermissionDialog(CustomLogoFrameEditorActivity activity) {
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(R.string.permission_required)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void stickerScrollView(View view) {
        if (scrollView != null && view != null) {
            scrollView.scrollTo(0, view.getTop());
        }
    }

    public void updatePlaybackTime() {
        if (mediaPlayer != null && musicSeekBar != null) {
            musicSeekBar.setMax(mediaPlayer.getDuration());
            musicSeekBar.setProgress(mediaPlayer.getCurrentPosition());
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
            setCustomDialogVisible(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            Glide.with(CustomLogoFrameEditorActivity.this).asBitmap().load(imageUrl)
                    .listener(new LogoLoadListener(CustomLogoFrameEditorActivity.this, this)).submit();
            return null;
        }
    }

    /** Applies the chosen font to the selected text. */
    public class FontLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (fontAdapter2 != null && fontAdapter2.selectedPosition >= 0 && fontAdapter2.selectedPosition < fontAdapter2.fonts.length) {
                applyFont(fontAdapter2.fonts[fontAdapter2.selectedPosition]);
            }
        }
    }

    /** Lists the user's own icons, the images saved in the app's image folder. */
    public class LoadOwnIconsTask extends AsyncTask<Void, Void, ArrayList<FileListItem>> {
        @Override
        protected ArrayList<FileListItem> doInBackground(Void... params) {
            ArrayList<FileListItem> icons = new ArrayList<>();
            File[] files = getDir("imageDir", MODE_PRIVATE).listFiles();
            if (files != null) {
                for (File file : files) {
                    FileListItem item = new FileListItem(file.getAbsolutePath());
                    icons.add(item);
                }
            }
            return icons;
        }

        @Override
        protected void onPostExecute(ArrayList<FileListItem> icons) {
            graphicList = icons;
            if (ownIconsAdapter != null) {
                ownIconsAdapter.notifyDataSetChanged();
            }
        }
    }

    /** Saves the captured logo to Pictures/ObbeLio and opens the logo's share screen. */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            save();
        }
    }

    /** Reloads the frames of the current business. */
    public class TemplateTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            refreshFrames();
        }
    }

    /** One page per background group. */
    public class BackgroundsPagerAdapter extends GraphicsPagerAdapter {
        @Override
        public int getCount() {
            return backgroundGroups.size();
        }
    }

    /** One page per graphics group, each a list of its graphics. */
    public class GraphicsPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return colorList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView page = new RecyclerView(CustomLogoFrameEditorActivity.this);
            page.setLayoutManager(new LinearLayoutManager(CustomLogoFrameEditorActivity.this));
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
