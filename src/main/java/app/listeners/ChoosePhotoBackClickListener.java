/*
 * Click handler that treats a tap on the given image view as a back press in ChoosePhotoActivity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.ChoosePhotoActivity;

public final class ChoosePhotoBackClickListener implements View.OnClickListener {
    public final View imageView;
    public final ChoosePhotoActivity activity;

    public ChoosePhotoBackClickListener(AppCompatImageView appCompatImageView, ChoosePhotoActivity choosePhotoActivity) {
        this.imageView = appCompatImageView;
        this.activity = choosePhotoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.imageView;
        // onBackPressed is used rather than finish(), so any back handling the activity defines
        // runs just as it would for the system back button.
        this.activity.onBackPressed();
    }
}
