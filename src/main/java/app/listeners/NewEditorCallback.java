/*
 * No-argument Kotlin callback that hides the custom dialog of a CustomPhotoFrameEditorActivityNew
 * and returns Unit, as Function0 requires.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewEditorCallback extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public NewEditorCallback(CustomPhotoFrameEditorActivityNew activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
