/*
 * Callback for the new photo frame editor that hides its custom dialog once it receives a string
 * result.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingStateHandler extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public LoadingStateHandler(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        super(1);
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override
    public final Object invoke(Object obj) {
        String isLoading = (String) obj;
        CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivity = this.activity;
        // The string's content is never inspected: any non-null value hides the dialog, while null
        // makes checkNotNullParameter throw first.
        Intrinsics.checkNotNullParameter(isLoading, "it");
        customPhotoFrameEditorActivity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
