/*
 * When a response body arrives, sends a remove-background request for imagePath and dismisses the
 * chooser activity's dialog. The body received here goes to a CropResultCallback together with the
 * context, sourceId and activity, and that callback handles the second request's reply.
 */
package app.listeners;

import android.content.Context;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.api.RestApis;

import kotlin.Unit;
import android.app.Dialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.network2.ApiClient;
import okhttp3.ResponseBody;

public final class RemoveBackgroundCallback2 extends Lambda implements Function1 {
    public final String imagePath;
    public final ChooseEditorFrameActivityNew activity;
    public final Context context;
    public final String sourceId;

    public RemoveBackgroundCallback2(String str, ChooseEditorFrameActivityNew chooseEditorFrameActivityNew, Context context, String str2) {
        super(1);
        this.imagePath = str;
        this.activity = chooseEditorFrameActivityNew;
        this.context = context;
        this.sourceId = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        ResponseBody streamSource = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(streamSource, "it");
        RestApis apis = ApiClient.getRestApis();
        String str = this.imagePath;
        // A null path throws here, before the request is queued and before the dialog is
        // dismissed.
        Intrinsics.checkNotNull(str);
        // The first response body is passed on unread, so the new callback decides how it is used.
        ApiClient.enqueue(apis.removeBackground(str), new CropResultCallback(streamSource, this.context, this.sourceId, this.activity));
        Dialog loadingDialog = this.activity.dialog;
        Intrinsics.checkNotNull(loadingDialog);
        // Dismissed as soon as enqueue returns.
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }
}
