/*
 * Forwards a click on the profile editor's back image to the activity's own back handling. Tapping
 * that view then behaves like pressing the system back button.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.EditProfileActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;
    public final View view;

    /**
     * Keeps the image view and the activity whose onBackPressed runs on every click.
     */
    public BackPressClickListener(AppCompatImageView appCompatImageView, EditProfileActivity editProfileActivity) {
        this.view = appCompatImageView;
        this.activity = editProfileActivity;
    }

    @Override
    public final void onClick(View view2) {
        EditProfileActivity editProfileActivity = this.activity;
        AppCompatImageView imageView = (AppCompatImageView) this.view;
        editProfileActivity.onBackPressed();
    }
}
