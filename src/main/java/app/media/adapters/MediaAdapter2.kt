package app.media.adapters

import android.view.View

/**
 * A media list whose row taps ItemClickListener2 hands on as (position, row view).
 * The lists themselves are not in this source tree (nothing builds one); this is the contract their callers use.
 */
interface MediaAdapter2 {
    fun onItemClicked(position: Int, view: View?)
}
