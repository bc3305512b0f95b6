package app.eprofile.handlers;

import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;

/**
 * The String form dismisses activity.dialog before turning the custom dialog off. The no-argument
 * form leaves that dialog open.
 */
public final class UpiActionCallback extends wc.i_2 implements vc.a_2, vc.l_2 {
    public final AddUpiPaymentDetailsActivity activity;

    public UpiActionCallback(AddUpiPaymentDetailsActivity addUpiPaymentDetailsActivity) {
        super();
        activity = addUpiPaymentDetailsActivity;
    }

    @Override
    public Object c(Object obj) {
        wc.h_2.f((String) obj, "it");
        g.j_2 dialog = activity.dialog;
        wc.h_2.c(dialog);
        dialog.dismiss();
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object a() {
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}
