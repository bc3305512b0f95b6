/*
 * Forwards a click on an image view to the add-profile menu activity's back-press handling, so
 * tapping that view acts like pressing the system back button.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.activity.AddEProfileMenuActivity;

public final class AddEProfileMenuClickListener2 implements View.OnClickListener {
    public final View view;
    public final AddEProfileMenuActivity activity;

    public AddEProfileMenuClickListener2(ImageView imageView, AddEProfileMenuActivity addEProfileMenuActivity) {
        this.view = imageView;
        this.activity = addEProfileMenuActivity;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView) this.view;
        // The activity decides what back means here, such as closing the menu screen.
        this.activity.onBackPressed();
    }
}
