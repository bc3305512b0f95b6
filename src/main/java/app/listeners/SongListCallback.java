/*
 * A no-argument callback for SongListActivity that hides the activity's custom dialog, then shows
 * the no-internet dialog with NoOpLambda.instance as that dialog's callback.
 */
package app.listeners;

import com.obbelio.app.activity.SongListActivity;
import app.session.helpers.SessionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SongListCallback extends Lambda implements Function0 {
    public final SongListActivity activity;

    public SongListCallback(SongListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, NoOpLambda.instance);
        return Unit.INSTANCE;
    }
}
