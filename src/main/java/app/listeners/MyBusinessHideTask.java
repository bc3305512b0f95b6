package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.MyBusinessActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MyBusinessHideTask extends Lambda implements Function0 {

    public final MyBusinessActivity activity;


    public MyBusinessHideTask(MyBusinessActivity activity) {
super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        // Runs only after the progress dialog is hidden. UnitCallback.INSTANCE is passed to the
        // no-internet dialog.
        SessionUtilsKt.showNoInternetDialog(this.activity, UnitCallback.INSTANCE);
        return Unit.INSTANCE;
    }


}
