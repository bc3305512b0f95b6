/*
 * Click handler that ignores the tapped view and calls onBackPressed on the SelectLogoListActivity
 * it was built with, so the ImageView it is attached to behaves like a back button.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.activity.SelectLogoListActivity;

public final class BackPressClickListener2 implements View.OnClickListener {
    public final SelectLogoListActivity activity;
    public final View view;

    public BackPressClickListener2(ImageView view2, SelectLogoListActivity selectLogoListActivity) {
        this.view = view2;
        this.activity = selectLogoListActivity;
    }

    @Override
    public final void onClick(View view2) {
        ImageView imageView = (ImageView) this.view;
        this.activity.onBackPressed();
    }
}
