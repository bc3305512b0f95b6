/*
 * Click listener that runs UpdateBusinessActivity's back handling on every tap, whatever view
 * reports the click.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.UpdateBusinessActivity;

public final class UpdateBusinessBackListener implements View.OnClickListener {
    public final UpdateBusinessActivity activity;
    public final View view;

    @Override
    public final void onClick(View obj) {
        AppCompatImageView imageView = (AppCompatImageView) this.view;
        activity.onBackPressed();
    }

    /**
     * The image view comes first and the activity second. The stored view is cast back to
     * AppCompatImageView on each click.
     */
    public UpdateBusinessBackListener(AppCompatImageView appCompatImageView, UpdateBusinessActivity updateBusinessActivity) {
        this.view = appCompatImageView;
        this.activity = updateBusinessActivity;
    }
}
