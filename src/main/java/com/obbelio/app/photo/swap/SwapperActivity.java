package com.obbelio.app.photo.swap;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.R;
import com.obbelio.app.photo.ZaldeRiaActivity;

import java.util.ArrayList;

import app.gridedit.RearrangeGridAdapter;
import app.images.SelectedImages;
import navigation.ActivityLauncher;

/**
 * The photos picked for a video (SelectedImages.paths), in a grid where one can be removed or
 * edited; Next goes on to the slide length (ZaldeRiaActivity).
 */
public final class SwapperActivity extends AppCompatActivity {
    public RearrangeGridAdapter adapter;
    public GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swapper);
        grid = findViewById(R.id.photoGrid);
        adapter = new RearrangeGridAdapter(this, new ArrayList<>(SelectedImages.paths));
        grid.setAdapter(adapter);
        findViewById(R.id.swapBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.swapNext).setOnClickListener(v -> next());
    }

    /** A video needs at least two photos. */
    public void next() {
        if (SelectedImages.paths.size() < 2) {
            Toast.makeText(this, R.string.video_two_photos, Toast.LENGTH_SHORT).show();
            return;
        }
        ActivityLauncher.launchCount++;
        ActivityLauncher.open(this, 0, new Intent(this, ZaldeRiaActivity.class));
        finish();
    }

    /** An edited photo (request code 9, see RearrangeGridAdapter) replaces the one it came from. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && resultCode == RESULT_OK && data != null && data.getStringExtra("extra_output") != null
                && SelectedImages.editIndex < SelectedImages.paths.size()) {
            SelectedImages.paths.set(SelectedImages.editIndex, data.getStringExtra("extra_output"));
            adapter.notifyDataSetChanged();
        }
    }
}
