/*
 * Shows frame thumbnails for ChooseFrameListActivity, with a check icon on each item whose
 * is_selected is true. Row taps go to ItemClickListener2 with the position, the code 0 and this
 * adapter. Selection lives on the items themselves, so getSelectedItems reads it back from frames
 * rather than from the views.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.AllFrameListItem
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.obbelio.app.activity.ChooseFrameListActivity
import java.util.ArrayList

class FrameListAdapter(context: ChooseFrameListActivity, originaldata: ArrayList<AllFrameListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context
    var frames = ArrayList<AllFrameListItem>()

    init {
        this.context = context
        frames = originaldata
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_frame_design, null)

        return FrameViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FrameViewHolder
        val item = frames[position]
        Glide.with(context).load(item.thumbnail_image)
            .thumbnail(0.5f)
            .placeholder(R.drawable.black_transparent_placeholder)
            .error(R.drawable.black_transparent_placeholder).into(viewHolder.photo)

        // is_selected must not be null when a row binds, since the !! throws on null;
        // getSelectedItems instead treats null as not selected.
        if (item.is_selected!!) {
            viewHolder.selectIcon.setImageResource(R.drawable.ic_baseline_check_circle_24)
        } else {
            // Resource 0 clears the icon so a recycled holder does not keep an earlier check.
            viewHolder.selectIcon.setImageResource(0)
        }
        viewHolder.frameLayout.setOnClickListener(ItemClickListener2(position, 0, this))
    }

    override fun getItemCount(): Int {
        return frames.size
    }

    inner class FrameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val frameLayout = itemView.findViewById(R.id.lay_main) as FrameLayout
        val photo = itemView.findViewById(R.id.ivphoto) as ImageView
        val selectIcon = itemView.findViewById(R.id.ivSelect) as ImageView
    }

    /**
     * Returns a new list of the same item objects in list order, or an empty list when none are
     * selected.
     */
    fun getSelectedItems(): ArrayList<AllFrameListItem> {

        val selectedItems = arrayListOf<AllFrameListItem>()
        for (i in 0 until frames.size) {
            if (frames[i].is_selected == true) {
                selectedItems.add(frames[i])
            }
        }
        return selectedItems
    }

}
