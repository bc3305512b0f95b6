package com.obbelio.app.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import java.util.ArrayList;

import app.adapter.MusicListAdapter;
import app.adapter.SongListAdapter;
import app.listeners.SongCompletionListener;
import app.listeners.SongDownloadListener;
import app.model.MusicItem;
import app.model.MusicListItem;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;

/**
 * The song of a post (the editors start it for a result): the server's music list (getMusicList)
 * by category, one page of songs a category; a picked song is downloaded as customaudio.mp3 in the
 * files folder, which the editor then plays and renders, and the screen closes with RESULT_OK.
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
        findViewById(R.id.songBack).setOnClickListener(v -> onBackPressed());
        String type = getIntent().getStringExtra("user_business_type");
        setCustomDialogVisible(true);
        ApiClient.enqueue(ApiClient.getRestApis().getMusicList(preferences.getString("user_token", ""),
                        type == null ? "normal" : type, preferences.getString("user_country", "")),
                new SongListLoadCallback(this), message -> {
                    setCustomDialogVisible(false);
                    return null;
                }, () -> {
                    setCustomDialogVisible(false);
                    return null;
                });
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
        MusicItem song = (MusicItem) item;
        pausePlayback();
        ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.plzwait), true);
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
            previewPlayer = new MediaPlayer();
            previewPlayer.setDataSource(((MusicItem) item).getAudio());
            previewPlayer.setOnCompletionListener(new SongCompletionListener(this));
            previewPlayer.setOnPreparedListener(MediaPlayer::start);
            previewPlayer.prepareAsync();
            mediaPlayer = previewPlayer;
            player = previewPlayer;
            isPlaying = true;
        } catch (java.io.IOException | RuntimeException e) {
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

    public void onDelayedRun() {
        statusImage.setVisibility(View.GONE);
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
                .setPositiveButton(R.string.alert_ok_button, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickAudioRequestCode && resultCode == RESULT_OK && data != null && data.getData() != null) {
            audioFile = AudioFile.create(data.getData().getPath(), null);
        }
    }

    @Override
    protected void onDestroy() {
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
