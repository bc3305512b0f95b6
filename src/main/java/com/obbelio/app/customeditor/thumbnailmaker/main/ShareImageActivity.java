/*
 * Displays a saved image file, whose plain file path arrives in the "uri" extra, in a subsampling
 * zoomable view, and offers back, home and share actions. onCreate resets the "removeWatermark"
 * preference to false. Unless the "way" extra is "Gallery", it also shows a dialog with the saved
 * path. Sharing sends the file as a content URI from FileUriHelper, with text ending in a Play
 * Store link built from the package name. Without extras, the screen shows an error toast and
 * closes.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import app.files.FileUriHelper;

import app.listeners.MiscUtils;

import com.obbelio.app.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

import app.db.BitmapUtil;
import app.db.DismissDialogClickListener;
import app.db.MainActivity;

public class ShareImageActivity extends AppCompatActivity implements View.OnClickListener {
    public String way;
    public String imagePath;
    public SubsamplingScaleImageView imageView;
    public View[] shareButtons = new View[3];
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.adcover);
        BitmapUtil.loadRobotoRegularTypeface(this);
        getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).edit();
        // commit() writes the flag synchronously, so it is already false when this screen is
        // visible.
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        prefsEditor.putBoolean("removeWatermark", false);
        prefsEditor.commit();

        imageView = (SubsamplingScaleImageView) findViewById(R.id.image);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            way = extras.getString("way");
            // The value is a file path, not a URI string, because it is wrapped in a File before
            // being turned into a file URI.
            imagePath = getIntent().getStringExtra("uri");
            try {
                Uri uri = Uri.fromFile(new File(imagePath));
                if (uri == null) {
                    throw new NullPointerException("Uri must not be null");
                }
                // SubsamplingScaleImageView decodes the image in tiles, which keeps large saved
                // images from being loaded whole.
                imageView.setImage(ImageSource.uri(uri));
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            // When extras exist, "way" must be non-null. "Gallery" means an existing image is
            // being viewed, so the save-success dialog is skipped.
            if (!way.equals("Gallery")) {
                Dialog dialog = new Dialog(this, R.style.AlertDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.save_success_picture_dialog);
                dialog.setCancelable(true);
                ((TextView) dialog.findViewById(R.id.heater)).setTypeface(null);
                ((TextView) dialog.findViewById(R.id.txt_free)).setTypeface(null);
                TextView path = (TextView) dialog.findViewById(R.id.txt_path);
                path.setTypeface(null);
                // Shows the user the full path where the image was saved.
                path.setText(imagePath);
                Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                btn_ok.setTypeface(null);
                btn_ok.setOnClickListener(new DismissDialogClickListener(dialog));
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                dialog.show();
                return;
            }
            return;
        }
        Toast.makeText(this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2299) {
            throw null;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        imageView = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back falls straight through to finish(). Home opens MainActivity and then finishes.
        // Share returns without finishing. Any other id, including btn_more, is ignored.
        if (id != R.id.btn_back) {
            if(id != R.id.btn_home) {
                if (id != R.id.btn_share) {
                    return;
                }
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                File F = new File(Uri.parse(this.imagePath).getPath());
                share.setType("image/*");
                share.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The text is the share phrase, a space, the app name, ". ", the second phrase, a
                // blank line, and then the store URL with this app's package name appended.
                share.putExtra(android.content.Intent.EXTRA_TEXT, MiscUtils.buildTwoStrings (getResources().getString(R.string.sharetext) + " " + getResources().getString(R.string.app_name) + ". " + getResources().getString(R.string.sharetext1) + "\n\n" , "https://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
                Uri finalUri = FileUriHelper.getUri(getApplicationContext(), F);
                // Access is granted to every app that can receive the share intent, because the
                // chooser's eventual target is not known in advance.
                for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY)) {
                    grantUriPermission(resolveInfo.activityInfo.packageName, finalUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                share.putExtra(android.content.Intent.EXTRA_STREAM, finalUri);
                startActivity(Intent.createChooser(share, getString(R.string.share_via).toString()));
                return;
            }

            // A new-task launch of the home screen, after which this activity finishes with the
            // right-slide transition.
            Intent callAnotherActivityIntent = new Intent(getApplicationContext(), MainActivity.class);
            callAnotherActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callAnotherActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callAnotherActivityIntent);
        }finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
