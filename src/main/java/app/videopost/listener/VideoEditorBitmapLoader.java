package app.videopost.listener;

import android.graphics.Bitmap;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import com.obbelio.app.videopost.activities.VideoEditorActivity;

import java.util.ArrayList;

/**
 * Lottie's image provider: the fields must be a VideoEditorActivity, an ArrayList and a String. The
 * listener role of the first commit's form (VideoEditorBitmapLoader.merged.java, never built) is
 * ExoPlayer's own.
 */
public final class VideoEditorBitmapLoader implements ImageAssetDelegate {

    public final Object activity;
    public final Object list;
    public final Object text;

    public VideoEditorBitmapLoader(Object activity, Object list, Object text) {
        this.activity = activity;
        this.list = list;
        this.text = text;
    }

    @Override
    public final Bitmap fetchBitmap(LottieImageAsset data) {
        return VideoEditorActivity.dispatchDecodeLayerBitmap((VideoEditorActivity) this.activity, (ArrayList) this.list, (String) this.text, data);
    }
}
