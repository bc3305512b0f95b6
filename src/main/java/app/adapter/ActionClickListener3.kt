package app.adapter

import android.annotation.SuppressLint
import android.view.View

/**
 * Action 0 passes the tapped item to the font listener. Any other action reports the business tap
 * and then moves the selection to that row.
 */
class ActionClickListener3(private val adapter: BusinessAdapter2, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        @SuppressLint("NotifyDataSetChanged")
        fun unSelectAll() {
            val size = adapter.businesses.size
            for (i in 0 until size) {
                val item = adapter.businesses[i]!!
                // Only the row whose index equals the view's tag stays selected. A null entry in
                // businesses throws at the !! above.
                item.is_selected = i == v?.tag
                adapter.businesses[i] = item
            }
            adapter.notifyDataSetChanged()
        }
        when(action){
            0 -> {
                val data = adapter.businesses[v?.tag as Int]
                adapter.fontClickListener.onFontClick(data)
            }
            else -> {
                val position = v?.tag as Int
                val data = adapter.businesses[position]
                adapter.businessClickListener.onBusinessClick(position, data)
                unSelectAll()
            }
        }
    }
}
