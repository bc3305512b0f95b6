/*
 * Shrinks, shifts and raises each ViewPager page by how far its center sits from the pager's
 * visible center. The pager is taken once, from the first page's parent.
 */
package app.listeners

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

class CarouselPageTransformer(context: Context) : ViewPager.PageTransformer {

    var pager: ViewPager? = null
    /**
     * 180 dp in pixels, rounded to the nearest pixel.
     */
    val offset: Int = (context.resources.displayMetrics.density * 180.0f + 0.5f).toInt()

    override fun transformPage(view: View, position: Float) {
        if (pager == null) {
            val parent = view.parent
            pager = parent as ViewPager
        }
        val left = view.left
        val scrollPager = pager
        val i = left - scrollPager!!.scrollX
        val halfWidth = view.measuredWidth / 2
        val measurePager = pager
        // A centered page gives f 0, so it keeps full size. A page centered one pager width to the
        // right gives 0.5, so it is scaled to 0.5 and shifted left by half of offset.
        val f = ((i + halfWidth - measurePager!!.measuredWidth / 2) * 0.5f) / pager!!.measuredWidth
        val abs = 1.0f - Math.abs(f)
        if (abs > 0.0f) {
            view.scaleX = abs
            view.scaleY = abs
            view.translationX = (-f) * offset
        }
        ViewCompat.setElevation(view, abs)
    }
}
