package app.session.helpers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Short messages and delayed work on the main thread. Callers name the same two jobs several ways
 * (showToast, show, showMessage; runDelayed, postDelayed, runAfterDelay, ...).
 */
object ToastUtils {
    /** Shows [message] as a toast; [duration] is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    @JvmStatic
    fun showToast(context: Context, duration: Int, message: String?) {
        Toast.makeText(context, message, duration).show()
    }

    /** Shows [message] as a short toast in the fragment's context. */
    @JvmStatic
    fun showToast(fragment: Fragment, message: String?) {
        showToast(fragment.requireContext(), Toast.LENGTH_SHORT, message)
    }

    @JvmStatic
    fun show(context: Context, duration: Int, message: String?) = showToast(context, duration, message)

    @JvmStatic
    fun showMessage(context: Context, duration: Int, message: String?) = showToast(context, duration, message)

    @JvmStatic
    fun showMessage(fragment: Fragment, message: String?) = showToast(fragment, message)

    @JvmStatic
    fun d(context: Context, duration: Int, message: String?) = showToast(context, duration, message)

    /** Runs [action] on the main thread after [delayMillis] ms. */
    @JvmStatic
    fun runDelayed(delayMillis: Long, action: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({ action() }, delayMillis)
    }

    @JvmStatic
    fun postDelayed(delayMillis: Long, action: () -> Any?) = runDelayed(delayMillis) { action() }

    @JvmStatic
    fun runAfterDelay(delayMillis: Long, action: () -> Any?) = runDelayed(delayMillis) { action() }

    @JvmStatic
    fun runDelayedTask(delayMillis: Long, action: () -> Any?) = runDelayed(delayMillis) { action() }

    @JvmStatic
    fun scheduleRun(delayMillis: Long, action: () -> Any?) = runDelayed(delayMillis) { action() }

    @JvmStatic
    fun postAfterDelay(delayMillis: Long, action: () -> Any?) = runDelayed(delayMillis) { action() }

    @JvmStatic
    fun post(delayMillis: Long, action: () -> Any?) = runDelayed(delayMillis) { action() }

    @JvmStatic
    fun schedule(delayMillis: Long, action: () -> Any?) = runDelayed(delayMillis) { action() }
}
