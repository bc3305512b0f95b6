/*
 * Sends any click to the custom frame activity's back action. Whichever view is clicked, onClick
 * calls onBackPressed on the stored activity; the stored view is cast to AppCompatImageView but
 * never read or changed.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.CustomFrameActivity;

public final class CustomFrameBackClickListener implements View.OnClickListener {
    public final View view;
    public final CustomFrameActivity activity;

    public CustomFrameBackClickListener(AppCompatImageView view, CustomFrameActivity customFrameActivity) {
        this.view = view;
        this.activity = customFrameActivity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatImageView backView = (AppCompatImageView) this.view;
        this.activity.onBackPressed();
    }
}
