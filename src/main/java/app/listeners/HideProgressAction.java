/*
 * No-argument callback that hides the photo frame editor's custom dialog each time it is invoked
 * and returns Unit, so it fits where a Kotlin Function0 is expected.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideProgressAction extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivity activity;

    public HideProgressAction(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        super(0);
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
