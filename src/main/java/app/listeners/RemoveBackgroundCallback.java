/*
 * Takes a downloaded image body and asks the server to remove its background. The removeBackground
 * request for imageUrl is queued with a SaveBusinessResultHandler that gets the body, context and
 * activity, so the body is passed on unread. The shared background-remove dialog is dismissed once
 * the enqueue call returns.
 */
package app.listeners;

import android.content.Context;

import com.obbelio.app.activity.UpdateBusinessActivity;
import com.obbelio.app.api.RestApis;

import app.network2.ApiClient;
import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import okhttp3.ResponseBody;

public final class RemoveBackgroundCallback extends Lambda implements Function1 {

    public final String imageUrl;
    public final Context context;
    public final UpdateBusinessActivity activity;

    public RemoveBackgroundCallback(String str, Context context, UpdateBusinessActivity updateBusinessActivity) {
        super(1);
        this.imageUrl=str;
        this.context=context;
        this.activity=updateBusinessActivity;
    }

    @Override
    public final Object invoke(Object object) {
        ResponseBody imageSource = (ResponseBody) object;
        Intrinsics.checkNotNullParameter(imageSource, "it");
        RestApis apis = ApiClient.getRestApis();
        String url = this.imageUrl;
        // imageUrl must be non-null, or this throws before anything is queued and the dialog stays
        // open.
        Intrinsics.checkNotNull(url);
        ApiClient.enqueue(apis.removeBackground(url), new SaveBusinessResultHandler(imageSource,context,activity));
        Dialog dialog = UpdateBusinessActivity.backgroundRemoveDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
