/*
 * Handles clicks for two adapters, and the constructor used decides which. Built for a
 * ThemeItemAdapter, it opens a delete confirmation dialog. Built for a SongListAdapter, it
 * rewrites every song's is_selected, refreshes the list and reports the pick through the adapter's
 * callback. It then swaps the holder's play layout for the pause layout. The fields are set once
 * in a constructor and only read by onClick.
 */
package app.adapter

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.listeners.DialogButtonListener
import app.session.helpers.hide
import app.session.helpers.show
import com.obbelio.app.R
import app.model.MusicItem
import app.model.UploadImage

internal class ItemClickHandler : View.OnClickListener {
    // kind 0 asks to confirm deleting an uploaded file, otherwise the clicked song's selection is toggled
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val themeAdapter = adapter as ThemeItemAdapter
                val slug = payload as String?
                val item = extra as UploadImage
                // Nothing is deleted here. Only Ok runs DeleteConfirmListener, with the same
                // position, adapter, item and slug.
                AlertDialog.Builder(themeAdapter.context, R.style.AlertDialogTheme).setTitle("Delete")
                    .setMessage("Are you sure you want to delete this file? Your file will be deleted from all devices")
                    .setPositiveButton("Ok", DeleteConfirmListener(position, themeAdapter, item, slug))
                    .setNegativeButton("Cancel", DialogButtonListener(27))
                    .show()
            }
            else -> {
                val songAdapter = adapter as SongListAdapter
                val postContentItem = payload as MusicItem
                val holder = extra as SongListAdapter.SongHolder
                // The clicked view's tag must hold an Int, or this cast throws.
                val tag = view.tag as Int
                val size = songAdapter.songs.size
                // The clicked position toggles, the tag's index is set true and all others are set
                // false. For example, with position 2 and tag 5, song 2 flips, song 5 becomes
                // selected and the rest are cleared. A null song or a null is_selected at the
                // clicked position throws.
                for (i in 0 until size) {
                    val song = songAdapter.songs[i]!!
                    var selected = true
                    if (position == i) {
                        selected = !song.is_selected!!
                    } else if (i != tag) {
                        selected = false
                    }
                    song.is_selected = selected
                    songAdapter.songs[i] = song
                }
                songAdapter.notifyItemChanged(position)
                songAdapter.notifyDataSetChanged()
                songAdapter.callback.onItemSelected(position, postContentItem)
                holder.playLayout.hide()
                holder.pauseLayout.show()
            }
        }
    }

    /**
     * kind picks the onClick branch, and onClick casts payload and extra back to types that depend
     * on kind, so both must come from the matching constructor.
     */
    private val kind: Int
    private val adapter: RecyclerView.Adapter<*>
    private val payload: Any?
    private val extra: Any?
    private val position: Int

    constructor(position: Int, adapter: ThemeItemAdapter, item: UploadImage, slug: String?) {
        this.kind = 0
        this.adapter = adapter
        this.payload = slug
        this.extra = item
        this.position = position
    }

    constructor(adapter: SongListAdapter, position: Int, postContentItem: MusicItem, holder: SongListAdapter.SongHolder) {
        this.kind = 1
        this.adapter = adapter
        this.position = position
        this.payload = postContentItem
        this.extra = holder
    }
}
