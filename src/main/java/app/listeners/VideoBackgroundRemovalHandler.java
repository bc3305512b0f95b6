/*
 * Callback run with a ResponseBody for Custom_VidAct2_Editor. It queues a background-removal
 * request for filePath through ApiClient, gives the response body, context, path and editor to a
 * CreditCropLambda for that reply, and then dismisses the editor's builtDialog.
 */
package app.listeners;

import android.app.Dialog;

import android.content.Context;

import app.network2.ApiClient;

import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.obbelio.app.api.RestApis;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class VideoBackgroundRemovalHandler extends Lambda implements Function1 {

    public final String filePath;
    public final Custom_VidAct2_Editor editor;
    public final Context context;
    public final String path;

    public VideoBackgroundRemovalHandler(String string, Custom_VidAct2_Editor custom_VidAct2_Editor, Context context, String string2) {
        super(1);
        this.filePath = string;
        this.editor = custom_VidAct2_Editor;
        this.context = context;
        this.path = string2;
    }

    @Override
    public final Object invoke(Object p0) {
        ResponseBody it = (ResponseBody) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        RestApis restApis = ApiClient.getRestApis();
        String file = this.filePath;
        // A null filePath throws here, before any request is queued.
        Intrinsics.checkNotNull(file);
        ApiClient.enqueue(restApis.removeBackground(file), new CreditCropLambda(it, this.context, this.path, this.editor));
        // The dialog is dismissed after the request is handed to ApiClient.enqueue; a null
        // builtDialog throws only once that request is already queued.
        Dialog loadingDialog = this.editor.builtDialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }
}
