/*
 * Closes the CustomChooseFramePhotoActivityNew and then dismisses its loadingDialog if that dialog
 * is showing.
 */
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
        // finish only requests the close, so the activity's fields, loadingDialog among them, can
        // still be read in the lines below.
        this.activity.finish();
        Dialog dialog = this.activity.loadingDialog;
        Boolean showing = null;
        if (dialog != null) {
            showing = Boolean.valueOf(dialog.isShowing());
        }
        // If loadingDialog is null, showing stays null, so this throws instead of skipping the
        // dismiss.
        Intrinsics.checkNotNull(showing);
        if (showing.booleanValue()) {
            // The field is read again instead of reusing dialog, and checkNotNull throws if it was
            // cleared in between.
            Dialog loadingDialog = this.activity.loadingDialog;
            Intrinsics.checkNotNull(loadingDialog);
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
