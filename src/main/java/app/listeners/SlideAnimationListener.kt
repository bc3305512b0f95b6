/*
 * Slides two image views side by side as a float ValueAnimator runs, keeping backgroundTwo one
 * width of backgroundOne to its left; each mode value does the same thing.
 */
package app.listeners

import android.animation.ValueAnimator
import android.widget.ImageView

class SlideAnimationListener(val backgroundOne: ImageView, val backgroundTwo: ImageView, val mode: Int): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                // The animated value must be a Float, or this cast throws. With width 400 and
                // value 0.25, backgroundOne moves to 100 and backgroundTwo to -300.
                val animatedValue = animator.animatedValue as Float
                val f = backgroundOne.width.toFloat()
                val f1 = animatedValue * f
                backgroundOne.translationX = f1
                backgroundTwo.translationX = f1 - f
            }
            1 -> {
                val animatedValue = animator.animatedValue as Float
                val f = backgroundOne.width.toFloat()
                val f1 = animatedValue * f
                backgroundOne.translationX = f1
                backgroundTwo.translationX = f1 - f
            }
            else -> {
                val animatedValue = animator.animatedValue as Float
                val f = backgroundOne.width.toFloat()
                val f1 = animatedValue * f
                backgroundOne.translationX = f1
                backgroundTwo.translationX = f1 - f
            }
        }
    }
}
