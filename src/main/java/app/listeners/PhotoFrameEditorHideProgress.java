/*
 * A no-argument callback that only hides the custom photo frame editor's progress dialog and
 * returns Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoFrameEditorHideProgress extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFrameEditorHideProgress(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        // super(0) declares the lambda's arity as zero, matching its single no-argument invoke.
        super(0);
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
