/*
 * Forwards a chosen int value to CustomChooseVideoFrameActivity, with kind picking the target: 0
 * calls applyColorToViews, and any other value calls applySecondaryColor.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.listener.ValueListener;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFrameSelectCallback implements ValueListener {
    public final int kind;
    public final CustomChooseVideoFrameActivity activity;

    /**
     * value is passed through unchanged; the activity method decides how to interpret it.
     */
    @Override
    public final void onValueChanged(int value) {
        switch (kind) {
            case 0: {
                CustomChooseVideoFrameActivity host = this.activity;
                Bitmap previewBitmap = CustomChooseVideoFrameActivity.previewBitmap;
                // The activity must be non-null, or the check throws before the value is applied.
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.applyColorToViews(value);
                return;
            }
            default: {
                CustomChooseVideoFrameActivity host = this.activity;
                Bitmap previewBitmap = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.applySecondaryColor(value);

                return;
            }
        }
    }

    /**
     * kind is fixed here, so one instance always drives the same activity method.
     */
    public VideoFrameSelectCallback(CustomChooseVideoFrameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
