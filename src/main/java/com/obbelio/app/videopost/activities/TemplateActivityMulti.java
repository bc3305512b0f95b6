/*
 * Shows a vertical, snapping list of templates with one video player for the selected item, and
 * lets the user share it, report it or start making a video from it. setPlayer builds a fresh
 * player for position, and the scroll listener, lifecycle callbacks and back handling release and
 * rebuild that player. Starting a video opens the image picker directly when the template folder
 * already exists. Otherwise the picker opens for a result while the template zip downloads and
 * extracts, and onActivityResult polls downloadedZip and downloadFailed before opening the editor.
 * Reports and creation counts go to endpoints built from Constants.baseUrlFromJNI().
 */
package com.obbelio.app.videopost.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapter.VideoViewAdapter;
import utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.downloader.PRDownloader;
import com.downloader.OnDownloadListener;
import com.downloader.Error;
import com.downloader.Progress;
import com.downloader.OnProgressListener;
import com.downloader.request.DownloadRequest;
import tools.VideoShare;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import model.TemplateModel;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import com.airbnb.lottie.LottieAnimationView;
import com.obbelio.app.R;
import com.obbelio.app.utils.Constants;
import com.obbelio.app.videopost.view.SnappingRecyclerView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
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
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateActivityMulti extends AppCompatActivity implements Player.Listener {

    public String templateCode;
    public String videoTitle;
    public String videoUrl;
    /**
     * Static id of the running download, kept so the cancel and error handlers can pass it to
     * PRDownloader.cancel.
     */
    public static int fileDownloadingId;
    private PlayerView playerView;
    private ImageView back;
    private TextView videoTitleTextView;
    private CardView createVideo;
    private StaggeredGridLayoutManager layoutManager;
    private VideoViewAdapter nvVideoViewAdapter;
    private SimpleExoPlayer exoPlayer;
    /**
     * The player currently attached to the view; it is package-private because
     * PlayerGestureListener pauses and resumes it.
     */
    SimpleExoPlayer priviousPlayer;
    /**
     * Set by onPause so that onResume knows it must rebuild the player; onStart clears it because
     * onStart already rebuilds the player.
     */
    private boolean playerReleasedOnPause = false;
    private static final String PLAYBACK_TIME = "play_time";
    private final int CHOOSE_IMAGE = 1003;
    private int mcurrentposition = 0;
    private ProgressBar progressBar;
    private ProgressBar progressBarExoplayer;
    private String zipLink;
    private Dialog dialogDownload;
    private boolean downloadedZip = false;
    /** Set when the download errors, is cancelled or its extraction fails, so the poller stops. */
    private boolean downloadFailed = false;
    Activity context;
    private String reportText = "";
    private boolean isVisibleToUser = true;
    /**
     * Page index written by PlayerScrollListener, computed as the list's scroll offset divided by
     * its height.
     */
    int currentPage = -1;
    private String selected_Category = "test";
    private TextView userName;
    private ArrayList<TemplateModel> templateModels = new ArrayList();
    private Boolean premium = false;
    private ImageView share;
    private ImageView shareWp;
    private LottieAnimationView ivPremium;
    private ImageView ivReport;
    private SnappingRecyclerView rvAllVideos;
    LinearLayout llProgressbar;
    private LinearLayout llShare;
    private LinearLayout llWpShare;
    /**
     * Paging counter that PlayerScrollListener increments; it starts at 1.
     */
    int page = 1;
    private String videoId;
    boolean loading = false;
    /**
     * Index into templateModels of the template on screen. setPlayer, the download, share and
     * report all read this item, so the index must stay within the list.
     */
    int position = 0;
    public DefaultBandwidthMeter bandwidthMeter;
    private CacheDataSource.Factory cacheDataSourceFactory;

    /**
     * Copies the bundled watermark.mp4 asset to filename in 1 KB chunks. Any exception while
     * opening or copying ends the copy without being reported. Each stream is closed in its own
     * try, so a failure closing one stream still lets the other close.
     */
    private void copyFile(Context context, String filename) {
        AssetManager assetManager = context.getAssets();
        OutputStream out = null;
        InputStream in = null;
        try {
            in = assetManager.open("watermark.mp4");
            out = new FileOutputStream(filename);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Stops and releases both players but leaves the fields pointing at them; setPlayer later
     * replaces priviousPlayer with a new instance.
     */
    public void releasePriviousPlayer() {
        if (priviousPlayer != null) {
            priviousPlayer.stop();
            priviousPlayer.release();
        }
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
        }
    }

    /**
     * Builds a new looping player for templateModels[position], attaches it to the player view
     * with a touch listener and stores it in priviousPlayer. It does nothing when the list is
     * empty, and a position outside the list makes get throw IndexOutOfBoundsException. The scroll
     * listener releases the old player before calling this, and onStart and onResume call it after
     * a lifecycle release.
     */
    @SuppressLint("RestrictedApi")
    public void setPlayer(int position) {
        if (templateModels != null && !templateModels.isEmpty()) {
            // This local player is copied into the field only after it is fully set up.
            SimpleExoPlayer priviousPlayer;
            TemplateModel model = templateModels.get(position);
            if (model!=null){
                premium = model.isPremium();
                if(premium) {
                    ivPremium.setVisibility(View.VISIBLE);
                } else {
                    ivPremium.setVisibility(View.GONE);
                }
                videoTitleTextView.setText("" + model.getTitle());
                userName.setText("By "+model.getUser_name());
                priviousPlayer = new SimpleExoPlayer.Builder(this.context)
                        .build();
                PlayerView playerView = (PlayerView) this.findViewById(R.id.player_view);
                // Keeps the list aligned with the item whose video plays.
                layoutManager.scrollToPosition(position);
                bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
                final DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory
                        (this.context, Util.getUserAgent(this.context, "BubbleTok"), this.bandwidthMeter);
                playerView.setPlayer(priviousPlayer);
                // isVisibleToUser is never set to anything but true, so the new player starts as
                // soon as it is ready.
                priviousPlayer.setPlayWhenReady(isVisibleToUser);
                // The width is kept and the height follows the video's aspect ratio.
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                // REPEAT_MODE_ALL loops playback instead of stopping at the end.
                priviousPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                // Starts at window 0, position 0 ms.
                priviousPlayer.seekTo(0, 0L);

                // The activity's Player.Listener callbacks all have empty bodies, so no player
                // event changes anything here.
                priviousPlayer.addListener(this);
                this.priviousPlayer = priviousPlayer;
                // Gestures read the playing state from this player and act on the priviousPlayer
                // field, which holds the same instance until the next setPlayer call.
                playerView.setOnTouchListener(new PlayerTouchListener(this, priviousPlayer));
            }

        }
    }

    /**
     * Sends a GET report for template id to addReport.php, with message as the reason and device
     * as the free text. It then shows either the server's response string or the error detail in a
     * toast.
     */
    public void addReports(String id, String message, String device) {

        String url1 = Constants.baseUrlFromJNI()+"addReport.php?id=" + id;

        // The free-text message is encoded so that characters like '&' cannot alter the query
        String encodedMessage = device;
        // A null device is left as is, and string concatenation then appends it as the text null.
        if (device != null) {
            try {
                encodedMessage = URLEncoder.encode(device, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Java guarantees UTF-8 support, so this branch is not reached; if it were, the
                // raw text would be sent.
                e.printStackTrace();
            }
        }
        String URL = url1 + "&reason=" + message + "&device-id=&message=" + encodedMessage;
        ANRequest.GetRequestBuilder<JSONObject> request = new ANRequest.GetRequestBuilder<>(URL);
        request.priority = 3;
        ANRequest<JSONObject> httpRequest = new ANRequest<>(request);

        httpRequest.getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    try {
                        // Expects a JSON object with a response string; if that key is missing,
                        // the error is only logged.
                        Toast.makeText(context, ""+response.getString("response"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ANError e) {
                Toast.makeText(context, ""+e.getErrorDetail(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Downloads the selected template's zip into outPutPath as templateCode.zip while showing the
     * progress dialog, then extracts it into the ae folder. Success is signalled by unzip setting
     * downloadedZip, and any failure sets downloadFailed; the onActivityResult poller reads both
     * flags.
     */
    public void downloadFile(String outPutPath) {


        zipLink = templateModels.get(position).getZip_link();
        // Takes the last path segment up to its first dot: a link ending in /tpl_12.zip gives
        // tpl_12.
        templateCode = zipLink.substring(zipLink.lastIndexOf('/') + 1).split("\\.")[0];
        if (!this.isFinishing()) {
            dialogDownload.show();
        }
        // Cleared before each start, so an earlier failure cannot stop the poller for this
        // download.
        downloadFailed = false;
        DownloadRequest downloadTask = PRDownloader.download(zipLink, outPutPath, templateCode + ".zip").build();


        downloadTask.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress downloadProgress) {
                // Percent done: 512 of 2048 bytes gives 25.
                long progress = (100 * downloadProgress.currentBytes) / downloadProgress.totalBytes;
                int progress1 = (int) progress;
                // The listener never writes 100, so the bar stays at its last value below 100
                // until the dialog closes.
                if (progress1 != 100)
                    progressBar.setProgress(progress1);
            }
        });
        fileDownloadingId = downloadTask.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                File file = new File(outPutPath, templateCode + ".zip");
                File dir = new File(AppUtils.getFolderPath(context, "ae"));
                try {
                    // An IOException is only logged. downloadedZip then stays false, and the
                    // onActivityResult poller stops waiting.
                    unzip(file, dir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This also covers an unzip that stopped early on an unsafe entry, since unzip
                // reports every outcome only through downloadedZip.
                if (!downloadedZip) {
                    downloadFailed = true;
                }
            }

            @Override
            public void onError(Error error) {
                // On error the handler cancels the download, closes the dialog and leaves the
                // screen through onBackPressed, which also releases the players.
                Toast.makeText(context, "Unable to Download template. Please try again later.", Toast.LENGTH_SHORT).show();
                downloadFailed = true;
                PRDownloader.cancel(fileDownloadingId);
                dialogDownload.dismiss();
                onBackPressed();
            }

        });


    }


    /**
     * Throws when the canonical path of outputFile is neither destDirectory itself nor inside it.
     * Canonical paths resolve entries such as ../x, which would land in /data/x for a target of
     * /data/ae, and so throw. Appending the separator keeps a sibling such as /data/ae2 from
     * passing as inside /data/ae.
     */
    private void ensureZipPathSafety(final File outputFile, final String destDirectory) throws Exception {
        String destDirCanonicalPath = (new File(destDirectory)).getCanonicalPath();
        String outputFilCanonicalPath = outputFile.getCanonicalPath();
    
        if (!outputFilCanonicalPath.equals(destDirCanonicalPath)
                && !outputFilCanonicalPath.startsWith(destDirCanonicalPath + File.separator)) {
            throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", outputFilCanonicalPath));
        }
    }


    /**
     * Extracts every entry of _zipFile under _targetLocation, creating directories as needed, then
     * closes the dialog, deletes the zip and sets downloadedZip. The outer catch logs any
     * exception raised inside the loop instead of rethrowing it. Only opening the zip or closing
     * the stream can pass an IOException to the caller. In every failure downloadedZip stays false
     * and the zip file is kept.
     */
    public void unzip(File _zipFile, File _targetLocation) throws IOException{
        FileOutputStream fos;
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(_zipFile)));
        try {
            ZipEntry ze;
            int size;
            byte[] buffer = new byte[8192];
            while ((ze = zipInputStream.getNextEntry()) != null) {

                File file = new File(_targetLocation, ze.getName());
                try {
                    // An entry that escapes the target ends the whole extraction early: the dialog
                    // stays open, and the finally block still closes the stream.
                    ensureZipPathSafety(file, _targetLocation.getAbsolutePath());
                } catch (Exception e){
                    e.printStackTrace();
                    return;
                }

                // A file entry needs its parent directory, while a directory entry needs itself.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                
                // mkdirs also creates missing ancestors; if it fails and the directory still does
                // not exist, extraction stops.
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                fos = new FileOutputStream(file);
                try {
                    while ((size = zipInputStream.read(buffer)) != -1)
                        fos.write(buffer, 0, size);
                } catch (Exception e) {
                    Log.d("unZipException_file__", e + "");
                    // Removes the partly written file before the exception reaches the outer
                    // catch.
                    file.delete();
                    throw e;
                } finally {
                    fos.close();
                }
                
            }
            if (dialogDownload.isShowing()) {
                dialogDownload.dismiss();
            }
            _zipFile.delete();
            downloadedZip = true;
        } catch (Exception e) {
            Log.d("unZipException_file__", e + "");
        } finally {
            zipInputStream.close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a CHOOSE_IMAGE result with RESULT_OK starts the wait, and startVideoProcess uses
        // that request code only when the template must first be downloaded.
        if (requestCode == CHOOSE_IMAGE && resultCode == RESULT_OK) {
            // Poll until the template zip has been extracted, then open the editor
            final Handler handlerIntent = new Handler();
            // The runnable reposts itself every 100 ms, so the flags set by the download callbacks
            // are checked ten times a second until one of them ends the loop.
            handlerIntent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Polling stops once downloadedZip becomes true, or once the download fails,
                    // is cancelled or the activity is finishing.
                    if (downloadedZip) {
                        // Removes any pending copy of this runnable before leaving.
                        handlerIntent.removeCallbacks(this);
                        Intent intent = new Intent(TemplateActivityMulti.this, VideoEditorActivity.class);
                        intent.putExtra("filepath", AppUtils.getFolderPath(context, "ae"));
                        intent.putExtra("code", templateCode);
                        intent.putExtra("template_type", templateModels.get(position).getTemplate_type());
                        // Read from the selected item, as startVideoProcess does.
                        intent.putExtra("numbers_of_images", templateModels.get(position).getResImageNum());
                        startActivity(intent);
                        // The editor replaces this screen, and onDestroy then releases the
                        // players.
                        finish();
                    } else if (!downloadFailed && !isFinishing()) {
                        handlerIntent.postDelayed(this, 100);
                    }
                }
            }, 100);
        }
    }

    /**
     * Increments the template's creation count with a GET to addCreated.php on a background
     * thread. The server is expected to return a JSON array whose first object holds an int named
     * created. That count, or null after an I/O or JSON error, is passed to an empty
     * onPostExecute, so the result is discarded.
     */
    public void addCreated(int quoteId) {
        AsyncTask<Integer, Void, Integer> asyncTask = new AsyncTask<Integer, Void, Integer>() {
            @Override
            protected Integer doInBackground(Integer... integers) {
                OkHttpClient client = new OkHttpClient();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                List<Protocol> protocols = new ArrayList<>();
                protocols.add(Protocol.HTTP_1_1);
                protocols.add(Protocol.HTTP_2);
                builder.protocols(protocols);
                Request.Builder builder1 = new Request.Builder();
                builder1.url(Constants.baseUrlFromJNI()+"addCreated.php?id=" + quoteId);
                Request request = builder1.build();
                try {
                    Response response = client.newCall(request).execute();
                    JSONArray array = new JSONArray(response.body().string());
                    return array.getJSONObject(0).getInt("created");
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Integer count) {
            }
        };
        asyncTask.execute();
    }
    /**
     * Follows the same request pattern as addCreated against addViews.php and reads views from the
     * first object; the result is likewise discarded.
     */
    public void addViews(int quoteId) {
        AsyncTask<Integer, Void, Integer> asyncTask = new AsyncTask<Integer, Void, Integer>() {
            @Override
            protected Integer doInBackground(Integer... integers) {
                OkHttpClient client = new OkHttpClient();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                List<Protocol> protocols = new ArrayList<>();
                protocols.add(Protocol.HTTP_1_1);
                protocols.add(Protocol.HTTP_2);
                builder.protocols(protocols);
                Request.Builder builder1 = new Request.Builder();
                builder1.url(Constants.baseUrlFromJNI()+"addViews.php?id=" + quoteId);
                Request request = builder1.build();
                try {
                    Response response = client.newCall(request).execute();
                    JSONArray array = new JSONArray(response.body().string());
                    return array.getJSONObject(0).getInt("views");
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Integer count) {
            }
        };
        asyncTask.execute();
    }



    /**
     * This and the other Player.Listener overrides in the class have empty bodies, so the activity
     * does not react to any player event.
     */
    @Override
    public void onAvailableCommandsChanged(Player.Commands p0) {

    }

    /**
     * Runs the default back handling, then stops and releases both players.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releasePriviousPlayer();
    }

    /**
     * Sets context before initView and the listeners, because setPlayer, the dialogs and the
     * toasts use it. When the intent carries extras, a videoTitle extra is required because it is
     * trimmed, and the premium badge forwards its taps to the create button. The download dialog
     * is built here, before any download can show it. setUpRecyclerView then attaches the scroll
     * listener that drives setPlayer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.restrictScreenshots(this);
        setContentView(R.layout.activity_template_multi);
        context = this;
        initView();
        if (savedInstanceState != null) {
            mcurrentposition = savedInstanceState.getInt(PLAYBACK_TIME, 0);
        }

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            videoTitle = intent.getStringExtra("videoTitle");
            videoId = intent.getStringExtra("id");
            selected_Category = videoTitle.trim();
            ivPremium.setOnClickListener(this::onCreateVideoClicked);
        }
        back.setOnClickListener(this::onBackClicked);
        setDownloadDialog();
        createVideo.setOnClickListener(this::onPremiumClicked);
        share.setOnClickListener(this::onShareVideoClicked);
        shareWp.setOnClickListener(this::onWhatsAppShareClicked);
        ivReport.setOnClickListener(this::onReportButtonClicked);
        setUpRecyclerView();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePriviousPlayer();
    }

    @Override
    public void onEvents(Player p0, Player.Events p1) {

    }

    @Override
    public void onIsLoadingChanged(boolean p0) {

    }

    @Override
    public void onIsPlayingChanged(boolean p0) {

    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean p0) {

    }

    public void onMaxSeekToPreviousPositionChanged(int p0) {

    }

    @Override
    public void onMediaItemTransition(MediaItem p0, int p1) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata p0) {

    }

    /**
     * Releases both players when the screen loses the foreground, and the flag tells onResume to
     * build a fresh one.
     */
    @Override
    public void onPause() {
        super.onPause();
        releasePriviousPlayer();
        playerReleasedOnPause = true;
    }

    @Override
    public void onPlayWhenReadyChanged(boolean p0, int p1) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters p0) {

    }

    @Override
    public void onPlaybackStateChanged(int p0) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int p0) {

    }

    @Override
    public void onPlayerError(PlaybackException p0) {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException p0) {

    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean p0, int p1) {

    }

    public void onPlaylistMetadataChanged(MediaMetadata p0) {

    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int p0) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo p0, Player.PositionInfo p1, int p2) {

    }

    @Override
    public void onRepeatModeChanged(int p0) {

    }

    /**
     * After a pause and resume, the player is rebuilt here. After a stop, onStart has already
     * rebuilt it and cleared the flag, so only startPLayer runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (playerReleasedOnPause) {
            playerReleasedOnPause = false;
            setPlayer(position);
        }
        startPLayer();
    }

    public void onSeekBackIncrementChanged(long p0) {

    }

    public void onSeekForwardIncrementChanged(long p0) {

    }

    @Deprecated
    public void onSeekProcessed() {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean p0) {

    }

    /**
     * Builds the player for position on every start. Clearing the flag afterwards stops onResume
     * from building a second player after a pause followed by a stop.
     */
    @Override
    public void onStart() {
        super.onStart();
        setPlayer(position);
        playerReleasedOnPause = false;
    }







    @Deprecated
    public void onStaticMetadataChanged(List p0) {

    }

    /**
     * Releases the players before the default stop handling runs.
     */
    @Override
    public void onStop() {
        releasePriviousPlayer();
        super.onStop();
    }

    @Override
    public void onTimelineChanged(Timeline p0, int p1) {

    }

    public void onTracksChanged(TrackGroupArray p0, TrackSelectionArray p1) {

    }


    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        videoTitleTextView = (TextView) findViewById(R.id.videoTitle);
        playerView = (PlayerView) findViewById(R.id.player_view);
        createVideo = (CardView) findViewById(R.id.createVideo);
        progressBarExoplayer = (ProgressBar) findViewById(R.id.progressBar_exoplayer);
        share = (ImageView) findViewById(R.id.share);
        shareWp = (ImageView) findViewById(R.id.shareWp);
        userName = (TextView) findViewById(R.id.userName);
        ivPremium = findViewById(R.id.ivPremium);
        ivReport = findViewById(R.id.ivReport);
        rvAllVideos = findViewById(R.id.rv_all_videos);
        llProgressbar = (LinearLayout) findViewById(R.id.ll_progressbar);
        llShare = (LinearLayout) findViewById(R.id.ll_share);
        llWpShare = (LinearLayout) findViewById(R.id.ll_wp_share);
    }

    /**
     * The premium badge reuses the create button's handler through performClick.
     */
    public void onCreateVideoClicked(View view) {
        createVideo.performClick();
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Both branches call startVideoProcess, so premium and free templates start the same way.
     */
    public void onPremiumClicked(View view) {
        if(premium) {
            startVideoProcess();
        } else {
            startVideoProcess();
        }
    }

    /**
     * Sharing happens by constructing VideoShare with the selected video link. The two share
     * handlers differ only in the last argument: 1 here and 2 in onWhatsAppShareClicked.
     */
    public void onShareVideoClicked(View view) {
        VideoShare whatsapp_share_utils = new VideoShare(context, templateModels.get(position).getVideo_link(), 1, 1);
    }

    public void onWhatsAppShareClicked(View view) {
        VideoShare whatsapp_share_utils = new VideoShare(context, templateModels.get(position).getVideo_link(), 1, 2);
    }

    /**
     * Maps the checked radio id to the reason text sent with the report, and an unlisted id leaves
     * the previous reason in place. reportText is not reset between dialogs, so a later report
     * starts with the last chosen reason.
     */
    public void onReportReasonChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.copyright:
            reportText = "Copyright";
            break;
            case R.id.inappropriate:
            reportText = "Inappropriate Content";
            break;
            case R.id.other:
            reportText = "Other";
            break;
            case R.id.sexual:
            reportText = "Nudity or Sexuality";
            break;
        }
    }

    /** The report sheet's submit tap (app.listeners.ActionClickListener2's report branch). */
    public static void onReportSubmitClicked(TemplateActivityMulti activity, TextInputEditText message, BottomSheetDialog dialog, View v) {
        activity.onReportSubmitClicked(message, dialog, v);
    }

    /**
     * Requires a reason to be selected. The free text is sent as the report message for the
     * selected template, and the sheet closes without waiting for the server's reply.
     */
    private void onReportSubmitClicked(TextInputEditText textReport, BottomSheetDialog reportDialog, View v) {
        if(!reportText.isEmpty()) {
            addReports(templateModels.get(position).getId(), reportText, textReport.getText().toString());
            reportDialog.dismiss();
        } else {
            Toast.makeText(this.context,"Please Select Report Reason.",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new bottom sheet on each tap and wires its radio group and submit card to the
     * report handlers.
     */
    public void onReportButtonClicked(View view) {
        BottomSheetDialog reportDialog = new BottomSheetDialog(context);
        reportDialog.setContentView(R.layout.dialog_report);
        RadioGroup group = (RadioGroup) reportDialog.findViewById(R.id.radioReport);
        reportDialog.show();
        group.setOnCheckedChangeListener(this::onReportReasonChanged);
        TextInputEditText textReport = (TextInputEditText) reportDialog.findViewById(R.id.textcMessage);
        CardView submit = (CardView) reportDialog.findViewById(R.id.submit);
        submit.setOnClickListener(v -> onReportSubmitClicked(textReport, reportDialog, v));
    }

    /**
     * Builds the full-screen, transparent download dialog and stores its progress bar. The back
     * button and outside touches cannot dismiss it, so only the cancel card, a download error or a
     * completed extraction closes it.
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
        Window window = dialogDownload.getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressBar.setProgress(0);
        CardView cancel = (CardView) dialogDownload.findViewById(R.id.ll_cancel_download);
        cancel.setOnClickListener(this::onCancelDownloadClicked);
    }

    /**
     * Sets downloadFailed first, so the poller stops even if dismissing the dialog or cancelling
     * the download throws.
     */
    public void onCancelDownloadClicked(View v) {
        downloadFailed = true;
        try {
            if (!this.isFinishing()) {
                dialogDownload.dismiss();
            }
            PRDownloader.cancel(fileDownloadingId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One span in vertical orientation gives a single-column list. The adapter is given
     * templateModels, the same list that position indexes.
     */
    public void setUpRecyclerView() {
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvAllVideos.setLayoutManager(layoutManager);
        nvVideoViewAdapter = new VideoViewAdapter(templateModels);
        rvAllVideos.setAdapter(nvVideoViewAdapter);
        rvAllVideos.enableViewScaling(true);
        rvAllVideos.addOnScrollListener(new PlayerScrollListener(this));
    }

    /**
     * Sets playWhenReady on whichever players are non-null; onResume calls this on every resume.
     */
    public void startPLayer() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
        if (priviousPlayer != null) {
            priviousPlayer.setPlayWhenReady(true);
        }
    }




    /**
     * Pauses playback, counts a creation and opens SelectImageActivity for the selected template.
     * If the template folder ae/templateCode exists, the picker opens directly. Otherwise the
     * picker opens for a CHOOSE_IMAGE result while downloadFile fetches the zip, and the
     * onActivityResult poller then waits for extraction. Finally the method copies the watermark
     * video into the .watermark folder if it is absent.
     */
    private void startVideoProcess() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        if (priviousPlayer != null) {
            priviousPlayer.setPlayWhenReady(false);
        }
        zipLink = templateModels.get(position).getZip_link();
        templateCode = zipLink.substring(zipLink.lastIndexOf('/') + 1).split("\\.")[0];

        try {
            // A null or non-numeric id throws NumberFormatException, which is caught, so the
            // creation count is skipped without blocking the flow.
            addCreated(Integer.parseInt(templateModels.get(position).getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resets this static field of SelectImageActivity to 0 before each launch.
        SelectImageActivity.selectedReplacePosition = 0;
        if (new File(AppUtils.getFolderPath(context, "ae"), templateCode).exists()) {
            Intent intent = new Intent(TemplateActivityMulti.this, SelectImageActivity.class);
            intent.putExtra("filepath", AppUtils.getFolderPath(context, "ae"));
            intent.putExtra("code", templateCode);
            intent.putExtra("template", templateModels.get(position).getTemplate_Json());
            intent.putExtra("template_type", templateModels.get(position).getTemplate_type());
            intent.putExtra("numbers_of_images", templateModels.get(position).getResImageNum());
            startActivity(intent);
        } else {
            Intent intent = new Intent(TemplateActivityMulti.this, SelectImageActivity.class);
            intent.putExtra("filepath", AppUtils.getFolderPath(context, "ae"));
            intent.putExtra("code", templateCode);
            intent.putExtra("template", templateModels.get(position).getTemplate_Json());
            // Only the download branch adds the fromDownloading extra.
            intent.putExtra("fromDownloading", "");
            intent.putExtra("template_type", templateModels.get(position).getTemplate_type());
            intent.putExtra("numbers_of_images", templateModels.get(position).getResImageNum());
            // The picker and the download run together, and the picker's result comes back to
            // onActivityResult.
            startActivityForResult(intent,CHOOSE_IMAGE);
            downloadFile(AppUtils.getFolderPath(context, "ae"));
        }
        File video_watermark = new File(AppUtils.getFolderPath(context, ".watermark"), "watermark.mp4");
        if (!video_watermark.exists()){
            copyFile(getApplicationContext(),video_watermark.getAbsolutePath());
        }
    }


}
