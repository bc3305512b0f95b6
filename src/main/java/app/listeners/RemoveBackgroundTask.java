/*
 * Runs when a response body arrives. It sends a background-removal request for the image path and
 * passes the body, context, file name and activity on to the next callback. It then dismisses the
 * preview dialog. The dismissal happens right after the request is queued, not after it completes.
 */
package app.listeners;

import android.content.Context;

import app.network2.ApiClient;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.api.RestApis;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class RemoveBackgroundTask extends Lambda implements Function1 {
    public final String imagePath;
    public final CustomPhotoFrameEditorActivityNew activity;
    public final Context context;
    public final String fileName;

    @Override
    public final Object invoke(Object obj) {
        ResponseBody streamSource = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(streamSource, "it");
        RestApis restApis = ApiClient.getRestApis();
        String str = this.imagePath;
        // imagePath may be null when this object is built, but it must be set by the time the
        // response arrives.
        Intrinsics.checkNotNull(str);
        // The earlier response body goes to the next callback, which receives it together with the
        // removal result.
        ApiClient.enqueue(restApis.removeBackground(str), new CreditDeductCallback2(streamSource, this.context, this.fileName, this.activity));
        Dialog loadingDialog = this.activity.previewDialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }

    public RemoveBackgroundTask(String str, CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew, Context context, String str2) {
        super(1);
        this.imagePath = str;
        this.activity = customPhotoFrameEditorActivityNew;
        this.context = context;
        this.fileName = str2;
    }
}
