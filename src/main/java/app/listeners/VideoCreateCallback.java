package app.listeners;

import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.activity.VideoCreateActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The string form hides the custom dialog. The no-argument form shows the no-internet dialog with
 * NoOpLambda.instance and leaves the custom dialog as it is.
 */
public final class VideoCreateCallback extends Lambda<Unit> implements Function0<Unit>, Function1<String, Unit> {
    public final VideoCreateActivity activity;

    public VideoCreateCallback(VideoCreateActivity videoCreateActivity) {
        super(1);
        this.activity = videoCreateActivity;
    }

    @Override
    public Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke() {
        SessionUtilsKt.showNoInternetDialog(activity, NoOpLambda.instance);
        return Unit.INSTANCE;
    }
}
