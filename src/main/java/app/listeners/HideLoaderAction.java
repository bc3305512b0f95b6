/*
 * Wraps one CustomChooseVideoFrameActivity in a no-argument callback. The activity reference is
 * fixed at construction, so every call acts on that same activity.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the activity's custom dialog when invoked and returns Unit.INSTANCE.
 */
public final class HideLoaderAction extends Lambda implements Function0 {
    public final CustomChooseVideoFrameActivity activity;

    public HideLoaderAction(CustomChooseVideoFrameActivity customChooseVideoFrameActivity) {
        super(0);
        this.activity = customChooseVideoFrameActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
