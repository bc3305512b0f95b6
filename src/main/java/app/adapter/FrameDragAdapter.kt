/*
 * Shows frame thumbnails in an order the user can change. Each row is labelled with its current
 * position and carries up and down buttons whose touch listeners receive this adapter and the
 * row's holder. As a FrameDragCallback.Listener, the adapter receives onItemMove calls and
 * reorders items in place, so the caller's list holds the new order without any copy-back.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.AllFrameListItem
import com.bumptech.glide.Glide
import com.obbelio.app.R
import drag.FrameDragCallback
import v4.DragStartListener
import java.util.Collections

class FrameDragAdapter(var context: Context, @JvmField var items: java.util.ArrayList<AllFrameListItem>, var startDragListener: DragStartListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FrameDragCallback.Listener{


    inner class DragViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val container: LinearLayout = view.findViewById(R.id.lay_main) as LinearLayout
        val upButton: LinearLayout = view.findViewById(R.id.linearup) as LinearLayout
        val downButton: LinearLayout = view.findViewById(R.id.linearDown) as LinearLayout
        val photo: ImageView = view.findViewById(R.id.ivphoto) as ImageView
        val positionText: TextView = view.findViewById(R.id.txt_frame_position) as TextView
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_frame_drag_design, parent, false)
        return DragViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DragViewHolder
        val item = items[position]
        Glide.with(context).load(item.thumbnail_image)
            .thumbnail(0.5f)
            .placeholder(R.drawable.black_transparent_placeholder)
            .error(R.drawable.black_transparent_placeholder).into(viewHolder.photo)
        // The label is the zero-based adapter position, not a value stored on the item, so it is
        // only correct after a rebind; onItemMove triggers one for every row it shifts.
        viewHolder.positionText.text= "Frame Position : " +position

        viewHolder.upButton.setOnTouchListener(UpTouchListener(this,viewHolder));
        viewHolder.downButton.setOnTouchListener(TouchDownListener(this,viewHolder));
    }

    /**
     * Example: moving 1 to 3 swaps (1,2) then (2,3), so the item from 1 lands at 3 and the old 2
     * and 3 move to 1 and 2. Moving 3 to 1 swaps (3,2) then (2,1). When both positions are equal
     * the loop is empty and only the notifications run.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Move the item one step at a time so the items in between shift by one
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        // The rows from one place to the other rebind so each position label matches its new index;
        // the payload keeps their holders, so the dragged row stays under the finger.
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(toPosition - fromPosition) + 1, "position")
    }
}
