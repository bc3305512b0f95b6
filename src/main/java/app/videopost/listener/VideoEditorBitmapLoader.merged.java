/*
 * Serves two roles over the same three untyped fields. As a BitmapProvider it casts them to
 * VideoEditorActivity, ArrayList and String and hands them, with the requested BitmapSpec, to
 * VideoEditorActivity.decodeLayerBitmap. As a ListenerSet event it casts each listener to
 * AnalyticsListener and calls O with the first field cast to AnalyticsListener.EventTime.
 */
package app.videopost.listener;

import android.graphics.Bitmap;

import app.image.BitmapProvider;
import app.image.BitmapSpec;

import com.obbelio.app.videopost.activities.VideoEditorActivity;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.ArrayList;

public final class VideoEditorBitmapLoader implements BitmapProvider, ListenerSet.Event {

    /**
     * Held as Object so one instance fits either role; a value of the wrong type fails only at the
     * cast, with ClassCastException.
     */
    public final Object activity;
    public final Object list;
    public final Object text;

    public VideoEditorBitmapLoader(Object activity, Object list, Object text) {
        this.activity = activity;
        this.list = list;
        this.text = text;
    }

    @Override
    public final Bitmap getBitmap(BitmapSpec data) {
        return VideoEditorActivity.decodeLayerBitmap((VideoEditorActivity) this.activity, (ArrayList) this.list, (String) this.text, data);
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).O((AnalyticsListener.EventTime) this.activity);
    }
}
