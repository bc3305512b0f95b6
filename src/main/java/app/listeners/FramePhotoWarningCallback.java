/*
 * Single-argument Kotlin callback that hides the custom dialog of a CustomChooseFramePhotoActivity
 * and returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FramePhotoWarningCallback extends Lambda implements Function1 {

    public final CustomChooseFramePhotoActivity activity;

    public FramePhotoWarningCallback(CustomChooseFramePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // The string is only checked for null and its text never affects the result; a non-String
        // argument throws ClassCastException at the cast.
        Intrinsics.checkNotNullParameter((String) o, "it");
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

}
