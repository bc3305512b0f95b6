/*
 * Broadcast receiver whose onReceive body is empty, so any intent delivered to it has no effect.
 */
package com.obbelio.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class SmsBroadcastReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
    }
}
