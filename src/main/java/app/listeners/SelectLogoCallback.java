package app.listeners;

import com.obbelio.app.activity.SelectLogoListActivity;

import app.session.helpers.SessionUtilsKt;

/**
 * Hides the dialog and then offers the no-internet dialog, in that order, so the two never show
 * together.
 */
public final class SelectLogoCallback extends wc.i_2 implements vc.a_2 {

    public final SelectLogoListActivity activity;

    @Override
    public final Object a() {
        this.activity.setCustomDialogVisible(false);
        SelectLogoListActivity selectLogoListActivity = this.activity;
        SessionUtilsKt.showNoInternetDialog(selectLogoListActivity, SelectLogoDialogCallback.INSTANCE);
        return kc.i_2.a;
    }

    public SelectLogoCallback(SelectLogoListActivity selectLogoListActivity) {
        super();
        this.activity = selectLogoListActivity;
    }
}
