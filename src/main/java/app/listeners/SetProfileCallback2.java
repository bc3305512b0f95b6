package app.listeners;

/**
 * Both callbacks only hide the progress dialog; the string passed to c() is otherwise ignored.
 */
public final class SetProfileCallback2 extends wc.i_2 implements vc.a_2, vc.l_2 {
    public final com.obbelio.app.activity.SetProfileActivity activity;

    public SetProfileCallback2(com.obbelio.app.activity.SetProfileActivity setProfileActivity) {
        super();
        this.activity = setProfileActivity;
    }

    @Override
    public Object a() {
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object c(Object obj) {
        wc.h_2.f((java.lang.String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
