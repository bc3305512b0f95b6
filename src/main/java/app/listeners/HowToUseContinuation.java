/*
 * One-argument callback for HowToUseActivity that takes a string result and clears the activity's
 * loading state.
 */
package app.listeners;

import com.obbelio.app.activity.HowToUseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HowToUseContinuation extends Lambda implements Function1 {
    public final HowToUseActivity activity;

    public HowToUseContinuation(HowToUseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {

        String it = (String) obj;
        // The string is only checked for null; a null value fails before loading is cleared.
        Intrinsics.checkNotNullParameter(it, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
