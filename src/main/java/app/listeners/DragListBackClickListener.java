/*
 * Click handler that makes a view act as a back button for ChooseFrameDragListActivity by calling
 * its onBackPressed.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.activity.ChooseFrameDragListActivity;

public final class DragListBackClickListener implements View.OnClickListener {
    public final View backView;
    public final ChooseFrameDragListActivity activity;

    public DragListBackClickListener(ImageView imageView, ChooseFrameDragListActivity chooseFrameDragListActivity) {
        this.backView = imageView;
        this.activity = chooseFrameDragListActivity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not examined, so every view this listener is attached to behaves the
        // same way.
        this.activity.onBackPressed();
    }
}
