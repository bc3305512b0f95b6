/*
 * Shows a template's preview video in a looping player and offers share, report and a "create"
 * action that leads to VideoEditorActivity. On create, the code checks that a business profile is
 * stored, records the creation on the server, and then looks for the template zip in the app's
 * "ae" folder. If the zip is there, it is reused; if not, it is downloaded with PRDownloader and
 * extracted. Either way, the intent's "template" JSON then fills SelectImageActivity's static
 * replace-image lists, the editor starts and this activity finishes. templateCode, taken from the
 * zip link, names the cached zip. templateName, taken from the zip's first entry, prefixes each
 * image path, and downloadedZip marks a finished extraction that onActivityResult waits for. The
 * player is built in onStart or onResume and released in onPause, so each return to the screen
 * gets a fresh one.
 */
package com.obbelio.app.videopost.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.d_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.obbelio.app.R;
import com.obbelio.app.activity.AddBusinessPagerActivity;
import com.obbelio.app.utils.Constants;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.textfield.TextInputEditText;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.model.BusinessInfo;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PreferenceStore;

import template.ReplaceImage;

import tools.VideoShare;

import utils.AppUtils;

public class TemplateActivity extends AppCompatActivity {


    /**
     * Length of the template JSON's "elements" array, reset each time the replace-image lists are
     * rebuilt; the editor receives the "numbers_of_images" extra instead of this count.
     */
    public int numbersOfImages;
    /**
     * String form of the zip's first entry, used both as the "code" extra and as the folder prefix
     * of each editable image path; it stays null until a zip has been opened.
     */
    public String templateName;
    /**
     * Static so that cancelDownload and the download error callback can cancel, by the id
     * PRDownloader returned, the request that downloadFile last started.
     */
    public static int fileDownloadingId;
    /**
     * File name of the zip link without its extension; the cached zip is stored as templateCode +
     * ".zip" in the "ae" folder, and whether that file exists decides between reuse and download.
     */
    public String templateCode;
    /**
     * Filled from the "video_link" extra each time initializePlayer runs; both share methods read
     * it.
     */
    public String videoUrl;
    public String videoTitle;
    private Activity context;
    public int template_type = 0;
    private int mcurrentposition = 0;
    private static final String PLAYBACK_TIME = "play_time";
    // UI
    private PlayerView playerView;
    private ImageView btnBack, share, shareWp,  ivReport;
    private TextView videoTitleTextView, userName;
    private LottieAnimationView ivPremium;
    private ProgressBar progressBar, progressBarExoplayer;
    private RelativeLayout createVideo;

    // SELECT IMAGE RESULT CODE FOR REPLACE IMAGES
    private boolean downloadedZip = false;
    private final int CHOOSE_IMAGE = 1003;

    private String videoId, videoUsername, zipLink;
    private Dialog dialogDownload, dialogPremium;

    /**
     * Chosen report reason; empty means nothing chosen, which makes submitReport show a prompt
     * instead of sending. Being a field, a choice survives closing and reopening the sheet within
     * the same activity.
     */
    private String reportText = "";

    private boolean isWatchedAd = false;

    /**
     * Read from the "premium" extra; here it only decides whether the Lottie premium badge is
     * visible.
     */
    private Boolean premium = false;


    /**
     * Null between onPause and the next initializePlayer, which is why the lifecycle and click
     * code check it before use.
     */
    private SimpleExoPlayer exoPlayer;

    public DefaultBandwidthMeter bandwidthMeter;

    //Preferences
    private PreferenceStore sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.restrictScreenshots(this);
        setContentView(R.layout.activity_template);
        context = this;

        // Views must be looked up before the extras are read, because the title, user name and
        // badge are written straight into them.
        initView();
        if (savedInstanceState != null) {
            mcurrentposition = savedInstanceState.getInt(PLAYBACK_TIME);
        }

