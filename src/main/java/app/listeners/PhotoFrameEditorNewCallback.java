/*
 * One-argument callback for CustomPhotoFrameEditorActivityNew that hides the activity's custom
 * dialog; the String it receives is not read, but a null one throws before the dialog is hidden.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoFrameEditorNewCallback extends Lambda implements Function1 {

    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFrameEditorNewCallback(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        super(1);
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override
    public final Object invoke(Object p0) {
        Intrinsics.checkNotNullParameter((String) p0, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
