package app.listeners;

import com.obbelio.app.activity.PartnershipWithUsActivity;

/**
 * Ignores its argument and only hides the activity's custom dialog.
 */
public final class PartnershipCallback extends wc.i_2 implements vc.l_2 {

    public final PartnershipWithUsActivity activity;

    public PartnershipCallback(PartnershipWithUsActivity partnershipwithusactivity) {
        super();
        activity = partnershipwithusactivity;
    }

    @Override
    public final Object c(Object obj) {
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
