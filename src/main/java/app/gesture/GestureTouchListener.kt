package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of the photo editor's movable text: a drag moves the view (onDrag on each move),
 * a tap is a click and a long press is told as such.
 */
class GestureTouchListener : View.OnTouchListener {
    interface GestureCallback {
        fun onDrag()

        fun onLongPress()

        fun onClick()
    }

    var callback: GestureCallback? = null
    private var detector: GestureDetector? = null
    private var downX = 0f
    private var downY = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val gestures = detector ?: GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                callback?.onClick()
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                callback?.onLongPress()
            }
        }).also { detector = it }
        gestures.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX - view.translationX
                downY = event.rawY - view.translationY
            }
            MotionEvent.ACTION_MOVE -> {
                view.translationX = event.rawX - downX
                view.translationY = event.rawY - downY
                callback?.onDrag()
            }
        }
        return true
    }
}
