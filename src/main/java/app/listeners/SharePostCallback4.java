package app.listeners;

import com.obbelio.app.activity.SharePostActivity;

import app.session.helpers.SessionUtilsKt;

public final class SharePostCallback4 extends wc.i_2 implements vc.l_2, vc.a_2 {

    public final SharePostActivity activity;

    /**
     * Any string outcome just closes the share screen's custom dialog.
     */
    @Override
    public Object c(Object obj) {
        wc.h_2.f((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    @Override
    public Object a() {
        // The custom dialog is closed before the no-internet dialog opens, so only the latter
        // remains.
        this.activity.setCustomDialogVisible(false);
        SharePostActivity sharePostActivity = this.activity;
        SessionUtilsKt.showNoInternetDialog(sharePostActivity, NoOpActionThree.INSTANCE);
        return kc.i_2.a;
    }

    public SharePostCallback4(SharePostActivity sharePostActivity) {
        super();
        this.activity = sharePostActivity;
    }
}
