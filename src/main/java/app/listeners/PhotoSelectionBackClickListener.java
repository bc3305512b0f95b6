/*
 * Click handler that treats a tap on the given image view as a back press in
 * CustomPhotoSelectionActivity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.CustomPhotoSelectionActivity;

public final class PhotoSelectionBackClickListener implements View.OnClickListener {

    public final View imageView;
    public final CustomPhotoSelectionActivity activity;

    public PhotoSelectionBackClickListener(AppCompatImageView appCompatImageView, CustomPhotoSelectionActivity appCompatActivity) {
        this.imageView = appCompatImageView;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.imageView;
        // onBackPressed is used rather than finish(), so any back handling the activity defines
        // also runs.
        this.activity.onBackPressed();
    }
}
