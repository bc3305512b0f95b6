/*
 * Shows a list of FestivalItem rows, each with an image, a name and a date, in a RecyclerView.
 * onCreateViewHolder inflates custom_day_item and wraps it in a FestivalDayViewHolder, which finds
 * its views once. onBindViewHolder then fills those views from items at the given position and
 * attaches a click listener to the row's main layout. The adapter reads items directly, so a
 * caller that changes the list must notify the adapter itself.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener3
import app.listeners.EditorHelper
import app.model.FestivalItem
import com.bumptech.glide.Glide
import com.obbelio.app.R
import com.makeramen.roundedimageview.RoundedImageView

class FestivalDayAdapter(
    var context: Context,
    var items: ArrayList<FestivalItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up the four views once per holder, so binding does not search the view tree again. The
     * inflated layout must contain every one of these ids: a missing id gives null, and assigning
     * that to these non-null properties throws when the holder is built.
     */
    class FestivalDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layoutMain: LinearLayout = itemView.findViewById(R.id.lay_main)
        val imageView: RoundedImageView = itemView.findViewById(R.id.ivphoto)
        val nameView: TextView = itemView.findViewById(R.id.tvname)
        val dateView: TextView = itemView.findViewById(R.id.tvdate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = EditorHelper.inflateLayout(
            parent,
            "parent",
            R.layout.custom_day_item,
            null
        )
        return FestivalDayViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.get(position)
        // The cast cannot fail here, since onCreateViewHolder only ever creates
        // FestivalDayViewHolder.
        val festivalDayViewHolder = holder as FestivalDayViewHolder
        // Kotlin's null-safe equals makes a null fest_image count as non-empty, so it is still
        // loaded. An empty string skips the load and clears the image view.
        if (!item.fest_image.equals("", true)) {
            Glide.with(context).load(item.fest_image)
                .thumbnail(Glide.with(context).load(item.fest_image))
                .placeholder(R.drawable.black_transparent_today_fest)
                .error(R.drawable.black_transparent_today_fest)
                .into(festivalDayViewHolder.imageView)
        } else {
            // Clearing matters for recycled holders, because otherwise the image view could keep
            // an earlier row's picture or receive its late-finishing load.
            Glide.with(context).clear(festivalDayViewHolder.imageView)
        }

        festivalDayViewHolder.nameView.text = item.fest_name
        festivalDayViewHolder.dateView.text = item.fest_date

        // ActionClickListener3 is given only the number 24 and this adapter, so the row's position
        // is held in layoutMain's tag. The tag is set again on each bind, which keeps it current
        // when a holder is reused.
        holder.layoutMain.tag = position
        (holder as FestivalDayAdapter.FestivalDayViewHolder).layoutMain.setOnClickListener(
            ActionClickListener3(
                (24),
                this
            )
        )
    }
}
