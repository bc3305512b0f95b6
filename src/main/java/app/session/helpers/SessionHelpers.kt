/*
 * Passes each call unchanged to SessionUtilsKt: saving JSON under a key, loading the four frame
 * lists, and showing the no-internet dialog.
 */
package app.session.helpers

import android.content.Context

// The Kotlin forms of the session helpers in SessionUtilsKt.

fun saveJson(context: Context, obj: Any?, key: String) = SessionUtilsKt.saveJson(context, obj, key)

/**
 * The JVM name is needed because this extension compiles to the same signature as the top-level
 * saveJson above.
 */
@JvmName("saveJsonIn")
fun Context.saveJson(obj: Any?, key: String) = SessionUtilsKt.saveJson(this, obj, key)

fun loadDarkFrames(context: Context) = SessionUtilsKt.loadDarkFrames(context)

fun loadLightFrames(context: Context) = SessionUtilsKt.loadLightFrames(context)

fun loadPoliticalDarkFrames(context: Context) = SessionUtilsKt.loadPoliticalDarkFrames(context)

fun loadPoliticalLightFrames(context: Context) = SessionUtilsKt.loadPoliticalLightFrames(context)

fun showNoInternetDialog(context: Context, retryAction: () -> Unit) =
    SessionUtilsKt.showNoInternetDialog(context, retryAction)
