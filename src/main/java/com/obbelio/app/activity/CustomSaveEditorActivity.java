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

/**
 * A saved design (JsonListFragment) reopened: the design's JSON is read back into the same
 * components over its image, edited, and saved again (updateJson through SaveAndUploadAction).
 */
public final class CustomSaveEditorActivity extends BaseActivity implements ComponentView.ComponentViewListener,
        TextStickerView.TextComponentListener, v4.ActionListener, v4.BusinessSelectListener {
    /** Static holders read by the listeners' decompiled class-init reads. */
    /** The canvas the colour picker picks from (PickColorImageActivity, type "editor"). */
    public static Bitmap s6;
    public ArrayList<GraphicListItem> categoryList = new ArrayList<>();
    public ImageView secondaryIcon;
    public TextView secondaryText;
    public boolean showSecondaryIcon;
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
    public boolean canEdit1;
    public boolean canEdit3;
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
    public ImageView controlsButton;
    public View controlsLayout;
    public LinearLayout cropPanel;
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
    public PreferenceStore itemAdapter;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_save_editor);
        preferenceStore = new PreferenceStore(this);
        token = preferenceStore.getString("user_token", "");
        jsonUrl = valueOr(getIntent().getStringExtra("json_url"), "");
        imageUrl = valueOr(getIntent().getStringExtra("image_url"), "");
        jsonId = valueOr(getIntent().getStringExtra("json_id"), "");

        canvasFrame = findViewById(R.id.canvasFrame);
        canvasLayout = findViewById(R.id.canvasLayout);
        canvasLayout2 = canvasLayout;
        previewImage = findViewById(R.id.previewImage);
        elementAdapter = new ComponentList();
        elementAdapter.attach(canvasLayout, previewImage, canvasFrame);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        findViewById(R.id.saveButton).setOnClickListener(v -> saveDesign());
        Glide.with(this).load(imageUrl).into(previewImage);
        new LoadTask().execute(1);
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

    /** The canvas's elements in the design's JSON form, lowest layer first. */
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
                components.add(info);
            } else if (child instanceof ResizableStickerViewNew) {
                ComponentInfo info = ((ResizableStickerViewNew) child).getComponentInfo1();
                info.setOrder(String.valueOf(i + 1));
                components.add(info);
            } else if (child instanceof TextStickerView) {
                TextInfo info = ((TextStickerView) child).getTextInfoFrameList();
                info.setOrder(String.valueOf(i + 1));
                texts.add(info);
            }
        }
        DynamicFrameListItem design = template != null ? template : new DynamicFrameListItem();
        design.setComponentInfoJsonArrayList(components);
        design.setTextInfoJsonArrayList(texts);
        return design;
    }

    /** Saves the edited design again: its JSON and image go back to the server under its id. */
    public void saveDesign() {
        hideEditBorders();
        recentFrames.clear();
        recentFrames.add(collectDesign());
        setCustomDialogVisible(true);
        // SaveAndUploadAction sends updateJson(token, id = frameDescription, json, image).
        frameDescription = jsonId;
        RequestBody tokenBody = RequestBody.Companion.create(token, MediaType.Companion.parse("text/plain"));
        app.session.helpers.ToastUtils.scheduleRun(100L, new SaveAndUploadAction(this, tokenBody));
    }

    /** Downloads the design's JSON and puts its components back on the canvas. */
    public class LoadTask extends AsyncTask<Integer, Void, String> {
        @Override
        protected void onPreExecute() {
            setCustomDialogVisible(true);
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
            setCustomDialogVisible(false);
            if (json == null) {
                return;
            }
            frames = parseDesigns(json);
            if (!frames.isEmpty()) {
                template = frames.get(frames.size() - 1);
                // The print size the save scales the capture for (as DownloadCompleteHandler reads it).
                heightParam = valueOr(frames.get(0).getMain_image_width(), "");
                heightText = valueOr(frames.get(0).getMain_image_height(), "");
                CustomChooseFramePhotoActivityNew.placeDesign(canvasLayout, template, childViewInfos);
                elementAdapter.refresh(false);
            }
        }
    }

    /**
     * Results of the screens this editor opens: a text (TextActivity) goes on the canvas, and a
     * picked or taken photo (into outputFile) goes on it as a sticker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TEXT && data != null && data.getStringExtra("text") != null) {
            TextStickerView text = new TextStickerView(this);
            text.setText(data.getStringExtra("text"));
            text.setTextColor(data.getIntExtra("tColor", textColor));
            canvasLayout.addView(text);
            elementAdapter.refresh(false);
        } else if ((requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_GALLERY) && data != null && data.getData() != null) {
            addPhotoSticker(data.getData());
        } else if ((requestCode == REQUEST_CAMERA || requestCode == REQUEST_CROP_STICKER) && outputFile != null) {
            addPhotoSticker(Uri.fromFile(outputFile));
        }
    }

    private void addPhotoSticker(Uri photo) {
        ComponentView sticker = new ComponentView(this);
        sticker.uri = photo;
        sticker.contentView.setImageURI(photo);
        canvasLayout.addView(sticker, new RelativeLayout.LayoutParams(300, 300));
        elementAdapter.refresh(false);
    }

    public void applyBackgroundColor(int color) {
        bgColor = color;
        canvasLayout.setBackgroundColor(color);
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

    public void highlightTab(int id) {
        selectThemeButton();
    }

    public static void loadBusinessFrames(CustomSaveEditorActivity activity) {
        activity.frames = "dark".equals(activity.themeMode) ? SessionUtilsKt.loadDarkFrames(activity) : SessionUtilsKt.loadLightFrames(activity);
    }

    public static void loadPoliticalFrames(CustomSaveEditorActivity activity) {
        activity.politicalFrameList = "dark".equals(activity.themeMode) ? SessionUtilsKt.loadPoliticalDarkFrames(activity) : SessionUtilsKt.loadPoliticalLightFrames(activity);
    }

    public void loadCustomFrames() {
        new LoadTask().execute(1);
    }

    public void showBusinessFrames() {
        loadBusinessFrames(this);
    }

    public void showPoliticalFrames() {
        loadPoliticalFrames(this);
    }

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
        editedBitmap = bitmap;
        previewImage.setImageBitmap(bitmap);
        savedPath = path;
        setCustomDialogVisible(false);
    }

    public static void saveBitmapToCache(CustomSaveEditorActivity activity, Bitmap bitmap) {
        activity.cacheImageFile = new File(activity.getCacheDir(), "uploadImage.jpg");
        try (FileOutputStream out = new FileOutputStream(activity.cacheImageFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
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
            ((TextStickerView) canvasLayout.getChildAt(index)).setTextShadowColor(color);
        }
    }

    public void setViewMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    public void setupOptionViews() {
        selectThemeButton();
    }

    /** Asks to add a business first, before its frames can be used. */
    public void showBusinessPrompt() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.lbl_add_business)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showPreviewImage(CustomSaveEditorActivity activity, int resId) {
        activity.previewImage.setImageResource(resId);
    }

    public static void showBackgroundDialog(CustomSaveEditorActivity activity) {
        activity.backgroundsPagerAdapter = activity.new BackgroundsPagerAdapter();
        activity.backgroundDialog = activity.showPagerDialog(activity.backgroundsPagerAdapter);
    }

    public static void showGraphicsDialog(CustomSaveEditorActivity activity) {
        activity.graphicsDialog = activity.showPagerDialog(activity.new StickerPagerAdapter());
    }

    public static void showStickersDialog(CustomSaveEditorActivity activity) {
        activity.loadTask = activity.new StickerPagerAdapter();
        activity.graphicsDialog = activity.showPagerDialog(activity.loadTask);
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

    /** The colour of the tool icons. */
    public static void tintToolIcons(CustomSaveEditorActivity activity, int color) {
        activity.highlightColor = color;
        for (ImageView icon : new ImageView[]{activity.facebookIcon, activity.instagramIcon, activity.linkedinIcon}) {
            if (icon != null) {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /** The opacity of the picture under the design, from its seek bar. */
    public static void updateBrightness(CustomSaveEditorActivity activity) {
        if (activity.bgAlphaSeekBar != null) {
            activity.previewImage.setImageAlpha(activity.bgAlphaSeekBar.getProgress());
        }
    }

    /** New elements go in at the given layer. */
    public static void updateInsertIndex(CustomSaveEditorActivity activity, int index) {
        activity.insertIndex = index;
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
            return null;
        }
    }

    public class SaveBitmapTask extends ImageUploadTask {
        public SaveBitmapTask(File file, String fileLabel) {
            super(file, fileLabel);
        }
    }

    /** Applies the chosen background colour. */
    public class ApplyColorTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            applyBackgroundColor(bgColor);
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

    /** Saves the edited design (the save button). */
    public class WatermarkTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            saveDesign();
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
            showBusinessFrames();
        }
    }

    /** One page per background group. */
    public class BackgroundsPagerAdapter extends StickerPagerAdapter {
        @Override
        public int getCount() {
            return backgroundList.size();
        }
    }

    /** One page per sticker group, each a list of its stickers. */
    public class StickerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return layerList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView page = new RecyclerView(CustomSaveEditorActivity.this);
            page.setLayoutManager(new LinearLayoutManager(CustomSaveEditorActivity.this));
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
