/*
 * Zero-argument action that hides the photo frame editor's loading dialog and returns Unit, so it
 * can be passed wherever Kotlin expects a no-argument callback.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoaderAction2 extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivityNew activity;

    /**
     * super(0) declares the lambda's arity as zero, matching Function0.
     */
    public HideLoaderAction2(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        super(0);
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
        customPhotoFrameEditorActivityNew.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
