package app.listeners

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * One instance serves a single behaviour picked by kind: the screens' Task listeners (kinds 4, 5,
 * 6, 7, 11 and 12). The shrinker had merged callbacks of the Facebook SDK, ExoPlayer and Firebase
 * into this class; that code stands in the served libraries themselves and is left out here.
 */
class MultiCallback : OnCompleteListener<Any?>, OnCanceledListener {

    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Kinds 4, 6, 7 and 12 only receive the finished task.
     */
    override fun onComplete(task: Task<Any?>) {
    }

    override fun onCanceled() {
        // Cancellation needs no handling for any kind.
    }
}
