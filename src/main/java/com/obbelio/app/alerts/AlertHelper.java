package com.obbelio.app.alerts;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A plain message dialog: a title, a message and an OK button that closes it. The context must be
 * an activity's (an AppCompat one), since the dialog lives in its window.
 */
public final class AlertHelper {

    private AlertHelper() {
    }

    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void show(Context context, String title, String message) {
        showAlert(context, title, message);
    }
}
