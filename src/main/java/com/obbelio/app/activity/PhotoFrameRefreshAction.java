/*
 * No-argument callback bound to a CustomPhotoFrameEditorActivityNew that only calls its
 * dismissFullScreenLoader and returns Unit, with nothing else changed.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoFrameRefreshAction extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFrameRefreshAction(CustomPhotoFrameEditorActivityNew activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.dismissFullScreenLoader();
        return Unit.INSTANCE;
    }
}
