/*
 * Leaves the logo category screen on click by calling the activity's onBackPressed, so it takes
 * the same path as the system back button.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.SelectLogoCategoryImageActivity;

public final class LogoCategoryClickListener implements View.OnClickListener {
    /**
     * Holds the image view passed in; onClick acts neither on it nor on the clicked view.
     */
    public final View view;
    public final SelectLogoCategoryImageActivity activity;

    public LogoCategoryClickListener(AppCompatImageView appCompatImageView, SelectLogoCategoryImageActivity selectLogoCategoryImageActivity) {
        this.view = appCompatImageView;
        this.activity = selectLogoCategoryImageActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectLogoCategoryImageActivity selectLogoCategoryImageActivity = this.activity;
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.view;
        selectLogoCategoryImageActivity.onBackPressed();
    }
}
