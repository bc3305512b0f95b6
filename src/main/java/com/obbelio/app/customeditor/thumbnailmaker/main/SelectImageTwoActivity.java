/*
 * Lets the user pick the background for a new thumbnail from a camera photo, a gallery image, a
 * picked colour, or a page of the gradient pager, and hands the result to CropActivity. Image
 * sources arrive through onActivityResult. Colour and gradient choices go through
 * setGradientBackground, which stores the settings in fields and starts ImageGenerateTask to build
 * a bitmap off the UI thread. Every path publishes the bitmap in the shared static
 * CropActivity.currentBitmap before starting CropActivity with request code 4. When that crop
 * returns OK, the stored settings are packed into this activity's own result and it finishes.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.files.FileUriHelper;
import androidx.viewpager.widget.ViewPager;

import com.ZenneZo.thumbnailmaker.main.JniUtils;
import com.obbelio.app.R;

import app.anim.BitmapUtils;
import app.colorpicker.ColorPickerDialog;
import app.db.BitmapUtil;
import app.db.GradientListener;
import app.db.SelectImageTwoPageListener;
import app.picker.GradientPagerAdapter;
import app.tabs.MaterialTab;
import app.tabs.TabListener;

import it.neokree.materialtabs.MaterialTabHost;

import java.io.File;

public class SelectImageTwoActivity extends AppCompatActivity implements TabListener, View.OnClickListener, GradientListener {
    /**
     * Shared static handle to the most recently built or decoded background. It is written on the
     * UI thread and from the background task.
     */
    public static Bitmap previewBitmap = null;
    /**
     * Default picker colour, replaced in onCreate when the caller passes a non-empty hex value.
     */
    public int color = Color.parseColor("#" + "4149b6");
    public RelativeLayout coverSizeButton;
    public ViewPager pager;
    public GradientPagerAdapter pagerAdapter;
    public MaterialTabHost tabHost;
    public Typeface typeface;
    public ImageView backButton;
    public File cameraFile;
    public RelativeLayout otherSizeButton;
    public float screenHeight;
    public float screenWidth;
    /**
     * Name of a texture or raw-resource background; setGradientBackground resets it to an empty
     * string.
     */
    public String backgroundName = "0";
    public int[] colorArr = null;
    /**
     * Hex text of the picked colour with no leading '#'; ImageGenerateTask prefixes '#' before
     * parsing it.
     */
    public String hexColor = "";
    /**
     * Selects the ImageGenerateTask branch ("Color", "Texture", "Gradient" or anything else) and
     * is returned to the caller after cropping.
     */
    public String profile = "";
    public String ratio;
    /**
     * Radial gradient radius as a percentage of the bitmap's shorter side.
     */
    public int progRadious = 0;
    public int targetHeight = 0;
    public int targetWidth = 0;
    public Orientation orientation = null;
    public String typeGradient = "";
    public ProgressBar progressBar;

    @Override
    public final void onTabSelected(MaterialTab tab) {
        if (this.pager != null) {
            this.pager.setCurrentItem(tab.tintColor, true);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle bundle;
        super.onActivityResult(requestCode, resultCode, data);
        // The result is first forwarded to the fragment on the current pager page, whether or not
        // this activity handles the request code itself.
        if (this.pager.getChildCount() != 0 && this.pagerAdapter.getFragment(this.pager.getCurrentItem()) != null) {
            this.pagerAdapter.getFragment(this.pager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
        // Only RESULT_OK is handled; cancelled requests fall through without any
        // message.
        if (resultCode == RESULT_OK) {
            // The camera request (9062) and the crop request (4) carry no needed payload: the
            // camera writes to cameraFile, and the crop result is rebuilt from fields. Only the
            // gallery request needs data.
            if (data != null || requestCode == 9062 || requestCode == 4) {
                if (requestCode == 9072) {
                    try {
                        // The gallery URI is decoded at roughly screen size so a large photo does
                        // not have to be loaded at full resolution.
                        previewBitmap = BitmapUtil.decodeScaledBitmap(this, data.getData(), this.screenWidth, this.screenHeight);
                        // Upscales only when the bitmap is smaller than the screen on both axes.
                        // For example, on a 1080x1920 screen a 540x960 image is scaled, but a
                        // 1200x900 image is left as is.
                        if (previewBitmap != null && !(this.screenWidth <= previewBitmap.getWidth() || this.screenHeight <= previewBitmap.getHeight())) {
                            previewBitmap = BitmapUtils.scaleBitmap(previewBitmap, (int) this.screenWidth, (int) this.screenHeight);
                        }
                        if (previewBitmap != null) {
                            CropActivity.currentBitmap = this.previewBitmap;
                            Intent intent = new Intent(this, com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity.class);
                            // "Temp_Path" marks a user photo rather than a generated background;
                            // it is echoed back to the caller in the case-4 bundle.
                            this.profile = "Temp_Path";
                            intent.putExtra("value", "user_image");
                            intent.putExtra("profile", this.profile);
                            intent.putExtra("selectedBy", "2");
                            intent.putExtra("ratio", this.ratio);
                            intent.putExtra("reSizeFinalWidth", this.targetWidth);
                            intent.putExtra("reSizeFinalHeight", this.targetHeight);
                            // Request code 4 brings the crop result back to the case-4 branch
                            // below.
                            startActivityForResult(intent, 4);
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.error_pic), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (requestCode == 9062) {
                    try {
                        // Reads the full-size photo that the camera wrote to cameraFile through
                        // the "output" extra set in the camera click handler.
                        this.previewBitmap = BitmapUtil.decodeScaledBitmap(this, Uri.fromFile(this.cameraFile), this.screenWidth, this.screenHeight);
                        if (this.previewBitmap != null) {
                            CropActivity.currentBitmap = this.previewBitmap;
                            Intent intent = new Intent(this, com.obbelio.app.customeditor.thumbnailmaker.main.CropActivity.class);
                            this.profile = "Temp_Path";
                            intent.putExtra("value", "user_image");
                            intent.putExtra("profile", this.profile);
                            intent.putExtra("selectedBy", "2");
                            intent.putExtra("ratio", this.ratio);
                            intent.putExtra("reSizeFinalWidth", this.targetWidth);
                            intent.putExtra("reSizeFinalHeight", this.targetHeight);
                            startActivityForResult(intent, 4);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                if (requestCode == 4) {
                    // The crop finished OK, so the current selection goes back to the caller. The
                    // keys, including the spellings "orintation" and "prog_radious", match the
                    // ones onCreate reads.
                    bundle = new Bundle();
                    bundle.putString("profile", this.profile);
                    bundle.putString("backgroundName", this.backgroundName);
                    bundle.putString("color", this.hexColor);
                    bundle.putString("typeGradient", this.typeGradient);
                    bundle.putIntArray("colorArr", this.colorArr);
                    bundle.putSerializable("orintation", this.orientation);
                    bundle.putInt("prog_radious", this.progRadious);
                    Intent intent2 = new Intent();
                    intent2.putExtras(bundle);
                    setResult(RESULT_OK, intent2);
                    finish();
                    return;
                }
                return;
            }
            // Reached only for an OK result whose data is null and whose code is neither camera
            // nor crop, such as a gallery pick that returned nothing.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setMessage(BitmapUtil.getStyledString(this, R.string.picUpImg));
            builder.setPositiveButton(BitmapUtil.getStyledString(this, R.string.ok), new CancelDialogListener());
            Dialog alertDialog = builder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
            alertDialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_image);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.adcover);
        this.typeface = BitmapUtil.loadRobotoRegularTypeface(this);
        BitmapUtil.loadRobotoTypeface(this);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with a non-null "colorsetpicker". An empty value
        // keeps the default colour; otherwise the value is parsed as hex digits after a '#' is
        // added.
        if (!extras.getString("colorsetpicker").equals("")) {
            this.color = Color.parseColor(new StringBuilder("#").append(extras.getString("colorsetpicker")).toString());
        }
        this.colorArr = extras.getIntArray("colorArr");
        this.typeGradient = extras.getString("typeGradient");
        this.ratio = extras.getString("ratio");
        this.orientation = (Orientation) extras.get("orintation");
        this.progRadious = extras.getInt("prog_radious");
        this.targetWidth = extras.getInt("reSizeFinalWidth");
        this.targetHeight = extras.getInt("reSizeFinalHeight");
        this.tabHost = (MaterialTabHost) findViewById(R.id.tabHost);
        this.pager = (ViewPager) findViewById(R.id.pager);
        // The adapter is given the incoming gradient settings, and this activity acts as its
        // GradientListener.
        this.pagerAdapter = new GradientPagerAdapter(this, getSupportFragmentManager(), this.typeGradient, this.colorArr, this.orientation, this.progRadious);
        this.pagerAdapter.notifyDataSetChanged();
        this.pager.setAdapter(this.pagerAdapter);
        this.pager.setOnPageChangeListener(new SelectImageTwoPageListener(this));
        // Adds one tab per page title. Setting the tab listener to this activity routes taps to
        // onTabSelected, which moves the pager to the index held in the tab's tintColor.
        for (int i = 0; i < this.pagerAdapter.pageTitles.length; i++) {
            MaterialTabHost host = this.tabHost;
            MaterialTab tab = new MaterialTab(host.getContext(), host.hasIcons);
            tab.setTitle(BitmapUtils.createStyledText(this.typeface, this.pagerAdapter.pageTitles[i].toString()));
            tab.listener = this;
            host.addTab(tab);
        }
        BitmapUtil.loadSlideUpAnimation(this);
        BitmapUtil.loadSlideDownAnimation(this);
        this.backButton = (ImageView) findViewById(R.id.btn_back_mainActivity);
        this.coverSizeButton = (RelativeLayout) findViewById(R.id.btn_coverSize);
        this.otherSizeButton = (RelativeLayout) findViewById(R.id.btn_otherSize);
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        this.coverSizeButton.setOnClickListener(this);
        this.otherSizeButton.setOnClickListener(this);
        // Screen size in pixels is the decode target for picked images and the fill size for the
        // colour and texture backgrounds.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        this.screenWidth = displaymetrics.widthPixels;
        this.screenHeight = displaymetrics.heightPixels;
        // A fixed temp.jpg in the external storage root. The camera handler recreates the same
        // path before each capture, and onActivityResult reads it back.
        this.cameraFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        ((ImageView) findViewById(R.id.btn_camera)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                cameraFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                // The camera app receives a content URI from the app's FileProvider, with
                // authority (FileUriHelper), rather than a file URI.
                Uri finalUri = FileUriHelper.getUri(SelectImageTwoActivity.this.getApplicationContext(), cameraFile);
                // Write and read access is granted to every activity that can handle the capture
                // intent, because it is not known in advance which camera app will run.
                for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    grantUriPermission(resolveInfo.activityInfo.packageName, finalUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // "output" is the standard extra asking the camera to save the full image to the
                // given URI rather than return a thumbnail in the result data.
                cameraIntent.putExtra("output", finalUri);
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(cameraIntent, 9062);
            }
        });
        ((ImageView) findViewById(R.id.btn_gallery)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.PICK");
                // Wrapping the pick intent in a chooser lets the user choose the gallery app; the
                // selected image URI comes back in data.getData() under code 9072.
                SelectImageTwoActivity.this.startActivityForResult(Intent.createChooser(intent, SelectImageTwoActivity.this.getString(R.string.select_picture)), 9072);
            }
        });
        ((ImageView) findViewById(R.id.btn_color)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(SelectImageTwoActivity.this, SelectImageTwoActivity.this.color, new ColorPickerDialog.ColorPickerListener() {
                    @Override
                    public final void onCancel() {
                    }

                    @Override
                    public final void onColorSelected(int i) {
                        SelectImageTwoActivity.this.color = i;
                        // For an opaque colour, toHexString gives eight ARGB digits; for example,
                        // 0xFF4149B6 becomes "ff4149b6", which the Color branch later parses as
                        // "#ff4149b6".
                        SelectImageTwoActivity.this.hexColor = Integer.toHexString(SelectImageTwoActivity.this.color);
                        // The hex string is already stored in hexColor. The "Color" profile makes
                        // ImageGenerateTask fill a bitmap with it.
                        SelectImageTwoActivity.this.setGradientBackground("Color", SelectImageTwoActivity.this.hexColor, null, null, "", 0);
                    }
                });
                colorPickerDialog.show();
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((ImageView) findViewById(R.id.btn_gradient)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the index to the last page when the adapter has fewer pages
                // than the index.
                pager.setCurrentItem(10);
            }
        });
    }

    @Override
    public final void setGradientBackground(String chooseBy, String color2, Orientation orientation2, int[] colorArr2, String gradientType, int prog) {
        this.backgroundName = "";
        this.profile = chooseBy;
        this.colorArr = colorArr2;
        this.orientation = orientation2;
        this.typeGradient = gradientType;
        this.progRadious = prog;
        new ImageGenerateTask().execute(new Void[0]);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onTabReselected() {
    }

    @Override
    public final void onBackPressed() {
        // After the default back handling, finish() and a right-slide transition are applied
        // explicitly.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_bck) {
            onBackPressed();
        } else if (id == R.id.btn_coverSize || id == R.id.btn_otherSize) {
            this.coverSizeButton.setBackgroundResource(R.drawable.trans);
            this.otherSizeButton.setBackgroundResource(R.drawable.trans);
        }
    }

    @Override
    public final void onDestroy() {
        // Views and the adapter are released so the destroyed activity holds no references to
        // them.
        super.onDestroy();
        this.tabHost = null;
        this.pager = null;
        this.typeface = null;
        this.pagerAdapter = null;
        this.cameraFile = null;
        this.coverSizeButton = null;
        this.otherSizeButton = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onTabUnselected() {
    }

    /**
     * Raw AsyncTask. onPreExecute shows the progress bar on the UI thread. doInBackground builds
     * the bitmap for the current profile, stores it in CropActivity.currentBitmap and returns a
     * Boolean. onPostExecute hides the progress bar and, on success, opens CropActivity with
     * request code 4.
     */
    public final class ImageGenerateTask extends AsyncTask
    {

        @Override
        public final void onPreExecute()
        {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final Object doInBackground(Object[] objArr)
        {
            Void[] voids = (Void[]) objArr;
            if (profile.equals("Color")) {
                // A small 600x300 solid fill is scaled up to screen size instead of being
                // allocated full-size first.
                Bitmap colorBitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
                colorBitmap.eraseColor(Color.parseColor("#" + hexColor));
                previewBitmap = BitmapUtils.scaleBitmap(colorBitmap, (int) SelectImageTwoActivity.this.screenWidth, (int) SelectImageTwoActivity.this.screenHeight);
                if (previewBitmap != null) {
                    CropActivity.currentBitmap = previewBitmap;
                    return Boolean.valueOf(true);
                }
            }  else if (profile.equals("Texture")) {
                previewBitmap = BitmapUtils.createTiledBitmap((int) screenWidth, (int) screenHeight, SelectImageTwoActivity.this, backgroundName);
                if (previewBitmap != null) {
                    CropActivity.currentBitmap = previewBitmap;
                    return Boolean.valueOf(true);
                }
            } else if (profile.equals("Gradient")) {
                try {
                    // This 1080x1080 bitmap only supplies the target dimensions and is recycled
                    // once the gradient has been rendered.
                    Bitmap dummyBitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
                    GradientDrawable gradientDrawable = new GradientDrawable(orientation, colorArr);
                    gradientDrawable.mutate();
                    // Any gradient type other than "LINEAR" is drawn as radial.
                    if (typeGradient.equals("LINEAR")) {
                        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        previewBitmap = BitmapUtil.createDrawableBitmap(dummyBitmap.getWidth(), dummyBitmap.getHeight(), gradientDrawable);
                    } else {
                        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                        if (dummyBitmap.getWidth() > dummyBitmap.getHeight()) {
                            // The radius is the shorter side multiplied by progRadious, using
                            // integer division. For example, 1080 * 50 / 100 gives a 540 px
                            // radius.
                            gradientDrawable.setGradientRadius((dummyBitmap.getHeight() * progRadious) / 100);
                        } else {
                            gradientDrawable.setGradientRadius((dummyBitmap.getWidth() * progRadious) / 100);
                        }
                        previewBitmap = BitmapUtil.createDrawableBitmap(dummyBitmap.getWidth(), dummyBitmap.getHeight(), gradientDrawable);
                    }
                    dummyBitmap.recycle();
                    if (previewBitmap != null) {
                        CropActivity.currentBitmap = previewBitmap;
                        return Boolean.valueOf(true);
                    }
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Any other profile loads raw bytes named by backgroundName through JniUtils.
                    // decodeByteArray returns null for undecodable data, which leads to false.
                    byte[] decodedString = JniUtils.readRawResource(SelectImageTwoActivity.this, backgroundName);
                    previewBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if (previewBitmap != null) {
                        CropActivity.currentBitmap = previewBitmap;
                        return Boolean.valueOf(true);
                    }
                } catch (OutOfMemoryError | Exception e2) {
                    // Toasts can only be shown from the UI thread
                    SelectImageTwoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SelectImageTwoActivity.this, SelectImageTwoActivity.this.getResources().getString(R.string.error_pic), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            // Every path that does not produce a bitmap ends here. onPostExecute then only hides
            // the progress bar.
            return Boolean.valueOf(false);
        }

        @Override
        public final void onPostExecute(Object obj)
        {
            Boolean booleanResult = (Boolean) obj;
            progressBar.setVisibility(View.GONE);
            if (booleanResult.booleanValue())
            {
                Intent intent = new Intent(SelectImageTwoActivity.this, CropActivity.class);
                // "value" is "image" here, unlike the "user_image" sent for camera and gallery
                // photos. The full generation settings go along so CropActivity receives the same
                // selection.
                intent.putExtra("value", "image");
                intent.putExtra("backgroundName", SelectImageTwoActivity.this.backgroundName);
                intent.putExtra("profile", SelectImageTwoActivity.this.profile);
                intent.putExtra("hex", SelectImageTwoActivity.this.hexColor);
                intent.putExtra("typeGradient", typeGradient);
                intent.putExtra("colorArr", colorArr);
                intent.putExtra("orintation", orientation);
                intent.putExtra("prog_radious", progRadious);
                intent.putExtra("selectedBy", "2");
                intent.putExtra("ratio", ratio);
                intent.putExtra("reSizeFinalWidth", targetWidth);
                intent.putExtra("reSizeFinalHeight", targetHeight);
                startActivityForResult(intent, 4);
            }
        }
    }
}
