/*
 * Click listener that dismisses SuvicharListActivity's languageDialog. Neither the clicked view
 * nor the stored image view affects what happens.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.SuvicharListActivity;

import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;

public final class SuvicharDismissClickListener implements View.OnClickListener {
    public final View view;
    public final SuvicharListActivity activity;

    @Override
    public final void onClick(View view) {
        AppCompatImageView imageView = (AppCompatImageView) this.view;
        // languageDialog must be set when the click arrives. A null dialog throws
        // NullPointerException instead of being dismissed.
        Intrinsics.checkNotNull(this.activity.languageDialog);
        this.activity.languageDialog.dismiss();
    }

    /**
     * Takes an AppCompatImageView but stores it as a View, so the cast back to AppCompatImageView
     * in onClick never throws.
     */
    public SuvicharDismissClickListener(AppCompatImageView view, SuvicharListActivity activity) {
        this.view = view;
        this.activity = activity;
    }
}
