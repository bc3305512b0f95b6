package app.listeners;

import com.obbelio.app.activity.SetProfileActivity;

/**
 * Error callback for the profile screen. It hides the progress dialog and ignores the error text.
 */
public final class SetProfileCallback extends wc.i_2 implements vc.l_2 {
    public final SetProfileActivity activity;

    public SetProfileCallback(SetProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object value) {
        String err = (String)value;
        wc.h_2.f(err, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
