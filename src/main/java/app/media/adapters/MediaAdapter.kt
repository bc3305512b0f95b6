package app.media.adapters

import android.view.View

/**
 * A media list whose row taps ItemClickListener2 / ActionClickListener2 hand on as (position, row view).
 * The lists themselves are not in this source tree (nothing builds one); this is the contract their callers use.
 */
interface MediaAdapter {
    fun onItemClicked(position: Int, view: View?)

    companion object {
        @JvmStatic
        fun handleItemClick(adapter: MediaAdapter, position: Int, view: View) = adapter.onItemClicked(position, view)
    }
}
