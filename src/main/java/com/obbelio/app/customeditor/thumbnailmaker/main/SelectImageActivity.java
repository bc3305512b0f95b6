/*
 * Lets the user pick the background for a new design: a camera photo, a gallery image, a solid
 * color, or whatever a pager fragment reports through GradientListener (texture, gradient or a
 * named raw resource). Picked photos arrive in onActivityResult. They are decoded within the
 * screen size and stored in the static pendingBitmap and CropActivity.currentBitmap, then
 * CropActivity is started. Colors and the other choices go through setGradientBackground, which
 * stores them in fields and starts ImageLoadTask to build the bitmap off the main thread before
 * CropActivity is started the same way. onDestroy recycles the shared static bitmaps.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.annotation.SuppressLint;
import android.content.Context;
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

import it.neokree.materialtabs.MaterialTabHost;

import java.io.File;
import java.util.List;

import app.anim.BitmapUtils;
import app.db.BitmapUtil;
import app.db.GradientListener;
import app.db.SelectImagePageListener;
import app.picker.GradientPagerAdapter;
import app.tabs.MaterialTab;
import app.tabs.TabListener;

import app.colorpicker.ColorPickerDialog;

public class SelectImageActivity extends AppCompatActivity implements TabListener, View.OnClickListener, GradientListener {
    /**
     * Static so that it can be handed between activities. It always points at the same bitmap
     * assigned to CropActivity.currentBitmap, which is how the crop screen receives the image
     * instead of through an Intent extra.
     */
    public static Bitmap pendingBitmap;
    public MaterialTabHost tabHost;
    public ViewPager pager;
    public Typeface typeface;
    public RelativeLayout coverSizeButton, otherSizeButton;
    public float screenWidth, screenHeight;
    public SharedPreferences prefs;
    /**
     * Set true in onCreate and cleared in onResume once the adapter has been refreshed with ads
     * disabled, so that refresh runs at most once per creation.
     */
    public static boolean needsAdRefresh;
    public GradientPagerAdapter adapter;
    public File tempFile;
    /**
     * Starting color shown by the color picker; updated to each picked color so the dialog reopens
     * on the last choice.
     */
    public int selectedColor = Color.parseColor("#4149b6");
    public ProgressBar progressBar;
    public String backgroundName;
    public String profile;
    public String hexColor;
    /**
     * These fields hold the last selection from setGradientBackground. The cover-size button sends
     * them to PosterActivity, and each ImageLoadTask copies them when it is created.
     */
    public int[] colorArray = null;
    public String colorHex = "";
    public GradientDrawable.Orientation orientation = null;
    public int progressRadius = 0;
    public String gradientType = "";



    @Override
    public void onTabSelected(MaterialTab tab) {
        // The tab's tintColor field is used as the page index, so it must equal the position of
        // the matching adapter page.
        pager.setCurrentItem(tab.tintColor);
    }

    @Override
    public void onTabReselected() {

    }

    @Override
    public void onTabUnselected() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Log.e("SelectImageActivity","on_click");
        if (id == R.id.btn_bck) {
            onBackPressed();
        } else if (id == R.id.btn_coverSize) {
            Log.e("SelectImageActivity", "btn_coversize");
            coverSizeButton.setBackgroundResource(R.drawable.trans);
            otherSizeButton.setBackgroundResource(R.drawable.trans);
            Intent intent = new Intent(SelectImageActivity.this, PosterActivity.class);
            intent.putExtra("ratio", "2:1");
            intent.putExtra("backgroundName", backgroundName);
            intent.putExtra("profile", profile);
            intent.putExtra("hex", hexColor);
            intent.putExtra("loadUserFrame", true);
            intent.putExtra("typeGradient", gradientType);
            intent.putExtra("colorArr", colorArray);
            // GradientDrawable.Orientation is an enum, so it travels through the Serializable
            // overload; it stays null until a gradient has been chosen.
            intent.putExtra("orintation", orientation);
            intent.putExtra("prog_radious", progressRadius);
            startActivity(intent);
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        } else if (id == R.id.btn_otherSize) {
            Log.e("SelectImageActivity", "btn_other_size");
            coverSizeButton.setBackgroundResource(R.drawable.trans);
            otherSizeButton.setBackgroundResource(R.drawable.trans);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is inflated full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_image);
        RelativeLayout coverAd = (RelativeLayout) findViewById(R.id.adcover);
        this.typeface = BitmapUtil.loadRobotoRegularTypeface(this);
        BitmapUtil.loadRobotoTypeface(this);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.tabHost = (MaterialTabHost) findViewById(R.id.tabHost);
        this.pager = (ViewPager) findViewById(R.id.pager);
        // The adapter starts with an empty profile, no colors and radius 0; the pager, page
        // listener and tabs are all wired to this one instance.
        this.adapter = new GradientPagerAdapter(this, getSupportFragmentManager(), "", null, null, 0);
        adapter.notifyDataSetChanged();
        this.pager.setAdapter(this.adapter);
        this.pager.setOnPageChangeListener(new SelectImagePageListener(this));
        // Adds one styled tab per adapter page title, in the same order as the pages.
        for (int i = 0; i < adapter.pageTitles.length; i++) {
            MaterialTab tab = new MaterialTab(tabHost.getContext(), tabHost.hasIcons);
            tab.setTitle(BitmapUtils.createStyledText(typeface, adapter.pageTitles[i].toString()));
            tab.listener = this;
            tabHost.addTab(tab);
        }

        needsAdRefresh = true;
        BitmapUtil.loadSlideUpAnimation(this);
        BitmapUtil.loadSlideDownAnimation(this);
        coverSizeButton = (RelativeLayout) findViewById(R.id.btn_coverSize);
        otherSizeButton = (RelativeLayout) findViewById(R.id.btn_otherSize);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        coverSizeButton.setOnClickListener(this);
        otherSizeButton.setOnClickListener(this);
        ImageView backImage = (ImageView) findViewById(R.id.btn_back_mainActivity);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The display size captured here bounds every decoded or generated bitmap, both for picked
        // photos and for ImageLoadTask.
        final DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        // Both this line and the camera handler use the same temp.jpg path, so a photo result is
        // always read from the last file handed to the camera.
        tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        ImageView camera = (ImageView) findViewById(R.id.btn_camera);
        camera.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                Intent cam_intent = new Intent("android.media.action.IMAGE_CAPTURE");
                tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                Context context = getApplicationContext();
                // Access to this Uri is granted both per package below and through the Intent
                // flags, so whichever camera app handles the request can write the photo.
                Uri uri = FileUriHelper.getUri(context, tempFile);
                // Only activities that accept the default category are granted access.
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cam_intent, PackageManager.MATCH_DEFAULT_ONLY);

                // Let every camera app write to the shared output file
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                // "output" is the MediaStore.EXTRA_OUTPUT key: the camera writes the full image to
                // this Uri and returns no data Intent, which is why onActivityResult reads
                // tempFile for 9062.
                cam_intent.putExtra("output", uri);
                cam_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Request code 9062 marks a camera result in onActivityResult.
                startActivityForResult(cam_intent, 9062);
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
            }
        });
        ImageView gallery = (ImageView) findViewById(R.id.btn_gallery);
        gallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.PICK");
                // Request code 9072 marks a gallery result; the chooser wraps an ACTION_PICK for
                // any image type.
                startActivityForResult(Intent.createChooser(intent, SelectImageActivity.this.getString(R.string.select_picture)), 9072);
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
            }
        });
        ImageView color = (ImageView) findViewById(R.id.btn_color);
        color.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new ColorPickerDialog(SelectImageActivity.this, selectedColor, new ColorPickerDialog.ColorPickerListener() {
                    @Override
                    public void onColorSelected(int color) {
                        selectedColor = color;
                        // For an opaque color the hex string has eight digits with alpha first,
                        // e.g. 0xFF4149B6 becomes "ff4149b6", which ImageLoadTask later parses as
                        // "#ff4149b6".
                        colorHex = Integer.toHexString(color);
                         // The "Color" profile makes ImageLoadTask fill a plain bitmap; no
                         // orientation, color array or gradient type is needed.
                         setGradientBackground("Color",colorHex,null,null,"",0);
                    }

                    @Override
                    public final void onCancel() {

                    }
                }).show();
            }
        });

        ImageView gradient = (ImageView) findViewById(R.id.btn_gradient);

        gradient.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The fixed page index 10 must stay in step with the page order of
                // GradientPagerAdapter.
                pager.setCurrentItem(10);
            }
        });

    }


    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result, even a cancelled one, is first passed to the fragment on the current page;
        // the child-count check skips this while the pager has no pages.
        if (pager.getChildCount() != 0 && adapter.getFragment(pager.getCurrentItem()) != null) {
            adapter.getFragment(pager.getCurrentItem()).onActivityResult(requestCode, resultCode, intent);
        }

        // Every cancelled or failed request stops here.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera result carries no intent data; the image is in tempFile
        if (intent == null && requestCode != 9062) {
            return;
        }
        if (requestCode == 9072) {
            try {
                // The picked image is decoded with the screen size as the bound.
                pendingBitmap = BitmapUtil.decodeScaledBitmap(this, intent.getData(), screenWidth, screenHeight);
                // Only an image smaller than the screen in both dimensions goes to scaleBitmap: on
                // a 1080x1920 screen a 400x300 image is passed on, but a 1200x300 one is left as
                // decoded because its width is not smaller.
                if (pendingBitmap != null && screenWidth > (float) pendingBitmap.getWidth() && screenHeight > (float) pendingBitmap.getHeight()) {
                    pendingBitmap = BitmapUtils.scaleBitmap(pendingBitmap, (int) screenWidth, (int) screenHeight);
                }
                if (pendingBitmap != null) {

                    // CropActivity reads the image from its static field; the Intent only carries
                    // string tags, with "user_image" marking a picked photo.
                    CropActivity.currentBitmap = pendingBitmap;
                    Intent croppedIntent = new Intent(SelectImageActivity.this, CropActivity.class);
                    croppedIntent.putExtra("value", "user_image");
                    croppedIntent.putExtra("profile", "Temp_Path");
                    croppedIntent.putExtra("selectedBy", "1");
                    startActivity(croppedIntent);
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.error_pic), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

                // Decoding errors are only logged, so the user stays on this screen with no
                // message.
                e.printStackTrace();
            }

        }
        if (requestCode == 9062) {
            try {
                // The camera photo is read back from tempFile through a file Uri. Unlike the
                // gallery path, a null decode shows no toast.
                pendingBitmap = BitmapUtil.decodeScaledBitmap(this, Uri.fromFile(tempFile), screenWidth, screenHeight);
                if (pendingBitmap != null) {
                    CropActivity.currentBitmap = pendingBitmap;
                    Intent croppedIntent = new Intent(SelectImageActivity.this, CropActivity.class);
                    croppedIntent.putExtra("value", "user_image");
                    croppedIntent.putExtra("profile", "Temp_Path");
                    croppedIntent.putExtra("selectedBy", "1");
                    startActivity(croppedIntent);
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after super so the activity closes even if the default handling did not
        // end it, and the right-slide animation mirrors the left-slide used when going forward.
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    public void onDestroy() {
        super.onDestroy();
        tabHost = null;
        pager = null;
        typeface = null;
        adapter = null;
        // The static bitmaps outlive this instance, so they are recycled and nulled here to free
        // their pixel memory.
        if (pendingBitmap != null) {
            pendingBitmap.recycle();
            pendingBitmap = null;
        }

        if (CropActivity.currentBitmap != null) {
            CropActivity.currentBitmap.recycle();
            CropActivity.currentBitmap = null;
        }

        tempFile=null;
        coverSizeButton=null;
        otherSizeButton=null;

    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // The adapter is rebuilt only when the "isAdsDisabled" preference is true and no refresh
        // has happened since onCreate.
        if (prefs.getBoolean("isAdsDisabled", false) && needsAdRefresh) {
            adapter.notifyDataSetChanged();
            needsAdRefresh = false;
        }
    }



    @Override
    public void setGradientBackground(String profile, String hex, GradientDrawable.Orientation orientation, int[] colorArray, String gradientType, int progress) {
        backgroundName = "";
        this.profile = profile;
        this.hexColor = hex;

        this.colorArray = colorArray;
        this.orientation = orientation;
        this.gradientType = gradientType;
        this.progressRadius = progress;

        // Each call starts a new task. The task copies the fields set above when it is created.
        new ImageLoadTask().execute();

    }

    @Override
    public void reset() {

    }

    /**
     * Each field copies the activity's value when the task is constructed, so a later selection
     * cannot change a task already running; the results are still written to the shared static
     * bitmaps.
     */
    public final class ImageLoadTask extends AsyncTask<Void, Void, Boolean> {
        private final String profile = SelectImageActivity.this.profile;
        private final String colorHex = SelectImageActivity.this.colorHex;
        private final String backgroundName = SelectImageActivity.this.backgroundName;
        private final GradientDrawable.Orientation orientation = SelectImageActivity.this.orientation;
        private final int[] colorArray = SelectImageActivity.this.colorArray;
        private final String gradientType = SelectImageActivity.this.gradientType;
        private final int progressRadius = SelectImageActivity.this.progressRadius;

        @Override
        public Boolean doInBackground(Void[] voids) {
            String ex;
            // Each profile ends with a bitmap in both static fields and TRUE, or with FALSE when
            // the bitmap is null or, for gradients, when building it fails.
            if (profile.equals("Color")) {
                Log.e("CallCropActivity","Color");
                String colorCode = colorHex;
                // A 600x300 bitmap (2:1) is filled with the parsed color and then passed to
                // scaleBitmap with the screen size; colorHex must be a hex string that
                // Color.parseColor accepts after a "#".
                Bitmap mBitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
                mBitmap.eraseColor(Color.parseColor("#" + colorCode));
                mBitmap = BitmapUtils.scaleBitmap(mBitmap, (int) screenWidth, (int) screenHeight);
                pendingBitmap = mBitmap;

                if (pendingBitmap != null) {
                    CropActivity.currentBitmap = pendingBitmap;
                    return Boolean.TRUE;
                }
            }else if (profile.equals("Texture")) {
                String bkName = backgroundName;
                // The tiled texture is built at the full screen size from the resource named by
                // backgroundName.
                pendingBitmap = BitmapUtils.createTiledBitmap((int)screenWidth, (int)screenHeight, SelectImageActivity.this, bkName);
                if (pendingBitmap != null) {
                    CropActivity.currentBitmap = pendingBitmap;
                    return Boolean.TRUE;
                }
            } else if (profile.equals("Gradient")) {
                Log.e("CallCropActivity","Gradient");
                try {
                    Bitmap mBitmap;
                    GradientDrawable mGradientDrawable = new GradientDrawable(orientation, colorArray);
                    mGradientDrawable.mutate();
                    // The ratio arguments 2 and 1 and the screen size give the target width and
                    // height; mBitmap is created only to read those sizes and is recycled once the
                    // gradient bitmap has been drawn.
                    int[] scaledSize = BitmapUtils.computeScaledSize(2.0f, 1.0f, screenWidth, screenHeight);
                    mBitmap = Bitmap.createBitmap(scaledSize[0], scaledSize[1], Bitmap.Config.ARGB_8888);
                    if (gradientType.equals("LINEAR")) {
                        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        scaledSize[0] = mBitmap.getWidth();
                    } else {

                        // Radial gradient: radius is a percentage of the shorter side
                        mGradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                        if (mBitmap.getWidth() > mBitmap.getHeight()) {
                            // The radius is progressRadius percent of the shorter side, using
                            // integer division: a 1080x540 bitmap with progress 50 gets 540*50/100
                            // = 270.
                            mGradientDrawable.setGradientRadius((mBitmap.getHeight() * progressRadius) / 100);
                        } else {
                            mGradientDrawable.setGradientRadius((mBitmap.getWidth() * progressRadius) / 100);
                        }
                        scaledSize[0] = mBitmap.getWidth();
                    }
                    // The drawable is drawn into a new bitmap of the computed size; the bitmap
                    // from the size step is not reused.
                    Bitmap pendingGradientBitmap = BitmapUtil.createDrawableBitmap(scaledSize[0], mBitmap.getHeight(), mGradientDrawable);
                    mBitmap.recycle();
                    pendingBitmap = pendingGradientBitmap;
                    if (pendingBitmap != null) {
                        Log.e("CallCropActivity","Boolean");
                        CropActivity.currentBitmap = pendingBitmap;
                        return Boolean.TRUE;
                    }
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                    ex = "=========  "+ex1.toString();
                    Log.e("Ex",ex);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    ex = "=========  "+e.toString();
                    Log.e("OutOfMemoryError",ex);
                }

            } else {

                String bkName = backgroundName;
                // Any other profile loads backgroundName as raw resource bytes; decodeByteArray
                // returns null for data it cannot decode, which gives FALSE.
                byte[] data = JniUtils.readRawResource(SelectImageActivity.this,bkName);

                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                pendingBitmap = bitmap;
                if (pendingBitmap != null) {
                    CropActivity.currentBitmap = pendingBitmap;
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Log.e("CallCropActivity","CallCropActivity");
            // Runs on the main thread before doInBackground, so the spinner is visible during the
            // whole build.
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public void onPostExecute(Boolean result) {
            // The spinner is hidden on both outcomes, but CropActivity starts only on TRUE. The
            // "value" tag "image" tells it the bitmap was generated, and the extras come from this
            // task's snapshot rather than the current activity fields.
            progressBar.setVisibility(View.GONE);
            if (result) {
                Intent intent = new Intent(SelectImageActivity.this, CropActivity.class);
                intent.putExtra("value", "image");
                intent.putExtra("backgroundName", backgroundName);
                intent.putExtra("profile", profile);
                intent.putExtra("hex", colorHex);
                intent.putExtra("typeGradient", gradientType);
                intent.putExtra("colorArr", colorArray);
                intent.putExtra("orintation", orientation);
                intent.putExtra("prog_radious", progressRadius);
                intent.putExtra("selectedBy", "1");
                startActivity(intent);
            }
        }
    }
}
