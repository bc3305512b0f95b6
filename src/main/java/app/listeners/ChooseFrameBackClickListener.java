/*
 * Sends any click to the frame chooser activity's back action. Whichever view is clicked, onClick
 * calls onBackPressed on the stored activity; the stored view is cast to ImageView but never read
 * or changed.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.activity.ChooseFrameListActivity;

public final class ChooseFrameBackClickListener implements View.OnClickListener {
    public final View view;
    public final ChooseFrameListActivity activity;

    public ChooseFrameBackClickListener(ImageView view, ChooseFrameListActivity chooseFrameListActivity) {
        this.view = view;
        this.activity = chooseFrameListActivity;
    }

    @Override
    public final void onClick(View view) {
        ImageView backView = (ImageView) this.view;
        this.activity.onBackPressed();
    }
}
