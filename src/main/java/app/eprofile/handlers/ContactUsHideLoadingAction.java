package app.eprofile.handlers;

import com.obbelio.app.eprofile.ContactUsDetailsActivity;

/**
 * No-argument variant of ContactUsHideLoading that only hides the loading dialog.
 */
public final class ContactUsHideLoadingAction extends wc.i_2 implements vc.a_2 {
    public final ContactUsDetailsActivity activity;

    public ContactUsHideLoadingAction(ContactUsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
