package com.twitter.sdk.android.core.internal.scribe;

import android.util.Log;

/** Stand-in for Twitter Kit's analytics client (not served; analytics are not rebuilt): logs the event. */
public class DefaultScribeClient {
    public void scribe(EventNamespace event) {
        Log.d("Twitter", event.client + ":" + event.page + ":" + event.action);
    }
}
