package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the image editor screen of ImageEditor-Android (com.xinlan.imageeditlibrary), a
 * module that no registry serves; its editing tools are not rebuilt. It shows the image named by
 * the "file_path" extra; Save writes it as a JPEG to the "extra_output" path and returns RESULT_OK
 * with both extras, and Back returns RESULT_CANCELED. Only what the app starts.
 */
public class EditImageActivity extends Activity {

    public static final String FILE_PATH = "file_path";
    public static final String EXTRA_OUTPUT = "extra_output";

    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = getIntent().getStringExtra(FILE_PATH);
        bitmap = source == null ? null : BitmapFactory.decodeFile(source);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> save());
        root.addView(save, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void save() {
        String output = getIntent().getStringExtra(EXTRA_OUTPUT);
        if (bitmap == null || output == null) {
            Toast.makeText(this, "No image to save", Toast.LENGTH_SHORT).show();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Save failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        result.putExtra(FILE_PATH, getIntent().getStringExtra(FILE_PATH));
        result.putExtra(EXTRA_OUTPUT, output);
        setResult(RESULT_OK, result);
        finish();
    }
}
