package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that only dismisses the activity's full-screen loader.
 */
public final class RefreshChooseFrameAction extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivity activity;

    public RefreshChooseFrameAction(CustomChooseFramePhotoActivity act) {
        super(0);
        this.activity = act;
    }

    @Override
    public final Object invoke() {
        this.activity.dismissFullScreenLoader();
        return Unit.INSTANCE;
    }
}
