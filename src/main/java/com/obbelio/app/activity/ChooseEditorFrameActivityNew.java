package com.obbelio.app.activity;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.RadioButton;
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
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.picker.FontRecyclerAdapter;
import app.adapter.GraphicListAdapter;
import app.adapter.SubCategoryAdapter2;
import app.db.ComponentList;
import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.editor.view.ResizableStickerViewNew;
import app.listeners.EditorClickListener2;
import app.listeners.EditorClickListener4;
import app.model.BackgroundItem;
import app.model.BackgroundListItem;
import app.model.ComponentInfo;
import app.model.CustomViewClass;
import app.model.DynamicFrameListItem;
import app.model.GraphicItem;
import app.model.GraphicListItem;
import app.model.StickerItem;
import app.model.StickerListItem;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * "Custom photo with my frames": the user's own photo in the editor with the frames of his current
 * business (or political profile), text, stickers, graphics and a background, saved through the
 * frame chooser's save screen.
 */
public final class ChooseEditorFrameActivityNew extends BaseActivity implements ComponentView.ComponentViewListener {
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
    public String[] fontNames2 = new String[0];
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
    public int minSize = 4;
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
    public int socialColor;
    public int socialColorDefault = Color.BLACK;
    public int socialIndex;
    public int socialTextColor;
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
        canvasFrame = findViewById(R.id.canvasFrame);
        canvasFrame2 = canvasFrame;
        contentView = canvasLayout;
        previewImage = findViewById(R.id.previewImage);
        overlayLayout = findViewById(R.id.overlayLayout);
        scrollContainer = findViewById(R.id.scrollContainer);
        graphicsRecycler = findViewById(R.id.frameRecycler);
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
        headerImage = findViewById(R.id.headerImage);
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
        elementManager.attach(canvasLayout, backIcon, canvasFrame);

        findViewById(R.id.btnBack).setOnClickListener(new EditorClickListener4(this, 7));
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
        rightLayout.setOnClickListener(new EditorClickListener2(this, 2));
        optionsLayout.setOnClickListener(new EditorClickListener2(this, 10));
        bottomToolbar.setOnClickListener(new EditorClickListener2(this, 14));
        findViewById(R.id.addTextButton).setOnClickListener(new EditorClickListener2(this, 11));

