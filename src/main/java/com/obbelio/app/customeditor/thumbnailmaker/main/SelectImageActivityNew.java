/*
 * Lets the user pick a starting image for the editor: a camera shot, a gallery picture, a single
 * colour, or a gradient, texture or raw background chosen on the tabbed pager pages. Each path
 * ends with a bitmap held in the static selectedBitmap and CropActivity.currentBitmap fields,
 * after which CropActivity is started with extras describing the source. Colour and background
 * choices go through setGradientBackground, which stores the choice in fields and runs
 * ImageLoadTask to build the bitmap off the UI thread. Camera and gallery results arrive in
 * onActivityResult, which decodes them and hands them on the same way. onDestroy recycles and
 * clears both static bitmaps.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import app.files.FileUriHelper;
import androidx.viewpager.widget.ViewPager;

import com.ZenneZo.thumbnailmaker.main.JniUtils;
import com.obbelio.app.R;

import app.picker.GradientPagerAdapter;
import app.colorpicker.ColorPickerDialog;
import app.anim.BitmapUtils;
import app.tabs.MaterialTab;
import app.tabs.TabListener;
import app.db.BitmapUtil;
import app.db.GradientListener;
import app.db.SelectImageNewPageListener;

import it.neokree.materialtabs.MaterialTabHost;

import java.io.File;

public class SelectImageActivityNew extends AppCompatActivity implements TabListener, OnClickListener, GradientListener {
    /**
     * Static so the bitmap outlives this instance; every load path writes it, and onDestroy
     * recycles it.
     */
    public static Bitmap selectedBitmap;
    public ProgressBar progressBar;
    public MaterialTabHost tabHost;
    public ViewPager viewPager;
    public GradientPagerAdapter pagerAdapter;
    public Typeface typeface;
    /**
     * Filled from the display metrics in onCreate and used as the target size whenever a bitmap is
     * built or decoded.
     */
    public float screenWidth, screenHeight;
    public RelativeLayout coverSizeButton, otherSizeButton;
    /**
     * Fixed path temp.jpg in external storage; the camera writes its capture here and
     * onActivityResult decodes it for request 9062.
     */
    public File tempFile;

    //Gradient
    public int color = Color.parseColor("#4149b6");
    /**
     * Set only by the colour picker; ImageLoadTask's Color branch and the CropActivity extras read
     * it, so it keeps the last picked colour.
     */
    public String hexColor = "";
    public String backgroundName, profileType;
    public int[] colorArray = null;
    public GradientDrawable.Orientation orientation = null;
    public String hex;
    /**
     * A percentage of the shorter bitmap side, used only for radial gradients in ImageLoadTask.
     */
    public int progressRadius = 0;
    public String gradientType = "";
    public SharedPreferences preferences;
    /**
     * Static and set true in onCreate; onResume clears it after one adapter refresh.
     */
    public static boolean needsAdRefresh = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_image_new);

        RelativeLayout llAdsCover = (RelativeLayout) findViewById(R.id.adcover);

        typeface = BitmapUtil.loadRobotoRegularTypeface(this);
        BitmapUtil.loadRobotoTypeface(this);

        preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

        this.tabHost = (MaterialTabHost) this.findViewById(R.id.tabHost);
        this.viewPager = (ViewPager) this.findViewById(R.id.pager);

        // The adapter must be attached before the tab loop below, which reads its titles to build
        // one tab per page.
        this.pagerAdapter = new GradientPagerAdapter(this, this.getSupportFragmentManager(), "", null, null, 0);

        this.pagerAdapter.notifyDataSetChanged();
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setOnPageChangeListener(new SelectImageNewPageListener(this));

        // Tabs are added in title order, so tab position matches page position.
        for (int i = 0; i < pagerAdapter.titles.length; ++i) {
            MaterialTabHost host = this.tabHost;
            MaterialTab tab = new MaterialTab(host.getContext(), host.hasIcons);
            tab.setTitle(BitmapUtils.createStyledText(typeface, pagerAdapter.titles[i].toString()));
            tab.listener = this;
            host.addTab(tab);
        }

        // Allows onResume to refresh the pages once if the isAdsDisabled preference is already on.
        needsAdRefresh = true;

        BitmapUtil.loadSlideUpAnimation(this);
        BitmapUtil.loadSlideDownAnimation(this);

        this.coverSizeButton = (RelativeLayout) this.findViewById(R.id.btn_coverSize);
        this.otherSizeButton = (RelativeLayout) this.findViewById(R.id.btn_otherSize);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progress);

        this.coverSizeButton.setOnClickListener(this);
        this.otherSizeButton.setOnClickListener(this);

        ImageView backButton = (ImageView) this.findViewById(R.id.btn_back_mainActivity);
        backButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                SelectImageActivityNew.this.onBackPressed();
            }
        });

        // Only the pixel size is kept; later sizes are taken from these two values, not from the
        // views.
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = (float) metrics.widthPixels;
        this.screenHeight = (float) metrics.heightPixels;

        this.tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");

        ((ImageView) findViewById(R.id.btn_camera)).setOnClickListener(new OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Built again on each tap, so every capture goes to the same file and replaces the
                // one before.
                tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                Uri photoURI = FileUriHelper.getUri(SelectImageActivityNew.this.getApplicationContext(), tempFile);
                for (ResolveInfo resolvedIntentInfo : SelectImageActivityNew.this.getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    // Read and write access is granted to every activity that can handle
                    // the capture Intent, since the user may pick any of them.
                    SelectImageActivityNew.this.grantUriPermission(resolvedIntentInfo.activityInfo.packageName, photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                // "output" is the capture Intent's output extra, so the camera writes the full
                // image to photoURI and may return no data Intent.
                cameraIntent.putExtra("output", photoURI);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // 9062 marks a camera result; onActivityResult decodes tempFile for it rather than
                // the returned Intent.
                SelectImageActivityNew.this.startActivityForResult(cameraIntent, 9062);
                SelectImageActivityNew.this.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
            }
        });
        ((ImageView) findViewById(R.id.btn_gallery)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("image/*");
                photoPickerIntent.setAction("android.intent.action.PICK");
                // 9072 marks a gallery pick; its Uri comes back in the result Intent's data.
                SelectImageActivityNew.this.startActivityForResult(Intent.createChooser(photoPickerIntent, SelectImageActivityNew.this.getString(R.string.select_picture)), 9072);
                SelectImageActivityNew.this.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
            }
        });
        ((ImageView) findViewById(R.id.btn_color)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                new ColorPickerDialog(SelectImageActivityNew.this, SelectImageActivityNew.this.color, new ColorPickerDialog.ColorPickerListener() {
                    public final void onColorSelected(int selectedColor) {
                        SelectImageActivityNew.this.color = selectedColor;
                        // For an opaque colour such as 0xFF4149B6 this gives "ff4149b6", which
                        // ImageLoadTask parses back as "#ff4149b6".
                        SelectImageActivityNew.this.hexColor = Integer.toHexString(selectedColor);
                        SelectImageActivityNew.this.setGradientBackground("Color", SelectImageActivityNew.this.hexColor, null, null, "", 0);
                    }

                    public final void onCancel() {
                    }
                }).show();
            }
        });
        ((ImageView) findViewById(R.id.btn_gradient)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Jumps the pager straight to page index 10 without going through the tabs.
                SelectImageActivityNew.this.viewPager.setCurrentItem(10);
            }
        });
    }

    /**
     * Set on the two size buttons only; the back arrow has its own listener in onCreate.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        Log.e("SelectImageActivity", "on_click");
        if (viewId == R.id.btn_bck) {
            onBackPressed();
        } else if (viewId == R.id.btn_coverSize) {
            Log.e("SelectImageActivity", "btn_coversize");
            this.coverSizeButton.setBackgroundResource(R.drawable.trans);
            this.otherSizeButton.setBackgroundResource(R.drawable.trans);
            // Forwards the current background choice with a fixed "2:1" ratio, so PosterActivity
            // can rebuild it from the extras.
            Intent i = new Intent(this, PosterActivity.class);
            i.putExtra("ratio", "2:1");
            i.putExtra("backgroundName", backgroundName);
            i.putExtra("profile", profileType);
            i.putExtra("hex", hex);
            i.putExtra("loadUserFrame", true);
            i.putExtra("typeGradient", gradientType);
            i.putExtra("colorArr", colorArray);
            i.putExtra("orintation", orientation);
            i.putExtra("prog_radious", progressRadius);
            startActivity(i);
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        } else if (viewId == R.id.btn_otherSize) {
            Log.e("SelectImageActivity", "btn_other_size");
            // Only resets both button backgrounds; unlike the cover button, it starts nothing.
            this.coverSizeButton.setBackgroundResource(R.drawable.trans);
            this.otherSizeButton.setBackgroundResource(R.drawable.trans);
        }
    }

    //-------Gradient-----
    @Override
    public final void setGradientBackground(String profile, String hex, GradientDrawable.Orientation orientation, int[] colorString, String type, int progressRadius) {
        // Cleared on every call, so the Texture and raw-resource branches of ImageLoadTask read an
        // empty name unless backgroundName is set again before the task runs.
        this.backgroundName = "";
        this.profileType = profile;
        this.hex = hex;
        this.colorArray = colorString;
        this.orientation = orientation;
        this.gradientType = type;
        this.progressRadius = progressRadius;
        // A new task per call; several quick choices can run at once, and whichever finishes last
        // leaves its bitmap in the static fields.
        ImageLoadTask task = new ImageLoadTask();
        task.execute(new Void[0]);
    }

    @Override
    public final void reset() {

    }

    /**
     * Turns the stored choice into a bitmap in doInBackground, then starts CropActivity in
     * onPostExecute only on success; the progress bar is shown for the whole time.
     */
    public final class ImageLoadTask extends AsyncTask<Void, String, Boolean> {

        protected final void onPreExecute() {
            super.onPreExecute();
            Log.e("CallCropActivity", "CallCropActivity");
            // Shown while the bitmap is built.
            SelectImageActivityNew.this.progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Chooses a branch by profileType, which must not be null; setGradientBackground sets it
         * from its profile argument before each run. Any value other than Color, Texture or
         * Gradient is treated as a raw resource name.
         */
        protected final Boolean doInBackground(Void... voids) {
            if (profileType.equals("Color")) {
                Log.e("CallCropActivity", "Color");
                String hexColor = SelectImageActivityNew.this.hexColor;

                // A solid 600 by 300 bitmap filled with the picked colour, then passed to
                // scaleBitmap with the screen size.
                Bitmap bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.parseColor("#" + hexColor));

                bitmap = BitmapUtils.scaleBitmap(bitmap, (int) SelectImageActivityNew.this.screenWidth, (int) SelectImageActivityNew.this.screenHeight);
                SelectImageActivityNew.selectedBitmap = bitmap;
                if (bitmap != null) {
                    CropActivity.currentBitmap = bitmap;
                    return Boolean.TRUE;
                }

                return Boolean.FALSE;
            } else if (profileType.equals("Texture")) {
                // Built by createTiledBitmap at screen size from backgroundName; a null result
                // gives FALSE.
                Bitmap bitmap = BitmapUtils.createTiledBitmap((int) SelectImageActivityNew.this.screenWidth, (int) SelectImageActivityNew.this.screenHeight, SelectImageActivityNew.this, SelectImageActivityNew.this.backgroundName);
                SelectImageActivityNew.selectedBitmap = bitmap;
                if (bitmap != null) {
                    CropActivity.currentBitmap = bitmap;
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            } else if (profileType.equals("Gradient")) {
                Log.e("CallCropActivity", "Gradient");
                try {
                    // colorArray and orientation come from the page that called
                    // setGradientBackground; failures here are caught below and return FALSE.
                    GradientDrawable gradientDrawable = new GradientDrawable(orientation, colorArray);
                    gradientDrawable.mutate();
                    // Called with 2.0 and 1.0 and the screen size; the two returned values become
                    // the width and height of the bitmap below.
                    int[] dimensions = BitmapUtils.computeScaledSize(2.0F, 1.0F, screenWidth, screenHeight);

                    // This bitmap only supplies the width and height for the final drawing and is
                    // recycled once that is done.
                    Bitmap bitmap = Bitmap.createBitmap(dimensions[0], dimensions[1], android.graphics.Bitmap.Config.ARGB_8888);

                    int width;
                    if (gradientType.equals("LINEAR")) {
                        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        width = bitmap.getWidth();
                    } else {
                        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                        // The radius is a share of the shorter side, in integer maths: for a 1080
                        // by 540 bitmap and progressRadius 33 it is 540 * 33 / 100 = 178.
                        if (bitmap.getWidth() > bitmap.getHeight()) {
                            gradientDrawable.setGradientRadius(bitmap.getHeight() * SelectImageActivityNew.this.progressRadius / 100);
                        } else {
                            gradientDrawable.setGradientRadius(bitmap.getWidth() * SelectImageActivityNew.this.progressRadius / 100);
                        }
                        width = bitmap.getWidth();
                    }
                    // The drawable is rendered at the same size in both branches; only the
                    // gradient type and radius differ.
                    SelectImageActivityNew.selectedBitmap = BitmapUtil.createDrawableBitmap(width, bitmap.getHeight(), gradientDrawable);
                    // Safe to recycle because only its size was read and the result is a separate
                    // bitmap.
                    bitmap.recycle();
                    if (SelectImageActivityNew.selectedBitmap != null) {
                        Log.e("CallCropActivity", "Boolean");
                        CropActivity.currentBitmap = SelectImageActivityNew.selectedBitmap;
                        return Boolean.TRUE;
                    } else {
                        return Boolean.FALSE;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("Ex", "=========  " + ex.toString());
                } catch (OutOfMemoryError me) {
                    me.printStackTrace();
                    Log.e("OutOfMemoryError", "=========  " + me.toString());
                }

                // Reached only when an Exception or OutOfMemoryError was caught above.
                return Boolean.FALSE;
            } else {
                // Reads raw resource bytes named by backgroundName; if they don't decode to an
                // image, the null bitmap gives FALSE.
                byte[] data = JniUtils.readRawResource(SelectImageActivityNew.this, SelectImageActivityNew.this.backgroundName);
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                SelectImageActivityNew.selectedBitmap = bitmap;
                if (bitmap != null) {
                    CropActivity.currentBitmap = bitmap;
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
        }

        /**
         * The progress bar is hidden on either result, but on FALSE nothing else happens and the
         * user gets no message.
         */
        protected final void onPostExecute(Boolean ret) {
            SelectImageActivityNew.this.progressBar.setVisibility(View.GONE);
            if (ret.booleanValue()) {
                Intent i = new Intent(SelectImageActivityNew.this, CropActivity.class);
                i.putExtra("value", "image");
                i.putExtra("backgroundName", SelectImageActivityNew.this.backgroundName);
                i.putExtra("profile", SelectImageActivityNew.this.profileType);
                // Sends the hexColor field, not the hex value stored by setGradientBackground; for
                // colour picks the two are equal.
                i.putExtra("hex", hexColor);
                i.putExtra("typeGradient", SelectImageActivityNew.this.gradientType);
                i.putExtra("colorArr", SelectImageActivityNew.this.colorArray);
                i.putExtra("orintation", SelectImageActivityNew.this.orientation);
                i.putExtra("prog_radious", SelectImageActivityNew.this.progressRadius);
                i.putExtra("selectedBy", "1");
                SelectImageActivityNew.this.startActivity(i);
            }
        }
    }

    @Override
    public final void onTabSelected(MaterialTab tab) {
        // Moves the pager to the index held in the tab's tintColor field.
        this.viewPager.setCurrentItem(tab.tintColor);
    }

    @Override
    public final void onTabReselected() {
    }

    @Override
    public final void onTabUnselected() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Passes every result to the current page's fragment first, before any result-code check,
        // so the fragment sees cancels too.
        if ((this.viewPager.getChildCount() != 0) && (null != this.pagerAdapter.getFragment(viewPager.getCurrentItem())))
            this.pagerAdapter.getFragment(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Any result but RESULT_OK, including a cancel, stops here.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Camera results may come with no Intent, since the image is in tempFile; for any other
        // request a null Intent ends here.
        if ((imageReturnedIntent == null) && (requestCode != 9062)) {
            return;
        }
        if (requestCode == 9072) {
            try {
                selectedBitmap = BitmapUtil.decodeScaledBitmap(this, imageReturnedIntent.getData(), this.screenWidth, this.screenHeight);
                // The decoded bitmap is scaled up only when it is smaller than the screen in both
                // width and height; with a 1080 by 1920 screen, an 800 by 600 picture is scaled
                // but a 1200 by 600 one is not.
                if (selectedBitmap != null && (this.screenWidth > selectedBitmap.getWidth()) && (this.screenHeight > selectedBitmap.getHeight())) {
                    selectedBitmap = BitmapUtils.scaleBitmap(selectedBitmap, (int) this.screenWidth, (int) this.screenHeight);
                }
                if (selectedBitmap != null) {
                    CropActivity.currentBitmap = selectedBitmap;
                    Intent cropIntent = new Intent(this, CropActivity.class);
                    cropIntent.putExtra("value", "user_image");
                    cropIntent.putExtra("profile", "Temp_Path");
                    cropIntent.putExtra("selectedBy", "1");
                    startActivity(cropIntent);
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.error_pic), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Unlike the gallery branch, a failed decode here shows no toast and starts nothing.
        if (requestCode == 9062) {
            try {
                selectedBitmap = BitmapUtil.decodeScaledBitmap(this, Uri.fromFile(this.tempFile), this.screenWidth, this.screenHeight);
                if (selectedBitmap != null) {
                    CropActivity.currentBitmap = selectedBitmap;
                    Intent i = new Intent(this, CropActivity.class);
                    i.putExtra("value", "user_image");
                    i.putExtra("profile", "Temp_Path");
                    i.putExtra("selectedBy", "1");
                    startActivity(i);
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                }
                // Ends the method after the camera branch; an exception skips it, but nothing
                // follows either way.
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void onPause() {
        super.onPause();
    }

    public final void onResume() {
        super.onResume();
        // Refreshes the pages once after the ads-disabled preference is on, then clears the static
        // flag so later resumes skip it.
        if ((this.preferences.getBoolean("isAdsDisabled", false)) && (needsAdRefresh)) {
            this.pagerAdapter.notifyDataSetChanged();
            needsAdRefresh = false;
        }
    }

    @Override
    public final void onBackPressed() {
        // finish and the right-slide transition follow the default back handling, so the screen
        // closes with the reverse of the opening animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    /**
     * Recycles both static bitmaps as well, so any screen still holding them must not draw them
     * after this activity is destroyed.
     */
    public final void onDestroy() {
        super.onDestroy();
        this.tabHost = null;
        this.viewPager = null;
        this.typeface = null;
        this.pagerAdapter = null;
        // Both fields may point to the same bitmap, since each load path assigns one to the other.
        if (selectedBitmap != null) {
            selectedBitmap.recycle();
            selectedBitmap = null;
        }
        if (CropActivity.currentBitmap != null) {
            CropActivity.currentBitmap.recycle();
            CropActivity.currentBitmap = null;
        }
        this.tempFile = null;
        this.coverSizeButton = null;
        this.otherSizeButton = null;
    }
}
