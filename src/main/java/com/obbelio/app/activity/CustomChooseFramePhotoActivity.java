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
import app.listeners.ChooseFrameClickListener2;
import app.listeners.MultiCallback2;
import app.model.BackgroundListItem;
import app.model.CustomViewClass;
import app.model.ComponentInfo;
import app.model.DynamicFrameListItem;
import app.model.FileListItem;
import app.model.FontTypeList;
import app.model.GraphicListItem;
import app.model.StickerListItem;
import app.model.TextInfo;
import app.picker.FontRecyclerAdapter;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import uz.shift.colorpicker.LineColorPicker;

/**
 * The user's own photo with the current business's frames (the business-frame photo editor): text,
 * stickers, graphics, background and music on it; saving (ChooseFrameClickListener2 22) goes through
 * the frame chooser's save screen (CustomChooseFramePhotoActivityNew).
 */
public final class CustomChooseFramePhotoActivity extends BaseActivity implements ComponentView.ComponentViewListener,
        TextStickerView.TextComponentListener, v4.ActionListener, v4.BusinessSelectListener {
    /** Static holders read by the listeners' decompiled class-init reads. */
    /** The canvas the colour picker picks from (PickColorImageActivity, the default type). */
    public static Bitmap k6;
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
    public LinearLayout addFrameLayout;
    public LinearLayout addLogoLayout;
    public Dialog alertDialog;
    public ProgressBar alphaSeekBar;
    public ProgressBar alphaSeekBar2;
    public View animatedPanel;
    public static int aspectRatioX = 1;
    public static int aspectRatioY = 1;
    public View audioLayout;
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
    public int baseHeight;
    public float baseWidth;
    public int baseWidth2;
    public int bgAlpha;
    public SeekBar bgAlphaSeekBar;
    public int bgColor;
    public static Bitmap bitmap;
    public LinearLayout bizInfoLayout;
    public View bizInfoPanel;
    public ProgressBar blurSeekBar;
    public View bodyView;
    public LinearLayout borderLayout;
    public View bottomLayout;
    public View bottomPanel;
    public View bottomPanel2;
    public ArrayList<DynamicFrameListItem> businessFrames = new ArrayList<>();
    public TextView businessNameText;
    public File cacheImageFile;
    public static int cachedIndex = 1;
    public FrameLayout canvasFrame;
    public ViewGroup canvasLayout;
    public View canvasLayout2;
    public View centerPanel;
    public Integer changedLimit = 1;
    public ArrayList<CustomViewClass> childViewEntries = new ArrayList<>();
    public float civHeight;
    public float civWidth;
    public CategoryAdapter2 colorAdapter;
    public boolean colorChanged;
    public ArrayList<DynamicFrameListItem> colorFrames = new ArrayList<>();
    public ArrayList<BackgroundListItem> colorItems = new ArrayList<>();
    public RelativeLayout colorLayout;
    public String colorMode = "";
    public RecyclerView colorRecycler;
    public String colorValue = "";
    public ComponentList componentList;
    public ImageView controlsButton;
    public LinearLayout controlsLayout;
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
    public int defaultSize;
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
    public PreferenceStore fontPicker;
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
    public float imageMaxHeight = 1080f;
    public String imagePath = "";
    public Integer imageType = 0;
    public TextView infoText;
    public Boolean instagramChanged = true;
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
    public Boolean linkedInChanged = true;
    public boolean linkedinEnabled;
    public ImageView linkedinIcon;
    public ImageView linkedinIconView;
    public View linkedinNameView;
    public boolean linkedinSelected;
    public static Bitmap loadedBitmap;
    public Dialog loadingDialog;
    public View lockImageView;
    public View logoLayout;
    public LinearLayout mainPanel;
    public static Bitmap maskBitmap;
    public int maxOrder;
    public MediaPlayer mediaPlayer;
    public ProgressBar musicSeekBar;
    public Integer normalBusinessLimit = 1;
    public LinearLayout optionsLayout;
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
    public int pickImageRequestCode;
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
    public int requestCamera;
    public int requestCropImage;
    public int requestGalleryPick;
    public int requestGalleryPickAlt = 9101;
    public int requestStickerCamera;
    public int requestStickerCrop;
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
    public RelativeLayout stickerLayout;
    public ArrayList<GraphicListItem> stickerList = new ArrayList<>();
    public int stickerRequestCodeDefault;
    public int stickerRequestCodeOne;
    public File tempCameraFile;
    public GraphicListAdapter textAdapter;
    public boolean textChanged;
    public int textColorAlt;
    public View textLayout;
    public View titleText2;
    public TextView titleText3;
    public Boolean twitterChanged = true;
    public boolean twitterEnabled;
    public ImageView twitterIcon;
    public ImageView twitterIconView;
    public View twitterNameView;
    public Handler uiHandler;
    public Integer uploadedCount = 0;
    public Integer userDownloadType = 0;
    public String userToken = "";
    public Boolean youtubeChanged = true;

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
    public int maxSize = 9103;

    /** Lists the user's own icons (PNGs in the private "imageOwnicon" folder) into ownFramesAdapter. */
    public class AsyncTasksAdapter4 extends AsyncTask<String, Void, ArrayList<FileListItem>> {
        @Override
        protected ArrayList<FileListItem> doInBackground(String... params) {
            ArrayList<FileListItem> icons = new ArrayList<>();
            File[] files = getDir("imageOwnicon", MODE_PRIVATE).listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && file.getPath().endsWith(".png")) icons.add(new FileListItem(file.getName()));
                }
            }
            return icons;
        }

        @Override
        protected void onPostExecute(ArrayList<FileListItem> icons) {
            ownFramesAdapter = new GraphicPostAdapter(CustomChooseFramePhotoActivity.this, icons);
            if (ownIconsRecycler != null) ownIconsRecycler.setAdapter(ownFramesAdapter);
        }
    }

    /** Shows the social icons panel: each network's icon as its switch says (ChooseFrameClickListener 12). */
    public void setupSocialIconOptions() {
        ImageView[] icons = {facebookIcon, instagramIconView, linkedinIcon, twitterIcon};
        boolean[] shown = {true, instagramEnabled, linkedinEnabled, twitterEnabled};
        for (int i = 0; i < icons.length; i++) {
            if (icons[i] != null) icons[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_choose_frame_photo);
        fontPicker = preferenceStore = new PreferenceStore(this);
        userToken = preferenceStore.getString("user_token", "");
        Intent intent = getIntent();
        currentPath = valueOr(intent.getStringExtra("photo_path"), "");
        frameId = currentPath; // the photo the save screen lays under the frame
        photoThumbnailPath = valueOr(intent.getStringExtra("photo_thumbnail_path"), currentPath);
        imageType = intent.getIntExtra("image_type", 0);
        normalBusinessLimit = intent.getIntExtra("normal_business_limit", 1);
        politicalBusinessLimit = intent.getIntExtra("political_business_limit", 1);
        defaultLimit = normalBusinessLimit;
        changedLimit = politicalBusinessLimit;
        frameStyle = valueOr(intent.getStringExtra("user_frame_type"), "light");
        frameMode = valueOr(intent.getStringExtra("user_business_type"), "normal");

        canvasFrame = findViewById(R.id.canvasFrame);
        canvasLayout = findViewById(R.id.canvasLayout);
        canvasLayout2 = canvasFrame;
        previewImage = findViewById(R.id.previewImage);
        backgroundImageView = findViewById(R.id.frameImage);
        stickerLayout = findViewById(R.id.stickerLayout);
        scrollContainer = findViewById(R.id.scrollContainer);
        frameRecyclerView = findViewById(R.id.frameRecycler);
        backButton = findViewById(R.id.backButton);
        saveLayout = findViewById(R.id.saveButton);
        scaleView = findViewById(R.id.scaleView);
        animatedPanel = findViewById(R.id.animatedPanel);
        bizInfoPanel = findViewById(R.id.bizInfoPanel);
        bottomPanel2 = findViewById(R.id.bottomPanel2);
        bottomLayout = findViewById(R.id.bottomLayout);
        bottomPanel = findViewById(R.id.bottomPanel);
        optionsPanel = findViewById(R.id.optionsPanel);
        customAudioLayout = findViewById(R.id.customAudioLayout);
        centerPanel = findViewById(R.id.centerPanel);
        addFrameLayout = findViewById(R.id.addFrameLayout);
        rootLayout = findViewById(R.id.rootLayout);
        addLogoLayout = findViewById(R.id.addLogoLayout);
        backgroundColorLayout = findViewById(R.id.backgroundColorLayout);
        bizInfoLayout = findViewById(R.id.bizInfoLayout);
        controlsLayout = findViewById(R.id.controlsLayout);
        optionsLayout = findViewById(R.id.optionsLayout);
        mainPanel = findViewById(R.id.mainPanel);
        colorLayout = findViewById(R.id.colorLayout);
        audioLayout = findViewById(R.id.audioLayout);
        borderLayout = findViewById(R.id.borderLayout);
        titleText3 = findViewById(R.id.titleText3);
        customBackgroundLayout = findViewById(R.id.customBackgroundLayout);
        alphaSeekBar = findViewById(R.id.alphaSeekBar);
        hueSeekBar = findViewById(R.id.hueSeekBar);
        showAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        frameAdapter3 = new ComponentList();
        frameAdapter3.attach(canvasLayout, backButton, canvasFrame);
        componentList = frameAdapter3;

        backButton.setOnClickListener(new ChooseFrameClickListener2(this, 24));
        saveLayout.setOnClickListener(new ChooseFrameClickListener2(this, 22));
        findViewById(R.id.framesTab).setOnClickListener(new ChooseFrameClickListener2(this, 3));
        findViewById(R.id.textTab).setOnClickListener(new ChooseFrameClickListener2(this, 10));
        findViewById(R.id.graphicsTab).setOnClickListener(new ChooseFrameClickListener2(this, 15));
        findViewById(R.id.backgroundTab).setOnClickListener(new ChooseFrameClickListener2(this, 14));
        findViewById(R.id.musicTab).setOnClickListener(new ChooseFrameClickListener2(this, 9));
        findViewById(R.id.photoTab).setOnClickListener(new ChooseFrameClickListener2(this, 26));
        // The text colour row: the tapped colour goes to the selected text or sticker (applyColor).
        LineColorPicker textColors = findViewById(R.id.textColorPicker);
        textColors.setColors(new int[]{Color.WHITE, Color.BLACK, 0xffffd700, 0xff32cd32, 0xff2196f3, 0xffe65100});
        textColors.setOnColorChangedListener(new MultiCallback2(0, this));

        Glide.with(this).load(currentPath).into(previewImage);
        canvasLayout.post(() -> {
            screenWidth = canvasLayout.getWidth();
            screenHeight = canvasLayout.getHeight();
        });
        if ("political".equals(frameMode)) {
            loadPoliticalFrames();
        } else {
            showBusinessFrames();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && requestCode == requestCropImage && data.getStringExtra("text") != null) {
            // A text from TextActivity (the Text tab) goes on the canvas.
            TextStickerView text = new TextStickerView(this);
            text.setText(data.getStringExtra("text"));
            text.setTextColor(data.getIntExtra("tColor", Color.WHITE));
            text.setListener(this);
            canvasLayout.addView(text);
        }
    }

    private static String valueOr(String value, String fallback) {
        return value == null ? fallback : value;
    }

    /** The frames of the current business, light or dark by frameStyle. */
    /** The static preview, for Kotlin readers that reach it through the activity. */
    public Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    public void showBusinessFrames() {
        businessFrames = "dark".equals(frameStyle) ? SessionUtilsKt.loadDarkFrames(this) : SessionUtilsKt.loadLightFrames(this);
        showFrames(businessFrames);
    }

    /** The frames of the current political profile, light or dark by frameStyle. */
    public void loadPoliticalFrames() {
        colorFrames = "dark".equals(frameStyle) ? SessionUtilsKt.loadPoliticalDarkFrames(this) : SessionUtilsKt.loadPoliticalLightFrames(this);
        showFrames(colorFrames);
    }

    public void refreshFrames() {
        if ("political".equals(frameMode)) {
            loadPoliticalFrames();
        } else {
            showBusinessFrames();
        }
    }

    /** Switches between the light and the dark frames. */
    public void toggleLightDarkFrames() {
        frameStyle = "light".equals(frameStyle) ? "dark" : "light";
        refreshFrames();
    }

    public void updateLightDarkFrames() {
        refreshFrames();
    }

    public static void updateFrames(CustomChooseFramePhotoActivity activity) {
        activity.refreshFrames();
    }

    public void selectSecondFrameTab() {
        ArrayList<DynamicFrameListItem> frames = "political".equals(frameMode) ? colorFrames : businessFrames;
        if (frames.size() > 1) {
            selectFrame(frames.get(1));
        }
    }

    private void showFrames(ArrayList<DynamicFrameListItem> frames) {
        frameRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        frameRecyclerView.setAdapter(new FrameThumbAdapter(frames));
        if (!frames.isEmpty()) {
            selectFrame(frames.get(0));
        }
    }

    /** Puts the frame image over the photo, and the business's texts and logo of the frame in place of the last frame's, and keeps it as the selected template. */
    public void selectFrame(DynamicFrameListItem frame) {
        selectedTemplate = frame;
        currentDynamicFrame = frame;
        frameName = frame.getFrame_name() == null ? "" : frame.getFrame_name();
        imagePath = frameName3 = frame.getFrame_image(); // the frame the save screen lays over the photo
        Glide.with(this).load(frame.getFrame_image()).into(backgroundImageView);
        for (CustomViewClass placed : childViewEntries) {
            canvasLayout.removeView(placed.getView());
        }
        childViewEntries.clear();
        CustomChooseFramePhotoActivityNew.placeDesign(canvasLayout, frame, childViewEntries);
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
            Glide.with(CustomChooseFramePhotoActivity.this).load(frame.getThumbnail_image()).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> selectFrame(frame));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }

    /** Scrolls the tools back to the start. */
    public void alignScrollView() {
        scrollContainer.scrollTo(0, 0);
    }

    public void applyBackgroundColor(int color) {
        bgColor = color;
        stickerLayout.setBackgroundColor(color);
    }

    /** Applies the colour to the selected text or sticker. */
    public void applyColor(int color) {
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

    public static void applyOverlayResource(CustomChooseFramePhotoActivity activity, int resId) {
        activity.previewImage.setImageResource(resId);
    }

    /** The colour of the social icons. */
    public static void applySelectedColorOne(CustomChooseFramePhotoActivity activity, int color) {
        activity.fieldOne = color;
        for (ImageView icon : new ImageView[]{activity.facebookIcon, activity.twitterIcon, activity.linkedinIcon}) {
            if (icon != null) {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /** The colour of the social names. */
    public static void applySelectedColorTwo(CustomChooseFramePhotoActivity activity, int color) {
        activity.fieldTwo = color;
        for (View label : new View[]{activity.facebookName, activity.instagramName}) {
            if (label instanceof TextView) {
                ((TextView) label).setTextColor(color);
            }
        }
    }

    public void applyShadowColor(int color) {
        int index = getActiveBorderIndex();
        if (index >= 0 && canvasLayout.getChildAt(index) instanceof TextStickerView) {
            ((TextStickerView) canvasLayout.getChildAt(index)).setTextShadowColor(color);
        }
    }

    public Bitmap captureView(View view) {
        Bitmap result = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(result));
        return result;
    }

    /** A design saved to the template database: the layer list is read again. */
    public void collectComponentInfo(long id, Object database) {
        frameAdapter3.refresh(false);
    }

    /** Index of the selected element on the canvas, or -1. */
    public int getActiveBorderIndex() {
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

    public static void showPermissionDeniedDialog(CustomChooseFramePhotoActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_required)
                .setPositiveButton(android.R.string.ok, null)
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

    public void highlightView(int id) {
        for (int tab : new int[]{R.id.framesTab, R.id.textTab, R.id.graphicsTab, R.id.backgroundTab, R.id.musicTab, R.id.photoTab}) {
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
            case "incrX": child.setX(child.getX() + 2); break;
            case "decX": child.setX(child.getX() - 2); break;
            case "incrY": child.setY(child.getY() + 2); break;
            case "decY": child.setY(child.getY() - 2); break;
            default: break;
        }
    }

    /** After the save dialog: the save runs (ChooseFrameClickListener2 22). */
    public void proceedAfterDialog() {
        saveLayout.performClick();
    }

    /** Shows the edited photo under the frame. */
    public void processBitmap(String name, String path, Bitmap edited, String tag) {
        previewImage.setImageBitmap(edited);
        currentPath = path;
        setCustomDialogVisible(false);
    }

    /** Writes the bitmap to the cache as uploadImage.png. */
    public static void saveUploadImage(CustomChooseFramePhotoActivity activity, Bitmap image) {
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
            fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
        } catch (RuntimeException e) {
            fontTypeface = Typeface.DEFAULT;
        }
        int index = getActiveBorderIndex();
        if (index >= 0 && canvasLayout.getChildAt(index) instanceof TextStickerView) {
            ((TextStickerView) canvasLayout.getChildAt(index)).setTextFont(fontName);
        }
    }

    public static void showBackgroundLists(CustomChooseFramePhotoActivity activity) {
        activity.pagerAdapter = activity.new FramePagerAdapter();
        activity.backgroundDialog = activity.showPagerDialog(activity.pagerAdapter);
    }

    public static void updateGraphicsList(CustomChooseFramePhotoActivity activity) {
        activity.graphicsPagerAdapter = activity.new GraphicsPagerAdapter();
        activity.frameDialog = activity.showPagerDialog(activity.graphicsPagerAdapter);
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

    /** Shows the music's progress every half second while it plays. */
    public void startProgressUpdates() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        uiHandler.postDelayed(() -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                musicSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                startProgressUpdates();
            }
        }, 500);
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
            Glide.with(CustomChooseFramePhotoActivity.this).asBitmap().load(imageUrl)
                    .listener(new FramePhotoLoadListener(CustomChooseFramePhotoActivity.this, this)).submit();
            return null;
        }
    }

    /** A background picked from the lists: loaded, then kept under imageName. */
    public class LoadImageProgressTask extends AsyncTask<Void, Void, Void> {
        public final String imageUrl;
        public final String imageName;
        public final String cacheKey;
        public final String tag;

        public LoadImageProgressTask(String imageUrl, String imageName) {
            this.imageUrl = imageUrl;
            this.imageName = imageName;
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

    /** One image of the design uploaded to the server. */
    public class UploadImageTask extends AsyncTask<Void, Void, Void> {
        public final File file;
        public final String imageFileName;

        public UploadImageTask(File file, String imageFileName) {
            this.file = file;
            this.imageFileName = imageFileName;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }

    public class StickerUploadTask extends UploadImageTask {
        public StickerUploadTask(File file, String order) {
            super(file, order);
        }
    }

    /** Applies the chosen background colour. */
    public class ApplyBackgroundTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            applyBackgroundColor(bgColor);
        }
    }

    /** Shows the user's photo again (the image task of the photo tab). */
    public class ImageTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Glide.with(CustomChooseFramePhotoActivity.this).load(currentPath).into(previewImage);
        }
    }

    /** Reloads the frames of the current business. */
    public class TemplateLoadTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            refreshFrames();
        }
    }

    /** Shows the selected frame's thumbnail again. */
    public class ThumbnailLoadTask extends TemplateLoadTask {
    }

    /** One page per frame group. */
    public class FramePagerAdapter extends GraphicsPagerAdapter {
        @Override
        public int getCount() {
            return businessFrames.size();
        }
    }

    /** One page per graphics group, each a list of its graphics. */
    public class GraphicsPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return graphicsGroups.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView page = new RecyclerView(CustomChooseFramePhotoActivity.this);
            page.setLayoutManager(new LinearLayoutManager(CustomChooseFramePhotoActivity.this));
            ArrayList<app.model.GraphicItem> graphics = position < graphicsGroups.size() ? graphicsGroups.get(position).getGraphics() : new ArrayList<>();
            // A tapped graphic is loaded and goes on the canvas as a sticker (ImageLoadTask); the dialog closes.
            page.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    ImageView image = new ImageView(parent.getContext());
                    image.setLayoutParams(new RecyclerView.LayoutParams(160, 160));
                    return new RecyclerView.ViewHolder(image) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
                    String image = graphics.get(index).getImage();
                    Glide.with(CustomChooseFramePhotoActivity.this).load(image).into((ImageView) holder.itemView);
                    holder.itemView.setOnClickListener(v -> {
                        new ImageLoadTask(image, "sticker_" + System.currentTimeMillis()).execute();
                        frameDialog.dismiss();
                    });
                }

                @Override
                public int getItemCount() {
                    return graphics.size();
                }
            });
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