        Intent intent = getIntent();
        // With no extras, no title, id or zip link is read, so templateCode stays null and the
        // create path has no zip name to use.
        if (intent.getExtras() != null) {
            videoTitle = intent.getStringExtra("videoTitle");
            videoId = intent.getStringExtra("id");
            videoUsername = intent.getStringExtra("userName");
            videoTitleTextView.setText(videoTitle);
            zipLink = getIntent().getStringExtra("zip_link");
            // Worked example: for a link ending "folder/abc.zip", lastIndexOf gives the slash
            // index, +1 skips it, the substring is "abc.zip", and splitting on the escaped dot
            // gives "abc". A link with no slash gives -1 + 1 = 0, so the whole link is used.
            int len = zipLink.lastIndexOf('/')+1;
            String sub = zipLink.substring(len);
            String[] splt = sub.split("\\.");
            templateCode = splt[0];

            premium = intent.getBooleanExtra("premium", false);
            template_type = intent.getIntExtra("template_type", 0);

            if (premium) {
                ivPremium.setVisibility(View.VISIBLE);
            } else {
                ivPremium.setVisibility(View.GONE);
            }

            // A tap on the premium badge behaves exactly like a tap on the create button, through
            // clickCreateVideo.
            ivPremium.setOnClickListener(this::clickCreateVideo);


            // parseInt throws NumberFormatException for a missing or non-numeric id; the catch
            // lets onCreate go on, and only the view count request is skipped.
            try {
                userName.setText("By " + videoUsername);
                addViews(Integer.parseInt(videoId));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        btnBack.setOnClickListener(this::goBack);

        // Must exist before any create tap, since onCreateVideoClick reads "current_business" from
        // it.
        sessionManager = new PreferenceStore(this);

        // Besides building the dialog, this assigns progressBar, which the download progress
        // callback writes, so it has to run before any download starts.
        setDownloadDialog();

        createVideo.setOnClickListener(this::onCreateVideoClick);
        share.setOnClickListener(this::shareVideo);
        shareWp.setOnClickListener(this::shareVideoWhatsApp);
        ivReport.setOnClickListener(this::showReportDialog);


    }

    private void initView() {

        btnBack = findViewById(R.id.back);
        videoTitleTextView = findViewById(R.id.videoTitle);
        playerView = findViewById(R.id.playerView);
        createVideo = findViewById(R.id.createVideo);
        progressBarExoplayer = findViewById(R.id.progressBar_exoplayer);
        share = findViewById(R.id.share);
        shareWp = findViewById(R.id.shareWp);
        userName = findViewById(R.id.userName);
        ivPremium = findViewById(R.id.ivPremium);


        ivReport = findViewById(R.id.ivReport);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (exoPlayer != null){
            exoPlayer.setPlayWhenReady(true);
        } else {
            initializePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initializePlayer();
    }

    public void initializePlayer() {


        // A new player on each call. onStart always calls this, and onResume calls it only when
        // onPause has released and nulled the previous player. On a first launch, onStart builds
        // the player and onResume just sets it playing.
        exoPlayer = new SimpleExoPlayer.Builder(context).build();

        videoUrl = getIntent().getStringExtra("video_link");

        playerView.setPlayer(exoPlayer);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, getString(R.string.app_name)), bandwidthMeter);
        MediaItem mediaItem = new MediaItem.Builder().setUri(videoUrl).build();
        try {
            exoPlayer.setMediaItems(Collections.singletonList(mediaItem));
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
            // The item is the only one in the list, so REPEAT_MODE_ALL loops the preview video
            // endlessly.
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, "Something Went Wrong... Clear App Data & Try Again", Toast.LENGTH_SHORT).show();
        }

