/*
 * One-argument callback for CustomChooseFramePhotoActivity that hides its custom dialog, shows the
 * received String as a toast and then finishes the activity.
 */
package com.obbelio.app.activity;

import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowMessageAndFinishAction extends Lambda implements Function1 {
    public final CustomChooseFramePhotoActivity activity;

    public ShowMessageAndFinishAction(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super(1);
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        // A null message throws here, so the dialog is not hidden and the activity is not
        // finished.
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.setCustomDialogVisible(false);
        ToastUtils.showToast(this.activity, 0, it);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
