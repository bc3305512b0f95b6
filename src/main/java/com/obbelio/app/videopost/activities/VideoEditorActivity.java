/*
 * Runs the template video editor: it loads a template folder (a Lottie animation JSON, a template
 * element list, an overlay video with a side-by-side alpha mask and bundled audio), puts the
 * user's images into editable image layers and user text into text layers, and previews the
 * animation in step with the overlay and music. Export has two stages. VideoExporter renders the
 * animation to a temporary MP4, which fills the first half of the progress bar. FFmpegKit then
 * combines the overlay, that render, the music and an optional watermark into the final file,
 * which fills the second half. The static files list and the imageIds, imageWidths and imageHeight
 * lists share one index per editable slot. Listener and loader classes reach the private handlers
 * through the static dispatch methods.
 */
package com.obbelio.app.videopost.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.listeners.ClickDispatcher;
import app.listeners.EditorHelper;
import app.listeners.MiscUtils;
import app.listeners.MiscUtils2;

import app.videopost.listener.VideoEditorActionListener;
import app.videopost.listener.VideoEditorBitmapLoader;
import app.videopost.listener.VideoEditorListener;
import app.videopost.listener.VideoEditorSchedulerTask;

import app.media.adapters.ImageAdapter;
import app.media.adapters.TextTemplateAdapter;

import app.category.response.AdConfig;
import app.category.response.TextReplacement;

import com.airbnb.lottie.LottieAnimationView;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.obbelio.app.R;
import com.obbelio.app.activity.PremiumActivity;
import com.obbelio.app.utils.Constants;
import com.obbelio.app.videopost.imagecroper.CropActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.videostatusmaker.vidox.GiftVideoView;
import com.yalantis.ucrop.UCropActivity;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.prefs.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.RenderMode;
import com.airbnb.lottie.TextDelegate;


import com.arthenica.ffmpegkit.FFmpegSession;
import v2.Statistics;
import v2.StatisticsListener;

import com.arthenica.ffmpegkit.FFmpegKit;
import utils.AppUtils;
import app.files.FileUriHelper;
import utils.AppPreferences;
import render.ExportEngine;
import render.VideoExporter;

/**
 * Several fields are static and live across instances, so configureLottieAnimation clears and
 * refills files and reassigns the animation view each time the editor is created.
 */
public class VideoEditorActivity extends AppCompatActivity {
    /**
     * Intent extra key used in both directions: it sends the cropped image path to CropActivity
     * and reads the processed image path back from its result.
     */
    public static final String BG_IMAGE_PATH = "image_path";
    /**
     * WIDTH_RATIO and HEIGHT_RATIO are the aspect ratio handed to uCrop in beginCrop and start at
     * 0. FOR_MUSIC and FOR_ORDERING are request codes that onActivityResult matches.
     */
    public static int WIDTH_RATIO, HEIGHT_RATIO, FOR_MUSIC = 1253, FOR_ORDERING = 1252;
    /**
     * Static preview view. The bitmap decoders, the result handlers and the export renderer all
     * push images, text or frames through it.
     */
    public static LottieAnimationView lottieAnimationView;
    /**
     * Image paths for the editable slots. Entry i belongs to the layer key at imageIds index i,
     * and both decoders look up a layer's file by that shared index.
     */
    public static ArrayList<String> files = new ArrayList<>();
    private static final int REMOVED_BG = 55;
    /**
     * Index of the slot whose image is being replaced. A REMOVED_BG result writes files at this
     * index. The animation-end listener resets it to 0, and the FOR_ORDERING loop leaves it equal
     * to files.size().
     */
    public static int position = -1;
    /**
     * Audio file for both the preview player and the export's amovie filter. A successful
     * FOR_MUSIC result replaces it.
     */
    public static String musicpath;
    /**
     * One delegate shared by the view and the drawable. It maps each original text string to its
     * replacement.
     */
    public static TextDelegate textDelegate;
    public static boolean textUpdated = false;
    /**
     * Text key that entries flagged for automatic change are written under, instead of their own
     * original text.
     */
    public static String textToChange = "Basic Info";
    /**
     * Watermark timing in whole seconds, set when the composition loads. For example, a 7500 ms
     * animation rounds to 8, which gives end 8 and center 4.
     */
    public int center_watermark_value = 0, end_watermark_value = 0;
    public MediaPlayer mediaPlayer;
    public RecyclerView imageRv;
    public RelativeLayout btnMusic, btnExport;
    public String imagePath;
    public ImageAdapter imageAdapter;
    /**
     * tempCount counts layers that got a user image. It is reset to 0 before the bitmap loaders
     * are attached, so that counting starts fresh.
     */
    public int fileCount = 0, tempCount = 0;
    public int watermarkHeight = 0;
    /**
     * Loop count given to the amovie filter, so a short track repeats for at least the length cut
     * by -t.
     */
    public String loopValue = "100";
    public PreferenceStore sessionManager;
    public ProgressDialog progressDialog;
    public String aniamtionJsonPath, aniamtionTextJsonPath, overlayvideo;
    public int animDuration = 0;
    public String templateJsonPath;
    /**
     * After a REMOVED_BG result this refers to the same list object as imageIds, not to a copy.
     */
    public ArrayList<String> tempimageIds = new ArrayList<>();
    public ArrayList<String> imageIds = new ArrayList<>();
    public ArrayList<String> imageWidths = new ArrayList<>();
    public ArrayList<String> imageHeight = new ArrayList<>();
    public String template_type = "vertical";
    public TextTemplateAdapter textChangeAdapter;
    public List<TextReplacement> textModels = new ArrayList<>();
    public AdConfig model;
    public String videotype = "";
    private final boolean isAdWatched = false;
    private TextView videoTitleTextView, textProcess;
    private GiftVideoView giftVideoView;
    private ImageView btnPlay, back, preview;
    private Activity context;
    private Dialog dialogWatermarkOption, dialogExporting;
    /**
     * Target export size. onExportClick overwrites it with 1280x720 for horizontal templates or
     * 480x852 otherwise, and the width also appears in the output file name.
     */
    private int DEFAULT_WIDTH = 480, DEFAULT_HEIGHT = 852;
    /** The export's size is the template's shape within DEFAULT_WIDTH x DEFAULT_HEIGHT (even sides, as the encoder needs). */
    private static final String FIT_TEMPLATE = ":force_original_aspect_ratio=decrease:force_divisible_by=2";
    private String filename, musicTempPath;
    private BottomSheetDialog sheetDialog;
    private boolean taskSaveRunning = false;
    private ProgressBar progressBar;
    /**
     * Frame rate read from the animation JSON's "fr" value and cut to an int, so "29.97" becomes
     * 29.
     */
    private int templateFps = 30;
    private LottieDrawable lottieDrawable;
    private RelativeLayout btnChangeText, refreshLayoutUi;
    private boolean isWatermarkEnabled = false;
    private BottomSheetDialog bottomWatermarkDialog;
    private String strJsonAnim, tempVideoPath;
    private CardView videoCard;
    private boolean is_text_added = false;
    /**
     * Render-stage percentage (0 to 50). The FFmpeg statistics callback adds its own 0 to 50 share
     * on top of it.
     */
    private int progressData;
    private final String userSavedInfo = null;

