/*
 * Zero-argument callback that hides the frame editor's custom dialog by calling
 * setCustomDialogVisible(false), then returns Unit so it can be passed where Kotlin expects a ()
 * -> Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FrameEditorAction extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivity activity;

    public FrameEditorAction(CustomPhotoFrameEditorActivity activity) {

        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
