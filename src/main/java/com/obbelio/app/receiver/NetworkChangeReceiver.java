/*
 * Receiver that checks connectivity on every intent it gets, whatever the action: when
 * NetworkUtils reports a network it returns at once, otherwise it calls showNoInternetDialog with
 * the context and ConnectionLostAction's do-nothing instance.
 */
package com.obbelio.app.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.utils.NetworkUtils;

import app.session.helpers.SessionUtilsKt;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    @SuppressLint({"UnsafeProtectedBroadcastReceiver"})
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        SessionUtilsKt.showNoInternetDialog(context, ConnectionLostAction.INSTANCE);
    }
}
