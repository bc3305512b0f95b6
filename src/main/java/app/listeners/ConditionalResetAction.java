/*
 * Kotlin one-argument function that, when invoked, hides the activity's custom dialog through
 * setCustomDialogVisible(false), but only if it was built with shouldReset set to true.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConditionalResetAction
extends Lambda
implements Function1 {
    public final boolean shouldReset;
    public final CustomChooseFramePhotoActivity activity;

    public ConditionalResetAction(CustomChooseFramePhotoActivity customChooseFramePhotoActivity, boolean shouldReset) {
        super(1);
        this.shouldReset = shouldReset;
        this.activity = customChooseFramePhotoActivity;
    }

    /**
     * The argument is ignored and Unit is returned on both paths, so the caller cannot tell
     * whether a reset happened.
     */
    @Override
    public final Object invoke(Object object) {
        if (this.shouldReset) {
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
