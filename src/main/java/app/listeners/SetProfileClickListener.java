/*
 * A click handler for the profile setup screen with two behaviors chosen by mode. Mode 0 shows the
 * custom dialog and enqueues the country list request with three callbacks built around the
 * activity. Any other value toggles the referral field and its label.
 */
package app.listeners;

import android.view.View;

import app.network2.ApiClient;

import com.obbelio.app.activity.SetProfileActivity;

public final class SetProfileClickListener implements android.view.View.OnClickListener {

    public final int mode;

    public final SetProfileActivity activity;

    public SetProfileClickListener(SetProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SetProfileActivity this$0 = activity;
                this$0.setCustomDialogVisible(true);
                ApiClient.enqueue(ApiClient.getRestApis().countryList(), new CountryListDialog(this$0), new SetProfileCallback(this$0), new SetProfileCallback2(this$0));
                return;

            default:
                SetProfileActivity this$01 = activity;
                // The label follows the field's state rather than its own, so after a click both
                // have the same visibility. INVISIBLE counts as hidden here, so a click makes both
                // views visible.
                if (this$01.referralEditText.getVisibility() == View.VISIBLE) {
                    this$01.referralEditText.setVisibility(View.GONE);
                    this$01.referralLabel.setVisibility(View.GONE);
                } else {
                    this$01.referralEditText.setVisibility(View.VISIBLE);
                    this$01.referralLabel.setVisibility(View.VISIBLE);
                }
        }
    }
}
