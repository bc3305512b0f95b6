/*
 * Click handler that turns a tap on the section screen's back icon into activity.onBackPressed(),
 * so the activity's own back handling runs.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.SectionViewAllActivity;

public final class SectionBackClickListener implements View.OnClickListener {
    public final View view;
    public final SectionViewAllActivity activity;

    public SectionBackClickListener(AppCompatImageView view, SectionViewAllActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Any click on the view this listener is attached to has the same effect.
     */
    @Override
    public final void onClick(View clickedView) {
        AppCompatImageView imageView = (AppCompatImageView)this.view;
        this.activity.onBackPressed();
    }

}