    // Entry points used by the listener and loader classes to reach the handlers below.
    public static void dispatchWatchAdClick(VideoEditorActivity activity, View view) {
        activity.onWatchAdClick(view);
    }

    public static void dispatchCompositionLoaded(VideoEditorActivity activity, LottieComposition composition) {
        activity.onCompositionLoaded(composition);
    }

    public static void dispatchTemplatePreview(VideoEditorActivity activity, String rootFolder, View view) {
        activity.openTemplatePreview(rootFolder, view);
    }

    public static void dispatchAnimationPlayClick(VideoEditorActivity activity, View view) {
        activity.onAnimationPlayClick(view);
    }

    public static void dispatchExportClick(VideoEditorActivity activity, View view) {
        activity.onExportClick(view);
    }

    public static void dispatchRestartClick(VideoEditorActivity activity, View view) {
        activity.onRestartClick(view);
    }

    public static void dispatchCancelExportClick(VideoEditorActivity activity, View view) {
        activity.onCancelExportClick(view);
    }

    public static void dispatchApplyTextClick(VideoEditorActivity activity, View view) {
        activity.onApplyTextClick(view);
    }

    public static void dispatchPremiumClick(VideoEditorActivity activity, View view) {
        activity.onPremiumClick(view);
    }

    public static void dispatchBackClick(VideoEditorActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void dispatchTextSheetClick(VideoEditorActivity activity, View view) {
        activity.onTextSheetClick(view);
    }

    public static void dispatchCloseWatermarkClick(VideoEditorActivity activity, View view) {
        activity.onCloseWatermarkClick(view);
    }

    /**
     * Decodes one image asset for the animation, taking the user's file when the layer id is in
     * imageIds. It also pushes the bitmap into both the view and the drawable.
     */
    public static Bitmap dispatchDecodeLayerBitmap(VideoEditorActivity activity, ArrayList ids, String basePath, LottieImageAsset layerInfo) {
        return activity.decodeLayerBitmap(ids, basePath, layerInfo);
    }

    /**
     * Same as dispatchDecodeLayerBitmap but routed to the variant that checks first whether
     * imageIds has any entries.
     */
    public static Bitmap dispatchDecodeLayerBitmapById(VideoEditorActivity activity, ArrayList ids, String basePath, LottieImageAsset layerInfo) {
        return activity.decodeLayerBitmapById(ids, basePath, layerInfo);
    }

    /**
     * Compares the Uri authority with equals on the constant, so a Uri with a null authority gives
     * false instead of throwing.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Joins every line with no separator, so line breaks are dropped, which JSON tolerates. A
     * missing or unreadable file is logged and gives an empty string rather than an exception.
     */
    public static String readFromFile(String filePath) {

        String ret = "";
        try {
            InputStream inputStream = new FileInputStream(new File(filePath));

            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString = "";
            StringBuilder stringBuilder = new StringBuilder();

            while ((receiveString = bufferedReader.readLine()) != null) {
                stringBuilder.append(receiveString);
            }

            // Closing the outer stream also releases the reader chain wrapped around it.
            inputStream.close();
            ret = stringBuilder.toString();
        } catch (FileNotFoundException e) {
            Log.e("FileToJson", "File not found: " + e);
        } catch (IOException e) {
            Log.e("FileToJson", "Can not read file: " + e);
        }

        return ret;
    }

    /**
     * Unlike readFromFile, this passes IOException to the caller. Line breaks are dropped in the
     * same way, and the reader is closed even when reading fails.
     */
    public static String file2String(String path) throws IOException {

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new FileReader(path));

        try {

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } finally {
            bufferedReader.close();
        }

        return stringBuilder.toString();
    }

    /**
     * Joins the FFmpeg arguments into one space-separated command string, for example
     * {"-i","a.mp4"} gives "-i a.mp4". An empty array would make the substring call throw, because
     * the end index becomes -1.
     */
    private static String convertStringArrayToString(String[] array) {
        StringBuilder str = new StringBuilder();
        for (String s : array) {
            str.append(s).append(" ");
        }
        // Drops the trailing space added after the last element.
        return str.substring(0, str.length() - 1);
    }

    /**
     * Returns the "_data" column of the first row the query yields, or null when the cursor is
     * null or empty. getColumnIndexOrThrow throws if the provider has no such column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            // The cursor is closed in finally, so it is released both after an early return and
            // after an exception.
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /**
     * Turns a document, content or file Uri into a filesystem path. Any case not matched below
     * returns null.
     */
    public static String getPathFromURI(Context context, Uri contentUri) {
        String filePath = null;
        if (DocumentsContract.isDocumentUri(context, contentUri)) {
            if (isExternalStorageDocument(contentUri)) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                // External storage document ids look like "primary:DCIM/a.jpg", so split[1] is the
                // path relative to the volume. Volumes other than "primary" leave filePath null.
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }

            } else if (isDownloadsDocument(contentUri)) {
                String id = DocumentsContract.getDocumentId(contentUri);
                // The download document id is parsed as a number and appended to the public
                // downloads Uri, so an id that is not a number throws NumberFormatException.
                Uri downloadUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                filePath = getDataColumn(context, downloadUri, null, null);
            } else if (isMediaDocument(contentUri)) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                // Media document ids look like "image:42". The prefix picks the MediaStore table
                // and the number becomes the _id selection argument.
                String[] split = docId.split(":");
                String type = split[0];
                Uri mediaUri = null;
                if ("image".equals(type)) {
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};
                filePath = getDataColumn(context, mediaUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            // A plain content Uri is queried directly for its _data column.
            filePath = getDataColumn(context, contentUri, null, null);
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            filePath = contentUri.getPath();
        }

