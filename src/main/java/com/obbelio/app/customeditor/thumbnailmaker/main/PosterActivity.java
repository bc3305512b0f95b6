package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.R;

import java.io.File;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.PosterRenderer;
import app.db.BackgroundSelectListener;
import app.db.BitmapUtil;
import app.db.FontItemClickListener;
import app.db.OverlayStyle;
import app.db.RemoveWatermarkListener;
import app.db.SaveClickListener;
import app.db.SaveErrorDialogClickListener;
import app.db.StickerScrollTaskFour;
import app.db.StickerScrollTaskOne;
import app.db.StickerScrollTaskThree;
import app.db.StickerScrollTaskTwo;
import app.db.TemplateDatabase;
import app.db.TextureSelectListener;
import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.model.ComponentInfo;
import app.model.TextInfo;
import app.picker.BackgroundAdapter;
import app.picker.FontListAdapter;
import app.picker.GridTouchListener;

/**
 * The thumbnail editor: a poster of the chosen ratio with its background (colour, gradient,
 * texture or the cropped picture) and the texts and stickers put on it. A new poster comes from
 * SelectImageActivity's extras, a saved template (template_id) from THUMBNAILMAKER_DB. Save offers
 * the picture (PosterSaveTask: a PNG in "Thumbnail Maker", then ShareImageActivity) or the template
 * (SavePosterRunnable: a TEMPLATES row, then onTemplateSaved writes its texts and components).
 */
public class PosterActivity extends AppCompatActivity implements TextStickerView.TextComponentListener {
    /** Set by the save tasks before their progress dialog closes; read by its dismiss listener. */
    public static boolean isImageSaved;

    public SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;
    public Typeface typeface;
    public Typeface titleTypeface;
    public Typeface textTypeface;
    public Typeface progressMessageStyle;
    public Typeface savingMessage;
    public Animation slideDownAnimation;

    public RelativeLayout posterLayout;
    public ImageView backgroundView;
    public RelativeLayout stickerContainer;
    public ImageView overlayView;
    public View optionsLayout;
    public View editPanel;
    public View adjustPanel;
    public View overlayLayout;
    public SeekBar bgAlphaSeekBar;
    public SeekBar zOrderSeekBar;
    public SeekBar flipSeekBar;
    public ListView fontList;
    public FontListAdapter fontAdapter;
    public String[] fonts = {"en_roboto_regular.ttf"};
    public String[] backgroundDrawables = BitmapUtil.groupA;
    /** The stickers offered (the "ribbon" category's, coloured). */
    public String[] stickerNames = BitmapUtil.groupR;
    public View stickerView;

    /** The template's settings, as PosterSaveTask and SavePosterRunnable store them. */
    public String ratio = "1:1";
    public String backgroundType = "Color";
    public String backgroundValue = "ffffff";
    public String fontName = "";
    public String textureName = "";
    public String selectedFont = "";
    public String overlayTag = "";
    public int colorValue = Color.WHITE;
    public String gradientType = "LINEAR";
    public String gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT.name();
    public int[] gradientColors;
    public int gradientRadius;
    /** The background's crop, in the order the renderer reads them (see PosterRenderer.renderLayer). */
    public float overlayScaleY, overlayRotation, overlayScaleX, overlayAlpha, overlayTop, overlayLeft;
    public int savedWidth, savedHeight;
    public float posterWidth, posterHeight;
    public Bitmap backgroundBitmap;
    public Bitmap savedBitmap;
    public String tempBackgroundPath;
    public String savedImagePath = "";
    public String savedName = "";
    public int bgColor;
    public int bgAlpha = 255;
    public String bgDrawable = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // TemplatesActivity reloads its lists when "isChanged" is set in this file.
        prefsEditor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        typeface = titleTypeface = BitmapUtil.loadRobotoTypeface(this);
        textTypeface = progressMessageStyle = savingMessage = BitmapUtil.loadRobotoRegularTypeface(this);
        slideDownAnimation = BitmapUtil.loadSlideDownAnimation(this);

