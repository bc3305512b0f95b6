/*
 * Shows an image passed in by path and lets the user remove its background, either automatically
 * with ML Kit subject segmentation or by hand in ManualBGRemoverActivity. The chosen image path is
 * then returned to the caller with RESULT_OK. The shared state is processedBitmap. It stays null
 * until a segmentation succeeds. After that, Done and Edit first save it through BitmapStore and
 * use the saved file's path instead of the original one. The segmenter is created in onCreate
 * before any listener is set and closed in onDestroy. Results from the manual editor come back
 * through onActivityResult and are forwarded to the caller.
 */
package com.obbelio.app.videopost.imagecroper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentationResult;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenter;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions;

import com.obbelio.app.R;

import storage.BitmapStore;

import java.io.File;

public class CropActivity extends AppCompatActivity {

    private ImageView ivImage;
    /**
     * Set from the "image_path" extra and stays null when the intent has no extras. Done and Edit
     * fall back to it while no segmentation has succeeded.
     */
    private String path;
    public SubjectSegmenter analyzer;
    private ProgressBar progressBar;

    private RelativeLayout btnBgRemove,btnDone,btnEdit;
    private ImageView back;
    /**
     * Holds the foreground bitmap from the last successful segmentation. Once it is set, Done and
     * Edit work on this bitmap rather than on path.
     */
    private Bitmap processedBitmap = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // init must run before the click listeners are set, because onBgRemoveClicked relies on
        // analyzer.
        init();
        initView();

        back.setOnClickListener(this::onBackClicked);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            path = intent.getStringExtra("image_path");
            ivImage.setImageURI(Uri.parse(path));

        }

        btnDone.setOnClickListener(this::onDoneClicked);
        btnEdit.setOnClickListener(this::onEditClicked);
        btnBgRemove.setOnClickListener(this::onBgRemoveClicked);
    }

    private void init() {

        // One segmenter for the screen, asked for the subject on a transparent background.
        analyzer = SubjectSegmentation.getClient(new SubjectSegmenterOptions.Builder().enableForegroundBitmap().build());
    }

    private void initView() {
        back = findViewById(R.id.back);
        btnDone = findViewById(R.id.btnDone);
        ivImage = findViewById(R.id.ivImage);
        progressBar = findViewById(R.id.progressBar);
        btnEdit = findViewById(R.id.btnEdit);
        btnBgRemove = findViewById(R.id.btnBgRemove);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Receives the file written by BitmapSaver and returns its absolute path, under the same
     * "image_path" key the caller used.
     */
    public void onFileSaved(File file) {

        Intent intent = new Intent();
        intent.putExtra("image_path", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * With no processed image, the original path is returned unchanged. An exception from saving
     * is shown as a long toast and the screen stays open.
     */
    private void onDoneClicked(View view) {
        try {
            if (processedBitmap != null) {
                new BitmapStore.BitmapSaver(CropActivity.this, processedBitmap).onBitmapSaved(this::onFileSaved);
            } else {
                Intent intent = new Intent();
                intent.putExtra("image_path", path);
                setResult(RESULT_OK, intent);
                finish();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public void onManualEditStarted(File file) {
        // Request code 12 is the one onActivityResult checks for.
        startActivityForResult(new Intent(getApplicationContext(), ManualBGRemoverActivity.class).putExtra("image_path", file.getAbsolutePath()), 12);
    }

    private void onEditClicked(View view) {

        // The editor always gets a file path. A segmented bitmap is saved first, and otherwise the
        // original path is sent.
        if (processedBitmap != null) {
            new BitmapStore.BitmapSaver(CropActivity.this, processedBitmap).onBitmapSaved(this::onManualEditStarted);
        } else {
            startActivityForResult(new Intent(getApplicationContext(), ManualBGRemoverActivity.class).putExtra("image_path", path), 12);
        }
    }

    private void onBgRemoveClicked(View view) {
        // The progress bar is hidden again by the success or failure callback in analyse, or here
        // in the catch if setup throws.
        progressBar.setVisibility(View.VISIBLE);
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            ivImage.setImageBitmap(BitmapFactory.decodeFile(path));
            analyse(bitmap);

        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    private void analyse(Bitmap source) {
        // A rotation of 0 analyses the bitmap exactly as decoded.
        InputImage imageData = InputImage.fromBitmap(source, 0);
        Task<SubjectSegmentationResult> pendingTask = analyzer.process(imageData);
        OnSuccessListener<SubjectSegmentationResult> successCallback = new OnSuccessListener<SubjectSegmentationResult>() {
            @Override
            public void onSuccess(SubjectSegmentationResult executionInfo) {
                progressBar.setVisibility(View.GONE);
                // The foreground bitmap keeps only the detected subject. Storing it here switches
                // Done and Edit to the saved-bitmap path.
                ivImage.setImageBitmap(executionInfo.getForegroundBitmap());
                processedBitmap = executionInfo.getForegroundBitmap();
            }
        };
        // The callbacks touch views, so they run on the main thread rather than on the
        // segmenter's worker thread.
        pendingTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successCallback);
        OnFailureListener failureCallback = new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception error) {
                String msg = "Something went wrong...";
                msg += error.getMessage();
                Toast.makeText(CropActivity.this, msg, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        };
        pendingTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureCallback);
    }


    @Override
    protected void onDestroy() {
        // Closing releases the segmenter. The null check guards a destroy that happens before init
        // has assigned it.
        if (analyzer != null) {
            analyzer.close();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 12 ends this screen. If data is present, its image_path is passed
        // on as RESULT_OK. If data is null, for example when the editor is left without setting a
        // result, a toast is shown and the screen finishes without this method setting a result.
        if (requestCode == 12) {
            if (data!=null) {
                Intent intent = new Intent();
                intent.putExtra("image_path", data.getStringExtra("image_path"));
                setResult(RESULT_OK, intent);
                finish();
            }else{
                Toast.makeText(CropActivity.this, "Something went wrong...",Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
