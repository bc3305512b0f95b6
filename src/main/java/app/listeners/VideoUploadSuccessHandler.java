/*
 * Runs after a successful upload response. It enqueues a removeBackground request for imagePath
 * and hands the response body, context, file name and activity to VideoFrameResultCallback2. It
 * then dismisses the activity's dialog2 without waiting for that second request to finish.
 */
package app.listeners;

import android.content.Context;

import android.app.Dialog;
import app.network2.ApiClient;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class VideoUploadSuccessHandler extends Lambda implements Function1 {
    // Fields
    private final String fileName;
    private final CustomChooseVideoFrameActivity activity;
    private final String imagePath;
    private final Context context;

    public Object invoke(Object p1) {
        return this.invoke((ResponseBody) p1);
    }

    public final Unit invoke(ResponseBody it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String path = this.imagePath;
        // A null imagePath throws here, before anything is enqueued. In that case dialog2 stays
        // open.
        Intrinsics.checkNotNull(path);
        ApiClient.enqueue(ApiClient.getRestApis().removeBackground(path), new VideoFrameResultCallback2(it, this.context, this.fileName, this.activity));
        Dialog dialog = activity.dialog2;
        Intrinsics.checkNotNull(dialog);
        // dialog2 is dismissed right after enqueueing. A null dialog2 throws, but only after the
        // request has already been queued.
        dialog.dismiss();
        // Returning back value.
        return Unit.INSTANCE;
    }

    /**
     * The argument order differs from the field order: file becomes imagePath and name becomes
     * fileName.
     */
    public VideoUploadSuccessHandler(String file, CustomChooseVideoFrameActivity activity2, Context context2, String name) {
        super(1);
        this.fileName = name;
        this.activity = activity2;
        this.context = context2;
        this.imagePath = file;
    }
}
