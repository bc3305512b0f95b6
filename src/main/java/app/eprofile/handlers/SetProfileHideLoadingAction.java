package app.eprofile.handlers;

import com.obbelio.app.eprofile.SetProfileActivity;

/**
 * No-argument callback that only hides SetProfileActivity's loading dialog.
 */
public final class SetProfileHideLoadingAction extends wc.i_2 implements vc.a_2 {
    public final SetProfileActivity activity;

    public SetProfileHideLoadingAction(SetProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
