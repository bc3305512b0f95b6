/*
 * One-argument callback that takes a String result for CustomPhotoFrameEditorActivity and only
 * hides the activity's custom dialog; the string's content is never shown or stored.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideProgressOnResultAction extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivity activity;

    public HideProgressOnResultAction(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        super(1);
        this.activity = customPhotoFrameEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null String; null throws here and the dialog stays as it was.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
