/*
 * Turns a click into back navigation: each click calls onBackPressed on the category-selection
 * activity given at construction, whatever view was clicked.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.activity.SelectPoliticalCategoryActivitty;

public final class BackClickListener2 implements View.OnClickListener {
    public final SelectPoliticalCategoryActivitty activity;
    public final View view;

    public BackClickListener2(ImageView view, SelectPoliticalCategoryActivitty activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View p0) {
        ImageView it = (ImageView) this.view;
        // Runs the activity's own back handling.
        activity.onBackPressed();
    }
}
