/*
 * Click handler for PartnershipWithUsActivity with two behaviours chosen by mode. Mode 0 shows a
 * toast when isProductDistributor is true. Otherwise it opens PartnershipWithUsFormActivity with
 * partnershiptype 2 and the activity's deviceType under "banner". Any other mode calls
 * onBackPressed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.PartnershipWithUsActivity;
import com.obbelio.app.activity.PartnershipWithUsFormActivity;

import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PartnershipClickListener implements View.OnClickListener {
    public final int mode;
    public final PartnershipWithUsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:{
                PartnershipWithUsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Boolean isProductDistributor = activity.isProductDistributor;
                // isProductDistributor must be set before the click. A null value throws instead
                // of opening the form.
                Intrinsics.checkNotNull(isProductDistributor);
                if (isProductDistributor){
                    ToastUtils.show(activity, 0, "Your Request is already in Process.");
                } else{
                    Intent intent = new Intent(activity, PartnershipWithUsFormActivity.class);
                    intent.putExtra("partnershiptype", 2);
                    intent.putExtra("banner", activity.deviceType);
                    Unit unit = Unit.INSTANCE;
                    // A request code of -1 means no result is delivered back to this activity.
                    activity.startActivityForResult(intent, -1, null);
                }
                return;
            }
            default:
                // Any mode other than 0 ends up here.
                this.activity.onBackPressed();
                return;
        }
    }

    public PartnershipClickListener(PartnershipWithUsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
