package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.ReferralActivity;

/** Back button of the refer-and-earn screen: a click acts as the system back press. */
public final class ReferralBackClickListener implements View.OnClickListener {
    public final AppCompatImageView view;
    public final ReferralActivity activity;

    public ReferralBackClickListener(AppCompatImageView view, ReferralActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
