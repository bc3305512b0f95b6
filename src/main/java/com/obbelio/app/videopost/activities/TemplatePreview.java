/*
 * Reads the JSON file named by "animationJson" and parses it with Lottie. Once the composition is
 * ready, it installs an image delegate that decodes each referenced image from the "imageAssets"
 * folder, then plays the animation. Without the extra the screen shows nothing except a working
 * back button.
 */
package com.obbelio.app.videopost.activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.obbelio.app.R;

import java.io.IOException;

/**
 * A template's animation played on its own (VideoEditorActivity's preview): the animation JSON
 * (extra "animationJson", a file) with its images from the folder that the extra "imageAssets" names.
 */
public final class TemplatePreview extends AppCompatActivity {
    public LottieAnimationView animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_preview);
        animationView = findViewById(R.id.previewAnimation);
        findViewById(R.id.previewBack).setOnClickListener(v -> onBackPressed());
        String json = getIntent().getStringExtra("animationJson");
        if (json == null) {
            return;
        }
        try {
            String text = SelectImageActivity.file2String(json);
            LottieCompositionFactory.fromJsonString(text, json).addListener(composition -> {
                String images = getIntent().getStringExtra("imageAssets");
                // The delegate is set before setComposition so images come from disk: an asset
                // named img_0.png is decoded from imageAssets + "/img_0.png", and a missing file
                // yields a null bitmap.
                animationView.setImageAssetDelegate(asset -> BitmapFactory.decodeFile(images + "/" + asset.getFileName()));
                animationView.setComposition(composition);
                animationView.playAnimation();
            });
        } catch (IOException e) {
            // A read failure is only logged, leaving the animation view empty.
            e.printStackTrace();
        }
    }
}
