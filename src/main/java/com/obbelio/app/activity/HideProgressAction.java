/*
 * No-argument callback bound to one CustomSaveEditorActivity; each call only hides that activity's
 * custom dialog and returns Unit, leaving the activity running.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideProgressAction extends Lambda implements Function0 {
    public final CustomSaveEditorActivity activity;

    public HideProgressAction(CustomSaveEditorActivity customSaveEditorActivity) {
        super(0);
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
