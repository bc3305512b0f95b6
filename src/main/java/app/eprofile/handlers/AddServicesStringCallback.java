package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddServicesActivity;

/**
 * The received string is not used. The only effect is hiding the custom dialog.
 */
public final class AddServicesStringCallback extends wc.i_2 implements vc.l_2 {
    public final AddServicesActivity activity;

    public AddServicesStringCallback(AddServicesActivity addServicesActivity) {
        super();
        this.activity = addServicesActivity;
    }

    @Override
    public final Object c(Object o) {
        wc.h_2.f((String) o, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
