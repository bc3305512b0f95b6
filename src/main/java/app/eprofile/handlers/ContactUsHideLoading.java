package app.eprofile.handlers;

import com.obbelio.app.eprofile.ContactUsDetailsActivity;

/**
 * Hides the loading dialog whether called with no argument or with a String, so one instance can
 * fill either callback slot.
 */
public final class ContactUsHideLoading extends wc.i_2 implements vc.a_2, vc.l_2 {
    public final ContactUsDetailsActivity activity;

    public ContactUsHideLoading(ContactUsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object c(Object it) {
        wc.h_2.f((String) it, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
