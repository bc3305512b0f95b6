/*
 * No-argument callback bound to a CustomChooseFramePhotoActivity that calls its
 * dismissFullScreenLoader and returns Unit; ChoosePhotoReloadAction does exactly the same.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChoosePhotoRefreshAction extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivity activity;

    public ChoosePhotoRefreshAction(CustomChooseFramePhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.dismissFullScreenLoader();
        return Unit.INSTANCE;
    }
}
