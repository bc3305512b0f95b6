package app.listeners;

import com.obbelio.app.activity.SharePostActivity;

import app.session.helpers.SessionUtilsKt;
import wc.Intrinsics;
import wc.Lambda;
import vc.Function1;
import vc.Function0;
import kc.Unit;

/**
 * Callbacks for share post requests. The no-argument form hides the progress dialog and then shows
 * the no-internet dialog with a no-op action. The one-argument form hides the dialog and ignores
 * its message.
 */
public final class SharePostCallback3 extends Lambda implements Function1, Function0 {

    public final SharePostActivity activity;

    public SharePostCallback3(SharePostActivity sharePostActivity) {
        super();
        this.activity = sharePostActivity;
    }

    @Override
    public Object invoke() {
        activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(activity,UnitNoOpAction.instance);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((String) object, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