        posterLayout = findViewById(R.id.poster_layout);
        backgroundView = findViewById(R.id.poster_background);
        stickerContainer = findViewById(R.id.sticker_container);
        overlayView = findViewById(R.id.overlay_view);
        optionsLayout = findViewById(R.id.options_layout);
        editPanel = findViewById(R.id.edit_panel);
        adjustPanel = findViewById(R.id.adjust_panel);
        overlayLayout = findViewById(R.id.overlay_layout);
        bgAlphaSeekBar = findViewById(R.id.bg_alpha_seekbar);
        zOrderSeekBar = findViewById(R.id.overlay_opacity_seekbar);
        flipSeekBar = findViewById(R.id.overlay_blur_seekbar);
        fontList = findViewById(R.id.font_list);
        fontAdapter = new FontListAdapter(this, fonts);
        fontList.setAdapter(fontAdapter);
        fontList.setOnItemClickListener(new FontItemClickListener(this));
        // The lists: a text's backgrounds (its panel), the poster's textures (Adjust) and the stickers (Sticker).
        showList(R.id.background_list, backgroundDrawables, new BackgroundSelectListener(this));
        showList(R.id.texture_list, BitmapUtil.groupW, new TextureSelectListener(this));
        showList(R.id.sticker_list, stickerNames, position -> addSticker(stickerNames[position]));
        if (preferences.getBoolean("removeWatermark", false)) {
            overlayView.setVisibility(View.GONE);
        }

        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_save).setOnClickListener(v -> showSaveDialog());
        findViewById(R.id.btn_add_text).setOnClickListener(v -> showAddTextDialog());
        findViewById(R.id.btn_sticker).setOnClickListener(v -> togglePanel(optionsLayout));
        findViewById(R.id.btn_font).setOnClickListener(v -> togglePanel(editPanel));
        findViewById(R.id.btn_adjust).setOnClickListener(v -> togglePanel(adjustPanel));
        findViewById(R.id.btn_remove_watermark).setOnClickListener(new RemoveWatermarkListener(this));
        stickerContainer.setOnClickListener(v -> {
            resetTextSelection();
            resetImageSelection();
        });

        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        int templateId = extras.getInt("template_id", -1);
        if (!extras.getBoolean("loadUserFrame", true) && templateId != -1) {
            loadTemplate(templateId);
        } else {
            loadExtras(extras);
        }
        // The poster takes the ratio's shape once the screen has its size.
        posterLayout.post(this::fitPoster);
    }

    /** A new poster from the background chosen in SelectImageActivity (and cropped by CropActivity). */
    public void loadExtras(Bundle extras) {
        ratio = extras.getString("ratio", ratio);
        backgroundType = extras.getString("profile", "Temp_Path");
        String hex = extras.getString("hex", "");
        String name = extras.getString("backgroundName", "");
        if (backgroundType.equals("Color")) {
            backgroundValue = hex;
            colorValue = Color.parseColor("#" + hex);
        } else if (backgroundType.equals("Gradient")) {
            gradientType = extras.getString("typeGradient", gradientType);
            gradientColors = extras.getIntArray("colorArr");
            Object orientation = extras.get("orintation");
            if (orientation != null) {
                gradientOrientation = ((GradientDrawable.Orientation) orientation).name();
            }
            gradientRadius = extras.getInt("prog_radious");
        } else if (backgroundType.equals("Texture")) {
            textureName = fontName = name;
            backgroundValue = name;
        } else {
            // A picture: the one CropActivity left.
            backgroundType = "Temp_Path";
            backgroundBitmap = CropActivity.currentBitmap;
        }
        if (CropActivity.originalWidth > 0) {
            setBackgroundCrop(CropActivity.originalWidth, CropActivity.originalHeight, CropActivity.cropX, CropActivity.cropY, CropActivity.cropWidth, CropActivity.cropHeight);
        }
    }

    /** A saved template: its row in TEMPLATES, then its texts and components. */
    public void loadTemplate(int templateId) {
        TemplateDatabase database = new TemplateDatabase(this);
        for (OverlayStyle style : database.loadUserTemplates()) {
            if (style.layerType != templateId) {
                continue;
            }
            ratio = style.imagePath;
            backgroundType = style.text;
            fontName = textureName = style.fontName;
            colorValue = parseInt(style.colorHex, Color.WHITE);
            backgroundValue = style.extra;
            overlayTag = style.tag;
            tempBackgroundPath = style.note;
            overlayTop = style.top;
            overlayLeft = style.left;
            overlayScaleX = style.scaleX;
            overlayScaleY = style.scaleY;
            overlayRotation = style.rotation;
            overlayAlpha = style.alpha;
            savedWidth = style.lockState;
            savedHeight = style.opacityLevel;
            zOrderSeekBar.setProgress(style.zOrder);
            flipSeekBar.setProgress(style.flipState);
            if (backgroundType.equals("Gradient")) {
                try {
                    org.json.JSONObject gradient = new org.json.JSONObject(style.extra);
                    gradientType = gradient.getString("Type");
                    gradientOrientation = gradient.getString("Orient");
                    gradientColors = new int[]{gradient.getInt("Color1"), gradient.getInt("Color2")};
                    gradientRadius = gradient.getInt("Prog_radius");
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            } else if (backgroundType.equals("Temp_Path") && style.note != null) {
                backgroundBitmap = android.graphics.BitmapFactory.decodeFile(style.note);
                // The saved copy stays the template's; saving again writes a new one.
                tempBackgroundPath = null;
            }
        }
        for (TextInfo info : database.loadTexts(templateId)) {
            TextStickerView view = new TextStickerView(this);
            stickerContainer.addView(view);
            view.setTextListener(this);
            view.setTextInfo(info);
            fitText(view);
        }
        for (app.editor.view.ComponentInfo info : database.loadComponents(templateId, "STICKER")) {
            showComponent(new ComponentView(this), info);
        }
        database.close();
    }

    /** Sizes the poster to its ratio inside the space it has, then draws its background. */
    public void fitPoster() {
        View area = (View) posterLayout.getParent();
        int[] size;
        try {
            String[] parts = ratio.split(":");
            size = app.anim.BitmapUtils.computeScaledSize(Float.parseFloat(parts[0]), Float.parseFloat(parts[1]), area.getWidth(), area.getHeight());
        } catch (RuntimeException e) {
            size = new int[]{area.getWidth(), area.getHeight()};
        }
        posterWidth = Math.max(1, size[0]);
        posterHeight = Math.max(1, size[1]);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) posterWidth, (int) posterHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        posterLayout.setLayoutParams(params);
        if (backgroundType.equals("Gradient") && gradientColors != null) {
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.valueOf(gradientOrientation), gradientColors);
            if (!gradientType.equals("LINEAR")) {
                drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                drawable.setGradientRadius(Math.min(posterWidth, posterHeight) * gradientRadius / 100f);
            }
            backgroundBitmap = BitmapUtil.createDrawableBitmap((int) posterWidth, (int) posterHeight, drawable);
        } else if (backgroundType.equals("Color")) {
            backgroundView.setBackgroundColor(colorValue);
        } else if (backgroundType.equals("Texture")) {
            applyTexture(this, getResources().getIdentifier(textureName, "drawable", getPackageName()));
        }
        if (backgroundBitmap != null) {
            backgroundView.setImageBitmap(backgroundBitmap);
            if (overlayScaleY == 0) {
                setBackgroundCrop(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), 0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
            }
        }
    }

    /** The part of the background picture shown, in the fields the renderer reads it from. */
    public void setBackgroundCrop(float width, float height, float x, float y, float cropWidth, float cropHeight) {
        overlayScaleY = width;
        overlayScaleX = height;
        overlayRotation = x;
        overlayAlpha = y;
        overlayTop = cropWidth;
        overlayLeft = cropHeight;
    }

    public void togglePanel(View panel) {
        boolean show = panel.getVisibility() != View.VISIBLE;
        editPanel.setVisibility(View.GONE);
        adjustPanel.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.GONE);
        panel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** A row of the named drawables; a tap on one goes to the listener. */
    public void showList(int id, String[] names, GridTouchListener.OnItemSelectListener listener) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new BackgroundAdapter(this, names));
        list.addOnItemTouchListener(new GridTouchListener(this, listener));
    }

    public void showAddTextDialog() {
        EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.add_text)
                .setView(input)
                .setPositiveButton(R.string.ok, (dialog, which) -> addText(input.getText().toString()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** A new text, selected, in the middle of the poster. */
    public TextStickerView addText(String text) {
        resetTextSelection();
        resetImageSelection();
        TextStickerView view = new TextStickerView(this);
        int width = (int) (posterWidth * 0.8f), height = Math.max(1, (int) (posterHeight / 4f));
        stickerContainer.addView(view, new RelativeLayout.LayoutParams(width, height));
        view.setTextListener(this);
        view.setX((posterWidth - width) / 2f);
        view.setY((posterHeight - height) / 2f);
        view.setText(text);
        fitText(view);
        view.setBorderVisibility(true);
        stickerView = view;
        stickerContainer.post(new StickerScrollTaskOne(this));
        return view;
    }

    /**
     * Shows a text as the saved poster draws it (PosterRenderer): at the size fitted to its box less
     * 5dp a side, in the middle of the box.
     */
    public void fitText(TextStickerView view) {
        int pad = PosterRenderer.dp(this, 5);
        int width = view.getLayoutParams().width - 2 * pad, height = view.getLayoutParams().height - 2 * pad;
        view.textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        view.textView.setPadding(pad, pad, pad, pad);
        view.textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                PosterRenderer.textSize(view.getTextInfo().text, width, height, new android.text.TextPaint(view.textView.getPaint()), 1f));
    }

    /** A sticker of the list, selected, in the middle of the poster: 140dp, at most the poster's height. */
    public ComponentView addSticker(String name) {
        resetTextSelection();
        resetImageSelection();
        app.editor.view.ComponentInfo info = new app.editor.view.ComponentInfo();
        info.width = info.height = Math.min((int) posterHeight, app.anim.BitmapUtils.dpToPx(this, 140));
        info.posX = (posterWidth - info.width) / 2f;
        info.posY = (posterHeight - info.height) / 2f;
        info.resId = name;
        info.colorType = "colored";
        info.alphaProg = 100;
        // Hues 1 to 5 leave the sticker's colours as they are (PosterRenderer).
        info.hue = 2;
        info.scaleProg = 10;
        info.xRotateProg = info.yRotateProg = 45;
        info.zRotateProg = 180;
        ComponentView view = new ComponentView(this);
        showComponent(view, info);
        view.setBorderVisibility(true);
        stickerView = view;
        stickerContainer.post(new StickerScrollTaskTwo(this));
        return view;
    }

    /** Puts a sticker on the poster, its picture 25dp inside its box with its shape kept, as the saved poster draws it. */
    public void showComponent(ComponentView view, app.editor.view.ComponentInfo info) {
        view.setComponentInfo(info);
        stickerContainer.addView(view, new RelativeLayout.LayoutParams(info.width, info.height));
        view.listener = this;
        int pad = PosterRenderer.dp(this, 25);
        view.contentView.setPadding(pad, pad, pad, pad);
        view.contentView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /** Shows the panel that edits the view now selected (a sticker has none: the texts' panel closes). */
    public void stickerScrollView(View view) {
        if (view instanceof TextStickerView && ((TextStickerView) view).getBorderVisibility()) {
            editPanel.setVisibility(View.VISIBLE);
            adjustPanel.setVisibility(View.GONE);
        } else if (view instanceof ComponentView) {
            editPanel.setVisibility(View.GONE); // no text is selected now
        }
    }

    /** A text or sticker touched on the poster is the one selected, the others left, and its panel opens. */
    @Override
    public void onTouchDown(View view) {
        resetTextSelection();
        resetImageSelection();
        stickerView = view;
        stickerContainer.post(view instanceof TextStickerView ? new StickerScrollTaskThree(this) : new StickerScrollTaskFour(this));
    }

    public void resetTextSelection() {
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
            View child = stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                ((TextStickerView) child).setBorderVisibility(false);
            }
        }
    }

    public void resetImageSelection() {
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
            View child = stickerContainer.getChildAt(i);
            if (child instanceof ComponentView) {
                ((ComponentView) child).setBorderVisibility(false);
            }
        }
    }

    /** The save dialog: the picture (a PNG in "Thumbnail Maker") or the template (THUMBNAILMAKER_DB). */
    public void showSaveDialog() {
        resetTextSelection();
        resetImageSelection();
        Dialog dialog = new Dialog(this, R.style.AlertDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.save_dialog);
        ((TextView) dialog.findViewById(R.id.txtapp)).setTypeface(titleTypeface);
        ((TextView) dialog.findViewById(R.id.txt)).setTypeface(textTypeface);
        Button template = dialog.findViewById(R.id.btn_template);
        template.setOnClickListener(new SaveErrorDialogClickListener(this, dialog));
        Button image = dialog.findViewById(R.id.btn_image);
        image.setOnClickListener(new SaveClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Applies a texture drawable as the poster's background, tiled as the saved poster draws it: the
     * tile's size (90 + 10 px) is kept in colorValue, which PosterRenderer reads for it.
     */
    public static void applyTexture(PosterActivity activity, int textureId) {
        if (textureId == 0) {
            return;
        }
        activity.backgroundType = "Texture";
        activity.backgroundValue = activity.fontName = activity.textureName;
        activity.colorValue = 90;
        activity.backgroundView.setImageBitmap(BitmapUtil.applyTiledShader(activity, activity.textureName,
                Bitmap.createBitmap((int) activity.posterWidth, (int) activity.posterHeight, Bitmap.Config.ARGB_8888), activity.colorValue));
    }

    /** Deletes the background copy written for a save. */
    public static void clearTempPath(PosterActivity activity, String path) {
        new File(path).delete();
        activity.tempBackgroundPath = null;
    }

    /** After the TEMPLATES row: the poster's texts and components under its id. */
    public static void onTemplateSaved(PosterActivity activity, long templateId, TemplateDatabase database) {
        for (int i = 0; i < activity.stickerContainer.getChildCount(); i++) {
            View child = activity.stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextInfo info = textInfoOf((TextStickerView) child, i);
                info.setTemplate_id(String.valueOf(templateId));
                database.insertText(info);
            } else if (child instanceof ComponentView) {
                ComponentInfo info = componentInfoOf((ComponentView) child, i);
                info.setTemplate_id(String.valueOf(templateId));
                database.insertSticker(info);
            }
        }
        activity.savedName = String.valueOf(templateId);
    }

    /** A text's stored form: whole pixels, its layer order and the fields the renderer reads. */
    public static TextInfo textInfoOf(TextStickerView view, int order) {
        TextInfo info = view.getTextInfoFrameList();
        info.setPos_x(String.valueOf((int) view.getX()));
        info.setPos_y(String.valueOf((int) view.getY()));
        info.setRotation(String.valueOf((int) view.getRotation()));
        info.setType("TEXT");
        info.setOrder(String.valueOf(order));
        info.setField_one("0");
        info.setField_two("");
        info.setField_three("");
        info.setField_four("");
        return info;
    }

    /** A component's stored form: where it stands, its layer order, type STICKER. */
    public static ComponentInfo componentInfoOf(ComponentView view, int order) {
        ComponentInfo info = view.getComponentInfo1();
        info.setPos_x(String.valueOf(view.getX()));
        info.setPos_y(String.valueOf(view.getY()));
        info.setType("STICKER");
        info.setOrder(String.valueOf(order));
        // TemplateDatabase.insertSticker stores the scale as a whole number.
        info.setScale_prog(String.valueOf(Math.round(view.scaleProg)));
        if (info.getField_two() == null) {
            info.setField_two("");
        }
        if (info.getField_three() == null) {
            info.setField_three("");
        }
        return info;
    }

    public static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
