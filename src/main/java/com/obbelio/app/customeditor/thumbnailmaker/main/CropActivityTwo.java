/*
 * Crop screen: it picks a source bitmap from static fields of other activities, shows it in a
 * CropImageView, and on Done puts the cropped bitmap into the static resultBitmap before finishing
 * with RESULT_OK. The intent extras "value", "type" and "isVisible" decide which source field is
 * read. They also decide whether the crop frame starts locked to a ratio taken from those
 * activities, and whether the footer of preset ratios stays on screen. Callers must fill the
 * source field before starting this screen and read resultBitmap after it returns, since the
 * returned Intent carries no data. The footer buttons only switch the crop frame between free and
 * fixed ratios.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.obbelio.app.customeditor.thumbnailmaker.crop.CropImageView;

import app.db.BitmapUtil;

public class CropActivityTwo extends AppCompatActivity {
    /**
     * Static, so it outlives each instance: it holds the source bitmap after onCreate and the
     * cropped bitmap after a successful Done. Back leaves the uncropped source in it.
     */
    public static Bitmap resultBitmap;
    /**
     * Each ratioOption field is bound in onCreate to one footer view and gets a click listener
     * that locks the crop frame to one preset pair of values.
     */
    public TextView ratioOption1;
    public TextView ratioOption2;
    public TextView ratioOption3;
    public TextView ratioOption4;
    public TextView ratioOption5;
    public TextView ratioOption6;
    public TextView ratioOption7;
    public TextView ratioOption8;
    public TextView ratioOption9;
    public TextView ratioOption10;
    public TextView ratioOption11;
    public TextView ratioOption12;
    public TextView ratioOption13;
    public TextView ratioOption14;
    public TextView ratioOption15;
    /**
     * Every ratio change and the final crop go through this view.
     */
    public CropImageView cropImageView;
    public TextView customRatioButton;
    public ImageButton doneButton;
    public RelativeLayout footerLayout;
    /**
     * Applied only to the custom and square buttons; the numbered ratio options keep whatever font
     * the layout gives them.
     */
    public Typeface fontTypeface;
    public TextView headerText;
    /**
     * Stored here, but the footer animation is started from the local copy in onCreate.
     */
    public Animation bottomUpAnimation;
    public TextView squareRatioOption;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Used as both flag and mask so only that bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop_new);

        RelativeLayout headerLayout = findViewById(R.id.header);
        RelativeLayout relLayout = findViewById(R.id.rel);
        footerLayout = findViewById(R.id.footer);
        footerLayout.setVisibility(View.INVISIBLE);
        cropImageView = findViewById(R.id.cropimage);
        doneButton = findViewById(R.id.done);
        customRatioButton = findViewById(R.id.cutom);
        // Each view is found into a local and then copied to its field; the listeners later read
        // only the fields.
        TextView squareRatioOption_1x1= findViewById(R.id.square);
        squareRatioOption = squareRatioOption_1x1;
        TextView ratioSixteen9= findViewById(R.id.ratio1);
        ratioOption1 =ratioSixteen9;
        TextView ratioOption2_2x1 = findViewById(R.id.ratio2);
        ratioOption2 =ratioOption2_2x1;
        TextView ratioOption3_2x3 = findViewById(R.id.ratio3);
        ratioOption3 =ratioOption3_2x3;
        TextView ratioOption4_3x2 = findViewById(R.id.ratio4);
        ratioOption4 =ratioOption4_3x2;
        TextView ratioOption5_3x4 = findViewById(R.id.ratio5);
        ratioOption5 =ratioOption5_3x4;
        TextView ratioOption6_3x5 = findViewById(R.id.ratio6);
        ratioOption6 =ratioOption6_3x5;
        TextView ratioOption7_4x3Ratio = findViewById(R.id.ratio7);
        ratioOption7 =ratioOption7_4x3Ratio;
        TextView ratioOption8_4x5 = findViewById(R.id.ratio8);
        ratioOption8 =ratioOption8_4x5;
        TextView ratioOption9_4x7Ratio = findViewById(R.id.ratio9);
        ratioOption9 =ratioOption9_4x7Ratio;
        TextView ratioOption10_5x3 = findViewById(R.id.ratio10);
        ratioOption10 =ratioOption10_5x3;
        TextView ratioOption11_5x4Ratio = findViewById(R.id.ratio11);
        ratioOption11 = ratioOption11_5x4Ratio;
        TextView ratioOption12_5x6Ratio = findViewById(R.id.ratio12);
        ratioOption12 = ratioOption12_5x6Ratio;
        TextView ratioOption13_5x7 = findViewById(R.id.ratio13);
        ratioOption13 =ratioOption13_5x7;
        TextView ratioOption14_9x6 = findViewById(R.id.ratio14);
        ratioOption14 = ratioOption14_9x6;
        TextView ratioOption15_9x16 = findViewById(R.id.ratio15);
        ratioOption15 =ratioOption15_9x16;
        headerText = findViewById(R.id.headertext);
       // Loaded from the application context, so the animation objects do not hold onto this
       // activity.
       Animation bottomUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        bottomUpAnimation = bottomUpAnim;
       Animation bottomDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
        // The footer has to be visible for the slide-up animation to be seen; branches below may
        // still set it to GONE, which overrides this default.
        footerLayout.setVisibility(View.VISIBLE);
        footerLayout.startAnimation(bottomUpAnim);
        fontTypeface = BitmapUtil.loadRobotoRegularTypeface(this);
        // The header gets its own typeface, apart from the regular one stored in fontTypeface.
        Typeface headerTypeface = BitmapUtil.loadRobotoTypeface(this);
        headerText.setTypeface(headerTypeface);
        customRatioButton.setTypeface(fontTypeface);
        squareRatioOption_1x1.setTypeface(fontTypeface);
        // Precondition: the intent must carry extras with a non-null "value", or these equals
        // calls throw NullPointerException. A "value" that matches none of the branches leaves
        // resultBitmap as it was.
        if (getIntent().getExtras().getString("value").equals("image")) {
            getIntent().getExtras().getString("profile");
            getIntent().getExtras().getString("position");
            // The "image" and "user_image" paths read the same source, leave the ratio free and
            // keep the footer visible.
            resultBitmap = SelectImageTwoActivity.previewBitmap;
        } else if (getIntent().getExtras().getString("value").equals("sticker")) {
            if (getIntent().getExtras().getString("type") == null) {
                resultBitmap = CustomChooseFramePhotoActivity.pendingBitmap;
                resultBitmap = CustomChooseFramePhotoActivity.cropBitmap;
            } else if (getIntent().getExtras().getString("type").equals("custom")) {
                resultBitmap = ChooseEditorFrameActivityNew.overlayBitmap;
            } else if (getIntent().getExtras().getString("type").equals("video")) {
                resultBitmap = CustomChooseVideoFrameActivity.framePreviewBitmap;
            } else if (getIntent().getExtras().getString("type").equals("greetings")) {
                // With isVisible true the footer is hidden, so the locked ratio cannot be changed.
                // With it false the footer stays and any preset tap, or the custom button,
                // replaces the lock.
                if (getIntent().getExtras().getBoolean("isVisible", false)) {
                    resultBitmap = CustomPhotoFrameEditorActivity.overlayBitmap;
                    cropImageView.setFixedAspectRatio(true);
                    cropImageView.setAspectRatio(CustomPhotoFrameEditorActivity.scaleWidth, CustomPhotoFrameEditorActivity.defaultIndex);
                    footerLayout.setVisibility(View.GONE);
                } else {
                    resultBitmap = CustomPhotoFrameEditorActivity.overlayBitmap;
                    cropImageView.setFixedAspectRatio(true);
                    cropImageView.setAspectRatio(CustomPhotoFrameEditorActivity.scaleWidth, CustomPhotoFrameEditorActivity.defaultIndex);
                    footerLayout.setVisibility(View.VISIBLE);
                }
            } else if (getIntent().getExtras().getString("type").equals("greetingsnew")) {
                if (getIntent().getExtras().getBoolean("isVisible", false)) {
                    resultBitmap = CustomPhotoFrameEditorActivityNew.cachedFrame;
                    cropImageView.setFixedAspectRatio(true);
                    Bitmap frameBitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                    cropImageView.setAspectRatio(CustomPhotoFrameEditorActivityNew.widthRatio, CustomPhotoFrameEditorActivity.defaultIndex);
                    footerLayout.setVisibility(View.GONE);
                } else {
                    resultBitmap = CustomPhotoFrameEditorActivityNew.cachedFrame;
                    cropImageView.setFixedAspectRatio(true);
                    Bitmap frameBitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                    cropImageView.setAspectRatio(CustomPhotoFrameEditorActivityNew.widthRatio, CustomPhotoFrameEditorActivity.defaultIndex);
                    footerLayout.setVisibility(View.VISIBLE);
                }
            } else if (getIntent().getExtras().getString("type").equals("customvideo")) {
                resultBitmap = Custom_VidAct2_Editor.maskBitmap;
            } else {
                if (getIntent().getExtras().getBoolean("isVisible", false)) {
                    cropImageView.setFixedAspectRatio(true);
                    cropImageView.setAspectRatio(CustomChooseFramePhotoActivity.cachedIndex,    CustomChooseFramePhotoActivity.heightRatio2);
                    resultBitmap = CustomChooseFramePhotoActivity.cropBitmap;
                    footerLayout.setVisibility(View.GONE);
                } else {
                    cropImageView.setFixedAspectRatio(true);
                    cropImageView.setAspectRatio(CustomChooseFramePhotoActivity.cachedIndex,CustomChooseFramePhotoActivity.heightRatio2);
                    resultBitmap = CustomChooseFramePhotoActivity.cropBitmap;
                    footerLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (getIntent().getExtras().getString("value").equals("sticker_edit")) {
            getIntent().getExtras().getBoolean("isVisible", false);
            resultBitmap = CustomSaveEditorActivity.cachedBitmap2;
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(CustomSaveEditorActivity.scaleWidth, CustomSaveEditorActivity.scaleHeight);
            footerLayout.setVisibility(View.GONE);
        } else if (getIntent().getExtras().getString("value").equals("stickernew")) {
            if (getIntent().getExtras().getString("type") == null) {
                resultBitmap = CustomChooseFramePhotoActivity.pendingBitmap;
                resultBitmap = CustomChooseFramePhotoActivity.cropBitmap;
            } else if (getIntent().getExtras().getString("type").equals("custom")) {
                resultBitmap = ChooseEditorFrameActivityNew.overlayBitmap;
            } else if (getIntent().getExtras().getString("type").equals("video")) {
                resultBitmap = CustomChooseVideoFrameActivity.framePreviewBitmap;
            } else if (getIntent().getExtras().getString("type").equals("greetings")) {
                if (getIntent().getExtras().getBoolean("isVisible", false)) {
                    resultBitmap = CustomPhotoFrameEditorActivity.overlayBitmap;
                    cropImageView.setFixedAspectRatio(true);
                    cropImageView.setAspectRatio(CustomPhotoFrameEditorActivity.scaleWidth, CustomPhotoFrameEditorActivity.defaultIndex);
                    footerLayout.setVisibility(View.GONE);
                } else {
                    resultBitmap = CustomPhotoFrameEditorActivity.overlayBitmap;
                    cropImageView.setFixedAspectRatio(true);
                    cropImageView.setAspectRatio(CustomPhotoFrameEditorActivity.scaleWidth, CustomPhotoFrameEditorActivity.defaultIndex);
                    footerLayout.setVisibility(View.VISIBLE);
                }
            } else if (getIntent().getExtras().getString("type").equals("greetingsnew")) {
                if (getIntent().getExtras().getBoolean("isVisible", false)) {
                    resultBitmap = CustomPhotoFrameEditorActivityNew.cachedFrame;
                    cropImageView.setFixedAspectRatio(true);
                    cropImageView.setAspectRatio(CustomPhotoFrameEditorActivityNew.widthRatio, CustomPhotoFrameEditorActivityNew.heightRatio);
                    footerLayout.setVisibility(View.GONE);
                } else {
                    resultBitmap = CustomPhotoFrameEditorActivityNew.cachedFrame;
                    cropImageView.setFixedAspectRatio(true);
                    Bitmap frameBitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                    cropImageView.setAspectRatio(CustomPhotoFrameEditorActivityNew.widthRatio, CustomPhotoFrameEditorActivity.defaultIndex);
                    footerLayout.setVisibility(View.VISIBLE);
                }
            } else if (getIntent().getExtras().getString("type").equals("customvideo")) {
                resultBitmap = Custom_VidAct2_Editor.maskBitmap;
            } else {
                if (getIntent().getExtras().getBoolean("isVisible", false)) {
                    cropImageView.setFixedAspectRatio(true);
                    cropImageView.setAspectRatio(CustomChooseFramePhotoActivity.cachedIndex, CustomChooseFramePhotoActivity.heightRatio2);
                    resultBitmap = CustomChooseFramePhotoActivity.cropBitmap;
                    footerLayout.setVisibility(View.GONE);
                } else {
                    cropImageView.setFixedAspectRatio(true);
                    cropImageView.setAspectRatio(CustomChooseFramePhotoActivity.cachedIndex, CustomChooseFramePhotoActivity.heightRatio2);
                    resultBitmap = CustomChooseFramePhotoActivity.cropBitmap;
                    footerLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (getIntent().getExtras().getString("value").equals("user_image")) {
            getIntent().getExtras().getString("position");
            getIntent().getExtras().getString("profile");
            resultBitmap = SelectImageTwoActivity.previewBitmap;
        }
        // Because resultBitmap is static, this test only catches a missing source when nothing is
        // left from an earlier run. For example, if a previous crop left a bitmap and the new
        // source field is null under a path that assigns it, the field becomes null and this path
        // fires; under an unmatched "value" the old bitmap would be shown instead.
        if (resultBitmap == null) {
            // finish() only schedules the close, so onCreate still runs to its end and wires the
            // listeners below.
            Toast.makeText(this, getResources().getString(R.string.del_error_toast), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            cropImageView.setImageBitmap(resultBitmap);
        }
        // Back finishes without setResult, so the caller sees RESULT_CANCELED, the platform
        // default.
        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropActivityTwo.this.finish();

            }

        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If resultBitmap is null, no crop is tried and the message below is shown
                // instead.
                if (CropActivityTwo.resultBitmap != null) {
                    try {
                        // The crop replaces the source in the shared field; if getCroppedImage
                        // throws, the assignment never happens and the field keeps the source.
                        CropActivityTwo.resultBitmap = CropActivityTwo.this.cropImageView.getCroppedImage();
                        // The empty Intent means the caller must read
                        // resultBitmap itself.
                        CropActivityTwo.this.setResult(RESULT_OK, new Intent());
                        CropActivityTwo.this.finish();
                        // The return skips the failure message that follows.
                        return;
                    } catch (Exception | Error e1) {
                        e1.printStackTrace();
                    }
                }
                // Reached on a null source or a failed crop; the screen closes with no result set,
                // so the caller gets RESULT_CANCELED.
                Toast.makeText(CropActivityTwo.this, CropActivityTwo.this.getResources().getString(R.string.picUpImg), Toast.LENGTH_SHORT).show();
                CropActivityTwo.this.finish();
            }

        });
        customRatioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only unlocks the frame; the last ratio values stay set, so a later lock without
                // new values would reuse them.
                cropImageView.setFixedAspectRatio(false);

            }

        });
        squareRatioOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every preset listener sets the lock first and then the pair of values; the
                // latest tap replaces any ratio set in onCreate or by an earlier tap.
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(1, 1);
            }

        });
        ratioOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                // The frame keeps the proportion 1 to 2 between the two values passed, so one side
                // is twice the other.
                cropImageView.setAspectRatio(1, 2);
            }

        });
        ratioOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                // Reverse of the previous pair: 2 to 1.
                cropImageView.setAspectRatio(2, 1);
            }

        });
        ratioOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                // 2 to 3; the next option gives the reverse pair 3 to 2.
                cropImageView.setAspectRatio(2, 3);
            }

        });
        ratioOption4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(3, 2);
            }

        });
        ratioOption5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(3, 4);
            }

        });
        ratioOption6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                // 3 to 5; ratioOption10 gives the reverse pair 5 to 3.
                cropImageView.setAspectRatio(3, 5);
            }

        });
        ratioOption7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 3);
            }

        });
        ratioOption8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 5);
            }

        });
        ratioOption9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                // 4 to 7; no option in this footer gives the reverse pair.
                cropImageView.setAspectRatio(4, 7);
            }

        });
        ratioOption10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 3);
            }

        });
        ratioOption11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                // 5 to 4; ratioOption8 gives the reverse pair 4 to 5.
                cropImageView.setAspectRatio(5, 4);
            }

        });
        ratioOption12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 6);
            }

        });
        ratioOption13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                // 5 to 7; like the other presets, it replaces the ratio from any earlier tap.
                cropImageView.setAspectRatio(5, 7);
            }

        });
        ratioOption14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                // 9 to 16; the last option gives the reverse pair 16 to 9.
                cropImageView.setAspectRatio(9, 16);
            }

        });
        ratioOption15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                // 16 to 9, the last preset; like the others it leaves the footer visible, so the
                // user can switch ratios again before Done.
                cropImageView.setAspectRatio(16, 9);
            }

        });
    }
}
