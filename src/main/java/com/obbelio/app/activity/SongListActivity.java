package com.obbelio.app.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.downloader.PRDownloader;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.obbelio.app.photo.song.AudioFile;
import com.obbelio.app.vcarry.view.MarkerView;
import com.obbelio.app.vcarry.view.WaveformView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import app.adapter.MusicListAdapter;
import app.adapter.SongListAdapter;
import app.listeners.DialogClickListener3;
import app.listeners.DispatchTask2;
import app.listeners.SongCompletionListener;
import app.listeners.SongDownloadListener;
import app.listeners.SongListCallback;
import app.listeners.SongListCallback2;
import app.listeners.SongListClickListener;
import app.listeners.SongListClickListener2;
import app.listeners.SongListRunnable;
import app.listeners.SongListThrottle;
import app.model.MusicItem;
import app.model.MusicListItem;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;

/**
 * The song of a post (the editors start it for a result): the server's music list (getMusicList)
 * by category, one page of songs a category; a picked song is downloaded as customaudio.mp3 in the
 * files folder, which the editor then plays and renders, and the screen closes with RESULT_OK.
 * My audio picks a song of the phone instead: it opens on the time line, where its two markers
 * mark the cut that Play plays and Save writes as customaudio.mp3 (AudioWriteThread).
 */
public final class SongListActivity extends BaseActivity implements v4.BusinessSelectListener {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_ZERO = 0;
    public static final int REQUEST_CODE = 0;
    public static final int companionValue = 0;
    public static final int staticCode = 0;
    /** The song playing in the preview. */
    public static int currentPosition;
    /** The category shown. */
    public static int selectedPosition;

