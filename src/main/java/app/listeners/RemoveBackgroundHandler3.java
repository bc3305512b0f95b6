/*
 * Runs once a ResponseBody arrives in CustomSaveEditorActivity. It sends imagePath to the
 * removeBackground API through ApiClient.enqueue, handing that first body, the context, imageName
 * and the activity to SaveStickerCreditsContinuation for the second response. It then dismisses
 * the activity's backgroundRemoveDialog.
 */
package app.listeners;

import android.content.Context;

import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.api.RestApis;

import app.network2.ApiClient;
import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class RemoveBackgroundHandler3 extends Lambda implements Function1 {
    public final String imagePath;
    public final CustomSaveEditorActivity activity;
    public final Context context;
    public final String imageName;

    public RemoveBackgroundHandler3(String str, CustomSaveEditorActivity customSaveEditorActivity, Context context2, String str2) {
        super(1);
        this.imagePath = str;
        this.activity = customSaveEditorActivity;
        this.context = context2;
        this.imageName = str2;
    }

    @Override
    public final Object invoke(Object p0) {
        ResponseBody it = (ResponseBody) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        RestApis restApis = ApiClient.getRestApis();
        String str = this.imagePath;
        // A null imagePath throws here, before any request is made, and the dialog then stays
        // open.
        Intrinsics.checkNotNull(str);
        ApiClient.enqueue(restApis.removeBackground(str), new SaveStickerCreditsContinuation(it, this.context, this.imageName, this.activity));
        Dialog loadingDialog = this.activity.backgroundRemoveDialog;
        // A null dialog throws only after the request has already been handed to enqueue.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }
}
