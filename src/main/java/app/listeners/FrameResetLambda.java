/*
 * Kotlin one-argument callback that closes the custom dialog of CustomChooseFramePhotoActivity by
 * calling setCustomDialogVisible(false), then returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FrameResetLambda extends Lambda implements Function1 {

    public final CustomChooseFramePhotoActivity activity;

    public FrameResetLambda(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super(1);
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final Object invoke(Object message) {
        // The argument must be a non-null String; after this check it is ignored.
        Intrinsics.checkNotNullParameter((String) message, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
