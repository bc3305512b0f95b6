/*
 * Takes the ResponseBody from an earlier step and sends a removeBackground request for imagePath
 * through ApiClient. A CreditDeductCallback that holds that response, the context, value and
 * activity handles the reply. Then the activity's preview dialog is dismissed.
 */
package app.listeners;

import android.content.Context;

import app.network2.ApiClient;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.api.RestApis;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class RemoveBackgroundAction extends Lambda implements Function1 {
    public final String imagePath;

    public final CustomChooseFramePhotoActivity activity;

    public final Context context;

    /**
     * Passed unchanged to CreditDeductCallback; this class never reads it.
     */
    public final String value;

    public RemoveBackgroundAction(String str, CustomChooseFramePhotoActivity customChooseFramePhotoActivity, Context context, String str2) {
        super(1);
        this.imagePath = str;
        this.activity = customChooseFramePhotoActivity;
        this.context = context;
        this.value = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ResponseBody response = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(response, "it");
        RestApis restApis = ApiClient.getRestApis();
        String imagePath = this.imagePath;
        // A null imagePath throws here, before any request is made or the dialog is closed.
        Intrinsics.checkNotNull(imagePath);
        ApiClient.enqueue(restApis.removeBackground(imagePath), new CreditDeductCallback(response, this.context, this.value, this.activity));
        android.app.Dialog previewDialog = this.activity.previewDialog;
        Intrinsics.checkNotNull(previewDialog);
        // The dialog closes right after the request is handed to enqueue. A null previewDialog
        // throws at this point, after the request was already queued.
        previewDialog.dismiss();
        return Unit.INSTANCE;
    }
}
