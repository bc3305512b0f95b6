package app.listeners;

/**
 * a() hides the progress dialog and shows the no-internet dialog. c() only hides the dialog and
 * does nothing with its string.
 */
public final class PartnershipCallback2 extends wc.i_2 implements vc.l_2, vc.a_2 {
    public final com.obbelio.app.activity.PartnershipWithUsFormActivity activity;

    public PartnershipCallback2(com.obbelio.app.activity.PartnershipWithUsFormActivity partnershipWithUsFormActivity) {
        super();
        this.activity = partnershipWithUsFormActivity;
    }

    @Override
    public Object a() {
        this.activity.setCustomDialogVisible(false);
        app.session.helpers.SessionUtilsKt.showNoInternetDialog(this.activity, SocialUrlMapper.INSTANCE);
        return kc.i_2.a;
    }

    @Override
    public Object c(Object obj) {
        wc.h_2.f((java.lang.String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
