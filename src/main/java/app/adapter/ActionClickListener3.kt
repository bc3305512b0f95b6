package app.adapter

import android.annotation.SuppressLint
import android.view.View

/**
 * Action 0 asks the host to confirm deleting the tapped business. Any other action reports the
 * business tap and then moves the selection to that row.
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
                adapter.fontClickListener.showDeleteDialog(data)
            }
            else -> {
                val position = v?.tag as Int
                val data = adapter.businesses[position]
                adapter.businessClickListener.onBusinessSelected(position, data)
                unSelectAll()
            }
        }
    }
}
