/*
 * Lets the user pick a crop area or aspect ratio for the bitmap held in the static currentBitmap
 * field, then either opens one of several editors or returns the crop as a result. onCreate reads
 * the intent extras; selectedBy "1" sends the crop to an editor chosen by the "type" extra, and
 * any other value returns the crop to the caller. Every path hands data on through the static
 * fields: the done handler stores the crop rectangle, the pre-crop size and the cropped bitmap in
 * them before leaving. For the "Color" and "Texture" profiles the source image is generated here,
 * a solid color or a tiled texture sized to the chosen ratio, and the crop always covers the whole
 * of it. The ratio panel in imageContainer is shown or hidden by animation, and applyRatio is the
 * single place where a chosen ratio is applied to the crop view and the generated background.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.anim.BitmapUtils;
import app.db.BitmapUtil;

import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.obbelio.app.customeditor.thumbnailmaker.crop.CropImageView;

public class CropActivity extends AppCompatActivity {
    /**
     * Must be set before this activity starts, since onCreate toasts and finishes when it is null.
     * The done handler replaces it with the cropped bitmap, and onBackPressed recycles it and
     * clears it.
     */
    public static Bitmap currentBitmap;
    /**
     * The bitmap's width and height before cropping, recorded by the done handler just before
     * currentBitmap is replaced.
     */
    public static float originalHeight;
    public static float originalWidth;
    /**
     * The crop rectangle saved by the done handler: the crop view's actual-crop values, or for
     * Color and Texture the whole bitmap at origin 0,0.
     */
    public static float cropWidth;
    public static float cropX;
    public static float cropY;
    public static float cropHeight;
    /**
     * Set only on the path where selectedBy is not "1", from ratio, resizeWidth and resizeHeight
     * at the moment done is pressed.
     */
    public static String finalRatio = "";
    public static int finalHeight;
    public static int finalWidth;
    public TextView otherSizeButton;
    public String profile;
    /**
     * The display size in pixels, with screenHeight reduced by 56 dp in onCreate; both are the
     * bounds passed to computeScaledSize for generated backgrounds.
     */
    public float screenHeight;
    public float screenWidth;
    public String selectedBy;
    public Typeface regularTypeface;
    public TextView sizeText;
    public Animation hideAnimation;
    public Animation showAnimation;
    public String backgroundName;
    public CropImageView cropImageView;
    public TextView headerText;
    /**
     * A color string without its leading '#', which is prepended before Color.parseColor.
     */
    public String hex;
    /**
     * The ratio panel; it takes all touches and is shown or hidden with the slide animations.
     */
    public RelativeLayout imageContainer;
    /**
     * Gradient settings read only when selectedBy is "1" and value is "image"; they are passed
     * unchanged to whichever editor is opened.
     */
    public int[] colorArray = null;
    /**
     * Set once any ratio is active; onBackPressed then hides a visible panel instead of leaving
     * the screen.
     */
    public boolean ratioSelected = false;
    public GradientDrawable.Orientation orientation = null;
    public int gradientRadius = 0;
    /**
     * Either "w:h" with integer parts or "" for a free crop; it keeps the "1:1" default unless the
     * intent or applyRatio changes it.
     */
    public String ratio = "1:1";
    /**
     * A requested output size in pixels; 0 means no size was given, and applyRatio resets both to
     * 0.
     */
    public int resizeHeight = 0;
    public int resizeWidth = 0;
    public String gradientType = "";

    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cropbg);
        RelativeLayout ll_header = (RelativeLayout) findViewById(R.id.header);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rel);
        this.cropImageView = (CropImageView) findViewById(R.id.cropimage);
        this.headerText = (TextView) findViewById(R.id.headertext);
        this.sizeText = (TextView) findViewById(R.id.txtSize);
        this.imageContainer = (RelativeLayout) findViewById(R.id.image_container);
        this.otherSizeButton = (TextView) findViewById(R.id.othersizebtn);

        this.showAnimation = BitmapUtil.loadSlideUpAnimation(this);
        this.hideAnimation = BitmapUtil.loadSlideDownAnimation(this);
        this.regularTypeface = BitmapUtil.loadRobotoRegularTypeface(this);
        Typeface headerTypeface = BitmapUtil.loadRobotoTypeface(this);

        this.headerText.setTypeface(headerTypeface);
        this.sizeText.setTypeface(this.regularTypeface);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = (float) displayMetrics.heightPixels;
        this.screenWidth = (float) displayMetrics.widthPixels;
        // The height used for sizing is the display height less 56 dp.
        this.screenHeight -= (float) BitmapUtils.dpToPx(this, 56);
        // The launching intent must carry extras with "selectedBy"; "1" selects the editor path
        // and any other value selects the result path.
        this.selectedBy = getIntent().getExtras().getString("selectedBy");
        if (this.selectedBy.equals("1")) {
            if (getIntent().getExtras().getString("value").equals("image")) {
                this.colorArray = getIntent().getExtras().getIntArray("colorArr");
                this.gradientType = getIntent().getExtras().getString("typeGradient");
                // The orientation arrives as a serialized enum and is read with a plain get and a
                // cast.
                this.orientation = (GradientDrawable.Orientation) getIntent().getExtras().get("orintation");
                this.gradientRadius = getIntent().getExtras().getInt("prog_radious");
            }
            // Both branches read backgroundName, profile and hex; the result path also reads a
            // ratio and a pixel size, while the editor path keeps the "1:1" default.
            this.backgroundName = getIntent().getExtras().getString("backgroundName");
            this.profile = getIntent().getExtras().getString("profile");
            this.hex = getIntent().getExtras().getString("hex");
        } else {
            this.ratio = getIntent().getExtras().getString("ratio");
            this.resizeWidth = getIntent().getExtras().getInt("reSizeFinalWidth");
            this.resizeHeight = getIntent().getExtras().getInt("reSizeFinalHeight");
            this.backgroundName = getIntent().getExtras().getString("backgroundName");
            this.profile = getIntent().getExtras().getString("profile");
            this.hex = getIntent().getExtras().getString("hex");
            Log.d("ProfileName", "" + this.profile);
        }
        // finish only schedules closing, so the rest of onCreate still runs when there is no
        // bitmap.
        if (currentBitmap == null) {
            Toast.makeText(this, getResources().getString(R.string.error_pic), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            this.cropImageView.setImageBitmap(currentBitmap);
        }
        // The header back button finishes directly, without the panel handling or bitmap recycling
        // of onBackPressed.
        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropActivity.this.finish();
            }
        });
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast;
                // currentBitmap can be cleared by another screen meanwhile, so it is checked again
                // at tap time.
                if (CropActivity.currentBitmap == null) {
                    toast = Toast.makeText(CropActivity.this, CropActivity.this.getResources().getString(R.string.error_pic), Toast.LENGTH_SHORT);
                } else if (CropActivity.this.selectedBy.equals("1")) {
                    Intent svIntent;
                    // Generated Color and Texture images are used whole: for a 1080x1080 color
                    // bitmap the saved rectangle is 0,0 with size 1080x1080, whatever the overlay
                    // shows.
                    if (CropActivity.this.profile.equals("Color") || CropActivity.this.profile.equals("Texture")) {
                        Log.d("ProfileName1", "" + CropActivity.this.profile);
                        CropActivity.cropWidth = (float) CropActivity.currentBitmap.getWidth();
                        CropActivity.cropHeight = (float) CropActivity.currentBitmap.getHeight();
                        CropActivity.cropX = 0.0f;
                        CropActivity.cropY = 0.0f;
                    } else {
                        Log.d("ProfileName2", "" + CropActivity.this.profile);
                        CropActivity.cropWidth = CropActivity.this.cropImageView.getActualCropWidth();
                        CropActivity.cropHeight = CropActivity.this.cropImageView.getActualCropHeight();
                        CropActivity.cropX = CropActivity.this.cropImageView.getActualCropX();
                        CropActivity.cropY = CropActivity.this.cropImageView.getActualCropY();
                    }
                    // The original size must be recorded before the next step, which replaces
                    // currentBitmap with the smaller cropped image.
                    CropActivity.originalWidth = (float) CropActivity.currentBitmap.getWidth();
                    CropActivity.originalHeight = (float) CropActivity.currentBitmap.getHeight();
                    try {
                        // The cropped bitmap replaces the shared one, so the next screen reads the
                        // crop rather than the source.
                        CropActivity.currentBitmap = CropActivity.this.cropImageView.getCroppedImage();
                        if (CropActivity.this.getIntent().getExtras().getString("type") == null) {
                            // The thumbnail maker's SelectImageActivity sends none: its size buttons
                            // open the poster editor with the crop these fields hold.
                        } else if (CropActivity.this.getIntent().getExtras().getString("type").equals("custom")) {
                            // Each destination gets the same set of extras; only the target
                            // activity differs between the "type" branches.
                            svIntent = new Intent(CropActivity.this, ChooseEditorFrameActivityNew.class);
                            svIntent.putExtra("profile", CropActivity.this.profile);
                            svIntent.putExtra("backgroundName", CropActivity.this.backgroundName);
                            svIntent.putExtra("ratio", CropActivity.this.ratio);
                            svIntent.putExtra("reSizeFinalWidth", CropActivity.this.resizeWidth);
                            svIntent.putExtra("reSizeFinalHeight", CropActivity.this.resizeHeight);
                            svIntent.putExtra("loadUserFrame", true);
                            svIntent.putExtra("hex", CropActivity.this.hex);
                            svIntent.putExtra("typeGradient", CropActivity.this.gradientType);
                            svIntent.putExtra("colorArr", CropActivity.this.colorArray);
                            svIntent.putExtra("orintation", CropActivity.this.orientation);
                            svIntent.putExtra("prog_radious", CropActivity.this.gradientRadius);
                            CropActivity.this.startActivity(svIntent);
                        } else if (CropActivity.this.getIntent().getExtras().getString("type").equals("video")) {
                            svIntent = new Intent(CropActivity.this, CustomChooseVideoFrameActivity.class);
                            svIntent.putExtra("profile", CropActivity.this.profile);
                            svIntent.putExtra("backgroundName", CropActivity.this.backgroundName);
                            svIntent.putExtra("ratio", CropActivity.this.ratio);
                            svIntent.putExtra("reSizeFinalWidth", CropActivity.this.resizeWidth);
                            svIntent.putExtra("reSizeFinalHeight", CropActivity.this.resizeHeight);
                            svIntent.putExtra("loadUserFrame", true);
                            svIntent.putExtra("hex", CropActivity.this.hex);
                            svIntent.putExtra("typeGradient", CropActivity.this.gradientType);
                            svIntent.putExtra("colorArr", CropActivity.this.colorArray);
                            svIntent.putExtra("orintation", CropActivity.this.orientation);
                            svIntent.putExtra("prog_radious", CropActivity.this.gradientRadius);
                            CropActivity.this.startActivity(svIntent);
                        } else if (CropActivity.this.getIntent().getExtras().getString("type").equals("customvideo")) {
                            svIntent = new Intent(CropActivity.this, Custom_VidAct2_Editor.class);
                            svIntent.putExtra("profile", CropActivity.this.profile);
                            svIntent.putExtra("backgroundName", CropActivity.this.backgroundName);
                            svIntent.putExtra("ratio", CropActivity.this.ratio);
                            svIntent.putExtra("reSizeFinalWidth", CropActivity.this.resizeWidth);
                            svIntent.putExtra("reSizeFinalHeight", CropActivity.this.resizeHeight);
                            svIntent.putExtra("loadUserFrame", true);
                            svIntent.putExtra("hex", CropActivity.this.hex);
                            svIntent.putExtra("typeGradient", CropActivity.this.gradientType);
                            svIntent.putExtra("colorArr", CropActivity.this.colorArray);
                            svIntent.putExtra("orintation", CropActivity.this.orientation);
                            svIntent.putExtra("prog_radious", CropActivity.this.gradientRadius);
                            CropActivity.this.startActivity(svIntent);
                        } else if (CropActivity.this.getIntent().getExtras().getString("type").equals("greetings")) {
                            svIntent = new Intent(CropActivity.this, CustomPhotoFrameEditorActivity.class);
                            svIntent.putExtra("profile", CropActivity.this.profile);
                            svIntent.putExtra("backgroundName", CropActivity.this.backgroundName);
                            svIntent.putExtra("ratio", CropActivity.this.ratio);
                            svIntent.putExtra("reSizeFinalWidth", CropActivity.this.resizeWidth);
                            svIntent.putExtra("reSizeFinalHeight", CropActivity.this.resizeHeight);
                            svIntent.putExtra("loadUserFrame", true);
                            svIntent.putExtra("hex", CropActivity.this.hex);
                            svIntent.putExtra("typeGradient", CropActivity.this.gradientType);
                            svIntent.putExtra("colorArr", CropActivity.this.colorArray);
                            svIntent.putExtra("orintation", CropActivity.this.orientation);
                            svIntent.putExtra("prog_radious", CropActivity.this.gradientRadius);
                            CropActivity.this.startActivity(svIntent);
                        } else if (CropActivity.this.getIntent().getExtras().getString("type").equals("greetingsnew")) {
                            svIntent = new Intent(CropActivity.this, CustomPhotoFrameEditorActivityNew.class);
                            svIntent.putExtra("profile", CropActivity.this.profile);
                            svIntent.putExtra("backgroundName", CropActivity.this.backgroundName);
                            svIntent.putExtra("ratio", CropActivity.this.ratio);
                            svIntent.putExtra("reSizeFinalWidth", CropActivity.this.resizeWidth);
                            svIntent.putExtra("reSizeFinalHeight", CropActivity.this.resizeHeight);
                            svIntent.putExtra("loadUserFrame", true);
                            svIntent.putExtra("hex", CropActivity.this.hex);
                            svIntent.putExtra("typeGradient", CropActivity.this.gradientType);
                            svIntent.putExtra("colorArr", CropActivity.this.colorArray);
                            svIntent.putExtra("orintation", CropActivity.this.orientation);
                            svIntent.putExtra("prog_radious", CropActivity.this.gradientRadius);
                            CropActivity.this.startActivity(svIntent);
                        } else {
                            // Any "type" value not matched above opens the frame-photo chooser.
                            svIntent = new Intent(CropActivity.this, CustomChooseFramePhotoActivity.class);
                            svIntent.putExtra("profile", CropActivity.this.profile);
                            svIntent.putExtra("backgroundName", CropActivity.this.backgroundName);
                            svIntent.putExtra("ratio", CropActivity.this.ratio);
                            svIntent.putExtra("reSizeFinalWidth", CropActivity.this.resizeWidth);
                            svIntent.putExtra("reSizeFinalHeight", CropActivity.this.resizeHeight);
                            svIntent.putExtra("loadUserFrame", true);
                            svIntent.putExtra("hex", CropActivity.this.hex);
                            svIntent.putExtra("typeGradient", CropActivity.this.gradientType);
                            svIntent.putExtra("colorArr", CropActivity.this.colorArray);
                            svIntent.putExtra("orintation", CropActivity.this.orientation);
                            svIntent.putExtra("prog_radious", CropActivity.this.gradientRadius);
                            CropActivity.this.startActivity(svIntent);
                        }
                        // Reached after every "type" branch, including the null one, so this
                        // screen always closes once the crop succeeds.
                        CropActivity.this.finish();
                        return;
                    } catch (Error e) {
                        e.printStackTrace();
                        toast = Toast.makeText(CropActivity.this, CropActivity.this.getResources().getString(R.string.picUpImg), Toast.LENGTH_SHORT);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        toast = Toast.makeText(CropActivity.this, CropActivity.this.getResources().getString(R.string.picUpImg), Toast.LENGTH_SHORT);
                    }
                } else {
                    // The result path also publishes the chosen ratio and pixel size through
                    // static fields, since they are not put in the result bundle.
                    CropActivity.finalRatio = CropActivity.this.ratio;
                    CropActivity.finalWidth = CropActivity.this.resizeWidth;
                    CropActivity.finalHeight = CropActivity.this.resizeHeight;
                    if (CropActivity.this.profile.equals("Color") || CropActivity.this.profile.equals("Texture")) {
                        CropActivity.cropWidth = (float) CropActivity.currentBitmap.getWidth();
                        CropActivity.cropHeight = (float) CropActivity.currentBitmap.getHeight();
                        CropActivity.cropX = 0.0f;
                        CropActivity.cropY = 0.0f;
                    } else {
                        CropActivity.cropWidth = CropActivity.this.cropImageView.getActualCropWidth();
                        CropActivity.cropHeight = CropActivity.this.cropImageView.getActualCropHeight();
                        CropActivity.cropX = CropActivity.this.cropImageView.getActualCropX();
                        CropActivity.cropY = CropActivity.this.cropImageView.getActualCropY();
                    }
                    CropActivity.originalWidth = (float) CropActivity.currentBitmap.getWidth();
                    CropActivity.originalHeight = (float) CropActivity.currentBitmap.getHeight();
                    try {
                        CropActivity.currentBitmap = CropActivity.this.cropImageView.getCroppedImage();
                        // The result bundle carries the color under the key "color", while the
                        // intents on the editor path use "hex".
                        Bundle b = new Bundle();
                        b.putString("profile", CropActivity.this.profile);
                        b.putString("backgroundName", CropActivity.this.backgroundName);
                        b.putString("color", CropActivity.this.hex);
                        b.putString("typeGradient", CropActivity.this.gradientType);
                        b.putInt("prog_radious", CropActivity.this.gradientRadius);
                        Intent i = new Intent();
                        i.putExtras(b);
                        // RESULT_OK with these extras goes back to the activity that started this
                        // one for a result.
                        CropActivity.this.setResult(RESULT_OK, i);
                        CropActivity.this.finish();
                        Log.d("FinishCrop", "FinishCrop");
                        return;
                    } catch (Exception e22) {
                        e22.printStackTrace();
                        toast = Toast.makeText(CropActivity.this, CropActivity.this.getResources().getString(R.string.picUpImg), Toast.LENGTH_SHORT);
                    }
                }
                // Reached only after a failure; the matching toast is shown and the screen closes
                // without a result.
                toast.show();
                CropActivity.this.finish();
            }
        });
        // The panel consumes every touch, so taps on it never reach the crop view beneath.
        this.imageContainer.setOnTouchListener(new ConsumeTouchListener());
        if (this.selectedBy.equals("1")) {
            // Posting runs the show animation after the first layout pass, when the panel has its
            // size.
            this.imageContainer.post(new Runnable() {
                @Override
                public void run() {
                    CropActivity.this.imageContainer.startAnimation(CropActivity.this.showAnimation);
                    CropActivity.this.imageContainer.setVisibility(View.VISIBLE);
                }
            });
        } else {
            this.ratioSelected = true;
            // An empty ratio means free crop with nothing chosen yet, so the panel opens for the
            // user to choose.
            if (this.ratio.equals("")) {
                this.imageContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        CropActivity.this.imageContainer.startAnimation(CropActivity.this.showAnimation);
                        CropActivity.this.imageContainer.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                try {
                    // A ratio such as "4:5" becomes a fixed 4 to 5 crop frame; a non-numeric part
                    // throws NumberFormatException, which is caught, leaving the crop free.
                    String[] ratio = this.ratio.split(":");
                    int left = Integer.parseInt(ratio[0]);
                    int right = Integer.parseInt(ratio[1]);
                    // With a pixel size of 1080x1350 the label reads size - 1080*1350; with no
                    // size it shows the ratio.
                    if (this.resizeWidth != 0) {
                        this.sizeText.setText(getResources().getString(R.string.size) + " - " + this.resizeWidth + "*" + this.resizeHeight);
                    } else {
                        this.sizeText.setText(getResources().getString(R.string.ratio) + " - " + this.ratio);
                    }
                    this.cropImageView.setFixedAspectRatio(true);
                    this.cropImageView.setAspectRatio(left, right);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // The ratio panel's choices, each tagged "freeStyle" or "w:h" as applyRatio takes it.
        android.view.ViewGroup ratios = findViewById(R.id.ratio_list);
        for (int i = 0; i < ratios.getChildCount(); i++) {
            ratios.getChildAt(i).setOnClickListener(v -> applyRatio((String) v.getTag()));
        }
        // The other-size button only reopens the ratio panel; the choice itself is made through
        // applyRatio.
        this.otherSizeButton.setTypeface(this.regularTypeface);
        this.otherSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropActivity.this.imageContainer.startAnimation(CropActivity.this.showAnimation);
                CropActivity.this.imageContainer.setVisibility(View.VISIBLE);
            }
        });
        // For generated backgrounds the overlay is turned off, because the crop always covers the
        // whole image.
        if (this.profile.equals("Color") || this.profile.equals("Texture")) {
            this.cropImageView.cropOverlayView.setCropOverlayEnabled(false);
            String[] okSplit = this.ratio.split(":");
            // This branch runs when there is no ratio or a pixel size was given; a ratio alone
            // goes straight to applyRatio.
            if (this.ratio.equals("") || this.resizeWidth != 0 || this.resizeHeight != 0) {
                // With a missing dimension, an empty ratio, which splits into one part, falls back
                // to 1:1; a full "w:h" ratio with only one dimension leaves the view as it is.
                if (this.resizeWidth == 0 || this.resizeHeight == 0) {
                    if (okSplit.length == 1) {
                        this.ratio = "1:1";
                        applyRatio("1:1");
                        return;
                    }
                    return;
                }
                // Reduce the requested pixel size to its simplest aspect ratio
                okSplit = (this.resizeWidth + ":" + this.resizeHeight).split(":");
                int dd = Integer.parseInt(okSplit[0]);
                int mm = Integer.parseInt(okSplit[1]);
                // Example: 1920x1080 gives a gcd of 120, so ratio becomes "16:9" while the label
                // still shows the pixel size.
                int res = gcd(dd, mm);
                this.ratio = (dd / res) + ":" + (mm / res);
                this.resizeWidth = dd;
                this.resizeHeight = mm;
                this.sizeText.setText(getResources().getString(R.string.size) + " - " + dd + "*" + mm);
                this.ratioSelected = true;
                this.cropImageView.setFixedAspectRatio(true);
                // The parse of each quotient's own text yields that same integer, so the frame is
                // fixed to the reduced ratio.
                this.cropImageView.setAspectRatio(Integer.parseInt((dd / res) + ""), Integer.parseInt((mm / res) + ""));
                this.imageContainer.startAnimation(this.hideAnimation);
                this.imageContainer.setVisibility(View.GONE);
                if (this.profile.equals("Color") || this.profile.equals("Texture")) {
                    Bitmap outBitmap = null;
                    if (this.profile.equals("Color")) {
                        // A color background is scaled into the screen bounds for the requested
                        // proportions and filled with the hex color.
                        int[] dims = BitmapUtils.computeScaledSize(dd, mm, this.screenWidth, this.screenHeight);
                        outBitmap = Bitmap.createBitmap(dims[0], dims[1], Bitmap.Config.ARGB_8888);
                        outBitmap.eraseColor(Color.parseColor("#" + this.hex));
                    } else if (this.profile.equals("Texture")) {
                        float f = this.screenWidth;
                        int[] dims = BitmapUtils.computeScaledSize(dd, mm, f, this.screenHeight);
                        // The texture tile size is 70% of screen width, truncated, then halved and
                        // truncated: a 1080-pixel width gives 756 and then 378.
                        int mediumSquareImageSize = (int) ((int) (f * 0.7) * 0.5);
                        outBitmap = Bitmap.createBitmap(dims[0], dims[1], Bitmap.Config.ARGB_8888);
                        outBitmap = BitmapUtil.applyTiledShader(this, this.backgroundName, outBitmap, mediumSquareImageSize);
                    }
                    // The generated bitmap becomes the shared source, so the crop and the next
                    // screen use it.
                    currentBitmap = outBitmap;
                    this.cropImageView.setImageBitmap(outBitmap);
                }
            } else {
                // A ratio without a pixel size is applied through applyRatio, which also clears
                // the pixel size and rebuilds the background.
                applyRatio(this.ratio);
            }
        }
    }

    /**
     * Applies a panel choice or a stored ratio: "freeStyle" frees the crop frame, and "w:h" fixes
     * it and, for generated profiles, rebuilds the background. Either way it marks a ratio as
     * chosen and hides the panel.
     */
    public final void applyRatio(String ratio) {
        // A ratio choice replaces any pixel size, so the label and later result no longer carry
        // one.
        this.resizeWidth = 0;
        this.resizeHeight = 0;
        if (ratio.equals("freeStyle")) {
            // A free crop is stored as the empty ratio, the same value onCreate treats as "nothing
            // chosen".
            this.ratio = "";
            this.cropImageView.setFixedAspectRatio(false);
            this.sizeText.setText(getResources().getString(R.string.freeStyle));
        } else {
            // The value must be two integers joined by ':'; "3:4" fixes the frame to 3 wide by 4
            // high.
            String[] ss = ratio.split(":");
            this.ratio = ratio;
            this.cropImageView.setFixedAspectRatio(true);
            this.cropImageView.setAspectRatio(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]));
            this.sizeText.setText(getResources().getString(R.string.ratio) + " - " + ratio);
            if (this.profile.equals("Color") || this.profile.equals("Texture")) {
                Bitmap tempBitmap;
                if (this.profile.equals("Color")) {
                    // A color background is a fixed 1080x1080 square whatever the ratio, since a
                    // single color looks the same at any crop.
                    tempBitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
                    tempBitmap.eraseColor(Color.parseColor("#" + this.hex));
                    currentBitmap = tempBitmap;
                    this.cropImageView.setImageBitmap(tempBitmap);
                } else if (this.profile.equals("Texture")) {
                    int mediumSquareImageSize = (int) ((int) (this.screenWidth * 0.7) * 0.5);
                    // A texture background is sized to the ratio within the screen bounds, so a
                    // "16:9" choice gives a wide tiled bitmap.
                    int[] dims = BitmapUtils.computeScaledSize(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]), this.screenWidth, this.screenHeight);
                    tempBitmap = BitmapUtil.applyTiledShader(this, this.backgroundName, Bitmap.createBitmap(dims[0], dims[1], Bitmap.Config.ARGB_8888), mediumSquareImageSize);
                    // The new bitmap replaces the shared one without the old one being recycled
                    // here.
                    currentBitmap = tempBitmap;
                    this.cropImageView.setImageBitmap(tempBitmap);
                }
            }
        }
        this.ratioSelected = true;
        this.imageContainer.startAnimation(this.hideAnimation);
        this.imageContainer.setVisibility(View.GONE);
    }

    /**
     * Euclid's algorithm by recursion: gcd(1920, 1080) goes through (1080, 840), (840, 240), (240,
     * 120) and (120, 0), giving 120. The caller in onCreate passes only nonzero sizes, so the
     * divisions there do not divide by zero.
     */
    public static int gcd(int a, int b) {
        return b != 0 ? gcd(b, a % b) : a;
    }

    /**
     * No request is started for a result here, so this only delegates.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    }

    @Override
    public final void onBackPressed() {
        // A visibility of 0 is View.VISIBLE; once a ratio is active, back first closes the panel
        // and keeps the screen open.
        if (this.imageContainer.getVisibility() == 0 && this.ratioSelected) {
            this.imageContainer.startAnimation(this.hideAnimation);
            this.imageContainer.setVisibility(View.GONE);
            return;
        } else if (currentBitmap != null) {
            // Leaving by back recycles the shared source bitmap and clears the field, so a later
            // start needs a new bitmap.
            currentBitmap.recycle();
            currentBitmap = null;
        }
        super.onBackPressed();
    }

    /**
     * Drops the view's bitmap and references to views and resources; currentBitmap is left as it
     * is, so a bitmap stored by the done handler stays in the static field after this activity is
     * gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.cropImageView != null) {
            this.cropImageView.setImageBitmap(null);
            this.cropImageView = null;
        }
        this.headerText = null;
        this.regularTypeface = null;
        this.showAnimation = null;
        this.hideAnimation = null;
    }

    /**
     * The reset layout params replace any size given to the crop view earlier, each time the
     * screen comes back to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The crop view fills its parent again on each resume.
        if (this.cropImageView != null) {
            this.cropImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
