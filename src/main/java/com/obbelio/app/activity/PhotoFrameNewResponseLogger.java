/*
 * One-argument callback for a String response: it hides the CustomPhotoFrameEditorActivityNew's
 * custom dialog and writes the response to the debug log, leaving the activity open.
 */
package com.obbelio.app.activity;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoFrameNewResponseLogger extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFrameNewResponseLogger(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        super(1);
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String response = (String) obj;
        Intrinsics.checkNotNullParameter(response, "it");
        this.activity.setCustomDialogVisible(false);
        // The prefix is joined to the response with no separator, so a response of "ok" is logged
        // as MainResponseok under the tag MainREsponse.
        Log.d("MainREsponse", "MainResponse" + response);
        return Unit.INSTANCE;
    }
}
