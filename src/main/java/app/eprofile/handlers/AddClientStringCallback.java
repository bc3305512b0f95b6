package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddClientActivity;

/**
 * Accepts a String result, ignores its content, and only hides the loading dialog.
 */
public final class AddClientStringCallback extends wc.i_2 implements vc.l_2 {
    public final AddClientActivity activity;

    public AddClientStringCallback(AddClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object c(Object str) {
        wc.h_2.f((String) str, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
