/*
 * Forwards a click on the back image to the editor activity's onBackPressed, so tapping it behaves
 * like the system back key.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.CustomFrameActivityNew;

public final class BackClickListener implements android.view.View.OnClickListener {
    public final View view;
    public final CustomFrameActivityNew activity;

    public BackClickListener(AppCompatImageView view, CustomFrameActivityNew activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AppCompatImageView v = (AppCompatImageView) view;
        // The clicked view passed in is ignored; the stored activity alone decides what going back
        // means.
        activity.onBackPressed();
    }
}
