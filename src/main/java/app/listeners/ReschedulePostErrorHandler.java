package app.listeners;

import app.session.helpers.ToastUtils;
import com.obbelio.app.activity.ReschedulePostActivity;

public final class ReschedulePostErrorHandler extends wc.i_2 implements vc.l_2 {

    public final ReschedulePostActivity activity;

    public ReschedulePostErrorHandler(ReschedulePostActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The argument must be a String. The progress dialog is hidden first, then that text is shown
     * as a toast.
     */
    @Override
    public final Object c(Object p) {
        String it = (String) p;

        this.activity.setCustomDialogVisible(false);
        ToastUtils.showToast(this.activity, 0, it);
        return kc.i_2.a;
    }
}
