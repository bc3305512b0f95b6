/*
 * Implements three callbacks over the same three Object fields, each cast only when its callback
 * runs. getBitmap passes them as VideoEditorActivity, ArrayList and String, with the BitmapSpec,
 * to VideoEditorActivity.decodeLayerBitmapById. execute, run as a SynchronizationGuard critical
 * section, reads them as DefaultScheduler, TransportContext and EventInternal. invoke ignores the
 * fields and calls L on each AnalyticsListener.
 */
package app.videopost.listener;

import android.graphics.Bitmap;

import app.image.BitmapProvider;
import app.image.BitmapSpec;

import com.obbelio.app.videopost.activities.VideoEditorActivity;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.ArrayList;

public final class VideoEditorSchedulerTask implements BitmapProvider, SynchronizationGuard.CriticalSection, ListenerSet.Event {

    /**
     * The expected type depends on which callback runs; a mismatch surfaces as ClassCastException
     * there.
     */
    public final Object scheduler;
    public final Object transportContext;
    public final Object eventInternal;

    public VideoEditorSchedulerTask(Object scheduler, Object transportContext, Object eventInternal) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.eventInternal = eventInternal;
    }

    @Override
    public final Bitmap getBitmap(BitmapSpec data) {
        return VideoEditorActivity.decodeLayerBitmapById((VideoEditorActivity) this.scheduler, (ArrayList) this.transportContext, (String) this.eventInternal, data);
    }

    @Override
    public final Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.scheduler;
        TransportContext context = (TransportContext) this.transportContext;
        EventInternal event = (EventInternal) this.eventInternal;
        // s0 on field d gets the context and the event first; a on field a then gets the same
        // context and the literal 1.
        defaultScheduler.d.s0(context, event);
        defaultScheduler.a.a(context, 1);
        // The critical section must return a value; null stands for no result.
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).L();
    }
}
