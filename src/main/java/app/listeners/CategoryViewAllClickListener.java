/*
 * Click handler that passes any click on the held image view to the view-all activity's back
 * handling, so the image works as a back button.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.activity.CategoryViewAllActivitty;

public final class CategoryViewAllClickListener implements View.OnClickListener {
    public final CategoryViewAllActivitty activity;
    public final View view;

    public CategoryViewAllClickListener(ImageView view, CategoryViewAllActivitty activitty) {
        this.view = view;
        this.activity = activitty;
    }

    @Override
    public final void onClick(View view) {
        ImageView backButton = (ImageView) this.view;
        activity.onBackPressed();
    }
}
