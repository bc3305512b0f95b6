/*
 * Background removal step for the logo editor. The earlier body is carried along to
 * CreditDeductAction together with the context, the label and the activity. The progress dialog
 * closes once the request has been handed to ApiClient, without waiting for its reply.
 */
package app.listeners;

import android.content.Context;

import app.network2.ApiClient;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.api.RestApis;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

/**
 * Invoked with the ResponseBody result. It starts a remove-background request for imagePath, and
 * CreditDeductAction receives the response.
 */
public final class RemoveBackgroundHandler2 extends Lambda implements Function1 {
    public final CustomLogoFrameEditorActivity activity;
    public final Context context;
    public final String imagePath;
    public final String label;

    public RemoveBackgroundHandler2(String str, CustomLogoFrameEditorActivity customLogoFrameEditorActivity, Context context, String str2) {
        super(1);
        this.imagePath = str;
        this.activity = customLogoFrameEditorActivity;
        this.context = context;
        this.label = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        ResponseBody streamSource = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(streamSource, "it");
        RestApis f = ApiClient.getRestApis();
        String str = this.imagePath;
        // A null imagePath throws before any request is made, and the progress dialog then stays
        // open.
        Intrinsics.checkNotNull(str);
        ApiClient.enqueue(f.removeBackground(str), new CreditDeductAction(streamSource, this.context, this.label, this.activity));
        android.app.Dialog loadingDialog = this.activity.progressDialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }
}