    public ArrayList<MusicListItem> allSongs = new ArrayList<>();
    public String audioExtension = ".mp3";
    public AudioFile audioFile;
    public MediaPlayer audioPlayer;
    public String audioType = "music";
    public boolean clickEnabled = true;
    /** Lets a song's tap go on while clickEnabled (false while a picked song downloads). */
    public SongListThrottle clickGuard;
    public MarkerView endMarker;
    public int endPos;
    public int finalDuration;
    public Handler handler;
    public boolean isPlaying;
    public long lastClickTime;
    public Integer maxDuration = 30;
    public MediaPlayer mediaPlayer;
    public int pickAudioRequestCode = 7001;
    public int playEndMillis;
    public int playStartMsec;
    public MediaPlayer player;
    public MediaPlayer previewPlayer;
    public MusicListAdapter songAdapter;
    public ArrayList<MusicListItem> songList = new ArrayList<>();
    public ViewPager songPager;
    public RecyclerView songRecyclerView;
    public MarkerView startMarker;
    public int startPos;
    public ImageView statusImage;
    public boolean statusImageVisible;
    public WaveformView waveformView;
    public PreferenceStore preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);
        handler = new Handler(Looper.getMainLooper());
        preferences = new PreferenceStore(this);
        songRecyclerView = findViewById(R.id.songCategoryRecycler);
        songRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        songPager = findViewById(R.id.songPager);
        statusImage = findViewById(R.id.songStatusImage);
        waveformView = findViewById(R.id.waveform);
        startMarker = findViewById(R.id.startMarker);
        endMarker = findViewById(R.id.endMarker);
        statusImage.setImageAlpha(0); // shown while the cut plays (SongListRunnable)
        clickGuard = new SongListThrottle(this);
        findViewById(R.id.songBack).setOnClickListener(new SongListClickListener(this, 2));
        findViewById(R.id.songPickAudio).setOnClickListener(new SongListClickListener(this, 0));
        findViewById(R.id.songRewind).setOnClickListener(new SongListClickListener(this, 1));
        findViewById(R.id.songPlay).setOnClickListener(new SongListClickListener2(this, 0));
        findViewById(R.id.songForward).setOnClickListener(new SongListClickListener2(this, 1));
        findViewById(R.id.songSave).setOnClickListener(new SongListClickListener2(this, 2));
        startMarker.setOnTouchListener(this::dragMarker);
        endMarker.setOnTouchListener(this::dragMarker);
        String type = getIntent().getStringExtra("user_business_type");
        setCustomDialogVisible(true);
        ApiClient.enqueue(ApiClient.getRestApis().getMusicList(preferences.getString("user_token", ""),
                        type == null ? "normal" : type, preferences.getString("user_country", "")),
                new SongListLoadCallback(this), new SongListCallback2(this), new SongListCallback(this));
    }

    /** A category tapped in the list: its page of songs shows. */
    @Override
    public void onMusicSelected(int position) {
        selectedPosition = position;
        songPager.setCurrentItem(position);
    }

    /** A song tapped: it is downloaded as the post's song, then the screen closes. */
    @Override
    public void onSongSelected(Object item) {
        if (!clickGuard.canProceed()) {
            return; // a song is on its way already
        }
        clickEnabled = false;
        MusicItem song = (MusicItem) item;
        pausePlayback();
        ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.plzwait), true);
        dialog.setOnDismissListener(d -> clickEnabled = true);
        File old = new File(getFilesDir(), "customaudio" + audioExtension);
        old.delete();
        PRDownloader.download(song.getAudio(), getFilesDir().getAbsolutePath(), "customaudio" + audioExtension)
                .build().start(new SongDownloadListener(dialog, this));
    }

    /** A song's play button: it plays as a preview. */
    @Override
    public void onItemSelected(int position, Object item) {
        currentPosition = position;
        try {
            pausePlayback();
            if (previewPlayer != null) {
                previewPlayer.release();
                if (player == previewPlayer) {
                    player = null;
                }
                if (mediaPlayer == previewPlayer) {
                    mediaPlayer = null;
                }
            }
            previewPlayer = new MediaPlayer();
            previewPlayer.setDataSource(((MusicItem) item).getAudio());
            previewPlayer.setOnCompletionListener(new SongCompletionListener(this));
            previewPlayer.setOnPreparedListener(MediaPlayer::start);
            previewPlayer.prepareAsync();
            mediaPlayer = previewPlayer;
            player = previewPlayer;
            isPlaying = true;
        } catch (java.io.IOException | RuntimeException e) {
            runOnUiThread(new DispatchTask2(15, this, null));
            showErrorMessage(R.string.read_error, e);
        }
    }

    /** Plays the cut from the given start (waveform pixels). */
    public void onPlay(int startPosition) {
        if (isPlaying) {
            pausePlayback();
            return;
        }
        if (player == null) {
            return;
        }
        playStartMsec = (int) (waveformView.pixelsToSeconds(startPosition) * 1000);
        playEndMillis = (int) (waveformView.pixelsToSeconds(endPos) * 1000);
        player.seekTo(playStartMsec);
        player.start();
        isPlaying = true;
        handler.post(new SongListRunnable(this, 0));
        handler.postDelayed(new SongListRunnable(this, 1), 100);
    }

    public void pausePlayback() {
        for (MediaPlayer p : new MediaPlayer[]{previewPlayer, audioPlayer}) {
            if (p != null && p.isPlaying()) {
                p.pause();
            }
        }
        isPlaying = false;
    }

    public void onPlaybackCompleted() {
        isPlaying = false;
    }

    /** Follows the cut while it plays: at the end marker it pauses; once it is paused the status icon goes. */
    public void onDelayedRun() {
        if (isPlaying && player.getCurrentPosition() >= playEndMillis) {
            pausePlayback();
        }
        if (isPlaying) {
            handler.postDelayed(new SongListRunnable(this, 1), 100);
        } else {
            statusImageVisible = false;
            statusImage.setImageAlpha(0);
        }
    }

    /** A marker dragged on the time line: the cut starts (ends) where the finger is, not past the other marker. */
    private boolean dragMarker(View marker, MotionEvent event) {
        marker.getParent().requestDisallowInterceptTouchEvent(true);
        int at = Math.round(marker.getX() + event.getX()) - marker.getWidth() / 2;
        if (marker == startMarker) {
            startPos = Math.max(0, Math.min(at, endPos));
        } else {
            endPos = Math.min(waveformView.getLayoutParams().width, Math.max(at, startPos));
        }
        placeMarkers();
        return true;
    }

    /** Each marker's middle over its place on the time line (which starts half a marker in). */
    private void placeMarkers() {
        startMarker.setX(startPos);
        endMarker.setX(endPos);
    }

    /** My audio's song, copied into the cache: it opens on the time line, its cut the whole song. */
    public void openAudio(Uri uri) {
        File copy = new File(getCacheDir(), "myaudio" + audioExtension);
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            pausePlayback();
            if (audioPlayer != null) {
                audioPlayer.release();
            }
            audioPlayer = new MediaPlayer();
            audioPlayer.setDataSource(copy.getPath());
            audioPlayer.setOnCompletionListener(new SongCompletionListener(this));
            audioPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            runOnUiThread(new DispatchTask2(14, this, null));
            showErrorMessage(R.string.read_error, e);
            return;
        }
        audioFile = AudioFile.create(copy.getPath(), null);
        player = mediaPlayer = audioPlayer;
        startPos = 0;
        endPos = waveformView.secondsToPixels(audioPlayer.getDuration() / 1000.0);
        waveformView.getLayoutParams().width = endPos;
        waveformView.requestLayout();
        placeMarkers();
        findViewById(R.id.songTrimPanel).setVisibility(View.VISIBLE);
    }

    /** A marker took the focus: it is the one the arrows move. */
    public void markerFocus(MarkerView marker) {
        onMarkerFocus(marker);
    }

    public void onMarkerFocus(MarkerView marker) {
        marker.requestFocus();
    }

    public void showErrorMessage(int messageId, Exception e) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title_failure)
                .setMessage(messageId)
                .setPositiveButton(R.string.alert_ok_button, new DialogClickListener3(2, this))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickAudioRequestCode && resultCode == RESULT_OK && data != null && data.getData() != null) {
            openAudio(data.getData());
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        for (MediaPlayer p : new MediaPlayer[]{previewPlayer, audioPlayer}) {
            if (p != null) {
                p.release();
            }
        }
        super.onDestroy();
    }

    /** One page a category: its songs. */
    public class SongPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return songList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView page = new RecyclerView(SongListActivity.this);
            page.setLayoutManager(new LinearLayoutManager(SongListActivity.this));
            page.setAdapter(new SongListAdapter(SongListActivity.this, songList.get(position).getMusics()));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
