package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetYourCardActivity;

/**
 * No-argument callback that only turns the custom dialog off on the set-your-card screen.
 */
public final class SetYourCardActionHandler extends wc.i_2 implements vc.a_2 {
    public final SetYourCardActivity activity;

    public SetYourCardActionHandler(SetYourCardActivity setYourCardActivity) {
        super();
        activity = setYourCardActivity;
    }

    @Override
    public final Object a() {
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