        return filePath;
    }

    @Override
    @SuppressLint("WrongThread")
    public void onCreate(Bundle savedInstanceState) {
        // The order of these steps matters: the views must be found before the listeners are
        // attached, context must be set before the dialogs are built, and configureLottieAnimation
        // runs last because it uses btnPlay, btnExport, giftVideoView and imageRv.
        super.onCreate(savedInstanceState);
        Constants.setSecureWindow(this);
        setContentView(R.layout.activity_video_editor);

        sessionManager = new PreferenceStore(this);

        initView();
        this.context = this;
        Intent intent = getIntent();

        AppPreferences.init(this);

        // Without extras, videotype stays "" and template_type stays "vertical", so the export
        // will offer the watermark sheet and use the 480x852 size.
        if (intent.getExtras() != null) {

            videotype = intent.getStringExtra("type");
            String videoTitle = intent.getStringExtra("videoTitle");
            videoTitleTextView.setText(videoTitle);
            template_type = AppPreferences.getInteger("shared_template_type");
        }
        // Both dialogs are built with context, which is why they come after it is assigned.
        watermarkDialog();
        setupDialogWatermarkOption();

        back.setOnClickListener(new VideoEditorListener(this, 2));
        btnChangeText.setOnClickListener(new VideoEditorActionListener(this, 2));

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        btnPlay = findViewById(R.id.btn_play);
        btnExport = findViewById(R.id.btn_save);

        giftVideoView = findViewById(R.id.gift_video_view);
        imageRv = findViewById(R.id.image_rv);

        btnMusic = findViewById(R.id.btn_music);

        btnMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] mimeTypes = {"audio/mp3", "audio/mp4", "audio/mpeg3", "audio/mpeg", "audio/mpg"};
                Intent intent = new Intent();
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                intent.setType("audio/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, FOR_MUSIC);
            }
        });
        configureLottieAnimation();
    }

    /**
     * Checks only whether the file exists in the template folder. configureLottieAnimation uses it
     * to pick the bundled audio file.
     */
    private boolean audioNameExists(String path, String name) {
        File file = new File(path, name);
        return file.exists();
    }

    /**
     * The sheet is only inflated here. configureLottieAnimation fills its list and confirm button
     * once text layers are found.
     */
    private void changeTextDialog() {
        sheetDialog = new BottomSheetDialog(context, R.style.DialogStyle);
        sheetDialog.setContentView(R.layout.dialog_text_option);
    }

    /**
     * Resizes the preview card for horizontal templates and then starts playback automatically.
     */
    private void configureLayoutTypes() {
        try {
            // Fixed size of 1280x602 pixels, centered, with 5 px margins on each side. Only
            // horizontal templates get these params, so vertical ones keep the layout's own size.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1280, 602);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.bottomMargin = 5;
            params.topMargin = 5;
            params.leftMargin = 5;
            params.rightMargin = 5;

            if (template_type.equals("horizontal")) {
                videoCard.setLayoutParams(params);
            }
            // The animation starts before the music. If mediaPlayer is null, the exception is
            // caught after the animation has already started, and the play button keeps its
            // previous visibility.
            lottieAnimationView.playAnimation();
            mediaPlayer.start();
            btnPlay.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the image for one Lottie asset: the user's file at the same index in ids when the
     * layer id is in imageIds, otherwise the template's own file under basePath/res/images. A
     * missing file is logged and null is returned without updating the layer.
     */
    private Bitmap decodeLayerBitmapById(ArrayList ids, String basePath, LottieImageAsset layerInfo) {

        Bitmap bitmap = null;

        try {
            File file;
            if (imageIds.size() > 0) {
                if (imageIds.contains(layerInfo.getId())) {
                    // Relies on ids and files sharing one index per editable slot. An id at index
                    // 2 loads files.get(2).
                    file = new File(files.get(ids.indexOf(layerInfo.getId())));
                    tempCount++;
                } else {
                    file = new File(basePath + "/res/images", layerInfo.getFileName());
                }
            } else {
                file = new File(basePath + "/res/images", layerInfo.getFileName());
            }

            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Round trip through PNG in memory. PNG is lossless and ignores the quality argument,
            // so the pixels are kept.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
            // Scaled to the asset's declared width and height without filtering, so the layer gets
            // exactly the size the animation expects.
            bitmap = Bitmap.createScaledBitmap(bitmap, layerInfo.getWidth(), layerInfo.getHeight(), false);

            // Both the preview view and the separate drawable get the bitmap, so the two stay in
            // step.
            lottieAnimationView.updateBitmap(layerInfo.getId(), bitmap);
            lottieDrawable.updateBitmap(layerInfo.getId(), bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Same as decodeLayerBitmapById, except that it checks membership in imageIds right away. With
     * an empty imageIds it falls back to the template image in the same way.
     */
    private Bitmap decodeLayerBitmap(ArrayList ids, String basePath, LottieImageAsset layerInfo) {

        Bitmap bitmap = null;

        try {
            File file;
            if (imageIds.contains(layerInfo.getId())) {
                file = new File(files.get(ids.indexOf(layerInfo.getId())));
                tempCount++;
            } else {
                file = new File(basePath + "/res/images", layerInfo.getFileName());
            }


            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
            bitmap = Bitmap.createScaledBitmap(bitmap, layerInfo.getWidth(), layerInfo.getHeight(), false);

            lottieAnimationView.updateBitmap(layerInfo.getId(), bitmap);
            lottieDrawable.updateBitmap(layerInfo.getId(), bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Launches uCrop on the picked image. The result arrives under request code 69, which
     * onActivityResult forwards to CropActivity.
     */
    private void beginCrop(Uri source) {
        if (source != null) {
            try {
                // The crop output goes to the app cache dir under the source's last path segment,
                // so cropping two sources with the same name reuses one cache file.
                Uri destination = Uri.fromFile(new File(context.getCacheDir(), new File(source.getPath()).getName()));
                Intent i = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.yalantis.ucrop.InputUri", source);
                bundle.putParcelable("com.yalantis.ucrop.OutputUri", destination);
                // uCrop reads its input, output and aspect ratio from these extras. The ratio
                // comes from the static WIDTH_RATIO and HEIGHT_RATIO.
                bundle.putFloat("com.yalantis.ucrop.AspectRatioX", WIDTH_RATIO);
                bundle.putFloat("com.yalantis.ucrop.AspectRatioY", HEIGHT_RATIO);
                i.setClass(context, UCropActivity.class);
                i.putExtras(bundle);
                context.startActivityForResult(i, 69);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            // Code 1005 brings a picked image Uri and starts the chain: crop (69), then
            // CropActivity (REMOVED_BG), then the image swap.
            if (requestCode == 1005) {
                if (data != null) {
                    Uri sourceUri = data.getData();
                    beginCrop(sourceUri);
                }
            } else if (requestCode == 69) {
                // Turns the uCrop output Uri back into a file path for CropActivity, which returns
                // the processed image path under BG_IMAGE_PATH.
                startActivityForResult(new Intent(context, CropActivity.class).putExtra(BG_IMAGE_PATH, getPathFromURI(context, data.getParcelableExtra("com.yalantis.ucrop.OutputUri"))), REMOVED_BG);
            } else if (requestCode == REMOVED_BG) {
                if (data != null) {
                    // Replaces only the slot at the static position. The adapter is then rebuilt
                    // over the same static files list so the thumbnails show the change.
                    files.set(position, data.getStringExtra(BG_IMAGE_PATH));
                    Log.e("files---", files.toString());
                    imageAdapter = new ImageAdapter(this, files, imageWidths, imageHeight, lottieAnimationView);
                    imageAdapter.notifyDataSetChanged();
                    imageRv.setAdapter(imageAdapter);
                    tempimageIds = imageIds;

                    Bitmap[] bitmap = {null};
                    try {
                        ProgressDialog dialog = new ProgressDialog(context);
                        dialog.setMessage("please wait");
                        dialog.show();
                        // Decoding runs off the UI thread while a "please wait" dialog is shown.
                        // Only the final updateBitmap call is posted back to the UI thread,
                        // because views must be changed there.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try (FileInputStream in = new FileInputStream(files.get(position))) {
                                    bitmap[0] = BitmapFactory.decodeStream(in);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap[0].compress(Bitmap.CompressFormat.PNG, 100, stream);
                                bitmap[0] = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the preview view gets the new bitmap here. The
                                        // layer key comes from tempimageIds, which is imageIds, at
                                        // the same position, and the size from that slot's asset
                                        // width and height.
                                        lottieAnimationView.updateBitmap(tempimageIds.get(position), Bitmap.createScaledBitmap(bitmap[0],
                                                Integer.parseInt(imageWidths.get(position)),
                                                Integer.parseInt(imageHeight.get(position)),
                                                false));
                                    }
                                });
                                dialog.dismiss();
                            }
                        }).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Restarts the overlay, the animation and the music from the beginning, so the
                // changed image is seen from the start.
                taskSaveRunning = false;
                giftVideoView.mediaPlayer.seekTo(0);
                giftVideoView.play();
                lottieAnimationView.setProgress(0);
                lottieAnimationView.playAnimation();
                btnPlay.setVisibility(View.GONE);
                if (taskSaveRunning) {
                    return;
                }
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            } else if (requestCode == FOR_ORDERING) {
                // Re-applies every file after the images are reordered. Each failure is caught on
                // its own, so one bad file does not stop the rest.
                for (position = 0; position < files.size(); position++) {
                    try {
                        Bitmap bitmapUri;
                        try (FileInputStream in = new FileInputStream(files.get(position))) {
                            bitmapUri = BitmapFactory.decodeStream(in);
                        }
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmapUri.compress(Bitmap.CompressFormat.PNG, 90, stream);
                        bitmapUri = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
                        // Layers here are addressed as "image_" plus the index (for example
                        // image_0), not by the keys in imageIds.
                        lottieAnimationView.updateBitmap("image_" + position, Bitmap.createScaledBitmap(bitmapUri,
                                        Integer.parseInt(imageWidths.get(position)),
                                        Integer.parseInt(imageHeight.get(position)),
                                        false));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                imageAdapter.notifyDataSetChanged();
                taskSaveRunning = false;
                giftVideoView.play();
                // Playback resumes from where it was paused instead of restarting, unlike the
                // other result branches.
                lottieAnimationView.resumeAnimation();
                btnPlay.setVisibility(View.GONE);
                if (taskSaveRunning) {
                    return;
                }
                mediaPlayer.start();
            } else if (requestCode == FOR_MUSIC) {
                try {
                    // FileUriHelper turns the picked Uri into a path, and MediaPlayer.create
                    // returns null when it cannot open it.
                    Uri uri = data.getData();
                    String musicFile = FileUriHelper.getPath(this, uri);
                    MediaPlayer newPlayer = MediaPlayer.create(this, Uri.parse(musicFile));
                    // The old player is released only once the new one was created, so a failed
                    // pick keeps the current music and musicpath.
                    if (newPlayer != null) {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = newPlayer;
                        musicpath = musicFile;
                    }
                    mediaPlayer.prepare();
                    Toast.makeText(this, "MediaChanges", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                taskSaveRunning = false;
                giftVideoView.mediaPlayer.seekTo(0);
                giftVideoView.play();
                lottieAnimationView.playAnimation();
                btnPlay.setVisibility(View.GONE);
                if (taskSaveRunning) {
                    return;
                }
                // Null-checked here because musicpath may never have produced a player.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                }
            }
        }
    }

    @SuppressLint("WrongThread")
    private void initView() {
        videoTitleTextView = findViewById(R.id.videoTitle);
        back = findViewById(R.id.back);
        videoCard = findViewById(R.id.videoCard);
        btnChangeText = findViewById(R.id.btn_change_text);
        preview = findViewById(R.id.preview);

    }

    /**
     * Pauses the overlay, the animation and the music together and shows the play button. A tap
     * while the animation is not running does nothing.
     */
    private void onAnimationPlayClick(View v) {
        if (lottieAnimationView.isAnimating()) {
            try {
                giftVideoView.pause();
                lottieAnimationView.pauseAnimation();
                mediaPlayer.pause();
                btnPlay.setVisibility(View.VISIBLE);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resumes all three sources from their paused positions and hides the play button. Null checks
     * guard the overlay view and the player.
     */
    private void onRestartClick(View v) {
        taskSaveRunning = false;

        if (giftVideoView != null) {
            giftVideoView.play();
        }

        lottieAnimationView.resumeAnimation();
        btnPlay.setVisibility(View.GONE);
        if (taskSaveRunning) {
            return;
        }

        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Each entry maps its original text, or textToChange for entries flagged for automatic change,
     * to the edited value. Setting the delegate again on the drawable and the view makes both
     * redraw with it.
     */
    private void onApplyTextClick(View v) {
        for (int i = 0; i < textModels.size(); i++) {
            int index = i;
            if (textModels.get(index).getAutoTextChange()) {
                textDelegate.setText(textToChange, textModels.get(index).getReplaceValue());
            } else {
                textDelegate.setText(textModels.get(index).getTextValue(), textModels.get(index).getReplaceValue());
            }
            lottieDrawable.setTextDelegate(textDelegate);
            lottieAnimationView.setTextDelegate(textDelegate);
        }

        // Restarts all playback from zero so the new text is seen from the start, then marks the
        // text as updated and closes the sheet.
        taskSaveRunning = false;
        giftVideoView.mediaPlayer.seekTo(0);
        giftVideoView.play();
        lottieAnimationView.setProgress(0);
        lottieAnimationView.playAnimation();
        btnPlay.setVisibility(View.GONE);
        if (taskSaveRunning) {
            return;
        }
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
        textUpdated = true;
        sheetDialog.dismiss();
    }

    /**
     * Sets the export size and watermark height from the template orientation: 1280x720 with a 70
     * px watermark for horizontal, otherwise 480x852 with 50 px.
     */
    private void onExportClick(View v) {
        if (template_type.equals("horizontal")) {
            DEFAULT_WIDTH = 1280;
            DEFAULT_HEIGHT = 720;
            watermarkHeight = 70;
        } else {
            DEFAULT_WIDTH = 480;
            DEFAULT_HEIGHT = 852;
            watermarkHeight = 50;
        }
        // Read again here because the composition loads asynchronously, and the value taken at
        // setup may come before it is set.
        animDuration = (int) lottieAnimationView.getDuration();
        // Premium users and templates of type "free" export at once without a watermark. Everyone
        // else gets the bottom sheet to choose.
        if (sessionManager.getBoolean("is_premium") || videotype.equals("free")) {
            isWatermarkEnabled = false;
            exportVideo();
        } else {
            bottomWatermarkDialog.show();
        }
    }

    /**
     * Opens TemplatePreview with the template paths, the current image lists and the music, so the
     * preview shows the user's edits. The string lists travel as Serializable extras.
     */
    public void openTemplatePreview(String s, View v) {
        startActivity(new Intent(context, TemplatePreview.class)
                .putExtra("animationJson", aniamtionJsonPath)
                .putExtra("overlay", overlayvideo)
                .putExtra("imageAssets", imagePath)
                .putExtra("rootFolder", s)
                .putExtra("files", files)
                .putExtra("imageIds", imageIds)
                .putExtra("tempimageIds", tempimageIds)
                .putExtra("music", musicpath));
    }

    /**
     * Runs when the asynchronous JSON parse finishes. The same composition goes to the view and
     * the drawable, and the watermark times are derived from it.
     */
    private void onCompositionLoaded(LottieComposition v) {
        lottieAnimationView.setComposition(v);
        lottieDrawable.setComposition(v);
        // Math.round gives a long, and dividing it by 2 is integer division: 9 seconds gives a
        // center of 4.
        center_watermark_value = (int) (Math.round(lottieAnimationView.getDuration() / 1000D) / 2);
        end_watermark_value = (int) Math.round(lottieAnimationView.getDuration() / 1000D);
    }

    /**
     * Builds the full-screen export dialog that cannot be cancelled, with a transparent background
     * and a 0 to 100 bar reset to 0.
     */
    public void setExportDialog() {
        dialogExporting = new Dialog(this);
        // Window features must be requested before setContentView, which is why they come first.
        dialogExporting.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogExporting.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogExporting.setContentView(R.layout.dialog_export_file);
        dialogExporting.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogExporting.setCanceledOnTouchOutside(false);
        dialogExporting.setCancelable(false);
        progressBar = dialogExporting.findViewById(R.id.export_process);
        textProcess = dialogExporting.findViewById(R.id.export_text);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        textProcess.setText("0%");

        Window window = dialogExporting.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Builds the whole editing state from the template folder named by the "filepath" and "code"
     * extras: image lists, bundled audio, text entries, image loaders, the overlay video and the
     * playback listeners.
     */
    private void configureLottieAnimation() {

        String rootFolder = getIntent().getStringExtra("filepath") + "/" + getIntent().getStringExtra("code");

        // Expected folder layout: overlay.mp4, res/data.json (the animation), res/images (template
        // images), template.json (the element list) and an audio file.
        overlayvideo = MiscUtils.concatStrings(rootFolder, "/overlay.mp4");
        musicTempPath = rootFolder;

        aniamtionJsonPath = MiscUtils.concatStrings(rootFolder, "/res/data.json");
        imagePath = MiscUtils.concatStrings(rootFolder, "/res/images");
        templateJsonPath = MiscUtils.concatStrings(rootFolder, "/template.json");

        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        lottieAnimationView.setRenderMode(RenderMode.HARDWARE);
        lottieDrawable = new LottieDrawable();
        changeTextDialog();

        lottieAnimationView.setOnClickListener(new VideoEditorListener(this, 0));
        // Prefers audio.aac, then audio.mp3, and falls back to music.mp3 without checking that it
        // exists.
        if (audioNameExists(musicTempPath, "audio.aac")) {
            musicTempPath = musicTempPath + "/audio.aac";
        } else if (audioNameExists(musicTempPath, "audio.mp3")) {
            musicTempPath = musicTempPath + "/audio.mp3";
        } else {
            musicTempPath = musicTempPath + "/music.mp3";
        }
        musicpath = musicTempPath;

        // files is static, so it is cleared before being refilled from the selection screen's
        // chosen paths.
        files.clear();
        for (int i = 0; i < SelectImageActivity.templateImagesPath.size(); i++) {
            files.add(SelectImageActivity.templateImagesPath.get(i));
        }

        String strJson = "";
        try {
            strJson = file2String(aniamtionJsonPath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(strJson);
            JSONArray assets = jsonObject.getJSONArray("assets");

            templateFps = (int) Double.parseDouble(jsonObject.getString("fr"));
            JSONObject templateJsonObject = new JSONObject(getIntent().getStringExtra("template"));

            JSONArray templateElementsAssets = templateJsonObject.getJSONArray("elements");

            // Pairs the animation's assets with template.json elements by index. Only editable
            // elements add a width and height, keeping these lists aligned with imageIds and
            // files. An elements array shorter than assets throws JSONException, which leaves the
            // lists partly filled.
            for (int i = 0; i < assets.length(); i++) {
                JSONObject obj = assets.getJSONObject(i);

                if (templateElementsAssets.getJSONObject(i).getInt("editable") == 1) {
                    imageWidths.add(obj.getString("w"));
                    imageHeight.add(obj.getString("h"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            Uri uri = Uri.parse(musicpath);
            mediaPlayer = MediaPlayer.create(this, uri);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }

        strJsonAnim = readFromFile(aniamtionJsonPath);

        Log.e("strJson", strJsonAnim);

        // The folder name passed is the images directory's last-modified time as a string, which
        // is 0 when the directory does not exist.
        lottieAnimationView.setImageAssetsFolder(String.valueOf(new File(imagePath).lastModified()));

        imageAdapter = new ImageAdapter(this, files, imageWidths, imageHeight, lottieAnimationView);
        imageRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        imageRv.setAdapter(imageAdapter);

        String strImgJson = "";
        try {
            strImgJson = SelectImageActivity.file2String(templateJsonPath);
            Log.i("templateJson", strJsonAnim);
            Log.i("SelectImageActivity", strImgJson);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsObject = new JSONObject(strImgJson);
            JSONArray jsArray = jsObject.getJSONArray("elements");
            tempCount = 0;
            // Collects the key of each editable element, in file order. This order defines the
            // slot index shared by files, imageWidths and imageHeight.
            for (int i = 0; i < jsArray.length(); i++) {
                JSONObject obj = jsArray.getJSONObject(i);
                int editable = obj.getInt("editable");
                String key = obj.getString("key");
                if (editable == 1) {
                    imageIds.add(key);
                    tempCount++;
                }
            }
            Log.e("imageIds1", String.valueOf(imageIds));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(strJsonAnim);
            JSONArray layers = jsonObject.getJSONArray("layers");
            // Text editing depends on the animation declaring "fonts". Without that key no text
            // entries are built and the change-text button is hidden.
            if (jsonObject.has("fonts")) {
                lottieAnimationView.setFontAssetDelegate(new FontAssetDelegate() {
                    @Override
                    public Typeface fetchFont(String fontFamily) {
                        // Fonts load from res/text/fonts/<family>.ttf in the template folder, and
                        // a missing file makes createFromFile throw.
                        String fnt = context.getIntent().getStringExtra("filepath") + "/" + context.getIntent().getStringExtra("code") + "/res/text/fonts/" + fontFamily + ".ttf";
                        return Typeface.createFromFile(fnt);
                    }
                });

                FontAssetDelegate fontDelegate = new FontAssetDelegate() {
                    @Override
                    public Typeface fetchFont(String fontFamily) {
                        String fnt = context.getIntent().getStringExtra("filepath") + "/" + context.getIntent().getStringExtra("code") + "/res/text/fonts/" + fontFamily + ".ttf";
                        return Typeface.createFromFile(fnt);
                    }
                };
                // The drawable hands the new delegate to an already created font holder as well.
                lottieDrawable.setFontAssetDelegate(fontDelegate);
                is_text_added = true;
                textDelegate = new TextDelegate(lottieAnimationView);
                // Text layers carry a "t" object whose d.k array holds keyframes. Each keyframe's
                // s.t string becomes one editable entry, so a layer with three keyframes yields
                // three entries.
                for (int i = 0; i < layers.length(); i++) {
                    if (layers.getJSONObject(i).has("t")) {
                        JSONObject posJsonObject = new JSONObject(layers.getJSONObject(i).getString("t"));
                        JSONArray posJsonArray = posJsonObject.getJSONObject("d").getJSONArray("k");

                        for (int j = 0; j < posJsonArray.length(); j++) {
                            String textStr = posJsonArray.getJSONObject(j).getJSONObject("s").getString("t");

                            TextReplacement textReplacement = new TextReplacement();
                            if (userSavedInfo != null) {
                                if (textStr.contains("Basic Info")) {
                                    textReplacement.setAutoTextChange(true);
                                    if (userSavedInfo != null) {
                                        textReplacement.setReplaceValue("" + userSavedInfo);
                                        textReplacement.setTextValue("" + userSavedInfo);
                                    }
                                } else {
                                    textReplacement.setTextValue(textStr);
                                    textReplacement.setReplaceValue(textStr);
                                    textReplacement.setAutoTextChange(false);
                                }
                            } else {
                                // By default the original and replacement are the same text, so
                                // the animation shows the template text until the sheet applies
                                // edits.
                                textReplacement.setTextValue(textStr);
                                textReplacement.setReplaceValue(textStr);
                                textReplacement.setAutoTextChange(false);
                            }
                            textModels.add(textReplacement);
                        }
                    }
                }
                // Attaches the shared delegate to the view and the drawable, shows the change-text
                // button and binds the entries to the sheet's list and confirm button.
                if (is_text_added) {
                    if (userSavedInfo != null) {
                        for (int i = 0; i < textModels.size(); i++) {
                            int index = i;
                            if (textModels.get(index).getAutoTextChange()) {
                                textDelegate.setText(textToChange, "" + userSavedInfo);
                            } else {
                                textDelegate.setText(textModels.get(index).getTextValue(),
                                        textModels.get(index).getTextValue());
                            }
                        }
                    }
                    lottieDrawable.setTextDelegate(textDelegate);
                    lottieAnimationView.setTextDelegate(textDelegate);
                    btnChangeText.setVisibility(View.VISIBLE);
                    RecyclerView rvView = sheetDialog.findViewById(R.id.textChangeRv);
                    textChangeAdapter = new TextTemplateAdapter(context, textModels);
                    rvView.setLayoutManager(new LinearLayoutManager(context));
                    rvView.setAdapter(textChangeAdapter);
                    CardView cardView = sheetDialog.findViewById(R.id.confirm_button);
                    cardView.setOnClickListener(new VideoEditorActionListener(this, 0));
                }
            } else {
                btnChangeText.setVisibility(View.GONE);
                is_text_added = false;
            }

            new JSONObject(strImgJson).getJSONArray("elements");
            Log.e("imageIds2", String.valueOf(imageIds));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String finalStrJson = strJsonAnim;
        LottieListener<LottieComposition> compositionListener = composition -> dispatchCompositionLoaded(this, composition);
        // The null cache key makes Lottie parse this JSON again instead of reusing a cached
        // composition. The listener sets the composition when parsing ends.
        LottieCompositionFactory.fromJsonString(finalStrJson, null).addListener(compositionListener);

        ArrayList<String> finalImageIds = imageIds;
        // tempCount is zeroed again here, so the decoders count replaced layers starting from this
        // point.
        fileCount = files.size();
        tempCount = 0;
        VideoEditorBitmapLoader bitmapLoader = new VideoEditorBitmapLoader(this, finalImageIds, rootFolder);
        // The drawable hands the new loader to an already created image holder as well.
        lottieDrawable.setImageAssetDelegate(bitmapLoader);
        lottieAnimationView.setImageAssetDelegate(new VideoEditorSchedulerTask(this, finalImageIds, rootFolder));
        animDuration = (int) lottieAnimationView.getDuration();
        imageAdapter.notifyDataSetChanged();

        // Loads the overlay but holds it paused, and the animation's start listener plays it.
        giftVideoView.setVideoFromSD(overlayvideo);
        giftVideoView.pause();
        btnPlay.setOnClickListener(new VideoEditorActionListener(this, 1));
        // Keeps the overlay and the music in step with the animation: at the end both rewind and
        // pause and the play button returns. At the start the overlay plays unless it is already
        // in the STARTED state.
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mediaPlayer.seekTo(0);
                        mediaPlayer.pause();
                        btnPlay.setVisibility(View.VISIBLE);
                        position = 0;

                        giftVideoView.mediaPlayer.seekTo(0);
                        giftVideoView.pause();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (!(giftVideoView.state == GiftVideoView.State.STARTED)) {
                            giftVideoView.play();
                        }
                    }
                }
        );

        // The export dialog must exist before any export click, because exportVideo shows it and
        // the progress listener writes to its bar and text.
        setExportDialog();
        btnExport.setOnClickListener(new VideoEditorListener(this, 1));
        // Runs last, after the listeners are in place, because it starts playback right away.
        configureLayoutTypes();
        preview.setOnClickListener(new ClickDispatcher(18, this, rootFolder));
    }

    @Override
    public void onPause() {
        // Pauses every playback source and shows the play button. onResume does not restart
        // anything, so the user presses play to continue.
        super.onPause();
        if (giftVideoView != null) {
            giftVideoView.pause();
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        lottieAnimationView.pauseAnimation();
        btnPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Stage one of export: pauses the preview, then has VideoExporter render the animation's
     * frames up to getMaxFrame into a temporary MP4. Completion arrives in
     * ExportProgressListener.onExportFinished.
     */
    public void exportVideo() {

        lottieAnimationView.pauseAnimation();

        if (giftVideoView != null) {
            giftVideoView.pause();
        }

        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

        // The duration in milliseconds becomes the denominator for the FFmpeg stage's progress.
        animDuration = (int) lottieAnimationView.getDuration();

        VideoExporter mRenderEngine = new VideoExporter(this,
                findViewById(R.id.lottieAnimationView),
                lottieAnimationView,
                (int) lottieAnimationView.getMaxFrame()
        );

        mRenderEngine.setInterfaceRenderEngine(new ExportProgressListener(progressBar));

        dialogExporting.show();
        // The temporary file goes under VideoOutput/.tmp with a millisecond timestamp, so repeated
        // exports do not overwrite each other.
        tempVideoPath =
                AppUtils.getFolderPath(context, "VideoOutput/.tmp") + "/tmp_" + System.currentTimeMillis() + ".mp4";
        mRenderEngine.init(new File(tempVideoPath));

    }

    /**
     * Wires the watermark option dialog: the close icon and the yes button are routed through
     * listener objects with codes 3.
     */
    public void setupDialogWatermarkOption() {
        dialogWatermarkOption = new Dialog(context, R.style.MyAlertDialog);
        dialogWatermarkOption.setContentView(R.layout.dialog_layout_watermark_option);

        ProgressBar progressBar = dialogWatermarkOption.findViewById(R.id.pb_loading);
        RelativeLayout yesBtn = dialogWatermarkOption.findViewById(R.id.cv_yes);
        LinearLayout cvPremium = dialogWatermarkOption.findViewById(R.id.cvPurchase);
        ImageView ivClose = dialogWatermarkOption.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new VideoEditorListener(this, 3));
        yesBtn.setOnClickListener(new VideoEditorActionListener(this, 3));
    }

    /**
     * Bottom sheet with two choices, export with the watermark or watch an ad, each routed through
     * a listener object with code 4.
     */
    public void watermarkDialog() {

        bottomWatermarkDialog = new BottomSheetDialog(context);
        bottomWatermarkDialog.setContentView(R.layout.item_watermark);

        CardView withWatermarkBtn = bottomWatermarkDialog.findViewById(R.id.withWatermark);
        ProgressBar progressBar = bottomWatermarkDialog.findViewById(R.id.pb_loading);
        CardView watchAdBtn = bottomWatermarkDialog.findViewById(R.id.watchAd);
        withWatermarkBtn.setOnClickListener(new VideoEditorListener(this, 4));
        watchAdBtn.setOnClickListener(new VideoEditorActionListener(this, 4));
    }

    /**
     * Converts progress into a whole percent capped at 100. For example, n=3000 and total=6000
     * give 50, and n=7000 still gives 100. A total of 0 gives 100 for any positive n and 0 when n
     * is 0.
     */
    private int getPercentages(int n, int total) {

        float proportion = ((float) n) / ((float) total);

        if (((int) (proportion * 100)) >= 100) {

            return 100;

        } else {

            return ((int) (proportion * 100));

        }
    }

    private void onCancelExportClick(View v) {
        dialogExporting.hide();
        dialogExporting.dismiss();
    }

    /**
     * Opens the premium screen with fixed plan extras and finishes this editor, so going back does
     * not return here.
     */
    private void onPremiumClick(View v) {
        Intent intent = new Intent(VideoEditorActivity.this, PremiumActivity.class)
                .putExtra("plan_id", "1")
                .putExtra("business_type", "1")
                .putExtra("plan_type", "new");
        startActivity(intent);
        finish();

    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onTextSheetClick(View v) {
        sheetDialog.show();
    }

    private void onCloseWatermarkClick(View v) {
        dialogWatermarkOption.dismiss();
    }

    /**
     * Shows "Ad Not loaded." when no ad config is set or its ad flag is not 0. In any other case
     * the tap does nothing.
     */
    private void onWatchAdClick(View v) {
        if (model == null || model.getIs_ad_enabled() != 0) {
            Toast.makeText(VideoEditorActivity.this, "Ad Not loaded.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the render callbacks. Rendering fills the first half of the bar, and
     * onExportFinished runs the FFmpeg compose that fills the second half.
     */
    public final class ExportProgressListener implements ExportEngine.ExportCallback {
        public final ProgressBar progressBar;

        public ExportProgressListener(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onExportProgress(float progress) {
            // The render percent is halved, so 80% rendered shows as 40% overall.
            int percent = (int) progress;
            progressData = percent / 2;
            progressBar.setProgress(progressData);
            textProcess.setText(progressData + "%");
            Log.i("POIU", "onProgressChange: " + percent);
        }

        @Override
        public void onExportFinished(File file) {
            // The output name is the app name, a millisecond timestamp and the width, ending in
            // "p.mp4", for example "…_480p.mp4" for a vertical export.
            filename = getString(R.string.app_name) + System.currentTimeMillis() + "_" + DEFAULT_WIDTH;
            String outpath = AppUtils.getStoreVideoExternalStorage(context,
                    "VideoOutput") + "/" + filename + "p.mp4";

            tempVideoPath = file.getAbsolutePath();

            // If the render file does not exist, nothing is composed or saved.
            if (!new File(tempVideoPath).exists()) return;

            String[] complexCommand;
            // Both graphs treat every alpha video as two halves side by side: the left half is the
            // color and the right half becomes the alpha through alphamerge. The rendered
            // animation (input 1) is scaled to fit and the merged overlay is drawn over it. The
            // last, unlabeled overlay output becomes the video stream, and -map takes the looped
            // music as the audio.
            if (isWatermarkEnabled) {

                // Inputs 2 and 3 are the same watermark video. Each is merged, scaled to
                // watermarkHeight with an even width, and the second is delayed to start at
                // center_watermark_value. With an 8 s animation the mark sits at the top left for
                // 0 to 4 s and at the bottom right for 4 to 8 s.
                complexCommand = new String[]{
                        "-i",
                        overlayvideo,
                        "-i",
                        tempVideoPath,
                        "-i",
                        AppUtils.getFolderPath(context, ".watermark") + "/watermark.mp4",
                        "-i",
                        AppUtils.getFolderPath(context, ".watermark") + "/watermark.mp4",
                        "-filter_complex",
                        MiscUtils2.appendIntString(new StringBuilder().append("amovie=").append(musicpath).append(":loop=").append(loopValue).append(",asetpts=N/SR/TB[aud];[1]scale=").append(DEFAULT_WIDTH).append(":").append(DEFAULT_HEIGHT).append(FIT_TEMPLATE).append("[sp1];[0]split[a][b];[a]crop=iw/2:ih:0:0[color];[b]crop=iw/2:ih:iw/2:0[tmp];[color][tmp]alphamerge[vTop];[2]split[watermark_a][watermark_b];[3]split[watermark_a1][watermark_b1];[watermark_a]crop=iw/2:ih:0:0[watermark_color];[watermark_a1]crop=iw/2:ih:0:0[watermark_color1];[watermark_b]crop=iw/2:ih:iw/2:0[watermark_tmp];[watermark_b1]crop=iw/2:ih:iw/2:0[watermark_tmp1];[watermark_color][watermark_tmp]alphamerge[watermark_final];[watermark_color1][watermark_tmp1]alphamerge[watermark_final1];[vTop]scale=").append(DEFAULT_WIDTH).append(":").append(DEFAULT_HEIGHT).append(FIT_TEMPLATE).append("[sp0];[sp1][sp0]overlay[videoOutt];[watermark_final]scale=-2:").append(watermarkHeight).append("[wf1];[watermark_final1]scale=-2:").append(watermarkHeight).append("[wf21];[wf21]setpts=PTS-STARTPTS+").append(center_watermark_value).append("/TB[wf2];[videoOutt][wf1]overlay=enable='between(t,0,").append(center_watermark_value).append(")':x=10:y=10[water_mark_1];[water_mark_1][wf2]overlay=enable='between(t,").append(center_watermark_value).append(","), end_watermark_value, ")':x=(main_w-overlay_w-10):y=(main_h-overlay_h-10)"),
                        "-map",
                        "[aud]",
                        "-t",
                        new StringBuilder().append("").append(end_watermark_value).toString(),
                        "-vcodec",
                        "libx264",
                        "-profile:v",
                        "high444",
                        "-refs",
                        "16",
                        "-preset",
                        "ultrafast",
                        "-tune",
                        "stillimage",
                        "-crf",
                        "10",
                        outpath
                };
            } else {
                // Paths are wrapped in single quotes so that a path with spaces stays one argument
                // once the array is joined into a single command string.
                complexCommand = new String[]{
                        "-i",
                        MiscUtils.appendTwoStrings(new StringBuilder().append("'"), overlayvideo, "'"),
                        "-i",
                        new StringBuilder().append("'").append(tempVideoPath).append("'").toString(),
                        "-filter_complex",
                        new StringBuilder().append("amovie='").append(musicpath).append("':loop=").append(loopValue).append(",asetpts=N/SR/TB[aud];[1]scale=").append(DEFAULT_WIDTH).append(":").append(DEFAULT_HEIGHT).append(FIT_TEMPLATE).append("[sp1];[0]split[a][b];[a]crop=iw/2:ih:0:0[color];[b]crop=iw/2:ih:iw/2:0[tmp];[color][tmp]alphamerge[vTop];[vTop]scale=").append(DEFAULT_WIDTH).append(":").append(DEFAULT_HEIGHT).append(FIT_TEMPLATE).append("[sp0];[sp1][sp0]overlay").toString(),
                        "-map",
                        "[aud]",
                        "-t",
                        new StringBuilder().append("").append(end_watermark_value).toString(),
                        "-vcodec",
                        "libx264",
                        "-profile:v",
                        "high444",
                        "-refs",
                        "16",
                        "-preset",
                        "ultrafast",
                        "-crf",
                        "10",
                        EditorHelper.concat3("'", outpath, "'")
                };
            }

            // Registered globally with FFmpegKit. Each statistics update maps the encoded time
            // against animDuration to 0 to 50 and adds it to progressData. For example, 3000 ms of
            // 6000 gives 25, so a finished render (50) shows 75.
            FFmpegKitConfig.enableStatisticsCallback(new StatisticsListener() {
                @Override
                public void apply(Statistics statistics) {
                    int p = getPercentages(statistics.time, animDuration) / 2;
                    runOnUiThread(() -> {
                        progressBar.setProgress(progressData + p);
                        textProcess.setText((progressData) + p + "%");
                    });

                }
            });

            // FFmpegKit.execute runs synchronously and returns the finished session, so the return
            // code can be read directly afterwards.
            FFmpegSession session = FFmpegKit.execute(convertStringArrayToString(complexCommand));
            // A return code of 0 means success. The file is sent to the media scanner so galleries
            // pick it up, and the editor opens SaveVideoActivity with the path and finishes.
            if (session.getReturnCode() != null && session.getReturnCode().value == 0) {
                dialogExporting.dismiss();
                Uri videoUriPath = Uri.fromFile(new File(outpath));
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, videoUriPath);
                sendBroadcast(mediaScanIntent);
                Intent intent = new Intent(context, SaveVideoActivity.class);
                intent.putExtra("finalVideo", outpath);
                startActivity(intent);
                finish();

            } else {
                dialogExporting.dismiss();
                // On failure the dialog closes and the return code is shown. The editor stays open
                // so the user can try again.
                Toast.makeText(context, "Failed " + session.getReturnCode(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
