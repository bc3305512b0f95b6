/*
 * No-argument callback that only hides the custom dialog of the CustomChooseFramePhotoActivity it
 * was built with, then returns Unit.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChooseFrameHideLoader extends Lambda implements Function0 {
    /**
     * Stored without a null check, so a null activity fails only when invoke runs.
     */
    public final CustomChooseFramePhotoActivity activity;

    public ChooseFrameHideLoader(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super(0);
        this.activity = customChooseFramePhotoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
