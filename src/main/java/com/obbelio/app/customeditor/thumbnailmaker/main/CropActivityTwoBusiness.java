/*
 * Shows a bitmap in a crop view, lets the user choose free-form cropping or one of sixteen fixed
 * ratios, and on Done stores the cropped image back into the static selectedBitmap before
 * finishing with RESULT_OK. The source bitmap is picked in onCreate from the intent extras "type"
 * and "value", which decide whether it is read from UpdateBusinessActivity, AddBusinessFragment or
 * PoliticalBusinessFragment static fields. Nothing is put in the result intent, so the caller must
 * read CropActivityTwoBusiness.selectedBitmap after an OK result. If no bitmap is found, the
 * screen shows a toast and closes.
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

import androidx.appcompat.widget.AppCompatImageView;

import app.business.AddBusinessFragment;
import app.business.PoliticalBusinessFragment;

import com.obbelio.app.R;
import com.obbelio.app.activity.UpdateBusinessActivity;
import com.obbelio.app.customeditor.thumbnailmaker.crop.CropImageView;

import app.listeners.MiscUtils2;

import app.db.BitmapUtil;

public class CropActivityTwoBusiness extends androidx.appcompat.app.AppCompatActivity
{
    // Bitmap handed in for cropping; replaced by the cropped result when Done is pressed
    public static Bitmap selectedBitmap;
    public ImageButton done;
    /**
     * Each ratio TextView has a click listener in onCreate; custom switches to free-form cropping,
     * and the rest each lock one ratio pair.
     */
    public TextView custom;
    public TextView square;
    public TextView ratio2;
    public TextView ratio3;
    public TextView ratio4;
    public TextView ratio5;
    public TextView ratio6;
    public TextView ratio7;
    public TextView ratio8;
    /**
     * Slide-up animation played once on the footer that holds the ratio buttons.
     */
    public Animation aniSlideUp;
    public RelativeLayout relativeLayoutFooter;
    public CropImageView cropImageView;
    public TextView ratio9;
    public TextView ratio1;
    public TextView ratio10;
    public TextView headerText;
    public TextView ratio11;
    public TextView ratio12;
    public TextView ratio13;
    public TextView ratio14;
    public TextView ratio15;

    /**
     * Roboto regular face, applied only to the custom and square labels; the numbered ratio labels
     * keep the layout's font.
     */
    public Typeface tf;

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop_new);

        RelativeLayout relativeLayoutHeader = (RelativeLayout) findViewById(R.id.header);
        RelativeLayout relativeLayoutAD = (RelativeLayout) findViewById(R.id.rel);
        relativeLayoutFooter = (RelativeLayout) findViewById(R.id.footer);

        aniSlideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);


        relativeLayoutFooter.setVisibility(View.INVISIBLE);

        cropImageView = (CropImageView) findViewById(R.id.cropimage);

        done = (ImageButton) findViewById(R.id.done);
        custom = (TextView) findViewById(R.id.cutom);
        square  = (TextView) findViewById(R.id.square);
        ratio1  = (TextView) findViewById(R.id.ratio1);
        ratio2   = (TextView) findViewById(R.id.ratio2);
        ratio3  = (TextView) findViewById(R.id.ratio3);
        ratio4    = (TextView) findViewById(R.id.ratio4);
        ratio5   = (TextView) findViewById(R.id.ratio5);
        ratio6  = (TextView) findViewById(R.id.ratio6);
        ratio7   = (TextView) findViewById(R.id.ratio7);
        ratio8   = (TextView) findViewById(R.id.ratio8);
        ratio9  = (TextView) findViewById(R.id.ratio9);
        ratio10  = (TextView) findViewById(R.id.ratio10);
        ratio11  = (TextView) findViewById(R.id.ratio11);
        ratio12  = (TextView) findViewById(R.id.ratio12);
        ratio13  = (TextView) findViewById(R.id.ratio13);
        ratio14  = (TextView) findViewById(R.id.ratio14);
        ratio15  = (TextView) findViewById(R.id.ratio15);
        headerText  = (TextView) findViewById(R.id.headertext);

        // The footer is made visible right before its slide-up animation starts, so it appears by
        // sliding in from the bottom.
        relativeLayoutFooter.setVisibility(View.VISIBLE);
        relativeLayoutFooter.startAnimation(aniSlideUp);

        tf = BitmapUtil.loadRobotoRegularTypeface(CropActivityTwoBusiness.this);
        Typeface typeface = BitmapUtil.loadRobotoTypeface(this);
        // The header uses a different Roboto face from the option labels.
        headerText.setTypeface(typeface);
        custom.setTypeface(tf);
        square.setTypeface(tf);

        // Source selection runs only when a "type" extra is present; otherwise selectedBitmap
        // keeps the value it already held, because the field is static and outlives earlier
        // instances of this screen.
        if (getIntent().getExtras().getString("type") != null)
        {
            if (MiscUtils2.extraEquals(this, "type", "1"))
            {
                if (MiscUtils2.extraEquals(this, "type", "profile"))
                {
                    selectedBitmap = null;
                }
            } else if (MiscUtils2.extraEquals(this, "value", "update"))
            {
                // Update flow ("value" is "update"): "profile" and each listed logo, watermark,
                // left or right type all take UpdateBusinessActivity.pendingBitmap, so the user
                // crops the image chosen while editing an existing entry.
                if (MiscUtils2.extraEquals(this, "type", "profile"))
                {

                    String pcId = UpdateBusinessActivity.politicalCategoryId;
                    Bitmap pendingBitmap = UpdateBusinessActivity.pendingBitmap;
                    selectedBitmap = pendingBitmap;
                } else if (MiscUtils2.extraEquals(this, "type", "profileDark") || MiscUtils2.extraEquals(this, "type", "watermark") || MiscUtils2.extraEquals(this, "type", "watermarkDark") || MiscUtils2.extraEquals(this, "type", "watermarkPolitical") || MiscUtils2.extraEquals(this, "type", "watermarkPoliticalDark") || MiscUtils2.extraEquals(this, "type", "profilePoliticalDark") || MiscUtils2.extraEquals(this, "type", "left") || MiscUtils2.extraEquals(this, "type", "right") || MiscUtils2.extraEquals(this, "type", "profilePolitical"))
                {
                    String pcId = UpdateBusinessActivity.politicalCategoryId;
                    Bitmap pendingBitmap = UpdateBusinessActivity.pendingBitmap;
                    selectedBitmap = pendingBitmap;
                }
            } else
            {
                // Add flow: the four plain profile and watermark types read
                // AddBusinessFragment.defaultBitmap, and the political, left and right types below
                // read PoliticalBusinessFragment.previewBitmap. A type matching neither list
                // leaves selectedBitmap unchanged.
                if (MiscUtils2.extraEquals(this, "type", "profile") || MiscUtils2.extraEquals(this, "type", "profileDark") || MiscUtils2.extraEquals(this, "type", "watermark") || MiscUtils2.extraEquals(this, "type", "watermarkDark"))
                {
                    AppCompatImageView logoImage = AddBusinessFragment.logoImage;
                    Bitmap defaultBitmap = AddBusinessFragment.defaultBitmap;
                    selectedBitmap = defaultBitmap;
                } else if (MiscUtils2.extraEquals(this, "type", "watermarkPolitical") || MiscUtils2.extraEquals(this, "type", "watermarkPoliticalDark") || MiscUtils2.extraEquals(this, "type", "profilePoliticalDark") || MiscUtils2.extraEquals(this, "type", "left") || MiscUtils2.extraEquals(this, "type", "right") || MiscUtils2.extraEquals(this, "type", "profilePolitical"))
                {
                    AppCompatImageView addLogoImage = PoliticalBusinessFragment.addLogoImage;
                    Bitmap previewBitmap = PoliticalBusinessFragment.previewBitmap;
                    selectedBitmap = previewBitmap;
                }
            }
        }

        // A null source can come from an empty field in the chosen screen. finish() only asks for
        // the activity to close, so onCreate still runs to the end and registers every listener
        // below.
        if (selectedBitmap == null)
        {
            Toast.makeText(this, getResources().getString(R.string.del_error_toast), Toast.LENGTH_SHORT).show();
            finish();
        } else
        {
            cropImageView.setImageBitmap(selectedBitmap);
        }
        // Starts in free-form mode, which matches the custom option, until the user picks a ratio.
        cropImageView.setFixedAspectRatio(false);
        // Back closes without calling setResult, so the caller receives RESULT_CANCELED and
        // selectedBitmap keeps the uncropped source.
        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        done.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cropping is tried only when a source bitmap exists. On success the cropped
                // bitmap replaces the source in the static field, and the empty intent only
                // carries the OK code.
                if (selectedBitmap != null)
                {
                    try
                    {
                        // The return after finish() skips the error toast below on the success
                        // path.
                        selectedBitmap = cropImageView.getCroppedImage();
                        Intent output = new Intent();
                        setResult(RESULT_OK, output);
                        finish();
                        return;
                    } catch (Error | Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                // Reached when there was no bitmap or the crop threw. The screen closes without a
                // result, so the caller sees RESULT_CANCELED.
                Toast.makeText(CropActivityTwoBusiness.this, getResources().getString(R.string.picUpImg), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        custom.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Turning off the fixed ratio lets the crop window be dragged to any shape.
                cropImageView.setFixedAspectRatio(false);

            }
        });
        square.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Every ratio listener follows the same two steps: enable fixed mode, then set a
                // pair; square uses 1, 1.
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(1, 1);
            }
        });
        ratio1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                // Most pairs come in mirrored forms (1, 2 here and 2, 1 next; likewise 2, 3 and 3,
                // 2, 3, 4 and 4, 3, and so on), so both orientations of a shape can be chosen.
                cropImageView.setAspectRatio(1, 2);
            }
        });
        ratio2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(2, 1);
            }
        });
        ratio3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(2, 3);
            }
        });
        ratio4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(3, 2);
            }
        });
        ratio5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(3, 4);
            }
        });
        ratio6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                // 3, 5 has its mirror 5, 3 on ratio10.
                cropImageView.setAspectRatio(3, 5);
            }
        });
        ratio7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 3);
            }
        });
        ratio8.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 5);
            }
        });
        ratio9.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                // 4, 7 has no mirrored button, unlike most other pairs.
                cropImageView.setAspectRatio(4, 7);
            }
        });
        ratio10.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 3);
            }
        });
        ratio11.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 4);
            }
        });
        ratio12.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                // 5, 6 also has no mirror among the buttons.
                cropImageView.setAspectRatio(5, 6);
            }
        });
        ratio13.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 7);
            }
        });
        ratio14.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                // 9, 16 and the 16, 9 pair on ratio15 give the tall and wide widescreen crops.
                cropImageView.setAspectRatio(9, 16);
            }
        });
        ratio15.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(16, 9);
            }
        });
    }
}
