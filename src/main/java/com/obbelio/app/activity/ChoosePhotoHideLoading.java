/*
 * No-argument callback bound to one CustomChooseFramePhotoActivity; calling it only hides that
 * activity's custom dialog and returns Unit, without finishing or reloading anything.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChoosePhotoHideLoading extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivity activity;

    public ChoosePhotoHideLoading(CustomChooseFramePhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
