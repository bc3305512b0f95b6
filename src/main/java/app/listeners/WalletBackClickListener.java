/*
 * Sends any click to the wallet history activity's back action. Whichever view is clicked, onClick
 * calls onBackPressed on the stored activity; the stored view is cast to AppCompatImageView but
 * never read or changed.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.WalletHistoryActivity;

public final class WalletBackClickListener implements View.OnClickListener {
    public final View view;
    public final WalletHistoryActivity activity;

    public WalletBackClickListener(AppCompatImageView view, WalletHistoryActivity walletHistoryActivity) {
        this.view = view;
        this.activity = walletHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatImageView backView = (AppCompatImageView) this.view;
        this.activity.onBackPressed();
    }
}
