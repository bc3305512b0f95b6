/*
 * One-argument Kotlin callback bound to a ChooseEditorFrameActivityNew: given a String response,
 * it checks that the response is non-null, hides the activity's custom dialog, logs the response
 * under the tag MainREsponse with a MainResponse prefix, and returns Unit.
 */
package com.obbelio.app.activity;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseEditorResponseHandler extends Lambda implements Function1 {
    public final ChooseEditorFrameActivityNew activity;

    public ChooseEditorResponseHandler(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        super(1);
        this.activity = chooseEditorFrameActivityNew;
    }

    @Override
    public final Object invoke(Object obj) {
        String response = (String) obj;
        Intrinsics.checkNotNullParameter(response, "it");
        this.activity.setCustomDialogVisible(false);
        Log.d("MainREsponse", "MainResponse".concat(response));
        return Unit.INSTANCE;
    }
}
