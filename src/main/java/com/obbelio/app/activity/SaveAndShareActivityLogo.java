package com.obbelio.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.potyvideo.library.AndExoPlayerView;

import java.io.File;

import app.files.FileUriHelper;
import app.listeners.DialogClickListener;
import app.listeners.SaveShareClickListener2;
import app.listeners.SaveShareDialogListener;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;

/**
 * The logo's share screen: shows the saved logo (or logo video) and shares it or keeps it in the
 * gallery. A user with no plan and no free post left is offered one, as the post's share screen
 * does (the political plan for a political profile).
 */
public final class SaveAndShareActivityLogo extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static int defaultFlag = 0;
    public static int requestCode = 0;

    public Boolean isVideoPost = false;
    public Boolean isProcessing = false;
    public String mediaPath = "";
    public AndExoPlayerView videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_and_share_logo);
        mediaPath = getIntent().getStringExtra("uri");
        isVideoPost = getIntent().getBooleanExtra("isVideo", false);
        Glide.with(this).load(mediaPath).into((ImageView) findViewById(R.id.logoImage));
        findViewById(R.id.shareButton).setOnClickListener(new SaveShareClickListener2(this, 0));
        findViewById(R.id.saveButton).setOnClickListener(new SaveShareClickListener2(this, 1));
        PreferenceStore prefs = new PreferenceStore(this);
        boolean political = "political".equals(prefs.getString("business_type", "normal"));
        if (!prefs.getBoolean(political ? "is_political" : "is_premium") && prefs.getInt("free_limit") <= 0) {
            new AlertDialog.Builder(this, R.style.AlertDialogThemeDate)
                    .setTitle(R.string.sorry)
                    .setMessage(R.string.buy_premium_message)
                    .setPositiveButton(R.string.buy_premium, political ? new SaveShareDialogListener(this, 0) : new SaveShareDialogListener(this, 1))
                    .setNegativeButton(R.string.cancel, new DialogClickListener(political ? 26 : 27))
                    .show();
        }
    }

    /** Shares the logo through the apps that take an image. */
    public void handleShare(boolean chooser) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(isVideoPost ? "video/*" : "image/*");
        share.putExtra(Intent.EXTRA_STREAM, mediaUri());
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(chooser ? Intent.createChooser(share, getString(R.string.share_logo)) : share);
    }

    /** The logo is already in Pictures/ObbeLio: back to the home screen to make more. */
    public void saveImagePost() {
        ToastUtils.showToast(this, 0, getString(R.string.logo_saved));
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** Tells the media scanner about the saved file so the gallery shows it. */
    public void saveToGallery(String path) {
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    private Uri mediaUri() {
        return mediaPath.startsWith("content:") ? Uri.parse(mediaPath) : FileUriHelper.getUri(this, new File(mediaPath));
    }
}
