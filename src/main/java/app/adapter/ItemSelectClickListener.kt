/*
 * Handles a click on a song row's pause area: it rewrites the is_selected flag of every song in
 * the adapter, redraws the list, reports the row to the adapter's callback and switches this
 * holder back to showing play.
 */
package app.adapter

import android.view.View
import app.model.MusicItem
import app.session.helpers.hide
import app.session.helpers.show

class ItemSelectClickListener : View.OnClickListener {
    private val adapter: SongListAdapter
    private val item: MusicItem
    private val position: Int
    private val holder: SongListAdapter.SongHolder

    constructor ( adapter: SongListAdapter,  position: Int,  item: MusicItem,  holder: SongListAdapter.SongHolder) {
        this.adapter = adapter
        this.position = position
        this.item = item
        this.holder = holder
    }
    override fun onClick(view: View) {

        // SongListAdapter tags this view with the bound position, so pos equals position: with row
        // 2 selected, clicking it leaves every flag false.
        val pos: Int = view.tag as Int
        for (i in adapter.songs.indices) {
            val item: MusicItem = adapter.songs.get(i)
            // the clicked row toggles, the tagged row is selected, all others are cleared
            item.is_selected = if (position == i) !item.is_selected!! else pos == i
            adapter.songs.set(i, item)
        }
        adapter.notifyItemChanged(position)
        adapter.notifyDataSetChanged()
        adapter.callback.onItemSelected(position, item)
        holder.pauseLayout.hide()
        holder.playLayout.show()
    }

}