        canvasLayout.post(() -> {
            screenWidth = canvasLayout.getWidth();
            screenWidth2 = screenWidth;
            screenHeight = canvasLayout.getHeight();
        });
        loadFrames();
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
        graphicItems = new ArrayList<>(frames);
        graphicsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        graphicsRecycler.setAdapter(new FrameThumbAdapter(frames));
        if (!frames.isEmpty()) {
            selectFrame(frames.get(0));
        }
    }

    /** Puts the frame image over the photo, and the business's texts and logo of the frame in place of the last frame's, and keeps it as the current page. */
    public void selectFrame(DynamicFrameListItem frame) {
        currentPage = frame;
        imageUrl = frame.getFrame_image();
        frameName = frame.getFrame_name() == null ? "" : frame.getFrame_name();
        Glide.with(this).load(imageUrl).into((ImageView) findViewById(R.id.frameImage));
        for (CustomViewClass placed : viewItems) {
            canvasLayout.removeView(placed.getView());
        }
        viewItems.clear();
        CustomChooseFramePhotoActivityNew.placeDesign(canvasLayout, frame, viewItems);
    }

    /** The second frame of the list becomes the current one. */
    public void selectSecondFrame() {
        if (graphicItems.size() > 1) {
            selectFrame((DynamicFrameListItem) graphicItems.get(1));
        }
    }

    /** The first frame of the list becomes the current one. */
    public void selectFirstFrame() {
        if (!graphicItems.isEmpty()) {
            selectFrame((DynamicFrameListItem) graphicItems.get(0));
        }
    }

    /** A page of images: a tap downloads the image onto the canvas as a sticker and closes the pager's dialog. */
    public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<String> images;
        public final GraphicsPagerAdapter pager;

        public ImageGridAdapter(ArrayList<String> images, GraphicsPagerAdapter pager) {
            this.images = images;
            this.pager = pager;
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
                new ImageDownloadTask(image, "sticker_" + System.currentTimeMillis()).execute();
                if (pager.dialog != null) {
                    pager.dialog.dismiss();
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
            holder.itemView.setOnClickListener(v -> selectFrame(frame));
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
        for (TextView label : new TextView[]{activity.facebookName, activity.instagramName, activity.captionText}) {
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

    /** Hides the selection border of every element on the canvas. */
    public void clearBorders() {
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

    public void clearCachedFiles() {
        File[] files = getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public void hideEditPanels() {
        textPanel.setVisibility(View.GONE);
    }

    /** Moves the selected element one step: incrX, decX, incrY or decY. */
    public void nudgeSelectedView(String direction) {
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            boolean selected = (child instanceof TextStickerView && ((TextStickerView) child).getBorderVisibility())
                    || (child instanceof ComponentView && ((ComponentView) child).getBorderVisibility());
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
            Uri uri = data.getData();
            photoPath = uri.toString();
            Glide.with(this).load(uri).into(previewImage);
        } else if (resultCode == RESULT_OK && data != null && requestCode == requestTextEdit && data.getStringExtra("text") != null) {
            // A text from TextActivity (the Text panel's Add text) goes on the canvas.
            TextStickerView text = new TextStickerView(this);
            text.setText(data.getStringExtra("text"));
            text.setTextColor(data.getIntExtra("tColor", textColorDefault));
            canvasLayout.addView(text);
        }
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

    /** Captures the canvas with its frame and hands it to the save screen. */
    public static void saveAndUpload(ChooseEditorFrameActivityNew activity) {
        activity.clearBorders();
        Intent intent = new Intent(activity, CustomChooseFramePhotoActivityNew.class);
        new PhotoIntentExtras(activity).invoke(intent);
        activity.startActivity(intent);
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

    public void setFontFamily(String fontName) {
        try {
            fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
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

    public static void showBackgroundDialog(ChooseEditorFrameActivityNew activity) {
        ArrayList<ArrayList<String>> pages = new ArrayList<>();
        for (BackgroundListItem group : activity.borderItems) {
            pages.add(imagesOf(group.getBackgrounds(), BackgroundItem::getImage));
        }
        activity.backgroundDialog = activity.showListDialog(activity.new GraphicsPagerAdapter(pages));
    }

    public static void showGraphicsDialog(ChooseEditorFrameActivityNew activity) {
        activity.graphicsPagerAdapter = activity.new GraphicsPagerAdapter();
        activity.pickerDialog = activity.showListDialog(activity.graphicsPagerAdapter);
    }

    public static void showStickersDialog(ChooseEditorFrameActivityNew activity) {
        activity.isStickerDialogShown = true;
        ArrayList<ArrayList<String>> pages = new ArrayList<>();
        for (StickerListItem group : activity.stickerList) {
            pages.add(imagesOf(group.getStickers(), StickerItem::getImage));
        }
        activity.stickerDialog = activity.showListDialog(activity.new GraphicsPagerAdapter(pages));
    }

    private static <T> ArrayList<String> imagesOf(List<T> items, Function<T, String> image) {
        ArrayList<String> images = new ArrayList<>();
        for (T item : items) {
            images.add(image.apply(item));
        }
        return images;
    }

    /** A dialog over the editor that pages through the loaded groups; a tapped image closes it. */
    private Dialog showListDialog(GraphicsPagerAdapter adapter) {
        Dialog listDialog = new Dialog(this);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        adapter.dialog = listDialog;
        listDialog.setContentView(pager);
        listDialog.show();
        return listDialog;
    }

    public static void showPermissionDialog(ChooseEditorFrameActivityNew activity) {
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(R.string.permission_required)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Scrolls the tool bar to the given tool. */
    public void stickerScrollView(View view) {
        if (scrollContainer != null && view != null) {
            scrollContainer.scrollTo(view.getLeft(), 0);
        }
    }

    public void updateAudioProgress() {
        if (mediaPlayer != null && audioProgressBar != null) {
            audioProgressBar.setProgress(mediaPlayer.getCurrentPosition());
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
            intent.putExtra("photo_path", activity.photoPath);
            intent.putExtra("image_type", activity.imageType);
            intent.putExtra("user_frame_type", activity.currentTheme);
            intent.putExtra("watermark", activity.imageUrl);
            intent.putExtra("watermark_dark", activity.fallbackPath);
            intent.putExtra("isLight", activity.isLightTheme);
            intent.putExtra("isPolitical", activity.isPoliticalMode);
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
            intent.putExtra("socialType", activity.lastFrameName);
            intent.putExtra("socialIndex", activity.socialIndex);
            intent.putExtra("socialIconColor", activity.socialColor);
            intent.putExtra("socialTextColor", activity.socialTextColor);
            intent.putExtra("isFacebook", activity.facebook);
            intent.putExtra("isLinkedIn", activity.linkedIn);
            intent.putExtra("isInstagram", activity.instagram);
            intent.putExtra("isTwitter", activity.twitter);
            intent.putExtra("isYoutube", activity.youtube);
            intent.putExtra("durationTime", activity.pendingUnused);
            intent.putExtra("isWatermark", false);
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
            try {
                stickerBitmap = Glide.with(ChooseEditorFrameActivityNew.this).asBitmap().load(imageUrl).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            setCustomDialogVisible(false);
            if (stickerBitmap != null) {
                new ChooseEditorStickerSaveTask(ChooseEditorFrameActivityNew.this, this).invoke();
            }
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

    /** Applies the chosen overlay effect on the photo. */
    public class EffectsTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (!overlayName.isEmpty()) {
                int resId = getResources().getIdentifier(overlayName, "drawable", getPackageName());
                if (resId != 0) {
                    setBackgroundImage(resId);
                }
            }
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
            if (fontAdapter instanceof FontRecyclerAdapter) {
                FontRecyclerAdapter fonts = (FontRecyclerAdapter) fontAdapter;
                if (fonts.selectedPosition >= 0 && fonts.selectedPosition < fonts.fonts.length) {
                    setFontFamily(fonts.fonts[fonts.selectedPosition]);
                }
            }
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

    /** Pages of colour swatches. */
    public class EditorPagerAdapter extends GraphicsPagerAdapter {
    }

    /** One page per group (the graphics groups unless given), each a grid of its images; a tapped one goes on the canvas. */
    public class GraphicsPagerAdapter extends PagerAdapter {
        public final ArrayList<ArrayList<String>> pages;
        public Dialog dialog;

        public GraphicsPagerAdapter() {
            this(new ArrayList<>());
            for (GraphicListItem group : graphicsGroups) {
                pages.add(imagesOf(group.getGraphics(), GraphicItem::getImage));
            }
        }

        public GraphicsPagerAdapter(ArrayList<ArrayList<String>> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView page = new RecyclerView(ChooseEditorFrameActivityNew.this);
            page.setLayoutManager(new GridLayoutManager(ChooseEditorFrameActivityNew.this, 3));
            page.setAdapter(new ImageGridAdapter(pages.get(position), this));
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
