/*
 * Shows a bitmap taken from a static field of the screen that launched it in a CropImageView, lets
 * the user crop it freely or at a fixed ratio, and hands the crop back through the static
 * resultBitmap. onCreate binds the views first. It then reads the "value", "type" and "isVisible"
 * extras to pick which caller's bitmap to load, and in some cases which ratio pair to load from
 * that caller. If no bitmap is found, it shows a toast and finishes. Otherwise the done and next
 * controls replace resultBitmap with the cropped image and finish with RESULT_OK, while the ratio
 * buttons only reconfigure the crop view.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewLogo;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.obbelio.app.customeditor.thumbnailmaker.crop.CropImageView;

import app.db.BitmapUtil;

public class CropActivityTwoNew extends AppCompatActivity {
    /**
     * Static, so it outlives this activity instance and is shared with any screen that reads it.
     * It first holds the source bitmap and, after a successful crop, the cropped one. A later
     * launch overwrites it, and a launch that matches no branch below keeps whatever it already
     * held.
     */
    public static Bitmap resultBitmap;
    /**
     * Fixed-ratio buttons, each set up by a click handler below with an X,Y pair, for example
     * ratio1Button 1:2, ratio10Button 5:3 and ratio15Button 16:9. The numbers in the names are
     * positions, not the ratios themselves.
     */
    public Button ratio10Button;
    public Button ratio11Button;
    public Button ratio12Button;
    public Button ratio13Button;
    public Button ratio14Button;
    public Button ratio15Button;
    public Button ratio2Button;
    public Button ratio3Button;
    public Button ratio4Button;
    public Button ratio5Button;
    public Button ratio6Button;
    public Button ratio7Button;
    public Button ratio8Button;
    public Button ratio9Button;
    public Button squareButton;
    /**
     * Regular Roboto face from BitmapUtil, applied only to the custom and square buttons; the
     * header text gets a separate face.
     */
    public Typeface typeface;
    /**
     * Played once on the footer during onCreate.
     */
    public Animation slideUpAnimation;
    public CropImageView cropImageView;
    /**
     * Unlocks the crop box from any fixed ratio.
     */
    public Button customRatioButton;
    /**
     * Has the same handler as nextTextView, so either control completes the crop.
     */
    public Button doneButton;
    public RelativeLayout footerLayout;
    public TextView headerText;
    public Button ratio1Button;

    public TextView nextTextView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // It has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // It is passed as both value and mask, so only that flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before the findViewById calls below, or they find no views and return null.
        setContentView(R.layout.activity_crop_new_logo);
        RelativeLayout relativeLayout = findViewById(R.id.header);
        RelativeLayout relativeLayout2 = findViewById(R.id.rel);
        this.footerLayout = findViewById(R.id.footer);
        // The footer is made visible again below, right before its slide-up
        // animation starts.
        this.footerLayout.setVisibility(View.INVISIBLE);
        this.cropImageView = findViewById(R.id.cropimage);
        this.doneButton = findViewById(R.id.done);
        this.nextTextView = findViewById(R.id.btnNext);
        this.customRatioButton = findViewById(R.id.cutom);
        this.squareButton = findViewById(R.id.square);
        this.ratio1Button = findViewById(R.id.ratio1);
        this.ratio2Button = findViewById(R.id.ratio2);
        this.ratio3Button = findViewById(R.id.ratio3);
        this.ratio4Button = findViewById(R.id.ratio4);
        this.ratio5Button = findViewById(R.id.ratio5);
        this.ratio6Button = findViewById(R.id.ratio6);
        this.ratio7Button = findViewById(R.id.ratio7);
        this.ratio8Button = findViewById(R.id.ratio8);
        this.ratio9Button = findViewById(R.id.ratio9);
        this.ratio10Button = findViewById(R.id.ratio10);
        this.ratio11Button = findViewById(R.id.ratio11);
        this.ratio12Button = findViewById(R.id.ratio12);
        this.ratio13Button = findViewById(R.id.ratio13);
        this.ratio14Button = findViewById(R.id.ratio14);
        this.ratio15Button = findViewById(R.id.ratio15);
        this.headerText = findViewById(R.id.headertext);
        this.slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);

        // The footer becomes visible before its animation starts so that the slide can be seen.
        // Branches further down may set it to GONE, which hides it even though the animation has
        // already begun.
        this.footerLayout.setVisibility(View.VISIBLE);
        this.footerLayout.startAnimation(this.slideUpAnimation);
        this.typeface = BitmapUtil.loadRobotoRegularTypeface(this);
        Typeface loadRobotoTypeface = BitmapUtil.loadRobotoTypeface(this);
        this.headerText.setTypeface(loadRobotoTypeface);
        this.customRatioButton.setTypeface(this.typeface);
        this.squareButton.setTypeface(this.typeface);
        // Pick the bitmap to crop (and the crop ratio) from the screen named by the "value" and "type" extras
        if (!getIntent().getExtras().getString("value").equals("image")) {
            if (getIntent().getExtras().getString("value").equals("sticker")) {
                // The null check on "type" comes first so that the later equals calls on "type"
                // cannot throw. A null type takes the photo-frame selection and sets no ratio.
                if (getIntent().getExtras().getString("type") == null) {
                    Bitmap unusedBitmap = CustomChooseFramePhotoActivity.extraBitmap;
                    resultBitmap = CustomChooseFramePhotoActivity.selectedBitmap;
                } else if (getIntent().getExtras().getString("type").equals("custom")) {
                    resultBitmap = ChooseEditorFrameActivityNew.selectedBitmap;
                } else if (getIntent().getExtras().getString("type").equals("video")) {
                    resultBitmap = CustomChooseVideoFrameActivity.selectedBitmap;
                } else if (getIntent().getExtras().getString("type").equals("greetings")) {
                    // Both greetings paths load the same bitmap and the same ratio pair. isVisible
                    // (false when absent) only decides whether the footer is GONE or VISIBLE.
                    if (getIntent().getExtras().getBoolean("isVisible", false)) {
                        resultBitmap = CustomPhotoFrameEditorActivity.overlayBitmap;
                        this.cropImageView.setFixedAspectRatio(true);
                        // The width and height of the locked ratio come from two static fields of
                        // CustomPhotoFrameEditorActivity, so that screen must have set them before
                        // launching this one.
                        this.cropImageView.setAspectRatio(CustomPhotoFrameEditorActivity.scaleWidth, CustomPhotoFrameEditorActivity.defaultIndex);
                        this.footerLayout.setVisibility(View.GONE);
                    } else {
                        resultBitmap = CustomPhotoFrameEditorActivity.overlayBitmap;
                        this.cropImageView.setFixedAspectRatio(true);
                        this.cropImageView.setAspectRatio(CustomPhotoFrameEditorActivity.scaleWidth, CustomPhotoFrameEditorActivity.defaultIndex);
                        this.footerLayout.setVisibility(View.VISIBLE);
                    }
                } else if (getIntent().getExtras().getString("type").equals("greetingsnew")) {
                    if (getIntent().getExtras().getBoolean("isVisible", false)) {
                        resultBitmap = CustomPhotoFrameEditorActivityNew.cropBitmap;
                        this.cropImageView.setFixedAspectRatio(true);
                        Bitmap unusedBitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                        // The X value comes from CustomPhotoFrameEditorActivityNew.aspectRatioX,
                        // and the Y value from CustomPhotoFrameEditorActivity.defaultIndex.
                        this.cropImageView.setAspectRatio(CustomPhotoFrameEditorActivityNew.aspectRatioX, CustomPhotoFrameEditorActivity.defaultIndex);
                        this.footerLayout.setVisibility(View.GONE);
                    } else {
                        resultBitmap = CustomPhotoFrameEditorActivityNew.cropBitmap;
                        this.cropImageView.setFixedAspectRatio(true);
                        Bitmap unusedBitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                        this.cropImageView.setAspectRatio(CustomPhotoFrameEditorActivityNew.aspectRatioX, CustomPhotoFrameEditorActivity.defaultIndex);
                        this.footerLayout.setVisibility(View.VISIBLE);
                    }
                } else if (getIntent().getExtras().getString("type").equals("customvideo")) {
                    resultBitmap = Custom_VidAct2_Editor.selectedBitmap;
                } else if (getIntent().getExtras().getBoolean("isVisible", false)) {
                    this.cropImageView.setFixedAspectRatio(true);
                    this.cropImageView.setAspectRatio(CustomChooseFramePhotoActivity.aspectRatioX, CustomChooseFramePhotoActivity.aspectRatioY);
                    resultBitmap = CustomChooseFramePhotoActivity.selectedBitmap;
                    this.footerLayout.setVisibility(View.GONE);
                } else {
                    this.cropImageView.setFixedAspectRatio(true);
                    this.cropImageView.setAspectRatio(CustomChooseFramePhotoActivity.aspectRatioX, CustomChooseFramePhotoActivity.aspectRatioY);
                    resultBitmap = CustomChooseFramePhotoActivity.selectedBitmap;
                    this.footerLayout.setVisibility(View.VISIBLE);
                }
            } else if (!getIntent().getExtras().getString("value").equals("stickernew")) {
                if (getIntent().getExtras().getString("value").equals("user_image")) {
                    getIntent().getExtras().getString("position");
                    getIntent().getExtras().getString("profile");
                    resultBitmap = SelectImageTwoActivity.previewBitmap;
                }
            } else if (getIntent().getExtras().getString("type") == null) {
                Bitmap unusedBitmap = CustomChooseFramePhotoActivity.extraBitmap;
                resultBitmap = CustomChooseFramePhotoActivity.selectedBitmap;
            } else if (getIntent().getExtras().getString("type").equals("custom")) {
                resultBitmap = ChooseEditorFrameActivityNew.selectedBitmap;
            } else if (getIntent().getExtras().getString("type").equals("video")) {
                resultBitmap = CustomChooseVideoFrameActivity.selectedBitmap;
            } else if (getIntent().getExtras().getString("type").equals("greetings")) {
                if (getIntent().getExtras().getBoolean("isVisible", false)) {
                    resultBitmap = CustomPhotoFrameEditorActivity.overlayBitmap;
                    this.cropImageView.setFixedAspectRatio(true);
                    this.cropImageView.setAspectRatio(CustomPhotoFrameEditorActivity.scaleWidth, CustomPhotoFrameEditorActivity.defaultIndex);
                    this.footerLayout.setVisibility(View.GONE);
                } else {
                    resultBitmap = CustomPhotoFrameEditorActivity.overlayBitmap;
                    this.cropImageView.setFixedAspectRatio(true);
                    this.cropImageView.setAspectRatio(CustomPhotoFrameEditorActivity.scaleWidth, CustomPhotoFrameEditorActivity.defaultIndex);
                    this.footerLayout.setVisibility(View.VISIBLE);
                }
            } else if (getIntent().getExtras().getString("type").equals("greetingsnew")) {
                if (getIntent().getExtras().getBoolean("isVisible", false)) {
                    resultBitmap = CustomPhotoFrameEditorActivityNew.cropBitmap;
                    this.cropImageView.setFixedAspectRatio(true);
                    // Only this isVisible path takes both numbers of the ratio from
                    // CustomPhotoFrameEditorActivityNew. The other greetingsnew paths pair its
                    // aspectRatioX with CustomPhotoFrameEditorActivity.defaultIndex.
                    this.cropImageView.setAspectRatio(CustomPhotoFrameEditorActivityNew.aspectRatioX, CustomPhotoFrameEditorActivityNew.aspectRatioY);
                    this.footerLayout.setVisibility(View.GONE);
                } else {
                    resultBitmap = CustomPhotoFrameEditorActivityNew.cropBitmap;
                    this.cropImageView.setFixedAspectRatio(true);
                    Bitmap unusedBitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                    this.cropImageView.setAspectRatio(CustomPhotoFrameEditorActivityNew.aspectRatioX, CustomPhotoFrameEditorActivity.defaultIndex);
                    this.footerLayout.setVisibility(View.VISIBLE);
                }
            } else if (getIntent().getExtras().getString("type").equals("customvideo")) {
                resultBitmap = Custom_VidAct2_Editor.selectedBitmap;
            } else if (getIntent().getExtras().getString("type").equals("logonew")) {
                String tag = "CroptActiviv";
                Log.d(tag, "CropaAcsdfdsfs");
                if (getIntent().getExtras().getBoolean("isVisible", false)) {
                    resultBitmap = CustomChooseFramePhotoActivityNewLogo.sharedBitmap;
                    this.footerLayout.setVisibility(View.VISIBLE);
                } else {
                    // Logs the bitmap's string form, or "null", and then logs a tag that differs
                    // by whether the bitmap is null, so logcat shows which state arrived.
                    StringBuilder sb = new StringBuilder();
                    sb.append(CustomChooseFramePhotoActivityNewLogo.sharedBitmap);
                    sb.append("");
                    Log.d(tag, sb.toString());
                    resultBitmap = CustomChooseFramePhotoActivityNewLogo.sharedBitmap;
                    if (resultBitmap == null) {
                        tag = "asdCroptActiviv";
                    } else {
                        tag = "eerCropastActiviv";
                    }
                    Log.d(tag, "CropaAcsdfdsfs");
                    this.footerLayout.setVisibility(View.VISIBLE);
                }
            } else if (getIntent().getExtras().getString("type").equals("customvideo")) {
                resultBitmap = Custom_VidAct2_Editor.selectedBitmap;
            } else if (getIntent().getExtras().getBoolean("isVisible", false)) {
                this.cropImageView.setFixedAspectRatio(true);
                this.cropImageView.setAspectRatio(CustomChooseFramePhotoActivity.aspectRatioX, CustomChooseFramePhotoActivity.aspectRatioY);
                resultBitmap = CustomChooseFramePhotoActivity.selectedBitmap;
                this.footerLayout.setVisibility(View.GONE);
            } else {
                this.cropImageView.setFixedAspectRatio(true);
                this.cropImageView.setAspectRatio(CustomChooseFramePhotoActivity.aspectRatioX, CustomChooseFramePhotoActivity.aspectRatioY);
                resultBitmap = CustomChooseFramePhotoActivity.selectedBitmap;
                this.footerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            getIntent().getExtras().getString("profile");
            getIntent().getExtras().getString("position");
            resultBitmap = SelectImageTwoActivity.previewBitmap;
        }
        // Catches every path that left resultBitmap null, including a caller that never set its
        // static field. finish() does not end onCreate, so the listeners below are still attached
        // before the activity closes.
        if (resultBitmap == null) {
            Toast.makeText(this, getResources().getString(R.string.del_error_toast), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            this.cropImageView.setImageBitmap(resultBitmap);
        }
        // Back finishes without calling setResult, so the caller receives RESULT_CANCELED and
        // resultBitmap still holds the uncropped source.
        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.finish();
            }
        });
        // If getCroppedImage throws any Exception or Error, such as OutOfMemoryError, the
        // assignment never happens. resultBitmap keeps the source, and control falls through to
        // the toast and finish without RESULT_OK.
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (resultBitmap != null) {
                    try {
                        resultBitmap = CropActivityTwoNew.this.cropImageView.getCroppedImage();
                        // The empty intent carries no data; the crop travels only
                        // through the static resultBitmap.
                        CropActivityTwoNew.this.setResult(RESULT_OK, new Intent());
                        finish();
                        // Still runs, because finish() only schedules the close and does not
                        // return from this method.
                        Log.d("FinishCrop", "FinishCrop");
                        return;
                    } catch (Error | Exception e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(CropActivityTwoNew.this, CropActivityTwoNew.this.getResources().getString(R.string.picUpImg), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        // Mirrors the done handler line for line, so its result, failure handling and toast are
        // the same.
        this.nextTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (resultBitmap != null) {
                    try {
                        resultBitmap = CropActivityTwoNew.this.cropImageView.getCroppedImage();
                        CropActivityTwoNew.this.setResult(RESULT_OK, new Intent());
                        finish();
                        Log.d("FinishCrop", "FinishCrop");
                        return;
                    } catch (Error | Exception e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(CropActivityTwoNew.this, CropActivityTwoNew.this.getResources().getString(R.string.picUpImg), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        // Only switches the lock off and sets no new pair, so the user can drag the box to any
        // shape.
        this.customRatioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(false);
            }
        });
        // Each ratio handler sets the lock before the pair, so tapping a ratio after custom locks
        // the box again.
        this.squareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(1, 1);
            }
        });
        // Pairs are given X then Y, in the same order callers above pass aspectRatioX and
        // aspectRatioY, so 1,2 asks for a box twice as tall as it is wide.
        this.ratio1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(1, 2);
            }
        });
        this.ratio2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(2, 1);
            }
        });
        this.ratio3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(2, 3);
            }
        });
        this.ratio4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(3, 2);
            }
        });
        this.ratio5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(3, 4);
            }
        });
        this.ratio6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(3, 5);
            }
        });
        this.ratio7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(4, 3);
            }
        });
        this.ratio8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(4, 5);
            }
        });
        this.ratio9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(4, 7);
            }
        });
        this.ratio10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(5, 3);
            }
        });
        this.ratio11Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(5, 4);
            }
        });
        this.ratio12Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(5, 6);
            }
        });
        this.ratio13Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(5, 7);
            }
        });
        this.ratio14Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                // 9,16 is the tall portrait shape, and ratio15Button below swaps it to the wide
                // 16:9.
                CropActivityTwoNew.this.cropImageView.setAspectRatio(9, 16);
            }
        });
        this.ratio15Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropActivityTwoNew.this.cropImageView.setFixedAspectRatio(true);
                CropActivityTwoNew.this.cropImageView.setAspectRatio(16, 9);
            }
        });
    }
}
