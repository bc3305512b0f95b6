/*
 * No-argument callback that calls dismissFullScreenLoader on its CustomChooseFramePhotoActivity
 * and returns Unit, going through that method rather than setCustomDialogVisible(false).
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChooseFrameReload extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivity activity;

    public ChooseFrameReload(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super(0);
        this.activity = customChooseFramePhotoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.activity.dismissFullScreenLoader();
        return Unit.INSTANCE;
    }
}
