/*
 * Click listener for the back icon of the premium background remover; a tap runs the activity's
 * back handling.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.PremiumBgRemoverActivity;

public final class PremiumBgRemoverBackListener implements View.OnClickListener {
    public final View imageView;
    public final PremiumBgRemoverActivity activity;

    public PremiumBgRemoverBackListener(AppCompatImageView appCompatImageView, PremiumBgRemoverActivity premiumBgRemoverActivity) {
        this.imageView = appCompatImageView;
        this.activity = premiumBgRemoverActivity;
    }

    @Override
    public final void onClick(View view) {
        // The cast always succeeds because the constructor only accepts an AppCompatImageView; the
        // icon itself is not changed.
        AppCompatImageView backIcon = (AppCompatImageView) this.imageView;
        // Going through onBackPressed runs whatever the activity does on back instead of finishing
        // it directly.
        this.activity.onBackPressed();
    }
}
