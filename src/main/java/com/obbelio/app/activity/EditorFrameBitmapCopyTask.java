/*
 * Deferred step for ChooseEditorFrameActivityNew that publishes one bitmap into two shared refs
 * and schedules ChooseEditorFrameBitmapAction through ToastUtils.runDelayed with a delay argument
 * of 1. The creator passes in both refs and reads the bitmap back from them after invoke. The
 * scheduled action gets the result ref, its current bitmap, the activity and the three texts
 * unchanged.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;

import app.session.helpers.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class EditorFrameBitmapCopyTask extends Lambda implements Function0 {
    public final ChooseEditorFrameActivityNew activity;
    public final Bitmap bitmap;
    /**
     * Both refs are shared with the code that built this task; invoke writes the same bitmap
     * reference into each.
     */
    public final Ref.ObjectRef<Bitmap> bitmapHolder;
    public final String firstText;
    public final Ref.ObjectRef<Bitmap> resultHolder;
    public final String secondText;
    public final String thirdText;

    public EditorFrameBitmapCopyTask(Ref.ObjectRef<Bitmap> bitmapRef, Bitmap bitmap, Ref.ObjectRef<Bitmap> resultRef, ChooseEditorFrameActivityNew chooseEditorFrameActivityNew, String firstText, String secondText, String thirdText) {
        super(0);
        this.bitmapHolder = bitmapRef;
        this.bitmap = bitmap;
        this.resultHolder = resultRef;
        this.activity = chooseEditorFrameActivityNew;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The chained assignment stores bitmap in bitmapHolder and keeps the same reference in
        // frameBitmap, so no pixel data is copied.
        Bitmap frameBitmap = this.bitmapHolder.element = this.bitmap;
        Ref.ObjectRef<Bitmap> objectRef = this.resultHolder;
        // resultHolder now also points at this.bitmap, so objectRef.element passed below is that
        // same bitmap.
        objectRef.element = frameBitmap;
        // ChooseEditorFrameBitmapAction receives the ref and its bitmap, and puts the bitmap back
        // into the ref when it runs.
        ToastUtils.runDelayed(1L, new ChooseEditorFrameBitmapAction(objectRef, objectRef.element, this.activity, this.firstText, this.secondText, this.thirdText));
        // The dialog is hidden immediately, before the delayed ChooseEditorFrameBitmapAction runs.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
