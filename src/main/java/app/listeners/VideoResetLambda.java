/*
 * One-argument Kotlin function that ignores its argument, hides the video chooser's custom dialog
 * and returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoResetLambda extends Lambda implements Function1 {
    public final CustomChooseVideoFrameActivity activity;

    public VideoResetLambda(CustomChooseVideoFrameActivity activity) {
        // Arity 1 matches invoke's single, ignored argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
