/*
 * Same finishing callback for CustomPhotoFrameEditorActivityNew: it ignores its argument, hides
 * that activity's custom dialog, then calls finish and returns Unit.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotoFrameNewFinishAction extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFrameNewFinishAction(CustomPhotoFrameEditorActivityNew activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        this.activity.setCustomDialogVisible(false);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
