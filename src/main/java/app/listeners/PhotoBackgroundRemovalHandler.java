/*
 * Callback run with a ResponseBody for CustomPhotoFrameEditorActivity. It asks the API to remove
 * the background of filePath through ApiClient.enqueue, passes the response body, context,
 * filterMode and activity to a CropLaunchAction for that reply, and then dismisses the activity's
 * alertDialog.
 */
package app.listeners;

import android.content.Context;

import app.network2.ApiClient;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.api.RestApis;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class PhotoBackgroundRemovalHandler extends Lambda implements Function1 {

    public final String filePath;
    public final CustomPhotoFrameEditorActivity activity;
    public final Context context;
    public final String filterMode;

    public PhotoBackgroundRemovalHandler(String string, CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity, Context context, String string2) {
        super(1);
        this.filePath = string;
        this.activity = customPhotoFrameEditorActivity;
        this.context = context;
        this.filterMode = string2;
    }

    @Override
    public final Object invoke(Object p0) {
        ResponseBody streamSource = (ResponseBody) p0;
        Intrinsics.checkNotNullParameter(streamSource, "it");
        RestApis restApis = ApiClient.getRestApis();
        String file = this.filePath;
        // A null filePath throws here, before any request is queued.
        Intrinsics.checkNotNull(file);
        ApiClient.enqueue(restApis.removeBackground(file), new CropLaunchAction(streamSource, this.context, this.filterMode, this.activity));
        // The dialog is dismissed after the request is handed to ApiClient.enqueue; a null
        // alertDialog throws only once that request is already queued.
        android.app.Dialog loadingDialog = this.activity.alertDialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }
}
