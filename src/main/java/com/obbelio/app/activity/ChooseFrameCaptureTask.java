/*
 * Renders the activity's canvasFrame view into a fixed 1080 by 1080 ARGB bitmap, then passes that
 * bitmap, the given file and the payload to a ChooseFrameUploadAction handed to
 * ToastUtils.postDelayed with 1000L.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;

import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.RequestBody;

public final class ChooseFrameCaptureTask extends Lambda implements Function0 {
    public final File $file;
    public final RequestBody $payload;
    public final CustomChooseFramePhotoActivity activity;

    public ChooseFrameCaptureTask(CustomChooseFramePhotoActivity customChooseFramePhotoActivity, File file, RequestBody requestBody) {
        super(0);
        this.activity = customChooseFramePhotoActivity;
        this.$file = file;
        this.$payload = requestBody;
    }

    @Override
    public final Object invoke() {
        Bitmap bitmap;
        View view = this.activity.canvasFrame;
        // canvasFrame must be set before this runs; a null view throws here and nothing is drawn.
        Intrinsics.checkNotNull(view);
        // Render the frame view into a 1080x1080 bitmap
        try {
            bitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            view.buildDrawingCache();
            // The view is laid out at its layout-params size before drawing, and anything beyond
            // 1080 pixels in either direction falls outside the bitmap.
            view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
            view.draw(new Canvas(bitmap));
        } finally {
            // Because this is in finally, the drawing cache is released even if layout or draw
            // throws.
            view.destroyDrawingCache();
        }
        ToastUtils.postDelayed(1000L, new ChooseFrameUploadAction(this.activity, bitmap, this.$file, this.$payload));
        return Unit.INSTANCE;
    }
}
