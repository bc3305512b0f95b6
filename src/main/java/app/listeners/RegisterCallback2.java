package app.listeners;

import com.obbelio.app.activity.RegisterActivity;

/**
 * Both outcomes only hide the register screen's custom dialog. No message or retry is shown.
 */
public final class RegisterCallback2 extends wc.i_2 implements vc.a_2, vc.l_2 {

    public final RegisterActivity activity;

    /**
     * This outcome takes no argument and just closes the dialog.
     */
    @Override
    public Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object c(Object obj) {
        wc.h_2.f((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    public RegisterCallback2(RegisterActivity registerActivity) {
        super();
        this.activity = registerActivity;
    }
}
