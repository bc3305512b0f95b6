package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.MyBusinessActivity;

public final class MyBusinessHideTask extends wc.i_2 implements vc.a_2 {

    public final MyBusinessActivity activity;


    public MyBusinessHideTask(MyBusinessActivity activity) {
super();
        this.activity = activity;
    }

    @Override
    public final Object a() {
        this.activity.setCustomDialogVisible(false);
        // Runs only after the progress dialog is hidden. MyBusinessTask.INSTANCE is passed to the
        // no-internet dialog.
        SessionUtilsKt.showNoInternetDialog(this.activity, MyBusinessTask.INSTANCE);
        return kc.i_2.a;
    }


}
