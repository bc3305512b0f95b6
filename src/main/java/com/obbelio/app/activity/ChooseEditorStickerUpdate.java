/*
 * Runs as a one-argument callback after an image upload: it logs the UploadImageResponse as JSON,
 * then walks the components of the first DynamicFrameListItem in activity.componentInfos. On each
 * component whose getOrder equals frameInfo.tag it stores the returned image path and updates
 * activity.pendingIndex through r0_2.i. Then, whether anything matched or not, it schedules
 * UploadEditorJsonAction with the same activity and RequestBody through ToastUtils.runDelayed, and
 * returns Unit.
 */
package com.obbelio.app.activity;

import android.support.v4.media.b_2;
import android.util.Log;

import androidx.appcompat.widget.r0_2;

import com.google.gson.Gson;

import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.ComponentInfo;
import app.model.DynamicFrameListItem;
import app.model.UploadImageResponse;
import okhttp3.RequestBody;

public final class ChooseEditorStickerUpdate extends Lambda implements Function1 {
    public final ChooseEditorFrameActivityNew activity;
    public final ChooseEditorFrameActivityNew.UploadImageTask frameInfo;
    public final RequestBody scope;

    public ChooseEditorStickerUpdate(ChooseEditorFrameActivityNew activity, ChooseEditorFrameActivityNew.UploadImageTask frameInfo, RequestBody scope) {
        super(1);
        this.activity = activity;
        this.frameInfo = frameInfo;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o) {
        UploadImageResponse frameResp = (UploadImageResponse) o;
        Log.d("ApiResponse", "" + (new Gson()).toJson(frameResp));
        int descList = r0_2.c((DynamicFrameListItem) r0_2.elementAt(this.activity.componentInfos, 0));
        // If descList is 0 or less, the loop is skipped and only the follow-up action is
        // scheduled.
        if (descList > 0) {
            int i = 0;

            // The loop visits i = 0 to descList - 1: with descList 3 it checks 0, 1 and 2, then
            // breaks because 3 >= 3; every matching component is updated, not only the first.
            while (true) {
                // Store the uploaded image path on the component whose order matches the uploaded one
                if (Intrinsics.areEqual(this.frameInfo.tag, ((ComponentInfo) b_2.n((DynamicFrameListItem) r0_2.elementAt(this.activity.componentInfos, 0), i)).getOrder())) {
                    ((ComponentInfo) b_2.n((DynamicFrameListItem) r0_2.elementAt(this.activity.componentInfos, 0), i)).setStkr_path(String.valueOf(frameResp.getData().getImage()));
                    this.activity.pendingIndex = r0_2.i(this.activity.pendingIndex, 1);
                }

                if (i + 1 >= descList) {
                    break;
                }

                ++i;
            }
        }

        ToastUtils.runDelayed(100L, new UploadEditorJsonAction(this.activity, this.scope));
        return Unit.INSTANCE;
    }
}
