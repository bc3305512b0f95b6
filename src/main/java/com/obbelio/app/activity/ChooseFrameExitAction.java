package com.obbelio.app.activity;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseFrameExitAction extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivityNew activity;

    public ChooseFrameExitAction(CustomChooseFramePhotoActivityNew customChooseFramePhotoActivityNew) {
        super(0);
        this.activity = customChooseFramePhotoActivityNew;
    }

    @Override
    public final Object invoke() {
        // The activity is finished before the dialog is dismissed.
        this.activity.finish();
        Dialog dialog = this.activity.loadingDialog;
        Boolean bool = null;
        if (dialog != null) {
            bool = Boolean.valueOf(dialog.isShowing());
        }
        // If loadingDialog is null, bool stays null, so this throws instead of skipping the
        // dismiss.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            Dialog loadingDialog = this.activity.loadingDialog;
            Intrinsics.checkNotNull(loadingDialog);
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
