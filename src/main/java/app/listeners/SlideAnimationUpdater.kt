/*
 * Moves two background images side by side from an animator's float value, keeping the second
 * exactly one view width to the left of the first. Both modes apply the same translation. With a
 * width of 400 and a value of 0.5, the first image sits at 200 and the second at -200.
 */
package app.listeners

import android.animation.ValueAnimator
import android.widget.ImageView
import com.obbelio.app.activity.LoginEmailActivity
import com.obbelio.app.activity.SplashActivity

class SlideAnimationUpdater(private val backgroundOne: ImageView, private val backgroundTwo: ImageView, private val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
		when (mode) {
			0 -> {
				val defaultFlags = LoginEmailActivity.DEFAULT_FLAGS
				val value = valueAnimator.animatedValue as Float
				val width = backgroundOne.width.toFloat()
				backgroundOne.translationX = value * width
				backgroundTwo.translationX = value * width - width
			}
			else -> {
				val defaultState = SplashActivity.DEFAULT_STATE
				val value = valueAnimator.animatedValue as Float
				val width = backgroundOne.width.toFloat()
				backgroundOne.translationX = value * width
				backgroundTwo.translationX = value * width - width
			}
		}
	}
}
