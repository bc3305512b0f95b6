/*
 * Click listener that makes the business category view-all screen go back each time it fires, by
 * calling the activity's onBackPressed; neither the clicked view nor the stored view plays any
 * part.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;

public final class BackClickListener4 implements View.OnClickListener {
    public final View view;
    public final BusinessCategoryViewAllActivity activity;

    public BackClickListener4(AppCompatImageView view, BusinessCategoryViewAllActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View clicked) {
        activity.onBackPressed();
    }
}
