package com.obbelio.app.videopost.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.R;

import app.adapter.ActionClickListener;

/**
 * The user's photos for a video template, one image at a time: each pick takes the place of the
 * next template image (SelectImageActivity's lists); when all are taken the screen closes with
 * RESULT_OK.
 */
public final class SelectImageOneByOne extends AppCompatActivity {
    public static final int PICK_IMAGE = 8102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        findViewById(R.id.selectPick).setOnClickListener(v -> onImageOneByOneClick(this, v));
        findViewById(R.id.selectBack).setOnClickListener(new ActionClickListener(8, this));
        findViewById(R.id.selectDone).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    public void handleBackClick(View view) {
        onBackPressed();
    }

    /** Picks the photo for the next template image. */
    public static void onImageOneByOneClick(SelectImageOneByOne activity, View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null
                && SelectImageActivity.replaceNext(this, data.getData())
                && SelectImageActivity.selectedReplacePosition >= SelectImageActivity.templateImagesPath.size()) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
