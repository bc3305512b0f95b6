/*
 * Holds the template's image slots in static lists shared with other screens and fills them in
 * order through replaceNext. A result from the system content picker, either one item or several
 * in ClipData, is copied file by file into the cache directory. Each copy is written into the slot
 * at selectedReplacePosition, which then advances. Done returns RESULT_OK with no result data, so
 * the picks exist only in the static lists.
 */
package com.obbelio.app.videopost.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import app.videopost.listener.SelectImageListener;
import template.ReplaceImage;

/**
 * The user's photos for a video template: TemplateActivity lists the template's editable images
 * (templateImagesPath, with their sizes in replaceImageList); the photos picked here take their
 * places in order, and the screen closes with RESULT_OK.
 */
public final class SelectImageActivity extends AppCompatActivity {
    /**
     * selectedReplacePosition starts at 0 and is never reset in this class, so a new template
     * needs it set back elsewhere.
     */
    public static ArrayList<String> templateImagesPath = new ArrayList<>();
    public static ArrayList<ReplaceImage> replaceImageList = new ArrayList<>();
    /** The next image to be replaced. */
    public static int selectedReplacePosition;
    public static final int PICK_IMAGES = 8101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        findViewById(R.id.selectPick).setOnClickListener(new SelectImageListener(this, 0));
        findViewById(R.id.selectBack).setOnClickListener(new SelectImageListener(this, 1));
        findViewById(R.id.selectDone).setOnClickListener(v -> onSelectImageClick(this, v));
    }

    /** The text of a template file (its JSON). */
    public static String file2String(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /** Done: the picked photos stand in the template. */
    public static void onSelectImageClick(SelectImageActivity activity, View view) {
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    public void onSelectClick(SelectImageActivity activity, View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // With EXTRA_ALLOW_MULTIPLE the picker can return several photos in ClipData, which
        // onActivityResult walks.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, PICK_IMAGES);
    }

    public void onBackClick(SelectImageActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGES || resultCode != RESULT_OK || data == null) {
            return;
        }
        // replaceNext's return value is ignored. Photos beyond the last slot are dropped without
        // notice, and after a failed copy the next item tries the same slot.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                replaceNext(this, data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            replaceNext(this, data.getData());
        }
    }

    /** The photo at uri takes the place of the next template image; false when all are taken. */
    static boolean replaceNext(AppCompatActivity activity, Uri uri) {
        if (selectedReplacePosition >= templateImagesPath.size()) {
            return false;
        }
        // The copy is named by slot index, so refilling a slot overwrites its earlier file; slot
        // 2, for example, becomes template_photo_2.jpg in the cache directory.
        File copy = new File(activity.getCacheDir(), "template_photo_" + selectedReplacePosition + ".jpg");
        // file URIs are read straight from disk and any other scheme goes through the
        // ContentResolver; an exception thrown while opening either stream lands in the catch
        // below.
        try (InputStream in = "file".equals(uri.getScheme()) ? new java.io.FileInputStream(uri.getPath())
                : activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            // On a failed copy neither list changes and the position stays put, so the slot stays
            // open; a partly written file may remain in the cache.
            return false;
        }
        templateImagesPath.set(selectedReplacePosition, copy.getAbsolutePath());
        // replaceImageList may be shorter than templateImagesPath, so only an entry that exists at
        // the same index gets the new path.
        if (selectedReplacePosition < replaceImageList.size()) {
            replaceImageList.get(selectedReplacePosition).setPath(copy.getAbsolutePath());
        }
        selectedReplacePosition++;
        return true;
    }
}
