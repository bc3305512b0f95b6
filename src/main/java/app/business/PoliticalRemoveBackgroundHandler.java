/*
 * Callback run with a ResponseBody that starts a background-removal request for the image path
 * given at construction and dismisses PoliticalBusinessFragment's static background-remove dialog.
 * The received body goes to PoliticalCreditedCropLauncher, which decodes it once the removal
 * request returns.
 */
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

public final class PoliticalRemoveBackgroundHandler extends Lambda implements Function1 {
    public final Context context;
    public final String imagePath;

    public PoliticalRemoveBackgroundHandler(final Context context, final String imagePath) {
        super(1);
        this.imagePath = imagePath;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object result) {
        final ResponseBody body = (ResponseBody) result;
        Intrinsics.checkNotNullParameter(body, "it");
        final RestApis restApis = ApiClient.getRestApis();
        final String path = this.imagePath;
        // A null path throws here, before any request is sent or the dialog is dismissed.
        Intrinsics.checkNotNull(path);
        ApiClient.enqueue(restApis.removeBackground(path), new PoliticalCreditedCropLauncher(body, this.context));
        // Dismissed right after enqueueing, without waiting for the removal to finish.
        final Dialog backgroundRemoveDialog = PoliticalBusinessFragment.backgroundRemoveDialog;
        Intrinsics.checkNotNull(backgroundRemoveDialog);
        backgroundRemoveDialog.dismiss();
        return Unit.INSTANCE;
    }

}
