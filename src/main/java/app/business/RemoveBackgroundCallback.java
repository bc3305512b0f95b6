package app.business;

import android.content.Context;

import com.obbelio.app.api.RestApis;

import android.app.Dialog;
import app.network2.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

/**
 * Callback that takes a ResponseBody, queues a background-removal request for imagePath with
 * WatermarkSelectAction as its handler, then closes the preview dialog.
 */
public final class RemoveBackgroundCallback extends Lambda implements Function1 {
    public final String imagePath;
    public final Context context;

    @Override
    public final Object invoke(Object it) {
        ResponseBody streamSource = (ResponseBody) it;
        Intrinsics.checkNotNullParameter(streamSource, "it");

        RestApis apiInterface = ApiClient.getRestApis();
        // A null imagePath throws here, before any request is queued.
        Intrinsics.checkNotNull(imagePath);

        // Only the success handler is given; errors and failures are ignored.
        ApiClient.enqueue(
                apiInterface.removeBackground(imagePath),
                new WatermarkSelectAction(streamSource, context)
        );

        // The dialog is closed right after the request is handed to ApiClient.enqueue, not when a
        // response arrives; a null previewDialog throws after the request is already queued.
        Dialog loadingDialog = AddBusinessFragment.previewDialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }

    public RemoveBackgroundCallback(Context context, String str) {
        super(1);
        this.imagePath = str;
        this.context = context;
    }
}
