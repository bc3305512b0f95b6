package app.videopost.listener;

import android.graphics.Bitmap;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import com.obbelio.app.videopost.activities.VideoEditorActivity;

import java.util.ArrayList;

/**
 * Lottie's image provider of the video editor: the fields must be a VideoEditorActivity, an ArrayList
 * and a String. The scheduler and listener roles of the first commit's form
 * (VideoEditorSchedulerTask.merged.java, never built) are the libraries' own.
 */
public final class VideoEditorSchedulerTask implements ImageAssetDelegate {

    public final Object scheduler;
    public final Object transportContext;
    public final Object eventInternal;

    public VideoEditorSchedulerTask(Object scheduler, Object transportContext, Object eventInternal) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.eventInternal = eventInternal;
    }

    @Override
    public final Bitmap fetchBitmap(LottieImageAsset data) {
        return VideoEditorActivity.dispatchDecodeLayerBitmapById((VideoEditorActivity) this.scheduler, (ArrayList) this.transportContext, (String) this.eventInternal, data);
    }
}
