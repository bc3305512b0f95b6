package app.media.adapters

import android.view.View

/**
 * A media list whose row taps app.adapter.ActionClickListener2 hands on as (position, row view).
 * The lists themselves are not in this source tree (nothing builds one); this is the contract their callers use.
 */
interface MediaFileAdapter {
    fun onItemClicked(position: Int, view: View?)

    companion object {
        @JvmStatic
        fun handleItemClick(adapter: MediaFileAdapter, position: Int, view: View) = adapter.onItemClicked(position, view)
    }
}
