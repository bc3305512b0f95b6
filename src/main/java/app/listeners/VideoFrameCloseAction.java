/*
 * One-argument Kotlin callback that requires a non-null string, ignores its content, hides the
 * custom dialog on the video frame screen and returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoFrameCloseAction extends Lambda implements Function1 {
    public final CustomChooseVideoFrameActivity activity;

    public VideoFrameCloseAction(CustomChooseVideoFrameActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((String) o, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
