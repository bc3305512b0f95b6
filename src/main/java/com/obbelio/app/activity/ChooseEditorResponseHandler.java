package com.obbelio.app.activity;

import android.util.Log;

import kc.Unit;

/**
 * Hides the progress dialog and logs the received string under the tag "MainREsponse". The screen
 * stays open.
 */
public final class ChooseEditorResponseHandler extends wc.Lambda implements vc.Function1 {
    public final ChooseEditorFrameActivityNew activity;

    public ChooseEditorResponseHandler(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        super(1);
        this.activity = chooseEditorFrameActivityNew;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        wc.Intrinsics.f(str, "it");
        this.activity.setCustomDialogVisible(false);
        Log.d("MainREsponse", "MainResponse".concat(str));
        return Unit.INSTANCE;
    }
}
