package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetYourCardActivity;

/**
 * One-argument callback taking a String. The value is not used; the handler only turns the custom
 * dialog off.
 */
public final class SetYourCardResultHandler extends wc.i_2 implements vc.l_2 {
    public final SetYourCardActivity activity;

    public SetYourCardResultHandler(SetYourCardActivity setYourCardActivity) {
        super();
        activity = setYourCardActivity;
    }

    @Override
    public final Object c(Object obj) {
        wc.h_2.f((String) obj, "it");
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