        // Of these callbacks only onPlayerStateChanged does anything: it shows the player's
        // spinner while the state is STATE_BUFFERING and hides it (INVISIBLE) in every other
        // state.
        exoPlayer.addListener(new Player.Listener() {
            public void onTimelineChanged(Timeline timeline, int reason) {
            }
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }
            public void onLoadingChanged(boolean isLoading) {
            }
            public void onPositionDiscontinuity(int reason) {
            }
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

            }
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

            }

            public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

            }

            public void onAvailableCommandsChanged(Player.Commands availableCommands) {

            }
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            }

            public void onIsPlayingChanged(boolean isPlaying) {

            }

            public void onEvents(Player player, Player.Events events) {

            }

            public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

            }

            public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

            }

            public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPositionMs) {

            }
            public void onPlayerError(PlaybackException play) {
            }
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

            }
            public void onPlaybackStateChanged(int playbackState) {

            }
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                progressBarExoplayer.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);

            }
            public void onRepeatModeChanged(int repeatMode) {

            }
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }
            public void onIsLoadingChanged(boolean isLoading) {

            }
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {

            }
            public void onPlayerErrorChanged(PlaybackException error) {

            }
            @Deprecated
            public void onStaticMetadataChanged(List<com.google.android.exoplayer2.metadata.Metadata> metadataList) {
            }
            public void onSeekProcessed() {

            }
        });
    }

    public void startPlayer() {
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.getPlaybackState();
    }


    public void goBack(View view) {
        onBackPressed();
    }

    /**
     * Copies the bundled "watermark.mp4" asset to outputPath in 1 KB chunks. Every exception,
     * including those from the closing calls in the finally block, ends in the outer catch, so the
     * caller learns nothing about success.
     */
    private void copyFile(Context context, String outputPath) {
        AssetManager assetManager = context.getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open("watermark.mp4");
            out = new FileOutputStream(outputPath);

            //noinspection TryFinallyCanBeTryWithResources
            try {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.flush();
                out.close();

                in.close();
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    /**
     * The dialog ignores back presses and outside taps, so it closes only through cancelDownload,
     * the end of a full unzip pass, the download error callback, or the extract-failure branch.
     */
    public void setDownloadDialog() {
        dialogDownload = new Dialog(this);
        dialogDownload.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDownload.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogDownload.setContentView(R.layout.dialog_download);
        dialogDownload.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDownload.setCanceledOnTouchOutside(false);
        dialogDownload.setCancelable(false);
        progressBar = dialogDownload.findViewById(R.id.progress_download_video);
        CardView cancelDownload = dialogDownload.findViewById(R.id.ll_cancel_download);
        Window window = dialogDownload.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.windowAnimations = R.style.DialogAnimation;
        // Stretches the dialog to the full window; with the transparent background set above, its
        // layout controls what is visible.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        progressBar.setProgress(0);
        cancelDownload.setOnClickListener(this::cancelDownload);

    }

    public void downloadFile(String outputPath) {

        // The dialog is shown only while the activity is not finishing, so it is never attached to
        // a window that is going away; the download itself starts either way.
        if (!isFinishing()) {
            dialogDownload.show();
        }

        Log.e("izip_link", zipLink);
        DownloadRequestBuilder build = PRDownloader.download(zipLink, outputPath, templateCode + ".zip");
        DownloadRequest downloadRequest = build.build();
        downloadRequest.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                // Percent done in long arithmetic, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
                // A value of 100 is not written, so the bar stays at its last value below 100
                // until the dialog closes.
                int currentProgress = (int) ((progress.currentBytes * 100) / progress.totalBytes);
                if (currentProgress != 100) {
                    progressBar.setProgress(currentProgress);
                }
            }
        });
        // start returns the request id, which is kept in the static field for cancelling.
        fileDownloadingId = downloadRequest.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                try {

                    // The zip is opened once just to read its first entry's name, and extracted
                    // afterwards by unzip.
                    ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(new File(outputPath, templateCode + ".zip"))));

                    // ZipEntry's string form is its name, e.g. "abc/". The image paths built below
                    // join folder + "/" + templateName + image, so "abc/" with "img1.png" gives
                    // ".../ae/abc/img1.png". An empty zip gives the text "null".
                    templateName = String.valueOf(zis.getNextEntry());
                    zis.close();


                    // The zip was saved in outputPath and is extracted into the "ae" folder; the
                    // caller passes that same folder, so the zip and its contents end up side by
                    // side. unzip also closes the dialog and sets downloadedZip.
                    unzip(new File(outputPath, templateCode + ".zip"), new File(AppUtils.getFolderPath(context, "ae")));

                    try {

                        // The static lists are cleared before refilling, so no entries from a
                        // previous template remain for SelectImageActivity.
                        SelectImageActivity.templateImagesPath.clear();
                        SelectImageActivity.replaceImageList.clear();
                        JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("template"));
                        JSONArray jsonArray = jsonObject.getJSONArray("elements");
                        numbersOfImages = jsonArray.length();

                        for (int i = 0; i < numbersOfImages; i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            JSONArray a = jsonObject.getJSONArray("size");
                            ReplaceImage replaceImage = new ReplaceImage();
                            // Each size is parsed as a float and truncated toward zero, e.g.
                            // "320.7" becomes width 320.
                            replaceImage.setWidth((int) Float.parseFloat(a.get(0).toString()));
                            replaceImage.setHeight((int) Float.parseFloat(a.get(1).toString()));
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            int editable = jsonObject1.getInt("editable");
                            // The value is not kept, but a missing "key" throws JSONException,
                            // which ends the loop and leaves the lists partly filled.
                            jsonObject1.getString("key");

                            // Only elements with "editable" equal to 1 get a path and a slot in
                            // templateImagesPath. Every element is still added to
                            // replaceImageList, so that list can be longer than the path list.
                            if (editable == 1) {
                                replaceImage.setPath(AppUtils.getFolderPath(context, "ae") + "/" + templateName + jsonObject.getString("image"));
                                SelectImageActivity.templateImagesPath.add(AppUtils.getFolderPath(context, "ae") + "/" + templateName + jsonObject.getString("image"));

                            }
                            Log.e("templateImagesPath", String.valueOf(SelectImageActivity.templateImagesPath));

                            SelectImageActivity.replaceImageList.add(replaceImage);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // The editor gets the "ae" folder, the template name and extras copied from
                    // this activity's intent; afterwards this activity finishes so back does not
                    // return here.
                    Intent downloadIntent = new Intent(TemplateActivity.this, VideoEditorActivity.class);
                    downloadIntent.putExtra("filepath", AppUtils.getFolderPath(TemplateActivity.this, "ae"));
                    downloadIntent.putExtra("code", templateName);
                    downloadIntent.putExtra("template_type", getIntent().getIntExtra("template_type", 0));
                    downloadIntent.putExtra("videoTitle", getIntent().getStringExtra("videoTitle"));
                    downloadIntent.putExtra("numbers_of_images", getIntent().getStringExtra("numbers_of_images"));
                    downloadIntent.putExtra("type", getIntent().getStringExtra("type"));
                    downloadIntent.putExtra("template", getIntent().getStringExtra("template"));
                    startActivity(downloadIntent);
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Deleting the zip matters because startVideoProcess treats an existing zip as
                    // ready; without this, the next tap would reuse the broken file instead of
                    // downloading again.
                    new File(outputPath, templateCode + ".zip").delete();
                    dialogDownload.dismiss();
                    Toast.makeText(context, "Unable to extract template. Please try again later.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Error downloadError) {
                Toast.makeText(context, "Unable to Download template. Please try again later.", Toast.LENGTH_SHORT).show();
                PRDownloader.cancel(fileDownloadingId);
                dialogDownload.dismiss();
                // Closes this screen after the download fails; onBackPressed also releases the
                // player.
                onBackPressed();
            }
        });
    }

    /**
     * Records a creation for videoId with an OkHttp GET on a background thread. The reply must be
     * a JSON array whose first object has an int "created"; that value goes to an empty
     * onPostExecute. Any IOException or JSONException is logged and the task returns null.
     */
    public void addCreated(String videoId) {
        new AsyncTask<Integer, Void, Integer>() {
            @Override
            public Integer doInBackground(Integer... avoid) {
                OkHttpClient client = new OkHttpClient();
                OkHttpClient.Builder builderClient = new OkHttpClient.Builder();
                List<Protocol> protocols = new ArrayList<>();
                protocols.add(Protocol.HTTP_1_1);
                protocols.add(Protocol.HTTP_2);
                builderClient.protocols(protocols);
                Request.Builder builderRequest = new Request.Builder();

                builderRequest.url(Constants.baseUrlFromJNI() + "addCreated.php?id=" + videoId);
                Request request = builderRequest.build();

                try {
                    Response response = client.newCall(request).execute();

                    JSONArray jsonarray = new JSONArray(response.body().string());
                    JSONObject jsonobject = jsonarray.getJSONObject(0);
                    return jsonobject.getInt("created");
                } catch (IOException | JSONException ex) {
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Integer result) {

            }
        }.execute();
    }

    /**
     * Same request pattern as addCreated, but against "addViews.php" with an int id and reading
     * the "views" field; onCreate calls it once per screen open.
     */
    public void addViews(int videoId) {
        new AsyncTask<Integer, Void, Integer>() {
            @Override
            public Integer doInBackground(Integer... avoid) {
                OkHttpClient client = new OkHttpClient();
                OkHttpClient.Builder builderClient = new OkHttpClient.Builder();
                List<Protocol> protocols = new ArrayList<>();
                protocols.add(Protocol.HTTP_1_1);
                protocols.add(Protocol.HTTP_2);
                builderClient.protocols(protocols);
                Request.Builder builderRequest = new Request.Builder();

                builderRequest.url(Constants.baseUrlFromJNI() + "addViews.php?id=" + videoId);
                Request request = builderRequest.build();

                try {
                    Response response = client.newCall(request).execute();

                    JSONArray jsonarray = new JSONArray(response.body().string());
                    JSONObject jsonobject = jsonarray.getJSONObject(0);
                    return jsonobject.getInt("views");
                } catch (IOException | JSONException ex) {
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Integer result) {

            }
        }.execute();
    }

    /**
     * Extracts every entry of zipFile under targetDirectory with an 8 KB buffer. The download
     * dialog closes and downloadedZip becomes true only after a full pass. An entry that fails the
     * path check ends extraction early and leaves both untouched. Read and write errors reach the
     * caller as an IOException.
     */
    public void unzip(File zipFile, File targetDirectory) throws IOException {

        ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];

            String targetDirectoryPath = targetDirectory.getAbsolutePath();

            while ((ze = zis.getNextEntry()) != null) {
                // The entry name is resolved under the target directory; a name such as "../x"
                // would point outside it, which the following check rejects.
                File file = new File(targetDirectory, ze.getName());
                try {
                    ensureZipPathSafety(file, targetDirectoryPath);

                } catch (Exception e) {
                    e.printStackTrace();

                    return;
                }
                // For entry "abc/img1.png" the folder to create is target/abc; for a directory
                // entry "abc/" it is the entry's own path. A failed mkdirs on a missing folder
                // aborts with FileNotFoundException.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so each file gets only its own bytes.
                    while ((count = zis.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } catch (Exception e) {
                    throw e;
                } finally {
                    fout.close();
                }
            }
            if (dialogDownload.isShowing()) {
                dialogDownload.dismiss();
            }

            downloadedZip = true;
        } catch (Exception e) {
            throw e;
        } finally {
            zis.close();
        }
    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments. With target "/data/ae", the
     * entry "../x" becomes "/data/x", which lacks the "/data/ae" prefix, so the method throws and
     * unzip stops.
     */
    private void ensureZipPathSafety(final File outputFile, final String destDirectory) throws Exception {
        String destDirCanonicalPath = (new File(destDirectory)).getCanonicalPath();
        String outputFilePath = outputFile.getCanonicalPath();

        // Validate the path

        if (!outputFilePath.startsWith(destDirCanonicalPath)) {
            throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", outputFilePath));
        }
    }

    /**
     * Forwards the badge tap to createVideo's click listener, onCreateVideoClick.
     */
    public void clickCreateVideo(View v) {
        createVideo.performClick();
    }

    /**
     * When d_2.fromJson returns null for the stored "current_business" value, the player pauses
     * and a dialog sends the user to add business details. Otherwise startVideoProcess runs.
     */
    public void onCreateVideoClick(View view) {
        if (d_2.fromJson(BusinessInfo.class, sessionManager.getString("current_business")) == null) {

            exoPlayer.setPlayWhenReady(false);


            AlertDialog.Builder _dialogBuilderPremiumUser = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            View v = getLayoutInflater().inflate(R.layout.custom_add_busines_dialog, null, false);
            TextView tvTitle = v.findViewById(R.id.tvTitle);
            TextView tvMessage = v.findViewById(R.id.tvMessage);
            Button btnOk = v.findViewById(R.id.btnOk);
            Button btnCancel = v.findViewById(R.id.btnCancel);

            tvTitle.setText("Sorry!!");
            tvMessage.setText("For making post please add your business details first.");

            // Cancelable, so dismissing by back or an outside tap leaves the player paused; only
            // the Cancel button also stops it.
            _dialogBuilderPremiumUser.setView(v).setCancelable(true);

            AlertDialog b = _dialogBuilderPremiumUser.create();

            btnCancel.setOnClickListener(v1 -> {
                b.dismiss();
                exoPlayer.stop();
            });

            // Opens the business form on its first page and finishes this activity, so after
            // saving the user does not come back to this preview.
            btnOk.setOnClickListener(v12 -> {
                Intent i = new Intent(TemplateActivity.this, AddBusinessPagerActivity.class);
                i.putExtra("currentItem", 0);
                startActivity(i);
                finish();
            });

            b.show();
            return;
        }else {

            startVideoProcess();

        }
    }

    /**
     * Starts a creation. If the template zip is already in the "ae" folder, it is not extracted
     * again: only its first entry name is read, the replace-image lists are rebuilt and the editor
     * opens. Otherwise downloadFile does the same after downloading and extracting. In both cases
     * the watermark asset is then copied if missing and the player is stopped.
     */
    private void startVideoProcess() {


        try {
            // addCreated only starts an AsyncTask, so this catch covers errors in starting the
            // task, not network failures.
            addCreated(videoId);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Resets the shared selection index so image picking for this template starts from the
        // first slot.
        SelectImageActivity.selectedReplacePosition = 0;

        // The file looked for here is exactly the one downloadFile saves into the same folder, so
        // a finished earlier download makes this branch skip the network.
        File copyAssetFile = new File(AppUtils.getFolderPath(context, "ae"), templateCode + ".zip");
        Log.e("templateCode-=-=", templateCode);
        if (copyAssetFile.exists()) {

            String outputPath = AppUtils.getFolderPath(context, "ae");

            try {
                ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(new File(outputPath, templateCode + ".zip"))));

                templateName = String.valueOf(zipInputStream.getNextEntry());
                zipInputStream.close();
                Log.e("templateName---", templateName);

            } catch (IOException e) {
                e.printStackTrace();
                Log.e("templateName---", e.getMessage());
            }


            // Same list-building as in downloadFile's completion callback; a change to how
            // elements are read must be made in both places to keep the lists consistent.
            try {
                SelectImageActivity.templateImagesPath.clear();
                SelectImageActivity.replaceImageList.clear();
                JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("template"));
                JSONArray jsonArray = jsonObject.getJSONArray("elements");
                numbersOfImages = jsonArray.length();
                Log.e("jsonTemp---", String.valueOf(jsonArray.length()));
                for (int i = 0; i < numbersOfImages; i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    JSONArray a = jsonObject.getJSONArray("size");
                    ReplaceImage replaceImage = new ReplaceImage();
                    replaceImage.setWidth((int) Float.parseFloat(a.get(0).toString()));
                    replaceImage.setHeight((int) Float.parseFloat(a.get(1).toString()));
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    int editable = jsonObject1.getInt("editable");
                    jsonObject1.getString("key");

                    if (editable == 1) {
                        replaceImage.setPath(AppUtils.getFolderPath(context, "ae") + "/" + templateName + jsonObject.getString("image"));
                        SelectImageActivity.templateImagesPath.add(AppUtils.getFolderPath(context, "ae") + "/" + templateName + jsonObject.getString("image"));
                    }
                    SelectImageActivity.replaceImageList.add(replaceImage);

                }
                Log.e("templateImagesPath2", String.valueOf(SelectImageActivity.templateImagesPath));
            } catch (JSONException e) {
                e.printStackTrace();
            }


            Intent intent = new Intent(TemplateActivity.this, VideoEditorActivity.class);
            intent.putExtra("filepath", AppUtils.getFolderPath(TemplateActivity.this, "ae"));
            intent.putExtra("code", templateName);
            intent.putExtra("template_type", getIntent().getIntExtra("template_type", 0));
            intent.putExtra("videoTitle", getIntent().getStringExtra("videoTitle"));
            intent.putExtra("numbers_of_images", getIntent().getStringExtra("numbers_of_images"));
            intent.putExtra("type", getIntent().getStringExtra("type"));
            intent.putExtra("template", getIntent().getStringExtra("template"));
            startActivity(intent);
            finish();

        } else {

            // Asynchronous: the editor opens later from the download callback, so the code below
            // runs before the template is ready.
            downloadFile(AppUtils.getFolderPath(context, "ae"));
        }

        // Runs on both branches. In the cached branch it runs after finish(), because finish only
        // schedules closing and does not return from this method.
        File watermarkFile = new File(AppUtils.getFolderPath(context, ".watermark"), "watermark.mp4");
        if (!watermarkFile.exists()) {
            copyFile(getApplicationContext(), watermarkFile.getAbsolutePath());
        }

        if (exoPlayer != null) {
            exoPlayer.stop();
        }


    }

    /**
     * Closes the dialog unless the activity is finishing, then cancels the request by the stored
     * id; any exception is only logged.
     */
    public void cancelDownload(View view) {
        try {
            if (!isFinishing()) {
                dialogDownload.dismiss();
            }
            PRDownloader.cancel(fileDownloadingId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the report sheet each time. Radio changes go to onReportReasonChanged, which sets the
     * shared reportText; the submit card passes the message field and this sheet to submitReport.
     */
    public void showReportDialog(View view) {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.dialog_report);

        RadioGroup radioGroup = bottomSheetDialog.findViewById(R.id.radioReport);

        bottomSheetDialog.show();
        radioGroup.setOnCheckedChangeListener(this::onReportReasonChanged);

        TextInputEditText tvReportMessage = bottomSheetDialog.findViewById(R.id.textcMessage);

        CardView submitReport = bottomSheetDialog.findViewById(R.id.submit);
        submitReport.setOnClickListener(v -> submitReport(tvReportMessage, bottomSheetDialog, v));


    }

    /**
     * Maps each radio id to the reason text sent to the server. An id not listed leaves the
     * previous reason in place.
     */
    public void onReportReasonChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sexual:
                reportText = "Nudity or Sexuality";
                break;

            case R.id.inappropriate:
                reportText = "Inappropriate Content";
                break;

            case R.id.copyright:
                reportText = "Copyright";
                break;

            case R.id.other:
                reportText = "Other";
                break;
        }
    }

    /** The report sheet's submit tap (app.listeners.ActionClickListener2's report branch). */
    public static void submitReport(TemplateActivity activity, TextInputEditText message, BottomSheetDialog dialog, View v) {
        activity.submitReport(message, dialog, v);
    }

    /**
     * Sends only when a reason is chosen, then closes the sheet at once without waiting for the
     * server's reply; the reply or error comes back as a toast from addReports.
     */
    private void submitReport(TextInputEditText tvReportMessage, BottomSheetDialog bottomSheetDialog, View v) {
        if (!reportText.isEmpty()) {
            addReports(videoId, reportText, tvReportMessage.getText().toString());
            bottomSheetDialog.dismiss();
        } else {
            Toast.makeText(context, "Please Select Report Reason.", Toast.LENGTH_SHORT).show();
        }
    }

    public void addReports(String videoId, String reportReason, String reportMessage) {

        // the message is user text, so it is encoded for the query string
        String encodedMessage;
        try {
            encodedMessage = URLEncoder.encode(reportMessage, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedMessage = reportMessage;
        }
        String url = Constants.baseUrlFromJNI() + "addReport.php?id=" + videoId + "&reason=" +
                reportReason + "&device-id=&message=" + encodedMessage;
        ANRequest.GetRequestBuilder urlLoader = new ANRequest.GetRequestBuilder<>(url);
        urlLoader.priority = 3;

        ANRequest loader = new ANRequest<>(urlLoader);
        loader.getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError e) {
                // Shows the library's error detail; the "" + prefix turns a null detail into the
                // text "null" instead of throwing.
                Toast.makeText(context, "" + e.getErrorDetail(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                // Shows the server's "response" text; a reply without that field only logs the
                // JSONException.
                if (jsonObject != null) {
                    try {
                        Toast.makeText(context, "" + jsonObject.getString("response"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Builds a VideoShare for the preview URL with a last argument of 1; shareVideoWhatsApp
     * differs only in passing 2. The object is held only in a local variable.
     */
    public void shareVideo(View v) {
        VideoShare loader = new VideoShare(context, videoUrl, 1, 1);
    }

    public void shareVideoWhatsApp(View v) {
        VideoShare loader = new VideoShare(context, videoUrl, 1, 2);
    }

    /**
     * Releasing and nulling the player here is what makes onResume build a new one. It also frees
     * the player whenever another activity, such as the editor, comes to the front.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * After onPause has run, the field is already null, so this branch acts only if the player was
     * rebuilt and not yet nulled again.
     */
    @Override
    public void onStop() {

        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
        }
        super.onStop();
    }

    /**
     * super finishes the activity first; the player is then released if it is still set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }

    /**
     * After an image pick, polls every 100 ms on the main thread until downloadedZip is true,
     * meaning a full unzip pass finished. Until then it reposts itself indefinitely.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_IMAGE) {
            final Handler handlerIntent = new Handler();
            handlerIntent.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (downloadedZip) {
                        handlerIntent.removeCallbacks(this);

                        // Unlike the two other editor launches, this passes the template_type
                        // field instead of re-reading the intent, and sends no "videoTitle" or
                        // "template" extra.
                        Intent intent = new Intent(TemplateActivity.this, VideoEditorActivity.class);
                        intent.putExtra("filepath", AppUtils.getFolderPath(TemplateActivity.this, "ae"));
                        intent.putExtra("template_type", template_type);
                        intent.putExtra("code", templateName);

                        intent.putExtra("numbers_of_images", getIntent().getStringExtra("numbers_of_images"));
                        intent.putExtra("type", getIntent().getStringExtra("type"));
                        startActivity(intent);
                        finish();
                    } else {
                        handlerIntent.postDelayed(this, 100);
                    }

                }
            }, 100);
        }
    }
}
