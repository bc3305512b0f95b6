/*
 * Callback for the choose-video-frame activity that, when called with a string, checks it is
 * non-null, hides the activity's custom dialog and returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoFrameResultHandler extends Lambda implements Function1 {

    public final CustomChooseVideoFrameActivity activity;

    public VideoFrameResultHandler(CustomChooseVideoFrameActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-String argument throws ClassCastException at this cast.
        String it = ((String) o);
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
