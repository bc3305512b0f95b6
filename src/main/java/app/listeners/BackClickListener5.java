/*
 * Makes any click on the attached image view act as a back press on the category-selection
 * activity, by calling its onBackPressed.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.activity.SelectBusinessCategoryActivitty;

public final class BackClickListener5 implements View.OnClickListener {

    public final View view;

    public final SelectBusinessCategoryActivitty activity;

    public BackClickListener5(ImageView imageView, SelectBusinessCategoryActivitty selectBusinessCategoryActivitty) {
        this.view = imageView;
        this.activity = selectBusinessCategoryActivitty;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView) this.view;
        this.activity.onBackPressed();
    }
}
